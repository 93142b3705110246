/*
 * Loads the about content through AboutUsViewModel as soon as the views exist and fills them from
 * the observed result. The text goes into tv_about and the URL into pageUrl. The more button shows
 * only when that URL is non-empty, and it opens WebViewActivity with pageUrl and the about us
 * title.
 */
package com.fenravo.fenravo.view.info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.fenravo.common.Model.AboutModel;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.WebViewActivity;
import com.fenravo.fenravo.viewModel.AboutUsViewModel;

/**
 * About us (side menu, "about us" deep link): the about text from the server and a button that
 * opens the full page in WebViewActivity.
 */
public class AboutUsActivity extends BaseMVVMActivity<AboutUsViewModel> {

    private TextView aboutTv;
    private Button moreBtn;
    /**
     * Null until a successful reply; the more button stays hidden until then, so a click never
     * sends an unset URL.
     */
    private String pageUrl;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_about_us;
    }

    @Override
    protected Class<AboutUsViewModel> getViewModelClass() {
        return AboutUsViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());
        aboutTv = findViewById(R.id.tv_about);
        moreBtn = findViewById(R.id.btn_more);
        // Hidden up front and shown again by the observer only when a URL arrives.
        moreBtn.setVisibility(View.GONE);
        moreBtn.setOnClickListener(v -> WebViewActivity.start(this, pageUrl, getString(R.string.about_us)));
        viewModel.loadAbout();
    }

    @Override
    protected void setViewsData() {
    }

    @Override
    protected void initViewModelListeners() {
        viewModel.getAbout().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();
                    break;
                case SUCCESS:
                    // A null body shows nothing at all: no text and no toast.
                    AboutModel about = state.fetchData().body();
                    if (about != null && about.getStatusCode() == 200) {
                        aboutTv.setText(about.getAbout());
                        pageUrl = about.getUrl();
                        // A null or "" URL keeps the button hidden; any other value, even a
                        // malformed one, shows it.
                        moreBtn.setVisibility(pageUrl == null || pageUrl.isEmpty() ? View.GONE : View.VISIBLE);
                    } else if (about != null) {
                        // A body with another status shows the server's message and leaves the
                        // text and button as they were.
                        Toast.makeText(this, about.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }
}
