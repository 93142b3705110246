/*
 * Shows the user's invitation summary and a paged list of invitees, and shares the invitation link
 * when the share button is tapped. The summary holds a code, registration and purchase counts, and
 * a letters-completed count. initOnCreate starts both requests on InvitationViewModel. initViews
 * wires the views, picks a two-column grid on tablets or a vertical list otherwise, and attaches
 * an endless-scroll listener that fetches further pages. Two observers handle the two streams:
 * invitee pages go to the adapter, and the summary fills the counter views. The view model's page
 * counter and allDataLoaded flag are shared between the scroll listener and the list observer.
 */
package com.fenravo.fenravo.view.invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Adapters.InvitationAdapter;
import com.fenravo.fenravo.Model.InvitationInfo;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.InvitationViewModel;

public class InvitationActivity extends BaseMVVMActivity<InvitationViewModel> implements View.OnClickListener {

    private InvitationAdapter invitationAdapter;

    private TextViewCalibriBold registrationCountTV;
    private TextViewCalibriBold purchaseCountTV;
    private TextViewCalibriBold characterCountTv;
    private LinearLayout shareFAB;
    private TextView codeTV;
    private Group invitationsGroup;
    private Group empty_group;


    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // Both requests start when the activity is created and proceed independently; each has its
        // own observer and its own loading dialog handling.
        viewModel.loadInvitationsInfo();
        viewModel.loadInvitations();

    }

    @Override
    protected void initViews() {
        registrationCountTV = findViewById(R.id.registeration_count_Tv);
        purchaseCountTV = findViewById(R.id.purchase_count_tv);
        characterCountTv = findViewById(R.id.character_count_tv);
        codeTV = findViewById(R.id.codetv);
        // The code view stays hidden. setInvitationInfoData later writes its text but never makes
        // it visible.
        codeTV.setVisibility(View.GONE);
        RecyclerView  invitationRV = findViewById(R.id.invitation_recv);
        invitationsGroup = findViewById(R.id.invitationsInfo);
        empty_group = findViewById(R.id.empty_group);
        // The empty state starts hidden and is revealed only by the list observer, after an empty
        // successful result or an error.
        empty_group.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar);
        shareFAB = findViewById(R.id.invitation_share_fab);
        shareFAB.setOnClickListener(this);

        invitationRV.setAdapter(invitationAdapter = new InvitationAdapter());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // GridLayoutManager extends LinearLayoutManager, so one variable can hold either choice
        // and be passed to the endless-scroll listener.
        LinearLayoutManager mLayoutManager;
        if (getResources().getBoolean(R.bool.isTablet))
            mLayoutManager = new GridLayoutManager(this , 2);
        else
            mLayoutManager = new LinearLayoutManager(this , LinearLayoutManager.VERTICAL  , false);
        invitationRV.setLayoutManager(mLayoutManager);
        // The page argument passed to onLoadMore is ignored. The view model's own page counter is
        // incremented before each load, so if it starts at 1, the first scroll-triggered load asks
        // for page 2.
        invitationRV.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.page++;

                viewModel.loadInvitations();
            }
        });
    }

    @Override
    public void initViewModelListeners() {
        viewModel.getInvitations().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // A page of fewer than 20 invitees, or none at all, marks the list as
                    // complete. For example, a page of 12 sets allDataLoaded, and a page of
                    // exactly 20 does not.
                    if (state.fetchData().getInvitees() == null || state.fetchData().getInvitees().size() < 20)
                        viewModel.allDataLoaded = true;
                    // Only a non-null invitee list is passed to addNewData. A null list still
                    // reaches the empty check below.
                    if(state.fetchData().getInvitees() != null)
                    invitationAdapter.addNewData(state.fetchData().getInvitees());
                    // The check uses the adapter's total count, so an empty later page does not
                    // bring up the empty state once earlier items exist.
                    if(invitationAdapter.getItemCount() == 0)
                        empty_group.setVisibility(View.VISIBLE);

                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    // On error the empty state is shown whatever items the adapter already holds.
                    empty_group.setVisibility(View.VISIBLE);

                    break;
            }
        });
        viewModel.getInvitationsInfo().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    setInvitationInfoData(state.fetchData());
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }
    /**
     * Returns early while the info stream has no value. Otherwise it reveals the summary group and
     * writes the code and the three counts, turning each number into text with String.valueOf.
     */
    private void setInvitationInfoData(InvitationInfo invitationInfo) {
        if (viewModel.getInvitationsInfo().getValue() == null) return;

        invitationsGroup.setVisibility(View.VISIBLE);
        codeTV.setText(invitationInfo.getInfo().getCode());
        purchaseCountTV.setText(String.valueOf(invitationInfo.getInfo().getPurchaseCount()));
        registrationCountTV.setText(String.valueOf(invitationInfo.getInfo().getRegisterationCount()));
        characterCountTv.setText(String.valueOf(invitationInfo.getInfo().getQuranLettersCompleted()));
    }

    @Override
    protected Class<InvitationViewModel> getViewModelClass() {
        return InvitationViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void setViewsData() {

    }

    /**
     * Lets other screens open this activity through an explicit intent built from the caller's
     * context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context , InvitationActivity.class));
    }


    @Override
    public void onClick(View v) {
        // The button is matched by view id, so taps from any other view registered with this
        // listener are ignored.
        if (shareFAB.getId() == v.getId()) {
            Logger.logEvent(this, EnumsStudentLogger.LoggerNames.shareApp.toString());
            // As in the screen setup, an analytics failure is swallowed, so the share step below
            // still runs.
            try {
                CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getApplicationContext());
                clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.shareApp.toString());
            }catch (Exception e){}

            // Sharing is skipped when the info request has not produced a state with data yet or the
            // link is empty; a tap before the info loads does nothing beyond logging the event.
            if (viewModel.getInvitationsInfo().getValue() == null || viewModel.getInvitationsInfo().getValue().fetchData() == null || viewModel.getInvitationsInfo().getValue().fetchData().getInfo().getDynamicLink().isEmpty()) return;
            String shareLink = viewModel.getInvitationsInfo().getValue().fetchData().getInfo().getDynamicLink();
            // The same dynamic link that passed the check above is passed to Utils.Share, with
            // this activity as its context.
            Utils.Share(shareLink, this);

        }
    }
}
