/*
 * Abstract base that adds social sign-in to a subclass's layout: onCreate sets the subclass
 * layout, gets an AutViewModel, lets initViews attach the buttons and then observes the social log
 * in result. A tap hands the provider to SocialSignIn; onSignedIn passes the account fields to
 * signInWithSocial, and onFailed shows the provider's message. The observer has three outcomes:
 * sign the student in and open the main screen, open CompleteDataActivity with
 * autViewModel.socialMap, or show the server's message.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.fenravo.common.LanguageEnumsKt;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.LanguageOptionFragment;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.AutViewModel;
import com.fenravo.fenravo.worker.WorkerHelper;
import com.fenravo.stubs.SocialSignIn;

import kotlin.Unit;

/**
 * Base of the screens that offer sign-in with Facebook, Google or Twitter: the provider hands
 * back the account, and the server signs it in (AutViewModel.signInWithSocial), or asks for the
 * data the provider did not give (CompleteDataActivity). In this build no
 * provider is reachable (see README), so a tap ends with the provider's reason. It also offers the
 * language picker.
 */
public abstract class SocialMedialActivity extends BaseActivity {

    protected AutViewModel autViewModel;

    /**
     * The layout returned here must contain btn_facebook, btn_google and btn_twitter, because
     * initViews looks all three up and sets listeners on them.
     */
    protected abstract int getContentResourceID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResourceID());
        // Scoped to this activity, so the sign-in call and its observer share one instance.
        autViewModel = new ViewModelProvider(this).get(AutViewModel.class);
        initViews();
        observeSocialSignIn();
    }

    /**
     * A subclass that overrides this must call super, or the three social buttons stay unwired.
     */
    protected void initViews() {
        findViewById(R.id.btn_facebook).setOnClickListener(v -> signIn(SocialSignIn.Provider.FACEBOOK));
        findViewById(R.id.btn_google).setOnClickListener(v -> signIn(SocialSignIn.Provider.GOOGLE));
        findViewById(R.id.btn_twitter).setOnClickListener(v -> signIn(SocialSignIn.Provider.TWITTER));
    }

    private void signIn(SocialSignIn.Provider provider) {
        SocialSignIn.signIn(this, provider, new SocialSignIn.Callback() {
            @Override
            public void onSignedIn(SocialSignIn.Account account) {
                // The provider's type and the account's token go with the profile fields, so the
                // server knows which provider vouches for the account.
                autViewModel.signInWithSocial(account.email, account.name, account.id, account.gender,
                        account.avatarUrl, provider.type, account.token,
                        Perference.getLang(SocialMedialActivity.this), SocialMedialActivity.this);
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(SocialMedialActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void observeSocialSignIn() {
        autViewModel.getLoginWithSocialObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    ResponseModel response = state.fetchData();
                    // A student in a 200 reply means the account is already known; a 200 without
                    // one means the profile is incomplete; any other status is shown as text.
                    if (response.getStatusCode() == 200 && response.getStudent() != null) {
                        autViewModel.handleLoggedUser(response);
                        // Every job scheduled through WorkerHelper is cancelled before the new
                        // session's main screen opens.
                        WorkerHelper.cancelAllWorks(getApplicationContext());
                        Intent intent = new Intent(this, Main2Activity.class);
                        // isNew and freeMin come from the same reply and are read by
                        // Main2Activity.
                        intent.putExtra("isNew", response.isNewUser());
                        intent.putExtra("freeMin", response.getFreeMinutes());
                        // CLEAR_TASK with NEW_TASK removes this activity's task as well, so no
                        // finish() call is needed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if (response.getStatusCode() == 200) {
                        // The provider's account has no student yet: CompleteDataActivity asks
                        // for what the provider did not give (e-mail, phone, gender, terms).
                        Intent intent = new Intent(this, CompleteDataActivity.class);
                        // The data extra carries the map the view model kept for this sign-in.
                        intent.putExtra("data", autViewModel.socialMap);
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /** Lets the user pick the app's language, then shows this screen again in it. */
    protected void ChangeLang() {
        LanguageOptionFragment fragment = new LanguageOptionFragment(language -> {
            // Same steps as on the e-mail log in screen: app locale code, stored language code,
            // then recreate.
            setLanguageWithoutNotification(LanguageEnumsKt.getLanguageCodeApp(language));
            Perference.setLang(this, LanguageEnumsKt.getLanguageCode(language));
            recreate();
            return Unit.INSTANCE;
        }, false);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }
}
