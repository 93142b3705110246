/*
 * Runs the main signed-in screen: it picks a layout from whether the stored user has a parent,
 * links the toolbar, bottom navigation and drawer to one navigation controller, and starts several
 * server calls. onCreate empties the default Realm store and starts the shared socket client. It
 * reconnects that client whenever the connection monitor emits, and sends the push token with
 * device details once Firebase returns it. onResume refreshes the drawer header and balance and
 * may run an upgrade-status check that ends in logOut. Every server call runs on the io scheduler
 * and delivers on the main thread, and several of them share one progress dialog.
 */
package com.fenravo.fenravo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.Model.RateResponse;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.UpgradeRequestModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Utils.BadgeDrawable;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.view.AboutUsActivity;
import com.fenravo.fenravo.view.BalanceReportActivity;
import com.fenravo.fenravo.view.BalanceTransferActivity;
import com.fenravo.fenravo.view.ContactUs.ContactUsActivity;
import com.fenravo.fenravo.view.NotificationListActivity;
import com.fenravo.fenravo.view.PaymentPackagesActivity;
import com.fenravo.fenravo.view.ProfileActivity;
import com.fenravo.fenravo.view.Setting_Activity;
import com.fenravo.fenravo.view.SplashActivity;
import com.fenravo.fenravo.view.WebViewActivity;
import com.fenravo.fenravo.view.dependent.DependentActivity.DependentsListActivity;
import com.fenravo.fenravo.view.invitation.InvitationActivity;
import com.fenravo.fenravo.view.teacherNotification.NotifyTeacherListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

/**
 * Implements the EasyPermissions callbacks; a denied or incomplete permission result only shows a
 * toast and changes no state.
 */
public class Main2Activity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

  protected Menu mMenu;
  /**
   * Assigned only when the options menu is created; updateFCMToken casts its icon to a
   * LayerDrawable to draw the unread-notification count.
   */
  protected MenuItem itemNotif;

  /**
   * One progress dialog, built in onCreate, shared by the logout and consumed-minutes calls; each
   * of their callbacks dismisses it.
   */
  private AlertDialog alertDialog;
  /**
   * Last successful duration response; its remaining formatted minutes are what the drawer balance
   * shows.
   */
  private ConsumedPakageResponseModel consumedMinitues;
  private BottomNavigationView bottomNavView;


  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.notification_menu, menu);
    // Kept so the notification count badge can later be drawn on this item's icon.
    itemNotif = menu.findItem(R.id.fav);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The notification icon opens the notification list; every other item goes to the default
    // handling.
    if (id == R.id.fav) {

      startActivity(new Intent(this, NotificationListActivity.class));
      return true;
    }

    return super.onOptionsItemSelected(item);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // Launched from a notification, the list is opened on top at once while this screen still
    // builds below it, so Back returns here.
    if (getIntent().getExtras() != null) {
      boolean fromNotification = getIntent().getExtras().getBoolean("fromNotification", false);
      if (fromNotification) {
        startActivity(new Intent(this, NotificationListActivity.class));
      }
    }

    // A stored user with a non-empty parent gets activity_main2; a null user, a null parent or an
    // empty parent all get activity_main3.
    User user = Perference.GetUser(this);
    if (user != null && user.getParent() != null && !user.getParent().isEmpty()) {
      setContentView(R.layout.activity_main2);
    } else {
      setContentView(R.layout.activity_main3);
    }

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    bottomNavView = findViewById(R.id.bottom_nav_view);
    navigationView = findViewById(R.id.nav_view);
    drawerLayout = findViewById(R.id.drawer_layout);

    // The dialog must exist before any callback that dismisses it can run.
    alertDialog = Perference.ShowProgress(this);
    getRateRequest();

    // Passing each menu ID as a set of Ids because each
    // menu should be considered as top level destinations.
    AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
        R.id.navigation_home,
        R.id.navigation_fav,
        R.id.navigation_sessions)
        .build();

    // This second configuration is the one passed to the action bar; users without a parent also
    // get the dependents tab as a top-level destination, so it shows no Up arrow.
    AppBarConfiguration appBarConfiguration2;
    if (user != null && user.getParent() != null && !user.getParent().isEmpty()) {
      appBarConfiguration2 = new AppBarConfiguration.Builder(
          R.id.navigation_home,
          R.id.navigation_fav,
          R.id.navigation_sessions)
          .build();
    } else {
      appBarConfiguration2 = new AppBarConfiguration.Builder(
          R.id.navigation_home,
          R.id.navigation_fav,
          R.id.navigation_sessions,
          R.id.navigation_dependents)
          .build();
    }

    // Both layouts must contain nav_host_fragment, since the controller is looked up from it
    // whichever layout was chosen.
    NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
    NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration2);
    NavigationUI.setupWithNavController(bottomNavView, navController);

    // Each creation of this screen wipes every object in the default Realm inside one transaction
    // before anything else here reads it.
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    realm.deleteAll();
    realm.commitTransaction();

    // Needs navigationView, drawerLayout and toolbar, which are assigned above.
    setupNavigationDrawer();

    try {

      // Creates the shared socket client; a failure is only logged and does not stop the screen
      // from loading.
      SocketClientListener.InitInstance(Main2Activity.this);
    } catch (Exception ex) {
      Log.e("onException", ex.toString());
    }

    // The emitted integer is ignored; each emission only checks the shared client and reconnects
    // it when it is not connected. The observer is tied to this activity as lifecycle owner.
    new ConnectionStateMonitor(this).observe(this, integer -> {
      if (!SocketClientListener.InitInstance(this).isConnected) {
        SocketClientListener.socketClient.Reconnect();
      }
    });

    // The token arrives asynchronously, so the device registration in updateFCMToken runs after
    // onCreate has returned.
    FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
      String newToken = instanceIdResult.getToken();

      updateFCMToken(newToken);

    });

    // A new account sees the gift dialog with its free minutes; a missing freeMin defaults to 0.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {

      boolean isNew = extras.getBoolean("isNew", false);
      float freeMin = extras.getFloat("freeMin", 0);
      if (isNew) {
        ShowGiftDialog(freeMin);

      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Each return to the screen repeats the reconnect check, because the socket may have dropped
    // while the screen was in the background.
    if (!SocketClientListener.InitInstance(this).isConnected) {
      SocketClientListener.socketClient.Reconnect();
    }

    User registeredData = Perference.GetUser(this);
    // Header views are set in setupNavigationDrawer and getConsumedMin reads the stored user's id,
    // so both are needed before the refresh and the balance request.
    if (civProfilePic != null && registeredData != null) {
      tvName.setText(registeredData.GetCalleeName());
      Utils.loadAvatar(this, registeredData.getAvatarurl(), civProfilePic);
      getConsumedMin();

    }
    Log.e("RESUME", "1");

    if (registeredData != null) {
      // Dependent managers skip the upgrade check; every other stored user runs it on each resume.
      if (!registeredData.isDependentManager()) {
        Log.e("RESUME", "2");
        getUpgradeRequest();
      }
    }
  }

  /**
   * Asks the server for the status of this user's upgrade request. Only a 200 body with a non-null
   * acceptance date acts: ToDependentManager always logs out, and ToStudent logs out only when the
   * stored user has a parent. Any other type, no date or a call error changes nothing.
   */
  private void getUpgradeRequest() {
    new ApiManager().getUserCalls(true)
        .getRequestStatus()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> response)
        .subscribe(new DisposableSingleObserver<Response<UpgradeRequestModel>>() {
          @Override
          public void onSuccess(Response<UpgradeRequestModel> responseApi) {

            if (responseApi.isSuccessful() && responseApi.body() != null) {

              // The whole body is serialized only to be logged.
              Gson gsonBuilder = new Gson();
              String lastRateJson = gsonBuilder.toJson(responseApi.body());
              Log.e("getUpgradeReq_response", lastRateJson);

              if (responseApi.body().getStatusCode() == 200) {

                User registeredData = Perference.GetUser(Main2Activity.this);

                Log.e("RESUME", "3");

                // A non-null acceptance date is what marks the request as approved; a pending
                // request has no effect.
                if (responseApi.body().getUpgradeAcceptanceDate() != null) {
                  Log.e("RESUME", "4");
                  if (responseApi.body().getRequestToUpgradeType().equals("ToDependentManager")) {
                    Toast.makeText(Main2Activity.this, getResources().getString(R.string.upgrade_request_approved), Toast.LENGTH_SHORT).show();

                    logOut();
                  } else if (responseApi.body().getRequestToUpgradeType().equals("ToStudent")) {
                    // For ToStudent the logout happens only while the stored user still has a
                    // parent, so a user who is already independent is not logged out.
                    if (registeredData.getParent() != null) {
                      Log.e("RESUME", "5");
                      Toast.makeText(Main2Activity.this, getResources().getString(R.string.upgrade_request_approved), Toast.LENGTH_SHORT).show();

                      logOut();
                    }
                  }

                  Log.e("RESUME", "6");
                }
              }
            }
          }

          @Override
          public void onError(Throwable e) {

          }
        });
  }

  /**
   * Drawer views; the header fields stay null until setupNavigationDrawer binds them, which
   * onResume checks before refreshing.
   */
  private NavigationView navigationView;
  private DrawerLayout drawerLayout;
  private Toolbar toolbar;
  private View navView;
  private CircleImageView civProfilePic;
  private TextViewCalibriBold tvName;
  private TextViewCalibriBold tvBalance;

  /**
   * Binds the drawer header, chooses the drawer menu from the stored user, and sets one listener
   * that routes each menu item and closes the drawer. It must run after navigationView,
   * drawerLayout and toolbar are found.
   */
  private void setupNavigationDrawer() {

    // The profile picture, name and balance live in the first header view.
    navView = navigationView.getHeaderView(0);
    civProfilePic = navView.findViewById(R.id.civ_profilepic);
    tvName = navView.findViewById(R.id.tv_name);
    tvBalance = navView.findViewById(R.id.tv_balance);

    // Tapping either the picture or the name opens the profile.
    civProfilePic.setOnClickListener(v -> {
      ProfileActivity.start(Main2Activity.this);
    });
    tvName.setOnClickListener(v -> ProfileActivity.start(Main2Activity.this));

    // The stored user's parent decides which drawer menu is shown and whether the balance opens a
    // report; with no stored user the independent menu is shown.
    User user = Perference.GetUser(this);
    /**
     * check if the user is independent
     */
    if (user == null || user.getParent() == null) {
      // Only a user without a parent, or no stored user, can open the balance report by tapping
      // the balance.
      tvBalance.setOnClickListener(v -> BalanceReportActivity.start(Main2Activity.this));
    }

    if (user != null && user.getParent() != null) {
      // A dependent's menu is replaced as a whole, so the manage-dependents lookup below runs only
      // against the default menu.
      navigationView.getMenu().clear(); //clear old inflated items.
      navigationView.inflateMenu(R.menu.dependent_navigation_drawer); //inflate new items.
    } else {

      MenuItem nav_manage_dependents = navigationView.getMenu().findItem(R.id.nav_manage_dependents);
      // Manage dependents is shown only to a stored dependent manager; it is hidden when no user
      // is stored.
      if (user != null && user.isDependentManager()) {
        nav_manage_dependents.setVisible(true);
      } else {
        nav_manage_dependents.setVisible(false);
      }
    }
    // Returning true marks the item as handled and selected; unknown IDs return false. Cases that
    // end with break instead of return reach the shared drawer close after the switch and return
    // true.
    navigationView.setNavigationItemSelectedListener(item -> {
      switch (item.getItemId()) {
        case R.id.nav_manage_dependents:
          DependentsListActivity.start(Main2Activity.this);
          drawerLayout.closeDrawer(GravityCompat.START, true);
          return true;
        case R.id.nav_subscription_packages:
          startActivity(new Intent(this, PaymentPackagesActivity.class));

          drawerLayout.closeDrawer(GravityCompat.START, true);
          return true;
        case R.id.nav_send_minutes_to_friend:
          Helper.logEvent(this, "BalanceTransfer");
          BalanceTransferActivity.start(Main2Activity.this);

          drawerLayout.closeDrawer(GravityCompat.START, true);
          return true;

        // This item opens nothing; it only reaches the shared drawer close below.
        case R.id.nav_promotion_to_affiliate_manager:


          break;

        case R.id.nav_teacher_notification:
          Helper.logEvent(this, "StudentTeacherNotificationApp");
          NotifyTeacherListActivity.start(Main2Activity.this);

          drawerLayout.closeDrawer(GravityCompat.START, true);
          return true;

        case R.id.nav_invitation:
          InvitationActivity.start(Main2Activity.this);

          drawerLayout.closeDrawer(GravityCompat.START, true);
          return true;

        case R.id.nav_contact_us:
          Helper.logEvent(this, "StudentContactUs");
          startActivity(new Intent(this, ContactUsActivity.class));

          drawerLayout.closeDrawer(GravityCompat.START, true);
          return true;
        case R.id.nav_about_fenravo:

          Helper.logEvent(this, "StudentAboutApp");
          AboutUsActivity.start(Main2Activity.this);
          drawerLayout.closeDrawer(GravityCompat.START, true);
          return true;
        case R.id.nav_terms_and_conditions:
          // Opens the student terms page in the web view with an empty second argument; the break
          // leads to the shared close after the switch.
          WebViewActivity.start(Main2Activity.this, Constants.TERMS_Student, "");
          drawerLayout.closeDrawer(GravityCompat.START, true);
          break;
        // This item opens the language chooser, not the settings screen; nav_settings_call opens
        // the settings activity.
        case R.id.nav_settings:

          drawerLayout.closeDrawer(GravityCompat.START, true);
          changeLanguage();

          return true;
        case R.id.nav_settings_call:

          drawerLayout.closeDrawer(GravityCompat.START, true);
          startActivity(new Intent(this, Setting_Activity.class));
          return true;

        // Logs the share event and opens the share sheet with the fixed link text.
        case R.id.nav_share_app:
          Helper.logEvent(this, "StudentShareApp");

          drawerLayout.closeDrawer(GravityCompat.START, true);
          Utils.Share("https://share.example/", Main2Activity.this);

          return true;
        case R.id.nav_balance:
          BalanceReportActivity.start(Main2Activity.this);
          drawerLayout.closeDrawer(GravityCompat.START, true);
          return true;

        // Logout needs confirmation: only the confirm button calls logOut, while cancel or a tap
        // outside (the dialog is cancelable) just dismisses it.
        case R.id.nav_logout:
          drawerLayout.closeDrawer(GravityCompat.START, true);
          SweetAlertDialog builder = new SweetAlertDialog(Main2Activity.this, SweetAlertDialog.ERROR_TYPE);
          builder.setTitleText(getResources().getString(R.string.confirmation_message));
          builder.setCancelable(true);
          builder.setConfirmText(getResources().getString(R.string.yes));
          builder.setCancelText(getResources().getString(R.string.no));

          builder.setCancelClickListener(sDialog -> {
            builder.dismissWithAnimation();
          });

          builder.setConfirmClickListener(sDialog -> {
            builder.dismissWithAnimation();
            logOut();
          }).show();
          return true;
        default:
          return false;

      }

      //If the item is clicked we close the drawer
      drawerLayout.closeDrawer(GravityCompat.START, true);
      return true;
    });

    // The toggle draws the drawer icon on the toolbar; both overrides only call super.
    ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
      @Override
      public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);

      }

      @Override
      public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);

      }
    };

    // Registered as a listener so the icon follows the drawer as it slides, and syncState sets the
    // icon to match the drawer's current state.
    drawerLayout.addDrawerListener(mDrawerToggle);

    mDrawerToggle.syncState();

  }


  /**
   * Shows the progress dialog and posts an empty body to the logout endpoint. On status 200 the
   * stored session is cleared through Perference.Logout and the splash screen opens; another
   * status shows the server message; a failed HTTP response shows the server error text. The
   * dialog is dismissed in both callbacks.
   */
  private void requestLogout() {
    alertDialog.show();
    HashMap<String, Object> map = new HashMap<>();

    Log.e("requestLogout", "requestLogout: " + map.toString());

    new ApiManager().getUserCalls(true)
        .logout(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> response)
        .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
          @Override
          public void onSuccess(Response<ResponseModel> responseApi) {
            alertDialog.dismiss();
            Log.e("Code", responseApi.code() + "");

            if (responseApi.isSuccessful() && responseApi.body() != null) {
              if (responseApi.body().getStatusCode() == 200) {
                Log.e("Code", responseApi.body().getStatusCode() + "");
                Perference.Logout(Main2Activity.this);

                SplashActivity.start(Main2Activity.this);
              } else {
                Toast.makeText(Main2Activity.this, responseApi.body().getMessage(), Toast.LENGTH_LONG).show();
              }

            } else {
              Toast.makeText(Main2Activity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
          }

          @Override
          public void onError(Throwable e) {
            alertDialog.dismiss();
            Log.e("exception", e.toString());
            // Only connection, unknown-host and timeout errors show the connectivity toast; any
            // other error is only logged.
            if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
              Toast.makeText(Main2Activity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
            }
          }
        });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    // An empty result array, as with a cancelled request, starts the flag at false and so counts
    // as not granted. Each result is then ANDed in: for GRANTED then DENIED the flag goes true,
    // true, false and the toast shows.
    boolean isAllGranted = grantResults.length > 0;
    for (int oneAuthorized : grantResults) {
      isAllGranted = isAllGranted & (oneAuthorized == PackageManager.PERMISSION_GRANTED);
    }

    if (!isAllGranted) {
      Toast.makeText(this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
    }
  }


  /**
   * A grant needs no action here.
   */
  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    Toast.makeText(this, getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
  }

  /**
   * Requests the remaining minutes for the stored user's id, so a user must be stored before it is
   * called. On status 200 the response is kept and the balance reads as the formatted remaining
   * value, a space and the minutes word. A non-200 status is only logged, and a failed HTTP
   * response shows the server error. The progress dialog is dismissed on every path.
   */
  @SuppressLint("CheckResult")
  private void getConsumedMin() {

    HashMap<String, Object> map = new HashMap<>();

    map.put("studentId", Perference.GetUser(this).getId());

    new ApiManager().getUserCalls(true)
        .getDuration(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> response)
        .subscribe(new DisposableSingleObserver<Response<ConsumedPakageResponseModel>>() {
          @Override
          public void onSuccess(Response<ConsumedPakageResponseModel> responseApi) {

            if (responseApi.isSuccessful() && responseApi.body() != null) {
              Log.e("code1", responseApi.code() + "");
              if (responseApi.body().getStatusCode() == 200) {
                consumedMinitues = responseApi.body();

                if (consumedMinitues != null) {
                  tvBalance.setText(consumedMinitues.getRemainingFormateMinitues() + " " + getResources().getString(R.string.minutes));
                }


              } else {
                Log.e("code3", responseApi.code() + "");

              }

            } else {
              Log.e("code2", responseApi.code() + "");
              Toast.makeText(Main2Activity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
            }
            alertDialog.dismiss();

          }

          @Override
          public void onError(Throwable e) {
            alertDialog.dismiss();
            Log.e("exception", e.toString());
            // Unlike logout, a timeout here shows no toast; only connection and unknown-host
            // errors do.
            if (e instanceof ConnectException || e instanceof UnknownHostException) {
              Toast.makeText(Main2Activity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
            }
          }
        });
  }

  /**
   * Opens a two-option language chooser. The stored option "ar" preselects Arabic and any other
   * value selects English. The listeners are attached after the preselection, so setting the
   * initial state does not trigger them. Picking the other option closes the chooser and asks for
   * confirmation; tapping the already checked option changes nothing, so no listener fires.
   */
  public void changeLanguage() {
    AlertDialog.Builder dialogChooseLanguage = new AlertDialog.Builder(this);
    View view = getLayoutInflater().inflate(R.layout.change_lang_dialof, null);
    dialogChooseLanguage.setView(view);

    String langOption = Perference.GetLangOption(this);

    RadioButton ar = view.findViewById(R.id.arabic);
    RadioButton eg = view.findViewById(R.id.english);
    if (langOption.equals("ar")) {
      ar.setChecked(true);
    } else {
      eg.setChecked(true);
    }

    AlertDialog alterDialog1 = dialogChooseLanguage.create();

    ar.setOnCheckedChangeListener((compoundButton, b) -> {
      Helper.logEvent(this, "StudentChangeLanguage", "NewLanguage", "ar");
      alterDialog1.dismiss();
      changeLanguageAction("ar");
    });

    eg.setOnCheckedChangeListener((compoundButton, b) -> {
      Helper.logEvent(this, "StudentChangeLanguage", "NewLanguage", "en");
      alterDialog1.dismiss();
      changeLanguageAction("en");
    });

    alterDialog1.show();
  }

  /**
   * Asks for confirmation before switching language. Confirming writes the option to both the
   * static field and the stored preferences, then restarts from the splash screen in a fresh task
   * and finishes this screen so no old-language screen stays in the back stack. Cancel keeps the
   * current language.
   */
  public void changeLanguageAction(String langOption) {
    SweetAlertDialog builder = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
    builder.setTitleText(getResources().getString(R.string.confirmation_message));
    builder.setCancelable(true);
    builder.setConfirmText(getResources().getString(R.string.yes));
    builder.setCancelText(getResources().getString(R.string.no));

    builder.setCancelClickListener(sDialog -> {
      builder.dismissWithAnimation();
    });

    builder.setConfirmClickListener(sDialog -> {
      builder.dismissWithAnimation();
      Perference.lang = langOption;
      Perference.SetLangOption(this, langOption);
      Intent refresh = new Intent(this, SplashActivity.class);
      refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(refresh);
      finish();
    }).show();
  }

  /**
   * Local logout runs before the server call: the Realm store is emptied and closed, and the
   * socket is cancelled and its static client cleared only when it is connected. The launcher
   * badge is then cleared and requestLogout contacts the server. Reached from the drawer's confirm
   * button and from an approved upgrade request.
   */
  private void logOut() {
    Helper.logEvent(this, "StudentLogout");
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    realm.deleteAll();
    realm.commitTransaction();
    realm.close();

    if (SocketClientListener.InitInstance(this).isConnected) {
      SocketClientListener.socketClient.webSocket.cancel();
      SocketClientListener.socketClient = null;
    }

    ShortcutBadger.removeCount(this);

    requestLogout();
  }

  /**
   * Fetches the student rate; on status 200 it is set on the user object returned by
   * Perference.GetUser. Every other outcome, errors included, is ignored.
   */
  @SuppressLint("CheckResult")
  private void getRateRequest() {


    new ApiManager().getUserCalls(true)
        .getStudentRate()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> response)
        .subscribe(new DisposableSingleObserver<Response<RateResponse>>() {
          @Override
          public void onSuccess(Response<RateResponse> responseApi) {

            if (responseApi.isSuccessful() && responseApi.body() != null) {
              Log.e("Code", responseApi.body().getStatusCode() + "");
              if (responseApi.body().getStatusCode() == 200) {

                float rate = responseApi.body().getStudentRate();

                User registeredData = Perference.GetUser(Main2Activity.this);
                registeredData.setRate(rate);

              }
            }
          }

          @Override
          public void onError(Throwable e) {

          }
        });
  }

  /**
   * Posts an empty body to the config endpoint and, on status 200, stores the two returned keys in
   * preferences. A non-200 status, or a connection or unknown-host error, shows a toast and calls
   * itself again with the same token. A failed HTTP response or any other error stops. The token
   * argument is only passed on to the next attempt.
   */
  private void getConfigs(String newToken) {

    HashMap<String, Object> map = new HashMap<>();

    Gson gson = new Gson();
    String json = gson.toJson(map);
    Log.e("getConfigs_body", json);

    new ApiManager().getUserCalls(true)
        .getSinchConfigs(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> response)
        .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
          @Override
          public void onSuccess(Response<ResponseModel> responseApi) {

            if (responseApi.isSuccessful() && responseApi.body() != null) {
              // the body carries the secret key, so only the status is logged
              Log.e("getConfigs_response", responseApi.body().getStatusCode() + "");

              if (responseApi.body().getStatusCode() == 200) {

                Perference.setSinchAppKey(Main2Activity.this, responseApi.body().getConfig().getSinchAppKey());
                Perference.setSinchSecretKey(Main2Activity.this, responseApi.body().getConfig().getSinchSecretKey());
                Perference.GetUser(Main2Activity.this);

              } else {
                Toast.makeText(Main2Activity.this, responseApi.body().getMessage(), Toast.LENGTH_LONG).show();

                getConfigs(newToken);
              }

            } else {
              Toast.makeText(Main2Activity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
              Log.e("getConfigs_response", "ERROR");
            }
          }

          @Override
          public void onError(Throwable e) {

            Log.e("exception", e.toString());
            if (e instanceof ConnectException || e instanceof UnknownHostException) {
              Toast.makeText(Main2Activity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

              getConfigs(newToken);
            }
          }
        });

  }

  /**
   * Registers this device for push delivery and reads back the unread count and update flag. The
   * currency sent is the stored user's non-blank currency; otherwise the default currency is
   * written into the user and saved with RegisterData, so later calls find it. For example, a
   * currency of three spaces trims to length 0, so the default is used and saved.
   */
  private void updateFCMToken(String newToken) {

    Log.e("FCM_TOKEN", newToken);

    HashMap<String, Object> map = new HashMap<>();

    String defualtCurrency = Perference.getDefualtCurrency(this);
    User user = Perference.GetUser(this);
    if (user != null && user.getCurrency() != null && user.getCurrency().trim().length() > 0) {
      defualtCurrency = user.getCurrency();
    } else {
      user.setCurrency(defualtCurrency);
      Perference.RegisterData(this, user);
    }

    Log.e("Currency", defualtCurrency);
    // The body carries the language, platform, app version, push token, OS release, device model,
    // stored app key, currency and region.
    map.put("language", Perference.GetLangOption(this));
    map.put("type", "Android");
    map.put("version", "1.2.15");
    map.put("notificationToken", newToken);
    map.put("osVersion", Build.VERSION.RELEASE);
    map.put("model", Build.MODEL);
    map.put("sinchAppKey", Perference.getSinchAppKey(Main2Activity.this));
    map.put("currency", defualtCurrency);
    map.put("region", Perference.getDefualtRegion(this));

    Log.e("DEVICE_APPKEY", Perference.getSinchAppKey(Main2Activity.this));
    Log.e("mapData", map.toString());

    new ApiManager().getUserCalls(true)
        .updateFCMToken(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(response -> response)
        .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
          @Override
          public void onSuccess(Response<ResponseModel> responseApi) {

            Log.e("Response Update Token", responseApi.code() + "");

            if (responseApi.isSuccessful() && responseApi.body() != null) {
              Gson gsonBuilder = new Gson();
              String lastRateJson = gsonBuilder.toJson(responseApi.body());
              Log.e("update_token_response", lastRateJson);

              if (responseApi.body().getStatusCode() == 200) {

                // A non-zero unread count is drawn both on the menu icon's badge layer and on the
                // launcher icon; zero clears only the launcher badge. The menu icon must be a
                // LayerDrawable for the cast to hold.
                if (responseApi.body().getUnreadnotification() != 0) {
                  LayerDrawable BdrawLAyer = (LayerDrawable) itemNotif.getIcon();
                  Log.e("BBB", "BB");

                  setBadgeCount(Main2Activity.this, BdrawLAyer, responseApi.body().getUnreadnotification() + "");

                  ShortcutBadger.applyCount(Main2Activity.this, responseApi.body().getUnreadnotification());
                } else {
                  ShortcutBadger.removeCount(Main2Activity.this);

                }
                // When the server flags a forced update, the app's own package name is handed to
                // Perference.forceUpdate.
                if (responseApi
                    .body().isForceUpdate()) {

                  Perference.forceUpdate("com.fenravo.fenravo", Main2Activity.this);
                }
              }

            }
          }

          @Override
          public void onError(Throwable e) {

            Log.e("exception", e.toString());
            if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
              Toast.makeText(Main2Activity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
            }
          }
        });

  }

  /**
   * Joins the first four gift strings with the platform line separator and puts the free minutes,
   * cast to int, between the fourth and fifth, so 2.7 shows as 2. Continue only dismisses the
   * dialog.
   */
  private void ShowGiftDialog(float freeMinitues) {
    View view = getLayoutInflater().inflate(R.layout.gift_layout, null);

    String string = getString(R.string.gift1) + System.getProperty("line.separator") + getString(R.string.gift2) + System.getProperty("line.separator") + getString(R.string.gift3) + System.getProperty("line.separator") + getString(R.string.gift4) + " " + ((int) freeMinitues) + " " + getString(R.string.gift5);
    TextViewUniqueLight tv = view.findViewById(R.id.text);
    tv.setText(string);
    ButtonCalibriBold btnContinue = view.findViewById(R.id.btn_continue);

    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Main2Activity.this);
    dialogBuilder.setView(view);
    AlertDialog giftDialog = dialogBuilder.create();

    btnContinue.setOnClickListener(v -> {
      giftDialog.dismiss();
    });
    giftDialog.show();
  }


  /**
   * Draws a count on the ic_badge layer of a layered icon. An existing BadgeDrawable in that layer
   * is reused, otherwise a new one is made. mutate is called before the layer is replaced so the
   * change does not reach other drawables that share this resource's state; the count is set last,
   * on the drawable that is now in the layer.
   */
  public static void setBadgeCount(Context context, LayerDrawable icon, String count) {

    BadgeDrawable badge;

    Drawable reuse = icon.findDrawableByLayerId(R.id.ic_badge);
    if (reuse != null && reuse instanceof BadgeDrawable) {
      badge = (BadgeDrawable) reuse;
    } else {
      badge = new BadgeDrawable(context);
    }

    icon.mutate();
    icon.setDrawableByLayerId(R.id.ic_badge, badge);
    badge.setCount(count);
  }
}
