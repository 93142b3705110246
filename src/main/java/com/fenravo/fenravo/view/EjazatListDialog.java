/*
 * Shows a small dialog-styled screen where the user types an ejaza name, gets suggestions fetched
 * from the server, and returns the text to the caller. Typing is debounced, and each non-empty
 * query goes to getEjazat. The names it returns replace the dropdown's adapter. Submit hands the
 * typed text back under the "name" extra with result code 2.
 */
package com.fenravo.fenravo.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.view.widget.AutoCompleteTextViewUniqueLight;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.EjazaModel;
import com.fenravo.fenravo.Model.EjazatResponse;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.ValidationUtils;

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

public class EjazatListDialog extends AppCompatActivity {

    private AutoCompleteTextViewUniqueLight tvEjazat;

    private ButtonCalibriBold btnSubmit;
    private ArrayAdapter<String> ejazatAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ejazat);
        // A tap outside the window closes the screen without setting a result.
        setFinishOnTouchOutside(true);

        // The screen is locked to portrait only on versions below O; from O on, the orientation
        // follows the device.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        tvEjazat = findViewById(R.id.tv_ejaza);
        btnSubmit = findViewById(R.id.btn_submit);

        // Any non-empty text is accepted, even if it was typed rather than picked from the
        // suggestions. Result code 2 is the value a caller must match to read "name".
        btnSubmit.setOnClickListener(view -> {
            if (!ValidationUtils.isNotEmpty(tvEjazat.getText().toString())) {
                tvEjazat.setError(getResources().getString(R.string.ejaza_invalid));
            } else {
                Intent intent = new Intent();
                intent.putExtra("name", tvEjazat.getText().toString());
                setResult(2, intent);
                finish();
            }
        });

        // The text is emitted only after typing pauses for 300 ms, so quickly typing "ab" sends
        // one query for "ab". skip(1) drops the current text that textChanges emits on
        // subscription, so opening the screen sends no request. observeOn keeps getEjazat and the
        // adapter changes on the main thread.
        RxTextView.textChanges(tvEjazat)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(CharSequence::toString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String query) {
                        // Clearing the field sends no request and leaves the last suggestions in
                        // the adapter.
                        if (query.length() == 0) {
                            return;
                        }
                        getEjazat(query);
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
     * Each query starts a new request; earlier ones are not cancelled, so responses that arrive
     * out of order can overwrite newer suggestions.
     */
    private void getEjazat(String query) {
        Map<String, String> map = new HashMap<>();
        map.put("searchText", query);
        Log.e("GetCallLogs", "GetCallLogs: " + map.toString());
        new ApiManager().getUserCalls(true).getEjazat(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(new DisposableSingleObserver<Response<EjazatResponse>>() {
                    @Override
                    public void onSuccess(Response<EjazatResponse> response) {
                        Log.e("Code", response.code() + "");
                        if (response.isSuccessful() && response.body() != null) {
                            // A successful body with a status other than 200 changes nothing and
                            // shows no message. The "no results" toast appears only for an
                            // unsuccessful HTTP response or an empty body.
                            if (response.body().getStatusCode() == 200) {
                                Log.e("Code", response.body().getStatusCode() + "");
                                ArrayList<String> list = new ArrayList<>();
                                for (EjazaModel ejazaModel : response.body().getItems()) {
                                    list.add(ejazaModel.getEjName());
                                }
                                setupEjazaAutoComplete(list);
                            }
                        } else {
                            Toast.makeText(EjazatListDialog.this, getResources().getString(R.string.no_results_found), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception", e.toString());
                        // Unlike the profile screen, a socket timeout also counts as a connection
                        // error here.
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(EjazatListDialog.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }

    /**
     * A new adapter replaces the previous one on each result, so the suggestions show only the
     * latest query's names. A threshold of 1 opens the dropdown after a single character.
     */
    private void setupEjazaAutoComplete(ArrayList<String> listExperiences) {
        ejazatAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, listExperiences);
        tvEjazat.setThreshold(1);
        tvEjazat.setAdapter(ejazatAdapter);
        ejazatAdapter.notifyDataSetChanged();
    }
}
