/*
 * Binds the session_details_item layout, whose root is a CardView, to 24 typed child references.
 * inflate loads the layout without attaching it, adds it to a parent only on request and passes
 * the root to bind. bind looks up each child id in turn, stops at the first one absent and reports
 * it by name; otherwise it builds the binding through the private constructor. Callers reach the
 * labels, value text views, the two LinearLayouts and the plain view through public final fields,
 * and the card itself through getRoot.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class SessionDetailsItemBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView so getRoot can return the card without a cast; the one cast
   * happens in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextViewCalibriBold assignmentTv;

  @NonNull
  public final TextViewUniqueLight assignmentValueTv;

  @NonNull
  public final LinearLayout ayaLi;

  @NonNull
  public final TextViewUniqueLight comment;

  @NonNull
  public final TextViewCalibriBold commenttext;

  @NonNull
  public final TextViewUniqueLight fromaya;

  @NonNull
  public final TextViewUniqueLight fromayanum;

  @NonNull
  public final TextViewUniqueLight fromsoura;

  @NonNull
  public final TextViewUniqueLight fromsouraname;

  @NonNull
  public final TextViewCalibriBold hesitationErrorsTv;

  @NonNull
  public final TextViewUniqueLight hesitationErrorsValueTv;

  @NonNull
  public final TextViewUniqueLight sessionStatus;

  @NonNull
  public final TextViewUniqueLight sessiontext;

  @NonNull
  public final TextViewUniqueLight sessiontype;

  @NonNull
  public final LinearLayout souraLi;

  @NonNull
  public final TextViewCalibriBold tajweedErrorsRv;

  @NonNull
  public final TextViewUniqueLight tajweedErrorsValueTv;

  @NonNull
  public final TextViewUniqueLight toaya;

  @NonNull
  public final TextViewUniqueLight toayanum;

  @NonNull
  public final TextViewUniqueLight tosoura;

  @NonNull
  public final TextViewUniqueLight tosouraname;

  @NonNull
  public final View view;

  @NonNull
  public final TextViewCalibriBold wordsErrorsTv;

  @NonNull
  public final TextViewUniqueLight wordsErrorsValueTv;

  /**
   * Private, so every instance comes from bind and every field is a view that bind found. The
   * argument order must match the return in bind: many neighbouring parameters share the type
   * TextViewUniqueLight, so a swap would still compile but wire the wrong text views.
   */
  private SessionDetailsItemBinding(@NonNull CardView rootView,
      @NonNull TextViewCalibriBold assignmentTv, @NonNull TextViewUniqueLight assignmentValueTv,
      @NonNull LinearLayout ayaLi, @NonNull TextViewUniqueLight comment,
      @NonNull TextViewCalibriBold commenttext, @NonNull TextViewUniqueLight fromaya,
      @NonNull TextViewUniqueLight fromayanum, @NonNull TextViewUniqueLight fromsoura,
      @NonNull TextViewUniqueLight fromsouraname,
      @NonNull TextViewCalibriBold hesitationErrorsTv,
      @NonNull TextViewUniqueLight hesitationErrorsValueTv,
      @NonNull TextViewUniqueLight sessionStatus, @NonNull TextViewUniqueLight sessiontext,
      @NonNull TextViewUniqueLight sessiontype, @NonNull LinearLayout souraLi,
      @NonNull TextViewCalibriBold tajweedErrorsRv,
      @NonNull TextViewUniqueLight tajweedErrorsValueTv, @NonNull TextViewUniqueLight toaya,
      @NonNull TextViewUniqueLight toayanum, @NonNull TextViewUniqueLight tosoura,
      @NonNull TextViewUniqueLight tosouraname, @NonNull View view,
      @NonNull TextViewCalibriBold wordsErrorsTv,
      @NonNull TextViewUniqueLight wordsErrorsValueTv) {
    this.rootView = rootView;
    this.assignmentTv = assignmentTv;
    this.assignmentValueTv = assignmentValueTv;
    this.ayaLi = ayaLi;
    this.comment = comment;
    this.commenttext = commenttext;
    this.fromaya = fromaya;
    this.fromayanum = fromayanum;
    this.fromsoura = fromsoura;
    this.fromsouraname = fromsouraname;
    this.hesitationErrorsTv = hesitationErrorsTv;
    this.hesitationErrorsValueTv = hesitationErrorsValueTv;
    this.sessionStatus = sessionStatus;
    this.sessiontext = sessiontext;
    this.sessiontype = sessiontype;
    this.souraLi = souraLi;
    this.tajweedErrorsRv = tajweedErrorsRv;
    this.tajweedErrorsValueTv = tajweedErrorsValueTv;
    this.toaya = toaya;
    this.toayanum = toayanum;
    this.tosoura = tosoura;
    this.tosouraname = tosouraname;
    this.view = view;
    this.wordsErrorsTv = wordsErrorsTv;
    this.wordsErrorsValueTv = wordsErrorsValueTv;
  }

  /**
   * Returns the same CardView that inflate produced or that was passed to bind, typed as CardView
   * so callers can use card methods directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a call with no parent and no attachment; the returned card has no parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the card itself rather than the parent, and the
    // add below attaches it only when asked.
    View root = inflater.inflate(R.layout.session_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionDetailsItemBinding bind(@NonNull View rootView) {
    // Holds the id under test and is declared outside the labeled block so that, after any break,
    // it still names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in the listed order, alphabetical by id, and only the first absent view is
      // reported: with both comment and toaya missing, the error names comment alone.
      id = R.id.assignment_tv;
      TextViewCalibriBold assignmentTv = ViewBindings.findChildViewById(rootView, id);
      if (assignmentTv == null) {
        break missingId;
      }

      id = R.id.assignment_value_tv;
      TextViewUniqueLight assignmentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (assignmentValueTv == null) {
        break missingId;
      }

      // ayaLi and, further down, souraLi are bound as LinearLayout, so a different container type
      // under these ids fails the assignment with ClassCastException rather than giving null.
      id = R.id.aya_li;
      LinearLayout ayaLi = ViewBindings.findChildViewById(rootView, id);
      if (ayaLi == null) {
        break missingId;
      }

      id = R.id.comment;
      TextViewUniqueLight comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commenttext;
      TextViewCalibriBold commenttext = ViewBindings.findChildViewById(rootView, id);
      if (commenttext == null) {
        break missingId;
      }

      id = R.id.fromaya;
      TextViewUniqueLight fromaya = ViewBindings.findChildViewById(rootView, id);
      if (fromaya == null) {
        break missingId;
      }

      id = R.id.fromayanum;
      TextViewUniqueLight fromayanum = ViewBindings.findChildViewById(rootView, id);
      if (fromayanum == null) {
        break missingId;
      }

      id = R.id.fromsoura;
      TextViewUniqueLight fromsoura = ViewBindings.findChildViewById(rootView, id);
      if (fromsoura == null) {
        break missingId;
      }

      id = R.id.fromsouraname;
      TextViewUniqueLight fromsouraname = ViewBindings.findChildViewById(rootView, id);
      if (fromsouraname == null) {
        break missingId;
      }

      id = R.id.hesitation_errors_tv;
      TextViewCalibriBold hesitationErrorsTv = ViewBindings.findChildViewById(rootView, id);
      if (hesitationErrorsTv == null) {
        break missingId;
      }

      id = R.id.hesitation_errors_value_tv;
      TextViewUniqueLight hesitationErrorsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hesitationErrorsValueTv == null) {
        break missingId;
      }

      id = R.id.sessionStatus;
      TextViewUniqueLight sessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.sessiontext;
      TextViewUniqueLight sessiontext = ViewBindings.findChildViewById(rootView, id);
      if (sessiontext == null) {
        break missingId;
      }

      id = R.id.sessiontype;
      TextViewUniqueLight sessiontype = ViewBindings.findChildViewById(rootView, id);
      if (sessiontype == null) {
        break missingId;
      }

      id = R.id.soura_li;
      LinearLayout souraLi = ViewBindings.findChildViewById(rootView, id);
      if (souraLi == null) {
        break missingId;
      }

      // The id tajweed_errors_rv is looked up as a TextViewCalibriBold, the same type as the other
      // label fields such as assignment_tv.
      id = R.id.tajweed_errors_rv;
      TextViewCalibriBold tajweedErrorsRv = ViewBindings.findChildViewById(rootView, id);
      if (tajweedErrorsRv == null) {
        break missingId;
      }

      id = R.id.tajweed_errors_value_tv;
      TextViewUniqueLight tajweedErrorsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (tajweedErrorsValueTv == null) {
        break missingId;
      }

      id = R.id.toaya;
      TextViewUniqueLight toaya = ViewBindings.findChildViewById(rootView, id);
      if (toaya == null) {
        break missingId;
      }

      id = R.id.toayanum;
      TextViewUniqueLight toayanum = ViewBindings.findChildViewById(rootView, id);
      if (toayanum == null) {
        break missingId;
      }

      id = R.id.tosoura;
      TextViewUniqueLight tosoura = ViewBindings.findChildViewById(rootView, id);
      if (tosoura == null) {
        break missingId;
      }

      id = R.id.tosouraname;
      TextViewUniqueLight tosouraname = ViewBindings.findChildViewById(rootView, id);
      if (tosouraname == null) {
        break missingId;
      }

      // The only lookup typed as plain View, so any widget under this id passes and no type check
      // can fail here.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.words_errors_tv;
      TextViewCalibriBold wordsErrorsTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsErrorsTv == null) {
        break missingId;
      }

      id = R.id.words_errors_value_tv;
      TextViewUniqueLight wordsErrorsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsErrorsValueTv == null) {
        break missingId;
      }

      // Reaching this return means all 24 lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a CardView.
      return new SessionDetailsItemBinding((CardView) rootView, assignmentTv, assignmentValueTv,
          ayaLi, comment, commenttext, fromaya, fromayanum, fromsoura, fromsouraname,
          hesitationErrorsTv, hesitationErrorsValueTv, sessionStatus, sessiontext, sessiontype,
          souraLi, tajweedErrorsRv, tajweedErrorsValueTv, toaya, toayanum, tosoura, tosouraname,
          view, wordsErrorsTv, wordsErrorsValueTv);
    }
    // Example: if every view up to sessionStatus is found but sessiontext is absent, id still
    // equals R.id.sessiontext and the message ends with its package:id/sessiontext name. The
    // NullPointerException is raised here, at bind time, instead of surfacing later when a caller
    // touches the field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
