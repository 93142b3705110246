/*
 * Gives typed access to every view in the session_item layout, so callers read fields instead of
 * looking views up by ID. Both inflate overloads inflate that layout and pass its root to bind.
 * bind resolves all eighteen child views in a fixed order and only then calls the private
 * constructor. On the first missing ID it throws, so a binding object exists only when every field
 * is filled.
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

import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class SessionItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the root of session_item must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once from a view that bind has already checked for null,
   * so readers need no null checks.
   */
  @NonNull
  public final TextViewUniqueLight assign;

  @NonNull
  public final TextViewUniqueLight assignText;

  @NonNull
  public final LinearLayout block1;

  @NonNull
  public final LinearLayout block2;

  @NonNull
  public final ConstraintLayout block3;

  @NonNull
  public final ConstraintLayout block4;

  @NonNull
  public final LinearLayout block6;

  @NonNull
  public final TextViewUniqueLight fromaya;

  @NonNull
  public final TextViewUniqueLight fromayanum;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextViewUniqueLight sessionnum;

  @NonNull
  public final TextViewUniqueLight sessiontext;

  @NonNull
  public final TextViewUniqueLight sessiontype;

  @NonNull
  public final TextViewUniqueLight showmore;

  @NonNull
  public final TextViewUniqueLight soura;

  @NonNull
  public final TextViewUniqueLight souraname;

  @NonNull
  public final TextViewUniqueLight toaya;

  @NonNull
  public final TextViewUniqueLight toayanum;

  /**
   * Private so that instances come only from bind, which has checked that none of these arguments
   * is null; the constructor just stores them.
   */
  private SessionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewUniqueLight assign, @NonNull TextViewUniqueLight assignText,
      @NonNull LinearLayout block1, @NonNull LinearLayout block2,
      @NonNull ConstraintLayout block3, @NonNull ConstraintLayout block4,
      @NonNull LinearLayout block6, @NonNull TextViewUniqueLight fromaya,
      @NonNull TextViewUniqueLight fromayanum, @NonNull MaterialRatingBar ratingBar,
      @NonNull TextViewUniqueLight sessionnum, @NonNull TextViewUniqueLight sessiontext,
      @NonNull TextViewUniqueLight sessiontype, @NonNull TextViewUniqueLight showmore,
      @NonNull TextViewUniqueLight soura, @NonNull TextViewUniqueLight souraname,
      @NonNull TextViewUniqueLight toaya, @NonNull TextViewUniqueLight toayanum) {
    this.rootView = rootView;
    this.assign = assign;
    this.assignText = assignText;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.block4 = block4;
    this.block6 = block6;
    this.fromaya = fromaya;
    this.fromayanum = fromayanum;
    this.ratingBar = ratingBar;
    this.sessionnum = sessionnum;
    this.sessiontext = sessiontext;
    this.sessiontype = sessiontype;
    this.showmore = showmore;
    this.soura = soura;
    this.souraname = souraname;
    this.toaya = toaya;
    this.toayanum = toayanum;
  }

  /**
   * Returns the very view bind was called with, not a new one; the public fields point at views
   * found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are derived from a parent and the root is
   * attached nowhere.
   */
  @NonNull
  public static SessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build the root's
    // layout params from that parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.session_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at the end, and only a full
    // pass reaches the return inside it.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that was not found.
      // Lookups run in this order, so the earliest missing ID is the one reported.
      id = R.id.assign;
      TextViewUniqueLight assign = ViewBindings.findChildViewById(rootView, id);
      if (assign == null) {
        break missingId;
      }

      id = R.id.assign_text;
      TextViewUniqueLight assignText = ViewBindings.findChildViewById(rootView, id);
      if (assignText == null) {
        break missingId;
      }

      id = R.id.block1;
      LinearLayout block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.block2;
      LinearLayout block2 = ViewBindings.findChildViewById(rootView, id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.block3;
      ConstraintLayout block3 = ViewBindings.findChildViewById(rootView, id);
      if (block3 == null) {
        break missingId;
      }

      id = R.id.block4;
      ConstraintLayout block4 = ViewBindings.findChildViewById(rootView, id);
      if (block4 == null) {
        break missingId;
      }

      id = R.id.block6;
      LinearLayout block6 = ViewBindings.findChildViewById(rootView, id);
      if (block6 == null) {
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

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sessionnum;
      TextViewUniqueLight sessionnum = ViewBindings.findChildViewById(rootView, id);
      if (sessionnum == null) {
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

      id = R.id.showmore;
      TextViewUniqueLight showmore = ViewBindings.findChildViewById(rootView, id);
      if (showmore == null) {
        break missingId;
      }

      id = R.id.soura;
      TextViewUniqueLight soura = ViewBindings.findChildViewById(rootView, id);
      if (soura == null) {
        break missingId;
      }

      id = R.id.souraname;
      TextViewUniqueLight souraname = ViewBindings.findChildViewById(rootView, id);
      if (souraname == null) {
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

      // This cast throws ClassCastException when the root is not a ConstraintLayout, even if every
      // child was found.
      return new SessionItemBinding((ConstraintLayout) rootView, assign, assignText, block1, block2,
          block3, block4, block6, fromaya, fromayanum, ratingBar, sessionnum, sessiontext,
          sessiontype, showmore, soura, souraname, toaya, toayanum);
    }
    // Turns the numeric ID into its resource name. For example, if assign is found but assign_text
    // is not, id still holds R.id.assign_text, and the message ends with a name of the form
    // package:id/assign_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
