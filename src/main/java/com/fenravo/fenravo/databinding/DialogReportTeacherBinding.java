/*
 * Binds the dialog_report_teacher layout: a ConstraintLayout root with a nested ConstraintLayout,
 * a list in a RecyclerView, an "other" checkbox, a comment field, a close icon, two labels and a
 * send button. Both inflate overloads build the view tree and pass the root to bind. bind resolves
 * the eight views by id in a fixed order and throws, naming the first missing id, before
 * constructing the binding. Every field of a returned binding is therefore non-null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class DialogReportTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnSend;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditTextUniqueLight etComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CheckBox othercheckbox;

  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final TextViewUniqueLight tvAddComment;

  @NonNull
  public final TextViewUniqueLight tvReportTeacher;

  private DialogReportTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonCalibriBold btnSend, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditTextUniqueLight etComment, @NonNull ImageView ivClose,
      @NonNull CheckBox othercheckbox, @NonNull RecyclerView rvLikes,
      @NonNull TextViewUniqueLight tvAddComment, @NonNull TextViewUniqueLight tvReportTeacher) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.constraintLayout2 = constraintLayout2;
    this.etComment = etComment;
    this.ivClose = ivClose;
    this.othercheckbox = othercheckbox;
    this.rvLikes = rvLikes;
    this.tvAddComment = tvAddComment;
    this.tvReportTeacher = tvReportTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root itself rather than parent,
    // while parent still shapes its layout params. The later addView dereferences parent, so it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_report_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id holding the lookup that returned null;
    // later lookups are skipped.
    missingId: {
      id = R.id.btn_send;
      ButtonCalibriBold btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // A nested ConstraintLayout found by id beneath the root; it is a separate view from
      // rootView.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditTextUniqueLight etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.othercheckbox;
      CheckBox othercheckbox = ViewBindings.findChildViewById(rootView, id);
      if (othercheckbox == null) {
        break missingId;
      }

      id = R.id.rv_likes;
      RecyclerView rvLikes = ViewBindings.findChildViewById(rootView, id);
      if (rvLikes == null) {
        break missingId;
      }

      id = R.id.tv_add_comment;
      TextViewUniqueLight tvAddComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddComment == null) {
        break missingId;
      }

      id = R.id.tv_report_teacher;
      TextViewUniqueLight tvReportTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTeacher == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new DialogReportTeacherBinding((ConstraintLayout) rootView, btnSend, constraintLayout2,
          etComment, ivClose, othercheckbox, rvLikes, tvAddComment, tvReportTeacher);
    }
    // For example, if btn_send, constraintLayout2 and et_comment resolve but iv_close does not, id
    // is R.id.iv_close and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
