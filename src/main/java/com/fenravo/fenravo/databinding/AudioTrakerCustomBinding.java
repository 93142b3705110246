/*
 * Binds the audio_traker_custom layout, a ConstraintLayout root around a single AndExoPlayerView,
 * to a typed reference. Inflating through either inflate overload ends in bind. bind throws if the
 * player view id is not found and otherwise returns the binding.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;
import com.potyvideo.library.AndExoPlayerView;

public final class AudioTrakerCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference this binding holds; any other views in the layout are reachable only
   * through getRoot.
   */
  @NonNull
  public final AndExoPlayerView andExoPlayerView;

  private AudioTrakerCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AndExoPlayerView andExoPlayerView) {
    this.rootView = rootView;
    this.andExoPlayerView = andExoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioTrakerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioTrakerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the returned view is the layout root; the addView below attaches it
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.audio_traker_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioTrakerCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.andExoPlayerView;
      AndExoPlayerView andExoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (andExoPlayerView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout.
      return new AudioTrakerCustomBinding((ConstraintLayout) rootView, andExoPlayerView);
    }
    // Only one lookup exists, so a failure here always names the andExoPlayerView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
