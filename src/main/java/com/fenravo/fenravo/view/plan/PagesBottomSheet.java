/*
 * Shows a bottom sheet where the user picks a pages value for a plan path and passes it to the
 * shared AddPlanViewModel. The first three rows of the list apply a fixed fraction or one page
 * straight away and close the sheet. Any other row reveals a number box and an OK button for a
 * custom whole count from 1 to 100.
 */
package com.fenravo.fenravo.view.plan;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.base.BaseMVVMBottomSheetFragment;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.Adapters.PathPagesAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.AddPlanViewModel;

import java.util.Objects;

public class PagesBottomSheet extends BaseMVVMBottomSheetFragment<AddPlanViewModel> implements PathPagesAdapter.SelectedITemClicks {
    RecyclerView pagesRv;
    EditTextUniqueLight otherCount;
    PathPagesAdapter pathPagesAdapter;
    AppCompatButton Ok;

    @Override
    public void initViews() {
        pagesRv = fragmentView.findViewById(R.id.pages_rv);
        otherCount = fragmentView.findViewById(R.id.other_value);
        Ok = fragmentView.findViewById(R.id.btn_ok);
        pathPagesAdapter = new PathPagesAdapter(this);
        pagesRv.setAdapter(pathPagesAdapter);

        // Example: "150" or "0" shows the invalid-number toast and keeps the sheet open, while
        // "25" sets 25 pages and dismisses it.
        Ok.setOnClickListener(view -> {
            // Blank input is ignored and no message is shown. Input of ten or more digits can
            // exceed the int range and is treated as invalid.
            if (Objects.requireNonNull(otherCount.getText()).toString().length() != 0) {
                int count;
                try {
                    count = Integer.parseInt(otherCount.getText().toString());
                } catch (NumberFormatException e) {
                    // Text that cannot be parsed becomes 0, and the range check below rejects it
                    // like any other out-of-range count.
                    count = 0;
                }
                if (count > 0 && count < 101) {
                    viewModel.setPathPages(count);
                    dismiss();
                } else {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.please_add_valid_num), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.pages_fragment;
    }

    @Override
    public void initViewModelListeners() {

    }

    @Override
    public void initViewsData() {

    }

    @Override
    public AddPlanViewModel getViewModel() {
        // Scoping to the activity means this sheet shares its AddPlanViewModel instance with other
        // fragments of the same activity.
        return new ViewModelProvider(requireActivity()).get(AddPlanViewModel.class);
    }

    @Override
    public void onItemSelected(int position) {
        // Rows 0, 1 and 2 map to 0.25, 0.5 and 1.0 pages and close the sheet at once; the custom
        // input is hidden in those cases.
        if (position == 0) {
            viewModel.setPathPages(0.25);
            otherCount.setVisibility(View.GONE);
            Ok.setVisibility(View.GONE);
            dismiss();
        } else if (position == 1) {
            viewModel.setPathPages(0.5);
            otherCount.setVisibility(View.GONE);
            Ok.setVisibility(View.GONE);
            dismiss();
        } else if (position == 2) {
            viewModel.setPathPages(1.0);
            otherCount.setVisibility(View.GONE);
            Ok.setVisibility(View.GONE);
            dismiss();
        } else {
            // Any position from 3 upward shows the custom box, and nothing reaches the view model
            // until OK accepts a valid count.
            otherCount.setVisibility(View.VISIBLE);
            Ok.setVisibility(View.VISIBLE);
        }
    }
}
