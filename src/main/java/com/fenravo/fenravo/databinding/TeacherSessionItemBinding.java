/*
 * Binds the teacher session item layout. The root LinearLayout is exposed both privately through
 * getRoot and publicly as lnItem, and tvTitle is the one child that bind must find by id. inflate
 * builds the tree and passes its root to bind.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

/**
 * Dual of {@link androidx.viewbinding.ViewBinding} representing the resources within {@code
 * R.layout.teacher_session_item}.
 */
public final class TeacherSessionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnItem;

  @NonNull
  public final TextViewUniqueLight tvTitle;

  private TeacherSessionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnItem,
      @NonNull TextViewUniqueLight tvTitle) {
    this.rootView = rootView;
    this.lnItem = lnItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with the parent's layout params; attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.teacher_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherSessionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById only searches beneath the root, so the root's own view is obtained by
      // cast. No id is recorded for it, and a non-LinearLayout root throws ClassCastException.
      LinearLayout lnItem = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextViewUniqueLight tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // lnItem and the root argument are the same object, so getRoot() == lnItem holds for every
      // instance.
      return new TeacherSessionItemBinding((LinearLayout) rootView, lnItem, tvTitle);
    }
    // Reached only when tv_title is absent, since it is the only lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
