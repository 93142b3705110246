/*
 * Dialog-styled screen that lists languages from stored preferences and narrows the list as the
 * user types in the search box. A picked language is returned to the caller through ItemClick with
 * RESULT_FIRST_USER, and then the screen closes.
 */
package com.fenravo.fenravo.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.Adapters.LanguagesAdapter;
import com.fenravo.fenravo.Model.FilterModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;

import java.util.ArrayList;

public class LanguagesListDialog extends AppCompatActivity {

    private EditTextUniqueLight etSearch;
    private RecyclerView rvLanguages;
    private LanguagesAdapter langadapter;
    private ArrayList<FilterModel> languagesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the dialog theme applies to the inflated layout.
        setTheme(R.style.AppTheme_Dialog);
        setContentView(R.layout.dialog_languages);
        // A touch outside finishes with no result set, so the caller receives RESULT_CANCELED.
        setFinishOnTouchOutside(true);

        // Portrait is locked only below API 26. From O onward the orientation is left open.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        // The list comes from Perference.getLanguages, keyed by the stored language option, not
        // from the starting intent.
        languagesList = Perference.getLanguages(Perference.GetLangOption(this));

        etSearch = findViewById(R.id.et_search);
        rvLanguages = findViewById(R.id.list);

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvLanguages.setLayoutManager(llm);
        langadapter = new LanguagesAdapter(this, languagesList);
        rvLanguages.setAdapter(langadapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //refresh list
                langadapter.getFilter().filter(s);

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }


    /**
     * The code goes under "code" and the name under "name", which FilterActivity reads for its
     * request 101.
     */
    public void ItemClick(FilterModel model)
    {
        Intent i=new Intent();
        i.putExtra("code",model.getNamecode());
        i.putExtra("name",model.getName());
        setResult(RESULT_FIRST_USER, i);
        finish();

    }

}
