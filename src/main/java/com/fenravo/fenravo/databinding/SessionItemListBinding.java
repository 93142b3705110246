/*
 * Binds the session_item_list layout: each of its sixteen child views is looked up once and kept
 * in a final public field. inflate builds the view tree and hands its root to bind, the only path
 * to the private constructor. bind checks the children one at a time in declaration order and
 * throws on the first absent ID. A returned binding therefore has no null fields.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class SessionItemListBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so session_item_list must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ayaLi;

  @NonNull
  public final TextViewUniqueLight comment;

  /**
   * Unlike the other text fields this one is typed TextViewCalibriBold, so the view with ID
   * commenttext must be of that class or a subclass.
   */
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
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextViewUniqueLight sessiontext;

  @NonNull
  public final TextViewUniqueLight sessiontype;

  @NonNull
  public final LinearLayout souraLi;

  @NonNull
  public final TextViewUniqueLight toaya;

  @NonNull
  public final TextViewUniqueLight toayanum;

  @NonNull
  public final TextViewUniqueLight tosoura;

  @NonNull
  public final TextViewUniqueLight tosouraname;

  /**
   * Declared as plain View, so any view class carrying the ID view passes bind; only View methods
   * are reachable through this field.
   */
  @NonNull
  public final View view;

  /**
   * Stores the views bind found; it is only reached after every one of them was checked for null.
   */
  private SessionItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ayaLi, @NonNull TextViewUniqueLight comment,
      @NonNull TextViewCalibriBold commenttext, @NonNull TextViewUniqueLight fromaya,
      @NonNull TextViewUniqueLight fromayanum, @NonNull TextViewUniqueLight fromsoura,
      @NonNull TextViewUniqueLight fromsouraname, @NonNull MaterialRatingBar ratingBar,
      @NonNull TextViewUniqueLight sessiontext, @NonNull TextViewUniqueLight sessiontype,
      @NonNull LinearLayout souraLi, @NonNull TextViewUniqueLight toaya,
      @NonNull TextViewUniqueLight toayanum, @NonNull TextViewUniqueLight tosoura,
      @NonNull TextViewUniqueLight tosouraname, @NonNull View view) {
    this.rootView = rootView;
    this.ayaLi = ayaLi;
    this.comment = comment;
    this.commenttext = commenttext;
    this.fromaya = fromaya;
    this.fromayanum = fromayanum;
    this.fromsoura = fromsoura;
    this.fromsouraname = fromsouraname;
    this.ratingBar = ratingBar;
    this.sessiontext = sessiontext;
    this.sessiontype = sessiontype;
    this.souraLi = souraLi;
    this.toaya = toaya;
    this.toayanum = toayanum;
    this.tosoura = tosoura;
    this.tosouraname = tosouraname;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only shapes the root's layout
    // params here, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.session_item_list, parent, false);
    // Calls addView on parent directly, so a true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup skips the return and falls through to the exception after this
    // block.
    missingId: {
      // id is rewritten before every lookup so that, on a break, it names the view that was
      // missing.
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

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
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

      // The last lookup. Once it passes, all sixteen references are known to be non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new SessionItemListBinding((ConstraintLayout) rootView, ayaLi, comment, commenttext,
          fromaya, fromayanum, fromsoura, fromsouraname, ratingBar, sessiontext, sessiontype,
          souraLi, toaya, toayanum, tosoura, tosouraname, view);
    }
    // For example, if every lookup up to soura_li passes and toaya is absent, id holds R.id.toaya,
    // and its full resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
