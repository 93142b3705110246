/*
 * Shows a bottom sheet listing parts 1 to 30. The user can narrow the list by typing digits,
 * toggle parts on or off, and submit the choice to the shared AddPlanViewModel. initViews wires
 * the views, starts the debounced search stream and fills the full list. initViewsData then loads
 * any parts already stored on the last selected plan path and builds the adapter, so it depends on
 * initViews running first. Row taps are looked up in the current filteredParts, which must match
 * what the adapter displays.
 */
package com.fenravo.fenravo.view.plan;

import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.base.BaseMVVMBottomSheetFragment;
import com.fenravo.fenravo.Adapters.PartsAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.AddPlanViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class PartsBottomSheet extends BaseMVVMBottomSheetFragment<AddPlanViewModel> implements View.OnClickListener, PartsAdapter.SelectedITemClicks {


    TextView closeTv;
    TextView doneTv;

    RecyclerView partsRv;
    /**
     * The list currently handed to the adapter; tap positions index into it, so every adapter swap
     * must also update this field.
     */
    ArrayList<Integer> filteredParts = new ArrayList<>();
    ArrayList<Integer> parts = new ArrayList<>();

    PartsAdapter partsAdapter;
    EditText searchEd;

    /**
     * Part numbers the user has ticked, filled from the view model in setSelectedPart and toggled
     * by taps; this same set object is given to the PartsAdapter constructor.
     */
    Set<Integer> selectedParts;

    @Override
    public void initViews() {
        doneTv = fragmentView.findViewById(R.id.done_tv);
        closeTv = fragmentView.findViewById(R.id.close_tv);
        partsRv = fragmentView.findViewById(R.id.surah_rv);
        doneTv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        searchEd = fragmentView.findViewById(R.id.search_et);
        searchEd.setInputType(InputType.TYPE_CLASS_NUMBER);

        // skip(1) discards the first debounced emission, normally the text already in the box at
        // subscription, so the list is not swapped on open. Observing on the main thread is
        // required because onNext updates the adapter.
        RxTextView.textChanges(searchEd)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(CharSequence::toString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                               @Override
                               public void onNext(String s) {
                                   // An empty or blank query brings back all parts as a new copy,
                                   // so later work on filteredParts leaves parts untouched.
                                   if (s.trim().isEmpty()) {
                                       filteredParts = new ArrayList<>();
                                       filteredParts.addAll(parts);
                                   } else {
                                       ArrayList<Integer> filteredList = new ArrayList<>();
                                       for (Integer partNumber : parts) {
                                           // A part matches when the typed text appears inside
                                           // its number. Typing "2" keeps parts 2, 12 and 20 to 29.
                                           if (s != null && partNumber.toString().contains(s.trim())) {
                                               filteredList.add(partNumber);
                                           }
                                       }
                                       filteredParts = filteredList;

                                   }
                                   // Ticked parts stay ticked across searches because the set
                                   // holds part numbers rather than row positions.
                                   partsAdapter.swapData(filteredParts);
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e("exception", e.toString());
                               }

                               @Override
                               public void onComplete() {

                               }
                           }
                );

        // The full list must exist before initViewsData passes it to the adapter.
        initPartsList();
    }

    private void initPartsList() {
        // Clearing first prevents a repeated call from producing 60 entries.
        parts.clear();

        for (int i = 1; i <= 30; i++) {
            parts.add(i);
        }
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.add_surah_fragment;
    }

    @Override
    public void initViewModelListeners() {

    }

    @Override
    public void initViewsData() {
        // filteredParts starts as the very same list object as parts, not a copy, until a search
        // result replaces it.
        filteredParts = parts;
        setSelectedPart();
        partsAdapter = new PartsAdapter(filteredParts, PartsBottomSheet.this, selectedParts);
        partsRv.setAdapter(partsAdapter);

    }

    private void setSelectedPart() {
         selectedParts = new HashSet<>();
        // Stored parts are copied in only when plan paths exist and the path at the last selected
        // position has a parts list. That position must be a valid index into the paths, or get
        // throws.
        if (viewModel.getPlanPaths() != null && viewModel.getPlanPaths().get(viewModel.getLastSelectedPathPosition()).getParts() != null){
          selectedParts.addAll(viewModel.getPlanPaths().get(viewModel.getLastSelectedPathPosition()).getParts());

          Timber.v("selected parts "+selectedParts.size());

        }
    }

    @Override
    public AddPlanViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(AddPlanViewModel.class);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == closeTv.getId()) {
            this.dismiss();
        } else if (view.getId() == doneTv.getId()) {
            Timber.v("Part Item -->");

            if (selectedParts != null) {
                Timber.v("Part Item -->2");

                // The unordered set is copied and sorted ascending before it is submitted, so {20,
                // 4, 11} becomes [4, 11, 20]. Subtracting cannot overflow, because every value
                // lies between 1 and 30.
                ArrayList<Integer> selectedPartsList = new ArrayList<>(selectedParts);
                Collections.sort(selectedPartsList, (integer, integer2) -> integer - integer2);
                viewModel.submitParts(selectedPartsList);
            }
            // The sheet is dismissed after Done whether or not anything was submitted.
            this.dismiss();

        }
    }

    @Override
    public void onItemSelectedPart(int position, String chapterName, String chapterNumber) {
        // position is relative to the filtered list, so with "2" typed, position 1 is part 12. The
        // tap removes the part if it is already selected and adds it otherwise, then redraws only
        // that row.
        if (selectedParts.contains(filteredParts.get(position)))
            selectedParts.remove(filteredParts.get(position));
        else
            selectedParts.add(filteredParts.get(position));


        partsAdapter.notifyItemChanged(position);
    }
}
