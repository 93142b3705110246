/*
 * Binds the teacher scheduled-day layout. It wraps its ConstraintLayout root and the single
 * from-time text view, which bind finds by id and requires to exist.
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

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

/**
 * Dual of {@link androidx.viewbinding.ViewBinding} representing the resources within {@code
 * R.layout.teacher_scheduleed_day}.
 */
public final class TeacherScheduleedDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewCalibriBold fromTimeTv;

  private TeacherScheduleedDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCalibriBold fromTimeTv) {
    this.rootView = rootView;
    this.fromTimeTv = fromTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherScheduleedDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherScheduleedDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.teacher_scheduleed_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherScheduleedDayBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block either returns the holder or breaks with id still
    // holding from_time_Tv.
    missingId: {
      id = R.id.from_time_Tv;
      TextViewCalibriBold fromTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TeacherScheduleedDayBinding((ConstraintLayout) rootView, fromTimeTv);
    }
    // getResourceName turns the stored id into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
