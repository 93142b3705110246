/*
 * Gives typed access to the card root and eight image views of the test_map layout. Either inflate
 * overload builds the view tree and passes it to bind. bind looks up each required image view,
 * throws with the name of the first one it cannot find, and otherwise hands them all to the
 * private constructor. The returned object only holds these final references, each set once.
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

public final class TestMapBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView bgimage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image21;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private TestMapBinding(@NonNull CardView rootView, @NonNull ImageView bgimage,
      @NonNull ImageView image, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image21, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5) {
    this.rootView = rootView;
    this.bgimage = bgimage;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image21 = image21;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, so bind always gets the layout's own card root rather than parent.
    View root = inflater.inflate(R.layout.test_map, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error with
    // id still holding the failed lookup; if bgimage and image are found but image1 is not, id is
    // R.id.image1.
    missingId: {
      id = R.id.bgimage;
      ImageView bgimage = ViewBindings.findChildViewById(rootView, id);
      if (bgimage == null) {
        break missingId;
      }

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

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image21;
      ImageView image21 = ViewBindings.findChildViewById(rootView, id);
      if (image21 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      return new TestMapBinding((CardView) rootView, bgimage, image, image1, image2, image21,
          image3, image4, image5);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with id/image1
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
