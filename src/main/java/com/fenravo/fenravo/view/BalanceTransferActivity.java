/*
 * Runs a screen where the current user moves minutes from one of their non-Free packages to one or
 * more other students. On start it loads the user's packages into a spinner, adds every package's
 * remaining minutes into all_packages_balance, and wires autocomplete lookups for the username and
 * email fields. The user picks a package, chooses either a number of minutes or the whole package
 * balance, and adds recipients by username, email or phone; each search appends either a
 * registered student or, when the server answers 201, a placeholder user without an id to
 * transfereeList. Completing the transfer needs a selected package and at least one recipient,
 * asks for confirmation, then posts the ids, emails and phones with the package id and amount, and
 * on success restarts Main2Activity in a fresh task.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.Utils;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.AutoCompleteTextViewUniqueLight;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.RadioButtonLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.MyPackagesSpinnerAdapter;
import com.fenravo.fenravo.Adapters.TransfereeListAdapter;
import com.fenravo.fenravo.Main2Activity;
import com.fenravo.fenravo.Model.CurrentPackages;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.StudentsResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;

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

/**
 * State is kept in fields of the activity: the recipient list and selected package are filled by
 * network callbacks and click handlers and read when the transfer is sent, and each request
 * callback is moved to the main thread with observeOn before it touches them.
 */
public class BalanceTransferActivity extends BaseActivity {

    private Toolbar toolbar;
    private NestedScrollView nestedScrollView;
    private RadioButtonLight rdbtnNumberMinutes, rdbtnAllRemainingBalance, rdbtnUsername, rdbtnEmail, rdbtnMobilenumber;
    private AutoCompleteTextViewUniqueLight etUsername, etEmail;
    private CountryCodePicker countryCodePicker;
    private EditTextUniqueLight etMobilenumber, etMinutes;
    private RelativeLayout rlUsername, rlEmail, rlMobilenumber;
    private ImageView ivSearchUsername, ivSearchEmail, ivSearchMobilenumber;
    private TextViewUniqueLight tvAvailableMinutes, tvNoPackagesFound;
    TextViewCalibriBold tvBalanceAfterTransfer;
    private ButtonCalibriBold btnCompleteTransfer;
    private RecyclerView rvTransfereeList;
    private TransfereeListAdapter transfereeListAdapter;
    /**
     * Recipients of the transfer; this same list is handed to transfereeListAdapter, and each add
     * is followed by notifyDataSetChanged so the RecyclerView shows it.
     */
    private ArrayList<User> transfereeList = new ArrayList<>();
    /**
     * Spinner data: index 0 is the prompt entry added in getCurrentPackages and real packages
     * start at index 1, so spinner positions index this list directly.
     */
    private ArrayList<CurrentPackages> currentPackagesList = new ArrayList<>();
    /**
     * Stays null until the user picks a spinner position above 0; the complete-transfer handler
     * refuses to go on while it is null, so transferBalance never runs with it unset.
     */
    private CurrentPackages currentPackageModel = null;
    /**
     * Progress dialog shown at the start of the package, search and transfer requests and
     * dismissed in both their success and error callbacks; autocomplete lookups do not use it.
     */
    private AlertDialog alertDialog;
    private AppCompatSpinner spPackages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balance_transfer);
        super.onCreate(savedInstanceState);
        alertDialog = Perference.ShowProgress(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        spPackages = (AppCompatSpinner) findViewById(R.id.sp_packages);
        nestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        rdbtnNumberMinutes = (RadioButtonLight) findViewById(R.id.rdbtn_number_minutes);
        rdbtnAllRemainingBalance = (RadioButtonLight) findViewById(R.id.rdbtn_all_remaining_balance);
        rdbtnUsername = (RadioButtonLight) findViewById(R.id.rdbtn_username);
        rdbtnEmail = (RadioButtonLight) findViewById(R.id.rdbtn_email);
        rdbtnMobilenumber = (RadioButtonLight) findViewById(R.id.rdbtn_mobile_number);
        etUsername = (AutoCompleteTextViewUniqueLight) findViewById(R.id.et_username);
        countryCodePicker = (CountryCodePicker) findViewById(R.id.countryCodePicker);
        etEmail = findViewById(R.id.et_email);
        etMobilenumber = (EditTextUniqueLight) findViewById(R.id.et_mobile_number);
        etMinutes = (EditTextUniqueLight) findViewById(R.id.et_minutes);
        rlUsername = (RelativeLayout) findViewById(R.id.rl_username);
        rlEmail = (RelativeLayout) findViewById(R.id.rl_email);
        rlMobilenumber = (RelativeLayout) findViewById(R.id.rl_mobile_number);
        ivSearchUsername = (ImageView) findViewById(R.id.iv_search_username);
        ivSearchEmail = (ImageView) findViewById(R.id.iv_search_email);
        ivSearchMobilenumber = (ImageView) findViewById(R.id.iv_search_mobile_number);
        tvAvailableMinutes = (TextViewUniqueLight) findViewById(R.id.tv_available_minutes);
        tvNoPackagesFound = (TextViewUniqueLight) findViewById(R.id.tv_no_packages_found);
        tvBalanceAfterTransfer = findViewById(R.id.tv_balance_after_transfer);
        btnCompleteTransfer = (ButtonCalibriBold) findViewById(R.id.btn_complete_transfer);
        rvTransfereeList = (RecyclerView) findViewById(R.id.rv_transferee_list);
        // Binds the number field to the picker, so getFullNumberWithPlus later returns the
        // selected country code joined with the typed digits, as the phone search uses.
        countryCodePicker.registerCarrierNumberEditText(etMobilenumber);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.balance_transfer);

        // The package request is asynchronous; the spinner and scroll view are only filled in its
        // success callback, so nothing below can rely on currentPackagesList yet.
        getCurrentPackages();

        setupTransfereeListRV();

        // Each call subscribes a separate debounced text stream, so the username and email fields
        // fetch their own suggestions independently.
        searchWithAutoComplete(etUsername, "username");
        searchWithAutoComplete(etEmail, "email");

        spPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the prompt entry; the spinner also reports it when the adapter is
                // first set, and ignoring it leaves the radio buttons and balance labels as they
                // were until a real package is chosen.
                if (position > 0) {
                    tvAvailableMinutes.setVisibility(View.VISIBLE);
                    tvBalanceAfterTransfer.setVisibility(View.VISIBLE);
                    rdbtnAllRemainingBalance.setEnabled(true);
                    rdbtnNumberMinutes.setEnabled(true);
                    // Available minutes shows the chosen package's own remaining time, while the
                    // after-transfer label below is based on the total across all packages.
                    tvAvailableMinutes.setText(getResources().getString(R.string.available_minutes_is) + " " + currentPackagesList.get(position).getRemmainningMinutesformate());
                    // Stored before getRestBalance runs, because in all-remaining mode
                    // getTransferBalance reads this package's remaining minutes.
                    currentPackageModel = currentPackagesList.get(position);
                    tvBalanceAfterTransfer.setText(getResources().getString(R.string.balance_after_transfer_will_be) + " " + Utils.parseMinutesToMMss(getRestBalance()) + " " + getResources().getString(R.string.minutes));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Number-of-minutes mode: the two amount radio buttons are kept exclusive by hand here,
        // and the minutes field becomes editable.
        rdbtnNumberMinutes.setOnClickListener(v -> {
            rdbtnAllRemainingBalance.setChecked(false);
            etMinutes.setEnabled(true);
            tvBalanceAfterTransfer.setText(getResources().getString(R.string.balance_after_transfer_will_be) + " " + Utils.parseMinutesToMMss(getRestBalance()) + " " + getResources().getString(R.string.minutes));

            // Recomputes the after-transfer label after every edit of the minutes field;
            // getRestBalance may itself rewrite the field to "0", which fires this watcher again
            // with an amount that fits.
            etMinutes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    tvBalanceAfterTransfer.setText(getResources().getString(R.string.balance_after_transfer_will_be) + " " + Utils.parseMinutesToMMss(getRestBalance()) + " " + getResources().getString(R.string.minutes));
                }
            });

        });
        // All-remaining mode: the minutes field is cleared and locked, and getTransferBalance then
        // takes the whole remaining minutes of currentPackageModel.
        rdbtnAllRemainingBalance.setOnClickListener(v -> {
            rdbtnNumberMinutes.setChecked(false);
            etMinutes.setText("");
            etMinutes.setEnabled(false);
            tvBalanceAfterTransfer.setText(getResources().getString(R.string.balance_after_transfer_will_be) + " " + Utils.parseMinutesToMMss(getRestBalance()) + " " + getResources().getString(R.string.minutes));
        });
        // The three recipient modes are exclusive by hand as well: each click unchecks the other
        // two radio buttons and shows only its own input row.
        rdbtnUsername.setOnClickListener(v -> {
            rdbtnEmail.setChecked(false);
            rdbtnMobilenumber.setChecked(false);
            rlUsername.setVisibility(View.VISIBLE);
            rlEmail.setVisibility(View.GONE);
            rlMobilenumber.setVisibility(View.GONE);
        });
        rdbtnEmail.setOnClickListener(v -> {
            rdbtnUsername.setChecked(false);
            rdbtnMobilenumber.setChecked(false);
            rlEmail.setVisibility(View.VISIBLE);
            rlUsername.setVisibility(View.GONE);
            rlMobilenumber.setVisibility(View.GONE);
        });
        rdbtnMobilenumber.setOnClickListener(v -> {
            rdbtnUsername.setChecked(false);
            rdbtnEmail.setChecked(false);
            rlMobilenumber.setVisibility(View.VISIBLE);
            rlUsername.setVisibility(View.GONE);
            rlEmail.setVisibility(View.GONE);
        });
        // Rejects an empty name and the current user's own username, as returned by
        // Perference.GetUser, before asking the server; the email and phone handlers below follow
        // the same checks.
        ivSearchUsername.setOnClickListener(v -> {
            if (etUsername.getText().toString().equals(""))
                Toast.makeText(this, getResources().getString(R.string.user_name_required), Toast.LENGTH_LONG).show();
            else if (etUsername.getText().toString().equals(Perference.GetUser(this).getUserName()))
                Toast.makeText(this, getResources().getString(R.string.cannot_transfer_balance_to_yourself), Toast.LENGTH_LONG).show();
            else
                fetchTransferStudent("username", etUsername.getText().toString());
        });
        ivSearchEmail.setOnClickListener(v -> {
            if (etEmail.getText().toString().isEmpty())
                Toast.makeText(this, getResources().getString(R.string.email_required), Toast.LENGTH_LONG).show();
            else if (etEmail.getText().toString().equals(Perference.GetUser(this).getEmail()))
                Toast.makeText(this, getResources().getString(R.string.cannot_transfer_balance_to_yourself), Toast.LENGTH_LONG).show();
            else
                fetchTransferStudent("email", etEmail.getText().toString());
        });
        // The self-check compares the full number with plus sign, and that same full number is
        // what gets sent, not the raw digits in the field.
        ivSearchMobilenumber.setOnClickListener(v -> {
            if (etMobilenumber.getText().toString().isEmpty())
                Toast.makeText(this, getResources().getString(R.string.mobile_number_required), Toast.LENGTH_LONG).show();
            else if (countryCodePicker.getFullNumberWithPlus().equals(Perference.GetUser(this).getPhone()))
                Toast.makeText(this, getResources().getString(R.string.cannot_transfer_balance_to_yourself), Toast.LENGTH_LONG).show();
            else
                fetchTransferStudent("phone",  countryCodePicker.getFullNumberWithPlus());
        });
        // Checks run in order: a package must be selected, then at least one recipient must be
        // listed, and only then is the confirmation dialog shown.
        btnCompleteTransfer.setOnClickListener(v -> {

            if (currentPackageModel != null) {
                if (!transfereeList.isEmpty()) {
                    int confirmMsg = R.string.confirm_transfer;

                    // A recipient with a null id came from a 201 search answer, where no
                    // registered student matched; one such entry is enough to switch to the
                    // unregistered-user warning text.
                    for (User user : transfereeList) {
                        if (user.getId() == null) {
                            confirmMsg = R.string.confirm_transfer_unregsiter_user;
                            break;
                        }
                    }
                    confirmTransfer(confirmMsg);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.choose_transferee_first), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.select_package), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Vertical list with nested scrolling turned off on the RecyclerView; the adapter is built
     * over transfereeList itself.
     */
    private void setupTransfereeListRV() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTransfereeList.setLayoutManager(layoutManager);
        transfereeListAdapter = new TransfereeListAdapter(this, transfereeList);
        rvTransfereeList.setNestedScrollingEnabled(false);
        rvTransfereeList.setAdapter(transfereeListAdapter);

    }

    /**
     * Sum of remaining minutes over every package returned, Free ones included, even though Free
     * packages never appear in the spinner; getRestBalance subtracts the transfer amount from this
     * total, not from the selected package alone.
     */
    private float all_packages_balance = 0;

    /**
     * Loads the packages, builds the spinner list with the prompt entry first, and shows either
     * the form or the no-packages label; a body with a non-200 status or null items shows neither.
     */
    private void getCurrentPackages() {
        alertDialog.show();
        new ApiManager().getUserCalls(true).getCurrentPackages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<CurrentPakageResponseModel>>() {

                    @Override
                    public void onSuccess(Response<CurrentPakageResponseModel> response) {
                        alertDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Log.e("code1", response.code() + "");
                            if (response.body().getStatusCode() == 200) {
                                if (response.body().getItems() != null) {
                                    // placeholder entry shown as the spinner prompt
                                    CurrentPackages currentPackage = new CurrentPackages();
                                    currentPackage.setId("0");
                                    currentPackage.setPackageName(getString(R.string.select_package));
                                    currentPackagesList.add(currentPackage);
                                    for (CurrentPackages item : response.body().getItems()) {

                                        // Example: a Free package with 30 and a paid one with 90
                                        // remaining minutes give all_packages_balance 120, while
                                        // the spinner list becomes [prompt, paid package].
                                        all_packages_balance += item.getRemmainningMinutes();
                                        if (!item.getType().equals("Free")) {
                                            currentPackagesList.add(item);
                                        }
                                    }

                                    Log.e("ALL_PACKAGES_BALANCE", String.valueOf(all_packages_balance));
                                    Log.e("getCurrentPackageSize", "Size:" + currentPackagesList.size());

                                    // Size 2 or more means at least one non-Free package besides
                                    // the prompt; with only Free packages or none, the list holds
                                    // just the prompt and the no-packages label is shown instead.
                                    if (currentPackagesList.size() >= 2) {

                                        nestedScrollView.setVisibility(View.VISIBLE);

                                        MyPackagesSpinnerAdapter adapter = new MyPackagesSpinnerAdapter(BalanceTransferActivity.this, R.layout.daystext, currentPackagesList) {
                                            @Override
                                            public boolean isEnabled(int position) {
                                                // Disables the prompt row in the dropdown so it
                                                // cannot be picked once a real package is chosen.
                                                return position != 0;
                                            }
                                        };

                                        spPackages.setAdapter(adapter);
                                    } else {
                                        tvNoPackagesFound.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            // HTTP failure or an empty body ends in a generic server error toast.
                            Log.e("code2", response.code() + "");
                            Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection, unknown-host and timeout errors produce a toast; any
                        // other exception is only logged, and the same split is used by the
                        // requests below.
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * Looks one recipient up by the given key ("username", "email" or "phone") and, depending on
     * the status code, appends either the returned student or a placeholder user to
     * transfereeList.
     */
    private void fetchTransferStudent(String searchType, String searchValue) {
        alertDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put(searchType, searchValue);
        // The current recipient count goes along with each lookup as transferedStudentListLength.
        params.put("transferedStudentListLength", String.valueOf(transfereeList.size()));
        new ApiManager().getUserCalls(true).fetchTransferStudent(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {

                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        alertDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // Status 200 with a student means a registered match; status 200
                            // without one just shows the server message.
                            if (response.body().getStatusCode() == 200) {
                                Log.e("response", response.body().getMessage());
                                if (response.body().getStudent() != null) {
                                    User student = response.body().getStudent();

                                    // The search type is kept on the user so transferBalance can
                                    // later route a null-id entry to the emails or phones list.
                                    student.setSearch_type(searchType);

                                    // An empty full name falls back to the username so the entry
                                    // still carries a name.
                                    if (student.getFullName().isEmpty()) {
                                        student.setFullName(student.getUserName());
                                    }
                                    boolean studentExists = false;
                                    for (User tranfree : transfereeList
                                            ) {

                                        // Duplicates are detected by id; the loop keeps scanning
                                        // after a match, but the flag only ever goes from false to
                                        // true.
                                        if (student.getId().equals(tranfree.getId())) {
                                            studentExists = true;
                                        }

                                    }
                                    if (studentExists) {
                                        Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.student_already_on_list), Toast.LENGTH_LONG).show();
                                    } else {
                                        transfereeList.add(student);
                                        transfereeListAdapter.notifyDataSetChanged();

                                    }
                                } else {
                                    Toast.makeText(BalanceTransferActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }

                            } else if (response.body().getStatusCode() == 201) {
                                // Status 201 builds a local user without an id for a recipient the
                                // server did not match, holding the searched value as its name
                                // and, for email or phone searches, also in the matching field.
                                boolean studentExists = false;
                                User user = new User();
                                user.setFullName(searchValue);
                                user.setAvatarurl("");
                                user.setSearch_type(searchType);
                                if (searchType.equals("email")) {
                                    user.setEmail(searchValue);
                                } else if (searchType.equals("phone")) {
                                    user.setPhone(searchValue);
                                }

                                for (User tranfree : transfereeList
                                        ) {

                                    // Placeholder entries have no id, so duplicates are judged by
                                    // name, which is the searched text; searching the same text
                                    // twice is rejected, a different spelling is not.
                                    if (user.getFullName().equals(tranfree.getFullName())) {
                                        studentExists = true;
                                    }

                                }
                                if (studentExists) {
                                    Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.student_already_on_list), Toast.LENGTH_LONG).show();
                                } else {
                                    transfereeList.add(user);
                                    transfereeListAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // Any other status shows the server's message and adds nothing.
                                Toast.makeText(BalanceTransferActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });


    }

    /**
     * Builds the transfer request from transfereeList: users with an id go to ids, null-id users
     * found by email or phone go to emails or phones. It reads currentPackageModel, which the
     * complete-transfer handler has already checked is set.
     */
    private void transferBalance() {
        alertDialog.show();

        ArrayList<String> userIds = new ArrayList<>();
        ArrayList<String> userEmails = new ArrayList<>();

        ArrayList<String> userPhones = new ArrayList<>();

        for (User user : transfereeList) {

            if (user.getId() == null) {
                if (user.getSearch_type().equals("email")) {
                userEmails.add(user.getEmail());
                } else if (user.getSearch_type().equals("phone")) {
                    userPhones.add(user.getPhone());
                }
            } else {
                userIds.add(user.getId());
            }
        }
        Map<String, Object> transferBalanceMap = new HashMap<>();

        transferBalanceMap.put("ids", userIds);
        transferBalanceMap.put("emails", userEmails);
        transferBalanceMap.put("phones", userPhones);

        transferBalanceMap.put("packageId", currentPackageModel.getId());
        // The amount is read at send time, so it reflects the radio choice and minutes field as
        // they are when the user confirms: "15" typed in number mode sends 15.0, all-remaining
        // mode sends the package's remaining minutes.
        transferBalanceMap.put("balance", getTransferBalance());

        Log.e("transferBalance_raw", new Gson().toJson(transferBalanceMap));

        new ApiManager().getUserCalls(true).transferBalance(transferBalanceMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {

                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        alertDialog.dismiss();
                        Log.e("transferBalance_resp", new Gson().toJson(response.body()));
                        if (response.isSuccessful() && response.body() != null) {
                            // The server message is shown for every successful HTTP reply,
                            // whatever its status code.
                            Toast.makeText(BalanceTransferActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            if (response.body().getStatusCode() == 200) {
                                // On status 200 the flags clear the existing task and start
                                // Main2Activity as its new root, then this screen finishes, so
                                // Back cannot return to it.
                                BalanceTransferActivity.this.startActivity(new Intent(BalanceTransferActivity.this, Main2Activity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            }

                        } else {
                            Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });


    }

    /**
     * Returns all_packages_balance minus the current transfer amount. When that goes negative it
     * warns, resets the minutes field to "0" and recomputes: a total of 120 with 150 typed gives
     * -30, the field becomes "0" and 120 is returned. In all-remaining mode the reset does not
     * change the amount, since getTransferBalance then ignores the field.
     */
    final float getRestBalance() {
        float rest =  all_packages_balance - getTransferBalance();
        if (rest < 0){
            Toast.makeText(this, getResources().getString(R.string.minutes_more_than_remaining), Toast.LENGTH_LONG).show();
            // Setting the text fires the minutes watcher if one was added, which calls back into
            // this method; in number mode the amount is then 0, so the nested call does not reset
            // again.
            etMinutes.setText("0");
            rest = all_packages_balance - getTransferBalance();
        }
        return  rest;
    }

    /**
     * All-remaining mode returns the selected package's remaining minutes; otherwise, in number
     * mode or with no mode chosen, an empty minutes field counts as 0 and any other text is parsed
     * with Float.valueOf, so it must hold a number.
     */
    private float getTransferBalance() {
        if (rdbtnAllRemainingBalance.isChecked()) {
            return currentPackageModel.getRemmainningMinutes();
        } else {
            if (etMinutes.getText().toString().equals(""))
                return 0;
            else
                return Float.valueOf(etMinutes.getText().toString());
        }
    }

    /**
     * Shows a yes/no warning titled with the given message; No dismisses it, Yes starts
     * transferBalance.
     */
    private void confirmTransfer(int confirmMsg) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(confirmMsg));
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.yes));
        sweetAlertDialog.setCancelText(getResources().getString(R.string.no));
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> sweetAlertDialog.dismissWithAnimation());
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
            transferBalance();
        });
        sweetAlertDialog.show();

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BalanceTransferActivity.class));
    }

    /**
     * Turns text changes in an autocomplete field into server lookups keyed by searchBy, emitting
     * only after typing pauses for 300 ms.
     */
    private void searchWithAutoComplete(AutoCompleteTextViewUniqueLight viewText, String searchBy) {
        Log.e("AUTO_COMPLETE", "1 " + searchBy);
        // RxBinding emits the field's current text right away on subscription; skip(1) drops that
        // first debounced value so an untouched field triggers no lookup.
        RxTextView.textChanges(viewText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(charSequence -> charSequence.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String searchText) {
                        // Empty text, for instance after clearing the field, sends no request and
                        // leaves the previous suggestions in place.
                        if (!(searchText.length() == 0)) {
                            Log.e("AUTO_COMPLETE", "2 " + searchBy);
                            getStudentsResult(searchText, searchBy);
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
     * Fetches students matching the partial text and turns them into suggestion strings for the
     * field named by searchBy; it does not show the progress dialog, so typing is not blocked.
     */
    private void getStudentsResult(String search_text, String searchBy) {
        Map<String, String> params = new HashMap<>();
        params.put(searchBy, search_text);
        Log.e("AUTO_COMPLETE", "3 " + search_text + " " + searchBy);
        new ApiManager().getUserCalls(true).getStudents(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<StudentsResponse>>() {

                    @Override
                    public void onSuccess(Response<StudentsResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Log.e("students_response", new Gson().toJson(response.body()));
                            if (response.body().getStatusCode() == 200) {
                                ArrayList<String> autosCompleteList = new ArrayList<>();

                                // Only usernames or only emails are collected, matching the field
                                // being typed in.
                                for (User student : response.body().getStudents()) {

                                    if (searchBy.equals("username")) {
                                        autosCompleteList.add(student.getUserName());
                                    } else if (searchBy.equals("email")) {
                                        autosCompleteList.add(student.getEmail());
                                    }
                                }
                                if (searchBy.equals("username")) {
                                    setupAutoComplete(autosCompleteList, etUsername);
                                } else if (searchBy.equals("email")) {
                                    setupAutoComplete(autosCompleteList, etEmail);
                                }

                                Log.e("AUTO_COMPLETE", "4 " + search_text + " " + searchBy);
                            }


                        } else {
                            // HTTP failure or an empty body shows no_results_found; a reply whose
                            // body status is not 200 changes nothing.
                            Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.no_results_found), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(BalanceTransferActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * A fresh ArrayAdapter replaces the field's suggestions on every response.
     */
    private void setupAutoComplete(ArrayList<String> autosCompleteList, AutoCompleteTextViewUniqueLight autoCompleteTextView) {
        Log.e("AUTO_COMPLETE", "5 " + autosCompleteList.size());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.daystext, autosCompleteList);
        // Threshold 1 lets the dropdown open after a single typed character.
        autoCompleteTextView.setThreshold(1);
        autoCompleteTextView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
