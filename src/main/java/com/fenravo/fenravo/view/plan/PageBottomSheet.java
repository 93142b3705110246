/*
 * Shows a bottom sheet listing pages 1 to 604. The user can filter the list by typing digits, tick
 * pages on or off, and hand the chosen pages to the shared AddPlanViewModel. initViews wires the
 * views, starts the debounced search stream and fills the full list. initViewsData then seeds the
 * selection from the plan path last chosen in the view model and builds the adapter, so it relies
 * on initViews having run first. Taps are resolved against the current filteredPages, so the
 * adapter must always be showing that same list.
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
import com.fenravo.fenravo.Adapters.PageAdapter;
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

public class PageBottomSheet extends BaseMVVMBottomSheetFragment<AddPlanViewModel> implements View.OnClickListener, PageAdapter.SelectedITemClicks {


    TextView closeTv;
    TextView doneTv;

    RecyclerView pagesRv;
    /**
     * Holds the list the adapter is showing; tap positions index into it, so it must be replaced
     * every time the adapter receives new data.
     */
    ArrayList<Integer> filteredPages = new ArrayList<>();
    ArrayList<Integer> pages = new ArrayList<>();

    PageAdapter pageAdapter;
    EditText searchEd;


    /**
     * Page numbers currently ticked, built in setSelectedPart and toggled by taps; this same set
     * object is passed to the PageAdapter constructor.
     */
    Set<Integer> selectedPages;

    @Override
    public void initViews() {
        doneTv = fragmentView.findViewById(R.id.done_tv);
        closeTv = fragmentView.findViewById(R.id.close_tv);
        pagesRv = fragmentView.findViewById(R.id.surah_rv);
        doneTv.setOnClickListener(this);
        closeTv.setOnClickListener(this);
        searchEd = fragmentView.findViewById(R.id.search_et);
        searchEd.setInputType(InputType.TYPE_CLASS_NUMBER);

        // skip(1) drops the first debounced value, which is normally the text present at
        // subscription, so opening the sheet does not swap the list. Results are observed on the
        // main thread because onNext touches the adapter.
        RxTextView.textChanges(searchEd)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(CharSequence::toString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                               @Override
                               public void onNext(String s) {
                                   // Clearing the box restores every page as a fresh copy, so the
                                   // filtered list is no longer the same object as pages.
                                   if (s.trim().isEmpty()) {
                                       filteredPages = new ArrayList<>();
                                       filteredPages.addAll(pages);
                                   } else {
                                       ArrayList<Integer> filteredList = new ArrayList<>();
                                       for (Integer pageNumber : pages) {
                                           // A page matches when the typed text appears inside
                                           // its number. Typing "12" keeps pages 12, 112 and 120.
                                           if (s != null && pageNumber.toString().contains(s.trim())) {
                                               filteredList.add(pageNumber);
                                           }
                                       }
                                       filteredPages = filteredList;

                                   }
                                   // Selections survive filtering because they are stored by page
                                   // number, not by row position.
                                   pageAdapter.swapData(filteredPages);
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

        // Filling pages here gives initViewsData the full list before it hands that list to the
        // adapter.
        initPagesList();
    }

    private void initPagesList() {
        // Clearing first keeps a second call from appending another 604 entries.
        pages.clear();

        for (int i = 1; i <= 604; i++) {
            pages.add(i);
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
        // filteredPages becomes the same list object as pages, not a copy, until the search stream
        // replaces it.
        filteredPages = pages;
        setSelectedPart();
        pageAdapter = new PageAdapter(filteredPages, PageBottomSheet.this, selectedPages);
        pagesRv.setAdapter(pageAdapter);

    }

    private void setSelectedPart() {
         selectedPages = new HashSet<>();
        // The view model seeds the selection only when plan paths exist and the path at the last
        // selected position has pages. That position must be a valid index into the path list, or
        // get throws.
        if (viewModel.getPlanPaths() != null && viewModel.getPlanPaths().get(viewModel.getLastSelectedPathPosition()).getPages() != null){
          selectedPages.addAll(viewModel.getPlanPaths().get(viewModel.getLastSelectedPathPosition()).getPages());

          Timber.v("selected pages "+selectedPages.size());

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

            if (selectedPages != null) {
                Timber.v("Part Item -->2");

                // A set has no order, so the selection is copied and sorted ascending before it is
                // submitted: {12, 3, 7} becomes [3, 7, 12]. Subtraction cannot overflow here,
                // because every value lies between 1 and 604.
                ArrayList<Integer> selectedPartsList = new ArrayList<>(selectedPages);
                Collections.sort(selectedPartsList, (integer, integer2) -> integer - integer2);
                viewModel.submitPageList(selectedPartsList);
            }
            // The sheet closes after Done whether or not anything was submitted.
            this.dismiss();

        }
    }

    @Override
    public void onItemSelectedPage(int position, String chapterName, String pageNumber) {
        // position refers to the filtered list, so with "12" typed, position 0 is page 12. A tap
        // adds the page if it is absent and removes it if present, and only that row is redrawn.
        if (selectedPages.contains(filteredPages.get(position)))
            selectedPages.remove(filteredPages.get(position));
        else
            selectedPages.add(filteredPages.get(position));


        pageAdapter.notifyItemChanged(position);
    }
}
