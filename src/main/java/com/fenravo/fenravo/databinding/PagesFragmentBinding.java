/*
 * Wraps the pages_fragment layout, a LinearLayout with an OK button, an entry field and a list, in
 * typed fields. inflate builds the tree and passes the root to bind. bind finds the three children
 * by ID in the order btn_ok, other_value, pages_rv, then either builds the holder or throws,
 * naming the first child that is absent.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.R;

public final class PagesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonCalibriBold btnOk;

  @NonNull
  public final EditTextUniqueLight otherValue;

  @NonNull
  public final RecyclerView pagesRv;

  private PagesFragmentBinding(@NonNull LinearLayout rootView, @NonNull ButtonCalibriBold btnOk,
      @NonNull EditTextUniqueLight otherValue, @NonNull RecyclerView pagesRv) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.otherValue = otherValue;
    this.pagesRv = pagesRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new LinearLayout instead of the parent, which bind
    // needs as its search root.
    View root = inflater.inflate(R.layout.pages_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup records its ID first, so a break on null leaves id naming exactly the view that
    // was missing; later IDs are not looked up.
    missingId: {
      id = R.id.btn_ok;
      ButtonCalibriBold btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.other_value;
      EditTextUniqueLight otherValue = ViewBindings.findChildViewById(rootView, id);
      if (otherValue == null) {
        break missingId;
      }

      id = R.id.pages_rv;
      RecyclerView pagesRv = ViewBindings.findChildViewById(rootView, id);
      if (pagesRv == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PagesFragmentBinding((LinearLayout) rootView, btnOk, otherValue, pagesRv);
    }
    // getResourceName turns the int ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
