/*
 * Builds and shows the shared dialogs: SweetAlertDialog popups for a plain message, a
 * single-button confirmation and a voice-or-video choice, plus an AlertDialog that collects a
 * cancellation reason. Results go back through the listener passed in, which is called from a
 * button click. Button lookup and styling happen after show(), and each looked-up button is
 * null-checked before use. Two helpers build zero-padded number strings.
 */
package com.fenravo.common.utils;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fenravo.common.R;
import com.fenravo.common.callBacks.CallTypeListeners;
import com.fenravo.common.callBacks.CancelClickedListener;
import com.fenravo.common.callBacks.ConfirmationListener;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;

import java.util.ArrayList;

public class DialogUtils {


    /**
     * Hides both buttons, so the user can close this dialog only by cancelling it, which is
     * enabled here.
     */
    public static void showTitleMessageDialog(Context context, String title, String message) {

        SweetAlertDialog failDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        failDialog.setTitleText(title);
        failDialog.setContentText(message);
        failDialog.setCancelable(true);
        failDialog.show();

        // The buttons are looked up after show(), and a lookup that finds nothing is skipped by
        // the null checks.
        Button btnConfirm = (Button) failDialog.findViewById(R.id.confirm_button);
        Button btnCancel = (Button) failDialog.findViewById(R.id.cancel_button);
        if (btnConfirm != null) {
            btnConfirm.setVisibility(View.GONE);
        }
        if (btnCancel != null) {
            btnCancel.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the dialog without showing it, so the caller must call show(). The listener gets the
     * trimmed reason only when it is non-blank. A blank reason shows a toast and keeps the dialog
     * open.
     */
    public static AlertDialog showCancelDialog(Context context, CancelClickedListener cancelClickedListener) {

        View view = LayoutInflater.from(context).inflate(R.layout.commet_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialog);
        builder.setView(view);
        builder.setCancelable(true);
        final AlertDialog addingDialog = builder.create();

        TextViewCalibriBold tvNow = view.findViewById(R.id.cancel_now_tv);
        TextViewCalibriBold tvLater = view.findViewById(R.id.cancel_later);
        EditTextUniqueLight editTextComment = view.findViewById(R.id.cancel_reason_et);

        // "Later" dismisses without calling the listener.
        tvLater.setOnClickListener($ -> addingDialog.dismiss());

        tvNow.setOnClickListener($ -> {
            if (editTextComment.getText().toString().trim().isEmpty()) {
                Toast.makeText(context, context.getResources().getString(R.string.reason_is_required), Toast.LENGTH_LONG).show();
            } else {
                cancelClickedListener.onCancelClicked(editTextComment.getText().toString().trim());
                addingDialog.dismiss();
            }
        });
        return addingDialog;
    }

    /**
     * Steps by 20 while i < 59, giving "00", "20" and "40". The capacity of 60 is only a sizing
     * hint.
     */
    protected static ArrayList<String> getMinutesList() {

        ArrayList<String> minutesList = new ArrayList<>(60);
        for (int i = 0; i < 59; i += 20) {

            if (i < 10) {
                minutesList.add("0" + i);
            } else {
                minutesList.add(String.valueOf(i));
            }
        }
        return minutesList;
    }

    /**
     * Returns minHours through 12 inclusive, padded below 10. For example, minHours 9 gives "09",
     * "10", "11", "12". Any minHours above 12 gives an empty list.
     */
    protected static ArrayList<String> getHours(int minHours) {

        ArrayList<String> hoursList = new ArrayList<>();
        for (int i = minHours; i <= 12; i++) {

            if (i < 10) {
                hoursList.add("0" + i);
            } else {
                hoursList.add(String.valueOf(i));
            }
        }
        return hoursList;
    }


    /**
     * Confirm is the voice option and cancel is the video option. Each starts the dismiss
     * animation, then calls the matching listener method. lang is dereferenced with equals, so a
     * null lang throws once a button is found.
     */
    public static void showCallTypeAlertDialog(Context context, String lang, CallTypeListeners listeners) {

        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        alertDialog.setTitleText(context.getResources().getString(R.string.call_type));
        alertDialog.setCancelable(true);
        alertDialog.setConfirmText(context.getResources().getString(R.string.voice));
        alertDialog.setCancelText(context.getResources().getString(R.string.video));

        alertDialog.setConfirmClickListener($ -> {
            alertDialog.dismissWithAnimation();
            listeners.audioCallSelected();
        });

        alertDialog.setCancelClickListener($ -> {
            alertDialog.dismissWithAnimation();
            listeners.videoCallSelected();


        });


        alertDialog.show();

        Button btnConfirm = (Button) alertDialog.findViewById(R.id.confirm_button);
        Button btnCancel = (Button) alertDialog.findViewById(R.id.cancel_button);

        if (btnConfirm != null) {

            btnConfirm.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btnConfirm.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            }

            // For "ar" the icon goes in the right slot, otherwise in the left slot.
            if (lang.equals("ar")) {
                btnConfirm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_white_24dp, 0);
            } else {
                btnConfirm.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call_white_24dp, 0, 0, 0);
            }
        }

        if (btnCancel != null) {
            btnCancel.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btnCancel.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            }
            if (lang.equals("ar")) {
                btnCancel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_videocam, 0);
            } else {
                btnCancel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_videocam, 0, 0, 0);
            }
        }
    }

    /**
     * Shows a single-button confirmation with the cancel button hidden. Content text is set only
     * for a non-null, non-empty message. The listener runs right after the dismiss animation
     * starts.
     */
    public static void showTitleAndConfirmDialog(Context context, String title, String message, String confirmText, boolean isCancelable, ConfirmationListener confirmationListener) {

        SweetAlertDialog alertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
        alertDialog.setTitleText(title);
        alertDialog.setCancelable(isCancelable);
        if (message != null && !message.isEmpty()) {
            alertDialog.setContentText(message);
        }
        alertDialog.setConfirmText(confirmText);


        alertDialog.setConfirmClickListener($ -> {
            alertDialog.dismissWithAnimation();
            confirmationListener.onConfirmClicked();

        });


        alertDialog.show();

        Button btnConfirm = (Button) alertDialog.findViewById(R.id.confirm_button);
        Button btnCancel = (Button) alertDialog.findViewById(R.id.cancel_button);

        // setButtonBackground does nothing for a null button.
        setButtonBackground(context, btnConfirm, R.color.colorPrimary, R.drawable.custom_primary_bac);

        if (btnCancel != null) {
            btnCancel.setVisibility(View.GONE);
        }

    }

    /**
     * setBackgroundResource runs after setBackgroundColor, so the drawable replaces the plain
     * colour background. Text size is then fixed at 13 dip.
     */
    public static void setButtonBackground(Context context, Button btn, int buttonBackColor, int drawableID) {

        if (btn != null) {
            btn.setBackgroundColor(ContextCompat.getColor(context, buttonBackColor));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                btn.setBackgroundTintList(ContextCompat.getColorStateList(context, buttonBackColor));
            }

            btn.setBackgroundResource(drawableID);
            btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

        }
    }
}
