package com.fenravo.common.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.fenravo.common.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Process-wide loading spinner reached through getInstance, which lazily creates one shared
 * ProgressDialog under the class lock. show builds a fresh non-cancelable Dialog from the loading
 * layout on each call, and dismiss hides the spinner and closes the current dialog if it is
 * showing.
 */
public class ProgressDialog {

    /**
     * Static, so the value is shared by every caller through the instance getter and setter.
     */
    private  static  volatile Boolean isCancelable =false;
    private  static volatile ProgressDialog mInstance;
    private Dialog dialog;
    private AVLoadingIndicatorView spin_kit;

    public   Boolean getCancelable() {
        return isCancelable;
    }

    public   void setCancelable(Boolean cancelable) {
        isCancelable = cancelable;
    }

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public synchronized static ProgressDialog getInstance() {

        if (mInstance == null) {
            mInstance =  new ProgressDialog();
        }
        return mInstance;
    }

    public void show(Context mContext) {

        // A new Dialog is built on each call. Any earlier dialog still showing is dismissed first.
        dismiss();
        dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading_dialog_progress);
        spin_kit = dialog.findViewById(R.id.spin_kit);
        spin_kit.setVisibility(View.VISIBLE);
        // The user cannot cancel this dialog; only dismiss closes it.
        dialog.setCancelable(false);
        dialog.show();

    }

    public void dismiss() {

        // Doing nothing when no dialog exists or it is already hidden lets show call this
        // unconditionally on its first call.
        if (dialog != null && dialog.isShowing()) {
            spin_kit.setVisibility(View.GONE);
            dialog.dismiss();
        }

    }

}
