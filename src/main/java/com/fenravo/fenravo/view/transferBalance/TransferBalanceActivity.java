/*
 * Screen for moving balance, built on the shared MVVM base activity with TransferBalanceViewModel.
 * It sets up a toolbar with an up button, reads an optional package id from the launching intent,
 * and logs a balance-transfer event to both the app logger and CleverTap. The view-model listener
 * and onCreate hooks are empty.
 */
package com.fenravo.fenravo.view.transferBalance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.TransferBalanceViewModel;

public class TransferBalanceActivity extends BaseMVVMActivity<TransferBalanceViewModel> {

    /**
     * The intent carries no extras, so a screen opened this way ends up with a null packageId.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TransferBalanceActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected Class<TransferBalanceViewModel> getViewModelClass() {
        return TransferBalanceViewModel.class;
    }

    /**
     * Overwritten in initViews; it stays an empty string only until then.
     */
    String packageId = "";

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_transfer_balance;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        setSupportActionBar(toolbar);
        // The action bar is non-null here because setSupportActionBar ran on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        packageId = getIntent().getStringExtra("PACKAGE_ID");

    }

    @Override
    protected void initViewModelListeners() {

    }

    @Override
    protected void setViewsData() {
        // Sends the same event name to both analytics sinks, so their counts can be compared.
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.balanceTransfer.toString());
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.balanceTransfer.toString());

    }
}
