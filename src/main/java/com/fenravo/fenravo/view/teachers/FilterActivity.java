/*
 * onCreate wires the add controls, restores the saved lists, builds one FilterAdapter grid per
 * list and fetches language options in the background. Nationalities come from the country picker
 * and languages from LanguagesListDialog (request 101). Ejazat come from EjazatListDialog (request
 * 102). Statuses are a fixed set of three built in code. Pressing show results runs
 * fillSelectedLists to turn the selected models into string lists, saves the state and finishes.
 * clearAll rebuilds the lists and adapters in place without saving.
 */
package com.fenravo.fenravo.view.teachers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.Constants;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.FilterAdapter;
import com.fenravo.fenravo.Model.FilterCountryLanguageResponseModel;
import com.fenravo.fenravo.Model.FilterModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;

import java.util.ArrayList;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Dialog-themed screen that collects nationality, language, ejaza and status filters and returns
 * them to the caller as string lists in the result intent (with an empty category list, as this
 * screen offers no category filter). The choices are also saved in the "FilterLists" preferences,
 * which the teacher lists read and clear, and the screen reopens with them.
 */
public class FilterActivity extends AppCompatActivity {


    private RecyclerView rvTeacherNationality, rvLanguage, rvEjazat, rvStatus;
    private CountryCodePicker ivAddTeacherNationality;
    private ImageView ivAddLangage, ivAddEjaza, ivClose;
    private TextViewUniqueLight tvClearAll;
    private ButtonCalibriBold btnShowResults;
    private FilterAdapter teacherNationalityAdapter, languageAdapter, ejazatAdapter, statusAdapter;
    /**
     * Backing lists for the four grids. Each adapter keeps the list object it was built with, so a
     * replaced list needs a new adapter.
     */
    private ArrayList<FilterModel> filterTeacherNationalitiesList = new ArrayList<>(), filterLanguagesList = new ArrayList<>(), filterEjazatList = new ArrayList<>(),
            filterStatusList = new ArrayList<>();

    /**
     * Filled only by fillSelectedLists: nationalities and languages by name code, ejazat by name,
     * statuses by id.
     */
    private ArrayList<String> selectedTeacherNationalitiesList = new ArrayList<>(), selectedLanguagesList = new ArrayList<>(), selectedEjazatList = new ArrayList<>(), selectedStatusList = new ArrayList<>();

    /** The languages the server offers for filtering, listed by LanguagesListDialog. */
    private ArrayList<FilterCountryLanguageResponseModel.Countries> languageOptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the dialog theme applies to the layout.
        setTheme(R.style.AppTheme_Dialog);
        setContentView(R.layout.activity_filter);
        // A touch outside finishes without a result, so the caller gets RESULT_CANCELED.
        setFinishOnTouchOutside(true);

        Logger.logEvent(this, "FilterTeacherList");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        tvClearAll = findViewById(R.id.tv_clear_all);
        ivClose = findViewById(R.id.iv_close);
        ivAddTeacherNationality = findViewById(R.id.iv_add_teacher_nationality);
        ivAddLangage = findViewById(R.id.iv_add_language);
        ivAddEjaza = findViewById(R.id.iv_add_ejaza);
        rvTeacherNationality = findViewById(R.id.rv_teacher_nationality);
        rvLanguage = findViewById(R.id.rv_language);
        rvEjazat = findViewById(R.id.rv_ejazat);
        rvStatus = findViewById(R.id.rv_status);
        btnShowResults = findViewById(R.id.btn_show_results);


        tvClearAll.setOnClickListener(v -> clearAll());

        // Each country change appends a new selected entry. There is no duplicate check, so
        // picking the same country twice adds two chips.
        ivAddTeacherNationality.setOnCountryChangeListener(() -> {

            FilterModel ft = new FilterModel();
            ft.setName(ivAddTeacherNationality.getSelectedCountryName());
            ft.setSelected(true);
            ft.setNamecode(ivAddTeacherNationality.getSelectedCountryNameCode());

            filterTeacherNationalitiesList.add(ft);

            teacherNationalityAdapter.notifyDataSetChanged();


        });


        // Request code 101 must match onActivityResult; LanguagesListDialog, opened on its language
        // list, answers with RESULT_FIRST_USER.
        ivAddLangage.setOnClickListener(v -> startActivityForResult(new Intent(this, LanguagesListDialog.class)
                .putExtra("isLang", true).putExtra("languagesList", languageOptions), 101));

        // 102 must match onActivityResult, which accepts this dialog's answer only with result
        // code 2.
        ivAddEjaza.setOnClickListener(v -> startActivityForResult(new Intent(this, EjazatListDialog.class), 102));

        btnShowResults.setOnClickListener(v -> {

            // Runs once, right before finish, so the selected lists are built exactly once per
            // screen.
            fillSelectedLists();
            // The first three lists are saved whole, including deselected entries. Status is saved
            // only as the selected ids, which is the form the restore below reads.
            getSharedPreferences("FilterLists", MODE_PRIVATE).edit()
                    .putString("localTeacherNationalitiesList", new Gson().toJson(filterTeacherNationalitiesList))
                    .putString("localTeacherLanguagesList", new Gson().toJson(filterLanguagesList))
                    .putString("localTeacherEjazatList", new Gson().toJson(filterEjazatList))
                    .putString("localTeacherStatusList", new Gson().toJson(selectedStatusList)).apply();

            Intent i = new Intent();
            i.putExtra("selectedTeacherNationalitiesList", selectedTeacherNationalitiesList);
            i.putExtra("selectedLanguagesList", selectedLanguagesList);
            i.putExtra("selectedEjazatList", selectedEjazatList);
            i.putExtra("selectedStatusList", selectedStatusList);
            i.putExtra("categories", new ArrayList<String>());

            setResult(RESULT_OK, i);

            finish();

        });

        ivClose.setOnClickListener(v -> finish());

        // The add listeners above dereference these adapters, which are created here; a callback
        // can only fire after onCreate returns, so the order holds. The lists start with the
        // choices saved by the last "show results".
        SharedPreferences saved = getSharedPreferences("FilterLists", MODE_PRIVATE);
        // A missing key reads as "[]", so a first open starts with empty lists.
        filterTeacherNationalitiesList.addAll(savedChoices(saved, "localTeacherNationalitiesList"));
        filterLanguagesList.addAll(savedChoices(saved, "localTeacherLanguagesList"));
        filterEjazatList.addAll(savedChoices(saved, "localTeacherEjazatList"));
        setupTeacherNationalityRV();
        setupLanguageRV();
        setupEjazatRV();
        setupStatusRV();
        // Read only after setupStatusRV has built the three entries. For example, if only the busy
        // id was saved, busy is selected and online and offline are cleared.
        ArrayList<?> savedStatuses = new Gson().fromJson(saved.getString("localTeacherStatusList", "[]"), ArrayList.class);
        for (FilterModel status : filterStatusList)
            status.setSelected(savedStatuses.contains(status.getId()));

        // Until this answer arrives, or if it fails, languageOptions stays an empty list. The
        // language click reads the field at click time, so it sees whichever list is current.
        new ApiManager().getUserCalls(true).getCountryLanguage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null && response.body().getLanguages() != null)
                        languageOptions = response.body().getLanguages();
                }, error -> Log.e("exception", error.toString()));
    }

    /**
     * The TypeToken makes Gson build FilterModel elements rather than generic maps.
     */
    private ArrayList<FilterModel> savedChoices(SharedPreferences saved, String key) {
        return new Gson().fromJson(saved.getString(key, "[]"), new TypeToken<ArrayList<FilterModel>>() {}.getType());
    }

    private void setupTeacherNationalityRV() {

        // Three columns. The ejazat grid uses two.
        GridLayoutManager llm = new GridLayoutManager(this, 3);
        rvTeacherNationality.setLayoutManager(llm);
        teacherNationalityAdapter = new FilterAdapter(this, filterTeacherNationalitiesList);
        rvTeacherNationality.setNestedScrollingEnabled(false);
        rvTeacherNationality.setAdapter(teacherNationalityAdapter);
    }

    private void setupLanguageRV() {

        GridLayoutManager llm = new GridLayoutManager(this, 3);
        rvLanguage.setLayoutManager(llm);
        languageAdapter = new FilterAdapter(this, filterLanguagesList);
        rvLanguage.setNestedScrollingEnabled(false);
        rvLanguage.setAdapter(languageAdapter);
    }

    private void setupEjazatRV() {

        GridLayoutManager llm = new GridLayoutManager(this, 2);
        rvEjazat.setLayoutManager(llm);
        ejazatAdapter = new FilterAdapter(this, filterEjazatList);
        rvEjazat.setNestedScrollingEnabled(false);
        rvEjazat.setAdapter(ejazatAdapter);
    }

    /**
     * Builds the three unselected status entries with Constants ids and localized names. It runs
     * once, since a second call would append three more.
     */
    private void setupStatusRV() {

        FilterModel ft = new FilterModel();
        ft.setId(Constants.ONLINE);
        ft.setName(getString(R.string.online));
        ft.setSelected(false);

        filterStatusList.add(ft);

        ft = new FilterModel();
        ft.setId(Constants.OFFLINE);
        ft.setName(getString(R.string.offline));
        ft.setSelected(false);

        filterStatusList.add(ft);

        ft = new FilterModel();
        ft.setId(Constants.BUSY);
        ft.setName(getString(R.string.busy));
        ft.setSelected(false);

        filterStatusList.add(ft);


        GridLayoutManager llm = new GridLayoutManager(this, 3);
        rvStatus.setLayoutManager(llm);
        statusAdapter = new FilterAdapter(this, filterStatusList);
        rvStatus.setNestedScrollingEnabled(false);
        rvStatus.setAdapter(statusAdapter);
    }


    /**
     * Appends without clearing first. For example, nationalities [A selected, B not] give [A's
     * name code]. Ejazat use the name because their entries get no name code.
     */
    private void fillSelectedLists() {

        for (int i = 0; i < filterTeacherNationalitiesList.size(); i++) {

            FilterModel model = filterTeacherNationalitiesList.get(i);

            if (model.isSelected())
                selectedTeacherNationalitiesList.add(model.getNamecode());
        }

        for (int i = 0; i < filterLanguagesList.size(); i++) {

            FilterModel model = filterLanguagesList.get(i);

            if (model.isSelected())
                selectedLanguagesList.add(model.getNamecode());
        }

        for (int i = 0; i < filterEjazatList.size(); i++) {

            FilterModel model = filterEjazatList.get(i);

            if (model.isSelected())
                selectedEjazatList.add(model.getName());
        }

        for (int i = 0; i < filterStatusList.size(); i++) {

            FilterModel model = filterStatusList.get(i);

            if (model.isSelected())
                selectedStatusList.add(model.getId());
        }
    }

    /**
     * Fresh lists with rebuilt adapters, since the old adapters hold the old lists. Statuses are
     * only deselected because their entries are fixed. Nothing is saved here, so closing afterward
     * keeps the earlier saved choices.
     */
    private void clearAll() {

        filterTeacherNationalitiesList = new ArrayList<>();
        setupTeacherNationalityRV();

        filterLanguagesList = new ArrayList<>();
        setupLanguageRV();

        filterEjazatList = new ArrayList<>();
        setupEjazatRV();

        for (int i = 0; i < filterStatusList.size(); i++) {

            filterStatusList.get(i).setSelected(false);

        }

        statusAdapter.notifyDataSetChanged();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A cancel from LanguagesListDialog returns RESULT_CANCELED and falls through, so a null
        // intent is never read.
        if (requestCode == 101 && resultCode == Activity.RESULT_FIRST_USER) {

            FilterModel filterModel = new FilterModel();
            filterModel.setName(intent.getStringExtra("name"));
            filterModel.setNamecode(intent.getStringExtra("code"));
            filterModel.setSelected(true);

            filterLanguagesList.add(filterModel);

            languageAdapter.notifyDataSetChanged();

        } else if (requestCode == 102 && resultCode == 2) {

            // An ejaza entry carries only a name, matching how fillSelectedLists reads it.
            FilterModel filterModel = new FilterModel();
            filterModel.setName(intent.getStringExtra("name"));
            filterModel.setSelected(true);

            filterEjazatList.add(filterModel);
            ejazatAdapter.notifyDataSetChanged();

        }


    }

    /**
     * Sets the JVM default locale and builds a copied configuration. Only on API 17 and above are
     * the layout direction and resources updated with it.
     */
    public void setLanguage(Context c, String lang) {


        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources resources = c.getResources();

        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

            config.setLayoutDirection(locale);
            resources.updateConfiguration(config, resources.getDisplayMetrics());

            config.setLocale(locale);
            c.createConfigurationContext(config);

        }

    }

}
