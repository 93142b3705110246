package com.fenravo.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Screen with a view model. onCreate sets the layout, makes the view model, then calls
 * initViews, initOnCreate (which may use the views, as the profile screen's does), setViewsData
 * and initViewModelListeners in that order.
 */
public abstract class BaseMVVMActivity<VM extends ViewModel> extends BaseActivity {

    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResourceID());
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        initViews();
        initOnCreate(savedInstanceState);
        setViewsData();
        initViewModelListeners();
    }

    protected abstract int getContentResourceID();

    protected abstract Class<VM> getViewModelClass();

    protected abstract void initOnCreate(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void setViewsData();

    protected abstract void initViewModelListeners();
}
