/*
 * First step of a balance transfer: it loads the user's current packages through the view model
 * and lists the ones that are not unlimited in a horizontal list. The user then picks how many
 * minutes to move out of the chosen package. The minutes field holds the screen's state: package
 * selection and the 20, 60 and all-balance cards write into it, and its text watcher restyles
 * those cards and turns the next button on or off. The chosen package and amount are stored on the
 * activity-scoped view model before navigating to step two. hideScreenUi hides the input area
 * during setup, and only onPackageItemSelected shows it again.
 */
package com.fenravo.fenravo.view.transferBalance;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Adapters.TransferBalancePackageAdapter;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.packages.AllPackagesActivity;
import com.fenravo.fenravo.viewModel.TransferBalanceViewModel;

import java.util.ArrayList;

/**
 * Implements onPackageItemSelected so the package adapter can report taps back to this fragment.
 */
public class TransferBalanceStep1Fragment extends BaseMVVMFragment<TransferBalanceViewModel> implements onPackageItemSelected {

    ConstraintLayout sixtycontainer_layout, all_balance_container_layout, twenty_container_layout;
    TextView addMinutesButton;
    Button btnNext;
    LinearLayoutManager layoutManager;


    AppCompatTextView AllbalanceTv, sixtybalanceNum, sixtyminTv, twentyminTv, twentybalanceNum;
    HorizontalScrollView minutesCardsLayout;

    TextViewCalibriBold transfer_title_tv;

    private NestedScrollView nestedScrollView;
    RecyclerView rvPackages;
    TransferBalancePackageAdapter transferBalancePackageAdapter;
    private EditText etMinutes;
    /**
     * Filtered package list handed to the adapter; it is cleared and refilled on every successful
     * load.
     */
    private ArrayList<CurrentPackage> items = new ArrayList();

    /**
     * Index in items of the package whose id matches the hosting activity's packageId.
     */
    int fromBalancePackageSelectedPosition = 0;
    /**
     * Position setupPackagesRv scrolls to so the preselected package is visible; it keeps its
     * previous value when no id matches.
     */
    int scrollPosition = 0;

    LinearLayout noPackagesAvaialbleCard;


    @Override
    public void initViews() {
        nestedScrollView = fragmentView.findViewById(R.id.nestedScrollView);
        rvPackages = fragmentView.findViewById(R.id.rvPackages);
        noPackagesAvaialbleCard = fragmentView.findViewById(R.id.noPackagesAvaialbleCard);
        addMinutesButton = fragmentView.findViewById(R.id.btn_add_minutes);
        btnNext = fragmentView.findViewById(R.id.btn_continue_transfer);
        etMinutes = fragmentView.findViewById(R.id.et_minutes);


        transfer_title_tv = fragmentView.findViewById(R.id.transfer_title_tv);
        minutesCardsLayout = fragmentView.findViewById(R.id.minutesCardsLayout);

        all_balance_container_layout = fragmentView.findViewById(R.id.all_balance_container_layout);
        AllbalanceTv = fragmentView.findViewById(R.id.AllbalanceTv);

        sixtycontainer_layout = fragmentView.findViewById(R.id.sixtycontainer_layout);
        sixtybalanceNum = fragmentView.findViewById(R.id.sixtybalanceNum);
        sixtyminTv = fragmentView.findViewById(R.id.sixtyminTv);

        twenty_container_layout = fragmentView.findViewById(R.id.twenty_container_layout);
        twentybalanceNum = fragmentView.findViewById(R.id.twentybalanceNum);
        twentyminTv = fragmentView.findViewById(R.id.twentyminTv);

        // Runs after all bindings above, since it touches those fields; the input area stays
        // hidden until a package is chosen.
        hideScreenUi();

        addMinutesBtnClicked();
        twentyMinutesCardClicked();
        sixtyMinutesCardClicked();
        allBalanceCardClicked();
        minutesTextWatcher();
        nextBtn();

    }

    private void minutesTextWatcher() {
        etMinutes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // With a balance of zero or less, any change shows the not-enough dialog,
                // including the text written by setRemainingMinutes when such a package is
                // selected.
                if (viewModel.selectedPacageModel.getRemmainningMinutes() <= 0) {
                    showMinutesNotEnoughDialog();
                } else {
                    String minutes = etMinutes.getText().toString();
                    if (!minutes.equals("") || !minutes.isEmpty()) {
                        float minutesFloat = Float.parseFloat(minutes);

                        // Example with 100 remaining: "60" highlights the sixty card, "20" the
                        // twenty card, "100" the all-balance card, "35" clears all three. With 45
                        // remaining, "60" opens the dialog. With exactly 60 remaining, "60" fails
                        // the strict less-than test and lands on the all-balance branch.
                        if (minutesFloat > viewModel.selectedPacageModel.getRemmainningMinutes()) {

                            showMinutesNotEnoughDialog();

                        } else if (minutesFloat < viewModel.selectedPacageModel.getRemmainningMinutes()
                                && minutesFloat == 60) {

                            sixtyCardSelectedDesign();
                            twentyCardUnSelectedDesign();
                            allBalanceCardUnSelectedDesign();

                        } else if (minutesFloat < viewModel.selectedPacageModel.getRemmainningMinutes()
                                && minutesFloat == 20) {

                            sixtyCardUnSelectedDesign();
                            twentyCardSelectedDesign();
                            allBalanceCardUnSelectedDesign();

                        } else if (minutesFloat == viewModel.selectedPacageModel.getRemmainningMinutes()) {
                            sixtyCardUnSelectedDesign();
                            twentyCardUnSelectedDesign();
                            allBalanceCardSelectedDesign();

                        } else {
                            sixtyCardUnSelectedDesign();
                            twentyCardUnSelectedDesign();
                            allBalanceCardUnSelectedDesign();
                        }
                    }
                }
            }

            // The next button is enabled only for 0 < value <= remaining. With 100 remaining: "0"
            // disables it, "100" enables it, and "100.5" disables it and clears every card
            // highlight.
            @Override
            public void afterTextChanged(Editable s) {

                String minutes = etMinutes.getText().toString();
                if (minutes.equals("") && minutes.isEmpty()) {
                    disableNextButton();
                } else {
                    float minutesFloat = Float.parseFloat(minutes);
                    if (minutesFloat <= viewModel.selectedPacageModel.getRemmainningMinutes() && minutesFloat > 0) {
                        enableNextButton();
                    } else {
                        disableNextButton();
                        sixtyCardUnSelectedDesign();
                        twentyCardUnSelectedDesign();
                        allBalanceCardUnSelectedDesign();
                    }
                }
            }
        });
    }

    /**
     * Keeps the enabled flag and the active button background in step.
     */
    private void enableNextButton() {
        btnNext.setEnabled(true);
        btnNext.setBackgroundResource(R.drawable.custom_primary_active_button);
    }

    /**
     * Mirror of enableNextButton, with the inactive background.
     */
    private void disableNextButton() {
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(R.drawable.custom_primary_not_active_button);
    }

    private void addMinutesBtnClicked() {
        addMinutesButton.setOnClickListener(view -> {
            openAllPackagesScreen();
        });
    }

    /**
     * The twenty card does nothing until a package is selected, and it needs at least 20 remaining
     * minutes.
     */
    private void twentyMinutesCardClicked() {


        twenty_container_layout.setOnClickListener(view -> {
            if (viewModel.selectedPacageModel != null) {
                if (viewModel.selectedPacageModel.getRemmainningMinutes() >= 20) {
                    twentyCardSelectedDesign();
                    sixtyCardUnSelectedDesign();
                    allBalanceCardUnSelectedDesign();
                    // The styling above runs before the field is written, so the watcher's restyle
                    // wins. With exactly 20 remaining, the watcher's equality branch moves the
                    // highlight from the twenty card to the all-balance card.
                    setRemainingMinutes(20);
                } else {
                    showMinutesNotEnoughDialog();
                }
            }


        });


    }


    /**
     * A fresh dialog is built on each call; its add button opens the packages screen before
     * dismissing, and the close icon only dismisses.
     */
    public void showMinutesNotEnoughDialog() {

        Dialog dialogNotEnough = new Dialog(getActivity());
        dialogNotEnough.setCancelable(true);
        dialogNotEnough.setContentView(R.layout.dialog_minutes_not_enough);
        TextView addButton = dialogNotEnough.findViewById(R.id.btn_add_minutes);
        ImageView closeButton = dialogNotEnough.findViewById(R.id.ic_close);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAllPackagesScreen();
                dialogNotEnough.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogNotEnough.dismiss();
            }
        });
        dialogNotEnough.show();

    }

    /**
     * Shared by the add-minutes button and the dialog's add button.
     */
    private void openAllPackagesScreen() {
        startActivity(new Intent(getActivity().getApplicationContext(), AllPackagesActivity.class));
    }

    /**
     * Same flow as the twenty card, with a threshold of 60. Writing 60 lets the watcher re-apply
     * the highlight and enable next.
     */
    private void sixtyMinutesCardClicked() {
        sixtycontainer_layout.setOnClickListener(view -> {

            if (viewModel.selectedPacageModel != null) {

                if (viewModel.selectedPacageModel.getRemmainningMinutes() >= 60) {
                    twentyCardUnSelectedDesign();
                    sixtyCardSelectedDesign();
                    allBalanceCardUnSelectedDesign();
                    setRemainingMinutes(60);
                } else {
                    showMinutesNotEnoughDialog();
                }
            }


        });


    }

    /**
     * Accepts any positive balance and writes the whole balance, which the watcher's equality
     * branch matches to this card.
     */
    private void allBalanceCardClicked() {
        all_balance_container_layout.setOnClickListener(view -> {


            if (viewModel.selectedPacageModel != null) {

                if (viewModel.selectedPacageModel.getRemmainningMinutes() > 0) {
                    twentyCardUnSelectedDesign();
                    sixtyCardUnSelectedDesign();
                    allBalanceCardSelectedDesign();
                    // The full remaining balance becomes the transfer amount, so next is enabled
                    // because value equals remaining.
                    setRemainingMinutes(viewModel.selectedPacageModel.getRemmainningMinutes());

                } else {
                    showMinutesNotEnoughDialog();
                }
            }


        });


    }

    /**
     * Hides the title, minutes field, card row and next button; showScreenUi reverses exactly
     * these four.
     */
    private void hideScreenUi() {
        transfer_title_tv.setVisibility(View.GONE);
        etMinutes.setVisibility(View.GONE);
        minutesCardsLayout.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
    }

    private void showScreenUi() {
        transfer_title_tv.setVisibility(View.VISIBLE);
        etMinutes.setVisibility(View.VISIBLE);
        minutesCardsLayout.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
    }


    /**
     * The adapter calls this on a tap. It stores the package on the shared view model first,
     * because the watcher fired by setRemainingMinutes reads viewModel.selectedPacageModel.
     */
    @Override
    public void onPackageItemSelected(CurrentPackage selectedPacage, int position) {

        viewModel.selectedPacageModel = selectedPacage;
        viewModel.setSelectedPackage(position);


        showScreenUi();

        // Prefills the whole balance. A package with zero minutes makes the watcher show the
        // not-enough dialog here and disable next.
        setRemainingMinutes(selectedPacage.getRemmainningMinutes());
        if (selectedPacage.getRemmainningMinutes() > 0) {
            allBalanceCardSelectedDesign();
            sixtyCardUnSelectedDesign();
            twentyCardUnSelectedDesign();
        }

    }

    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * Despite its name, this writes the transfer amount into the input. String.valueOf on a float
     * gives text like "20.0", which the watcher parses back to 20.
     */
    private void setRemainingMinutes(float remainingMinutes) {
        etMinutes.setText(String.valueOf(remainingMinutes));
    }


    /**
     * Selected style is a filled purple background with white text. The unselected methods below
     * switch to the stroked background with purple text.
     */
    public void allBalanceCardSelectedDesign() {

        all_balance_container_layout.setBackgroundResource(R.drawable.bg_rounded_purple_small);
        AllbalanceTv.setTextColor(getResources().getColor(R.color.white));

    }

    public void allBalanceCardUnSelectedDesign() {

        all_balance_container_layout.setBackgroundResource(R.drawable.bg_rounded_purple_stroke);
        AllbalanceTv.setTextColor(getResources().getColor(R.color.purple));

    }


    public void sixtyCardSelectedDesign() {

        sixtycontainer_layout.setBackgroundResource(R.drawable.bg_rounded_purple_small);
        sixtybalanceNum.setTextColor(getResources().getColor(R.color.white));
        sixtyminTv.setTextColor(getResources().getColor(R.color.white));

    }

    public void sixtyCardUnSelectedDesign() {

        sixtycontainer_layout.setBackgroundResource(R.drawable.bg_rounded_purple_stroke);
        sixtybalanceNum.setTextColor(getResources().getColor(R.color.purple));
        sixtyminTv.setTextColor(getResources().getColor(R.color.purple));

    }

    public void twentyCardSelectedDesign() {

        twenty_container_layout.setBackgroundResource(R.drawable.bg_rounded_purple_small);
        twentybalanceNum.setTextColor(getResources().getColor(R.color.white));
        twentyminTv.setTextColor(getResources().getColor(R.color.white));

    }

    public void twentyCardUnSelectedDesign() {

        twenty_container_layout.setBackgroundResource(R.drawable.bg_rounded_purple_stroke);
        twentybalanceNum.setTextColor(getResources().getColor(R.color.purple));
        twentyminTv.setTextColor(getResources().getColor(R.color.purple));

    }

    /**
     * Parses the field without its own check; the watcher has already disabled the button unless
     * the value is in 0 < value <= remaining.
     */
    private void nextBtn() {
        btnNext.setOnClickListener(view -> {
            // The amount is stored on the activity-scoped view model before navigating, so it
            // outlives this fragment.
            viewModel.setTransferBalance(Float.parseFloat(etMinutes.getText().toString()));
            NavHostFragment.findNavController(TransferBalanceStep1Fragment.this).navigate(R.id.action_transferStep1_to_transferStep2);

        });
    }


    /**
     * Starts the package load; results arrive through the observer registered in
     * initViewModelListeners.
     */
    @Override
    public void initViewsData() {
        viewModel.getCurrentPackages();
    }

    @Override
    public void initViewModelListeners() {
        currentPackagesObserver();
    }

    /**
     * LOADING toggles the activity's progress dialog. SUCCESS acts only on status code 200; other
     * codes leave the screen as it is. ERROR shows a toast built from the error's string resource.
     */
    private void currentPackagesObserver() {

        viewModel.getPackagesObserver().observe(getViewLifecycleOwner(), state -> {
            switch (state.whichState()) {

                case LOADING:
                    if (state.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {
                        if (state.fetchData().getItems() != null) {
                            if (state.fetchData().getItems().size() >= 1) {


                                Log.d("transferMinutesToList", new Gson().toJson(state.fetchData().getItems()));

                                nestedScrollView.setVisibility(View.VISIBLE);
                                noPackagesAvaialbleCard.setVisibility(View.GONE);

                                // Clearing before the refill keeps a reload from duplicating
                                // entries; the adapter is then rebuilt around the new list.
                                items.clear();
                                setPackagesList();
                                setupPackagesRv();
                            } else {
                                nestedScrollView.setVisibility(View.GONE);
                                noPackagesAvaialbleCard.setVisibility(View.VISIBLE);
                            }
                        } else {
                            nestedScrollView.setVisibility(View.GONE);
                            noPackagesAvaialbleCard.setVisibility(View.VISIBLE);

                        }
                    }

                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Rereads the items from the LiveData's current value rather than from the observed state, and
     * drops unlimited packages. The list can end up empty even when the server returned items, if
     * all of them are unlimited.
     */
    private void setPackagesList() {

        // Example: the server returns [unlimited A, B, C], so items becomes [B, C]. If packageId
        // equals C's id, index 1 is marked selected and becomes scrollPosition.
        for (int i = 0; i < viewModel.getPackagesObserver().getValue().fetchData().getItems().size(); i++) {
            if (!viewModel.getPackagesObserver().getValue().fetchData().getItems().get(i).isUnlimited()) {
                items.add(viewModel.getPackagesObserver().getValue().fetchData().getItems().get(i));
            }
        }


        if (items != null) {
            if (items.size() == 0) {
                nestedScrollView.setVisibility(View.GONE);
                noPackagesAvaialbleCard.setVisibility(View.VISIBLE);
            } else if (items.size() == 1) {

                // A single package is preselected on the view model. The input area stays hidden
                // here, because this path never calls showScreenUi.
                scrollPosition = 0;
                items.get(0).setSelected(true);
                viewModel.selectedPacageModel = items.get(0);
                viewModel.setSelectedPackage(0);
                nestedScrollView.setVisibility(View.VISIBLE);
                noPackagesAvaialbleCard.setVisibility(View.GONE);

            } else {

                // With several packages, the one whose id equals the activity's packageId is
                // marked selected. If none match, nothing is preselected.
                for (int i = 0; i < items.size(); i++) {


                    // This cast requires the hosting activity to be a TransferBalanceActivity.
                    String packageId = ((TransferBalanceActivity) getActivity()).packageId;

                    Log.e("B_PACKAGE_ID", items.get(i).getId() + " IS EQUAL " + packageId);
                    if (items.get(i).getId().equals(packageId)) {
                        fromBalancePackageSelectedPosition = i;

                        items.get(i).setSelected(true);
                        viewModel.selectedPacageModel = items.get(fromBalancePackageSelectedPosition);
                        viewModel.setSelectedPackage(fromBalancePackageSelectedPosition);
                        nestedScrollView.setVisibility(View.VISIBLE);
                        noPackagesAvaialbleCard.setVisibility(View.GONE);

                        scrollPosition = fromBalancePackageSelectedPosition;
                    }
                }
            }
        }
    }


    /**
     * Builds a new adapter and a horizontal layout manager on every load, then scrolls to
     * scrollPosition set by setPackagesList.
     */
    private void setupPackagesRv() {
        if (items != null) {
            transferBalancePackageAdapter = new TransferBalancePackageAdapter(requireActivity(), items, this);
            layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvPackages.setLayoutManager(layoutManager);
            rvPackages.setAdapter(transferBalancePackageAdapter);
            rvPackages.getLayoutManager().scrollToPosition(scrollPosition);

        }
    }


    /**
     * Scoped to the activity, so the transfer step fragments get the same view model instance and
     * its stored selection and amount.
     */
    @Override
    public TransferBalanceViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(TransferBalanceViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The layout that holds every view bound in initViews.
     */
    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_transfer_step1;
    }

}
