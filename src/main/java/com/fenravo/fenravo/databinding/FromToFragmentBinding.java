/*
 * Holds typed references to the from_to_fragment layout: a LinearLayout root with close and done
 * text views, two EditText fields each with a matching label, and a RecyclerView. The inflate
 * overloads create the tree and defer to bind. bind resolves all seven children before building
 * the holder, so none of its fields is null.
 */
package com.fenravo.fenravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenravo.fenravo.R;

public final class FromToFragmentBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot and the cast in bind both use that type; changing
   * the layout root means changing both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView doneTv;

  @NonNull
  public final EditText fromEt;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final RecyclerView resultRv;

  @NonNull
  public final EditText toEt;

  @NonNull
  public final TextView toText;

  private FromToFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTv,
      @NonNull TextView doneTv, @NonNull EditText fromEt, @NonNull TextView fromText,
      @NonNull RecyclerView resultRv, @NonNull EditText toEt, @NonNull TextView toText) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.doneTv = doneTv;
    this.fromEt = fromEt;
    this.fromText = fromText;
    this.resultRv = resultRv;
    this.toEt = toEt;
    this.toText = toText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FromToFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build params from until it
    // is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromToFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.from_to_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FromToFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view; lookups run
    // in field order.
    missingId: {
      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.done_tv;
      TextView doneTv = ViewBindings.findChildViewById(rootView, id);
      if (doneTv == null) {
        break missingId;
      }

      id = R.id.from_et;
      EditText fromEt = ViewBindings.findChildViewById(rootView, id);
      if (fromEt == null) {
        break missingId;
      }

      id = R.id.from_text;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.result_rv;
      RecyclerView resultRv = ViewBindings.findChildViewById(rootView, id);
      if (resultRv == null) {
        break missingId;
      }

      id = R.id.to_et;
      EditText toEt = ViewBindings.findChildViewById(rootView, id);
      if (toEt == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups succeed.
      return new FromToFragmentBinding((LinearLayout) rootView, closeTv, doneTv, fromEt, fromText,
          resultRv, toEt, toText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
