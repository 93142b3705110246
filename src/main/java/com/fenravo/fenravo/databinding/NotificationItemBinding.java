/*
 * Wraps the notification_item layout in a holder of typed view fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by ID in a
 * fixed order, then either builds the holder or throws, naming the first child it could not find.
 * The root must be a FrameLayout and all nine children must exist, so every public field of an
 * instance points at a view inside the tree it was bound from.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

/**
 * Fields are final and set only by the private constructor, which only bind calls, after every
 * lookup has returned a view.
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextViewUniqueLight content;

  @NonNull
  public final TextViewUniqueLight date;

  @NonNull
  public final RelativeLayout deleteArea;

  @NonNull
  public final CheckBox deleteCb;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView notificationImg;

  @NonNull
  public final TextViewCalibriBold title;

  @NonNull
  public final ConstraintLayout viewForeground;

  private NotificationItemBinding(@NonNull FrameLayout rootView, @NonNull TextViewUniqueLight content,
      @NonNull TextViewUniqueLight date, @NonNull RelativeLayout deleteArea,
      @NonNull CheckBox deleteCb, @NonNull ImageView deleteIcon,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageView notificationImg,
      @NonNull TextViewCalibriBold title, @NonNull ConstraintLayout viewForeground) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.deleteArea = deleteArea;
    this.deleteCb = deleteCb;
    this.deleteIcon = deleteIcon;
    this.imageContainer = imageContainer;
    this.notificationImg = notificationImg;
    this.title = title;
    this.viewForeground = viewForeground;
  }

  /**
   * Returns the FrameLayout that bind received; this is the view to add to a container or list
   * row, while the public fields are views nested inside it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent and bind would search the parent instead of the new row; a given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent or addView throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores its ID before the lookup and breaks out of this block on null, so the code
    // below the block sees the ID of the first missing view and later IDs are never looked up.
    missingId: {
      id = R.id.content;
      TextViewUniqueLight content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextViewUniqueLight date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete_area;
      RelativeLayout deleteArea = ViewBindings.findChildViewById(rootView, id);
      if (deleteArea == null) {
        break missingId;
      }

      id = R.id.delete_cb;
      CheckBox deleteCb = ViewBindings.findChildViewById(rootView, id);
      if (deleteCb == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.notification_img;
      ImageView notificationImg = ViewBindings.findChildViewById(rootView, id);
      if (notificationImg == null) {
        break missingId;
      }

      id = R.id.title;
      TextViewCalibriBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      ConstraintLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new NotificationItemBinding((FrameLayout) rootView, content, date, deleteArea,
          deleteCb, deleteIcon, imageContainer, notificationImg, title, viewForeground);
    }
    // getResourceName turns the int ID into its resource name, so a missing delete_cb, for
    // example, is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
