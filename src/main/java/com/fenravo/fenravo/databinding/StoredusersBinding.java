/*
 * Gives typed access to the views of the storedusers layout: a RecyclerView, a bold button and a
 * light text view under a NestedScrollView root. Both inflate methods create the view tree and
 * hand it to bind, so all lookups and checks live in bind, which can also wrap a tree inflated
 * elsewhere. bind looks the three views up by id in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned instance holds only non-null
 * references.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;

public final class StoredusersBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView accounts;

  @NonNull
  public final ButtonCalibriBold btnNext;

  @NonNull
  public final TextViewUniqueLight text;

  private StoredusersBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView accounts, @NonNull ButtonCalibriBold btnNext,
      @NonNull TextViewUniqueLight text) {
    this.rootView = rootView;
    this.accounts = accounts;
    this.btnNext = btnNext;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredusersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params even though it is
    // not attached here.
    View root = inflater.inflate(R.layout.storedusers, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredusersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.accounts;
      RecyclerView accounts = ViewBindings.findChildViewById(rootView, id);
      if (accounts == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ButtonCalibriBold btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.text;
      TextViewUniqueLight text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new StoredusersBinding((NestedScrollView) rootView, accounts, btnNext, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
