/*
 * Confirmation screen shown after a successful reset. On API 23 and above it switches to a white
 * status bar with dark icons, and its single button opens LoginActivity.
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
import com.fenravo.fenravo.viewModel.AutViewModel;

public class ResetPasswordDone extends BaseMVVMActivity<AutViewModel> {
    ButtonCalibriBold btnHome;

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

        // The light-status-bar flag exists only from API 23, so the white background is set only
        // where dark icons can be drawn over it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected Class<AutViewModel> getViewModelClass() {
        return AutViewModel.class;
    }

    @Override
    protected void initViews() {
        btnHome = findViewById(R.id.btnHome);
        btnHome.setOnClickListener(view -> {
            // Starts LoginActivity without finishing this screen or adding flags, so this screen
            // stays on the back stack.
            startActivity(new Intent(ResetPasswordDone.this, LoginActivity.class));
        });
    }

    /* MVVM */
    @Override
    protected void setViewsData() {

    }
    @Override
    protected void initViewModelListeners() {

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.reset_password_done;
    }
}
