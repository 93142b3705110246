/*
 * Runs a four-page dialog that gathers a student's learning preferences (learning path with an
 * optional reading level, age group, languages, app usage and memorized parts) and sends them to
 * the server. The inner pager adapter builds each page when the ViewPager asks for it, and data()
 * then copies a passed-in preference object into the fields and list models once. Choices collect
 * in instance fields and in two static sets that onCreate empties. The last page checks every
 * choice in a fixed order and jumps back to the first page that is missing one. Only when all pass
 * does submitData send the non-empty values, record a shared-preference flag, dismiss, notify the
 * caller and possibly open the dependent screen.
 */
package com.fenravo.fenravo.view.plan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.collection.ArraySet;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.NormalPathModel;
import com.fenravo.common.callBacks.NotifyData;
import com.fenravo.common.networking.RetrofitExceptionHandler;
import com.fenravo.common.utils.Constants;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.utils.ZoomOutPageTransformer;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.LanguageAdapter;
import com.fenravo.fenravo.Adapters.LearningPathAdapter;
import com.fenravo.fenravo.Adapters.ReadingLevelAdapter;
import com.fenravo.fenravo.Adapters.StudentAgeAdapter;
import com.fenravo.fenravo.Adapters.WithOutPlanAdapter;
import com.fenravo.fenravo.Model.getStudentPreferance;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.view.dependents.AddDependentAdultOrChildActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

/**
 * Dialog fragment whose layout hosts the pager. Page views, adapters and selection fields are
 * shared by the outer class and the inner pager adapter, which is why most of them are plain
 * fields and not locals.
 */
public class MyPreferenceFragment extends DialogFragment {


    //storing the preference
    public static Set<String> normalPaths = new ArraySet<String>();
    /**
     * Like normalPaths above it, this set is static, so it outlives any one dialog. onCreate
     * clears both sets, so a new dialog never starts with choices left over from an earlier one.
     */
    public static Set<String> languagePreferance = new ArraySet<String>();
    /**
     * Path models in a fixed order: data() treats index 0 as initiation, 1 as recitation, 2 as
     * recite and 3 as readAndEjaza, and the path callback relies on the same indexes.
     */
    List<NormalPathModel> normalPathModels;
    /**
     * Language models: data() and getLanguages treat index 0 as Arabic and 1 as English, and
     * getLanguages treats 2 to 4 as French, Indonesian and Urdu.
     */
    List<NormalPathModel> appLanguages;
    /**
     * Filled in initLearningPath before getReadingLevel builds its adapter; positions 0 to 2 are
     * beginner, intermediate and advanced.
     */
    List<NormalPathModel> readingLevelModels;
    private getStudentPreferance.StudentPreferance studentPreferance;
    private RtlViewPager mainViewPager;
    /**
     * Set only in data(), and the last matching path in the list decides it: true after recitation
     * or recite, false after initiation or readAndEjaza. It decides whether a saved education
     * level is restored.
     */
    private boolean isInitiationAndReadAndEjaza;
    /**
     * When true, the last page rejects an empty education level. The path callback and data() turn
     * it on together with showing the reading-level group.
     */
    private boolean isEducationLevel = false;
    private LearningPathAdapter learningPathAdapter;
    private RecyclerView rvStudentAges;
    private LanguageAdapter languageAdapter;
    private RecyclerView rvStudentLanguage;
    private ReadingLevelAdapter readingLevelAdapter;
    private RecyclerView rvReadingLevel;
    private String agePreferance = "";
    private String educationLevelPreferance = "";
    /**
     * Zero means no valid count yet. The text watcher stores only values from 1 to 30, and zero
     * both blocks submission and leaves the key out of the request.
     */
    private int partsMemorized = 0;
    private String useAppFor = "";
    private Group readingLevelGroup;
    /**
     * The three selected-position fields start at -1, meaning no row is chosen in advance. data()
     * sets them, and they are passed to the adapters when their pages are built.
     */
    private int selectedPositionReading = -1;
    private int selectedPositionAge = -1;
    private int selectedPositionUseAppFor = -1;
    /**
     * Keeps data() to a single run, even though instantiateItem is called for every page and again
     * when pages are rebuilt.
     */
    private boolean isData = false;
    /**
     * Holds the submit request so onDestroy can dispose of it.
     */
    private Disposable disposable;
    /**
     * Optional callback; submitData checks it for null before use.
     */
    private final NotifyData notifyData;
    private AppCompatEditText quranParts;

    public MyPreferenceFragment() {
        // With no preference and no callback, data() does nothing, the pages start empty, and no
        // caller is notified after a save. A public no-argument constructor is what Android uses
        // to recreate a fragment.
        this(null, null);
    }

    public MyPreferenceFragment(getStudentPreferance.StudentPreferance studentPreferance, NotifyData notifyData) {
        this.studentPreferance = studentPreferance;
        this.notifyData = notifyData;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested on the window before any content is set, so it is
        // done here, before the base class attaches the view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is laid out at this point, so this is where the width is stretched to the
            // screen and the height follows the content. The transparent background lets the
            // layout draw its own shape.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the static sets on each creation so an earlier dialog's paths or languages are
        // not submitted again.
        normalPaths.clear();
        languagePreferance.clear();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_preference, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewPager = view.findViewById(R.id.mainViewPager);
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter();
        mainViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        // Both model lists must be loaded before setAdapter, because setting the adapter builds
        // pages whose adapters, and data(), read these lists at once.
        normalPathModels = PlanEnums.getReadingPathModels(requireContext());
        appLanguages = PlanEnums.getAppLanguages(requireContext());

        mainViewPager.setAdapter(myPagerAdapter);
    }

    private void getLanguages() {

        // The click callback reads the current isSelected of the tapped model and adds or removes
        // the matching language value. For example, tapping position 1 while it reads selected
        // adds English, and tapping it again removes it. Positions outside 0 to 4 change nothing.
        languageAdapter = new LanguageAdapter(requireContext(), appLanguages, null, position -> {
            switch (position) {
                case 0:
                    if (appLanguages.get(position).isSelected()) {
                        languagePreferance.add(PlanEnums.AppLanguages.arabic.value);
                    } else {
                        languagePreferance.remove(PlanEnums.AppLanguages.arabic.value);
                    }
                    break;
                case 1:
                    if (appLanguages.get(position).isSelected()) {
                        languagePreferance.add(PlanEnums.AppLanguages.english.value);
                    } else {
                        languagePreferance.remove(PlanEnums.AppLanguages.english.value);
                    }
                    break;
                case 2:
                    if (appLanguages.get(position).isSelected()) {
                        languagePreferance.add(PlanEnums.AppLanguages.french.value);
                    } else {
                        languagePreferance.remove(PlanEnums.AppLanguages.french.value);
                    }
                    break;
                //indonisian
                case 3:
                    if (appLanguages.get(position).isSelected()) {
                        languagePreferance.add(PlanEnums.AppLanguages.indonisian.value);
                    } else {
                        languagePreferance.remove(PlanEnums.AppLanguages.indonisian.value);
                    }
                    break;
                case 4:
                    if (appLanguages.get(position).isSelected()) {
                        languagePreferance.add(PlanEnums.AppLanguages.urdu.value);
                    } else {
                        languagePreferance.remove(PlanEnums.AppLanguages.urdu.value);
                    }
                    break;
            }
        });
        // Two-column grid, so five languages fill three rows.
        rvStudentLanguage.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvStudentLanguage.setAdapter(languageAdapter);
    }

    private void getages() {
        // A new adapter is made on every call, so calling this again from data() redraws the list
        // with the restored selectedPositionAge. The callback maps positions 0 to 4 to the age
        // range values.
        rvStudentAges.setAdapter(new StudentAgeAdapter(requireContext(), PlanEnums.getStudentAge(), null, position -> {
            switch (position) {
                case 0:
                    agePreferance = PlanEnums.StudentAge.age_5_12.value;
                    break;
                case 1:
                    agePreferance = PlanEnums.StudentAge.age_13_19.value;
                    break;
                case 2:
                    agePreferance = PlanEnums.StudentAge.age_20_39.value;
                    break;
                case 3:
                    agePreferance = PlanEnums.StudentAge.age_40_59.value;
                    break;
                case 4:
                    agePreferance = PlanEnums.StudentAge.age_60.value;
                    break;
            }
        }, selectedPositionAge));
    }

    private void getReadingLevel() {
        // Each tap overwrites educationLevelPreferance with one of three levels; the value is
        // cleared elsewhere when the path no longer needs a level. selectedPositionReading picks
        // the row marked at start.
        readingLevelAdapter = new ReadingLevelAdapter(requireContext(), readingLevelModels, null, position -> {
            switch (position) {
                case 0:
                    educationLevelPreferance = Constants.EducationLevel.beginner.toString();
                    break;
                case 1:
                    educationLevelPreferance = Constants.EducationLevel.intermediat.toString();
                    break;
                case 2:
                    educationLevelPreferance = Constants.EducationLevel.advanced.toString();
                    break;
            }
        },selectedPositionReading);
        rvReadingLevel.setAdapter(readingLevelAdapter);
    }

    private void submitData() {

        // The progress dialog is shown before the request and is dismissed in both the success and
        // error handlers.
        AlertDialog progressDialog = Perference.ShowProgress(requireContext());
        progressDialog.show();
        // Only choices that are set go into the request. For example, with paths {recitation}, age
        // set, no education level and partsMemorized 0, the map holds pathPreferance and
        // agePreferance but neither educationLevelPreferance nor partsMemorized.
        HashMap<String, Object> keys = new HashMap<>();

        if (!normalPaths.isEmpty()) {
            keys.put("pathPreferance", normalPaths);
        }
        if (!agePreferance.isEmpty()) {
            keys.put("agePreferance", agePreferance);
        }
        if (!educationLevelPreferance.isEmpty()) {
            keys.put("educationLevelPreferance", educationLevelPreferance);
        }
        if (!languagePreferance.isEmpty()) {
            keys.put("languagePreferance", languagePreferance);
        }
        if (partsMemorized != 0) {
            keys.put("partsMemorized", partsMemorized);
        }

        if (!useAppFor.isEmpty()) {
            keys.put("useAppFor", useAppFor);
        }
        // The request runs on the IO scheduler and both handlers run on the main thread, so they
        // can touch views and show toasts.
        disposable = new ApiManager().getPlansCalls(true).addStudentPreferences(keys).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    progressDialog.dismiss();
                    // Any other status code only closes the progress dialog; the preference dialog
                    // stays open with its choices.
                    if (response.getStatusCode() == 200) {
                        // The flag is written before dismissing, so it is saved even if the
                        // dismiss below throws.
                        SharedPrefUtil.getSharedPref(requireContext()).write("isDoneSubmit", true);
                        // If dismissing or notifying throws IllegalStateException, the method
                        // returns and the navigation step is skipped.
                        try {
                            dismiss();
                            if (notifyData != null) {
                                notifyData.notifyData();
                            }
                        } catch (IllegalStateException e) {
                            return;
                        }
                        navigateToAddDependentScreen();
                    }
                }, throwable -> {
                    // The error path turns the throwable into a response whose error gives a
                    // string resource id, and shows it as a long toast.
                    progressDialog.dismiss();
                    BaseResponse errorResponse = RetrofitExceptionHandler.handleError(throwable);
                    Toast.makeText(requireContext(), getString(errorResponse.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                });
    }

    private void navigateToAddDependentScreen() {
        // Navigation happens only for the MyChild or Both usage values. It starts the dependent
        // screen and finishes the host activity; for any other usage value the caller's own screen
        // stays.
        if (useAppFor != null && (useAppFor == PlanEnums.UseAppFor.MyChild.value || useAppFor == PlanEnums.UseAppFor.Both.value)) {
            Intent intent = new Intent(getActivity(), AddDependentAdultOrChildActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the handlers from running against a destroyed fragment, where calls such
        // as requireContext would throw.
        if (disposable != null) disposable.dispose();
    }

    /**
     * Copies the preference given to the constructor into the selection fields, static sets and
     * model flags. Example: paths [initiation, recite] mark models 0 and 2, add both values to
     * normalPaths and leave isInitiationAndReadAndEjaza true, because recite comes last; in the
     * order [recite, initiation] the flag ends false and no education level is restored.
     */
    void data() {
        if (studentPreferance != null) {

            if (studentPreferance.getPathPreferance() != null && studentPreferance.getPathPreferance().size() != 0) {
                for (int i = 0; i < studentPreferance.getPathPreferance().size(); i++) {
                    if (studentPreferance.getPathPreferance().get(i).equals(PlanEnums.PlanTypeStatus.initiation.value)) {
                        normalPathModels.get(0).setSelected(true);
                        isInitiationAndReadAndEjaza = false;
                        normalPaths.add(PlanEnums.PlanTypeStatus.initiation.value);
                    } else if (studentPreferance.getPathPreferance().get(i).equals(PlanEnums.PlanTypeStatus.recitation.value)) {
                        normalPathModels.get(1).setSelected(true);
                        normalPaths.add(PlanEnums.PlanTypeStatus.recitation.value);
                        isInitiationAndReadAndEjaza = true;
                    } else if (studentPreferance.getPathPreferance().get(i).equals(PlanEnums.PlanTypeStatus.recite.value)) {
                        normalPathModels.get(2).setSelected(true);
                        normalPaths.add(PlanEnums.PlanTypeStatus.recite.value);
                        isInitiationAndReadAndEjaza = true;

                    } else if (studentPreferance.getPathPreferance().get(i).equals(PlanEnums.PlanTypeStatus.readAndEjaza.value)) {
                        normalPathModels.get(3).setSelected(true);
                        normalPaths.add(PlanEnums.PlanTypeStatus.readAndEjaza.value);
                        isInitiationAndReadAndEjaza = false;
                    }
                }


                // The path page may already be drawn, so its adapter is told to redraw the flags
                // set above.
                if (learningPathAdapter != null)
                    learningPathAdapter.notifyDataSetChanged();
            }

            // An education level is restored only when the path flag is true. In that case the
            // reading-level group is shown and the adapter is rebuilt with the matching position.
            if (studentPreferance.getEducationLevelPreferance() != null && !studentPreferance.getEducationLevelPreferance().isEmpty() && isInitiationAndReadAndEjaza) {
                if (studentPreferance.getEducationLevelPreferance().equals(Constants.EducationLevel.beginner.toString())) {
                    educationLevelPreferance = Constants.EducationLevel.beginner.toString();
                    selectedPositionReading = 0;
                } else if (studentPreferance.getEducationLevelPreferance().equals(Constants.EducationLevel.intermediat.toString())) {
                    educationLevelPreferance = Constants.EducationLevel.intermediat.toString();
                    selectedPositionReading = 1;
                } else if (studentPreferance.getEducationLevelPreferance().equals(Constants.EducationLevel.advanced.toString())) {
                    educationLevelPreferance = Constants.EducationLevel.advanced.toString();
                    selectedPositionReading = 2;

                }

                // readingLevelGroup is assigned in initLearningPath; this branch relies on that
                // page having been built before data() runs.
                readingLevelGroup.setVisibility(View.VISIBLE);
                isEducationLevel = true;
                getReadingLevel();
                readingLevelAdapter.notifyDataSetChanged();
            }
            // Each known age value maps to its position 0 to 4 and its stored value; an unknown
            // value leaves both unchanged.
            if (studentPreferance.getAgePreferance() != null && !studentPreferance.getAgePreferance().isEmpty()) {


                if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_5_12.value)) {
                    selectedPositionAge = 0;
                    agePreferance = PlanEnums.StudentAge.age_5_12.value;
                } else if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_13_19.value)) {
                    selectedPositionAge = 1;
                    agePreferance = PlanEnums.StudentAge.age_13_19.value;
                } else if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_20_39.value)) {
                    selectedPositionAge = 2;
                    agePreferance = PlanEnums.StudentAge.age_20_39.value;
                } else if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_40_59.value)) {
                    agePreferance = PlanEnums.StudentAge.age_40_59.value;
                    selectedPositionAge = 3;
                } else if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_60.value)) {
                    selectedPositionAge = 4;
                    agePreferance = PlanEnums.StudentAge.age_60.value;
                }

                // If the age page exists, its list is rebuilt now. Otherwise initAgePreference
                // will pass the restored selectedPositionAge when it builds the page.
                if (rvStudentAges != null) {
                    getages();
                }
            }

            // Only Arabic and English entries are matched here; they are added to the set and
            // their models at index 0 or 1 are marked selected.
            if (studentPreferance.getLanguagePreferance() != null && studentPreferance.getLanguagePreferance().size() != 0) {
                for (int i = 0; i < studentPreferance.getLanguagePreferance().size(); i++) {
                    if (studentPreferance.getLanguagePreferance().get(i).equals(PlanEnums.AppLanguages.arabic.value)) {
                        languagePreferance.add(PlanEnums.AppLanguages.arabic.value);
                        appLanguages.get(0).setSelected(true);
                    } else if (studentPreferance.getLanguagePreferance().get(i).equals(PlanEnums.AppLanguages.english.value)) {
                        languagePreferance.add(PlanEnums.AppLanguages.english.value);
                        appLanguages.get(1).setSelected(true);
                    }
                }
            }
            // The usage value maps to positions 0 to 2. The position is read when
            // initUsePreference creates its adapter.
            if (studentPreferance.getUseAppFor() != null && !studentPreferance.getUseAppFor().isEmpty()) {
                if (studentPreferance.getUseAppFor().equals(PlanEnums.UseAppFor.Myself.value)) {
                    useAppFor = PlanEnums.UseAppFor.Myself.value;
                    selectedPositionUseAppFor = 0;

                } else if (studentPreferance.getUseAppFor().equals(PlanEnums.UseAppFor.MyChild.value)) {
                    useAppFor = PlanEnums.UseAppFor.MyChild.value;
                    selectedPositionUseAppFor = 1;
                } else if (studentPreferance.getUseAppFor().equals(PlanEnums.UseAppFor.Both.value)) {
                    useAppFor = PlanEnums.UseAppFor.Both.value;
                    selectedPositionUseAppFor = 2;
                }
            }
        }
    }

    /**
     * Page adapter that builds each preference page on demand, adds it to the pager container and
     * returns the view itself as the page key.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            // Fixed page order: 0 learning path, 1 age, 2 languages, 3 usage and parts. The back
            // and next buttons and the validation jumps use these indexes.
            return 4;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The inflater is fetched from the container's context on each call, so every init
            // method below can use it.
            inflater = (LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view;
            switch (position) {
                case 0:

                    view = initLearningPath();

                    break;
                case 1:
                    view = initAgePreference();
                    break;
                case 2:
                    view = initLanguagePreference();
                    break;
                case 3:
                    view = initUsePreference();
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + position);
            }
            // The page view is added to the container before it is returned, as PagerAdapter
            // requires for isViewFromObject to match it.
            container.addView(view, 0);

            // data() runs right after the first page is built, so only pages that already exist
            // can be updated directly; the others pick up the restored positions when they are
            // created.
            if (!isData) {
                data();
                isData = true;
            }
            return view;
        }

        private View initLanguagePreference() {
            // Language page: back goes to page 1 and the save button moves to page 3 without
            // checking anything.
            View view = inflater.inflate(R.layout.langeuage_preference, null);
            view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
            rvStudentLanguage = view.findViewById(R.id.rvStudentLanguage);
            Button button = view.findViewById(R.id.saveSessionPreferences);
            view.findViewById(R.id.back).setOnClickListener(view1 -> {
                mainViewPager.setCurrentItem(1);
            });
            button.setOnClickListener(view1 -> {
                mainViewPager.setCurrentItem(3);
            });
            getLanguages();

            return view;
        }

        private View initAgePreference() {
            // Age page: back goes to page 0 and save moves to page 2; rvStudentAges must be set
            // before getages uses it.
            View view = inflater.inflate(R.layout.age_preference, null);
            view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
            view.findViewById(R.id.back).setOnClickListener(view1 -> {
                mainViewPager.setCurrentItem(0);
            });
            view.findViewById(R.id.saveSessionPreferences).setOnClickListener(view1 -> {
                mainViewPager.setCurrentItem(2);
            });
            rvStudentAges = view.findViewById(R.id.rvStudentAges);
            getages();
            return view;
        }

        private View initLearningPath() {
            View view = inflater.inflate(R.layout.learning_path, null);
            view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
            Button saveSessionPreferences = view.findViewById(R.id.saveSessionPreferences);
            // Moves on without checking anything; all checks run on the last page.
            saveSessionPreferences.setOnClickListener(view1 -> {

                mainViewPager.setCurrentItem(1);
                Timber.i("initLearningPath: " + normalPaths);
            });

            readingLevelGroup = view.findViewById(R.id.readingLevelGroup);

            // Hidden at start; data() or the path callback shows it once recitation or recite is
            // chosen.
            readingLevelGroup.setVisibility(View.GONE);
            RecyclerView readingPathRecycler = view.findViewById(R.id.rvReadingPath);

            rvReadingLevel = view.findViewById(R.id.rvReadingLevel);
            // The reading-level models must be loaded here, because getReadingLevel below reads
            // readingLevelModels.
            readingLevelModels = PlanEnums.getReadingLevelModels(requireContext());
            // Positions 0 and 3 always hide the reading level and clear it. Positions 1 and 2 show
            // it while either recitation or recite is selected. Example: deselecting recitation
            // while recite is unselected hides the group, clears the level and turns off the level
            // check.
            learningPathAdapter = new LearningPathAdapter(requireContext(), normalPathModels, null, position -> {
                switch (position) {
                    case 0:
                        readingLevelGroup.setVisibility(View.GONE);
                        educationLevelPreferance = "";
                        isEducationLevel = false;
                        break;
                    case 1:
                    case 2:
                        if (normalPathModels.get(1).isSelected() || normalPathModels.get(2).isSelected()) {
                            readingLevelGroup.setVisibility(View.VISIBLE);
                            isEducationLevel = true;
                        } else {
                            readingLevelGroup.setVisibility(View.GONE);
                            educationLevelPreferance = "";
                            isEducationLevel = false;
                        }
                        break;
                    case 3:
                        readingLevelGroup.setVisibility(View.GONE);
                        educationLevelPreferance = "";
                        isEducationLevel = false;
                        break;

                }
            });

            readingPathRecycler.setAdapter(learningPathAdapter);
            getReadingLevel();

            return view;
        }


        /**
         * Last page. Its save button checks path, level (when required), age, languages, usage and
         * parts in that order, jumps to the page of the first one missing with a toast, and
         * submits only when every check passes.
         */
        private View initUsePreference() {
            View view = inflater.inflate(R.layout.use_preference, null);
            view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
            Button saveSessionPreferences = view.findViewById(R.id.saveSessionPreferences);
            saveSessionPreferences.setOnClickListener(view1 -> {
                Timber.i("initUsePreference: " + normalPaths);
                Timber.i("initUsePreference: " + educationLevelPreferance);
                ((InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view1.getWindowToken(), 0);
                if (normalPaths.isEmpty()) {
                    mainViewPager.setCurrentItem(0);
                    Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.select_plan_paht), Toast.LENGTH_SHORT).show();

                } else if (educationLevelPreferance.isEmpty() && isEducationLevel) {
                    mainViewPager.setCurrentItem(0);
                    Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.select_education_level), Toast.LENGTH_SHORT).show();

                } else if (agePreferance.isEmpty()) {
                    mainViewPager.setCurrentItem(1);
                    Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.ageGroup), Toast.LENGTH_SHORT).show();

                } else if (languagePreferance.isEmpty()) {
                    mainViewPager.setCurrentItem(2);

                    Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.language), Toast.LENGTH_SHORT).show();

                } else if (useAppFor.isEmpty()) {
                    Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.useAppFor), Toast.LENGTH_SHORT).show();
                    mainViewPager.setCurrentItem(3);

                } else if (partsMemorized == 0) {
                    mainViewPager.setCurrentItem(3);
                    Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.zeroPart), Toast.LENGTH_SHORT).show();

                } else {
                    submitData();
                }
            });
            RecyclerView useForRecycler = view.findViewById(R.id.rvUseFor);
            quranParts = view.findViewById(R.id.quranParts);
            // The hint shows the upper limit of 30 next to the localized parts label.
            quranParts.setHint(" 30 " + requireContext().getResources().getString(R.string.part1));
            // A saved nonzero count fills the field and the field value at once, so a user who
            // doesn't edit the field can still pass the parts check.
            if (studentPreferance != null && studentPreferance.getPartsMemorized() != null && studentPreferance.getPartsMemorized() != 0) {
                quranParts.setText(String.valueOf(studentPreferance.getPartsMemorized()));
                partsMemorized = studentPreferance.getPartsMemorized();
            }
            quranParts.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only non-empty, digits-only text is parsed. Values from 1 to 30 are stored.
                    // Anything else, such as 45 or 0, clears the field and leaves partsMemorized
                    // as it was. Clearing fires this watcher again with empty text, which the
                    // first check skips, so there is no loop.
                    if (s != null && !s.toString().isEmpty() && Utils.containNumbersOnly(s.toString())) {
                        Timber.i("afterTextChanged: " + s);
                        // Reads the field again rather than s; both hold the same text here, and
                        // trim removes surrounding spaces before parsing.
                        int titleCount = Integer.parseInt(Objects.requireNonNull(quranParts.getText()).toString().trim());
                        if (titleCount <= 30 && titleCount != 0) {
                            Timber.i("onTextChanged: %s", titleCount);
                            partsMemorized = titleCount;
                        } else {
                            quranParts.getText().clear();
                            quranParts.setHint(" 30 " + requireContext().getResources().getString(R.string.part1));

                        }
                    }
                }
            });
            // Usage list: positions 0 to 2 set Myself, MyChild or Both, and
            // selectedPositionUseAppFor marks the row restored by data().
            useForRecycler.setAdapter(new WithOutPlanAdapter(requireContext(), PlanEnums.getForUse(requireContext()), position -> {
                switch (position) {
                    case 0:
                        useAppFor = PlanEnums.UseAppFor.Myself.value;
                        break;
                    case 1:
                        useAppFor = PlanEnums.UseAppFor.MyChild.value;
                        break;

                    case 2:
                        useAppFor = PlanEnums.UseAppFor.Both.value;
                        break;
                }
            }, selectedPositionUseAppFor));

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            // Each page key is its own view, so a view matches only the object instantiateItem
            // returned for it.
            return view == object;
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no page state, so pages are rebuilt from the fields when they
            // are created again.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem added; the fields that pointed at it keep
            // their references until the page is built again.
            container.removeView((View) object);
        }
    }
}
