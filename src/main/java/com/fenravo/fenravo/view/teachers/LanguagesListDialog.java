/*
 * Shows a searchable list of either languages or countries handed in through the starting intent,
 * and hands the picked entry's code and name back to the caller. The boolean "isLang" extra
 * decides two things: which list extra is read in onCreate, and which result code ItemClick sets.
 * Text typed in the search field is passed to the adapter's filter to narrow the list. ItemClick
 * puts the choice into the result intent and closes the screen.
 */
package com.fenravo.fenravo.view.teachers;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.Adapters.LanguagesAdapter;
import com.fenravo.fenravo.Model.FilterCountryLanguageResponseModel;
import com.fenravo.fenravo.R;

import java.util.List;

public class LanguagesListDialog extends LocalizationActivity {

    private RecyclerView rvLanguages;
    private LanguagesAdapter langadapter;
    private EditTextUniqueLight etSearch;
    /**
     * Set once in onCreate and read again by ItemClick; it stays false when the extra is absent,
     * so the countries list and result code 2 are the default.
     */
    boolean isLang=false;








    List<FilterCountryLanguageResponseModel.Countries> languagesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme_Dialog);
        setContentView(R.layout.dialog_languages);

        setFinishOnTouchOutside(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        Intent startIntent=getIntent();
        if(startIntent!=null){
            isLang=startIntent.getBooleanExtra("isLang",false);
        }


        // With isLang true the list comes from the "languagesList" extra, otherwise from
        // "countriesList"; the cast is unchecked, so the sender must put a serializable list of
        // Countries under that key.
        if(isLang) {
            languagesList = (List<FilterCountryLanguageResponseModel.Countries>) getIntent().getSerializableExtra("languagesList");
        }else {
            languagesList = (List<FilterCountryLanguageResponseModel.Countries>) getIntent().getSerializableExtra("countriesList");
        }

        etSearch = findViewById(R.id.et_search);
        rvLanguages =  findViewById(R.id.list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLanguages.setLayoutManager(linearLayoutManager);

        // The adapter is only built for a non-empty list; for a null or empty list setAdapter
        // receives null and the list stays blank.
        if (languagesList != null && !languagesList.isEmpty()){
            langadapter = new LanguagesAdapter(this, languagesList);
        }
        rvLanguages.setAdapter(langadapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no adapter exists when the list was empty
                if (langadapter != null) {
                    langadapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * The caller tells the two pickers apart by result code: 1 for languages and 2 for countries,
     * each with "code" and "name" extras.
     */
    public void ItemClick(FilterCountryLanguageResponseModel.Countries contries) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("code",contries.getCode());
        resultIntent.putExtra("name",contries.getName());
        if(isLang){
            setResult(1, resultIntent);
        }else
        setResult(2, resultIntent);

        finish();
    }


}
