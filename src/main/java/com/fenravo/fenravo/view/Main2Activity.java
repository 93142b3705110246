/*
 * Main home screen for a signed-in student account. It hosts bottom-navigation tabs over a
 * NavController, builds a side drawer whose entries depend on whether the stored user has a
 * parent, and acts on launch-intent extras and deep-link flags. The base-class hooks initViews,
 * initOnCreate, setViewsData and initViewModelListeners are overridden to wire the views, clear
 * Realm and open the socket, handle the intent, and register LiveData observers. Those observers
 * turn view-model responses into dialogs, toasts, tab changes and logout. The shared field user is
 * reloaded from AccountPreference in onCreate, getContentResourceID and onResume, and many
 * branches check it for null because it can be absent.
 */
package com.fenravo.fenravo.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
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
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.networking.RetrofitExceptionHandler;
import com.fenravo.common.utils.CallStatus;
import com.fenravo.common.utils.DeepLinkConstants;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.LogFile;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.LanguageOptionFragment;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.NavigationExpandableListAdapter;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.SideMenuItem;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.QuranInstance;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.socket.SocketTeacherInterface;
import com.fenravo.fenravo.view.ContactUs.ContactUsActivity;
import com.fenravo.fenravo.view.authentication.LoginActivity;
import com.fenravo.fenravo.view.authentication.LoginWithMobileActivity;
import com.fenravo.fenravo.view.childApp.main.ChildMainActivity;
import com.fenravo.fenravo.view.info.AboutUsActivity;
import com.fenravo.fenravo.view.invitation.InvitationActivity;
import com.fenravo.fenravo.view.packages.AllPackagesActivity;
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

import io.branch.partner.BranchPartnerParameters;
import io.branch.referral.Branch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.leolin.shortcutbadger.ShortcutBadger;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * Implements the EasyPermissions callbacks and SocketTeacherInterface. Of these, only the
 * permission-denied callback acts, by showing a toast, and getTeacherModelFromSocket only logs.
 */
public class Main2Activity extends BaseMVVMActivity<MainViewModel> implements EasyPermissions.PermissionCallbacks , SocketTeacherInterface {

    private DrawerLayout drawerLayout;
    private BottomNavigationView bottomNavView;
    /**
     * These are drawer header views. They are looked up in setupNavigationDrawer, not in the
     * findViewById block of initViews, so onResume and the consumed-minutes observer can write to
     * them only after setupNavigationDrawer has run.
     */
    private TextViewCalibriBold tvName, tvBalance;
    private CircleImageView civProfilePic;
    private NavigationView navigationView;
    /**
     * Obtained from nav_host_fragment in setUpBottomNavigation. The bottom-tab listener and
     * navigateToDependentsList navigate with it.
     */
    NavController navController;
    ExpandableListView expandableListView;
    NavigationExpandableListAdapter expandableListAdapter;
    /**
     * Together with tvNameTopBar, this is filled by setTopBarData and opens the profile on click.
     * The bottom-tab listener hides it on every tab except home.
     */
    private CircleImageView civProfilePicTopBar;
    private TextView tvNameTopBar;
    ImageView ivMenu;
    /**
     * Shown in place of the welcome block on non-home tabs, with that tab's title text.
     */
    private TextView tvScreenTitle;
    LinearLayout lnWelcome;
    /**
     * Top-bar icons. engati opens the chat web page and is hidden on every tab but home, and
     * notification opens the notification list.
     */
    ImageView engati , notification;
    /**
     * Red unread badge. openNotificationScreen hides it, and the FCM observer hides it when the
     * unread count is zero. No code in this class sets it back to visible.
     */
    CardView notificationRedIcon;
    /**
     * Static, so one reference is shared by every instance of this class. Each run of initViews
     * reassigns it, and the FCM observer writes the unread count into it.
     */
    static TextView notificationnumIcon ;
    /**
     * Holds the call-log upload subscription, and disposable1 holds the student-preferences
     * request. onDestroy disposes both so their callbacks do not run on a destroyed activity.
     */
    private Disposable disposable;
    private Disposable disposable1;
    /**
     * Mirrors the unread-notification count from the last successful FCM update, and is 0 when the
     * server reports none.
     */
    int notificationNum ;
    /**
     * Last language picked in changeLanguage. A pick outside the five handled values leaves the
     * previous value, which is null if nothing has been picked yet.
     */
    private Language language;

    /**
     * In-memory copy of the stored account. It can be null when no account is stored.
     */
    User user ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // user is loaded after super.onCreate returns. getContentResourceID also reloads it when
        // it chooses the layout.
        super.onCreate(savedInstanceState);
        user= AccountPreference.getUser();
        // Forces the light theme for the app regardless of the device's dark-mode setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    protected void initViews() {
        // The redirect checks come first. checkChildApp and checkDeepLink can start another screen
        // and call finish(), but the rest of initViews still runs afterwards because finish() does
        // not return early.
        checkisEngati();
        checkChildApp();
        checkDeepLink();
        // The language checks run before the views are looked up. Both language setters write
        // languageCodeStr, which updateUserData later sends to the server.
        checkLanguageChanged();
        setAppLangWithDeviceLang();
        civProfilePicTopBar = findViewById(R.id.civProfilePicTopBar);
        tvNameTopBar = findViewById(R.id.tvNameTopBar);
        ivMenu = findViewById(R.id.menuIcon);
        engati = findViewById(R.id.engati);
        notification = findViewById(R.id.notification);
        notificationRedIcon = findViewById(R.id.notificationRedIcon);
        notificationnumIcon  = findViewById(R.id.notificationnum);
        tvScreenTitle = findViewById(R.id.tv_screen_title);
        lnWelcome = findViewById(R.id.welcome_layout);
        bottomNavView = findViewById(R.id.bottom_nav_view);
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);


        // Must come after the findViewById block, because the tab listener it installs writes to
        // engati, lnWelcome, civProfilePicTopBar and tvScreenTitle.
        setUpBottomNavigation(user);

        // The "teachers" extra opens straight onto the teachers tab. setSelectedItemId fires the
        // listener installed just above, so this has to follow setUpBottomNavigation.
        Boolean fromTeachers = getIntent().getBooleanExtra("teachers",false);
        if(fromTeachers)
            bottomNavView.setSelectedItemId(R.id.navigation_teachers);

        // Assigns tvName, tvBalance and civProfilePic, which onResume and the consumed-minutes
        // observer use later.
        setupNavigationDrawer();


        // Starts draining any queued call-log files. The chain runs in the background of this
        // screen and needs nothing from the rest of initViews.
        sendLogsFilesToServer();

        // Student preferences are fetched only while the "isDoneSubmit" flag is false. logOut
        // clears shared preferences, which removes this flag, so the fetch returns after the next
        // login.
        if (!SharedPrefUtil.getSharedPref(getApplicationContext()).read("isDoneSubmit", false)) {
            getData();
        }
        // The top bar, advertising-ID/FCM update and attribution identity are all skipped when no
        // account is stored.
        if (user!=null){
            setTopBarData(user);

            getAdjustAdvertisingID();

            // The identity is set only when Branch does not already have one, so later launches
            // keep the identity from the first launch.
            if (!Branch.getInstance().isUserIdentified())
                Branch.getInstance().setIdentity(user.getId());

            // The same email and phone go into two partner-parameter groups, each under the key
            // names that group expects. logOut removes them with clearPartnerParameters.
            BranchPartnerParameters.addSnapPartnerParameterWithName(Branch.getInstance(), "user_email", user.getEmail());
            BranchPartnerParameters.addSnapPartnerParameterWithName(Branch.getInstance(), "user_phone_number", user.getPhone());

            BranchPartnerParameters.addFacebookPartnerParameterWithName(Branch.getInstance(), "em", user.getEmail());
            BranchPartnerParameters.addFacebookPartnerParameterWithName(Branch.getInstance(), "ph", user.getPhone());

        }
    }


    /**
     * Fills the top bar from the given user and attaches all top-bar click handlers. The avatar
     * and name open the profile, the menu icon opens the drawer from the start edge, and the two
     * icons open notifications and chat.
     */
    private void  setTopBarData(User loggedUser){
        tvNameTopBar.setText(loggedUser.getFullName());
        Utils.loadAvatar(this,loggedUser.getAvatarurl(),civProfilePicTopBar);
        civProfilePicTopBar.setOnClickListener(view -> ProfileActivity.start(this));
        tvNameTopBar.setOnClickListener(view -> ProfileActivity.start(this));
        ivMenu.setOnClickListener( view -> drawerLayout.openDrawer(GravityCompat.START, true));
        notification.setOnClickListener(view -> openNotificationScreen());
        engati.setOnClickListener(view -> openEngati());
    }

    /**
     * The red badge is hidden as soon as the list is opened, without waiting for any result from
     * the notification screen.
     */
    private void openNotificationScreen() {
        startActivity(new Intent(this,NotificationListActivity.class));
        notificationRedIcon.setVisibility(View.GONE);
    }

    /**
     * If the video-ads LiveData already holds a response with an item, the video opens at once.
     * Otherwise loadVideoAds is called, and observeVideosAds opens the video when that load
     * succeeds.
     */
    private void openVideoActivity() {
        if (viewModel.getVideoAdsResponseObserver().getValue() != null && viewModel.getVideoAdsResponseObserver().getValue().fetchData() != null &&
                viewModel.getVideoAdsResponseObserver().getValue().fetchData().getItem() != null){
            VideoActivity.start(this, viewModel.getVideoAdsResponseObserver().getValue().fetchData().getItem().getUrl(), getString(R.string.get_to_know));
        }else {
            viewModel.loadVideoAds();
        }
    }


    /**
     * A saved language preference takes priority, and only when none is saved is the device
     * language used.
     */
    private void setAppLangWithDeviceLang() {
        String LangOption = Perference.getLang(this);
        if (!LangOption.isEmpty() && LangOption != null && !LangOption.equals("")) {
            setAppWithSavedLanguage(LangOption);
        }else{
            setAppWithDeviceLanguage();
        }
    }

    /**
     * The saved code goes through Locale and the Language enum and back, so both preference keys
     * receive the code the enum maps it to. The display name saved by SetLangOption is the one
     * Locale gives for that language.
     */
    private void setAppWithSavedLanguage(String language) {
        Locale myLocale = new Locale(language);
        com.fenravo.common.Language currentLanguage = LanguageEnumsKt.getLanguage(myLocale.getLanguage());
        setLanguageWithoutNotification(myLocale);
        Perference.setLang(this, LanguageEnumsKt.getLanguageCode(currentLanguage));
        Perference.setLanguage(this,LanguageEnumsKt.getLanguageCode(currentLanguage));
        languageCodeStr = LanguageEnumsKt.getLanguageCode(currentLanguage);
        Perference.SetLangOption(this,myLocale.getDisplayLanguage());
          // Records the chosen code on the in-memory user field.
          user.setLanguages(languageCodeStr);

    }

    /**
     * Only five device languages are accepted: "ar", "en", "in", "fr" and "ur", where "in" is the
     * code Java's Locale reports for Indonesian. Anything else falls back to Arabic. For example,
     * a device set to "de" gets the Arabic locale and languageCodeStr "ar". Unlike the
     * saved-language path, this one does not write Perference.setLang.
     */
    private void setAppWithDeviceLanguage() {
        Locale myLocale = new Locale("ar");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24, Resources.getSystem() gives the device's own locale list, which an
            // in-app locale override does not change. The first entry is the user's top language.
            Locale currentLocale = Resources.getSystem().getConfiguration().
                    getLocales().get(0);
            String deviceLanguage = currentLocale.getLanguage();
            if (deviceLanguage.equals("ar") || deviceLanguage.equals("en") || deviceLanguage.equals("in") || deviceLanguage.equals("fr") || deviceLanguage.equals("ur")) {
                setLanguageWithoutNotification(currentLocale);
                languageCodeStr =deviceLanguage;
                Perference.SetLangOption(this,currentLocale.getDisplayLanguage());
            } else{
                setLanguageWithoutNotification(myLocale);
                languageCodeStr = "ar";

                Perference.SetLangOption(this,myLocale.getDisplayLanguage());
            }
        }
        else{
            // Before API 24, the activity configuration's single locale is used. Rebuilding it
            // from the language alone drops any region, for example "en-GB" becomes "en".
            Locale locale = Locale.forLanguageTag(getResources().getConfiguration().locale.getLanguage());
            String deviceLanguage = locale.getLanguage();
            if (deviceLanguage.equals("ar") || deviceLanguage.equals("en") || deviceLanguage.equals("in") || deviceLanguage.equals("fr") || deviceLanguage.equals("ur")) {
                setLanguageWithoutNotification(locale);
                languageCodeStr =deviceLanguage;
                Perference.SetLangOption(this,locale.getDisplayLanguage());
            } else{
                setLanguageWithoutNotification(myLocale);

                languageCodeStr = "ar";

                Perference.SetLangOption(this,myLocale.getDisplayLanguage());
            }
        }
          user.setLanguages(languageCodeStr);
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // The local Realm cache is wiped before the socket connects, on every creation of this
        // screen.
        realmObj();
        socketConnection();
    }

    private void realmObj() {
        // deleteAll runs as an asynchronous transaction on a background Realm. The instance opened
        // here is closed by try-with-resources right after the transaction is queued.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransactionAsync(bgRealm -> bgRealm.deleteAll());
        }
    }

    /**
     * An exception from the first InitInstance call is only logged. The observer below calls
     * InitInstance again on each connectivity change and is bound to this activity's lifecycle.
     */
    private void socketConnection() {
        try {
            SocketClientListener.InitInstance(this);
        }catch (Exception e){
            Log.e("onException", e.toString());
        }

        ConnectionStateMonitor connectionStateMonitor = new ConnectionStateMonitor(this);
        connectionStateMonitor.observe(this, isOnline -> {
            // reconnect the socket whenever the connection state changes
            if (!SocketClientListener.InitInstance(this).isConnected)
                SocketClientListener.socketClient.Reconnect();
        });
    }

    @Override
    protected Class<MainViewModel> getViewModelClass() {
        // Tells the base class which view-model class to create for the viewModel field.
        return MainViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        // Also refreshes the user field, because the layout choice depends on the account type.
        user= AccountPreference.getUser();
        Log.d("loggedusssssser",new Gson().toJson(user).toString());
        // activity_main2 is used only for an account with a non-empty parent that is not
        // child-dependent. A null user and every other account get activity_main3.
        if (user!=null && user.getParent()!=null && !user.getParent().isEmpty() && !user.isChildDependent()){
            return R.layout.activity_main2;
        }
        return R.layout.activity_main3;
    }

    private void checkLanguageChanged() {
        // A toast is shown only when the launching intent carries "languageChanged" set to true.
        Boolean langChanged = getIntent().getBooleanExtra("languageChanged", false);
        String changeMessage = getResources().getString(R.string.languagechangedsuccessfully);
        if (langChanged) {
            String language = Perference.getLang(this);
            if (!language.isEmpty() && language != null && !language.equals("")) {
                languageChangedStr = language;
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    deviceLocales = Resources.getSystem().getConfiguration().
                            getLocales().get(0);
                     languageChangedStr = deviceLocales.getLanguage();
                }else {
                    Locale locale = Locale.forLanguageTag(getResources().getConfiguration().locale.getLanguage());
                     languageChangedStr = locale.getLanguage();
                }
            }
            // The label comes from the saved language code. For example, "fr" gives the French
            // string. A code outside the five cases leaves an empty label, so the toast shows only
            // the success message.
            switch (language){
                case "ar":
                     languageChangedStr = getResources().getString(R.string.arabic);
                    break;
                case "en":
                     languageChangedStr = getResources().getString(R.string.english);
                    break;
                case "in":
                     languageChangedStr = getResources().getString(R.string.indonesia);
                    break;
                case"fr":
                     languageChangedStr = getResources().getString(R.string.french);
                    break;
                case "ur":
                     languageChangedStr = getResources().getString(R.string.urdu);
                    break;
                default:
                     languageChangedStr = "";

            }
            Toast.makeText(getApplicationContext(), changeMessage+" "+languageChangedStr, Toast.LENGTH_LONG).show();
        }

    }
    private void checkChildApp() {
        Boolean isChild = getIntent().getBooleanExtra("isChild", false);
        // A fresh local read, separate from the user field, so the check does not depend on the
        // field having been loaded.
        User user = AccountPreference.getUser();

        // Child accounts are sent to the child home screen and this activity finishes. A null
        // stored user is not treated as a child account.
        if(isChild || (user != null && user.isChildDependent())) {
            startActivity(new Intent(this,ChildMainActivity.class));
            finish();
        }
    }

    private void checkisEngati() {
        if(getIntent().getExtras() !=null) {
            // With "isEngati" set, the chat web page opens on top of this screen as soon as the
            // views start to be set up.
            Boolean isEngati = getIntent().getBooleanExtra("isEngati", false);
            if (isEngati)
                openEngati();
        }
    }

    private void openEngati() {
        // With no stored user, the chat page opens without any user attributes.
        String url = Constants.SERVER_URL + "static/standalone/standalone.html?bot_key=YOUR_ENGATI_BOT_KEY";
        if (user != null) {
            String phoneNumber = user.getPhone();
            // The attributes are wrapped in percent-encoded braces and joined as key=value pairs
            // separated by "::". The user values are inserted as they are.
            url += "&data_attrs=%7Bmd_id=" + user.getId() + "::md_email=" + user.getEmail() + "::md_phone=" + phoneNumber + "::md_gender=" + user.getGender() + "::md_name=" + user.getFullName() + "%7D";
        }
        WebViewActivity.start(this, String.valueOf(Uri.parse(url)),"");
    }

    private void checkDeepLink(){
        // Only the "Quran" deep-link type is handled here, by opening the Quran screen and
        // finishing. Tab deep links arrive through observeDeepLink and the DeepLinkConstants flags
        // in handleIntent.
        String linkType = getIntent().getStringExtra("deeplinktype");
        if(linkType!=null && !linkType.isEmpty()) {
            if(linkType.equals("Quran")) {
                QuranInstance.INSTANCE.openQuranScreen(this);
                finish();
            }
        }
    }


    private void sendLogsFilesToServer() {
        // The queue of call IDs is stored as a list under Constants.CALL_IDS, and each ID names a
        // log file "<id>.txt". Only the first ID is sent per call, and the success callback
        // recurses for the next one, so uploads run one after another.
        ArrayList<String> callIDs = SharedPrefUtil.getSharedPref(getApplicationContext()).read(Constants.CALL_IDS);
        if (callIDs != null && callIDs.size() >= 1) {
            Timber.i("sendLogsFilesToServer: %s", callIDs.size());
            // Opens the first ID's log file through LogFile under the same name used for the read
            // below.
            LogFile.init(getApplicationContext(), callIDs.get(0) + ".txt");
            String callLog = LogFile.readLog(callIDs.get(0) + ".txt");
            Timber.i("sendLogsFilesToServer: %s", callLog);
            Timber.i("sendLogsFilesToServer: %s", callIDs.get(0));
            Timber.i("sendLogsFilesToServer: %s", callIDs);
            // The whole list is passed along so the callback can shrink it and write it back.
            sendLogsToServer(callIDs.get(0), callLog, callIDs);
        }
    }

    private void sendLogsToServer(String callID, String logBytes, final ArrayList<String> callIDs) {
        // The request body has two keys: "callId" and "callLogsbody", which holds the text read
        // from the file.
        HashMap<String, String> logData = new HashMap();
        logData.put("callId", callID);
        logData.put("callLogsbody", logBytes);

        // The request runs on the IO scheduler, and the result is delivered on the main thread
        // because the error path shows a Toast.
        disposable = new ApiManager().getCommonCalls(true)
                .saveCallLogs(logData).
                        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a 200 status removes the entry. Any other status leaves the file and
                    // the stored queue unchanged, so the same ID is tried first on the next
                    // launch.
                    if (response.getStatusCode() == 200) {
                        // Worked case: the queue ["a","b"] uploads a.txt. On 200, "a" is dropped,
                        // a.txt is cleared, ["b"] is saved and the method recurses. When b
                        // succeeds, the list has one entry, so the key is removed from preferences
                        // entirely.
                        if (callIDs.size() > 1) {
                            callIDs.remove(0);
                            LogFile.clearFile(callID + ".txt");
                            SharedPrefUtil.getSharedPref(getApplicationContext()).write(Constants.CALL_IDS, callIDs);
                            sendLogsFilesToServer();
                        } else {
                            LogFile.clearFile(callID + ".txt");
                            callIDs.clear();
                            SharedPrefUtil.getSharedPref(getApplicationContext()).remove(Constants.CALL_IDS);
                        }
                    }

                }, throwable -> {
                    // A network failure shows a toast and stops the chain. The remaining IDs stay
                    // stored for a later launch.
                    Toast.makeText(getApplicationContext(), getString(RetrofitExceptionHandler.handleError(throwable).fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                });
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps it from outliving the activity window.
        if (endCallMessageDialog != null) {
            endCallMessageDialog.dismiss();
        }

        if (disposable != null)
            disposable.dispose();

        if (disposable1 != null)
            disposable1.dispose();
        super.onDestroy();
    }

    @Override
    protected void setViewsData() {
       // The intent extras are handled before the rating request is sent.
       handleIntent();
        viewModel.getRateRequest();
    }


    void getAdjustAdvertisingID(){
        // Adjust returns the Google advertising ID asynchronously to updateUserData, which then
        // fetches the FCM token. Both values reach the server together.
        Adjust.getGoogleAdId(this,this::updateUserData);
    }

    void updateUserData(String adid){
        // The token comes from an asynchronous Firebase task. On failure the error is logged and
        // the server update is skipped entirely.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Timber.e("Fetching FCM registration token failed %s", task.getException());
                return;
            }
            String token = task.getResult();
            // The stored user is read again here, since the account may have changed while the two
            // asynchronous lookups ran.
            User user = AccountPreference.getUser();
            if (user != null){
                // languageCodeStr was set by the language setters called in initViews.
                viewModel.updateFCM(token,user,adid,this.languageCodeStr);
            }else{
                // Opens login when the stored account has disappeared. This screen is not finished
                // here.
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
    }


    /**
     * Language label shown in the language-changed toast.
     */
    String languageChangedStr = "";
    /**
     * Language code sent with the FCM update. It stays empty until a language setter runs.
     */
    String languageCodeStr = "";
    SweetAlertDialog endCallMessageDialog;
    Locale deviceLocales = null;
    /**
     * True means the next successful logout clears every stored account. The upgrade observer sets
     * it to false so that only the current account is removed.
     */
    boolean isCompleteLogout =true;

    /**
     * Extras are checked as one priority chain, so only the first matching branch runs.
     * "fromNotification" is checked separately and can open the notification list as well. The
     * home preview flag is set only when no branch matched or there were no extras. The gift
     * dialog sets it later from its Continue button.
     */
    private void handleIntent(){
        boolean loadDataFinish=false;
        Bundle bundle = getIntent().getExtras();
        if (bundle !=null){
            if(bundle.getBoolean("fromNotification",false)){
                startActivity(new Intent(this,NotificationListActivity.class));
            }
            boolean isNew = bundle.getBoolean("isNew",false);
            float freeMin = bundle.getFloat("freeMin",0);
            String title = bundle.getString("evaluation_title","");
            String message = bundle.getString("evaluation_message","");
            String displayType = bundle.getString("display_type", "");

            // The gift dialog needs both "isNew" and a positive "freeMin". For example, isNew with
            // freeMin 0 falls through to the evaluation-message check.
            if (isNew && freeMin > 0){
                ShowGiftDialog(freeMin);
             }else
            if (displayType != null && !displayType.isEmpty() && message != null && !message.isEmpty()){
                // The "addPlan" display type offers a confirm button that opens AddPlanActivity.
                // Any other non-empty type shows a plain title-and-message dialog.
                if (Objects.equals(displayType, "addPlan")){
                    DialogUtils.showTitleAndConfirmDialog(this, title, message, getResources().getString(R.string.ok),
                            true, () -> startActivity(new Intent(this, AddPlanActivity.class)));
                }else{
                    DialogUtils.showTitleMessageDialog(this, title, message);
                }
            }else if (DeepLinkConstants.OPEN_DEPENDENT && bottomNavView != null && user != null && (user.getParent()==null || user.getParent().isEmpty())){
                bottomNavView.setSelectedItemId(R.id.navigation_dependents);
                DeepLinkConstants.OPEN_DEPENDENT = false;
            }else if (DeepLinkConstants.OPEN_SESSIONS && bottomNavView != null){
                bottomNavView.setSelectedItemId(R.id.navigation_sessions);
                DeepLinkConstants.OPEN_SESSIONS = false;
            }else if (DeepLinkConstants.TEACHER_LIST && bottomNavView != null){
                bottomNavView.setSelectedItemId(R.id.navigation_teachers);
                DeepLinkConstants.TEACHER_LIST = false;
            }else if (DeepLinkConstants.SHARE_APP){
                String url = "https://share.example/";
                Utils.Share(url,this);
                DeepLinkConstants.SHARE_APP = false;
                Logger.logEvent(this, EnumsStudentLogger.LoggerNames.shareApp.toString());
                try {
                    CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(getApplicationContext());
                    cleverTap.pushEvent(EnumsStudentLogger.LoggerNames.shareApp.toString());
                }catch (Exception ignore){}

            } else{
                loadDataFinish = true;
            }
        } else {
            loadDataFinish = true;
        }
        // Tells observers of the home-preview LiveData that the launch dialogs are done.
        if (loadDataFinish)
            viewModel.getPlayHomePreviewObserver().setValue(true);
    }

    @Override
    protected void initViewModelListeners() {
        // Registers six observers on view-model LiveData, each tied to this activity's lifecycle.
        observeUpdateFCM();
        observeConsumedMinutes();
        observeUpgradeRequest();
        observeLogOut();
        observeDeepLink();
        observeVideosAds();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    private void observeVideosAds() {
        // LOADING shows or hides the progress dialog according to isLoading. An ERROR response is
        // ignored without any message.
        viewModel.getVideoAdsResponseObserver().observe(this, responseViewState -> {
            switch (responseViewState.whichState()){
                case LOADING:
                    if (responseViewState.isLoading())
                        showAlertDialog();
                    else hideAlertDialog();
                    break;
                case SUCCESS:
                    // The video opens only for a 200 status with a non-null item. A successful
                    // response without an item does nothing.
                    if (responseViewState.fetchData().getStatusCode() == 200 && responseViewState.fetchData().getItem() != null){
                        VideoActivity.start(this, responseViewState.fetchData().getItem().getUrl(), getString(R.string.get_to_know));
                    }
                    break;
                case ERROR:
                    break;
            }
        });
    }

    private void observeDeepLink(){
        viewModel.getDeepLinkNavigation().observe(this, deep_link_type -> {
            // A null value, for example an emission that means "no pending link", is ignored.
            if (deep_link_type == null)return;
            // This matches the handleIntent rule that only accounts without a parent can open the
            // dependents tab. Here the DEPENDENT and SESSIONS types clear no static flag, and only
            // TEACHERS clears TEACHER_LIST so handleIntent does not select that tab again.
            if (deep_link_type == DeepLinkConstants.DEEP_LINK_TYPE.DEPENDENT && bottomNavView != null && user != null && (user.getParent()==null || user.getParent().isEmpty())) {
                bottomNavView.setSelectedItemId(R.id.navigation_dependents);
            }else if (DeepLinkConstants.DEEP_LINK_TYPE.SESSIONS.equals(deep_link_type) && bottomNavView != null){
                bottomNavView.setSelectedItemId(R.id.navigation_sessions);
            }else if (DeepLinkConstants.DEEP_LINK_TYPE.TEACHERS.equals(deep_link_type) && bottomNavView != null){
                bottomNavView.setSelectedItemId(R.id.navigation_teachers);
                DeepLinkConstants.TEACHER_LIST = false;
            }
        });
    }

    private void observeLogOut() {
        viewModel.getLogoutResponse().observe(this,logoutViewState->{
            switch (logoutViewState.whichState()){
                case LOADING:
                    if(logoutViewState.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    // This runs after logOut has already wiped Realm, the socket and shared
                    // preferences locally. A 200 status removes the stored account or accounts,
                    // according to isCompleteLogout, and restarts at the splash screen.
                    if (logoutViewState.fetchData().getStatusCode() ==200){
                        Logger.logEvent(this,EnumsStudentLogger.LoggerNames.logout.toString());
                        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(getApplicationContext());
                        cleverTap.pushEvent(EnumsStudentLogger.LoggerNames.logout.toString());
                        if (isCompleteLogout)
                            AccountPreference.completeLogout();
                        else
                            AccountPreference.removeCurrentAccount();
                        QuranInstance.INSTANCE.logout();
                        SplashActivity.start(this);
                    }else
                        Toast.makeText(this, logoutViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    Toast.makeText(this, getString(logoutViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    private void observeUpgradeRequest() {
        viewModel.getUpgradeRequestResponse().observe(this,upgradeRequestViewState->{
            switch (upgradeRequestViewState.whichState()){
                case SUCCESS:
                    // A request counts as approved only with a 200 status and a non-null
                    // acceptance date. A missing date shows nothing.
                    if (upgradeRequestViewState.fetchData().getStatusCode() == 200 && upgradeRequestViewState.fetchData().getUpgradeAcceptanceDate() != null){
                        // Approval to dependent manager always logs out. Approval to student logs
                        // out only for an account that has a parent. Both paths remove only the
                        // current account, so the user can sign in again with the new role.
                        if (upgradeRequestViewState.fetchData().getRequestToUpgradeType().equals("ToDependentManager")){
                            Toast.makeText(this, getResources().getString(R.string.upgrade_request_approved),Toast.LENGTH_SHORT).show();
                            isCompleteLogout = false;
                            logOut();
                        }else if (upgradeRequestViewState.fetchData().getRequestToUpgradeType().equals("ToStudent") && user.getParent() != null){
                            Toast.makeText(this, getResources().getString(R.string.upgrade_request_approved),Toast.LENGTH_SHORT).show();
                            isCompleteLogout = false;
                            logOut();
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(upgradeRequestViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    private void observeConsumedMinutes() {
        viewModel.getConsumedMinutesResponse().observe(this,consumedViewState->{

            switch (consumedViewState.whichState()){
                case SUCCESS:
                    if (consumedViewState.fetchData().getStatusCode() ==200){
                        // The "isUnlimited" preference overrides the server's minute count with
                        // the Unlimited label. Otherwise the label shows the formatted remaining
                        // minutes followed by the word for minutes.
                        if (SharedPrefUtil.getSharedPref(getApplicationContext()).read("isUnlimited", false)) {
                            tvBalance.setText(getResources().getString(R.string.Unlimited));
                        }
                        else
                            tvBalance.setText(consumedViewState.fetchData().getRemainingFormateMinitues()+" "+getResources().getString(R.string.minutes));
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(consumedViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }

        });
    }

    private void observeUpdateFCM() {

        viewModel.getUpdateFCMResponse().observe(this,updateFCMViewState -> {
            switch (updateFCMViewState.whichState()){
                // The progress dialog follows the LOADING state of the FCM update, the same way as
                // the other observers.
                case LOADING:
                    if (updateFCMViewState.isLoading())
                        showAlertDialog();
                    else hideAlertDialog();
                    break;
                case SUCCESS:
                    ResponseModel responseModel = updateFCMViewState.fetchData();
                    if (responseModel!=null && responseModel.getStatusCode()== 200){
                        // A null force flag skips the phone-activation prompt entirely. An already
                        // validated phone also skips it.
                        if (responseModel.getForceValidatePhone() != null){
                            // This is the optional prompt. It can be cancelled, has a Cancel
                            // button, and passes the "Activate" action to the phone login screen.
                            if (!responseModel.getForceValidatePhone() && !responseModel.isPhoneValidate()){
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                String currentdate = sdf.format(new Date());
                                // An empty "savedDate" means the prompt has never been shown. It
                                // is shown now and today's date is stored.
                                if (PreferenceManager.getDefaultSharedPreferences(this).getString("savedDate","").length() == 0){
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("savedDate",currentdate).apply();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this,SweetAlertDialog.NORMAL_TYPE);
                                    sweetAlertDialog.setTitleText(getString(R.string.you_must_active));
                                    sweetAlertDialog.setCancelable(true);
                                    sweetAlertDialog.setCancelText(getResources().getString(R.string.cancel));
                                    sweetAlertDialog.setConfirmText(getResources().getString(R.string.activate));
                                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                                        Intent intent = new Intent(this, LoginWithMobileActivity.class);
                                        intent.putExtra("action","Activate");
                                        startActivity(intent);
                                    });
                                    sweetAlertDialog.show();
                                    Utils.changeSweetAlertDialogStyle(sweetAlertDialog, this);
                                }else {
                                    Date SavedDate = null;
                                    Date CurrentDate = null;
                                    try {
                                        SavedDate = sdf.parse(PreferenceManager.getDefaultSharedPreferences(this).getString("savedDate",""));
                                        CurrentDate = sdf.parse(currentdate);
                                        // Both dates are parsed from "yyyy-MM-dd" strings, so
                                        // times of day drop out and the difference is a whole
                                        // number of days. A daylight-saving shift can still make
                                        // the millisecond count an hour off, so the count is
                                        // rounded to whole days.
                                        if (SavedDate.compareTo(CurrentDate) != 0) {
                                            long diff = CurrentDate.getTime() - SavedDate.getTime();
                                            // The prompt repeats once 14 or more whole days have
                                            // passed since the saved date. A gap of 13 days shows
                                            // nothing and keeps the old date. For example, saved
                                            // 2024-01-01 and today 2024-01-15 gives 14 and shows
                                            // the prompt.
                                            if (Math.round(diff / (double) TimeUnit.DAYS.toMillis(1)) >= 14){
                                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("savedDate",currentdate).apply();
                                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this,SweetAlertDialog.NORMAL_TYPE);
                                                sweetAlertDialog.setTitleText(getString(R.string.you_must_active));
                                                sweetAlertDialog.setCancelable(true);
                                                sweetAlertDialog.setCancelText(getResources().getString(R.string.cancel));
                                                sweetAlertDialog.setConfirmText(getResources().getString(R.string.activate));
                                                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                                                    Intent intent = new Intent(this, LoginWithMobileActivity.class);
                                                    intent.putExtra("action","Activate");
                                                    startActivity(intent);
                                                });
                                                sweetAlertDialog.show();
                                                Utils.changeSweetAlertDialogStyle(sweetAlertDialog, this);
                                            }
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else if (responseModel.getForceValidatePhone() && !responseModel.isPhoneValidate()){
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                                String currentdate = sdf.format(new Date());
                                // The first showing stores today's date, the same way as the
                                // optional branch.
                                if (PreferenceManager.getDefaultSharedPreferences(this).getString("savedDate","").length() == 0){
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("savedDate",currentdate).apply();
                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this,SweetAlertDialog.NORMAL_TYPE);
                                    sweetAlertDialog.setTitleText(getString(R.string.you_must_active));
                                    sweetAlertDialog.setCancelable(false);
                                    sweetAlertDialog.setConfirmText(getResources().getString(R.string.activate));
                                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> startActivity(new Intent(this, LoginWithMobileActivity.class)));
                                    sweetAlertDialog.show();
                                    Utils.changeSweetAlertDialogStyle(sweetAlertDialog, this);

                                }else {
                                    Date SavedDate = null;
                                    Date CurrentDate = null;
                                    try {
                                        SavedDate = sdf.parse(PreferenceManager.getDefaultSharedPreferences(this).getString("savedDate",""));
                                        CurrentDate = sdf.parse(currentdate);
                                        // Same-day and 14-day spacing as in the optional branch.
                                        // Here the new date is saved after the dialog is shown
                                        // rather than before.
                                        if (SavedDate.compareTo(CurrentDate) != 0) {
                                            long diff = CurrentDate.getTime() - SavedDate.getTime();
                                            if (Math.round(diff / (double) TimeUnit.DAYS.toMillis(1)) >= 14){
                                                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this,SweetAlertDialog.NORMAL_TYPE);
                                                sweetAlertDialog.setTitleText(getString(R.string.you_must_active));
                                                sweetAlertDialog.setCancelable(false);
                                                sweetAlertDialog.setConfirmText(getResources().getString(R.string.activate));
                                                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> startActivity(new Intent(this, LoginWithMobileActivity.class)));
                                                sweetAlertDialog.show();
                                                Utils.changeSweetAlertDialogStyle(sweetAlertDialog, this);
                                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("savedDate",currentdate).apply();
                                            }
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // A nonzero count is written into the badge text, and the badge's
                        // visibility is left as it was.
                        if(responseModel.getUnreadnotification() != 0){
                            notificationnumIcon.setText(String.valueOf(responseModel.getUnreadnotification()));
                            notificationNum = responseModel.getUnreadnotification();

                        }else {
                            notificationNum = 0;
                            notificationnumIcon.setText("");
                            notificationRedIcon.setVisibility(View.GONE);
                        }
                        // The server decides when to show the rating dialog.
                        if (responseModel.isShowRateAppMessage()){
                            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
                            ratingDialogFragment.show(getSupportFragmentManager(), ratingDialogFragment.getTag());
                        }
                        // The survey is passed to SurveyActivity as JSON text in the "survey"
                        // extra, so it needs both the flag and a non-null survey.
                        if (responseModel.isShowSurvey() && responseModel.getSurvey() != null){
                            String surveyJsonString = new Gson().toJson(responseModel.getSurvey());
                            Intent surveyIntent = new Intent(this, SurveyActivity.class);
                            surveyIntent.putExtra("survey",surveyJsonString);
                            startActivity(surveyIntent);
                        }
                        // Forced updates are keyed to this app's package name.
                        if (responseModel.isForceUpdate()){
                            Perference.forceUpdate("com.fenravo.fenravo",this);
                        }

                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(updateFCMViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }
    private void setUpBottomNavigation(User currentUser) {
        navController = Navigation.findNavController(this,R.id.nav_host_fragment);

        NavOptions navOptions ;

        // Arabic and Urdu, the right-to-left languages, enter from the right and exit to the left.
        // The others enter from the left. Pop animations are the same for both.
        if (Perference.getLang(this).equals("ar") || Perference.getLang(this).equals("ur")){
            navOptions = new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setEnterAnim(R.anim.enter_from_right)
                    .setExitAnim(R.anim.exit_to_left)
                    .setPopEnterAnim(R.anim.enter_from_right)
                    .setPopExitAnim(R.anim.exit_to_left)
                    .setPopUpTo(navController.getGraph().getStartDestination(), false)
                    .build();
        }else{
            navOptions = new NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setEnterAnim(R.anim.enter_from_left)
                    .setExitAnim(R.anim.exit_to_right)
                    .setPopEnterAnim(R.anim.enter_from_right)
                    .setPopExitAnim(R.anim.exit_to_left)
                    .setPopUpTo(navController.getGraph().getStartDestination(), false)
                    .build();
        }

        // Runs before the tab listener is installed. That is why it navigates directly and does
        // not rely on setSelectedItemId triggering navigation.
        navigateToDependentsList(navController,navOptions);

        navigateToFragmentBottomNavigationBar(navOptions);


        // Arabic users whose account is not male see the feminine form of the teachers tab title.
        if (currentUser != null && !currentUser.isMale() && Perference.getLang(Main2Activity.this).equals("ar")) {
            MenuItem navigationTeachers = bottomNavView.getMenu().findItem(R.id.navigation_teachers);
            if (navigationTeachers != null)
                navigationTeachers.setTitle(getString(R.string.teachers_female));
        }

    }

    private void navigateToFragmentBottomNavigationBar(NavOptions navOptions) {
        // Each tab navigates and resets the top bar. Home shows the welcome block, avatar and chat
        // icon, and every other tab hides them and shows its own title. Returning true marks the
        // tapped item as selected. An unknown id is also selected but navigates nowhere.
        bottomNavView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    navController.navigate(R.id.navigation_home,null,navOptions);
                    engati.setVisibility(View.VISIBLE);
                    lnWelcome.setVisibility(View.VISIBLE);
                    civProfilePicTopBar.setVisibility(View.VISIBLE);
                    tvScreenTitle.setVisibility(View.GONE);
                    break;
                case R.id.navigation_teachers:
                    lnWelcome.setVisibility(View.GONE);
                    engati.setVisibility(View.GONE);
                    civProfilePicTopBar.setVisibility(View.GONE);
                    tvScreenTitle.setVisibility(View.VISIBLE);
                    tvScreenTitle.setText(R.string.teachers);
                    // The tab tap and the CleverTap event use two different logger names.
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.teacherListTabBarButton.toString());
                    CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(getApplicationContext());
                    cleverTap.pushEvent(EnumsStudentLogger.LoggerNames.teacherList.toString());
                    navController.navigate(R.id.navigation_teachers,null,navOptions);
                    // The action-bar title picks the feminine teachers-list string under the same
                    // rule as the tab title.
                    if (getSupportActionBar() != null) {
                        if (user != null && !user.isMale() && Perference.getLang(Main2Activity.this).equals("ar"))
                            getSupportActionBar().setTitle(getString(R.string.teachers_list_female));
                        else
                            getSupportActionBar().setTitle(getString(R.string.teachers_list));
                    }
                    break;
                case R.id.navigation_dependents:
                    lnWelcome.setVisibility(View.GONE);
                    civProfilePicTopBar.setVisibility(View.GONE);
                    engati.setVisibility(View.GONE);
                    tvScreenTitle.setVisibility(View.VISIBLE);
                    tvScreenTitle.setText(R.string.dependent_list);
                    navController.navigate(R.id.navigation_dependents,null,navOptions);
                    break;
                case R.id.navigation_sessions:
                    lnWelcome.setVisibility(View.GONE);
                    engati.setVisibility(View.GONE);
                    civProfilePicTopBar.setVisibility(View.GONE);
                    tvScreenTitle.setVisibility(View.VISIBLE);
                    tvScreenTitle.setText(R.string.sessions);
                    navController.navigate(R.id.navigation_sessions, null,navOptions);
                    break;

                case R.id.navigation_reservations:
                    lnWelcome.setVisibility(View.GONE);
                    engati.setVisibility(View.GONE);
                    civProfilePicTopBar.setVisibility(View.GONE);
                    tvScreenTitle.setVisibility(View.VISIBLE);
                    tvScreenTitle.setText(R.string.reservations);
                    navController.navigate(R.id.navigation_reservations, null,navOptions);
                    break;

            }
            return true;
        });
    }

    private void navigateToDependentsList(NavController navController, NavOptions navOptions) {
        String navigateTo = getIntent().getStringExtra("navigate");
        // The "navigate" extra equal to "dependentslist" opens the dependents tab and highlights
        // it in the bar.
        if (navigateTo != null && navigateTo.equals("dependentslist")) {
            navController.navigate(R.id.navigation_dependents, null, navOptions);
            bottomNavView.setSelectedItemId(R.id.navigation_dependents);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any other tab returns to home first. Only from home does it leave the screen.
        if (bottomNavView.getSelectedItemId() == R.id.navigation_home) {
            super.onBackPressed();
        } else {
            bottomNavView.setSelectedItemId(R.id.navigation_home);
        }

    }
    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so the getIntent() readers in this class keep seeing the extras
        // of the intent that created the activity.
        super.onNewIntent(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The user is reloaded on every resume so the drawer header reflects account switches made
        // on other screens.
        user= AccountPreference.getUser();
        // The socket is reconnected on each resume, in addition to the connectivity observer.
        if (!SocketClientListener.InitInstance(this).isConnected)
            SocketClientListener.socketClient.Reconnect();
        if (user!=null){
            tvName.setText(user.GetCalleeName());
            Utils.loadAvatar(this,user.getAvatarurl(),civProfilePic);
            // The consumed-minutes response fills the balance line through observeConsumedMinutes.
            viewModel.getConsumedMin();

        }
        // Dependent managers skip the upgrade check, so only other accounts can trigger the
        // upgrade logout.
        if (user!=null && !user.isDependentManager()){
            viewModel.getUpgradeRequest();
        }
        // Returning here resets the shared call status to idle.
        CallStatus.userCallStatus = CallStatus.CALL_STATUS.IDLE;
    }

    private void setupNavigationDrawer() {
        // Headers keep the drawer order, and the map goes from each header id to its children, or
        // to null when there are none. The click handlers look headers up by position and then use
        // the id as the map key.
        List<SideMenuItem> navBarItemsListDataHeader = new ArrayList<>();
        HashMap<String, List<SideMenuItem>> navBarItemDetailList = new HashMap<>();

        ImageView moreAccounts = findViewById(R.id.iv_multiple_account);
        moreAccounts.setOnClickListener(view -> {
            AccountsActivity.start(this);
            drawerLayout.closeDrawer(GravityCompat.START, true);

        });

        civProfilePic = findViewById(R.id.civ_profilepic);
        tvName = findViewById(R.id.tv_student_name);
        tvBalance = findViewById(R.id.tv_plan);

        civProfilePic.setOnClickListener(view -> ProfileActivity.start(this));
        tvName.setOnClickListener(view -> ProfileActivity.start(this));

        expandableListView = findViewById(R.id.navigation_expanded_lv);
        User currentUser = AccountPreference.getUser();

        if (currentUser != null) {
            // Accounts without a parent get the package, balance, transfer, invitation, teacher
            // notification, plans and settings entries, and their balance line opens the balance
            // report. Accounts with a parent get only teacher notification, plans (under a
            // different label) and change language.
            if (currentUser.getParent() == null || currentUser.getParent().isEmpty()) {
                tvBalance.setOnClickListener(view -> BalanceReportActivity.start(this));

                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.packages), R.drawable.ic_send_minutes_sidemenu, "packages"));
                navBarItemDetailList.put("packages", null);
                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.title_balance), R.drawable.ic_send_minutes_sidemenu, "balance"));
                navBarItemDetailList.put("balance", null);
                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.send_minutes_to_friend), R.drawable.ic_send_minutes_sidemenu, "transfer"));
                navBarItemDetailList.put("transfer", null);
                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.invitation), R.drawable.invitation, "invitations"));
                navBarItemDetailList.put("invitations", null);
                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.teacher_notification), R.drawable.ic_notifications_bottomnav, "teacher notification"));
                navBarItemDetailList.put("teacher notification", null);

                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.plan1), R.drawable.plans_icon, "education level"));
                navBarItemDetailList.put("education level", null);
                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.settings), R.drawable.ic_settings_sidemenu, "settings"));
                navBarItemDetailList.put("settings", null);

            } else {
                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.teacher_notification), R.drawable.ic_notifications_bottomnav, "teacher notification"));
                navBarItemDetailList.put("teacher notification", null);
                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.plan), R.drawable.plans_icon, "education level"));
                navBarItemDetailList.put("education level", null);
                navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.change_lang), R.drawable.ic_settings_sidemenu, "change lang"));
                navBarItemDetailList.put("change lang", null);
            }
            // Both account types then get Quran, an expandable About group with three children,
            // and logout. With no stored user the lists stay empty and the drawer shows no
            // entries.
            navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.quran), R.drawable.quran_image, "quran"));
            navBarItemDetailList.put("quran", null);
            navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.about_fenravo), R.drawable.ic_help_outlined_white_24dp, "about fenravo"));
            List<SideMenuItem> navBarItems = new ArrayList<>();
            navBarItems.add(new SideMenuItem(getString(R.string.about_us), "about us"));
            navBarItems.add(new SideMenuItem(getString(R.string.contact_us), "contact_us"));
            navBarItems.add(new SideMenuItem(getString(R.string.terms_and_conditions), "terms and conditions"));

            navBarItemDetailList.put("about fenravo", navBarItems);
            navBarItemDetailList.put("logout", null);
            navBarItemsListDataHeader.add(new SideMenuItem(getString(R.string.logout),R.drawable.ic_logout_white_24dp, "logout"));
        }

        expandableListAdapter = new NavigationExpandableListAdapter(this, navBarItemsListDataHeader, navBarItemDetailList);
        expandableListView.setAdapter(expandableListAdapter);

        expandableListView.setOnGroupClickListener((expandableListView, view, groupPosition, l) -> {

            // groups without children close the drawer right away
            if (navBarItemDetailList.get(navBarItemsListDataHeader.get(groupPosition).getId()) == null)
                drawerLayout.closeDrawer(GravityCompat.START, true);


            // The about entry has children, so it has no action of its own. Returning false below
            // lets the list expand or collapse it.
            switch (navBarItemsListDataHeader.get(groupPosition).getId()) {
                case "teacher notification": {
                    NotifyTeacherListActivity.start(this);
                    Logger.logEvent(this, "StudentTeacherNotificationApp");
                    CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(getApplicationContext());
                    cleverTap.pushEvent("StudentTeacherNotificationApp");
                    break;
                }
                case "education level": {
                    StudentPlansActivity.start(this);
                    break;
                }
                case "settings":
                    Intent settingIntent = new Intent(this, SettingActivity.class);
                    startActivity(settingIntent);
                    break;
                case "about fenravo":

                    break;
                // Logout asks for confirmation first. Only Yes calls logOut, and No just dismisses
                // the dialog.
                case "logout":
                    drawerLayout.closeDrawer(GravityCompat.START, true);

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this,SweetAlertDialog.ERROR_TYPE);
                    sweetAlertDialog.setTitleText(getResources().getString(R.string.confirmation_message));
                    sweetAlertDialog.setCancelable(true);
                    sweetAlertDialog.setConfirmText(getResources().getString(R.string.yes));
                    sweetAlertDialog.setCancelText(getResources().getString(R.string.no));
                    sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> sweetAlertDialog.dismissWithAnimation());
                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> {
                        sweetAlertDialog.dismissWithAnimation();
                        logOut();
                    });
                    sweetAlertDialog.show();
                    Utils.changeSweetAlertDialogStyle(sweetAlertDialog, this);
                    break;
                case "change lang":

                    changeLanguage();
                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.changeLanguage.toString());
                    break;
                case "balance":
                    BalanceReportActivity.start(this);
                    break;
                case "quran":
                    QuranInstance.INSTANCE.openQuranScreen(this);
                    break;
                case "transfer":
                    TransferBalanceActivity.start(this);

                    Logger.logEvent(this, EnumsStudentLogger.LoggerNames.balanceTransfer.toString());
                    CleverTapAPI cleverTap2 = CleverTapAPI.getDefaultInstance(getApplicationContext());
                    cleverTap2.pushEvent(EnumsStudentLogger.LoggerNames.balanceTransfer.toString());

                    break;
                case "invitations":
                    InvitationActivity.start(this);

                    break;

                 case "packages":
                    startActivity(new Intent(getApplicationContext(), AllPackagesActivity.class));
                    break;
            }

            return false;
        });
        expandableListView.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, l) -> {

            // Only the about group has a non-null child list, so the other headers reach no case
            // here. The drawer is closed after any child tap.
            if (navBarItemDetailList.containsKey(navBarItemsListDataHeader.get(groupPosition).getId())) {
                if (navBarItemDetailList.get(navBarItemsListDataHeader.get(groupPosition).getId()) != null)
                    switch (navBarItemDetailList.get(navBarItemsListDataHeader.get(groupPosition).getId()).get(childPosition).getId()) {
                        case "contact_us": {
                            Logger.logEvent(this, EnumsStudentLogger.LoggerNames.contactUs.toString());
                            Intent intent = new Intent(this, ContactUsActivity.class);
                            startActivity(intent);
                            CleverTapAPI cleverTap1 = CleverTapAPI.getDefaultInstance(getApplicationContext());
                            cleverTap1.pushEvent(EnumsStudentLogger.LoggerNames.contactUs.toString());

                            break;
                        }
                        case "about us":
                            AboutUsActivity.start(this);
                            break;
                        case "terms and conditions": {
                            Logger.logEvent(this, EnumsStudentLogger.LoggerNames.terms.toString());
                            CleverTapAPI cleverTap3 = CleverTapAPI.getDefaultInstance(getApplicationContext());
                            cleverTap3.pushEvent(EnumsStudentLogger.LoggerNames.terms.toString());
                            WebViewActivity.start(this, Constants.TERMS_Student, getResources().getString(R.string.terms_and_conditions));
                            break;
                        }
                    }
            }
            drawerLayout.closeDrawer(GravityCompat.START, true);
            return false;
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starting from length > 0 makes an empty result, which Android returns when the request
        // is interrupted, count as denied. For example, [GRANTED, DENIED] ends false and shows the
        // toast.
        boolean granted = grantResults.length > 0;

        for (int grantResult : grantResults)
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;

        if (!granted) {
            Toast.makeText(this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
        }
    }

    private void logOut() {

        // The logout event is logged here and again in observeLogOut when the server confirms.
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.logout.toString());
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(getApplicationContext());
        cleverTap.pushEvent(EnumsStudentLogger.LoggerNames.logout.toString());

        // Realm is wiped synchronously here, unlike the asynchronous wipe in realmObj, so no
        // cached data remains before the server call.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
        SocketClientListener.closeSocket();
        Branch.getInstance().logout();
        BranchPartnerParameters.clearPartnerParameters(Branch.getInstance());
        // Clearing shared preferences also drops the call-log queue and "isDoneSubmit".
        // "isSelectLang" is written back straight afterwards so that it survives the clear.
        SharedPrefUtil.getSharedPref(getApplicationContext()).clear();
        SharedPrefUtil.getSharedPref(getApplicationContext()).write("isSelectLang", true);
        ShortcutBadger.removeCount(this);
        // The server logout comes last. observeLogOut then removes the account or accounts and
        // restarts the app.
        viewModel.requestLogout();

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Every denial shows the same permission toast, whatever was requested.
        Toast.makeText(this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
    }

    private void ShowGiftDialog( float freeMin) {
        try {

            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.gift_layout, null);
            // The lines are joined with the platform line separator. The minutes are cast to int,
            // which truncates them, so 12.7 shows as 12.
            String alertDialogBody = getString(R.string.gift1) + System.getProperty("line.separator") +
                    getString(R.string.gift2) + System.getProperty("line.separator") +
                    getString(R.string.gift3) + System.getProperty("line.separator") +
                    getString(R.string.gift4) + " " + (int)freeMin + " " +
                    getString(R.string.gift5);
            TextViewUniqueLight textTitle = view.findViewById(R.id.text);
            textTitle.setText(alertDialogBody);

            ButtonCalibriBold btnContinue = view.findViewById(R.id.btn_continue);
            AlertDialog.Builder subLevelDialog = new AlertDialog.Builder(this);
            subLevelDialog.setView(view);
            AlertDialog giftMessageDialog = subLevelDialog.create();
            // The dialog cannot be cancelled, so Continue is the only way out. Continue also sets
            // the home preview flag that handleIntent skipped for this branch.
            giftMessageDialog.setCancelable(false);

            btnContinue.setOnClickListener(v -> {
                viewModel.getPlayHomePreviewObserver().setValue(true);
                giftMessageDialog.dismiss();
            });
            giftMessageDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void changeLanguage() {

        // The picker passes back a language value that is mapped onto the same five Language
        // constants. The result is then passed to the confirmation step. The callback returns
        // null, and no result from it is used here.
        LanguageOptionFragment languageOptionFragment = new LanguageOptionFragment(language -> {
            switch (language){
                case english:
                    this.language = com.fenravo.common.Language.english;
                    break;
                case french:
                    this.language = com.fenravo.common.Language.french;
                    break;
                case arabic:
                    this.language = com.fenravo.common.Language.arabic;
                    break;
                case indonesia:
                    this.language = com.fenravo.common.Language.indonesia;
                    break;
                case urdu:
                    this.language = com.fenravo.common.Language.urdu;
                    break;
                default:
                    break;
            }
            changeLanguageAction(this.language);
            return null;
        },false);
        languageOptionFragment.show(getSupportFragmentManager(),languageOptionFragment.getTag());
    }




    public void changeLanguageAction(com.fenravo.common.Language language) {
        // Nothing changes until Yes is tapped. No simply dismisses the dialog.
        SweetAlertDialog confirmDialog = new SweetAlertDialog(this,SweetAlertDialog.ERROR_TYPE);
        confirmDialog.setTitleText(getResources().getString(R.string.confirmation_message));
        confirmDialog.setCancelable(true);
        confirmDialog.setConfirmText(getResources().getString(R.string.yes));
        confirmDialog.setCancelText(getResources().getString(R.string.no));
        confirmDialog.setCancelClickListener(sweetAlertDialog -> confirmDialog.dismissWithAnimation());
        confirmDialog.setConfirmClickListener(sweetAlertDialog -> {
            confirmDialog.dismissWithAnimation();
            // Applies the app-side language code and saves the code with setLang. It does not
            // write setLanguage, unlike setAppWithSavedLanguage.
            setLanguageWithoutNotification(LanguageEnumsKt.getLanguageCodeApp(language));
            Perference.setLang(this,LanguageEnumsKt.getLanguageCode(language));
            Intent intent = new Intent(this,SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the whole task, so the app restarts from
            // the splash screen under the new language with no old screens left behind.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        confirmDialog.show();
        Utils.changeSweetAlertDialogStyle(confirmDialog, this);
    }

    public void selectTeachersTab(){
        // Guarded because bottomNavView is assigned only in initViews. When it is set, this
        // selects the teachers tab through the same listener as a tap.
        if(bottomNavView!=null){
            bottomNavView.setSelectedItemId(R.id.navigation_teachers);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are only logged, and no request code is handled here.
        Timber.v("RSULT_OK");


    }



    @Override
    public void registerActivityResults() {
        super.registerActivityResults();
    }

    private void  getData(){
        // The preferences request runs on the IO scheduler and delivers its result on the main
        // thread, where the fragment is shown.
        disposable1 = new ApiManager().getPlansCalls(true)
                .getStudentPreferences().
                        subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(prefrenceResponse -> {
                    // The preference dialog opens only when the status is 204 and no preference
                    // object came back.
                    if (prefrenceResponse.getStatusCode() == 204){
                        try {
                            if (prefrenceResponse.getStudentPreferance() == null){
                                MyPreferenceFragment myPreferenceFragment = new MyPreferenceFragment(prefrenceResponse.getStudentPreferance(),null);
                                myPreferenceFragment.show(getSupportFragmentManager(),myPreferenceFragment.getTag());
                             }
                        }catch (IllegalStateException ignored){}
                    }
                }, throwable -> Toast.makeText(getApplicationContext(),getString(RetrofitExceptionHandler.handleError(throwable).fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show());
    }

    @Override
    public void getTeacherModelFromSocket(User teacherModel) {
        // Only the teacher's name from the socket is logged, and nothing else is done with the
        // model.
        Log.e("socketonlineteacher" , ""+teacherModel.getFullName().toString());

    }



    /**
     * Returns the SHA-256 of the UTF-8 bytes as lowercase hex. The 32 bytes always give 64
     * characters.
     */
    public static String sha256(String text) {
        try {
            final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] hash = sha256.digest(text.getBytes("UTF-8"));
            StringBuilder h = new StringBuilder();
            for(int i = 0; i < hash.length; ++i) {
                // Masking with 255 turns a negative byte into 0 to 255, so -1 becomes "ff".
                String hex = Integer.toHexString(hash[i] & 255);
                if (hex.length() == 1)
                    h.append('0');

                h.append(hex);
            }

            return h.toString();
        } catch (Exception e) {
            // Any failure, including a null argument, is rethrown wrapped in an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }



}
