/*
 * Dialog-styled screen that moves minutes from one of the current user's paid packages to the
 * dependents passed in the intent. On open it loads the current packages, drops those of type Free
 * and fills a spinner whose first entry is a disabled placeholder. The add button checks that a
 * package is chosen and that the typed amount parses and does not exceed that package's remaining
 * minutes. It then posts the ids, the all-selected flag, the amount and the package id. On status
 * 200 the app returns to Main2Activity in a fresh task, and this screen finishes.
 */
package com.fenravo.fenravo.view.dependents;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.MyPackagesSpinnerAdapter;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.view.Main2Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

public class AddBalanceToDependentActivity extends AppCompatActivity {
    private TextViewUniqueLight warnningText, added_minutes_text;
    private EditTextUniqueLight added_minutes;
    private ButtonUniqueLight add, cancel;
    private TextViewUniqueLight avalable;
    private AlertDialog alertDialog;
    private Spinner packagesdropdown;
    /**
     * Dependent ids from the intent. They are sent as-is in the add-balance request and are used
     * here only to hide the warning when there is exactly one.
     */
    private ArrayList<String> ids;
    /**
     * Spinner data: index 0 holds the placeholder, and the real packages follow in server order.
     */
    private ArrayList<CurrentPackage> currentPackagesList = new ArrayList<>();
    /**
     * Package picked in the spinner, or null while the placeholder is selected; both the add
     * button and the add-all box depend on it.
     */
    CurrentPackage currentPackages = null;
    CheckBox addall;

    /**
     * ids: the chosen dependents; allSelected: every dependent (sent along with the ids, as the
     * delete and balance requests do). total and selected are not needed by this screen.
     */
    public static void start(Context context, ArrayList<String> ids, boolean allSelected, int total, int selected) {
        Intent intent = new Intent(context, AddBalanceToDependentActivity.class);
        intent.putExtra("ids", ids);
        intent.putExtra("isAllSelected", allSelected);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shown as a dialog without a title, which closes when the user taps outside it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_balance_dependent);
        setFinishOnTouchOutside(true);
        // Portrait is locked only below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        warnningText = findViewById(R.id.warnningText);
        addall = findViewById(R.id.addall);
        added_minutes = findViewById(R.id.added_minutes);
        added_minutes_text = findViewById(R.id.added_minutes_text);
        add = findViewById(R.id.add);
        cancel = findViewById(R.id.canel);
        packagesdropdown = findViewById(R.id.packages);
        avalable = findViewById(R.id.avalable);
        if (getIntent().getExtras() != null) {
            ids = (ArrayList<String>) getIntent().getSerializableExtra("ids");
            // With exactly one dependent chosen the warning text is hidden; with none or several
            // it stays visible.
            if (ids != null && ids.size() == 1) {
                warnningText.setVisibility(View.GONE);
            }
        }
        cancel.setOnClickListener(v -> finish());
        add.setOnClickListener(v -> {
            // Checks run in order: package, empty field, number format, then balance, and the
            // first failure stops the rest. For example, with 30 remaining minutes, 30.5 shows the
            // balance-exceeded error while 12.5 passes and sends the request.
            if (currentPackages == null) {
                Toast.makeText(AddBalanceToDependentActivity.this, getResources().getString(R.string.please_select_package), Toast.LENGTH_LONG).show();
            } else if (added_minutes.getText().toString().trim().isEmpty()) {
                added_minutes.setError(getResources().getString(R.string.requierd));
            } else {
                added_minutes.setError(null);
                // The amount must be parseable as a float; other text is marked as an error.
                // The check passes when the amount equals the remaining minutes exactly.
                float amount;
                try {
                    amount = Float.parseFloat(added_minutes.getText().toString().trim());
                } catch (NumberFormatException e) {
                    added_minutes.setError(getResources().getString(R.string.requierd));
                    return;
                }
                if (currentPackages.getRemmainningMinutes() < amount) {
                    added_minutes.setError(getResources().getString(R.string.balance_exceeded));
                } else {
                    added_minutes.setError(null);
                    AddBalance();
                }
            }
        });
        addall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking the box fills the hidden amount field with all remaining minutes, so the
            // add checks pass. Without a package the box unchecks itself, which runs the else
            // branch and clears the field.
            if (isChecked) {
                if (currentPackages != null) {
                    added_minutes.setVisibility(View.GONE);
                    added_minutes_text.setVisibility(View.GONE);
                    added_minutes.setText(currentPackages.getRemmainningMinutes() + "");
                } else {
                    addall.setChecked(false);
                }
            } else {
                added_minutes.setVisibility(View.VISIBLE);
                added_minutes_text.setVisibility(View.VISIBLE);
                // Unchecking brings the field back empty, so the user must type an amount again.
                added_minutes.setText("");
            }
        });

        packagesdropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 is the "select package" placeholder, so the default selection leaves
                // currentPackages null and the add handler asks for a package.
                avalable.setText(currentPackagesList.get(i).getRemmainningMinutesformate());
                currentPackages = i == 0 ? null : currentPackagesList.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The progress stays up until the package list has loaded or failed.
        alertDialog = Perference.ShowProgress(this);
        alertDialog.show();
        getCurrentPackage();

    }

    /**
     * Loads the packages once, from onCreate. Entries are appended to currentPackagesList, so the
     * placeholder sits at index 0 because the list starts empty.
     */
    private void getCurrentPackage() {
        new ApiManager().getPackagesCalls(true).getCurrentPackages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(responseResponse -> {
            return responseResponse;
        }).subscribe(new DisposableSingleObserver<CurrentPakageResponseModel>() {
            @Override
            public void onSuccess(@NonNull CurrentPakageResponseModel responseResponse) {
                if (responseResponse != null) {
                    // A non-200 status or missing items leaves the spinner empty with no message;
                    // only a null response shows the server error.
                    if (responseResponse.getStatusCode() == 200 && responseResponse.getItems() != null) {
                        // Placeholder entry shown first in the spinner
                        CurrentPackage currentPackages = new CurrentPackage();
                        currentPackages.setId("0");
                        currentPackages.setPackageName(AddBalanceToDependentActivity.this.getString(R.string.select_package));
                        currentPackagesList.add(currentPackages);
                        for (CurrentPackage currentPackages1 : responseResponse.getItems()) {
                            // Packages of type Free are left out, so only paid packages can be
                            // picked.
                            if (!currentPackages1.getType().equals("Free")) {
                                currentPackagesList.add(currentPackages1);
                            }
                        }

                        if (!currentPackagesList.isEmpty()) {
                            MyPackagesSpinnerAdapter myPackagesSpinnerAdapter = new MyPackagesSpinnerAdapter(AddBalanceToDependentActivity.this, R.layout.daystext, currentPackagesList) {
                                @Override
                                public boolean isEnabled(int position) {
                                    // Disables the placeholder row in the dropdown, so it cannot
                                    // be picked again once a package is chosen.
                                    return position != 0;
                                }
                            };
                            packagesdropdown.setAdapter(myPackagesSpinnerAdapter);
                        }
                    }
                } else {
                    Toast.makeText(AddBalanceToDependentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
                alertDialog.dismiss();

            }

            @Override
            public void onError(@NonNull Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(AddBalanceToDependentActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Builds the request body. The balance goes as the trimmed text rather than the parsed float,
     * so "30.0" reaches the server exactly as typed, and isAllSelected falls back to false when
     * the extra is absent.
     */
    private void AddBalance() {
        HashMap map = new HashMap();
        map.put("ids", ids);
        map.put("isAllSelected", getIntent().getBooleanExtra("isAllSelected", false));
        map.put("balance", added_minutes.getText().toString().trim());
        map.put("packageId", currentPackages.getId());
        Log.e("AddBalanceMap", map.toString());
        alertDialog.show();
        new ApiManager().getDependentCalls(true).addBalance(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(responseResponse -> {
            return responseResponse;
        }).subscribe(new DisposableSingleObserver<BaseResponse>() {
            @Override
            public void onSuccess(@NonNull BaseResponse responseResponse) {
                if (responseResponse != null) {
                    Log.e("code1", "" + responseResponse.getStatusCode());
                    // On 200 it logs the AddBalanceToDependent event, shows the message and starts
                    // Main2Activity with NEW_TASK and CLEAR_TASK, so the back stack including this
                    // screen is dropped. Any other status only dismisses the progress, with no
                    // message.
                    if (responseResponse.getStatusCode() == 200) {
                        Logger.logEvent(AddBalanceToDependentActivity.this, "AddBalanceToDependent");
                        Toast.makeText(AddBalanceToDependentActivity.this, responseResponse.getMessage(), Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(AddBalanceToDependentActivity.this, Main2Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(AddBalanceToDependentActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
                alertDialog.dismiss();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                // As with loading, only connection failures and unknown hosts are shown to the
                // user; other errors are only logged.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(AddBalanceToDependentActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


}
