package com.fenravo.common.base;

import android.os.Bundle;
import android.widget.Toast;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.fenravo.common.utils.KeyBoard;
import com.fenravo.common.view.MainView;

/**
 * Base of the app's screens: the shared loading dialog, toasts and the keyboard.
 */
public abstract class BaseActivity extends LocalizationActivity implements MainView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActivityResults();
    }

    /** Hook for registerForActivityResult, which must run before the screen starts. */
    protected void registerActivityResults() {
    }

    public void showAlertDialog() {
        ProgressDialog.getInstance().show(this);
    }

    public void hideAlertDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void closeKeyboard() {
        KeyBoard.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        hideAlertDialog();
        super.onDestroy();
    }
}
