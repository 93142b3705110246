/*
 * Bottom-sheet base that inflates the subclass's layout and runs its setup hooks once the view
 * exists. onCreateView keeps the inflated view in fragmentView, then onViewCreated fetches the
 * view model and calls initViews, initViewsData and initViewModelListeners in that order, so
 * listeners are attached only after views and data are set up.
 */
package com.fenravo.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenravo.common.R;

public abstract class BaseMVVMBottomSheetFragment<VM> extends BottomSheetDialogFragment implements BaseFragment<VM> {

    protected VM viewModel;

    protected View fragmentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(getFragmentResourceID(), container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel is assigned before the init hooks so each of them can use it.
        viewModel = getViewModel();
        initViews();
        initViewsData();
        initViewModelListeners();
    }

    @Override
    public int getTheme() {
        // Applies the library's bottom-sheet style to this dialog.
        return R.style.BottomSheetDialogTheme;
    }
}
