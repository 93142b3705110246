/*
 * Binds the add_surah_fragment layout, rooted in a LinearLayout, to its close and done text views,
 * a search EditText and a RecyclerView for the list. bind resolves the four ids in order and
 * returns an instance only when all four are present. Otherwise it throws with the resource name
 * of the first missing id. The inflate overloads only inflate the layout and hand the root to
 * bind.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class AddSurahFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView surahRv;

  private AddSurahFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTv,
      @NonNull TextView doneTv, @NonNull EditText searchEt, @NonNull RecyclerView surahRv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.doneTv = doneTv;
    this.searchEt = searchEt;
    this.surahRv = surahRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSurahFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers with no container: no parent is used and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSurahFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false here even when attachToParent is true, so the inflater returns the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.add_surah_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSurahFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.done_tv;
      TextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.surah_rv;
      // The RecyclerView is checked last, so it is reported missing only when the three views
      // before it were all found.
      RecyclerView surahRv = ViewBindings.findChildViewById(rootView, id);
      if (surahRv == null) {
        break missingId;
      }

      // The cast to LinearLayout relies on the layout's root element being that type.
      return new AddSurahFragmentBinding((LinearLayout) rootView, closeTv, doneTv, searchEt,
          surahRv);
    }
    // Throws NullPointerException rather than returning null, so a mismatch between this class and
    // the layout surfaces at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
