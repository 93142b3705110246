/*
 * Gives direct typed access to the four required child views of the invitation_list_item layout,
 * whose root is a CardView. Both inflate overloads route through bind, which checks the children
 * in order and throws on the first one missing with its resource name. Otherwise it builds an
 * instance holding the root and all four views.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class InvitationListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView civImage;

  @NonNull
  public final TextViewUniqueLight invitationStatusTv;

  @NonNull
  public final TextViewUniqueLight invitedUserEmail;

  @NonNull
  public final TextViewCalibriBold invitedUserTv;

  private InvitationListItemBinding(@NonNull CardView rootView, @NonNull CircleImageView civImage,
      @NonNull TextViewUniqueLight invitationStatusTv,
      @NonNull TextViewUniqueLight invitedUserEmail, @NonNull TextViewCalibriBold invitedUserTv) {
    this.rootView = rootView;
    this.civImage = civImage;
    this.invitationStatusTv = invitationStatusTv;
    this.invitedUserEmail = invitedUserEmail;
    this.invitedUserTv = invitedUserTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToRoot stays false so bind always
    // receives the inflated card itself.
    View root = inflater.inflate(R.layout.invitation_list_item, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // After a break, id is the ID of the first view not found; views checked earlier were found,
    // and views after it were never searched.
    missingId: {
      id = R.id.civ_image;
      CircleImageView civImage = ViewBindings.findChildViewById(rootView, id);
      if (civImage == null) {
        break missingId;
      }

      id = R.id.invitation_status_tv;
      TextViewUniqueLight invitationStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (invitationStatusTv == null) {
        break missingId;
      }

      id = R.id.invited_user_email;
      TextViewUniqueLight invitedUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (invitedUserEmail == null) {
        break missingId;
      }

      id = R.id.invited_user_tv;
      TextViewCalibriBold invitedUserTv = ViewBindings.findChildViewById(rootView, id);
      if (invitedUserTv == null) {
        break missingId;
      }

      // The root is cast to CardView; any other root type throws ClassCastException here even when
      // all four children exist.
      return new InvitationListItemBinding((CardView) rootView, civImage, invitationStatusTv,
          invitedUserEmail, invitedUserTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
