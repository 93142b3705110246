/*
 * Runs the four-page onboarding pager with a step progress bar, dot indicator and login, sign-up
 * and start buttons, and lets the user switch the app language. onCreate wires the views and fires
 * the "intro" analytics event, and onPageSelected keeps the shared page counter, progress value
 * and button visibility in step with the pager. On API 30 and up, each resume checks
 * READ_PHONE_STATE and creates the static CleverTapManager only once that permission is granted;
 * older versions create it directly. Picking a language stores it and restarts this activity in a
 * fresh task with a languageChanged flag, so the new instance's checkLanguageChanged shows a
 * confirmation toast.
 */
package com.fenravo.fenravo.view.Intro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.clevertap.android.sdk.CleverTapAPI;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.fenravo.common.Language;
import com.fenravo.common.LanguageEnumsKt;
import com.fenravo.common.ViewPagerAdapter;
import com.fenravo.common.view.LanguageOptionFragment;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.CleverTap.CleverTapManager;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

public class IntroActivity extends LocalizationActivity {


    /**
     * Request code that ties onRequestPermissionsResult back to the phone-state request.
     */
    private static final int REQUEST_PERMISSION_PHONE_STATE = 1002;
    /**
     * Per-instance guard: onResume runs again after the system permission dialog closes, so
     * without it a denial would prompt again on every resume.
     */
    private boolean phoneStatePermissionAsked = false;

    @Override
    protected void onResume() {
        super.onResume();

        // API 30 and above go through the permission check before creating the manager; lower
        // versions create a new one on every resume without asking.
        if (Build.VERSION.SDK_INT >= 30){
            showPhoneStatePermission();
        } else{
            cleverTapManager = new CleverTapManager();

        }
    }

    /**
     * Creates the manager when READ_PHONE_STATE is already granted; otherwise asks at most once
     * per instance, through a rationale dialog when the system says one should be shown, or else
     * directly.
     */
    private void showPhoneStatePermission() {
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if(permissionState == PackageManager.PERMISSION_GRANTED ){
            cleverTapManager = new CleverTapManager();
        } else if(!phoneStatePermissionAsked){
            phoneStatePermissionAsked = true;
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)){
                showExplanation("Permission Needed", "Rationale", Manifest.permission.READ_PHONE_STATE, REQUEST_PERMISSION_PHONE_STATE);
            } else{
                requestPermission(Manifest.permission.READ_PHONE_STATE, REQUEST_PERMISSION_PHONE_STATE);
            }
        }
    }
    /**
     * OK-only dialog: the request is made only when OK is tapped, so dismissing the dialog leaves
     * the permission unrequested.
     */
    private void showExplanation(String title, String message, final String permission, final int permissionRequestCode){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title).setMessage(message)
                 .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener(){
                    @Override
                     public void onClick(DialogInterface dialog, int which) {
                        requestPermission(permission, permissionRequestCode);
                     }

                 });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    private void requestPermission(String permissionName, int permissionRequestCode){

        ActivityCompat.requestPermissions(this, new String[]{permissionName}, permissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_PHONE_STATE){
            // An empty grantResults array, as with an interrupted request, counts as a denial and
            // shows the toast.
            if((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)){
                cleverTapManager = new CleverTapManager();
            } else {
                Toast.makeText(IntroActivity.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Plain launch with no extras, so the started instance shows no language toast.
     */
    public static void start(@NonNull Context context){
        Intent intent = new Intent(context , IntroActivity.class);
        context.startActivity(intent);
    }

    private DotsIndicator dotsIndicator;
    private RtlViewPager viewPager;
    /**
     * Mirrors the pager's selected index, 0 to 3; onPageSelected overwrites it on every page
     * change.
     */
    int page = 0;
    /**
     * Progress is 25 per page, so 25 matches the first page before any selection event arrives.
     */
    int progressValue = 25;
    ButtonCalibriBold btn_login, start, btn_signup;
    /**
     * Cancelled in onPause and onDestroy, so it must be created in onCreate before either can run.
     */
    Timer timer;
    ProgressBar stepsProgressBar;

    /**
     * setupViewPager must run after the buttons, progress bar and indicator are found, because its
     * page listener and indicator binding use them.
     */
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            View view = window.getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        }
        setContentView(R.layout.intro_activity);
        // An exception from CleverTap here is swallowed so the screen still opens.
        try {
            CleverTapAPI.getDefaultInstance(getApplicationContext()).enableDeviceNetworkInfoReporting(true);
        } catch (Exception e) {}
        // Forces light mode, matching the white status bar with dark icons set above.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        checkLanguageChanged();
        ImageView language = findViewById(R.id.language_tv);
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getResources().getString( R.string.languagechangedsuccessfully);
               ChangeLang();
            }
        });
        stepsProgressBar = findViewById(R.id.stepsProgressBar);
        stepsProgressBar.setProgress(progressValue);
        viewPager = findViewById(R.id.onboarding_pages);
        dotsIndicator = findViewById(R.id.dots_indicator);
        btn_login = findViewById(R.id.login_but);
        start = findViewById(R.id.start);
        btn_signup = findViewById(R.id.sign_up_but);
        setupViewPager(viewPager);
        timer = new Timer();

        Perference.setOptionlogged(this);

        // Jumps straight to the last page, index 3, where onPageSelected hides both buttons and
        // shows start.
        btn_login.setOnClickListener(v -> {
            page=3;
            viewPager.setCurrentItem(3 );
        });

        // Pre-increments page, so on page 0 it selects 1; onPageSelected then writes the same
        // index back.
        btn_signup.setOnClickListener(v -> {
            viewPager.setCurrentItem(++page );
        });

        // Start always uses the email-and-password strategy, which opens LoginActivity.
        start.setOnClickListener(v -> LoginStrategy.LoginNavigation(IntroActivity.this,LoginStrategy.LoginType.EmailAndPassStrategy));
        Logger.logEvent(this, "intro");
        // Second analytics push for the same event name; exceptions are swallowed as above.
        try {
            String EVENT_NAME = "intro";

            CleverTapAPI clevertap = CleverTapAPI.getDefaultInstance(getApplicationContext());

            // Basic event without extras
            clevertap.pushEvent(EVENT_NAME);
        } catch (Exception e) {}

    }

    /**
     * Acts only when the intent carries languageChanged=true, which setChangeLang sets on the
     * restart.
     */
    private void checkLanguageChanged() {

       boolean languageChanged = getIntent().getBooleanExtra("languageChanged",false);
        String title = getResources().getString( R.string.languagechangedsuccessfully);
        if(languageChanged){
            String fromPerf = Perference.getLang(IntroActivity.this);
            // With no stored code the name falls back to the device locale: the first system
            // locale on API 24 and up, otherwise the app configuration's locale.
            if(fromPerf.isEmpty() || fromPerf==null || fromPerf.equals("")) {
                 if (Build.VERSION.SDK_INT >= 24) {
                  deviceLocales = Resources.getSystem().getConfiguration().getLocales().get(0);
                 language = deviceLocales.getLanguage();
           } else {
                 String lang = getResources().getConfiguration().locale.getLanguage();
                 Locale locale = Locale.forLanguageTag(lang);
            language = locale.getLanguage();
           }
            }
            else{
                language = fromPerf;
            }
          // The shown name comes from the stored code, not from the fallback above: for "fr" the
          // toast reads the success string, a space, then the French string; an empty or unknown
          // code takes the default, so only the title and a trailing space show.
          switch (fromPerf){
              case "en":
                  language = getResources().getString( R.string.english);
                  break;
              case "ur":
                  language = getResources().getString( R.string.urdu);
                  break;
              case "fr":
                  language = getResources().getString( R.string.french);
                  break;
              case "in":
                  language = getResources().getString( R.string.indonesia);
                  break;
              case "ar":
                  language = getResources().getString( R.string.arabic);
                  break;
              default:
                   language = "";
                  break;
          }
            Toast.makeText(getApplicationContext(), title + " " + language, Toast.LENGTH_LONG).show();

           }
    }

    /**
     * Scratch values written and read only by checkLanguageChanged.
     */
    String language = "";
    Locale deviceLocales = null;

    /**
     * This page order fixes the indexes the class hard-codes: index 3 is OnBoardingFragment4, the
     * last page. The indicator is bound only after the adapter is set.
     */
    private void setupViewPager(RtlViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OnBoardingFragment1(), "");
        adapter.addFragment(new OnBoardingFragment2(), "");
        adapter.addFragment(new OnBoardingFragment3(), "");
        adapter.addFragment(new OnBoardingFragment4(), "");
        viewPager.setAdapter(adapter);
        dotsIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position==3){
                    btn_login.setVisibility(View.GONE);
                    btn_signup.setVisibility(View.GONE);
                    start.setVisibility(View.VISIBLE);
                }else{
                    btn_login.setVisibility(View.VISIBLE);
                    btn_signup.setVisibility(View.VISIBLE);
                    start.setVisibility(View.GONE);
                }
                // Maps index to percent: position 0 gives 25 and position 3 gives 100.
                progressValue = (position + 1) * 25;
                stepsProgressBar.setProgress(progressValue);
                // Keeps page in sync with swipes so the sign-up button advances from the page
                // actually shown.
                page=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onPause() {
        // Stops pending timer tasks while the screen is hidden; the repeated cancel in onDestroy
        // has no further effect.
        timer.cancel();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * When run, shows the item at page and then increments page; once page is past 3 it restarts
     * at item 0. runOnUiThread is needed because a TimerTask runs on the timer's background
     * thread.
     */
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                if (page>3){
                    page=0;
                    viewPager.setCurrentItem(page++);
                }else {
                    viewPager.setCurrentItem(page++);
                }
            });
        }
    }

    /**
     * Static, so it outlives this instance and the restart done by setChangeLang; each grant, and
     * each resume below API 30, replaces it.
     */
    public static  CleverTapManager cleverTapManager;


    /**
     * The picker's callback is a Kotlin function, so each branch returns Unit.INSTANCE; a code
     * outside the five listed maps to Language.empty.
     */
    public void ChangeLang() {

        LanguageOptionFragment fragment = new LanguageOptionFragment((LanguageCode) -> {
           switch (LanguageCode){
                case english: setChangeLang(Language.english);
                    return Unit.INSTANCE;
                case french: setChangeLang(Language.french);
                    return Unit.INSTANCE;
                case urdu: setChangeLang(Language.urdu);
                    return Unit.INSTANCE;
                case indonesia: setChangeLang(Language.indonesia);
                    return Unit.INSTANCE;
                case arabic: setChangeLang(Language.arabic);
                    return Unit.INSTANCE;
                default: setChangeLang(Language.empty);
                    return Unit.INSTANCE;
            }

        }, false);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
        }

    /**
     * Applies the locale through LocalizationActivity, stores the code that checkLanguageChanged
     * and OnBoardingFragment3 read, then replaces the task with a new IntroActivity carrying
     * languageChanged so that it shows the toast.
     */
    private void setChangeLang(Language changedTo) {

        String locale = LanguageEnumsKt.getLanguageCodeApp(changedTo) ;
        setLanguageWithoutNotification(locale);
        Perference.setLang(this,LanguageEnumsKt.getLanguageCode(changedTo));

        Intent intent = new Intent(this, IntroActivity.class);
        intent.putExtra("languageChanged",true);
        // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so Back does
        // not return to a screen in the old language.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Perference.setLanguage(this, LanguageEnumsKt.getLanguageCode(changedTo));
         // Both preference writes happen before this instance closes.
         finish();
    }
}
