/*
 * Gives typed access to the twenty required child views of the fragment_dependent_list layout plus
 * its NestedScrollView root. Either inflate overload builds the tree and passes the root to bind.
 * bind finds each child by id in the order the fields are declared, leaves the labelled block at
 * the first miss and turns that id into the message of a NullPointerException. Only when all
 * twenty are found does the private constructor store them, so every public field of a returned
 * binding refers to a non-null view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class FragmentDependentListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout addNewDependent;

  @NonNull
  public final CardView cvBalance;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RecyclerView dependents;

  @NonNull
  public final TextViewUniqueLight emptyview;

  @NonNull
  public final LinearLayout lnMinutes;

  @NonNull
  public final CircularProgressBar minutesProgressBar;

  @NonNull
  public final ImageView options;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final CheckBox selectIcon;

  @NonNull
  public final TextViewCalibriBold selectedCountTv;

  @NonNull
  public final ConstraintLayout totalMinutesContainer;

  @NonNull
  public final TextView totalOfTransferedMinutesT;

  @NonNull
  public final TextView totalOfUsedMinutesT;

  @NonNull
  public final TextView totalOfremainingMinutesT;

  @NonNull
  public final TextViewCalibriBold tvMinutes;

  @NonNull
  public final TextView tvMinutesRemainingTotal;

  @NonNull
  public final TextView tvMinutesTotal;

  @NonNull
  public final TextView tvMinutesTransferedTotal;

  @NonNull
  public final TextView tvMinutesUsedTotal;

  /**
   * Takes the root and the twenty children in the order bind finds them. Each is assigned as given
   * with no null checks, which holds because bind only calls this after every lookup succeeded.
   */
  private FragmentDependentListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addNewDependent, @NonNull CardView cvBalance,
      @NonNull ImageView deleteIcon, @NonNull RecyclerView dependents,
      @NonNull TextViewUniqueLight emptyview, @NonNull LinearLayout lnMinutes,
      @NonNull CircularProgressBar minutesProgressBar, @NonNull ImageView options,
      @NonNull LinearLayout optionsLayout, @NonNull CheckBox selectIcon,
      @NonNull TextViewCalibriBold selectedCountTv,
      @NonNull ConstraintLayout totalMinutesContainer,
      @NonNull TextView totalOfTransferedMinutesT, @NonNull TextView totalOfUsedMinutesT,
      @NonNull TextView totalOfremainingMinutesT, @NonNull TextViewCalibriBold tvMinutes,
      @NonNull TextView tvMinutesRemainingTotal, @NonNull TextView tvMinutesTotal,
      @NonNull TextView tvMinutesTransferedTotal, @NonNull TextView tvMinutesUsedTotal) {
    this.rootView = rootView;
    this.addNewDependent = addNewDependent;
    this.cvBalance = cvBalance;
    this.deleteIcon = deleteIcon;
    this.dependents = dependents;
    this.emptyview = emptyview;
    this.lnMinutes = lnMinutes;
    this.minutesProgressBar = minutesProgressBar;
    this.options = options;
    this.optionsLayout = optionsLayout;
    this.selectIcon = selectIcon;
    this.selectedCountTv = selectedCountTv;
    this.totalMinutesContainer = totalMinutesContainer;
    this.totalOfTransferedMinutesT = totalOfTransferedMinutesT;
    this.totalOfUsedMinutesT = totalOfUsedMinutesT;
    this.totalOfremainingMinutesT = totalOfremainingMinutesT;
    this.tvMinutes = tvMinutes;
    this.tvMinutesRemainingTotal = tvMinutesRemainingTotal;
    this.tvMinutesTotal = tvMinutesTotal;
    this.tvMinutesTransferedTotal = tvMinutesTransferedTotal;
    this.tvMinutesUsedTotal = tvMinutesUsedTotal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDependentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDependentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets it provide the root's LayoutParams; adding the
    // view is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dependent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated by other means, provided it is a NestedScrollView with all
   * twenty ids somewhere beneath it; otherwise this throws rather than returning a partial
   * binding.
   */
  @NonNull
  public static FragmentDependentListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_new_dependent;
      // The lookup result is cast to the local's declared type, so a matching id on a view of
      // another class throws ClassCastException at this assignment instead of taking the break.
      LinearLayout addNewDependent = ViewBindings.findChildViewById(rootView, id);
      if (addNewDependent == null) {
        break missingId;
      }

      id = R.id.cv_balance;
      CardView cvBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvBalance == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.dependents;
      RecyclerView dependents = ViewBindings.findChildViewById(rootView, id);
      if (dependents == null) {
        break missingId;
      }

      id = R.id.emptyview;
      TextViewUniqueLight emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }

      id = R.id.ln_minutes;
      LinearLayout lnMinutes = ViewBindings.findChildViewById(rootView, id);
      if (lnMinutes == null) {
        break missingId;
      }

      id = R.id.minutesProgressBar;
      // A view class from the circularprogressbar library is found the same way; only its id and
      // class must match.
      CircularProgressBar minutesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (minutesProgressBar == null) {
        break missingId;
      }

      id = R.id.options;
      ImageView options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.select_icon;
      // Because lookups stop at the first miss, with select_icon and tv_minutes both absent the
      // exception names select_icon, and the later ids are never searched.
      CheckBox selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.selected_count_tv;
      TextViewCalibriBold selectedCountTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountTv == null) {
        break missingId;
      }

      id = R.id.total_minutes_container;
      ConstraintLayout totalMinutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalMinutesContainer == null) {
        break missingId;
      }

      id = R.id.totalOfTransferedMinutesT;
      TextView totalOfTransferedMinutesT = ViewBindings.findChildViewById(rootView, id);
      if (totalOfTransferedMinutesT == null) {
        break missingId;
      }

      id = R.id.totalOfUsedMinutesT;
      TextView totalOfUsedMinutesT = ViewBindings.findChildViewById(rootView, id);
      if (totalOfUsedMinutesT == null) {
        break missingId;
      }

      id = R.id.totalOfremainingMinutesT;
      TextView totalOfremainingMinutesT = ViewBindings.findChildViewById(rootView, id);
      if (totalOfremainingMinutesT == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextViewCalibriBold tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_minutes_remaining_total;
      TextView tvMinutesRemainingTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesRemainingTotal == null) {
        break missingId;
      }

      id = R.id.tvMinutesTotal;
      TextView tvMinutesTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesTotal == null) {
        break missingId;
      }

      id = R.id.tv_minutes_transfered_total;
      TextView tvMinutesTransferedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesTransferedTotal == null) {
        break missingId;
      }

      id = R.id.tv_minutes_used_total;
      TextView tvMinutesUsedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesUsedTotal == null) {
        break missingId;
      }

      // All twenty locals are non-null here. The cast of rootView is the only check on the root's
      // class and throws ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentDependentListBinding((NestedScrollView) rootView, addNewDependent,
          cvBalance, deleteIcon, dependents, emptyview, lnMinutes, minutesProgressBar, options,
          optionsLayout, selectIcon, selectedCountTv, totalMinutesContainer,
          totalOfTransferedMinutesT, totalOfUsedMinutesT, totalOfremainingMinutesT,
          tvMinutes, tvMinutesRemainingTotal, tvMinutesTotal, tvMinutesTransferedTotal,
          tvMinutesUsedTotal);
    }
    // getResourceName turns the int in id into its package:type/name form, so the message names
    // the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller catching that type around bind
    // also catches an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
