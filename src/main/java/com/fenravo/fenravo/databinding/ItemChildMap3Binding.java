/*
 * Gives direct typed access to the views of the item_child_map3 layout, whose root is a CardView.
 * bind checks five required image children in a fixed order and throws with the resource name of
 * the first one absent. It then builds an instance whose mapPart3 field and getRoot result are the
 * same root card. ItemChildMapBinding calls this bind on a child view it has found, to build its
 * third section.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ItemChildMap3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imagestar1Part3;

  @NonNull
  public final ImageView imagestar2Part3;

  @NonNull
  public final ImageView imagestar3Part3;

  /**
   * Refers to the root card itself; bind assigns it directly rather than finding it among the
   * children.
   */
  @NonNull
  public final CardView mapPart3;

  private ItemChildMap3Binding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull ImageView image3, @NonNull ImageView imagestar1Part3,
      @NonNull ImageView imagestar2Part3, @NonNull ImageView imagestar3Part3,
      @NonNull CardView mapPart3) {
    this.rootView = rootView;
    this.image = image;
    this.image3 = image3;
    this.imagestar1Part3 = imagestar1Part3;
    this.imagestar2Part3 = imagestar2Part3;
    this.imagestar3Part3 = imagestar3Part3;
    this.mapPart3 = mapPart3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMap3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMap3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card rather than the parent; the parent,
    // if given, only provides layout params.
    View root = inflater.inflate(R.layout.item_child_map3, parent, false);
    // Needs a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMap3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // After a break, id names the first missing view; for example, if image and image3 exist but
    // imagestar1_part3 does not, the exception names imagestar1_part3.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imagestar1_part3;
      ImageView imagestar1Part3 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar1Part3 == null) {
        break missingId;
      }

      id = R.id.imagestar2_part3;
      ImageView imagestar2Part3 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar2Part3 == null) {
        break missingId;
      }

      id = R.id.imagestar3_part3;
      ImageView imagestar3Part3 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar3Part3 == null) {
        break missingId;
      }

      // The root doubles as mapPart3, so this cast fails exactly when the constructor's root cast
      // would.
      CardView mapPart3 = (CardView) rootView;

      return new ItemChildMap3Binding((CardView) rootView, image, image3, imagestar1Part3,
          imagestar2Part3, imagestar3Part3, mapPart3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
