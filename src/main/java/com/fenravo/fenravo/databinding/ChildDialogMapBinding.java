/*
 * Holds typed references to the views of the child_dialog_map layout, whose root is a CardView.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated tree to bind. Both paths end in bind, which looks up each of the sixteen child views by
 * ID and passes them to the private constructor. bind throws before the constructor runs if any
 * lookup fails, so every field of a built binding is non-null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ChildDialogMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it as
   * the concrete CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ayaoneName;

  @NonNull
  public final TextView ayaoneNum;

  @NonNull
  public final TextView ayatwoName;

  @NonNull
  public final TextView ayatwoNum;

  /**
   * A second CardView found among the root's children, distinct from rootView itself.
   */
  @NonNull
  public final CardView bgCard;

  @NonNull
  public final Button btnStartWithTeacher;

  @NonNull
  public final Button btnTeachersList;

  @NonNull
  public final TextView charone;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View emptyview;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView sourone;

  @NonNull
  public final TextView souroneName;

  @NonNull
  public final TextView sourtwo;

  @NonNull
  public final TextView sourtwoName;

  @NonNull
  public final TextView to;

  /**
   * Private, so instances come only from bind, which has null-checked every argument; each
   * reference is stored once and never reassigned.
   */
  private ChildDialogMapBinding(@NonNull CardView rootView, @NonNull TextView ayaoneName,
      @NonNull TextView ayaoneNum, @NonNull TextView ayatwoName, @NonNull TextView ayatwoNum,
      @NonNull CardView bgCard, @NonNull Button btnStartWithTeacher, @NonNull Button btnTeachersList,
      @NonNull TextView charone, @NonNull View emptyview, @NonNull TextView from,
      @NonNull TextView lessonName, @NonNull TextView sourone, @NonNull TextView souroneName,
      @NonNull TextView sourtwo, @NonNull TextView sourtwoName, @NonNull TextView to) {
    this.rootView = rootView;
    this.ayaoneName = ayaoneName;
    this.ayaoneNum = ayaoneNum;
    this.ayatwoName = ayatwoName;
    this.ayatwoNum = ayatwoNum;
    this.bgCard = bgCard;
    this.btnStartWithTeacher = btnStartWithTeacher;
    this.btnTeachersList = btnTeachersList;
    this.charone = charone;
    this.emptyview = emptyview;
    this.from = from;
    this.lessonName = lessonName;
    this.sourone = sourone;
    this.souroneName = souroneName;
    this.sourtwo = sourtwo;
    this.sourtwoName = sourtwoName;
    this.to = to;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and false, so the root gets no
   * layout params from a container and is left unattached.
   */
  @NonNull
  public static ChildDialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls parent.addView on it.
   */
  @NonNull
  public static ChildDialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while the branch below handles attaching.
    View root = inflater.inflate(R.layout.child_dialog_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent child ID, and ClassCastException if
   * rootView is not a CardView.
   */
  @NonNull
  public static ChildDialogMapBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a run in
    // which every view is found reaches the return.
    missingId: {
      id = R.id.ayaoneName;
      TextView ayaoneName = ViewBindings.findChildViewById(rootView, id);
      if (ayaoneName == null) {
        break missingId;
      }

      id = R.id.ayaoneNum;
      TextView ayaoneNum = ViewBindings.findChildViewById(rootView, id);
      if (ayaoneNum == null) {
        break missingId;
      }

      id = R.id.ayatwoName;
      TextView ayatwoName = ViewBindings.findChildViewById(rootView, id);
      if (ayatwoName == null) {
        break missingId;
      }

      id = R.id.ayatwoNum;
      TextView ayatwoNum = ViewBindings.findChildViewById(rootView, id);
      if (ayatwoNum == null) {
        break missingId;
      }

      id = R.id.bg_card;
      CardView bgCard = ViewBindings.findChildViewById(rootView, id);
      if (bgCard == null) {
        break missingId;
      }

      id = R.id.btn_start_with_teacher;
      Button btnStartWithTeacher = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWithTeacher == null) {
        break missingId;
      }

      id = R.id.btn_teachersList;
      Button btnTeachersList = ViewBindings.findChildViewById(rootView, id);
      if (btnTeachersList == null) {
        break missingId;
      }

      id = R.id.charone;
      TextView charone = ViewBindings.findChildViewById(rootView, id);
      if (charone == null) {
        break missingId;
      }

      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.from;
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.lessonName;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.sourone;
      TextView sourone = ViewBindings.findChildViewById(rootView, id);
      if (sourone == null) {
        break missingId;
      }

      id = R.id.souroneName;
      TextView souroneName = ViewBindings.findChildViewById(rootView, id);
      if (souroneName == null) {
        break missingId;
      }

      id = R.id.sourtwo;
      TextView sourtwo = ViewBindings.findChildViewById(rootView, id);
      if (sourtwo == null) {
        break missingId;
      }

      id = R.id.sourtwoName;
      TextView sourtwoName = ViewBindings.findChildViewById(rootView, id);
      if (sourtwoName == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      // Casts the root itself; the checks above cover only child views, not the root's type.
      return new ChildDialogMapBinding((CardView) rootView, ayaoneName, ayaoneNum, ayatwoName,
          ayatwoNum, bgCard, btnStartWithTeacher, btnTeachersList, charone, emptyview, from,
          lessonName, sourone, souroneName, sourtwo, sourtwoName, to);
    }
    // getResourceName gives the full package:type/entry name. For example, if bg_card is absent,
    // id still holds R.id.bg_card, and the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
