/*
 * Binds the item_child_map layout, a LinearLayout holding four card sections, each bound by
 * ItemChildMap1Binding through ItemChildMap4Binding. bind finds each section's view by ID and
 * immediately calls that section's bind, so section one is fully checked before section two is
 * searched. The result holds the root and one nested binding per section, and each nested getRoot
 * returns that section's card.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class ItemChildMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views of the first section are found only inside its own card, so the image ID shared by all
   * four sections resolves separately in each.
   */
  @NonNull
  public final ItemChildMap1Binding mapPart1;

  @NonNull
  public final ItemChildMap2Binding mapPart2;

  @NonNull
  public final ItemChildMap3Binding mapPart3;

  @NonNull
  public final ItemChildMap4Binding mapPart4;

  private ItemChildMapBinding(@NonNull LinearLayout rootView,
      @NonNull ItemChildMap1Binding mapPart1, @NonNull ItemChildMap2Binding mapPart2,
      @NonNull ItemChildMap3Binding mapPart3, @NonNull ItemChildMap4Binding mapPart4) {
    this.rootView = rootView;
    this.mapPart1 = mapPart1;
    this.mapPart2 = mapPart2;
    this.mapPart3 = mapPart3;
    this.mapPart4 = mapPart4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the LinearLayout itself; addView below attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_child_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // id holds only section IDs; a view missing inside a section is reported by the nested bind's
    // own exception, e.g. a missing imagestar2_part1 throws from ItemChildMap1Binding.bind before
    // map_part2 is searched.
    missingId: {
      id = R.id.map_part1;
      View mapPart1 = ViewBindings.findChildViewById(rootView, id);
      if (mapPart1 == null) {
        break missingId;
      }
      // A section that is found but lacks a child throws here, so the outer break path never runs
      // for it.
      ItemChildMap1Binding binding_mapPart1 = ItemChildMap1Binding.bind(mapPart1);

      id = R.id.map_part2;
      View mapPart2 = ViewBindings.findChildViewById(rootView, id);
      if (mapPart2 == null) {
        break missingId;
      }
      ItemChildMap2Binding binding_mapPart2 = ItemChildMap2Binding.bind(mapPart2);

      id = R.id.map_part3;
      View mapPart3 = ViewBindings.findChildViewById(rootView, id);
      if (mapPart3 == null) {
        break missingId;
      }
      ItemChildMap3Binding binding_mapPart3 = ItemChildMap3Binding.bind(mapPart3);

      id = R.id.map_part4;
      View mapPart4 = ViewBindings.findChildViewById(rootView, id);
      if (mapPart4 == null) {
        break missingId;
      }
      ItemChildMap4Binding binding_mapPart4 = ItemChildMap4Binding.bind(mapPart4);

      return new ItemChildMapBinding((LinearLayout) rootView, binding_mapPart1, binding_mapPart2,
          binding_mapPart3, binding_mapPart4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
