/*
 * Gives typed access to the ten views of the dependent_item row, whose root is a ConstraintLayout.
 * Both inflate overloads build the layout and pass its root to bind. bind looks up each view by id
 * in a fixed order and throws, naming the first one absent, before any binding object exists. The
 * fields are final and set only in the private constructor, so every field of a returned binding
 * is non-null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DependentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewUniqueLight balance;

  @NonNull
  public final CircleImageView civDependentImage;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final LinearLayout lnMinutes;

  @NonNull
  public final CircularProgressBar minutesProgressBar;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final ImageView transferOptions;

  @NonNull
  public final TextView tvMinutesRemaining;

  @NonNull
  public final TextView tvMinutesTotal;

  @NonNull
  public final TextViewUniqueLight tvName;

  private DependentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewUniqueLight balance, @NonNull CircleImageView civDependentImage,
      @NonNull ImageView delete, @NonNull LinearLayout lnMinutes,
      @NonNull CircularProgressBar minutesProgressBar, @NonNull CheckBox select,
      @NonNull ImageView transferOptions, @NonNull TextView tvMinutesRemaining,
      @NonNull TextView tvMinutesTotal, @NonNull TextViewUniqueLight tvName) {
    this.rootView = rootView;
    this.balance = balance;
    this.civDependentImage = civDependentImage;
    this.delete = delete;
    this.lnMinutes = lnMinutes;
    this.minutesProgressBar = minutesProgressBar;
    this.select = select;
    this.transferOptions = transferOptions;
    this.tvMinutesRemaining = tvMinutesRemaining;
    this.tvMinutesTotal = tvMinutesTotal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DependentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DependentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // while passing parent still lets the inflater derive layout params from it. Attaching is then
    // done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dependent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DependentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed; lookups after it are never tried.
    missingId: {
      id = R.id.balance;
      TextViewUniqueLight balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.civ_dependent_image;
      CircleImageView civDependentImage = ViewBindings.findChildViewById(rootView, id);
      if (civDependentImage == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ln_minutes;
      LinearLayout lnMinutes = ViewBindings.findChildViewById(rootView, id);
      if (lnMinutes == null) {
        break missingId;
      }

      id = R.id.minutesProgressBar;
      CircularProgressBar minutesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (minutesProgressBar == null) {
        break missingId;
      }

      id = R.id.select;
      CheckBox select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.transfer_options;
      ImageView transferOptions = ViewBindings.findChildViewById(rootView, id);
      if (transferOptions == null) {
        break missingId;
      }

      id = R.id.tv_minutes_remaining;
      TextView tvMinutesRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesRemaining == null) {
        break missingId;
      }

      id = R.id.tvMinutesTotal;
      TextView tvMinutesTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesTotal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextViewUniqueLight tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only once all ten lookups succeed; the cast requires the root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown.
      return new DependentItemBinding((ConstraintLayout) rootView, balance, civDependentImage,
          delete, lnMinutes, minutesProgressBar, select, transferOptions, tvMinutesRemaining,
          tvMinutesTotal, tvName);
    }
    // Turns the failed id into its resource name for the message. For example, if balance is found
    // but civ_dependent_image is not, id is R.id.civ_dependent_image and the exception names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
