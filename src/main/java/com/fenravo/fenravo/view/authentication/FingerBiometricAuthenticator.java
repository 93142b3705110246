/*
 * Offers fingerprint log-in to the authentication screens through androidx.biometric, while
 * subclasses supply the host activity, the context and what happens next. initFingerAuth builds
 * the prompt and its callback once, and it must run before either of the other calls. The approval
 * dialog stores the pending account, and the prompt's callback saves it on success. Every path out
 * of the dialog and the prompt ends in moveToNext.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fenravo.fenravo.Model.SavedFingerAccount;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.SavedFingerAccountsPreferences;

/**
 * Fingerprint log in for the authentication screens (androidx.biometric). After a sign-up it offers
 * to keep the new account for fingerprint log in: the account is saved once the fingerprint
 * matches, and the screen moves on whatever the answer.
 */
abstract class FingerBiometricAuthenticator {

    /**
     * Null until initFingerAuth runs, so calling showDialogForApproveRegisterAccount first would
     * fail when Yes is chosen.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Holds the account between the Yes choice and the prompt's result, and is reset on both
     * success and error so a later success cannot save an old account.
     */
    private SavedFingerAccount accountToSave;

    /** Fills a log in form with a saved account once its fingerprint matched. */
    abstract void setAccountData(String userName, String userPassword);

    /**
     * Called once for each offer, whatever the outcome: No, a matching fingerprint, or any prompt
     * error.
     */
    abstract void moveToNext();

    abstract Context getContext();

    abstract FragmentActivity getHostActivity();

    /** Prepares the fingerprint prompt; call it while the host screen is being created. */
    void initFingerAuth() {
        // The main-thread executor runs the callbacks on the UI thread, so moveToNext can touch
        // views directly.
        biometricPrompt = new BiometricPrompt(getHostActivity(), ContextCompat.getMainExecutor(getContext()),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        // On success the pending account is saved before moving on. When nothing
                        // is pending, it only moves on.
                        if (accountToSave != null) {
                            SavedFingerAccountsPreferences.saveAccount(accountToSave);
                            accountToSave = null;
                        }
                        moveToNext();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // The prompt's cancel button also arrives here as an error, so cancelling
                        // moves on without saving. A finger that does not match is not handled
                        // here, and the prompt stays open.
                        accountToSave = null;
                        moveToNext();
                    }
                });
        // The negative button text is required when only strong biometrics are allowed, because
        // the builder rejects that combination without it.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getContext().getString(R.string.fingerprint_login))
                .setNegativeButtonText(getContext().getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();
    }

    /** True when the device has a fingerprint reader with a fingerprint enrolled. */
    boolean canAuthenticate() {
        // Any result other than success, such as no hardware or nothing enrolled, gives false.
        return BiometricManager.from(getContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /** Asks whether to keep the account for fingerprint log in; the fingerprint confirms a yes. */
    void showDialogForApproveRegisterAccount(String userName, String password) {
        // The dialog cannot be dismissed, so the user must answer Yes or No and every answer leads
        // on to moveToNext.
        new AlertDialog.Builder(getHostActivity())
                .setMessage(R.string.use_fingerprint_next_time)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // The user name and password are kept in memory until the prompt's callback
                    // stores or drops them.
                    accountToSave = new SavedFingerAccount(userName, password);
                    biometricPrompt.authenticate(promptInfo);
                })
                .setNegativeButton(R.string.no, (dialog, which) -> moveToNext())
                .show();
    }
}
