/*
 * Binds the accounts_row layout, a LinearLayout whose only required child is the accountname text
 * view. inflate creates the tree and passes it to bind, which looks that child up and either
 * builds the binding or throws, naming the missing ID.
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

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;

public final class AccountsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCalibriBold accountname;

  private AccountsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCalibriBold accountname) {
    this.rootView = rootView;
    this.accountname = accountname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams even when attach is false; addView runs only for
    // a true attachToParent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.accounts_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountname;
      TextViewCalibriBold accountname = ViewBindings.findChildViewById(rootView, id);
      if (accountname == null) {
        break missingId;
      }

      return new AccountsRowBinding((LinearLayout) rootView, accountname);
    }
    // Reached only by the break above, with id still holding R.id.accountname, so the message ends
    // with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
