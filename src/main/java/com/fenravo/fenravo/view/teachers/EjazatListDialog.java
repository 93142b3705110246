/*
 * An activity shown as a dialog lets the user type an ejaza name, suggests matching names from the
 * server while they type, and hands the typed text back to the caller. Text changes are debounced,
 * and each non-empty query goes to getEjazat. A successful response is turned into a list of names
 * that setupEjazaAutoComplete installs as the field's suggestions. Submit checks the field and
 * finishes with result code 2, putting the text in the "name" extra.
 */
package com.fenravo.fenravo.view.teachers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.view.widget.AutoCompleteTextViewUniqueLight;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.EjazaModel;
import com.fenravo.fenravo.Model.EjazatResponse;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.ValidationUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class EjazatListDialog extends LocalizationActivity {
    private AutoCompleteTextViewUniqueLight tvEjazat;
    private ButtonCalibriBold btnSubmit;
    /**
     * Replaced by a new adapter on each successful search rather than updated in place.
     */
    private ArrayAdapter<String> ejazatAdapter;
    View lineView;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so this call has
        // to come first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ejazat);

        // Closing by an outside tap finishes without setResult, so the caller receives the
        // cancelled result and no "name" extra.
        setFinishOnTouchOutside(true);
        // Portrait is forced only below API 26 (Android O); newer devices keep the manifest or
        // default orientation.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        tvEjazat = (AutoCompleteTextViewUniqueLight) findViewById(R.id.tv_ejaza);
        btnSubmit = (ButtonCalibriBold) findViewById(R.id.btn_submit);
        lineView = findViewById(R.id.lineView);
        // Child-dependent users get the purple button and line; a null user keeps the layout's
        // default look.
        if (AccountPreference.getUser() != null) {
            if (AccountPreference.getUser().isChildDependent()) {
                btnSubmit.setBackgroundResource(R.drawable.child_buttons);
                lineView.setBackgroundColor(getResources().getColor(R.color.purple));

            }
        }

        btnSubmit.setOnClickListener(view -> {
            // If ValidationUtils rejects the text, an error is shown on the field and the dialog
            // stays open. Otherwise any text is returned, whether or not it came from a
            // suggestion.
            if (!ValidationUtils.isNotEmpty(tvEjazat.getText().toString())) {
                tvEjazat.setError(getResources().getString(R.string.ejaza_invalid));
            } else {
                Intent intent = new Intent();
                intent.putExtra("name", tvEjazat.getText().toString());
                // The caller must check for result code 2, not RESULT_OK, to read the "name"
                // extra.
                setResult(2, intent);
                finish();
            }
        });
        // Debounce emits only after 300 ms pass with no further change, so typing "a" then "ab"
        // quickly sends just "ab". skip(1) drops the first debounced value, usually the field's
        // initial text that textChanges emits on subscription.
        RxTextView.textChanges(tvEjazat)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(String::valueOf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Clearing the field sends no request, so the last suggestions stay on the
                        // adapter.
                        if (s.length() != 0) {
                            getEjazat(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the keyword as "searchText" and, on a usable response, rebuilds the suggestion list
     * from the returned items.
     */
    private void getEjazat(String keyword) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchText", keyword);
        Log.e("GetCallLogs", "GetCallLogs: " + map.toString());
        Single<Response<EjazatResponse>> responseSingle =
                new ApiManager().getUserCalls(true).getEjazat(map);
        responseSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(apiResponse -> apiResponse)
                .subscribe(new DisposableSingleObserver<Response<EjazatResponse>>() {
                    @Override
                    public void onSuccess(Response<EjazatResponse> response) {
                        Log.e("Code", "" + response.code());
                        // A non-2xx code or a null body shows "no results". A 2xx body whose own
                        // status code is not 200 changes nothing and shows no message.
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getStatusCode() == 200) {
                                Log.e("Code", "" + response.body().getStatusCode());
                                ArrayList<String> ejazat = new ArrayList<>();
                                // Names are kept in the order the server returned them.
                                for (EjazaModel ejaza : response.body().getItems()) {
                                    ejazat.add(ejaza.getEjName());
                                }
                                setupEjazaAutoComplete(ejazat);
                            }
                        } else {
                            Toast.makeText(EjazatListDialog.this, getResources().getString(R.string.no_results_found), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception", e.toString());
                        // Only connection, unknown-host and timeout failures show a toast. Any
                        // other error is just logged.
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(EjazatListDialog.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void setupEjazaAutoComplete(ArrayList<String> ejazaList) {
        ejazatAdapter = new ArrayAdapter<String>
                (this, android.R.layout.select_dialog_item, ejazaList);
        // A threshold of 1 lets the dropdown filter the new list from the first typed character.
        tvEjazat.setThreshold(1);//will start working from first character
        tvEjazat.setAdapter(ejazatAdapter);
        ejazatAdapter.notifyDataSetChanged();
    }
}
