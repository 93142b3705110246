/*
 * Inflates the dialog_reserve_session layout and gathers its fourteen required child views into
 * one object whose root is a NestedScrollView. Both inflate overloads end in bind, which looks
 * each view up by id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Callers show getRoot as the dialog
 * content and reach each widget through the public final fields, so no further view lookups are
 * needed.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

/**
 * The constructor is private, so an instance exists only through bind, and every field is a view
 * that bind actually found under the same root.
 */
public final class DialogReserveSessionBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which returns it typed as NestedScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonCalibriBold btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final TextViewUniqueLight from;

  @NonNull
  public final RelativeLayout fromLayout;

  @NonNull
  public final ImageView ivCalendarFrom;

  @NonNull
  public final ImageView ivCalendarTo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextViewUniqueLight to;

  @NonNull
  public final RelativeLayout tolayout;

  @NonNull
  public final TextViewUniqueLight tvBegining;

  @NonNull
  public final TextViewUniqueLight tvClearAll;

  @NonNull
  public final TextViewUniqueLight tvEnding;

  @NonNull
  public final TextViewUniqueLight tvTeachersTitle;

  @NonNull
  public final TextViewCalibriBold tvTitle;

  /**
   * Stores the references and checks nothing, because bind has already rejected every null view
   * before it calls here.
   */
  private DialogReserveSessionBinding(@NonNull NestedScrollView rootView,
      @NonNull ButtonCalibriBold btnSend, @NonNull EditText etMessage,
      @NonNull TextViewUniqueLight from, @NonNull RelativeLayout fromLayout,
      @NonNull ImageView ivCalendarFrom, @NonNull ImageView ivCalendarTo, @NonNull ImageView ivClose,
      @NonNull TextViewUniqueLight to, @NonNull RelativeLayout tolayout,
      @NonNull TextViewUniqueLight tvBegining, @NonNull TextViewUniqueLight tvClearAll,
      @NonNull TextViewUniqueLight tvEnding, @NonNull TextViewUniqueLight tvTeachersTitle,
      @NonNull TextViewCalibriBold tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.from = from;
    this.fromLayout = fromLayout;
    this.ivCalendarFrom = ivCalendarFrom;
    this.ivCalendarTo = ivCalendarTo;
    this.ivClose = ivClose;
    this.to = to;
    this.tolayout = tolayout;
    this.tvBegining = tvBegining;
    this.tvClearAll = tvClearAll;
    this.tvEnding = tvEnding;
    this.tvTeachersTitle = tvTeachersTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: with no parent, LayoutInflater turns none of the root
   * element's layout_ attributes into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static DialogReserveSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReserveSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which is what bind needs; a given parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_reserve_session, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReserveSessionBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the exception can name a missing one.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still holding the missing view's id. Example: if btn_send is found but
    // et_message is not, id equals R.id.et_message, the later lookups never run, and the message
    // names et_message.
    missingId: {
      id = R.id.btn_send;
      ButtonCalibriBold btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.from;
      TextViewUniqueLight from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_Layout;
      RelativeLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.iv_calendar_from;
      ImageView ivCalendarFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarFrom == null) {
        break missingId;
      }

      id = R.id.iv_calendar_to;
      ImageView ivCalendarTo = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarTo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.to;
      TextViewUniqueLight to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tolayout;
      RelativeLayout tolayout = ViewBindings.findChildViewById(rootView, id);
      if (tolayout == null) {
        break missingId;
      }

      id = R.id.tv_begining;
      TextViewUniqueLight tvBegining = ViewBindings.findChildViewById(rootView, id);
      if (tvBegining == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextViewUniqueLight tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_ending;
      TextViewUniqueLight tvEnding = ViewBindings.findChildViewById(rootView, id);
      if (tvEnding == null) {
        break missingId;
      }

      id = R.id.tv_teachers_title;
      TextViewUniqueLight tvTeachersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachersTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextViewCalibriBold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a NestedScrollView, and
      // it runs only after every child lookup has succeeded.
      return new DialogReserveSessionBinding((NestedScrollView) rootView, btnSend, etMessage, from,
          fromLayout, ivCalendarFrom, ivCalendarTo, ivClose, to, tolayout, tvBegining, tvClearAll,
          tvEnding, tvTeachersTitle, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/et_message, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
