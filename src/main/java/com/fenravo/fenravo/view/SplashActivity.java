/*
 * Picks the first screen after a one-second logo delay. onCreate posts a single Runnable to the
 * main looper, and route chooses between the language choice, the main screen and the intro.
 * onDestroy removes that same Runnable. The static start method relaunches this screen in a fresh
 * task.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.Intro.IntroActivity;
import com.fenravo.fenravo.view.settings.ChooseLanguageActivity;

/**
 * The launcher: shows the logo for a moment, then opens the language choice until one is made
 * ("isSelectLang"), after that the main screen for a signed-in user and the onboarding otherwise.
 * Logging out or changing the language restarts the app here.
 */
public class SplashActivity extends BaseActivity {

    /**
     * The delay is in milliseconds, so the logo shows for one second.
     */
    static final long SPLASH_DELAY_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field because each this::route expression creates a new object, and
     * removeCallbacks in onDestroy only cancels the very instance that was posted.
     */
    private final Runnable route = this::route;

    /** Starts the app over at the splash screen, dropping every screen before it. */
    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TASK drops every activity of the task, and NEW_TASK is required with it. NEW_TASK
        // also lets a non-activity context start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(route, SPLASH_DELAY_MS);
    }

    private void route() {
        // Whether someone is signed in is decided first but can be overridden: if no language was
        // chosen yet, the language screen opens even for a signed-in user.
        Intent next = new Intent(this, AccountPreference.getUser() != null ? Main2Activity.class : IntroActivity.class);
        if (!SharedPrefUtil.getSharedPref(getApplicationContext()).read("isSelectLang", false)) {
            next = new Intent(this, ChooseLanguageActivity.class).putExtra("isStudent", true);
        }
        startActivity(next);
        // Finishing the splash screen keeps back navigation from returning to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // If the screen closes before the delay ends, the pending route is cancelled, so no screen
        // opens afterwards.
        handler.removeCallbacks(route);
        super.onDestroy();
    }
}
