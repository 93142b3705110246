/*
 * Fills the settings screen from two view models. The profile one sets the two recording switches
 * once requestProfile returns, and SettingsViewModel sends them back when save is tapped.
 * initViews wires the views and both click handlers, and setViewsData starts the profile request.
 * initViewModelListeners turns each state into switch values, a loading dialog, a toast or closing
 * the screen. A language pick goes through neither view model: it is applied, stored with
 * Perference, and the app starts again from the splash screen.
 */
package com.fenravo.fenravo.view.settings;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.fenravo.common.Language;
import com.fenravo.common.LanguageEnumsKt;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.view.LanguageOptionFragment;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.databinding.SettingActivityBinding;
import com.fenravo.fenravo.view.SplashActivity;
import com.fenravo.fenravo.viewModel.EditProfileViewModel;
import com.fenravo.fenravo.viewModel.SettingsViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * The drawer's settings: the call setting (record video / voice of my calls), read from the
 * profile and saved through SettingsViewModel, and the app language, changed as the drawer's
 * "change lang" does: the language sheet, then stored, and the app restarts at the splash screen.
 */
public class SettingActivity extends BaseMVVMActivity<SettingsViewModel> {

    private SettingActivityBinding binding;
    /**
     * A second view model beside the SettingsViewModel that the base class holds as viewModel. It
     * is created for this activity through ViewModelProvider and only supplies the profile used to
     * fill the switches.
     */
    private EditProfileViewModel profileViewModel;

    @Override
    protected int getContentResourceID() {
        return R.layout.setting_activity;
    }

    @Override
    protected Class<SettingsViewModel> getViewModelClass() {
        return SettingsViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        // bind attaches to views already in the layout, found through setting_root, instead of
        // inflating a new copy.
        binding = SettingActivityBinding.bind(findViewById(R.id.setting_root));
        profileViewModel = new ViewModelProvider(this).get(EditProfileViewModel.class);
        binding.toolbar.setTitle(getString(R.string.settings));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // The stored code is mapped to a Language. When that is empty the label falls back to the
        // English string; otherwise it shows the language's code, not a translated name.
        Language language = LanguageEnumsKt.getLanguage(Perference.getLang(this));
        binding.langNameTv.setText(language.isEmpty() ? getString(R.string.english) : language.getCode());
        binding.langNameTv.setOnClickListener(v -> {
            LanguageOptionFragment sheet = new LanguageOptionFragment(chosen -> {
                // The order is apply, store, restart. The app-side code is applied first, the
                // stored value comes from getLanguageCode, and SplashActivity then starts the app
                // again with it.
                setLanguageWithoutNotification(LanguageEnumsKt.getLanguageCodeApp(chosen));
                Perference.setLang(this, LanguageEnumsKt.getLanguageCode(chosen));
                SplashActivity.start(this);
                // The sheet's callback is a Kotlin function, so the Java lambda has to return a
                // value; null is returned as its result.
                return null;
            }, false);
            sheet.show(getSupportFragmentManager(), sheet.getTag());
        });

        binding.saveChangesBut.setOnClickListener(v -> {
            // Only the two switch states are sent, as whatever they show at tap time, even if the
            // profile has not loaded yet.
            Map<String, Object> setting = new HashMap<>();
            setting.put("enableVideoRecording", binding.enableVideoRecording.isChecked());
            setting.put("enableVoiceRecording", binding.enableVoiceRecording.isChecked());
            viewModel.changeSettings(setting);
        });
    }

    @Override
    protected void setViewsData() {
        profileViewModel.requestProfile();
    }

    @Override
    protected void initViewModelListeners() {
        profileViewModel.getGetProfileObserver().observe(this, state -> {
            switch (state.whichState()) {
                case SUCCESS:
                    // Any other status code leaves the switches as the layout set them, with no
                    // message.
                    if (state.fetchData().getStatusCode() == 200) {
                        binding.enableVideoRecording.setChecked(state.fetchData().getStudent().getEnableVideoRecording());
                        binding.enableVoiceRecording.setChecked(state.fetchData().getStudent().getEnableVoiceRecording());
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
        viewModel.getChangeSettingsObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    // A LOADING state carries a flag: true shows the blocking dialog, false hides
                    // it.
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    // The server's message is shown for any status, but only 200 closes the
                    // screen. Another code keeps the user's choices on screen so they can retry.
                    Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (state.fetchData().getStatusCode() == 200)
                        finish();
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }
}
