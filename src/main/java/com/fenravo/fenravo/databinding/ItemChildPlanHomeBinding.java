/*
 * Wraps one inflated item_child_plan_home layout and gives typed references to fifteen of its
 * views, while the CardView root stays private behind getRoot. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each id in a fixed order and either constructs the
 * binding or throws on the first id it cannot find. Every field is final and set once in the
 * private constructor, so a binding never changes which views it points to; callers fill the
 * views' content themselves.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

/**
 * Instances come only from bind, since the constructor is private, and both inflate overloads end
 * in bind.
 */
public final class ItemChildPlanHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as CardView because bind casts the view it receives to that
   * type.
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
   * A CardView found by id beneath the root, separate from the root card that getRoot returns.
   */
  @NonNull
  public final CardView bgCard;

  @NonNull
  public final ImageView boyImage;

  @NonNull
  public final TextView charone;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final TextView lessonNum;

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

  private ItemChildPlanHomeBinding(@NonNull CardView rootView, @NonNull TextView ayaoneName,
      @NonNull TextView ayaoneNum, @NonNull TextView ayatwoName, @NonNull TextView ayatwoNum,
      @NonNull CardView bgCard, @NonNull ImageView boyImage, @NonNull TextView charone,
      @NonNull TextView from, @NonNull TextView lessonName, @NonNull TextView lessonNum,
      @NonNull TextView sourone, @NonNull TextView souroneName, @NonNull TextView sourtwo,
      @NonNull TextView sourtwoName, @NonNull TextView to) {
    this.rootView = rootView;
    this.ayaoneName = ayaoneName;
    this.ayaoneNum = ayaoneNum;
    this.ayatwoName = ayatwoName;
    this.ayatwoNum = ayatwoNum;
    this.bgCard = bgCard;
    this.boyImage = boyImage;
    this.charone = charone;
    this.from = from;
    this.lessonName = lessonName;
    this.lessonNum = lessonNum;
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
   * With a null parent the inflater has no container to take layout parameters from, and the
   * returned root is not attached anywhere.
   */
  @NonNull
  public static ItemChildPlanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildPlanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs for its CardView cast; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_child_plan_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildPlanHomeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block and lands on the throw below, and only
    // when all fifteen lookups succeed does the block reach its return. Checks run top to bottom,
    // so if both bg_card and to were absent the message would name bg_card.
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

      id = R.id.boy_image;
      ImageView boyImage = ViewBindings.findChildViewById(rootView, id);
      if (boyImage == null) {
        break missingId;
      }

      id = R.id.charone;
      TextView charone = ViewBindings.findChildViewById(rootView, id);
      if (charone == null) {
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

      id = R.id.lessonNum;
      TextView lessonNum = ViewBindings.findChildViewById(rootView, id);
      if (lessonNum == null) {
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

      // The cast succeeds only when rootView is a CardView; any other root view type throws
      // ClassCastException here, after every lookup has passed.
      return new ItemChildPlanHomeBinding((CardView) rootView, ayaoneName, ayaoneNum, ayatwoName,
          ayatwoNum, bgCard, boyImage, charone, from, lessonName, lessonNum, sourone, souroneName,
          sourtwo, sourtwoName, to);
    }
    // getResourceName yields a name such as "com.fenravo.fenravo:id/bg_card" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a layout that lacks a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
