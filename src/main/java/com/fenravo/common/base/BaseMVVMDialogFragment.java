/*
 * Dialog base that splits setup across lifecycle callbacks: onCreate runs the activity-result
 * hook, onCreateView inflates the layout, fetches the view model and calls initViews, and
 * onActivityCreated then calls initViewsData followed by initViewModelListeners. Subclasses must
 * also implement initOnCreate.
 */
package com.fenravo.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseMVVMDialogFragment<VM> extends DialogFragment implements BaseFragment<VM> {

    protected VM viewModel;
    protected View fragmentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(getFragmentResourceID(), container, false);
        // Fetched before initViews so view setup can already read the view model.
        viewModel = getViewModel();
        initViews();
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views exist from onCreateView by now, so data and listeners are applied to built views.
        initViewsData();
        initViewModelListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view is inflated, giving subclasses an early point to register for
        // activity results.
        registerActivityResults();
    }


    /**
     * Empty by default; subclasses override it to register activity results.
     */
    protected void registerActivityResults() {

    }

    protected abstract void initOnCreate(Bundle savedInstanceState);
}
