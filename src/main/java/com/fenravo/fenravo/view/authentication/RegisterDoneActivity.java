/*
 * Final registration screen whose only action sends the user to the main screen; it uses the
 * authentication view model but observes nothing from it.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.AutViewModel;

public class RegisterDoneActivity extends BaseMVVMActivity<AutViewModel> {

    ButtonCalibriBold btnHome;

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

        // The light status bar flag needs API 23, so older devices keep the default status bar
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void initViewModelListeners() {

    }

    @Override
    protected Class<AutViewModel> getViewModelClass() {
        return AutViewModel.class;
    }

    @Override
    protected void initViews() {
        btnHome = findViewById(R.id.btnHome);
        // Starts the main screen without finishing this one, so pressing back returns here.
        btnHome.setOnClickListener(v -> {
            Intent intent = new Intent(RegisterDoneActivity.this, Main2Activity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void setViewsData() {

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_register_done;
    }
}
