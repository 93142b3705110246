/*
 * Third step of a balance-transfer flow. It fetches gift cards into a swipeable pager with dot
 * indicators and lets the user pick a gift and edit its message. After a confirmation dialog it
 * starts the transfer. State goes through a TransferBalanceViewModel scoped to the activity, so
 * this fragment only sets the gift id and comment before it calls transferBalance. Two LiveData
 * observers drive the screen: the gift-card result builds the pager, and a transfer result with
 * status 200 moves to the success step and logs an event.
 */
package com.fenravo.fenravo.view.transferBalance;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.fenravo.Model.TransferBalance.GiftsItemModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.TransferBalanceViewModel;

import java.util.ArrayList;

public class TransferBalanceStep3Fragment extends BaseMVVMFragment<TransferBalanceViewModel> implements GiftsAdapter.onGiftClickListener {

    TextView btn_previous, btn_send;
    private ViewPager2 gifts_vp;
    /**
     * The list is refilled in place on each successful fetch, and the adapter built in
     * setupGiftsImagesList receives this same list object.
     */
    private ArrayList<GiftsItemModel> giftsList = new ArrayList<>();
    GiftsAdapter GiftsAdapter;
    TabLayout gifts_dots;
    EditText et_gift_message;

    @Override
    public void initViewsData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getGiftCard();
    }

    private void btnSendClicked() {
        // Send only opens a confirmation dialog, and no transfer is requested until the user taps
        // yes.
        btn_send.setOnClickListener(view -> showTransferMinutesConfirmationDialog());
    }

    private void showTransferMinutesConfirmationDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_send_minutes);
        TextView yes = dialog.findViewById(R.id.btn_yes);
        TextView no = dialog.findViewById(R.id.btn_no);
        ImageView ic_close = dialog.findViewById(R.id.ic_close);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is read when the user confirms, so text typed after picking a gift
                // replaces the gift's text. It is stored with setComment before transferBalance
                // runs, so the request carries it.
                String msg = et_gift_message.getText().toString();
                viewModel.setComment(msg);
                viewModel.transferBalance(false);
                dialog.dismiss();
            }
        });

        // No and the close icon both just dismiss the dialog, and they leave the chosen gift and
        // the message as they were.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ic_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void btnPerviousClicked() {
        btn_previous.setOnClickListener(view -> navigateToSecondStep());
    }

    private void navigateToSecondStep() {
        // Popping the back stack returns to the previous destination. The ViewModel is scoped to
        // the activity, so its state outlives this fragment.
        NavHostFragment.findNavController(this).popBackStack();
    }

    /**
     * Hides the soft keyboard on entry, sets the toolbar title, then binds the views. The click
     * listeners are attached last because they use the button fields assigned just above.
     */
    @Override
    public void initViews() {
        ((AppCompatActivity) requireActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.send_minutes));
        btn_previous = fragmentView.findViewById(R.id.btn_previous);
        btn_send = fragmentView.findViewById(R.id.btn_send);
        gifts_vp = fragmentView.findViewById(R.id.gifts_vp);
        gifts_dots = fragmentView.findViewById(R.id.gifts_dots);
        et_gift_message = fragmentView.findViewById(R.id.et_gift_message);

        btnPerviousClicked();
        btnSendClicked();
    }

    @Override
    public void initViewModelListeners() {
        giftCardsObserver();
        transferBalanceObserver();
    }

    private void giftCardsObserver() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack duplicate observers.
        viewModel.getGiftCardsObserver().observe(this.getViewLifecycleOwner(), iViewState -> {

            switch (iViewState.whichState()) {
                case LOADING:
                    // The LOADING state both shows and hides the dialog: isLoading true shows the
                    // activity's progress dialog, and false hides it.
                    if (iViewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // The server message is shown for every SUCCESS state. A status other than 200
                    // then adds a generic server-error toast, so two toasts can appear.
                    Toast.makeText(requireContext(), iViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    if (iViewState.fetchData().getStatusCode() == 200) {
                        this.giftsList.clear();
                        // Items are read from the LiveData's current value rather than from
                        // iViewState, then copied into the reused list before the pager is
                        // rebuilt.
                        this.giftsList.addAll(viewModel.getGiftCardsObserver().getValue().fetchData().getItems());
                        setupGiftsImagesList(this.giftsList);
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }

                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(iViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    private void setupGiftsImagesList(ArrayList<GiftsItemModel> giftsList) {

        // Each call creates a new adapter, so a later successful fetch replaces the pager's
        // contents instead of adding to them.
        this.GiftsAdapter = new GiftsAdapter(giftsList, requireContext(), this);
        gifts_vp.setAdapter(this.GiftsAdapter);

        // Turning off clipping lets neighbouring pages show at the edges. The offscreen limit of 3
        // keeps up to three pages on each side laid out.
        gifts_vp.setClipToPadding(false);
        gifts_vp.setClipChildren(false);
        gifts_vp.setOffscreenPageLimit(3);
        // Child 0 of ViewPager2 is its internal RecyclerView, and turning off overscroll there
        // removes the edge glow.
        gifts_vp.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new MarginPageTransformer(20));
        // Every page is scaled to 85% height whatever its position, on top of the 20-pixel gap
        // added by MarginPageTransformer.
        compositePageTransformer.addTransformer((page, position) -> {
            page.setScaleY(0.85f);
        });

        gifts_vp.setPageTransformer(compositePageTransformer);

        // The tab configurator is empty, but it still makes one tab per page, so the TabLayout
        // works as a row of dots that follows the pager.
        new TabLayoutMediator(gifts_dots, gifts_vp, (tab, position) -> {

        }).attach();
    }

    private void transferBalanceObserver() {
        viewModel.getTransferObserver().observe(this.getViewLifecycleOwner(), baseResponseIViewState -> {
            switch (baseResponseIViewState.whichState()) {
                case LOADING:
                    if (baseResponseIViewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:

                    Toast.makeText(requireContext(), baseResponseIViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    // Only status 200 counts as a completed transfer. It navigates to step 4, then
                    // records the same event name in Logger and in CleverTap.
                    if (baseResponseIViewState.fetchData().getStatusCode() == 200) {
                        navigateToStep4SuccessfullFragment();
                        Logger.logEvent(getActivity(), EnumsStudentLogger.LoggerNames.transferBalanceToFriedns.toString());
                        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
                        clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.transferBalanceToFriedns.toString());

                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(baseResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }


        });

    }

    private void navigateToStep4SuccessfullFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.action_transferStep3_to_transferStep4);
    }


    @Override
    public TransferBalanceViewModel getViewModel() {
        // Scoping to requireActivity() means every fragment of this activity that asks for
        // TransferBalanceViewModel gets the same instance and its state.
        return new ViewModelProvider(requireActivity()).get(TransferBalanceViewModel.class);
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_transfer_balance_step3;
    }

    @Override
    public void onImageClicked(int pos, GiftsItemModel model) {

        // Choosing a gift records its id for the transfer. It also overwrites the message box with
        // that gift's text, which discards anything typed before.
        viewModel.setSelectedInvitaionId(model.getId());
        et_gift_message.setText(model.getMessage());


    }


}
