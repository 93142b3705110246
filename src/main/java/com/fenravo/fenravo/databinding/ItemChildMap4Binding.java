/*
 * Gives direct typed access to the views of the item_child_map4 layout, whose root is a CardView.
 * bind searches for five required image children in order and throws with the resource name of the
 * first one absent. It then builds an instance whose mapPart4 field and getRoot result are the
 * same card. ItemChildMapBinding calls this bind on a child view it has found, to build its fourth
 * and last section.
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

public final class ItemChildMap4Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView imagestar1Part4;

  @NonNull
  public final ImageView imagestar2Part4;

  @NonNull
  public final ImageView imagestar3Part4;

  /**
   * Same object as rootView; bind sets it from the root instead of searching the children for it.
   */
  @NonNull
  public final CardView mapPart4;

  private ItemChildMap4Binding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull ImageView image4, @NonNull ImageView imagestar1Part4,
      @NonNull ImageView imagestar2Part4, @NonNull ImageView imagestar3Part4,
      @NonNull CardView mapPart4) {
    this.rootView = rootView;
    this.image = image;
    this.image4 = image4;
    this.imagestar1Part4 = imagestar1Part4;
    this.imagestar2Part4 = imagestar2Part4;
    this.imagestar3Part4 = imagestar3Part4;
    this.mapPart4 = mapPart4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMap4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMap4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached so bind gets the card itself; a non-null parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.item_child_map4, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMap4Binding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // id follows each lookup, so after a break it identifies the missing view; a missing image4 is
    // reported even if later star images are also absent.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.imagestar1_part4;
      ImageView imagestar1Part4 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar1Part4 == null) {
        break missingId;
      }

      id = R.id.imagestar2_part4;
      ImageView imagestar2Part4 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar2Part4 == null) {
        break missingId;
      }

      id = R.id.imagestar3_part4;
      ImageView imagestar3Part4 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar3Part4 == null) {
        break missingId;
      }

      // The root is reused for mapPart4 rather than looked up, so a non-CardView root throws
      // ClassCastException at this cast.
      CardView mapPart4 = (CardView) rootView;

      return new ItemChildMap4Binding((CardView) rootView, image, image4, imagestar1Part4,
          imagestar2Part4, imagestar3Part4, mapPart4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
