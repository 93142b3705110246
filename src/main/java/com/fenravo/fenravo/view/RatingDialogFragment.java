/*
 * Shows a dialog where the user picks a star rating and may add a comment, then sends both through
 * ApiManager's rateApp call. Cancel only dismisses, while submit goes through handleSubmit, which
 * rejects a zero rating before submitRating sends the request. The request runs on an io thread
 * and its reply is handled on the main thread. A rating of 4 or more opens a second dialog that
 * can call Utils.openPlayStore, and a lower one closes this dialog. The subscription is kept in a
 * field so onDestroy can dispose it.
 */
package com.fenravo.fenravo.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fenravo.common.networking.RetrofitExceptionHandler;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RatingDialogFragment extends DialogFragment {
    private EditText comment;
    private MaterialRatingBar ratingBar;
    private TextViewCalibriBold calncelTv;
    private TextViewCalibriBold submitTv;
    /**
     * Holds the rateApp subscription; it is null until the first submit and is replaced on each
     * retry after an error.
     */
    private Disposable disposable;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rating_dialog_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog window exists: full width, height fitted to content,
        // and a transparent window background behind the inflated layout.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        comment = view.findViewById(R.id.comment);
        ratingBar = view.findViewById(R.id.ratingBar);
        calncelTv = view.findViewById(R.id.cancel_tv);
        submitTv = view.findViewById(R.id.submit_tv);
        calncelTv.setOnClickListener(view1 -> dismiss());
        submitTv.setOnClickListener(this::handleSubmit);
    }

    public void handleSubmit(View view) {
        // A rating of exactly 0 only shows a toast asking for one; any nonzero value goes on to
        // submitRating.
        if (ratingBar.getRating() == 0f)
            Toast.makeText(requireContext(), getString(R.string.add_your_rating), Toast.LENGTH_LONG).show();
        else submitRating();
    }

    private void submitRating() {
        // Prevent double submission while the request is running
        submitTv.setOnClickListener(null);
        AlertDialog progress = Perference.ShowProgress(requireContext());
        progress.show();
        HashMap<String, String> params = new HashMap<>();
        // The float is sent as text, so 4 stars becomes "4.0".
        params.put("rating", String.valueOf(ratingBar.getRating()));
        // An empty comment leaves the key out entirely rather than sending an empty string.
        if (!comment.getText().toString().isEmpty())
            params.put("comment", comment.getText().toString());
        disposable = new ApiManager().getCommonCalls(true).rateApp(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    progress.dismiss();
                    // The bar is read again when the reply arrives, so 4.0 or 4.5 opens the store
                    // prompt and 3.5 closes the dialog at once.
                    if (ratingBar.getRating() >= 4f)
                        showPlayRatingDialog();
                    else dismiss();
                }, err -> {
                    // Puts back the submit listener removed at the start, so the user can retry
                    // after the error toast.
                    submitTv.setOnClickListener(this::handleSubmit);
                    progress.dismiss();
                    // RetrofitExceptionHandler maps the error to a string resource id, which is
                    // shown as a long toast.
                    Toast.makeText(requireContext(), getString(RetrofitExceptionHandler.handleError(err).fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                });
    }

    private void showPlayRatingDialog() {
        SweetAlertDialog confirmDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.NORMAL_TYPE);
        confirmDialog.setTitleText(getString(R.string.rate_us));
        confirmDialog.setContentText(getString(R.string.rate_us_body));
        confirmDialog.setCancelable(true);
        confirmDialog.setConfirmText(getString(R.string.ok));
        confirmDialog.setCancelText(getString(R.string.cancel));
        // Confirm opens the store and then closes both dialogs; cancel below also closes both, so
        // either choice ends the flow.
        confirmDialog.setConfirmClickListener(sweetAlertDialog -> {
            Utils.openPlayStore(requireContext());
            sweetAlertDialog.dismiss();
            dismiss();
        });
        confirmDialog.setCancelClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            dismiss();
        });
        confirmDialog.show();
        // The buttons are looked up after show() by their ids in SweetAlertDialog's layout and
        // then given this app's colours and backgrounds.
        Button confirm = confirmDialog.findViewById(R.id.confirm_button);
        Button cancel = confirmDialog.findViewById(R.id.cancel_button);
        DialogUtils.setButtonBackground(requireContext(), confirm, R.color.colorPrimary, R.drawable.custom_primary_bac);
        DialogUtils.setButtonBackground(requireContext(), cancel, R.color.colorBusy, R.drawable.custom_red_rounded_background);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the reply callbacks from running after the fragment is destroyed; the
        // check covers the case where nothing was ever submitted.
        if (disposable != null) disposable.dispose();
    }
}
