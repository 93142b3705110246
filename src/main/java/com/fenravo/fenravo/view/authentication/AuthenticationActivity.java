/*
 * Hosts the authentication navigation graph under a toolbar with an up button, and offers a
 * language picker. The start destination receives an isFromAccounts argument copied from the
 * launching intent. Picking a language saves it and restarts the app at IntroActivity in a new
 * task.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.fenravo.common.Language;
import com.fenravo.common.LanguageEnumsKt;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.view.LanguageOptionFragment;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.view.Intro.IntroActivity;
import com.fenravo.fenravo.viewModel.RegistrationViewModel;

import kotlin.Unit;

public class AuthenticationActivity extends BaseMVVMActivity<RegistrationViewModel> {

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected Class<RegistrationViewModel> getViewModelClass() {
        return RegistrationViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initViewModelListeners() {

    }

    @Override
    protected void initViews() {
        // The toolbar must be installed with setSupportActionBar before getSupportActionBar()
        // returns a non-null bar for the three display calls below.
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView language_tv = findViewById(R.id.language_tv);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The cast assumes nav_host_fragment in activity_authentication is a NavHostFragment.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        // Setting the graph from code with this bundle gives the start destination its arguments;
        // isFromAccounts is false when the extra is missing.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAccounts",getIntent().getBooleanExtra("isFromAccounts",false));

        navHostFragment.getNavController().setGraph(R.xml.authentication_navigation,bundle);
        language_tv.setOnClickListener(view -> {

            ChangeLang();

        });


    }
    /**
     * Shows LanguageOptionFragment, whose callback maps the picked constant to the same Language
     * value and sends anything unmatched to Language.empty. The callback returns Unit.INSTANCE
     * because it is a Kotlin function type that returns Unit.
     */
    public void ChangeLang() {
        LanguageOptionFragment dialog = new LanguageOptionFragment(language -> {
            switch (language) {
                case english:
                    setChangeLang(Language.english);
                    break;
                case french:
                    setChangeLang(Language.french);
                    break;
                case urdu:
                    setChangeLang(Language.urdu);
                    break;
                case indonesia:
                    setChangeLang(Language.indonesia);
                    break;
                case arabic:
                    setChangeLang(Language.arabic);
                    break;
                default:
                    setChangeLang(Language.empty);
                    break;
            }
            return Unit.INSTANCE;
        }, false);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Applies the app language code, then stores the language code under two preference keys.
     * CLEAR_TASK together with NEW_TASK starts IntroActivity as the root of a fresh task, and
     * finish() closes this screen as well.
     */
    private void setChangeLang(Language language) {

        setLanguageWithoutNotification(LanguageEnumsKt.getLanguageCodeApp(language));

        Perference.setLang(this, LanguageEnumsKt.getLanguageCode(language));
        Intent n = new Intent(this, IntroActivity.class);
        n.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        n.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(n);
        Perference.setLanguage(this, LanguageEnumsKt.getLanguageCode(language));
        finish();
    }


    @Override
    protected void setViewsData() {

    }
}
