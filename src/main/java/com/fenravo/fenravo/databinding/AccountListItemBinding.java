/*
 * Wraps an inflated account_list_item layout so callers reach its avatar, two text views and
 * selection icon through typed fields. Both inflate methods build the view tree and hand it to
 * bind, the only place an instance is constructed. bind checks each required child in turn and
 * throws, naming the first one that is absent. The root ConstraintLayout also serves as
 * viewForeground, so both refer to one object.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AccountListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextViewUniqueLight accountEmailTv;

  @NonNull
  public final TextViewCalibriBold accountNameTv;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView selectedAccountIv;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot() return
   * the same view.
   */
  @NonNull
  public final ConstraintLayout viewForeground;

  private AccountListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewUniqueLight accountEmailTv, @NonNull TextViewCalibriBold accountNameTv,
      @NonNull CircleImageView civAvatar, @NonNull ImageView selectedAccountIv,
      @NonNull ConstraintLayout viewForeground) {
    this.rootView = rootView;
    this.accountEmailTv = accountEmailTv;
    this.accountNameTv = accountNameTv;
    this.civAvatar = civAvatar;
    this.selectedAccountIv = selectedAccountIv;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent turn the root's layout_
    // attributes into LayoutParams without adding the view. The add happens below only when asked,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // missing view in lookup order. For example, a layout lacking selected_account_iv reaches the
    // throw with id equal to R.id.selected_account_iv.
    missingId: {
      id = R.id.account_email_tv;
      TextViewUniqueLight accountEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailTv == null) {
        break missingId;
      }

      id = R.id.account_name_tv;
      TextViewCalibriBold accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.civ_avatar;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.selected_account_iv;
      ImageView selectedAccountIv = ViewBindings.findChildViewById(rootView, id);
      if (selectedAccountIv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the
      // descendants of rootView; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout viewForeground = (ConstraintLayout) rootView;

      return new AccountListItemBinding((ConstraintLayout) rootView, accountEmailTv, accountNameTv,
          civAvatar, selectedAccountIv, viewForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
