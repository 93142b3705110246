/*
 * Lists teachers loaded through its view model and returns the one the user picks to the screen
 * that launched it. It is started through an ActivityResultLauncher. onCreate asks the view model
 * for teachers, and the observer adds them to the adapter and shows an empty view when there are
 * none. onItemClicked puts the chosen User in the result and closes the screen.
 */
package com.fenravo.fenravo.view.teachers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.fenravo.Adapters.TeachersSessionsAdapter;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.TeachersSessionsViewModel;

import timber.log.Timber;

public class TeachersSessionsActivity extends BaseMVVMActivity<TeachersSessionsViewModel> {

    private RecyclerView rvTeachers;
    private TeachersSessionsAdapter teachersSessionsAdapter;
    private LinearLayout lnEmpty;

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_teachers_sessions;
    }

    @Override
    protected void initViews() {
        rvTeachers = findViewById(R.id.rv_teachers);
        Toolbar toolbar = findViewById(R.id.toolbar);
        lnEmpty = findViewById(R.id.ln_empty);
        setSupportActionBar(toolbar);
        initRecyclerView();
    }

    private void initRecyclerView() {
        teachersSessionsAdapter = new TeachersSessionsAdapter(this);
        rvTeachers.setAdapter(teachersSessionsAdapter);
        // A vertical, non-reversed list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvTeachers.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // The fetch starts on creation. Its result arrives through the observer set up in
        // initViewModelListeners.
        viewModel.getTeachers();
    }

    @Override
    protected void setViewsData() {

    }

    @Override
    public void initViewModelListeners() {
        // LOADING shows the progress dialog. SUCCESS and ERROR hide it.
        viewModel.getTeachersObserver().observe(this, resourceState -> {
            switch (resourceState.whichState()) {
                case LOADING:
                    showAlertDialog();
                    break;
                case SUCCESS:
                    hideAlertDialog();
                    if (resourceState.fetchData().getItems() != null){
                        // Items are appended to the adapter, and a null item list adds nothing.
                        teachersSessionsAdapter.addNewData(resourceState.fetchData().getItems());
                        Timber.e("Schools Items Count: " + resourceState.fetchData().getItems().size());
                    }
                    // The empty view follows the adapter's whole data, so it also shows after a
                    // success with no items.
                    lnEmpty.setVisibility(teachersSessionsAdapter.getData().isEmpty()? View.VISIBLE:View.GONE);
                    break;
                case ERROR:
                    hideAlertDialog();
                    Toast.makeText(this, this.getResources().getString(resourceState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    protected Class<TeachersSessionsViewModel> getViewModelClass() {
        return TeachersSessionsViewModel.class;
    }

    public void onItemClicked(User item) {
        Intent result = new Intent();
        // The caller reads the teacher under the "TEACHER" key.
        result.putExtra("TEACHER",item);
        // The result code is 1, not RESULT_OK (-1), so the caller must check for 1.
        setResult(1,result);
        finish();
    }

    /**
     * The launch goes through the caller's launcher, so the picked teacher comes back to that
     * launcher's callback.
     */
    public static void start(Context context, ActivityResultLauncher<Intent> intentActivityResultLauncher){
        Intent myIntent = new Intent(context, TeachersSessionsActivity.class);
        intentActivityResultLauncher.launch(myIntent);
    }
}
