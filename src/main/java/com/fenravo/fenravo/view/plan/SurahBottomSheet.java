/*
 * Bottom sheet for choosing the surahs of one plan path, sharing AddPlanViewModel with its
 * activity. It starts with every surah from the view model and preloads the selection from the
 * currently selected path. It filters the list as the user types and toggles surah indexes on item
 * taps. Done hands the selection to the view model in ascending order, while Close dismisses
 * without submitting.
 */
package com.fenravo.fenravo.view.plan;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.Model.Surah;
import com.fenravo.common.base.BaseMVVMBottomSheetFragment;
import com.fenravo.fenravo.Adapters.SurahAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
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

public class SurahBottomSheet extends BaseMVVMBottomSheetFragment<AddPlanViewModel> implements View.OnClickListener, SurahAdapter.SelectedITemClicks {
    TextView doneTv, closeTv;
    RecyclerView surahRV;
    SurahAdapter surahAdapter;
    /**
     * Holds surah indexes from Surah.getIndex, not list positions, so selections survive
     * filtering.
     */
    Set<Integer> selectedSurah;
    /**
     * A copy of the view model's list, so filtering never changes the source list.
     */
    ArrayList<Surah> filteredSurah = new ArrayList<>();

    EditText searchEd;

    @Override
    public void initViews() {
        doneTv = fragmentView.findViewById(R.id.done_tv);
        closeTv = fragmentView.findViewById(R.id.close_tv);
        surahRV = fragmentView.findViewById(R.id.surah_rv);
        doneTv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        searchEd = fragmentView.findViewById(R.id.search_et);

        Timber.v("text " + searchEd.getText().toString());
        // Typing is debounced by 300 ms; textChanges emits the current text on subscription, and
        // skip(1) drops the first settled value, normally that initial text. Results arrive on the
        // main thread, where the adapter may be changed.
        RxTextView.textChanges(searchEd)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(CharSequence::toString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String search) {
                        if (viewModel.getQuranSurhas() != null && search != null) {
                            // A blank query restores the whole list; otherwise the trimmed query
                            // is matched case-insensitively as a substring of name or tname, e.g.
                            // " al " keeps each surah whose name or tname contains "al".
                            if (search.trim().isEmpty()) {
                                filteredSurah = new ArrayList<>();
                                filteredSurah.addAll(viewModel.getQuranSurhas());
                            } else {
                                ArrayList<Surah> filtered = new ArrayList<>();
                                for (Surah surah : viewModel.getQuranSurhas()) {
                                    if (surah.getName().toLowerCase().contains(search.trim().toLowerCase()) ||
                                            surah.getTname().toLowerCase().contains(search.trim().toLowerCase())) {
                                        filtered.add(surah);

                                    }
                                }
                                filteredSurah = filtered;
                            }

                        }
                        // If the surah list or query is null, the previous filtered list is
                        // swapped in again unchanged.
                        surahAdapter.swapData(filteredSurah);
                        surahAdapter.setSearchType("search");

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initViewsData() {
        filteredSurah = new ArrayList<>();
        filteredSurah.addAll(viewModel.getQuranSurhas());
        // Must run before the adapter is created, since the adapter receives this set.
        setSelectedSuras();
        surahAdapter = new SurahAdapter(filteredSurah, selectedSurah, this, Perference.getLang(requireContext()));

        surahAdapter.setSearchType("search");
        surahRV.setAdapter(surahAdapter);


    }

    // Preselects the surahs already chosen for the currently selected path.
    private void setSelectedSuras() {
        selectedSurah = new HashSet<>();
        // Assumes getLastSelectedPathPosition is a valid index into getPlanPaths; with no path
        // list the selection starts empty.
        if (viewModel.getPlanPaths() != null &&
                viewModel.getPlanPaths().get(viewModel.getLastSelectedPathPosition()).getSurahs() != null)
            selectedSurah.addAll(viewModel.getPlanPaths().get(viewModel.getLastSelectedPathPosition()).getSurahs());
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.add_surah_fragment;
    }


    @Override
    public void initViewModelListeners() {

    }

    @Override
    public AddPlanViewModel getViewModel() {
        // Scoped to the activity, so the path list, the selected position and the submitted surahs
        // are shared with the activity's other AddPlanViewModel users.
        return new ViewModelProvider(requireActivity()).get(AddPlanViewModel.class);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == closeTv.getId()) {
            dismiss();
        } else if (view.getId() == doneTv.getId()) {
            if (selectedSurah != null) {
                // Sorted ascending before submission, e.g. a selection {36, 2, 18} is submitted as
                // [2, 18, 36].
                ArrayList<Integer> sortedSuaraList = new ArrayList<>(selectedSurah);
                Collections.sort(sortedSuaraList, (o1, o2) -> o1 - o2);
                viewModel.submitSuraList(sortedSuaraList);
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the search before closing; this also fires the text-change stream, whose
        // debounced empty query resets the filtered list.
        searchEd.setText("");
        super.onDismiss(dialog);
    }

    @Override
    public void onItemSelected(int parentPosition, Surah surah, String type) {
        // A tap toggles the surah in or out of the selection, and only the tapped row is rebound
        // to show its new state.
        if (selectedSurah.contains(surah.getIndex()))
            selectedSurah.remove(surah.getIndex());
        else selectedSurah.add(surah.getIndex());
        surahAdapter.notifyItemChanged(parentPosition);
    }
}
