/*
 * Lists the accounts kept by AccountPreference and lets the user switch to one, remove one with a
 * swipe, or open the register or login screen. initViews fills the adapter from the saved accounts
 * and attaches the swipe handler. Tapping an account asks for confirmation, stores that user in
 * the view model and starts a switch request. The observer set up in initViewModelListeners
 * handles the result: on status 200 it registers the stored user, closes the socket and restarts
 * Main2Activity in a new task. Deleting only changes the locally saved accounts and reloads the
 * list.
 */
package com.fenravo.fenravo.view.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.SwipeToDeleteCallback;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Adapters.StoredAccountsAdapter;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.authentication.LoginActivity;
import com.fenravo.fenravo.view.authentication.Register1Activity;
import com.fenravo.fenravo.viewModel.AccountsViewModel;

/**
 * Serves as the adapter's selection callback and as the click listener for the create and login
 * text views.
 */
public class AccountsActivity extends BaseMVVMActivity<AccountsViewModel> implements StoredAccountsAdapter.AccountSelectionListener, View.OnClickListener {

    RecyclerView accountsRV;
    StoredAccountsAdapter storedAccountsAdapter;
    TextViewCalibriBold tvCreateAccount, tvLoginToAccount;


    /**
     * No intent flags are added, so the screen opens on the caller's task.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AccountsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }


    @Override
    protected Class<AccountsViewModel> getViewModelClass() {
        return AccountsViewModel.class;
    }

    @Override
    protected void initViewModelListeners() {
        // The observer is bound to this activity's lifecycle, so results are only handled while
        // the activity is alive.
        viewModel.getSwitchAccountResponse().observe(this, listIViewState -> {
            switch (listIViewState.whichState()) {
                case LOADING:
                    // The LOADING state is used both to start and to end the wait, and its
                    // isLoading flag picks which.
                    if (listIViewState.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    // Any SUCCESS whose status code is not 200 is ignored: no navigation and no
                    // message.
                    if (listIViewState.fetchData().getStatusCode() == 200) {
                        // The switched-to user comes from the view model, set before the request,
                        // not from the response body.
                        AccountPreference.registerData(viewModel.getUserToSwitch());
                        Log.d("usersFromSwitchAccount", new Gson().toJson(viewModel.getUserToSwitch()));

                        // The socket is closed before Main2Activity starts again under the newly
                        // registered account.
                        SocketClientListener.closeSocket();
                        Intent intent = new Intent(this, Main2Activity.class);
                        // NEW_TASK together with CLEAR_TASK clears the whole task, so Back cannot
                        // return to screens of the previous account; finish() also closes this
                        // screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case ERROR:
                    // The error supplies a string resource id, which is resolved here into the
                    // toast text.
                    Toast.makeText(this, this.getResources().getString(listIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_accounts;
    }

    @Override
    protected void setViewsData() {
    }

    @Override
    protected void initViews() {
        setupRV();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.accounts_settings));
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar was called on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        tvCreateAccount = findViewById(R.id.create_account_tv);
        tvLoginToAccount = findViewById(R.id.add_account_tv);

        tvCreateAccount.setOnClickListener(this);
        tvLoginToAccount.setOnClickListener(this);

    }

    private void setupRV() {
        accountsRV = findViewById(R.id.accounts_rv);
        storedAccountsAdapter = new StoredAccountsAdapter(this);
        accountsRV.setAdapter(storedAccountsAdapter);
        // The list is filled once when the screen is set up. After that it is refreshed only when
        // a delete is confirmed.
        storedAccountsAdapter.swapData(AccountPreference.getSavedAccounts());
        AccountPreference.getSavedAccounts();
        enableSwipe();
    }

    private void enableSwipe() {
        String lang = Perference.getLang(this);
        // The swipe direction follows the app language: "en" swipes right, and every other value,
        // such as "ar", swipes left.
        int direction = lang.equals("en") ? (ItemTouchHelper.RIGHT) : (ItemTouchHelper.LEFT);

        SwipeToDeleteCallback swipeCallback = new SwipeToDeleteCallback(this, direction, 0) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                final int position = viewHolder.getBindingAdapterPosition();
                // getBindingAdapterPosition returns NO_POSITION (-1) for a detached holder, and
                // row 0 is kept from being deleted, so both cases exit here.
                if (position <= 0) {
                    // Ignore RecyclerView.NO_POSITION and the first item
                    return;
                }

                final User user = storedAccountsAdapter.getData().get(viewHolder.getBindingAdapterPosition());
                // Rebinding the row draws it back in place after the swipe animation, so it stays
                // visible if the user cancels the dialog.
                storedAccountsAdapter.notifyItemChanged(viewHolder.getBindingAdapterPosition());

                String username = user.getFullName();
                // When the full name is null or empty, the email is shown in the prompt instead.
                if (username == null || username.isEmpty())
                    username = user.getEmail();

                SweetAlertDialog pDialog = new SweetAlertDialog(AccountsActivity.this, SweetAlertDialog.NORMAL_TYPE);
                pDialog.setTitleText(getResources().getString(R.string.delete_account_message, username));
                pDialog.setCancelable(true);
                pDialog.setConfirmText(getResources().getString(R.string.yes));
                pDialog.setCancelText(getResources().getString(R.string.no));
                pDialog.setCancelClickListener(sweetAlertDialog -> {
                    pDialog.dismissWithAnimation();
                });
                pDialog.setConfirmClickListener(sweetAlertDialog -> {
                    // The deletion happens only on confirm, and the list is then rebuilt from the
                    // saved accounts rather than by removing one row.
                    AccountPreference.deleteAccount(user);
                    storedAccountsAdapter.swapData(AccountPreference.getSavedAccounts());
                    pDialog.dismissWithAnimation();
                });
                pDialog.show();
                // The custom style is applied after show(), when the dialog's views already exist.
                Utils.changeSweetAlertDialogStyle(pDialog, AccountsActivity.this);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(accountsRV);
    }

    @Override
    public void onAccountSelected(User user) {
        showSwitchAccountDialog(user);
    }

    private void showSwitchAccountDialog(User user) {
        String username = user.getFullName();
        if (username == null || username.isEmpty())
            username = user.getEmail();
        final String finalUsername = username;
        SweetAlertDialog pDialog = new SweetAlertDialog(AccountsActivity.this, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.switch_account_message, finalUsername));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(getResources().getString(R.string.yes));
        pDialog.setCancelText(getResources().getString(R.string.no));
        pDialog.setCancelClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
        });
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
            // This must come before switchAccount, because the SUCCESS branch reads
            // getUserToSwitch to register the account.
            viewModel.setUserToSwitch(user);
            viewModel.switchAccount(user.getId());
            Log.d("userSwitchAccount", String.valueOf(user.getId()));
            Log.d("userSwitchAccount", new Gson().toJson(user));
            // The activity stays open until the switch result arrives, because the observer uses
            // this activity as its lifecycle owner. It finishes in the SUCCESS branch.
        });
        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog, AccountsActivity.this);

    }

    @Override
    public void onClick(View v) {
        // Both text views share this listener, so the clicked view's id decides which screen
        // opens.
        if (v.getId() == tvCreateAccount.getId()) {
            // Both target screens receive the isFromAccounts extra set to true.
            startActivity(new Intent(AccountsActivity.this, Register1Activity.class)
                    .putExtra("isFromAccounts", true));
        } else if (v.getId() == tvLoginToAccount.getId()) {
            startActivity(new Intent(AccountsActivity.this, LoginActivity.class)
                    .putExtra("isFromAccounts", true));
        }
    }
}
