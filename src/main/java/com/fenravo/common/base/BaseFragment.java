/*
 * Layout, view model and setup hooks that the base fragment classes call.
 */
package com.fenravo.common.base;

public interface BaseFragment<VM> {
    int getFragmentResourceID();

    VM getViewModel();

    void initViews();

    void initViewsData();

    void initViewModelListeners();

}
