/*
 * Balance report screen that shows two tabs, a total packages page and a monthly history page, in
 * a ViewPager linked to a TabLayout. initViews logs the screen view, sets the toolbar as the
 * action bar with a back arrow and a title, then builds the pager. setViewsData and
 * initViewModelListeners are empty, so this activity loads no data itself.
 */
package com.fenravo.fenravo.view.packages;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.tabs.TabLayout;
import com.fenravo.common.ViewPagerAdapter;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.TabletTransformer;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.BalanceReportViewModel;

public class BalanceReportActivity extends BaseMVVMActivity<BalanceReportViewModel> {

    private TabLayout tabLayout;

    /**
     * Convenience launcher that needs no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BalanceReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected Class<BalanceReportViewModel> getViewModelClass() {
        return BalanceReportViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_balance_report;
    }

    @Override
    protected void initViews() {
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.balanceReportScreen.toString());
        // Analytics failures are caught and dropped so the toolbar and pager still get set up.
        try {
            CleverTapAPI cleverTap=CleverTapAPI.getDefaultInstance(getApplicationContext());
            cleverTap.pushEvent(EnumsStudentLogger.LoggerNames.balanceReportScreen.toString());
        } catch (Exception exception) {

        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationContentDescription(getResources().getString(R.string.backAction));




        ViewPager viewPager = findViewById(R.id.viewpager);


        // tabLayout must be assigned before setupViewPager, which links it to the pager.
        tabLayout = findViewById(R.id.tabs);
        getSupportActionBar().setTitle(R.string.title_balance);

        setupViewPager(viewPager);

    }

    @Override
    protected void setViewsData() {
    }

    @Override
    protected void initViewModelListeners() {

    }

    private void setupViewPager(ViewPager viewPager) {

        // Passing true draws pages in reverse order while TabletTransformer animates the swipes.
        viewPager.setPageTransformer(true, new TabletTransformer());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab order follows the addFragment order: totals first, monthly history second, each
        // titled from string resources.
        viewPagerAdapter.addFragment(new TotalPackagesFragment(), getString(R.string.total_packages));
        viewPagerAdapter.addFragment(new HistoryTotalPackagesFragment(), getString(R.string.month_package));
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
