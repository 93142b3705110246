/*
 * Wraps the fragment_my_preference layout, whose root is itself the only bound view: an
 * RtlViewPager exposed both through getRoot and as mainViewPager. inflate creates the tree and
 * passes it to bind, which performs no id lookups.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.fenravo.fenravo.R;

public final class FragmentMyPreferenceBinding implements ViewBinding {
  @NonNull
  private final RtlViewPager rootView;

  @NonNull
  public final RtlViewPager mainViewPager;

  private FragmentMyPreferenceBinding(@NonNull RtlViewPager rootView,
      @NonNull RtlViewPager mainViewPager) {
    this.rootView = rootView;
    this.mainViewPager = mainViewPager;
  }

  @Override
  @NonNull
  public RtlViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPreferenceBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root gets its own
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same object; a root of another class throws ClassCastException
    // here.
    RtlViewPager mainViewPager = (RtlViewPager) rootView;

    return new FragmentMyPreferenceBinding((RtlViewPager) rootView, mainViewPager);
  }
}
