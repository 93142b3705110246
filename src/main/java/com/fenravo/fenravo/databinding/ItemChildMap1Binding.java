/*
 * Gives direct typed access to the views of the item_child_map1 layout, whose root is a CardView.
 * bind looks up five required image children in order and throws with the resource name of the
 * first one absent. It then builds an instance in which getRoot and mapPart1 both return the root
 * card. ItemChildMapBinding calls bind on a child view it has found, to build the first of its
 * four sections.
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

public final class ItemChildMap1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imagestar1Part1;

  @NonNull
  public final ImageView imagestar2Part1;

  @NonNull
  public final ImageView imagestar3Part1;

  /**
   * Same object as rootView: bind assigns the root here rather than looking it up among the
   * children.
   */
  @NonNull
  public final CardView mapPart1;

  private ItemChildMap1Binding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull ImageView imagestar1Part1,
      @NonNull ImageView imagestar2Part1, @NonNull ImageView imagestar3Part1,
      @NonNull CardView mapPart1) {
    this.rootView = rootView;
    this.image = image;
    this.image1 = image1;
    this.imagestar1Part1 = imagestar1Part1;
    this.imagestar2Part1 = imagestar2Part1;
    this.imagestar3Part1 = imagestar3Part1;
    this.mapPart1 = mapPart1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMap1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMap1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view passed to bind is the card itself; the optional
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_child_map1, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMap1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // id tracks the lookup in progress; if image is found but image1 is not, the exception names
    // image1 and the three star images are never searched.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imagestar1_part1;
      ImageView imagestar1Part1 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar1Part1 == null) {
        break missingId;
      }

      id = R.id.imagestar2_part1;
      ImageView imagestar2Part1 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar2Part1 == null) {
        break missingId;
      }

      id = R.id.imagestar3_part1;
      ImageView imagestar3Part1 = ViewBindings.findChildViewById(rootView, id);
      if (imagestar3Part1 == null) {
        break missingId;
      }

      // No lookup for mapPart1: the root itself is used, so this cast and the one below succeed or
      // fail together.
      CardView mapPart1 = (CardView) rootView;

      return new ItemChildMap1Binding((CardView) rootView, image, image1, imagestar1Part1,
          imagestar2Part1, imagestar3Part1, mapPart1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
