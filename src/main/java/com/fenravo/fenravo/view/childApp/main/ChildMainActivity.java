/*
 * Main screen of the child/student app. It sets the app locale from the saved or device language
 * and builds a bottom tab bar that swaps fragments through the Navigation controller. It also
 * builds a side drawer whose groups and sub-items open other screens, and it reconnects the shared
 * socket whenever connectivity changes or the screen resumes. Preparing the options menu looks up
 * the advertising id and the messaging token, then pushes an FCM update whose response drives the
 * notification badge, surveys and forced updates. Logout wipes local Realm data, the socket and
 * preferences before asking the server, and the shared isCompleteLogout flag decides how much
 * account data the logout response removes.
 */
package com.fenravo.fenravo.view.childApp.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.adjust.sdk.Adjust;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.Language;
import com.fenravo.common.LanguageEnumsKt;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.networking.RetrofitExceptionHandler;
import com.fenravo.common.utils.CallStatus;
import com.fenravo.common.utils.DeepLinkConstants;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.LogFile;
import com.fenravo.common.utils.MovableFloatingActionButton;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.LanguageOptionFragment;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.NavigationExpandableListAdapter;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.SideMenuItem;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.BadgeDrawable;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.QuranInstance;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.socket.SocketTeacherInterface;
import com.fenravo.fenravo.view.ContactUs.ContactUsActivity;
import com.fenravo.fenravo.view.SplashActivity;
import com.fenravo.fenravo.view.WebViewActivity;
import com.fenravo.fenravo.view.authentication.LoginActivity;
import com.fenravo.fenravo.view.info.AboutUsActivity;
import com.fenravo.fenravo.view.invitation.InvitationActivity;
import com.fenravo.fenravo.view.packages.BalanceReportActivity;
import com.fenravo.fenravo.view.plan.AddPlanActivity;
import com.fenravo.fenravo.view.plan.MyPreferenceFragment;
import com.fenravo.fenravo.view.plan.StudentPlansActivity;
import com.fenravo.fenravo.view.settings.AccountsActivity;
import com.fenravo.fenravo.view.settings.SettingActivity;
import com.fenravo.fenravo.view.studentProfile.ProfileActivity;
import com.fenravo.fenravo.view.survey.SurveyActivity;
import com.fenravo.fenravo.view.teacherNotification.NotifyTeacherListActivity;
import com.fenravo.fenravo.view.teacherProfile.VideoActivity;
import com.fenravo.fenravo.view.teachers.NotificationListActivity;
import com.fenravo.fenravo.view.transferBalance.TransferBalanceActivity;
import com.fenravo.fenravo.viewModel.MainViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.leolin.shortcutbadger.ShortcutBadger;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * Hosts the tab and drawer navigation and acts as the callback target for EasyPermissions and the
 * teacher socket interface; the socket callback below does nothing here.
 */
public class ChildMainActivity extends BaseMVVMActivity<MainViewModel> implements EasyPermissions.PermissionCallbacks, SocketTeacherInterface {

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private TextView tvName;
    private TextView tvPlan;
    private CircleImageView civProfilePic;
    private MovableFloatingActionButton fab;
    private BottomNavigationView bottomNavView;
    /**
     * Reassigned every time the options menu is inflated, so the badge code in the FCM observer
     * always draws on the icon of the menu currently shown.
     */
    protected MenuItem itemNotif;
    User user;
    /**
     * disposable holds the call-log upload and disposable1 holds the preference fetch; onDestroy
     * disposes both. Each recursive upload overwrites disposable, so only the latest upload is
     * disposed.
     */
    private Disposable disposable, disposable1;

    private TextView tv_screen_title;

    NavController navController;

    ConstraintLayout welcomUserLayout;

    /**
     * Starts true. Both upgrade-approval branches set it to false before logging out, so the
     * logout observer removes only the current account instead of all of them.
     */
    boolean isCompleteLogout = true;

    LinearLayout welcome_layout;

    /**
     * Picks the language source: with no saved code the device locale decides, otherwise the saved
     * code is applied and written back in its normalized form.
     */
    private void setAppLangWithDeviceLang(){
        String savedLang = Perference.getLang( this);
        if (savedLang.isEmpty() || savedLang == null || savedLang.equals(""))
            setAppWithDeviceLanguage();
        else
            setAppWithSavedLanguage(savedLang);

    }

    /**
     * Round-trips the saved code through the Language enum so the value stored in both preference
     * keys and in languageCodeStr is the enum's canonical code, not the raw stored string.
     */
    private void setAppWithSavedLanguage(String savedLang) {
        Locale mSavedLocale = new Locale(savedLang);
        Language savedLanguageEnum = LanguageEnumsKt.getLanguage(mSavedLocale.getLanguage());
        setLanguageWithoutNotification(mSavedLocale);
        // Both the lang and language preference keys are written with the same code, so readers of
        // either key see the same value.
        Perference.setLang(this, LanguageEnumsKt.getLanguageCode(savedLanguageEnum));
        Perference.setLanguage(this,LanguageEnumsKt.getLanguageCode(savedLanguageEnum));
        // languageCodeStr is later sent with the FCM update in updateFCMData, so the server learns
        // the language the app actually applied.
        languageCodeStr = LanguageEnumsKt.getLanguageCode(savedLanguageEnum);
    }

    /**
     * Only the codes ar, en, in, fr and ur are accepted from the device; any other device language
     * falls back to Arabic. For example, a device set to "de" gets the "ar" locale, and
     * languageCodeStr becomes "ar".
     */
    private void setAppWithDeviceLanguage() {
        Locale defaultLocale = new Locale("ar");
        Locale deviceLocale;
        // From API 24 the first entry of the system locale list is the user's top preference;
        // older releases expose a single locale through the app configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            deviceLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
            String local = deviceLocale.getLanguage();
            if(local.equals("ar")||local.equals("en")||local.equals("in")||local.equals("fr")||local.equals("ur")) {
                setLanguageWithoutNotification(deviceLocale);
                languageCodeStr=local;
            } else {
                setLanguageWithoutNotification(defaultLocale);
                languageCodeStr="ar";
            }

        } else {
            // Building the locale from its language tag drops the region, so "en-GB" is compared
            // simply as "en".
            deviceLocale = Locale.forLanguageTag(getResources().getConfiguration().locale.getLanguage());
            String local = deviceLocale.getLanguage();
            if(local.equals("ar")||local.equals("en")||local.equals("in")||local.equals("fr")||local.equals("ur")) {
                setLanguageWithoutNotification(deviceLocale);
                languageCodeStr=local;
            } else {
                setLanguageWithoutNotification(defaultLocale);
                languageCodeStr="ar";
            }


        }
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu rebuild the menu from its XML, which drops
     * the in-app badge layer; ShortcutBadger then clears the launcher-icon count.
     */
    private void removeBadge() {
        invalidateOptionsMenu();
        ShortcutBadger.removeCount(this);
    }

    /**
     * Draws the unread count on the layer with id ic_badge of the notification icon. An existing
     * BadgeDrawable in that layer is reused, otherwise a new one is created and placed there. The
     * count is a string, so callers format it.
     */
    public static void setBadgeCount(Context context, LayerDrawable icon, String count) {
        Drawable mutableDrawable = icon.findDrawableByLayerId(R.id.ic_badge);
        BadgeDrawable badge;
        if (mutableDrawable != null && mutableDrawable instanceof BadgeDrawable) {
            badge = (BadgeDrawable) mutableDrawable;
        } else {
            badge = new BadgeDrawable(context);
        }

        // mutate gives this icon its own drawable state, so swapping the badge layer does not
        // alter other uses of the same icon resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
        badge.setCount(count);
    }

    /**
     * Adapter and list for the drawer menu; both are set in setupNavigationDrawer.
     */
    NavigationExpandableListAdapter expandableListAdapter;
    ExpandableListView expandableListView;

    /**
     * Inflates the single notification action and keeps a handle to it for badge drawing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_menu, menu);
        itemNotif = menu.findItem(R.id.fav);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.fav:
                startActivity(new Intent(this, NotificationListActivity.class));
                // Opening the notification list counts as reading them, so the in-app and launcher
                // badges are cleared at once.
                removeBadge();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Runs on every menu invalidation, including each removeBadge call. Every run restarts the
     * advertising-id lookup and therefore a new FCM update request.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first stops repeated preparations from stacking duplicate notification items.
        menu.clear();
        getMenuInflater().inflate(R.menu.notification_menu, menu);
        itemNotif = menu.findItem(R.id.fav);
        getAdjustAdvertisingID();
        return true;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_child_main;
    }

    /**
     * Clears every Realm object in a background transaction on each creation, then creates the
     * socket client. It also watches connectivity and reconnects the socket on every emission
     * while it reports not connected.
     */
    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

        // try-with-resources closes this Realm instance right after the async transaction is
        // queued; the transaction itself runs on Realm's own thread.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(realm1 -> {
                realm1.deleteAll();
            });
        }


        // Socket creation errors are only logged, so the screen still opens without a live socket.
        try {
            SocketClientListener.InitInstance(this);
        } catch (Exception e) {
            Log.e("onException", e.toString());
        }
        // The observer is bound to this activity's lifecycle, so reconnect attempts stop once the
        // activity is destroyed.
        ConnectionStateMonitor connectionStateMonitor = new ConnectionStateMonitor(this);
        connectionStateMonitor.observe(this, integer -> {
            if (!SocketClientListener.InitInstance(this).isConnected) {
                SocketClientListener.socketClient.Reconnect();
            }
        });
    }

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    /**
     * When the launching intent carries languageChanged=true, shows a long toast with the success
     * text followed by the display name of the saved language code.
     */
    private void checkLanguageChanged()
    {
        Boolean isLanguageChanged = getIntent().getBooleanExtra("languageChanged",false);
        String message   = getResources().getString(R.string.languagechangedsuccessfully);
        if(isLanguageChanged)
        {
            String savedLang = Perference.getLang( this);
            // With no saved code, the device's top locale is read first, but the switch below then
            // maps only the saved code.
            if (savedLang.isEmpty() || savedLang == null || savedLang.equals(""))
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    deviceLocales = Resources.getSystem().getConfiguration().getLocales().get(0);
                    languageChangedStr = deviceLocales.getLanguage();
                } else {
                    languageChangedStr = Locale.forLanguageTag(getResources().getConfiguration().locale.getLanguage()).getLanguage();
                }

            }
            else
            {
                languageChangedStr = savedLang;
            }

            // Each supported code maps to its localized display name. For example, "fr" shows the
            // french string, and any unlisted code leaves the name empty.
            switch (savedLang) {
                case "ar":
                    languageChangedStr = getResources().getString(R.string.arabic);
                    break;
                case "en":
                    languageChangedStr = getResources().getString(R.string.english);
                    break;
                case "in":
                    languageChangedStr = getResources().getString(R.string.indonesia);
                    break;
                case "fr":
                    languageChangedStr = getResources().getString(R.string.french);
                    break;
                case "ur":
                    languageChangedStr = getResources().getString(R.string.urdu);
                    break;
                default:
                    languageChangedStr = "";
                    break;
            }

            Toast.makeText(getApplicationContext(),message+" "+languageChangedStr, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * languageChangedStr is used only by checkLanguageChanged. deviceLocales holds the device
     * locale it read. languageCodeStr is the code sent to the server with the FCM token.
     */
    String languageChangedStr = "";
    Locale deviceLocales=null;
    String languageCodeStr = "";

    /**
     * Resolves the language, binds the views, wires the tabs and drawer and fills the header. It
     * then uploads any pending call logs and asks for study preferences unless the user already
     * submitted them.
     */
    @Override
    protected void initViews() {

        // The language-changed toast is built before the locale is reapplied, so its text comes
        // from the resources in effect when the activity started.
        checkLanguageChanged();
        setAppLangWithDeviceLang();

        toolbar = findViewById(R.id.toolbar);
        // The support action bar is hidden, so the custom header views (welcome layout, screen
        // title, menu icons) act as the visible title area.
        getSupportActionBar().hide();
        bottomNavView = findViewById(R.id.bottom_nav_view);
        fab = findViewById(R.id.fab);
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);

        welcomUserLayout = findViewById(R.id.welcomUserLayout);


        menumap = findViewById(R.id.menumap);

        // setupNavigationDrawer binds welcome_layout and tv_screen_title, which the tab listener
        // installed here reads. Those fields are only used once a tab is selected, after both
        // setup calls have finished.
        setUpBottomNavigation(user);
        setupNavigationDrawer();

        // These locals shadow the fields of the same names and point to the welcome-header views.
        // The fields themselves are bound to the drawer header in setupNavigationDrawer.
        TextView tvName = findViewById(R.id.user_name);
        TextView tvPlan = findViewById(R.id.tv_plan);
        ImageView menuLink = findViewById(R.id.menu);
        CircleImageView civProfilePic = findViewById(R.id.civ_profilepic1);

        // The stored account is read after the tab setup, so the user field is filled from here
        // on.
        user = AccountPreference.getUser();

        menuLink.setOnClickListener(view ->{
            drawerLayout.openDrawer(Gravity.START,true);
        });

        menumap.setOnClickListener(view ->{
            drawerLayout.openDrawer(Gravity.START,true);
        });

        if (user != null) {
            tvName.setText(getString(R.string.welcome) + " " + user.getFullName());
            tvPlan.setText(user.getAddress());
            Utils.loadAvatar(this, user.getAvatarurl(), civProfilePic);
        }

        // The floating button opens a fixed chat-bot page in the in-app web view with an empty
        // title.
        fab.setOnClickListener(view -> WebViewActivity.start(this, "https://app.engati.com/static/standalone/bot.html?bot_key=YOUR_BOT_KEY", ""));
        sendLogsFilesToServer();
        // The isDoneSubmit flag defaults to false, so users who have never submitted preferences
        // trigger the preference fetch on every start.
        if (!SharedPrefUtil.getSharedPref(getApplicationContext()).read("isDoneSubmit", false)) {
            getData();
        }
    }

    /**
     * Uploads the log file of the first call id stored under CALL_IDS. The success handler of
     * sendLogsToServer calls back here, so the list is drained one id at a time, oldest first.
     */
    private void sendLogsFilesToServer() {
        ArrayList<String> callLogsArray = null;
        callLogsArray = SharedPrefUtil.getSharedPref(getApplicationContext()).read(Constants.CALL_IDS);
        // A missing or empty list means nothing is pending, and no request is made.
        if (callLogsArray != null && callLogsArray.size() >= 1) {
            Timber.i("sendLogsFilesToServer: %s", callLogsArray.size());
            LogFile.init(getApplicationContext(), callLogsArray.get(0) + ".txt");
            Timber.i("sendLogsFilesToServer: %s", LogFile.readLog(callLogsArray.get(0) + ".txt"));
            Timber.i("sendLogsFilesToServer: %s", callLogsArray.get(0));
            Timber.i("sendLogsFilesToServer: %s", callLogsArray);
            // The body is the full text of the call's log file, named after its call id with a
            // .txt suffix.
            sendLogsToServer(callLogsArray.get(0), LogFile.readLog(callLogsArray.get(0) + ".txt"), callLogsArray);

        }
    }

    /**
     * Posts one call's logs; only status 200 advances the queue. Example with ids [a, b, c]: a
     * succeeds, its file is cleared, [b, c] is saved and b is sent next. When only c remains, its
     * file is cleared and the CALL_IDS key is removed.
     */
    private void sendLogsToServer(String callId, String callLogsBody, ArrayList<String> callLogsArray) {
        HashMap<String, String> map = new HashMap<>();
        map.put("callId", callId);
        map.put("callLogsbody", callLogsBody);
        disposable = new ApiManager().getCommonCalls(true).saveCallLogs(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    // Any other status leaves the file and the stored list untouched, so the same
                    // id is retried on the next start.
                    if (response.getStatusCode() == 200) {
                        // The list is re-saved before recursing, so if the app stops mid-chain,
                        // the ids already uploaded are not sent again.
                        if (callLogsArray.size() > 1) {
                            callLogsArray.remove(0);
                            LogFile.clearFile(callId + ".txt");
                            SharedPrefUtil.getSharedPref(getApplicationContext()).write(Constants.CALL_IDS, callLogsArray);
                            sendLogsFilesToServer();
                        } else {
                            LogFile.clearFile(callId + ".txt");
                            callLogsArray.clear();
                            SharedPrefUtil.getSharedPref(getApplicationContext()).remove(Constants.CALL_IDS);
                        }
                    }

                }, throwable -> {
                    // A network failure shows a toast with the mapped error text and stops the
                    // chain, with the stored list unchanged.
                    String errorMessage = getString(RetrofitExceptionHandler.handleError(throwable).fetchError().getMessageResourceId());
                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                });
    }

    SweetAlertDialog endCallMessageDialog;

    @Override
    public void getTeacherModelFromSocket(User user) {}

    /**
     * Dismisses the dialog and disposes the pending Rx subscriptions before the activity goes
     * away, so their callbacks do not run on a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (endCallMessageDialog != null) {
            endCallMessageDialog.dismiss();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        if (disposable1 != null) {
            disposable1.dispose();
        }
        super.onDestroy();
    }

    /**
     * Handles the launching intent's extras first, then asks the view model for the rate request.
     */
    @Override
    protected void setViewsData() {
        handleIntent();
        viewModel.getRateRequest();
    }

    /**
     * Adjust delivers the Google advertising id asynchronously and passes it to updateUserData.
     */
    void getAdjustAdvertisingID() {
        Adjust.getGoogleAdId(this, this::updateUserData);
    }

    /**
     * Fetches the FCM token. With a stored user, it sends the token, the user, the advertising id
     * and the applied language code to the server and also registers the token with Adjust.
     * Without a stored user, it opens the login screen.
     */
    void updateUserData(String aid) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // A failed token fetch is only logged, and no update is sent.
                    if (!task.isSuccessful()) {
                        Timber.e("Fetching FCM registration token failed %s", task.getException());
                        return;
                    }
                    final String token = task.getResult();
                    final User user = AccountPreference.getUser();
                    if (user != null) {
                        viewModel.updateFCM(token, user, aid, languageCodeStr);
                        Adjust.setPushToken(token, this);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                });
    }

    /**
     * Applies at most one launch action, in this order: gift dialog, evaluation dialog, then
     * deep-link flags for dependents, sessions, teachers and share. With no extras, or none of
     * these set, the home preview is started instead.
     */
    private void handleIntent() {
        Boolean isOpenProfile = false;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The notification list opens independently of the chain below, so a notification
            // launch can also show a dialog or switch tabs.
            if (extras.getBoolean("fromNotification", false)) {
                startActivity(new Intent(this, NotificationListActivity.class));
            }
           boolean isNew = extras.getBoolean("isNew", false);
           float freeMin = extras.getFloat("freeMin", 0.0f);
           String evaluation_title = extras.getString("evaluation_title",  "");
           String evaluation_message = extras.getString("evaluation_message",  "");

           String plan_fields = extras.getString("display_type",  "");

            // Only a new user with a positive free-minute amount sees the gift; freeMin is 0 when
            // the extra is absent.
            if (isNew && freeMin > 0) {
                ShowGiftDialog(freeMin);
            } else if(plan_fields!= null && !plan_fields.isEmpty() && evaluation_message != null && !evaluation_message.isEmpty())
            {
                if(Objects.equals(plan_fields, "addPlan"))
                    DialogUtils.showTitleAndConfirmDialog(this, evaluation_title, evaluation_message, getResources().getString(R.string.ok), true, () -> {
                        startActivity(new Intent(this, AddPlanActivity.class));
                    });
                else
                    DialogUtils.showTitleMessageDialog(this , evaluation_title, evaluation_message);
            }

            else if (DeepLinkConstants.OPEN_DEPENDENT && bottomNavView != null && user!=null && (user.getParent() == null || user.getParent().isEmpty())) {
                bottomNavView.setSelectedItemId(R.id.navigation_dependents);
                // The static flags are reset after use, so a recreated activity does not repeat
                // the navigation.
                DeepLinkConstants.OPEN_DEPENDENT = false;
            } else if (DeepLinkConstants.OPEN_SESSIONS && bottomNavView != null) {
                bottomNavView.setSelectedItemId(R.id.navigation_child_sessions);
                DeepLinkConstants.OPEN_SESSIONS = false;
            } else if (DeepLinkConstants.TEACHER_LIST && bottomNavView != null) {
                bottomNavView.setSelectedItemId(R.id.navigation_child_teachers);
                DeepLinkConstants.TEACHER_LIST = false;
            } else if (DeepLinkConstants.SHARE_APP) {
                Utils.Share("https://app.example/", this);
                DeepLinkConstants.SHARE_APP = false;
                Logger.logEvent(this, EnumsStudentLogger.LoggerNames.shareApp.toString());
                try{
                    CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.shareApp.toString());
                }
                catch (Exception ignored) {

                }

            } else
                isOpenProfile = true;
        } else {
            isOpenProfile = true;
        }
        // The home preview observer is triggered only when no dialog or deep-link action ran; in
        // the gift case it is triggered instead by the dialog's continue button.
        if (isOpenProfile)
            viewModel.getPlayHomePreviewObserver().setValue(true);
    }

    /**
     * Connects each view-model result stream to the UI. LOADING states toggle the progress dialog,
     * and ERROR states show the mapped error text as a toast.
     */
    @Override
    protected void initViewModelListeners() {
        // Result of the FCM update sent from updateUserData. A 200 response carries the unread
        // count, the survey and the force-update flag.
        viewModel.getUpdateFCMResponse().observe(this, baseResponseIViewState -> {
            switch (baseResponseIViewState.whichState()) {
                case LOADING:
                    if(baseResponseIViewState.isLoading()){
                        showAlertDialog();
                    }else{
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    BaseResponse response = baseResponseIViewState.fetchData();
                    if (response != null && response.getStatusCode() == 200) {
                        ResponseModel responseModel = (ResponseModel) response;
                        // A nonzero unread count is drawn on both the menu icon and the launcher
                        // icon, and zero clears the launcher count. For example, 3 becomes the
                        // string "3" on the icon.
                        if (responseModel.getUnreadnotification() != 0) {
                            // itemNotif comes from the latest menu inflation, and the menu is
                            // prepared before the ad id lookup that leads to this response.
                            ChildMainActivity.setBadgeCount(this, (LayerDrawable) itemNotif.getIcon(), responseModel.getUnreadnotification() + "");
                            ShortcutBadger.applyCount(this, responseModel.getUnreadnotification());
                        } else ShortcutBadger.removeCount(this);
                        responseModel.isShowRateAppMessage();
                        // The survey is passed to SurveyActivity as a JSON string in the "survey"
                        // extra, so it must stay serializable by Gson.
                        if(responseModel.isShowSurvey() && responseModel.getSurvey() !=null){
                            String surveyStr = new Gson().toJson(responseModel.getSurvey());
                            Intent surveyIntent = new Intent(this, SurveyActivity.class);
                            surveyIntent.putExtra("survey",surveyStr);
                            startActivity(surveyIntent);
                        }

                        // Force update is driven by the server flag and is given this app's
                        // package id.
                        if (responseModel.isForceUpdate()) {
                            Perference.forceUpdate("com.fenravo.fenravo",this);
                        }


                    }
                    break;
                case ERROR:
                    Toast.makeText(this,getString(baseResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        // Reacts to an upgrade request that the server has approved, which is marked by a non-null
        // acceptance date. Approval logs the user out of the current account only, so the account
        // can be reloaded in its new role.
        viewModel.getUpgradeRequestResponse().observe(this, baseResponseIViewState -> {
            switch (baseResponseIViewState.whichState()) {

                case SUCCESS:
                    if(baseResponseIViewState.fetchData().getStatusCode() == 200 ){
                        if(baseResponseIViewState.fetchData().getUpgradeAcceptanceDate() !=null){
                            // The type strings must match the server's values exactly.
                            // "ToDependentManager" always triggers the logout.
                            if(baseResponseIViewState.fetchData().getRequestToUpgradeType().equals("ToDependentManager")){
                                Toast.makeText(this,getResources().getString(R.string.upgrade_request_approved),Toast.LENGTH_SHORT).show();
                                isCompleteLogout = false;
                                logOut();

                            }else if (baseResponseIViewState.fetchData().getRequestToUpgradeType().equals("ToStudent")){
                                // "ToStudent" triggers the logout only for a user that still has a
                                // parent account.
                                if(user.getParent() !=null) {
                                    Toast.makeText(this,getResources().getString(R.string.upgrade_request_approved),Toast.LENGTH_SHORT).show();
                                    isCompleteLogout = false;
                                    logOut();
                                }
                            }
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(this,getString(baseResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        // Handles the server reply to requestLogout. Local Realm data, preferences and the socket
        // were already cleared in logOut, whatever this reply turns out to be.
        viewModel.getLogoutResponse().observe(this, baseResponseIViewState -> {
            switch (baseResponseIViewState.whichState()) {
                case LOADING:
                    if(baseResponseIViewState.isLoading()){
                        showAlertDialog();
                    }else{
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if(baseResponseIViewState.fetchData().getStatusCode() == 200 ){
                        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.logout.toString());
                        try{
                            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.logout.toString());
                        }
                        catch (Exception ignored) {

                        }

                        // A normal logout removes all stored accounts, while an upgrade-driven
                        // logout removes only the current account.
                        if (isCompleteLogout)
                            AccountPreference.completeLogout();
                        else
                            AccountPreference.removeCurrentAccount();

                        // The Quran session is logged out and the app restarts from the splash
                        // screen, which decides the next screen.
                        QuranInstance.INSTANCE.logout();
                        SplashActivity.start(this);
                    }
                    else{
                        Toast.makeText(this,baseResponseIViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this,getString(baseResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        // Deep-link navigation pushed by the view model; a null value is ignored.
        viewModel.getDeepLinkNavigation().observe(this, deepLinkType -> {
            if(deepLinkType == null)
                return;

            // As in handleIntent, the dependents tab is selected only for a user without a parent
            // account.
            if(deepLinkType == DeepLinkConstants.DEEP_LINK_TYPE.DEPENDENT){
                if( bottomNavView != null && user!=null && (user.getParent() == null || user.getParent().isEmpty()))
                    bottomNavView.setSelectedItemId(R.id.navigation_dependents);
            }else if(DeepLinkConstants.DEEP_LINK_TYPE.SESSIONS == deepLinkType){
                if( bottomNavView != null)
                    bottomNavView.setSelectedItemId(R.id.navigation_child_sessions);
            }
            else if(DeepLinkConstants.DEEP_LINK_TYPE.TEACHERS == deepLinkType){
                if( bottomNavView != null) {
                    bottomNavView.setSelectedItemId(R.id.navigation_child_teachers);
                    // The static teachers flag is cleared here too, so handleIntent does not
                    // select the tab a second time.
                    DeepLinkConstants.TEACHER_LIST = false;
                }
            }

        });

        // A 200 response with an item opens the video player on the item's URL, titled with the
        // get-to-know text. This observer has no ERROR branch.
        viewModel.getVideoAdsResponseObserver().observe(this, baseResponseIViewState -> {
            switch (baseResponseIViewState.whichState()) {
                case LOADING:
                    if(baseResponseIViewState.isLoading()){
                        showAlertDialog();
                    }else{
                        hideAlertDialog();

                    }
                    break;
                case SUCCESS:
                    if(baseResponseIViewState.fetchData().getStatusCode() == 200 ){
                        if(baseResponseIViewState.fetchData().getItem() != null )
                            VideoActivity.start(this, baseResponseIViewState.fetchData().getItem().getUrl(), getString(R.string.get_to_know));
                    }
                    break;

            }
        });
    }

    /**
     * Installs the tab listener. Each tab sets which header views are visible and then navigates
     * with shared options. The options keep a single top instance and pop back to the graph's
     * start destination, so the back stack never grows past one tab above home.
     */
    private void setUpBottomNavigation(User user) {

        navController= Navigation.findNavController(this, R.id.nav_host_fragment);

        // popUpTo with inclusive=false keeps the start destination on the stack while removing
        // whatever tab was above it.
        NavOptions navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.enter_from_left)
                .setExitAnim(R.anim.exit_to_right)
                .setPopEnterAnim(R.anim.enter_from_right)
                .setPopExitAnim(R.anim.exit_to_left)
                .setPopUpTo(navController.getGraph().getStartDestination(), false)
                .build();

        // Non-Arabic languages keep the left-to-right forward animations.
        NavOptions navOptionsAr = navOptions;

        // For a saved "ar" language, forward navigation enters from the right and exits to the
        // left, to match right-to-left layout. The pop animations are the same in both builds.
        if(Perference.getLang(ChildMainActivity.this).equals("ar")){
        navOptionsAr = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.enter_from_right)
                .setExitAnim(R.anim.exit_to_left)
                .setPopEnterAnim(R.anim.enter_from_right)
                .setPopExitAnim(R.anim.exit_to_left)
                .setPopUpTo(navController.getGraph().getStartDestination(), false)
                .build();
        }
        // A final copy is needed because the lambda below cannot capture the reassigned local.
        NavOptions finalNavOptionsAr = navOptionsAr;

        // Returning true makes the tapped item the selected one. Selecting a tab from code with
        // setSelectedItemId runs this same listener.
        bottomNavView.setOnNavigationItemSelectedListener(item -> {

            switch (item.getItemId()) {
                case R.id.navigation_child_home:

                    // The home tab shows the welcome header and hides the title and the map-screen
                    // menu icon.
                    welcomUserLayout.setVisibility(View.VISIBLE);
                    welcome_layout.setVisibility(View.VISIBLE);
                    tv_screen_title.setVisibility(View.GONE);
                    menumap.setVisibility(View.GONE);
                    navController.navigate(R.id.navigation_child_home, null, finalNavOptionsAr);
                    break;
                case R.id.navigation_child_map:


                    // The map tab hides the whole header and shows the separate menu icon, which
                    // is the only drawer opener on that screen.
                    welcomUserLayout.setVisibility(View.GONE);
                    welcome_layout.setVisibility(View.GONE);
                    tv_screen_title.setVisibility(View.GONE);
                    menumap.setVisibility(View.VISIBLE);
                    navController.navigate(R.id.navigation_child_map, null,finalNavOptionsAr);

                    break;
                case R.id.navigation_child_sessions:

                    // The sessions and teachers tabs show the header bar with a screen title in
                    // place of the welcome text.
                    welcomUserLayout.setVisibility(View.VISIBLE);
                    welcome_layout.setVisibility(View.GONE);
                    tv_screen_title.setVisibility(View.VISIBLE);
                    tv_screen_title.setText(R.string.sessions);
                    menumap.setVisibility(View.GONE);
                    navController.navigate(R.id.navigation_child_sessions, null,finalNavOptionsAr);

                    break;
                case R.id.navigation_child_teachers:

                    welcomUserLayout.setVisibility(View.VISIBLE);

                    welcome_layout.setVisibility(View.GONE);
                    tv_screen_title.setVisibility(View.VISIBLE);
                    tv_screen_title.setText(R.string.teachers);
                    menumap.setVisibility(View.GONE);
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.teacherListTabBarButton.toString());
                    try{
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.teacherList.toString());
                    }
                    catch (Exception ignored) {

                    }

                    navController.navigate(R.id.navigation_child_teachers, null,finalNavOptionsAr);

                    // The action bar title uses the female wording only for a non-male user with
                    // Arabic selected; every other case gets the default list title.
                    if (getSupportActionBar() != null) {
                        if(user != null && !user.isMale() && Perference.getLang(this).equals("ar"))
                            getSupportActionBar().setTitle(getString(R.string.teachers_list_female));
                        else
                            getSupportActionBar().setTitle(getString(R.string.teachers_list));
                    }
                    break;
                default:
                    break;
            }
            return true;
        });
        // The same rule renames the teachers tab label once, at setup.
        if(user != null && !user.isMale() && Perference.getLang(this).equals("ar")) {
            final MenuItem menuItem = bottomNavView.getMenu().findItem(R.id.navigation_child_teachers);
            if (menuItem != null)
                menuItem.setTitle(getString(R.string.teachers_female));
        }
    }

    /**
     * Back exits only when navigation_child_home is selected. Otherwise it selects
     * navigation_child_home first.
     */
    @Override
    public void onBackPressed() {
        if (bottomNavView.getSelectedItemId() == R.id.navigation_child_home) {
            super.onBackPressed();
        } else {
            bottomNavView.setSelectedItemId(R.id.navigation_child_home);
        }
    }

    /**
     * Makes sure the socket is connected and reloads the account, which may have changed in
     * another screen. It refreshes the drawer header and consumed minutes, checks for upgrade
     * approval on non-manager accounts and resets the call status to IDLE.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // InitInstance returns the shared client, creating it when needed, and a disconnected
        // client is asked to reconnect.
        if (!SocketClientListener.InitInstance(this).isConnected) {
            SocketClientListener.socketClient.Reconnect();
        }
        user = AccountPreference.getUser();
        // civProfilePic is the drawer-header image bound in setupNavigationDrawer, so these
        // refreshes happen only after the drawer exists.
        if (civProfilePic != null && user != null) {
            tvName.setText(user.GetCalleeName());
            Utils.loadAvatar(this, user.getAvatarurl(), civProfilePic);
            viewModel.getConsumedMin();
        }

        // Dependent managers are skipped because the upgrade observer would otherwise log them out
        // on an approved upgrade.
        if( user != null &&  !user.isDependentManager())
            viewModel.getUpgradeRequest();

        // Resetting to IDLE on every resume lets incoming-call handling treat the user as free
        // once this screen is back in front.
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;

    }

    ImageView menumap;
    private NavigationView navigationView;

    /**
     * Builds the drawer. menuItems fixes the group order, so a group position indexes it directly.
     * catHashMap maps each group id to its child items, with null for a plain entry. The click
     * listeners look up ids through both structures, so they must stay in step.
     */
    private void setupNavigationDrawer() {

        List<SideMenuItem> menuItems = new ArrayList<>();
        HashMap<String, List<SideMenuItem>> catHashMap = new HashMap<>();

        ImageView close = findViewById(R.id.closemenu);
        ImageView imageViewMultipleAccounts = findViewById(R.id.iv_multiple_account);
        close.setOnClickListener(v -> drawerLayout.closeDrawer(Gravity.START, true));
        // The account switcher closes the drawer after starting the accounts screen.
        imageViewMultipleAccounts.setOnClickListener(v -> {
            AccountsActivity.start(this);
            drawerLayout.closeDrawer(Gravity.START, true);
        });

        // Binds the drawer-header fields that onResume later refreshes, and the screen-title and
        // welcome views that the tab listener toggles.
        civProfilePic = findViewById(R.id.civ_profilepic);
        tvName = findViewById(R.id.tv_student_name);
        tv_screen_title = findViewById(R.id.tv_screen_title);

        welcome_layout = findViewById(R.id.welcome_layout);
        tvPlan = findViewById(R.id.tv_plan);

        civProfilePic.setOnClickListener(view -> ProfileActivity.start(this));
        tvName.setOnClickListener(view -> ProfileActivity.start(this));

        expandableListView = findViewById(R.id.navigation_expanded_lv);

        // Without a stored user, both lists stay empty and the drawer shows no items.
        User user = AccountPreference.getUser();

        if (user != null) {
            Utils.loadAvatar(this, user.getAvatarurl(), civProfilePic);
            tvName.setText(user.GetCalleeName());

            // An account with no parent gets the balance, transfer, invitations, teacher
            // notification and settings entries.
            if (user.getParent() == null) {

                menuItems.add(new SideMenuItem(getString(R.string.title_balance), R.drawable.ic_send_minutes_sidemenu, "balance"));
                catHashMap.put("balance", null);

                menuItems.add(new SideMenuItem(getString(R.string.send_minutes_to_friend), R.drawable.ic_send_minutes_sidemenu, "transfer"));
                catHashMap.put("transfer", null);

                menuItems.add(new SideMenuItem(getString(R.string.invitation), R.drawable.invitation, "invitations"));
                catHashMap.put("invitations", null);

                menuItems.add(new SideMenuItem(getString(R.string.teacher_notification), R.drawable.ic_notifications_bottomnav, "teacher notification"));
                catHashMap.put("teacher notification", null);

                menuItems.add(new SideMenuItem(getString(R.string.settings), R.drawable.ic_settings_sidemenu, "settings"));
                catHashMap.put("settings", null);


            }
            else
            {
                // A dependent account gets only teacher notification and a direct language change,
                // in place of the settings screen.
                menuItems.add(new SideMenuItem(getString(R.string.teacher_notification), R.drawable.ic_notifications_bottomnav, "teacher notification"));
                catHashMap.put("teacher notification", null);

                menuItems.add(new SideMenuItem(getString(R.string.change_lang), R.drawable.ic_settings_sidemenu, "change lang"));
                catHashMap.put("change lang", null);




            }


            // Quran and About are shown to every signed-in user. About is the only group with
            // children: about us, contact us, and terms and conditions.
            menuItems.add(new SideMenuItem(getString(R.string.quran), R.drawable.quran_image, "quran"));
            catHashMap.put("quran", null);

            menuItems.add(new SideMenuItem(getString(R.string.about_fenravo), R.drawable.ic_help_outlined_white_24dp, "about fenravo"));
            catHashMap.put("about fenravo", Arrays.asList(new SideMenuItem(getString(R.string.about_us), "about us"),
                    new SideMenuItem(getString(R.string.contact_us), "contact_us"),
                    new SideMenuItem(getString(R.string.terms_and_conditions), "terms and conditions")));

            // The map entry for logout is added before its menu item; only the key matters,
            // because lookups go by id and not by order.
            catHashMap.put("logout", null);

            menuItems.add(new SideMenuItem(getString(R.string.logout), R.drawable.ic_logout_white_24dp, "logout"));

        }
        // The adapter receives both structures, and the group and child indices used below follow
        // its order.
        expandableListAdapter = new NavigationExpandableListAdapter(this,  menuItems, catHashMap);
        expandableListView.setAdapter(expandableListAdapter);

        // Returning false keeps the list's default behavior, so a group with children expands or
        // collapses. Groups without children close the drawer before their action runs.
        expandableListView.setOnGroupClickListener((expandableListView, view, i, l) -> {

            if (catHashMap.get(menuItems.get(i).getId()) == null) {
                drawerLayout.closeDrawer(Gravity.START, true);
            }

            // Ids are matched as literal strings, so each case must use the same text as the
            // SideMenuItem that created it.
            switch (menuItems.get(i).getId()) {
                case "education level":
                    StudentPlansActivity.start(this);
                    break;
                // Logout asks for confirmation first, and confirming calls logOut.
                case "logout":
                    drawerLayout.closeDrawer(Gravity.START, true);
                    SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setTitleText(getResources().getString(R.string.confirmation_message));
                    alertDialog.setCancelable(true);
                    alertDialog.setConfirmText(getResources().getString(R.string.yes));
                    alertDialog.setCancelText(getResources().getString(R.string.no));
                    alertDialog.setCancelClickListener(sDialog -> alertDialog.dismissWithAnimation());
                    alertDialog.setConfirmClickListener(sweetAlertDialog -> {
                        alertDialog.dismissWithAnimation();
                        logOut();
                    });
                    alertDialog.show();
                    Utils.changeSweetAlertDialogStyle(alertDialog, this);
                    break;

                case "invitations":
                    InvitationActivity.start(this);
                    break;
                case "settings":
                    startActivity(new Intent(this, SettingActivity.class));
                    break;

                case "transfer":
                    TransferBalanceActivity.start(this);
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.balanceTransfer.toString());
                    try{
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.balanceTransfer.toString());
                    }
                    catch (Exception ignored) {

                    }
                    break;
                case "quran":
                    QuranInstance.INSTANCE.openQuranScreen(this);
                    break;
                case "teacher notification":
                    NotifyTeacherListActivity.start(this);
                    Logger.logEvent(this, "StudentTeacherNotificationApp");
                    try{
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent("StudentTeacherNotificationApp");
                    }
                    catch (Exception ignored) {

                    }
                    break;

                case "balance":
                    BalanceReportActivity.start(this);
                    break;

                case "change lang":
                    changeLanguage();
                    break;
                default:
                    break;
            }


            return false;
        });

        // Child clicks resolve the group's child list through its id, then pick the child by
        // position. For example, group About with child index 1 gives "contact_us".
        expandableListView.setOnChildClickListener((expandableListView, view, i, i1, l) -> {
            if (catHashMap.containsKey(menuItems.get(i).getId()) && catHashMap.get(menuItems.get(i).getId())!= null)
            switch (catHashMap.get(menuItems.get(i).getId()).get(i1).getId()) {
                case "contact_us":
                    Logger.logEvent(this, "ContactUs");
                    try{
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent("ContactUs");
                    }
                    catch (Exception ignored) {

                    }
                    startActivity(new Intent(this, ContactUsActivity.class));
                    break;
                case "about us":
                    AboutUsActivity.start(this);
                    Logger.logEvent(this, "AboutApp");
                    try{
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent("AboutApp");
                    }
                    catch (Exception ignored) {

                    }
                    break;
                case "terms and conditions":
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.terms.toString());
                    try{
                        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.terms.toString());
                    }
                    catch (Exception ignored) {

                    }
                    WebViewActivity.start(this, Constants.TERMS_Student, getResources().getString(R.string.terms_and_conditions));
                    break;
            }

            // The drawer closes after any child click, including ids with no matching case.
            drawerLayout.closeDrawer(Gravity.START, true);
            return false;
        });
        // The toggle links the drawer to the toolbar's navigation icon. syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View view) {

                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();


    }

    /**
     * Shows a toast unless every requested permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starting from length > 0 means an empty result, as when the request was interrupted,
        // counts as denied. For example, results [GRANTED, DENIED] give false, and [] also gives
        // false.
        boolean isGranted = grantResults.length > 0;
        for (int result : grantResults) {
            isGranted = isGranted && (result == PackageManager.PERMISSION_GRANTED);
        }
        if (!isGranted)
            Toast.makeText(this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
    }

    /**
     * Clears local state before calling the server. It logs the event, deletes all Realm data
     * synchronously, closes the socket, wipes the shared preferences and clears the launcher
     * badge, then requests logout. The logout observer finishes account removal and restarts the
     * app.
     */
    private void logOut() {
        Logger.logEvent(this, "childLogout");
        try{
            CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent("StudentLogout");
        }
        catch (Exception ignored) {

        }
        // A synchronous transaction ensures the local data is gone before the logout request is
        // sent.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
        SocketClientListener.closeSocket();
        SharedPrefUtil.getSharedPref(getApplicationContext()).clear();
        // isSelectLang is written back right after the clear, so the language choice is still
        // marked as made after logout.
        SharedPrefUtil.getSharedPref(getApplicationContext()).write("isSelectLang", true);
        ShortcutBadger.removeCount(this);
        viewModel.requestLogout();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Denial through EasyPermissions shows the same toast as a denied system result.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        Toast.makeText(this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a non-cancelable gift dialog that the user can close only with its continue button,
     * which also starts the home preview. Any failure while building it is printed and the dialog
     * is skipped.
     */
    private void ShowGiftDialog(float freeMin) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.gift_layout, null);
            // The five gift strings are joined with the platform line separator. The minute count
            // is cast to int, so 15.7 free minutes shows as 15.
            String text = getString(R.string.gift1) + System.getProperty("line.separator") + getString(R.string.gift2) +
                    System.getProperty("line.separator") + getString(R.string.gift3) + System.getProperty("line.separator") +
                    getString(R.string.gift4) + " " + (int) freeMin + " " + getString(R.string.gift5);
            TextViewUniqueLight textViewUniqueLight = dialogLayout.findViewById(R.id.text);
            textViewUniqueLight.setText(text);
            ButtonCalibriBold continueButton = dialogLayout.findViewById(R.id.btn_continue);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogLayout);
            AlertDialog alertDialog = builder.create();
            alertDialog.setCancelable(false);
            continueButton.setOnClickListener( (view)-> {
                viewModel.getPlayHomePreviewObserver().setValue(true);
                alertDialog.dismiss();
            } );
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the language last chosen in the picker; changeLanguageAction receives it directly.
     */
    private Language language;
    public void changeLanguage() {

        // The picker callback copies the chosen enum value into the field and asks for
        // confirmation. It returns null to satisfy the callback's return type.
        LanguageOptionFragment languageOptionFragment=new LanguageOptionFragment(language -> {
            switch (language) {
                case english:
                    this.language=Language.english;
                    break;
                case french:
                    this.language=Language.french;
                    break;
                case arabic:
                    this.language=Language.arabic;
                    break;
                case indonesia:
                    this.language=Language.indonesia;
                    break;
                case urdu:
                    this.language=Language.urdu;
                    break;
            }
            changeLanguageAction(this.language);
            return null;
        }, false);
        languageOptionFragment.show(getSupportFragmentManager(), languageOptionFragment.getTag());
    }

    /**
     * Asks for confirmation. On confirm it applies the new locale, saves the language code, and
     * restarts from the splash screen in a fresh task, which clears the existing activity stack
     * and finishes this one.
     */
    public void changeLanguageAction(Language language) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText(getResources().getString(R.string.confirmation_message));
        alertDialog.setCancelable(true);
        alertDialog.setConfirmText(getResources().getString(R.string.yes));
        alertDialog.setCancelText(getResources().getString(R.string.no));
        alertDialog.setCancelClickListener(sDialog -> alertDialog.dismissWithAnimation());
        alertDialog.setConfirmClickListener(sweetAlertDialog -> {

            Logger.logEvent(this, EnumsStudentLogger.LoggerNames.changeLanguage.toString());
            alertDialog.dismissWithAnimation();
            // The locale uses the app-side code from getLanguageCodeApp, while the preference
            // stores the code from getLanguageCode.
            setLanguageWithoutNotification(LanguageEnumsKt.getLanguageCodeApp(language));
            Perference.setLang(this,LanguageEnumsKt.getLanguageCode(language));

            // NEW_TASK with CLEAR_TASK replaces the whole task, so every screen is rebuilt in the
            // new language.
            Intent i = new Intent(this, SplashActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // To clean up all activities
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

        });
        alertDialog.show();
        Utils.changeSweetAlertDialogStyle(alertDialog, this);

    }

    /**
     * Selecting the item from code runs the bottom-navigation listener, so the header and title
     * are updated just as for a tap.
     */
    public  void selectTeachersTab()
    {

        if( bottomNavView != null)
            bottomNavView.setSelectedItemId(R.id.navigation_child_teachers);
    }

    /**
     * Results are only logged; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.v("RSULT_OK");
    }

    @Override
    public void registerActivityResults() {
        super.registerActivityResults();
    }

    /**
     * Fetches the student's study preferences. A 204 status opens the preference dialog pre-filled
     * with the returned data, and any other status does nothing.
     */
    private void getData() {
        disposable1 = new ApiManager().getPlansCalls(true).getStudentPreferences().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (response.getStatusCode() == 204) {
                        MyPreferenceFragment filterDialogFragment = new MyPreferenceFragment(response.getStudentPreferance(), null);
                        // show throws IllegalStateException once the activity has saved its state,
                        // so a late response just skips the dialog.
                        try {
                            filterDialogFragment.show(getSupportFragmentManager(), filterDialogFragment.getTag());
                        } catch (IllegalStateException e) {
                            //ignore
                        }
                    }
                }, throwable -> {
                    String errorMessage = getString(RetrofitExceptionHandler.handleError(throwable).fetchError().getMessageResourceId());
                    Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
                });
    }
}
