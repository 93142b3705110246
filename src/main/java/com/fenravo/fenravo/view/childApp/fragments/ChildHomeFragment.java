/*
 * Runs the child home screen: a horizontal, paged list of plans or lessons, an ad slider, and a
 * button that starts a call with a teacher. initViews binds views and asks HomeViewModel for ads
 * and the first page, and initViewModelListeners turns each LiveData state into a toast (ERROR),
 * the host activity's progress dialog (LOADING) or screen updates (SUCCESS). Plan pages are
 * appended to lessonsList, filled with display text from bundled JSON assets and bound again. A
 * call goes from talkToTeacher or callRandomTeacher to getRandomTeacher, then callTeacher and
 * CanMakeCall, and ends in observeCanMakeCall, which opens the Agora or TokBox call screen. The
 * network `state`, `isVideo` and `TeacherUser` fields carry data between these asynchronous steps.
 */
package com.fenravo.fenravo.view.childApp.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.fenravo.common.Constants;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.callBacks.CallTypeListeners;
import com.fenravo.common.utils.DeepLinkConstants;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Adapters.AdsAdapter;
import com.fenravo.fenravo.CleverTap.CleverTapManager;
import com.fenravo.fenravo.Model.AdModel;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.QuranInstance;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.ContactUs.ContactUsActivity;
import com.fenravo.fenravo.view.WebViewActivity;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.childApp.Adapters.PlansAdapter;
import com.fenravo.fenravo.view.childApp.Model.ChildPlansItems;
import com.fenravo.fenravo.view.childApp.main.ChildMainActivity;
import com.fenravo.fenravo.view.info.AboutUsActivity;
import com.fenravo.fenravo.view.packages.BalanceReportActivity;
import com.fenravo.fenravo.view.paymentPackages.AllPackageDetailsActivity;
import com.fenravo.fenravo.view.plan.StudentPlansActivity;
import com.fenravo.fenravo.view.settings.SettingActivity;
import com.fenravo.fenravo.view.studentProfile.ProfileActivity;
import com.fenravo.fenravo.view.teacherNotification.NotifyTeacherListActivity;
import com.fenravo.fenravo.view.teacherProfile.VideoActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;
import com.fenravo.fenravo.view.transferBalance.TransferBalanceActivity;
import com.fenravo.fenravo.viewModel.HomeViewModel;
import com.fenravo.fenravo.viewModel.MainViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

/**
 * Base class supplies `viewModel` and `fragmentView` and calls the init hooks. The class also
 * takes EasyPermissions results for request code 1 and clicks from the ad slider's adapter.
 */
public class ChildHomeFragment extends BaseMVVMFragment<HomeViewModel> implements  EasyPermissions.PermissionCallbacks, AdsAdapter.AdClickListener {
    /**
     * View references, bound in initViews from fragmentView; adsVP is set to null again in
     * onDestroy.
     */
    RecyclerView rv_plans;
    LinearLayoutManager layoutManager;
    private PlansAdapter plansAdapter;
    private RelativeLayout rl_no_subscribed_packages;
    private TabLayout adsDotsTabs;
    private Button btnTeachersList;
    private Button btn_start_with_teacher;
    private ViewPager2 adsVP;

    /**
     * Logged-in user read in initViews; may be null, and every use below checks for that first,
     * except the invitation id comparison, which sits inside such a check.
     */
    private User user;
    private ArrayList<CurrentPackage> currentPackagesList = new ArrayList<>();
    /**
     * Passed as the string "true" or "false" to the call screens; set just before a teacher is
     * requested so the later canMakeCall result knows the call type.
     */
    private String isVideo = "false";
    /**
     * Only started or cancelled when non-null.
     */
    TapTargetSequence sequence;
    /**
     * Path of the latest successful plans page, forwarded to the view model and stored in
     * preferences.
     */
    String planPathId = "";

    /**
     * Zero-based page counter and fixed page size used by the first request and by the scroll
     * listener.
     */
    int pageIndex = 0, pageSize = 10, totalPages = 0;
    String deviceLanguageOrSaved = "";
    /**
     * Every plan page received so far, in arrival order; the same list object is passed to
     * setupPLansRV after each page.
     */
    ArrayList lessonsList;
    /**
     * Activity-scoped view model, assigned in initViewsData; used for the home preview signal and
     * for deep-link tab navigation.
     */
    MainViewModel mainViewModel;

    @Override
    public void initViews() {
        user = AccountPreference.getUser();
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.home.toString());
        // Horizontal manager kept in a field because the scroll listener asks it for the last
        // fully visible position.
        layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        lessonsList = new ArrayList<>();
        rv_plans = fragmentView.findViewById(R.id.rv_plans);
        rv_plans.setLayoutManager(layoutManager);
        plansAdapter = new PlansAdapter();
        rl_no_subscribed_packages = fragmentView.findViewById(R.id.rl_no_subscribed_packages);
        btnTeachersList = fragmentView.findViewById(R.id.btn_teachersList);
        btn_start_with_teacher = fragmentView.findViewById(R.id.btn_start_with_teacher);
        adsVP = fragmentView.findViewById(R.id.ads_vb);
        adsDotsTabs = fragmentView.findViewById(R.id.ads_dots);

        // The female label appears only for a known, non-male user whose language is "ar"; every
        // other case keeps the label from the layout.
        if (user != null) {
            if (!user.isMale()) {
                if (Perference.getLang(requireContext()).equals("ar"))
                    btnTeachersList.setText(R.string.teachers_list_female);
            }
        }

        btnTeachersList.setOnClickListener(v -> {
            Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.teacherListManinButton.toString());
            // Analytics failures are swallowed so the tab switch below still runs.
            try {
                CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getActivity());
                cleverTapAPI.pushEvent(EnumsStudentLogger.LoggerNames.teacherList.toString());
            } catch (Exception e) {

            }
            // Outside ChildMainActivity the button logs the events and does nothing else.
            if (requireActivity() instanceof ChildMainActivity) {
                ((ChildMainActivity) requireActivity()).selectTeachersTab();
            }
        });
        btn_start_with_teacher.setOnClickListener(v -> talkToTeacher());
        // One-shot flag set elsewhere; it is cleared after use so a later initViews does not start
        // a second call.
        if (DeepLinkConstants.CALL_RANDOM_TEACHER) {
            talkToTeacher();
            DeepLinkConstants.CALL_RANDOM_TEACHER = false;
        }
        // Both requests are asynchronous; their results reach the observers registered in
        // initViewModelListeners. The first plans request is page 0 with size 10.
        viewModel.getAdsData();
        viewModel.getChildPlansDataWithPagination(pageIndex, pageSize);
        onLessonsRecyclerScroll();

        //Clevertap
        cleverTapSetupUpdateProfile();
    }

    /**
     * Turns on device network reporting, pushes the home event and sets the SDK debug level, then
     * updates the analytics profile with the saved language option when a user exists. Each
     * analytics step sits in its own try block, and a failure in one is swallowed without stopping
     * the other.
     */
    private void cleverTapSetupUpdateProfile() {

        try {
            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
            cleverTapAPI.enableDeviceNetworkInfoReporting(true);
            cleverTapAPI.pushEvent(EnumsStudentLogger.LoggerNames.home.toString());
            CleverTapAPI.setDebugLevel(3);
        } catch (Exception e) {

        }
        //Clevertap
        if (user != null) {
            deviceLanguageOrSaved = Perference.GetLangOption(getActivity());
            try {
                //Clevertap
                CleverTapManager cleverTapManager = new CleverTapManager();
                cleverTapManager.cleverTabUpdateProfile(getContext(), user, deviceLanguageOrSaved);
            }catch (Exception e){

            }
        }
    }


    /**
     * Worked example: 10 items and pageIndex 0 give last position 9 == size − 1 and 10 >= 10, so
     * page 1 is requested. While it loads the size stays 10, below (1 + 1) × 10 = 20, so no
     * duplicate request fires. A short final page, say 5 items (size 15 < 20), stops further
     * loading.
     */
    private void onLessonsRecyclerScroll() {
        rv_plans.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page when the last fully visible item is the last loaded lesson
                // and every requested page has arrived in full.
                // pageIndex is raised before the request, so the fragment's counter moves ahead of
                // the data it has received.
                if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == lessonsList.size() - 1
                        && lessonsList.size() >= (pageIndex + 1) * pageSize) {
                    pageIndex++;
                    loadMore(pageIndex, pageSize);
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }


        });
    }

    /**
     * The parameters shadow the fields; the caller passes the pageIndex it has already raised.
     */
    private void loadMore(int pageIndex, int pageSize) {
        viewModel.getChildPlansDataWithPagination(pageIndex, pageSize);
    }

    /**
     * Returns the whole surah list asset as text, Arabic or English by saved language, or null
     * when the asset cannot be opened or read.
     */
    public String getAssetJsonData(Context context) {
        String json = null;
        try {
            InputStream is;
            // The language comes from getActivity(), while the file is opened through the passed
            // context.
            if (Perference.getLang(getActivity()).equals("ar")) {
                is = context.getAssets().open("arabicsurah.json");
            } else {
                is = context.getAssets().open("englishsurah.json");
            }
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        // Logs the full asset text at error level under the tag "data".
        Log.e("data", json);
        return json;
    }

    /**
     * Same reading steps as getAssetJsonData, for the single lessons asset with no language
     * choice.
     */
    public String getAssetJsonDataForLessons(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("foundationlessonsplan.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        Log.e("data", json);
        return json;
    }

    /**
     * Fills display text into the items in place, then binds the whole list. The first item alone
     * picks the mode for all items: lesson rows or surah ranges. Because the full accumulated list
     * comes in on every page, earlier items are matched again, and an item changes only where its
     * current value equals an asset key.
     */
    private void setupPLansRV(ArrayList<ChildPlansItems> plans) {

        if (plans != null && plans.size() > 0) {
            // The Boolean is null-checked before it is unboxed for the comparison.
            if (plans.get(0).getIsLesson() != null && plans.get(0).getIsLesson() == true) {
                try {
                    JSONArray jsonArray = new JSONArray(getAssetJsonDataForLessons(getActivity()));
                    for (int v = 0; v < plans.size(); v++) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String index = jsonObject.getString("index");
                            String value = jsonObject.getString("value");
                            // Each lesson number is compared with every asset entry's "index"
                            // parsed as an int; e.g. lesson 3 matching {"index":"3"} receives that
                            // entry's "value".
                            if (plans.get(v).getLessonNumber() == Integer.parseInt(index)) {
                                // Lesson rows reuse the fromSurah field to hold the lesson text.
                                plans.get(v).setFromSurah(value);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // Surah mode: fromSurah and toSurah hold ids that are replaced by the matching
                    // entry's "name"; e.g. fromSurah "2" with entry id "2" becomes that entry's
                    // name.
                    JSONArray jsonArray = new JSONArray(getAssetJsonData(getActivity()));
                    for (int v = 0; v < plans.size(); v++) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String name = jsonObject.getString("name");
                            if (plans.get(v).getFromSurah() != null) {
                                if (plans.get(v).getFromSurah().equals(id)) {
                                    plans.get(v).setFromSurah(name);
                                }
                            }
                            if (plans.get(v).getToSurah() != null) {
                                if (plans.get(v).getToSurah().equals(id)) {
                                    plans.get(v).setToSurah(name);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The adapter is set again on every page, which resets the list position; the scroll below
        // puts the view back.
        rv_plans.setAdapter(plansAdapter);
        plansAdapter.setList(plans);

        // Scrolls to the first item of the newest page; e.g. after page 1 arrives (20 items,
        // pageIndex 1) it jumps to position 10. A single page of 10 or fewer keeps position 0.
        if (plans != null && plans.size() > 10) {
            rv_plans.scrollToPosition(pageIndex * 10);
        }
    }

    /**
     * Latest value from ConnectionStateMonitor. It starts at 2, so calls go straight through until
     * the monitor reports. 1 shows a warning that can still proceed, and 0 shows an error that
     * cannot.
     */
    int state = 2;

    /**
     * Starts the call flow from the button or a deep-link flag. It needs both camera and
     * microphone permission, then checks the network state before asking for a teacher.
     */
    private void talkToTeacher() {
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.callRandomTeacher.toString());
        try {
            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
            cleverTapAPI.pushEvent(EnumsStudentLogger.LoggerNames.callRandomTeacher.toString());
        } catch (Exception e) {

        }
        // Without both permissions the platform request goes through the host activity with code
        // 0, so its result reaches the activity and not this fragment's EasyPermissions callbacks.
        // Below API 23 nothing is requested and nothing happens.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {

            // State 1: Yes continues to callRandomTeacher; No only dismisses.
            if (state == 1) {
                SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
                pDialog.setCancelable(true);
                pDialog.setConfirmText(requireContext().getResources().getString(R.string.yes));
                pDialog.setCancelText(requireContext().getResources().getString(R.string.no));
                pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
                pDialog.setConfirmClickListener(sweetAlertDialog -> callRandomTeacher());
                pDialog.show();
                Utils.changeSweetAlertDialogStyle(pDialog,requireContext());
            } else if (state == 0) {

                // State 0: the dialog has only a dismiss button, so no call is started.
                SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
                pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
                pDialog.setCancelable(true);
                pDialog.setCancelText(getResources().getString(R.string.ok));
                pDialog.show();
                Utils.changeSweetAlertDialogStyle(pDialog,requireContext());
            } else
                callRandomTeacher();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((Activity) requireContext()).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);

        }
    }

    /**
     * Asks the view model for a teacher as a video call. It checks permissions again because the
     * deep-link path and the state-1 dialog reach it directly. A missing permission is requested
     * with code 1, whose result comes to onPermissionsGranted or onPermissionsDenied.
     */
    private void callRandomTeacher() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
            isVideo = "true";
            viewModel.getRandomTeacher(false);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_request), 1, perms);
        }
    }

    /**
     * Registers against the view lifecycle, so these observers stop when the view is destroyed and
     * are added again for a new view.
     */
    @Override
    public void initViewsData() {
        new ConnectionStateMonitor(requireContext()).observe(getViewLifecycleOwner(), integer -> {
            // Keeps only the latest value; talkToTeacher and callTeacher read it when the user
            // acts.
            state = integer;
        });
        viewModel.getCurrentPackage();
        // Activity scope gives the same MainViewModel instance as the host activity and its other
        // fragments.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        mainViewModel.getPlayHomePreviewObserver().observe(getViewLifecycleOwner(), shouldShowPreviewObserver -> {
            if (shouldShowPreviewObserver) showPreviewView();
        });
    }


    /**
     * Observers here use the fragment's own lifecycle, unlike the view-lifecycle observers in
     * initViewsData. Each follows the same ERROR / LOADING / SUCCESS pattern.
     */
    @Override
    public void initViewModelListeners() {
        // The canMakeCall observer is registered first; it ends the call chain that the
        // random-teacher observer below begins.
        observeCanMakeCall();
        viewModel.getCallRandomTeacherObserver().observe(this, state -> {
            switch (state.whichState()) {
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
                case LOADING:
                    Boolean isLoading = state.isLoading();
                    // LOADING drives the host activity's shared progress dialog, so the host must
                    // extend BaseActivity or the cast fails.
                    if (isLoading) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // The items field holds the chosen teacher; when it is null, the server's
                    // message is shown and no call follows.
                    if (state.fetchData().getItems() != null) {
                        callTeacher(state.fetchData().getItems());
                    } else
                        Toast.makeText(getActivity(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    break;

            }
        });
        viewModel.getAdsResponseModelObserver().observe(this, state -> {
            switch (state.whichState()) {
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
                case LOADING:
                    Boolean isLoading = state.isLoading();
                    if (isLoading) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // The slider is built only for status 200 with at least one ad;
                    // setupAdsViewPages reads the ads back from the LiveData value, not from this
                    // callback.
                    if (state.fetchData().getStatusCode() == 200 && state.fetchData().getAds() != null && !state.fetchData().getAds().isEmpty()) {
                        setupAdsViewPages();
                    }
                    break;

            }
        });

        viewModel.getPendingSessionsObserver().observe(this, state -> {
            switch (state.whichState()) {
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
                case LOADING:
                    Boolean isLoading = state.isLoading();
                    if (isLoading) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {
                        state.fetchData().getCall();
                    }
                    break;

            }
        });
        // Moves the slider to the position stored in the view model whenever it signals true; the
        // null check covers signals arriving after onDestroy has cleared adsVP.
        viewModel.getSliderObserver().observe(this, canSlide -> {
            Timber.v("slider position " + viewModel.sliderPosition);
            if (canSlide && adsVP != null)
                adsVP.setCurrentItem(viewModel.sliderPosition);
        });

        viewModel.getChildPlansResponseModelObserver().observe(this, state -> {
            switch (state.whichState()) {
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
                case LOADING:
                    Boolean isLoading = state.isLoading();
                    if (isLoading) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // Only a 200 response with a non-empty page changes anything; otherwise
                    // lessonsList keeps its size and the scroll condition stays false for the
                    // raised pageIndex.
                    if (state.fetchData().getStatusCode() == 200 && state.fetchData().getItems() != null && !state.fetchData().getItems().isEmpty()) {
                        new Perference();
                        planPathId = state.fetchData().getPath();
                        viewModel.setPlanPathId(planPathId);
                        Perference.setPlanPath(getActivity(), state.fetchData().getPath());
                        // Inserting at size() appends the new page after the pages already loaded.
                        lessonsList.addAll(lessonsList.size(), state.fetchData().getItems());
                        setupPLansRV(lessonsList);
                    }
                    break;

            }
        });
    }

    /**
     * Fragment-scoped provider, so repeated calls return the same HomeViewModel while the fragment
     * lives.
     */
    @Override
    public HomeViewModel getViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }


    private void showCallTypeAlertDialog() {
        DialogUtils.showCallTypeAlertDialog(requireContext(), Perference.getLang(requireContext()), new CallTypeListeners() {
            @Override
            public void videoCallSelected() {
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                if (EasyPermissions.hasPermissions(requireContext(), perms)) {
                    isVideo = "true";
                    viewModel.getRandomTeacher(false);
                } else {
                    EasyPermissions.requestPermissions(ChildHomeFragment.this, getString(R.string.permission_request), 1, perms);
                }
            }

            @Override
            public void audioCallSelected() {
                String[] perms = {Manifest.permission.RECORD_AUDIO};
                if (EasyPermissions.hasPermissions(requireContext(), perms)) {
                    isVideo = "false";
                    viewModel.getRandomTeacher(false);
                } else {
                    EasyPermissions.requestPermissions(ChildHomeFragment.this, getString(R.string.permission_request), 1, perms);
                }

            }

        });
    }

    /**
     * Paired with onPause: the slider may move only while the fragment is resumed, and pending
     * call reviews are requested on every return to the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.getPendingCallReview();
        viewModel.canSlide = true;

    }


    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_child_home;
    }

    /**
     * setup ads viewPager (adapter, tabs, slider)
     */
    private void setupAdsViewPages() {
        // Guards each link of the chain from the LiveData value down to the ad list before
        // building the adapter.
        if (viewModel.getAdsResponseModelObserver().getValue() != null && viewModel.getAdsResponseModelObserver().getValue().fetchData() != null && viewModel.getAdsResponseModelObserver().getValue().fetchData().getAds() != null) {

            // For Arabic the pager is set to right-to-left, so swipe direction and page order
            // follow the reading direction.
            if (Objects.equals(Perference.getLang(requireContext()), "ar"))
                adsVP.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            AdsAdapter adsAdapter = new AdsAdapter(viewModel.getAdsResponseModelObserver().getValue().fetchData().getAds(), requireContext(), this);
            adsVP.setAdapter(adsAdapter);
            // Stores the page the user lands on, so the slider observer continues from there
            // rather than from an older position.
            adsVP.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    viewModel.sliderPosition = position;
                }
            });
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(adsDotsTabs, adsVP, (tab, position) -> {
                //tabs only act as page dots, nothing to configure
            });
            tabLayoutMediator.attach();
            // The counter starts only after the adapter and dots are attached, so the pages it
            // moves to already exist.
            viewModel.startAdCounter();
        }
    }

    /**
     * Copies the teacher's id, contact and connection fields into a new User that the call screen
     * receives. It then applies the same network-state gate as talkToTeacher before asking whether
     * the call may start.
     */
    private void callTeacher(User user) {

        User callTeacher = new User();
        callTeacher.setSinchId(user.getSinchId());
        callTeacher.setAvatarurl(user.getAvatarurl());
        callTeacher.setUserName(user.getUsername());
        callTeacher.setFullName(user.getFullname());
        callTeacher.setId(user.getId());
        callTeacher.setEmail(user.getEmail());
        callTeacher.setPhone(user.getPhone());
        callTeacher.setLogged_in(user.isLogged_in());
        callTeacher.setConnstatus(user.getConnstatus());
        if (state == 1) {
            ShowAlertNetwork(callTeacher, isVideo);
        } else if (state == 0) {
            SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
            pDialog.setCancelable(true);
            pDialog.show();
            Utils.changeSweetAlertDialogStyle(pDialog,requireContext());
        } else
            CanMakeCall(callTeacher.getId(), callTeacher);
    }

    /**
     * Warning for network state 1; Yes continues to CanMakeCall with the given teacher, No only
     * dismisses.
     */
    public void ShowAlertNetwork(User callTeacher, String isVideo) {

        SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(requireContext().getResources().getString(R.string.yes));
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            CanMakeCall(callTeacher.getId(), callTeacher);
        });
        pDialog.setCancelText(requireContext().getResources().getString(R.string.no));
        pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog,requireContext());
    }


    /**
     * A grant does not resume the call; the user has to start it again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Any denial, whatever the request code, shows the same permission toast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(requireContext(), getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();

    }


    /**
     * Runs when MainViewModel signals a preview, and at most until setHomePreviewDisplayed is
     * recorded. The titles are picked by the user's gender, female by default.
     */
    private void showPreviewView() {
        if (user != null && !ShowPreviewPreferences.isHomePreviewDisplayed()) {
            String title = getString(R.string.home_teachers_target_title_female);
            String teachersListDes = getString(R.string.home_teachers_target_des_female);
            String directCallDes = getString(R.string.home_direct_call_target_des_female);

            if (user.isMale()) {
                title = getString(R.string.home_teachers_target_title_male);
                teachersListDes = getString(R.string.home_teachers_target_des_male);
                directCallDes = getString(R.string.home_direct_call_target_des_male);

            }
            // No tap-target sequence is built in this class, so there may be none to start.
            if (sequence != null) sequence.start();
            ShowPreviewPreferences.setHomePreviewDisplayed();
        }
    }

    /**
     * Clearing adsVP makes the slider observer's null check skip any later slide signal.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sequence != null) sequence.cancel();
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
     * Video ads open VideoActivity with the app name as title; every other ad type goes to
     * handleAdClicks.
     */
    @Override
    public void onAdClicked(int position, AdModel ad) {


        if (ad.getAdType() == AdModel.AdType.video) {
            VideoActivity.start(requireContext(), ad.getUrl(), getString(R.string.app_name_student));
        } else
            handleAdClicks(ad);
    }

    /**
     * URLs containing the dynamic-link host marker are resolved in-app; other URLs open in an
     * external viewer only when Utils.isValidate accepts them, and the rest are ignored.
     */
    private void handleAdClicks(AdModel ad) {
        if (ad.getUrl().contains("links.app.example")) {
            handleDynamicLinkClick(ad.getUrl());
        } else if (Utils.isValidate(ad.getUrl())) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl()));
            startActivity(browserIntent);
        }

    }


    /**
     * Resolves the link asynchronously through Firebase Dynamic Links, stores any invitation code,
     * and then maps the link's "type" query parameter to a screen or action.
     */
    private void handleDynamicLinkClick(String adUrl) {
        try {
            FirebaseDynamicLinks
                    .getInstance()
                    .getDynamicLink(Uri.parse(adUrl))
                    .addOnSuccessListener(pendingDynamicLinkData -> {
                        Uri data = null;
                        if (pendingDynamicLinkData != null) {
                            data = pendingDynamicLinkData.getLink();
                            if (pendingDynamicLinkData.getExtensions() != null
                                    && pendingDynamicLinkData.getExtensions().getBundle("scionData") != null) {
                                if (pendingDynamicLinkData.getExtensions().getBundle("scionData").getBundle("dynamic_link_app_open") != null) {
                                    // The link id is read from nested analytics bundles in the
                                    // link extensions, and an empty string is used when the key is
                                    // absent.
                                    String invitationCode = pendingDynamicLinkData.getExtensions().getBundle("scionData").getBundle("dynamic_link_app_open").getString("dynamic_link_link_id", "");
                                    // Keeps only the text after the first "link/"; e.g.
                                    // "abc/link/XYZ" yields "XYZ", and an id without "link/"
                                    // leaves the stored code unchanged.
                                    if (invitationCode.split("link/").length > 1)
                                        Constants.invitationCode = invitationCode.split("link/")[1];
                                }
                            }
                        }
                        Intent intent = null;

                        // With no user set, or once the fragment has left the screen, a resolved
                        // link only updates the invitation code and does not navigate anywhere.
                        if (user != null && isAdded()) { //navigate only when a user is set
                            // Navigation needs a resolved link carrying a "type" parameter;
                            // otherwise only the invitation code above may have changed.
                            if (data != null && !data.getQueryParameterNames().isEmpty() && data.getQueryParameter("type") != null) //in case of handling internal deep link (on the app)
                            {
                                String type = data.getQueryParameter("type");
                                Timber.v("DeepLink type" + type);
                                // Types that open an activity set intent and are started below.
                                // Tab types, calls, sharing and the Quran screen act at once and
                                // leave intent null, as does any type not listed.
                                if (type.equals("buyPackage")) {
                                    intent = new Intent(requireActivity(), AllPackageDetailsActivity.class);
                                    intent.putExtra("PACKAGE_ID", data.getQueryParameter("id"));
                                    intent.putExtra("PROMO_CODE", data.getQueryParameter("promoCode"));

                                } else if (type.equals("freeMinutes")) {
                                    intent = new Intent(requireActivity(), AllPackageDetailsActivity.class);
                                    intent.putExtra("freeMinutesCode", data.getQueryParameter("freeCode"));
                                } else if (type.equals("invitation") && !data.getQueryParameter("id").equals(user.getId())) {
                                    intent = new Intent(requireActivity(), AllPackageDetailsActivity.class);
                                    // The inviter id is kept in a global for the package screen to
                                    // read.
                                    Constants.invitingID = data.getQueryParameter("id");
                                } else if (type.equals("packages")) {
                                    intent = new Intent(requireActivity(), AllPackageDetailsActivity.class);
                                } else if (type.equals("settings")) {
                                    intent = new Intent(requireActivity(), SettingActivity.class);
                                } else if (type.equals("policy")) {
                                    intent = new Intent(requireActivity(), WebViewActivity.class);
                                    // Opens the student terms page in the in-app web view with an
                                    // empty title.
                                    intent.putExtra("URL", Constants.TERMS_Student);
                                    intent.putExtra("NAME", "");
                                } else if (type.equals("manageDep")) {
                                    mainViewModel.navigateToPage(DeepLinkConstants.DEEP_LINK_TYPE.DEPENDENT);
                                } else if (type.equals("sessions")) {
                                    mainViewModel.navigateToPage(DeepLinkConstants.DEEP_LINK_TYPE.SESSIONS);
                                } else if (type.equals("teacherList")) {
                                    mainViewModel.navigateToPage(DeepLinkConstants.DEEP_LINK_TYPE.TEACHERS);
                                } else if (type.equals("callRandomTeacher")) {
                                    // This path skips the network-state dialogs that talkToTeacher
                                    // shows.
                                    callRandomTeacher();
                                } else if (type.equals("shareApp")) {
                                    Utils.Share("https://app-home.example/", requireActivity());
                                    Logger.logEvent(requireActivity(),EnumsStudentLogger.LoggerNames.shareApp.toString());
                                    CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
                                    cleverTapAPI.pushEvent(EnumsStudentLogger.LoggerNames.shareApp.toString());
                                } else if (type.equals("favoriteTeachers")) {
                                    mainViewModel.navigateToPage(DeepLinkConstants.DEEP_LINK_TYPE.TEACHERS);
                                } else if (type.equals("teacherNotifications")) {
                                    intent = new Intent(requireActivity(), NotifyTeacherListActivity.class);
                                } else if (type.equals("myProfile")) {
                                    intent = new Intent(requireActivity(), ProfileActivity.class);
                                } else if (type.equals("contactUs")) {
                                    intent = new Intent(requireActivity(), ContactUsActivity.class);
                                    CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
                                    cleverTapAPI.pushEvent(EnumsStudentLogger.LoggerNames.contactUs.toString());
                                } else if (type.equals("Quran")) {
                                    QuranInstance.INSTANCE.openQuranScreen(requireActivity());
                                } else if (type.equals("aboutFenravo")) {
                                    intent = new Intent(requireActivity(), AboutUsActivity.class);
                                } else if (type.equals("studentPackages")) {
                                    intent = new Intent(requireActivity(), BalanceReportActivity.class);
                                } else if (type.equals("balanceTransfer")) {
                                    intent = new Intent(requireActivity(), TransferBalanceActivity.class);
                                } else if (type.equals("plan")) {
                                    intent = new Intent(requireActivity(), StudentPlansActivity.class);
                                }

                            }
                            // Started only when one of the branches above built an intent.
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    });
        } catch (Exception ex) {
            Timber.v("slider dynamic link exception " + ex.getMessage());
        }
    }


    /**
     * Teacher chosen for the pending canMakeCall request; each CanMakeCall overwrites it, and
     * observeCanMakeCall passes it to the call screen.
     */
    User TeacherUser;

    /**
     * Stores the teacher before the asynchronous check so the result observer knows whom to call.
     */
    public void CanMakeCall(String teacherID, User callTeacher) {
        TeacherUser = callTeacher;
        viewModel.canMakeCall(teacherID);
    }

    /**
     * On SUCCESS with canJoinCall true it opens the call screen for TeacherUser with the current
     * isVideo flag. When canJoinCall is false nothing is shown, and when it is null the server's
     * message is shown.
     */
    private void observeCanMakeCall() {
        viewModel.getCanMakeCallObserver().observe(this, call -> {
            switch (call.whichState()) {
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(call.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
                case LOADING:
                    Boolean isLoading = call.isLoading();
                    if (isLoading) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (call.fetchData().getCanJoinCall() != null) {
                        if (call.fetchData().getCanJoinCall()) {
                            // The provider type "agora" opens AgoraActivity; any other value opens
                            // the TokBox call screen.
                            if (call.fetchData().getCallProviderType().equals("agora")) {
                                AgoraActivity.startActivity(requireContext(), isVideo, TeacherUser);
                            } else {
                                TokBoxCallScreenActvity.startActivity(requireContext(), isVideo, TeacherUser);

                            }

                        }
                    } else
                        Toast.makeText(getActivity(), call.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    break;


            }

        });
    }
}
