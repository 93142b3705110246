/*
 * Gives direct typed access to the views of the item_child_map2 layout, whose root is a CardView.
 * bind searches for five required image children in order and throws with the resource name of the
 * first one absent. It then builds an instance whose mapPart2 field and getRoot result are both
 * the root card. ItemChildMapBinding calls this bind on a child view it has found, to build its
 * second section.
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

public final class ItemChildMap2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imagestar1Part2;

  @NonNull
  public final ImageView imagestar2Part2;

  @NonNull
  public final ImageView imagestar3Part2;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching the
   * children for it.
   */
  @NonNull
  public final CardView mapPart2;

  private ItemChildMap2Binding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull ImageView image2, @NonNull ImageView imagestar1Part2,
      @NonNull ImageView imagestar2Part2, @NonNull ImageView imagestar3Part2,
      @NonNull CardView mapPart2) {
    this.rootView = rootView;
    this.image = image;
    this.image2 = image2;
    this.imagestar1Part2 = imagestar1Part2;
    this.imagestar2Part2 = imagestar2Part2;
    this.imagestar3Part2 = imagestar3Part2;
    this.mapPart2 = mapPart2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMap2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated without attaching, so bind receives the card and not the parent; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_child_map2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMap2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // id always holds the ID currently searched; if imagestar1_part2 is missing, the message names
    // it and imagestar2_part2 and imagestar3_part2 are never looked up.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.imagestar1_part2;
      ImageView imagestar1Part2 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar1Part2 == null) {
        break missingId;
      }

      id = R.id.imagestar2_part2;
      ImageView imagestar2Part2 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar2Part2 == null) {
        break missingId;
      }

      id = R.id.imagestar3_part2;
      ImageView imagestar3Part2 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar3Part2 == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a root that is not a CardView throws
      // ClassCastException here, before any instance exists.
      CardView mapPart2 = (CardView) rootView;

      return new ItemChildMap2Binding((CardView) rootView, image, image2, imagestar1Part2,
          imagestar2Part2, imagestar3Part2, mapPart2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
