/*
 * Turns current_package_home_item, whose root is a CardView, into typed references to twelve
 * children: a minutes LinearLayout, a circular progress bar, a ConstraintLayout card and nine
 * TextViews. inflate builds the tree and delegates to bind. bind runs the twelve lookups in field
 * order, each a separate search of the tree. Holding the results in final fields means callers pay
 * for these searches once per bind instead of on every update. The first failed lookup ends bind
 * with an exception naming that id, and no partial binding is ever returned.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.fenravo.R;

public final class CurrentPackageHomeItemBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout. getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout lnMinutes;

  /**
   * The lookup is generic, so the assignment in bind throws ClassCastException if the view with id
   * minutesProgressBar is not a CircularProgressBar.
   */
  @NonNull
  public final CircularProgressBar minutesProgressBar;

  @NonNull
  public final TextView packageName;

  /**
   * A ConstraintLayout child, separate from the CardView root; both can be styled on their own.
   */
  @NonNull
  public final ConstraintLayout packagesCard;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMinuteRestof;

  @NonNull
  public final TextView tvMinuteTotal;

  @NonNull
  public final TextView tvMinuteWord;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvMinutesExpired;

  @NonNull
  public final TextView tvMinutesRemaining;

  @NonNull
  public final TextView tvValidfor;

  /**
   * Private. Only bind calls it, and only after all twelve lookups returned non-null, so every
   * field holds a view.
   */
  private CurrentPackageHomeItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout lnMinutes, @NonNull CircularProgressBar minutesProgressBar,
      @NonNull TextView packageName, @NonNull ConstraintLayout packagesCard, @NonNull TextView tvDay,
      @NonNull TextView tvMinuteRestof, @NonNull TextView tvMinuteTotal,
      @NonNull TextView tvMinuteWord, @NonNull TextView tvMinutes,
      @NonNull TextView tvMinutesExpired, @NonNull TextView tvMinutesRemaining,
      @NonNull TextView tvValidfor) {
    this.rootView = rootView;
    this.lnMinutes = lnMinutes;
    this.minutesProgressBar = minutesProgressBar;
    this.packageName = packageName;
    this.packagesCard = packagesCard;
    this.tvDay = tvDay;
    this.tvMinuteRestof = tvMinuteRestof;
    this.tvMinuteTotal = tvMinuteTotal;
    this.tvMinuteWord = tvMinuteWord;
    this.tvMinutes = tvMinutes;
    this.tvMinutesExpired = tvMinutesExpired;
    this.tvMinutesRemaining = tvMinutesRemaining;
    this.tvValidfor = tvValidfor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentPackageHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentPackageHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the CardView root itself. The parent argument only shapes
    // its layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.current_package_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentPackageHomeItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id already names the view that failed.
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

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      // Looked up by id like the TextViews. A missing or mistyped packagesCard fails here before
      // any of the seven lookups after it.
      id = R.id.packagesCard;
      ConstraintLayout packagesCard = ViewBindings.findChildViewById(rootView, id);
      if (packagesCard == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_minute_restof;
      TextView tvMinuteRestof = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteRestof == null) {
        break missingId;
      }

      id = R.id.tv_minute_total;
      TextView tvMinuteTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteTotal == null) {
        break missingId;
      }

      id = R.id.tv_minute_word;
      TextView tvMinuteWord = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteWord == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_minutes_expired;
      TextView tvMinutesExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesExpired == null) {
        break missingId;
      }

      id = R.id.tv_minutes_remaining;
      TextView tvMinutesRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesRemaining == null) {
        break missingId;
      }

      id = R.id.tv_validfor;
      TextView tvValidfor = ViewBindings.findChildViewById(rootView, id);
      if (tvValidfor == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new CurrentPackageHomeItemBinding((CardView) rootView, lnMinutes, minutesProgressBar,
          packageName, packagesCard, tvDay, tvMinuteRestof, tvMinuteTotal, tvMinuteWord, tvMinutes,
          tvMinutesExpired, tvMinutesRemaining, tvValidfor);
    }
    // getResourceName throws if id is not a valid resource, but every id reaching here comes from
    // R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with the first eleven ids but no tv_validfor fails only after eleven
    // successful lookups, and the message ends with id/tv_validfor.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
