/*
 * Fragment base with a two-stage setup: onCreate runs the activity-result hook, onCreateView
 * inflates the subclass layout, fetches the view model and calls initViews, and onActivityCreated
 * later calls initViewsData and then initViewModelListeners.
 */
package com.fenravo.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseMVVMFragment<VM> extends Fragment implements BaseFragment<VM> {

    protected VM viewModel;

    protected View fragmentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(getFragmentResourceID(), container, false);
        // Set before initViews so view setup can read the view model.
        viewModel = getViewModel();
        initViews();
        return fragmentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Data is filled in before listeners are attached, so listeners start on views that
        // already hold their data.
        initViewsData();
        initViewModelListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActivityResults();
    }

    /**
     * Empty by default; subclasses override it to register activity results before views exist.
     */
    protected void registerActivityResults() {

    }

}
