/*
 * Drives a student's home screen: it loads a teachers list into Realm and a horizontal list, an
 * ads slider, a pager of current or purchasable packages and a pager of plan achievements, and it
 * starts random-teacher calls. initViews binds the views and starts the teachers, ads and plans
 * requests; initViewsData tracks the connection type and requests the current package;
 * initViewModelListeners subscribes to the HomeViewModel LiveData that answer those requests. A
 * random call runs from the call-type dialog, which sets isVideo, through getRandomTeacher and
 * callTeacher to CanMakeCall, which stores TeacherUser; when the can-make-call result arrives, it
 * opens the Agora or TokBox call screen. Ad clicks open a video screen, resolve a Firebase dynamic
 * link into an in-app screen, or open the URL in an outside viewer.
 */
package com.fenravo.fenravo.view.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.callBacks.CallTypeListeners;
import com.fenravo.common.utils.DeepLinkConstants;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.AdsAdapter;
import com.fenravo.fenravo.Adapters.CurrentPackagesHomePagerAdapter;
import com.fenravo.fenravo.Adapters.PaymentPackages2Adapter;
import com.fenravo.fenravo.Adapters.studentPlanAchievementAdapter;
import com.fenravo.fenravo.CleverTap.CleverTapManager;
import com.fenravo.fenravo.Model.AdModel;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.Model.PackageModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.QuranInstance;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.socket.SocketTeacherInterface;
import com.fenravo.fenravo.view.ContactUs.ContactUsActivity;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.WebViewActivity;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.info.AboutUsActivity;
import com.fenravo.fenravo.view.invitation.InvitationActivity;
import com.fenravo.fenravo.view.packages.AllPackagesActivity;
import com.fenravo.fenravo.view.packages.BalanceReportActivity;
import com.fenravo.fenravo.view.paymentPackages.AllPackageDetailsActivity;
import com.fenravo.fenravo.view.plan.StudentPlansActivity;
import com.fenravo.fenravo.view.settings.SettingActivity;
import com.fenravo.fenravo.view.studentProfile.ProfileActivity;
import com.fenravo.fenravo.view.teacherNotification.NotifyTeacherListActivity;
import com.fenravo.fenravo.view.teacherProfile.VideoActivity;
import com.fenravo.fenravo.view.teachers.TeacherEvaluationActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;
import com.fenravo.fenravo.view.transferBalance.TransferBalanceActivity;
import com.fenravo.fenravo.viewModel.HomeViewModel;
import com.fenravo.fenravo.viewModel.MainViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * Receives permission results from EasyPermissions, ad clicks from AdsAdapter and teacher status
 * updates through SocketTeacherInterface, and pairs with a HomeViewModel supplied by getViewModel.
 */
public class HomeFragment extends BaseMVVMFragment<HomeViewModel> implements EasyPermissions.PermissionCallbacks, AdsAdapter.AdClickListener, SocketTeacherInterface {

    /**
     * using CompositeDisposable for handling RxJava subscriptions
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    ButtonCalibriBold btn_packages;
    ButtonCalibriBold btn_teachers;
    private ViewPager2 adsVP;
    /**
     * Last connection type emitted by ConnectionStateMonitor. It is read by talkToTeacher and
     * callTeacher: 1 shows an error dialog whose yes button still goes on, 0 shows an error dialog
     * with no way on, and any other value goes on directly. The starting value of 2 means calls go
     * ahead before the first emission.
     */
    private int state = 2;
    private TabLayout adsDotsTabs;
    private CardView rl_no_subscribed_packages;
    private ViewPager2 currentPackagesViewPager2;
    /**
     * Set by the page callback in setupViewPager while purchasable packages are shown. The
     * subscribe button reads the pager's current item instead.
     */
    private int selectedPaymentPackagePosition = 0;
    private AppCompatButton btnSubscribe;
    /**
     * Replaced by the current-package response. When it is non-empty, it decides that
     * setupViewPager shows current packages instead of purchasable ones.
     */
    private ArrayList<CurrentPackage> currentPackagesList = new ArrayList<>();
    /**
     * Purchasable packages left after observePaymentPackagesObserver removes those with a subPrice
     * of zero or less.
     */
    private ArrayList<PackageModel> packagesList = new ArrayList<>();
    /**
     * String flag, "true" or "false", passed to the call screens. It is set in the call-type
     * dialog before getRandomTeacher is requested, so it must be set before the can-make-call
     * result arrives.
     */
    private String isVideo = "false";
    private RecyclerView rvTeachers;
    /**
     * Grows with each teacher received and is never cleared here, so every item the API returns is
     * appended to it.
     */
    private final ArrayList<User> teachersList = new ArrayList<>();
    /**
     * Live Realm query of all stored User rows, sorted in setupTeachersRV. It refreshes when User
     * rows are written.
     */
    private RealmResults<User> teaherListRealm;
    Realm realm;
    HomeTeachersAdapter teachersAdapter;
    private LinearLayoutManager layoutManager;
    private ViewPager2 studentAchievement;
    /**
     * Set only by getTeacherModelFromSocket. It decides whether a Realm change scrolls the
     * teachers list back to the start.
     */
    Boolean teacherStatusChangedFromSocket = false;
    User teacherModelFromSocket = new User();
    /**
     * The teacher chosen for the pending call. It is stored by CanMakeCall and read when the
     * can-make-call result arrives.
     */
    User TeacherUser;
    String deviceLanguageOrSaved = "";
    private static final int REQUEST_PERMISSION_PHONE_STATE = 1002;
    /**
     * Static, so it outlives this fragment instance for as long as the process lives. The reminder
     * dialog for an account without packages appears at most once in that time.
     */
    private static boolean isPackagesDialogAppears = false;
    /**
     * Activity-scoped view model, shared with the host activity. It is used for preview signals
     * and deep-link page navigation.
     */
    private MainViewModel mainViewModel;

    /**
     * Runs from onCreate, only on Android R and above. It does nothing when READ_PHONE_STATE is
     * already granted. When the system says a rationale should be shown, it shows a dialog first;
     * otherwise it asks right away.
     */
    private void showPhoneStatePermission() {
        int permissionState = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_PHONE_STATE);
        // If the permission is not granted, request it.
        if (permissionState != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.READ_PHONE_STATE)) {
                showExplanation("Permission Needed", "Rationale",
                        Manifest.permission.READ_PHONE_STATE, REQUEST_PERMISSION_PHONE_STATE);
            } else {
                requestPermission(Manifest.permission.READ_PHONE_STATE,
                        REQUEST_PERMISSION_PHONE_STATE);
            }

        }
    }

    private void showExplanation(String title,
                                 String message,
                                 final String permission,
                                 final int permissionRequestCode) {
        // The dialog has only an OK button, and that button makes the request. Dismissing the
        // dialog any other way drops the request.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, id) -> requestPermission(permission, permissionRequestCode));
        builder.create().show();
    }

    /**
     * Requests go through the host activity with the given request code.
     */
    private void requestPermission(String permissionName, int permissionRequestCode) {
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{permissionName}, permissionRequestCode);
    }

    /**
     * Only the phone-state request code is handled. An empty grantResults array, as after a
     * cancelled request, is reported as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION_PHONE_STATE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Permission Granted!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Permission Denied!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private User user;

    /**
     * Binds the views and starts the initial loads. The stored user is read first because
     * getTeachersList, the visibility check below and cleverTapSetupUpdateProfile all rely on it.
     */
    @Override
    public void initViews() {
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.home.toString());

        user = AccountPreference.getUser();

        // Realm instance shared by the teacher writes, the sorted query and the teachers adapter.
        realm = Realm.getDefaultInstance();
        btn_packages = fragmentView.findViewById(R.id.btn_packages);
        btn_teachers = fragmentView.findViewById(R.id.btn_teachers);
        btn_packages.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AllPackagesActivity.class);
            startActivity(intent);
        });
        btn_teachers.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), Main2Activity.class);
            // The "teachers" extra set to true asks Main2Activity for its teachers view.
            intent.putExtra("teachers", true);
            startActivity(intent);
        });
        adsVP = fragmentView.findViewById(R.id.ads_vb);
        adsDotsTabs = fragmentView.findViewById(R.id.ads_dots);
        rl_no_subscribed_packages = fragmentView.findViewById(R.id.rl_no_subscribed_packages);
        // Accounts that have a parent never see the no-packages card from here.
        // observeCurrentPackagesObserver may show it again later.
        if (user.getParent() != null){
            rl_no_subscribed_packages.setVisibility(View.GONE);
        }
        currentPackagesViewPager2 = fragmentView.findViewById(R.id.currentPackagesViewPager2);
        studentAchievement = fragmentView.findViewById(R.id.student_plan_achievement);
        rvTeachers = fragmentView.findViewById(R.id.teacherRv);
        // Created here but only attached to the RecyclerView in setupTeachersRV, after teachers
        // have arrived.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        btnSubscribe = fragmentView.findViewById(R.id.btn_subscribe);

        // Teachers are loaded directly through ApiManager. Ads and plans are requested through the
        // view model, and their results come back through the observers set in
        // initViewModelListeners.
        getTeachersList();
        getAdvertising();
        // Starts a call only when a deep link has set the random-teacher flag.
        callRandomTeacher();
        cleverTapSetupUpdateProfile();
        // The result reaches the screen through observePlansAchievements.
        viewModel.getStudentPlans();

    }

    /**
     * Requests page 0 of teachers, filtered by the user's gender when a user is stored. The
     * request runs on the IO scheduler and the result is handled on the main thread. Each received
     * user is stamped with the current time and appended to teachersList. The list is then written
     * to Realm with insertOrUpdate inside a transaction, and setupTeachersRV rebuilds the list
     * view.
     */
    private void getTeachersList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 0);
        if (user != null) {
            map.put("gender", user.getGender());
        }
        compositeDisposable.add(new ApiManager().getUserCalls(true).getTeachersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(
                        response -> {
                            // Only a successful response with a body is processed. Anything else
                            // just logs the HTTP code.
                            if (response.isSuccessful() && response.body() != null) {
                                Log.e("ALL_TEACHERS_BODY", new Gson().toJson(map));

                                Log.e("ALL_TEACHERS", new Gson().toJson(response.body()));

                                // A null or empty items list leaves the teachers view as it was.
                                if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                    for (User u : response.body().getItems()) {
                                        u.setLast_items_time(System.currentTimeMillis());
                                        teachersList.add(u);
                                        realm.beginTransaction();
                                        realm.insertOrUpdate(teachersList);
                                        realm.commitTransaction();
                                        setupTeachersRV(teachersList);
                                    }
                                }

                            } else {
                                Log.e("code2", response.code() + "");
                            }

                        }, throwable -> Log.e("exception", throwable.toString())));

    }

    /**
     * Queries every User row in Realm and sorts it by five keys in priority order: status
     * ascending, then orderForChild, totalPreferanceScore and totalRate descending, then fullName
     * ascending. Later keys only break ties. For example, two teachers with equal status and
     * orderForChild, with preference scores 5 and 3, come out as the 5 before the 3. The adapter
     * receives both the in-memory list and the live sorted results.
     */
    private void setupTeachersRV(ArrayList<User> teachersList) {
        String[] fieldNames = {"status", "orderForChild", "totalPreferanceScore", "totalRate", "fullName"};
        Sort[] sort = {Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.ASCENDING};
        teaherListRealm = realm.where(User.class).findAll().sort(fieldNames, sort);
        teachersAdapter = new HomeTeachersAdapter(teachersList, teaherListRealm, realm, getContext());
        rvTeachers.setLayoutManager(layoutManager);
        rvTeachers.setAdapter(teachersAdapter);
        // Fires whenever the sorted results change. It scrolls back to the first position only if
        // the latest socket update marked a teacher online.
        RealmChangeListener listener = new RealmChangeListener<RealmResults<User>>() {
            @Override
            public void onChange(RealmResults<User> users) {
                if (users != null && teacherStatusChangedFromSocket) {
                    rvTeachers.smoothScrollToPosition(0);
                }
            }
        };
        // Each call to setupTeachersRV adds another listener to the newly built query.
        if (teaherListRealm != null)
            teaherListRealm.addChangeListener(listener);
    }

    /**
     * The ads come back through oberveAdsResponseModel, which builds the slider.
     */
    private void getAdvertising() {
        viewModel.getAdsData();
    }

    /**
     * Turns on CleverTap device network reporting, records the home event and sets the debug level
     * to 3. When a user is stored, it also pushes the profile together with the saved or device
     * language.
     */
    private void cleverTapSetupUpdateProfile() {
        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
        clevertapDefaultInstance.enableDeviceNetworkInfoReporting(true);
        CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.home.toString());
        CleverTapAPI.setDebugLevel(3);
        if (user != null) {
            deviceLanguageOrSaved = Perference.GetLangOption(getActivity());
            new CleverTapManager().cleverTabUpdateProfile(getContext(), user, deviceLanguageOrSaved);
        }
    }

    /**
     * Consumes a static flag set from deep-link handling. It is reset after use, so the call
     * starts only once per setting.
     */
    private void callRandomTeacher() {
        if (DeepLinkConstants.CALL_RANDOM_TEACHER) {
            talkToTeacher();
            DeepLinkConstants.CALL_RANDOM_TEACHER = false;
        }
    }

    /**
     * Goes ahead only when both CAMERA and RECORD_AUDIO are granted. It then logs the event and
     * branches on the connection type in state. When a permission is missing, it only requests
     * permissions and starts no call, so the user has to try again.
     */
    private void talkToTeacher() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.callRandomTeacher.toString());
            CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.callRandomTeacher.toString());
            // For state 1, the yes button still opens the call-type dialog and no closes the
            // alert.
            if (state == 1) {
                SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
                pDialog.setCancelable(true);
                pDialog.setConfirmText(requireContext().getResources().getString(R.string.yes));
                pDialog.setCancelText(requireContext().getResources().getString(R.string.no));
                pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());

                pDialog.setConfirmClickListener(sweetAlertDialog -> {
                    showCallTypeAlertDialog();
                });
                pDialog.show();
                Utils.changeSweetAlertDialogStyle(pDialog, requireContext());

            } else if (state == 0) {
                SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
                pDialog.setCancelable(true);
                pDialog.setCancelText(getResources().getString(R.string.ok));
                pDialog.show();
                Utils.changeSweetAlertDialogStyle(pDialog, requireContext());
            } else {
                // Any other state, including the starting 2, goes straight to choosing the call
                // type.
                showCallTypeAlertDialog();
            }

        } else {
            //Android M Permission check
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Activity) requireContext()).requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO}, 0);
            }
            // On M and above, both permissions are first requested with code 0, and CAMERA alone
            // is then requested again with code 100.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    /**
     * Bound to the view lifecycle, so the observer is removed when the view is destroyed. A true
     * value from the shared MainViewModel triggers showPreviewView.
     */
    private void observePlayHomePreview(MainViewModel viewModel) {
        viewModel.getPlayHomePreviewObserver().observe(getViewLifecycleOwner(),aBoolean -> {
            if (aBoolean)
                showPreviewView();
        });
    }

    /**
     * The connection monitor is observed with the view lifecycle and keeps state current for the
     * call flows. The MainViewModel comes from the activity's provider, so this fragment and its
     * activity share one instance.
     */
    @Override
    public void initViewsData() {
        new ConnectionStateMonitor(requireContext()).observe(getViewLifecycleOwner(), connectionType -> {
            state = connectionType;
        });
        viewModel.getCurrentPackage();
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        observePlayHomePreview(mainViewModel);
    }

    /**
     * All of these observers use the fragment itself as lifecycle owner, unlike
     * observePlayHomePreview, which uses the view's lifecycle.
     */
    @Override
    public void initViewModelListeners() {
        observeCurrentPackagesObserver();
        observePaymentPackagesObserver();
        oberveCallRandomTeacher();
        oberveAdsResponseModel();
        obervePendingSessions();
        oberveSlider();
        observePlansAchievements();
        observeCanMakeCall();
    }

    /**
     * LOADING shows or hides the host BaseActivity's progress dialog. SUCCESS with a status other
     * than 200 shows the server message as a toast; with 200, a non-empty plan list fills the
     * achievements pager and a null or empty one hides it. ERROR shows a toast from a string
     * resource id.
     */
    private void observePlansAchievements() {
        viewModel.getPlansResponseObserver().observe(this, viewState -> {
            switch (viewState.whichState()) {
                case LOADING:
                    if (viewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (viewState.fetchData().getStatusCode() != 200) {
                        Toast.makeText(requireContext(), viewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        if (viewState.fetchData().getPlans() != null && !viewState.fetchData().getPlans().isEmpty()) {
                            studentAchievement.setVisibility(View.VISIBLE);
                            studentPlanAchievementAdapter adapter =
                                    new studentPlanAchievementAdapter(requireContext(), viewState.fetchData().getPlans());
                            studentAchievement.setAdapter(adapter);
                            studentAchievement.setClipToPadding(false);
                            studentAchievement.setClipChildren(false);
                            // Keeps up to three pages on each side laid out. With clipping turned
                            // off, the neighbouring pages can show at the edges.
                            studentAchievement.setOffscreenPageLimit(3);
                            // Child 0 of a ViewPager2 is its internal RecyclerView. Turning off
                            // overscroll there removes the edge glow.
                            studentAchievement.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

                            CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
                            compositePageTransformer.addTransformer(new MarginPageTransformer(40));
                            // Scales each page vertically by its distance from the centre, with r
                            // = 1 - |position|. A centred page (position 0) gets 0.85 + 0.14 =
                            // 0.99, a page half off (position ±0.5) gets 0.92, and a full
                            // neighbour (position ±1) gets 0.85.
                            compositePageTransformer.addTransformer((page, position) -> {
                                float r = 1 - Math.abs(position);
                                page.setScaleY(0.85f + r * 0.14f);
                            });
                            studentAchievement.setPageTransformer(compositePageTransformer);
                        }else {
                            studentAchievement.setVisibility(View.GONE);
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(viewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Each true value moves the ads pager to viewModel.sliderPosition. The null check covers the
     * case after onDestroy, when adsVP has been cleared.
     */
    private void oberveSlider() {
        viewModel.getSliderObserver().observe(this, aBoolean -> {
            Timber.v("slider position " + viewModel.sliderPosition);
            if (aBoolean && adsVP != null) {
                adsVP.setCurrentItem(viewModel.sliderPosition);
            }

        });
    }

    /**
     * Answers the pending-call-review request sent on every onResume. A 200 status with a call
     * opens the teacher evaluation screen with that call's teacher id, name, call id and avatar,
     * plus the stored user. Other statuses are ignored.
     */
    private void obervePendingSessions() {

        viewModel.getPendingSessionsObserver().observe(this, viewState -> {
            switch (viewState.whichState()) {
                case LOADING:
                    if (viewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (viewState.fetchData().getStatusCode() == 200 && viewState.fetchData().getCall() != null) {
                        TeacherEvaluationActivity.start(requireContext(), viewState.fetchData().getCall().getTid(),
                                viewState.fetchData().getCall().getTname(), viewState.fetchData().getCall().getCid(),
                                viewState.fetchData().getCall().getTavatarurl(),AccountPreference.getUser());
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(viewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * The slider is built only for a 200 status with a non-empty ads list. setupAdsViewPages then
     * reads the ads again from this LiveData's current value.
     */
    private void oberveAdsResponseModel() {
        viewModel.getAdsResponseModelObserver().observe(this, viewState -> {
            switch (viewState.whichState()) {
                case LOADING:
                    if (viewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (viewState.fetchData().getStatusCode() == 200) {
                        if (viewState.fetchData().getAds() != null && !viewState.fetchData().getAds().isEmpty()) {
                            setupAdsViewPages();
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(viewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * A non-null item is the teacher to call and goes to callTeacher. Otherwise the server message
     * is shown as a toast.
     */
    private void oberveCallRandomTeacher() {
        viewModel.getCallRandomTeacherObserver().observe(this, viewState -> {
            switch (viewState.whichState()) {
                case LOADING:
                    if (viewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (viewState.fetchData().getItems() != null)
                        callTeacher(viewState.fetchData().getItems());
                    else
                        Toast.makeText(getActivity(), viewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(viewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Without an ERROR case, failures fall to default and are ignored, as are a null body and any
     * non-200 status. Packages priced at zero or below are removed from the response list in
     * place. For example, subPrices [0, 50, -1] leave only the 50 package. The pager is then
     * rebuilt.
     */
    private void observePaymentPackagesObserver() {
        viewModel.getPackagesObserver().observe(this, viewState -> {
            switch (viewState.whichState()) {
                case LOADING:
                    if (viewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (viewState.fetchData() == null || viewState.fetchData().getStatusCode() != 200) break;
                    Timber.e("getAllPackages %s", new Gson().toJson(viewState.fetchData()));
                    if (viewState.fetchData().getPackages() != null) {
                        // The explicit iterator allows removal during traversal without a
                        // ConcurrentModificationException.
                        for (Iterator<PackageModel> iterator = viewState.fetchData().getPackages().iterator(); iterator.hasNext(); ) {
                            if (iterator.next().getSubPrice() <= 0) {
                                iterator.remove();
                            }
                        }
                        packagesList = viewState.fetchData().getPackages();
                        setupViewPager();
                    } else {
                        Log.e("getAllPackages", new Gson().toJson(viewState.fetchData()));

                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * A non-null items list replaces currentPackagesList. When it is non-empty, the subscribe
     * button and the no-packages card are hidden and the current-packages pager is built. When it
     * is empty, an account without a parent gets the subscribe button and a request for all
     * packages, whose result fills the pager through observePaymentPackagesObserver. An account
     * with a parent instead sees the no-packages card.
     */
    private void observeCurrentPackagesObserver() {
        viewModel.getCurrentPackagesObserver().observe(this, viewState -> {
            switch (viewState.whichState()) {
                case LOADING:
                    if (viewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (viewState.fetchData().getItems() != null) {
                        currentPackagesList.clear();
                        currentPackagesList = viewState.fetchData().getItems();
                        if (!currentPackagesList.isEmpty()) {
                            btnSubscribe.setVisibility(View.GONE);
                            rl_no_subscribed_packages.setVisibility(View.GONE);
                            Timber.e("getCurrentPackage %s", new Gson().toJson(currentPackagesList));
                            setupViewPager();
                            // Exactly one package, and a free one, shows btn_packages. With two
                            // packages, the button is not touched here even if both are free.
                            if (currentPackagesList.size() == 1) {
                                if (currentPackagesList.get(0).isFree()) {
                                    btn_packages.setVisibility(View.VISIBLE);
                                }
                            }
                            // The first unlimited package writes isUnlimited as true and stops the
                            // loop. Nothing here ever writes it back to false.
                            for (int i = 0; i < currentPackagesList.size(); i++) {
                                if (currentPackagesList.get(i).isUnlimited()) {
                                    SharedPrefUtil.getSharedPref(requireContext()).write("isUnlimited", true);
                                    break;
                                }
                            }
                        } else {
                            if (user.getParent() == null) {
                                btnSubscribe.setVisibility(View.VISIBLE);
                                viewModel.getAllPackages();
                            } else {
                                btnSubscribe.setVisibility(View.GONE);
                                rl_no_subscribed_packages.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                    // Runs on every SUCCESS, even when items is null.
                    handleMessageDialog(viewState.fetchData());
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(viewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Does nothing for null data or for a null or empty reminder message. With packages present,
     * the reminder dialog shows on every response. Without packages, it shows only the first time,
     * because the static flag is set afterwards. For example, two such responses in one process
     * produce one dialog.
     */
    private void handleMessageDialog(CurrentPakageResponseModel data) {
        if (data == null) return;
        if (!(data.getReminderMessage() == null || data.getReminderMessage().isEmpty())) {
            if ((data.getItems() != null && !data.getItems().isEmpty())) {
                DialogUtils.showTitleMessageDialog(requireContext(), data.getReminderTitle(),
                        data.getReminderMessage());
            } else {
                if (!isPackagesDialogAppears) {
                    DialogUtils.showTitleMessageDialog(requireContext(), data.getReminderTitle(),
                            data.getReminderMessage());
                }
                isPackagesDialogAppears = true;
            }
        }
    }

    /**
     * Scoped to this fragment, so repeated calls during the fragment's life return the same
     * HomeViewModel.
     */
    @Override
    public HomeViewModel getViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_home;
    }

    /**
     * Shows the call-type dialog in the saved language. Video needs CAMERA and RECORD_AUDIO, while
     * audio needs only RECORD_AUDIO. With permissions in place, isVideo is set and a random
     * teacher is requested. Otherwise EasyPermissions asks with request code 1, and since
     * onPermissionsGranted is empty, the user must choose again after granting.
     */
    private void showCallTypeAlertDialog() {
        DialogUtils.showCallTypeAlertDialog(requireContext(), Perference.getLang(requireContext())
                , new CallTypeListeners() {
                    @Override
                    public void videoCallSelected() {
                        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
                            //call teacher video call
                            isVideo = "true";
                            viewModel.getRandomTeacher(false);
                        } else {
                            EasyPermissions.requestPermissions(HomeFragment.this, getString(R.string.permission_request), 1, perms);
                        }
                    }

                    @Override
                    public void audioCallSelected() {
                        String[] perm = {Manifest.permission.RECORD_AUDIO};
                        if (EasyPermissions.hasPermissions(requireContext(), perm)) {
                            //call teacher audio call
                            isVideo = "false";
                            viewModel.getRandomTeacher(false);

                        } else {
                            EasyPermissions.requestPermissions(HomeFragment.this, getString(R.string.permission_request), 1, perm);
                        }
                    }
                });
    }


    /**
     * Asks for any pending call review each time the screen resumes. canSlide is true only between
     * onResume and onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.getPendingCallReview();
        viewModel.canSlide = true;
    }

    /**
     * Runs before the view exists. The phone-state request is limited to Android R and above, and
     * the socket connection is set up once per fragment instance.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showPhoneStatePermission();
        }
        socketConnection();
    }

    /**
     * Passes this fragment to SocketClientListener.InitInstance and logs any exception from that
     * first call. It then observes connectivity with the fragment as owner. On each connectivity
     * emission, if the shared socket reports that it is not connected, socketClient.Reconnect is
     * called.
     */
    private void socketConnection() {
        try {
            SocketClientListener.InitInstance(this);
        } catch (Exception e) {
            Log.e("onException", e.toString());
        }
        ConnectionStateMonitor stateMonitor = new ConnectionStateMonitor(getActivity().getApplicationContext());
        stateMonitor.observe(this, connectionType -> {
            if (!(SocketClientListener.InitInstance(this).isConnected)) {
                SocketClientListener.socketClient.Reconnect();
            }
        });
    }

    /**
     * Uses the purchasable-packages adapter when there are no current packages, and the
     * current-packages adapter otherwise. Both get the same peek and scale styling as the plans
     * pager. It is called by both package observers, so whichever response arrives last decides
     * the adapter.
     */
    private void setupViewPager() {
        if (currentPackagesList.isEmpty()) {
            PaymentPackages2Adapter paymentPackages2Adapter =
                    new PaymentPackages2Adapter(requireContext(), packagesList);
            currentPackagesViewPager2.setAdapter(paymentPackages2Adapter);
        } else {
            CurrentPackagesHomePagerAdapter adapter =
                    new CurrentPackagesHomePagerAdapter(requireContext(), currentPackagesList);
            currentPackagesViewPager2.setAdapter(adapter);
        }
        currentPackagesViewPager2.setClipToPadding(false);
        currentPackagesViewPager2.setClipChildren(false);
        currentPackagesViewPager2.setOffscreenPageLimit(3);
        currentPackagesViewPager2.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer((page, position) -> {
            float r = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.14f);
        });
        currentPackagesViewPager2.setPageTransformer(compositePageTransformer);
        if (currentPackagesList.isEmpty()) {
            // start at the page matching a default PackageModel
            selectedPaymentPackagePosition = packagesList.indexOf(new PackageModel());
            currentPackagesViewPager2.setCurrentItem(selectedPaymentPackagePosition);
            // Records the page the user settles on while purchasable packages are shown.
            currentPackagesViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    selectedPaymentPackagePosition = position;

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);

                }
            });
        }
        // Current packages take precedence: the page's package id and promo code open the details
        // screen. Otherwise the PackageModel on the same pager index is passed whole. For example,
        // on page 2 of purchasable packages, packagesList.get(2) opens.
        btnSubscribe.setOnClickListener(v -> {
            if (currentPackagesList != null && !currentPackagesList.isEmpty()) {
                int currentItem = currentPackagesViewPager2.getCurrentItem();
                openPackagesDetails(currentPackagesList.get(currentItem).getPackageId(),
                        currentPackagesList.get(currentItem).getPromoCode());
            } else if (packagesList != null && !packagesList.isEmpty()) {
                int currentItem = currentPackagesViewPager2.getCurrentItem();
                openPackagesDetailsByModel(packagesList.get(currentItem));
            }


        });
    }

    /**
     * Hands the whole PackageModel to the details screen as a Serializable extra under
     * "packageModel".
     */
    private void openPackagesDetailsByModel(PackageModel packageModel) {
        Intent intent = new Intent(getActivity(), AllPackageDetailsActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("packageModel", packageModel);
        intent.putExtras(args);
        startActivity(intent);
    }

    /**
     * Uses the same PACKAGE_ID and PROMO_CODE extras as the buyPackage deep link.
     */
    private void openPackagesDetails(String packageId, String promoCode) {
        Intent intent = new Intent(getContext(), AllPackageDetailsActivity.class);
        intent.putExtra("PACKAGE_ID", packageId);
        intent.putExtra("PROMO_CODE", promoCode);
        startActivity(intent);
    }

    /**
     * Runs only when the ads LiveData holds data with an ads list. For Arabic, the pager is laid
     * out right to left. Each selected page is written to viewModel.sliderPosition, so the slider
     * observer moves on from the page the user chose. The mediator makes one untitled tab per ad
     * to serve as dots. The ad counter starts only after the adapter is set.
     */
    private void setupAdsViewPages() {
        if (viewModel.getAdsResponseModelObserver().getValue() != null
                && viewModel.getAdsResponseModelObserver().getValue().fetchData() != null
                && viewModel.getAdsResponseModelObserver().getValue().fetchData().getAds() != null) {
            if (Objects.equals(Perference.getLang(requireContext()), "ar")) {
                adsVP.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
            AdsAdapter adsAdapter = new AdsAdapter(viewModel.getAdsResponseModelObserver().getValue().fetchData().getAds(),
                    requireContext(), this);
            adsVP.setAdapter(adsAdapter);
            adsVP.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    viewModel.sliderPosition = position;
                }
            });

            new TabLayoutMediator(adsDotsTabs, adsVP, (tab, position) -> {

            }).attach();

            viewModel.startAdCounter();

        }
    }

    /**
     * Copies the identity, contact and connection fields of the returned teacher into a new User.
     * With state 1, the user confirms before going on; with state 0, an error dialog ends the
     * flow; in any other state, CanMakeCall is called directly with the teacher's id as its first
     * argument.
     */
    private void callTeacher(User teacher) {
        User teacherModel = new User();
        teacherModel.setSinchId(teacher.getSinchId());
        teacherModel.setAvatarurl(teacher.getAvatarurl());
        teacherModel.setUserName(teacher.getUsername());
        teacherModel.setFullName(teacher.getFullname());
        teacherModel.setId(teacher.getId());
        teacherModel.setEmail(teacher.getEmail());
        teacherModel.setPhone(teacher.getPhone());
        teacherModel.setLogged_in(teacher.isLogged_in());
        teacherModel.setConnstatus(teacher.getConnstatus());
        if (state == 1) {
            ShowAlertNetwork(teacherModel, isVideo);
        } else if (state == 0) {
            SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
            pDialog.setCancelable(true);
            pDialog.show();
            Utils.changeSweetAlertDialogStyle(pDialog, requireContext());
        } else {
            CanMakeCall(teacherModel.getId(), teacherModel);
        }
    }

    /**
     * Yes calls CanMakeCall for the given teacher. No just closes the dialog.
     */
    public void ShowAlertNetwork(User teacherModel, String iscall) {
        SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(requireContext().getResources().getString(R.string.yes));
        pDialog.setCancelText(requireContext().getResources().getString(R.string.no));
        pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());

        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            CanMakeCall(teacherModel.getId(), teacherModel);
        });
        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog, requireContext());
    }

    /**
     * Empty, so granting permissions never resumes the call that asked for them.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(requireContext(), getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
    }

    /**
     * Runs only for a stored user whose home preview has not yet been displayed. It starts from
     * the female strings and swaps in the male ones when isMale is true.
     */
    private void showPreviewView() {
        if (user != null) {
            if (!ShowPreviewPreferences.isHomePreviewDisplayed()) {
                String call_teacher_title_female = getString(R.string.home_teachers_target_title_female);
                String call_teacher_des_female = getString(R.string.home_teachers_target_des_female);
                String direct_call_female = getString(R.string.home_direct_call_target_des_female);
                if (user.isMale()) {
                    call_teacher_title_female = getString(R.string.home_teachers_target_title_male);
                    call_teacher_des_female = getString(R.string.home_teachers_target_des_male);
                    direct_call_female = getString(R.string.home_direct_call_target_des_male);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing adsVP lets the slider observer's null check skip any later ticks.
        if (adsVP != null) {
            adsVP.registerOnPageChangeCallback(null);
            adsVP = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.canSlide = false;
    }

    /**
     * Video ads open VideoActivity with the ad URL and the app name. Every other ad type goes
     * through handleAdClicks.
     */
    @Override
    public void onAdClicked(int position, AdModel ad) {
        if (ad.getAdType() == AdModel.AdType.video) {
            VideoActivity.start(requireContext(), ad.getUrl(), getString(R.string.app_name_student));
        } else {
            handleAdClicks(ad);
        }
    }

    /**
     * URLs on the dynamic-link host are resolved through Firebase. Any other URL opens with
     * ACTION_VIEW only if Utils.isValidate accepts it; otherwise the click does nothing.
     */
    private void handleAdClicks(AdModel ad) {
        if (ad.getUrl().contains("links.example")) {
            handleDynamicLinkClick(ad.getUrl());
        } else {
            if (Utils.isValidate(ad.getUrl())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ad.getUrl()));
                startActivity(intent);
            }
        }
    }

    /**
     * The success listener may run after the fragment has left the screen, since it is not tied to
     * a lifecycle. Nothing is opened when no user is stored or the fragment is no longer added.
     */
    private void handleDynamicLinkClick(String path) {
        // The try covers only building the request. Anything thrown later inside the success
        // listener is outside it.
        try {
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(Uri.parse(path))
                    .addOnSuccessListener(data -> {
                        Intent intent = null;
                        Uri deepLink = null;
                        if (data != null) {
                            deepLink = data.getLink();
                            // Each nested bundle is checked before it is read. The text after the
                            // first "link/" in the link id, up to any second "link/", becomes
                            // Constants.invitationCode. For example, "abc/link/XYZ" gives "XYZ".
                            if (data.getExtensions() != null && data.getExtensions().getBundle("scionData") != null
                                    && data.getExtensions().getBundle("scionData").getBundle("dynamic_link_app_open") != null) {
                                String invites_id = data.getExtensions().getBundle("scionData").getBundle("dynamic_link_app_open").getString("dynamic_link_link_id", "");

                                if (invites_id.split("link/").length > 1) {
                                    Constants.invitationCode = invites_id.split("link/")[1];
                                }
                            }
                        }
                        if (user != null && isAdded()) {
                            // Nothing is routed unless the link has a type query parameter.
                            if (deepLink != null && !deepLink.getQueryParameterNames().isEmpty() && deepLink.getQueryParameter("type") != null) {
                                String type = deepLink.getQueryParameter("type");
                                Timber.v("DeepLink type" + type);
                                // Types that build an intent are started after the chain.
                                // manageDep, sessions, teacherList and favoriteTeachers navigate
                                // through the shared MainViewModel, while callRandomTeacher,
                                // shareApp and Quran act directly. An unknown type does nothing.
                                if (type.equals("buyPackage")) {
                                    intent = new Intent(requireActivity(), AllPackageDetailsActivity.class);
                                    intent.putExtra("PACKAGE_ID", deepLink.getQueryParameter("id"));
                                    intent.putExtra("PROMO_CODE", deepLink.getQueryParameter("promoCode"));

                                } else if (type.equals("freeMinutes")) {
                                    intent = new Intent(requireActivity(), AllPackageDetailsActivity.class);
                                    intent.putExtra("freeMinutesCode", deepLink.getQueryParameter("freeCode"));
                                } else if (type.equals("invitation")) {
                                    // A link whose id equals the current user's id opens nothing.
                                    // Otherwise the id is stored in Constants.invitingID for the
                                    // details screen.
                                    if (!deepLink.getQueryParameter("id").equals(user.getId())) {
                                        intent = new Intent(requireActivity(), AllPackageDetailsActivity.class);
                                        Constants.invitingID = deepLink.getQueryParameter("id");
                                    }
                                } else if (type.equals("packages")) {
                                    intent = new Intent(requireActivity(), AllPackageDetailsActivity.class);
                                } else if (type.equals("settings")) {
                                    intent = new Intent(requireActivity(), SettingActivity.class);
                                } else if (type.equals("policy")) {
                                    intent = new Intent(requireActivity(), WebViewActivity.class);
                                    intent.putExtra("URL", Constants.TERMS_Student);
                                    intent.putExtra("NAME", "");
                                } else if (type.equals("manageDep")) {
                                    mainViewModel.navigateToPage(DeepLinkConstants.DEEP_LINK_TYPE.DEPENDENT);
                                } else if (type.equals("sessions")) {
                                    mainViewModel.navigateToPage(DeepLinkConstants.DEEP_LINK_TYPE.SESSIONS);
                                } else if (type.equals("teacherList")) {
                                    mainViewModel.navigateToPage(DeepLinkConstants.DEEP_LINK_TYPE.TEACHERS);
                                } else if (type.equals("callRandomTeacher")) {
                                    showCallTypeAlertDialog();
                                } else if (type.equals("shareApp")) {
                                    // Shares the app's public address, then logs the share to both
                                    // the logger and CleverTap.
                                    Utils.Share("https://www.app.example/",requireActivity());
                                    Logger.logEvent(requireActivity(),EnumsStudentLogger.LoggerNames.shareApp.toString());
                                    CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.shareApp.toString());
                                } else if (type.equals("favoriteTeachers")) {
                                    mainViewModel.navigateToPage(DeepLinkConstants.DEEP_LINK_TYPE.TEACHERS);
                                }else if (type.equals("teacherNotifications")) {
                                    intent = new Intent(requireActivity(), NotifyTeacherListActivity.class);
                                }else if (type.equals("myProfile")) {
                                    intent = new Intent(requireActivity(), ProfileActivity.class);
                                }else if (type.equals("contactUs")) {
                                    intent = new Intent(requireActivity(), ContactUsActivity.class);
                                    CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.contactUs.toString());
                                } else if (type.equals("aboutFenravo")) {
                                    intent = new Intent(requireActivity(), AboutUsActivity.class);
                                }else if (type.equals("invite")) {
                                    intent = new Intent(requireActivity(), InvitationActivity.class);
                                }else if (type.equals("Quran")) {
                                    QuranInstance.INSTANCE.openQuranScreen(requireActivity());
                                }else if (type.equals("studentPackages")) {
                                    intent = new Intent(requireActivity(), BalanceReportActivity.class);
                                }else if (type.equals("balanceTransfer")) {
                                    intent = new Intent(requireActivity(), TransferBalanceActivity.class);
                                }else if (type.equals("plan")) {
                                    intent = new Intent(requireActivity(), StudentPlansActivity.class);
                                }
                            }
                            // Stays null for the navigation and direct-action types, so only one
                            // screen is started.
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    });
        } catch (Exception e) {
            // Logged only, and no screen opens.
            Timber.v("slider dynamic link exception " + e.getMessage());
        }
    }
    
    /**
     * Each non-null update sets the flag from that teacher's connstatus, so it reflects only the
     * latest teacher reported. A null update leaves it unchanged.
     */
    @Override
    public void getTeacherModelFromSocket(User response) {
        if (response != null) {
            if (response.getConnstatus().equals(Constants.ONLINE)) {
                teacherStatusChangedFromSocket = true;
            } else {
                teacherStatusChangedFromSocket = false;
            }
        }
    }

    /**
     * Stores the teacher first, because observeCanMakeCall reads TeacherUser when the result
     * arrives.
     */
    public void CanMakeCall(String callId, User UserCreds) {
        TeacherUser = UserCreds;
        viewModel.canMakeCall(callId);
    }
    /**
     * A null canJoinCall shows the server message. False does nothing. True opens AgoraActivity
     * when the provider type is "agora" and TokBoxCallScreenActvity for any other value, passing
     * isVideo and the stored teacher.
     */
    private void observeCanMakeCall() {
        viewModel.getCanMakeCallObserver().observe(this, viewState -> {
            switch (viewState.whichState()) {
                case LOADING:
                    if (viewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (viewState.fetchData().getCanJoinCall() != null) {
                        if (viewState.fetchData().getCanJoinCall()) {
                            if (viewState.fetchData().getCallProviderType().equals("agora")) {
                                AgoraActivity.startActivity(requireContext(), isVideo, TeacherUser);
                            } else {
                                TokBoxCallScreenActvity.startActivity(requireContext(), isVideo, TeacherUser);
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), viewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(viewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

}
