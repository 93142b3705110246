/*
 * Shows the user's package history as an endlessly scrolling list, fetched page by page through
 * BalanceReportViewModel. initViews resets the page counter to zero, requests the first page and
 * sets up the list. The list's scroll listener bumps the counter and requests the next page near
 * the end. The history observer appends each page's items to the adapter. A second observer
 * handles renew-status changes: it shows the server message and, unless the status is 200, calls
 * the adapter's changePackageRenewStatus at the last selected position. Tapping a package opens
 * PackageDetailsActivity.
 */
package com.fenravo.fenravo.view.packages;

import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.fenravo.Adapters.HistoryPackageAdapter;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.BalanceReportViewModel;

public class HistoryTotalPackagesFragment extends BaseMVVMFragment<BalanceReportViewModel> implements HistoryPackageAdapter.PackageHistoryListener{

    private RecyclerView rvHistory;
    private HistoryPackageAdapter historyPackageAdapter;

    public HistoryTotalPackagesFragment() {
        // Required empty public constructor
    }

    @Override
    public BalanceReportViewModel getViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so it is not the
        // instance owned by BalanceReportActivity, and repeated calls return the same instance
        // while the fragment lives.
        return new ViewModelProvider(this).get(BalanceReportViewModel.class);
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_history_total_packages;
    }

    @Override
    public void initViews() {
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.packageHistory.toString());
        rvHistory=fragmentView.findViewById(R.id.rv_call_log);

        // The page counter lives in the view model, so it is reset to zero before the first
        // request, matching the new, empty adapter created below.
        viewModel.packageHistoryPageNum=0;
        viewModel.getCurrentPackage();
        setupPackagesRV();
    }


    private void setupPackagesRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        rvHistory.setLayoutManager(linearLayoutManager);
        historyPackageAdapter = new HistoryPackageAdapter(requireContext(), this);
        rvHistory.setAdapter(historyPackageAdapter);

        // onLoadMore ignores the listener's own page argument and drives paging from the view
        // model counter: the first load is page 0, then pages 1, 2 and so on.
        rvHistory.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.packageHistoryPageNum++;
                viewModel.getCurrentPackage();
            }
        });
    }

    @Override
    public void onPackageClicked(CurrentPackage currentPackage) {
        PackageDetailsActivity.start(requireContext(), currentPackage);
    }

    @Override
    public void initViewsData() {

    }

    @Override
    public void initViewModelListeners() {
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not stack duplicate callbacks.
        viewModel.getPackagesHistoryObserver().observe(getViewLifecycleOwner(), packageHistoryResponse -> {
            switch (packageHistoryResponse.whichState()) {

                case LOADING:

                    // The host activity must be a BaseActivity for the shared progress dialog; any
                    // other host makes this cast throw ClassCastException.
                    if (packageHistoryResponse.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;

                case SUCCESS:
                    if (packageHistoryResponse.fetchData() != null) {
                        if (packageHistoryResponse.fetchData().getStatusCode() == 200) {
                            if (packageHistoryResponse.fetchData().getItems() != null) {
                                // Pages are appended, not replaced; a non-200 status or missing
                                // items add nothing.
                                historyPackageAdapter.addNewData(packageHistoryResponse.fetchData().getItems());
                            }
                        }
                    }
                    break;

                case ERROR:
                    Toast.makeText(getActivity(),getResources().getString(packageHistoryResponse.fetchError().getMessageResourceId()),Toast.LENGTH_LONG).show();
                    break;

            }
        });

        viewModel.getChangePackageRenewableStatusObserver().observe(getViewLifecycleOwner(), changePackageRenewableStatusResponse -> {
            switch (changePackageRenewableStatusResponse.whichState()) {

                case LOADING:

                    if (changePackageRenewableStatusResponse.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;

                case SUCCESS:
                    // The server message is shown whatever the status code.
                    Toast.makeText(getActivity(), changePackageRenewableStatusResponse.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    // Status 200 leaves the list as it is. Any other status, like the ERROR case
                    // below, calls changePackageRenewStatus on the position saved in
                    // lastSelectedRenewPackagePosition.
                    if (changePackageRenewableStatusResponse.fetchData().getStatusCode() == 200) {

                    } else {
                        historyPackageAdapter.changePackageRenewStatus(viewModel.lastSelectedRenewPackagePosition);
                    }
                    break;

                case ERROR:
                    Toast.makeText(getActivity(),getResources().getString(changePackageRenewableStatusResponse.fetchError().getMessageResourceId()),Toast.LENGTH_LONG).show();
                    historyPackageAdapter.changePackageRenewStatus(viewModel.lastSelectedRenewPackagePosition);
                    break;

            }
        });

    }
}
