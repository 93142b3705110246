/*
 * Shows a child's lesson plan as a vertical map that pages through the activity-scoped
 * HomeViewModel and grows in both directions. The first request uses page index -1, and its
 * response sets the starting page and the active lesson. Scrolling to the last row then fetches
 * the next lower page, and pull-to-refresh fetches the next higher one. Every successful response
 * is merged into one list, sorted by descending lesson number and passed through setList, which
 * fills names from bundled JSON assets, removes adjacent duplicate titles, assigns map shapes and
 * scrolls to the active lesson.
 */
package com.fenravo.fenravo.view.childApp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenravo.common.base.BaseActivity;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.view.childApp.Adapters.MapAdapter;
import com.fenravo.fenravo.view.childApp.Adapters.MapListener;
import com.fenravo.fenravo.view.childApp.Model.ChildPlansItems;
import com.fenravo.fenravo.view.childApp.dialog.ChildPlanMapDialog;
import com.fenravo.fenravo.viewModel.HomeViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildMapFragment extends Fragment implements MapListener{

    private MapAdapter mapAdapter;
    RecyclerView rv_map;
    HomeViewModel viewModel;
    String planPathId = "";
    /**
     * pageIndex is the lowest page loaded so far, with -1 meaning nothing loaded yet.
     * firstVisiblePage is the highest page loaded, which refresh raises by one. totalPages comes
     * from each response. currentActivePosition is the active lesson's index in childPlansItems.
     */
    int pageIndex = -1, pageSize = 10, firstVisiblePage = -1, totalPages = 0, currentActivePosition = 0;
    ImageView bgimage;
    /**
     * isTopLoading marks a pending refresh, whose items go to the front of the list instead of the
     * end. isBottomLoading stops the scroll listener from asking for another lower page until the
     * previous request succeeds or fails.
     */
    boolean isTopLoading = false;
    boolean isBottomLoading = false;
    String currentActiveId;
    SwipeRefreshLayout b_swipe_refresh_layout;
    LinearLayoutManager layoutManager;
    ChildPlanMapDialog lessonDialogFragment;
    /**
     * Accumulates the items of every page received; setList edits and reorders it in place and
     * hands it to the adapter.
     */
    ArrayList<ChildPlansItems> childPlansItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_child_map, container, false);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the view model and its LiveData outlive this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        mapAdapter = new MapAdapter(this);
        // Requests the first page before any view exists. Index -1 lets the response choose the
        // start page and active lesson. The observer registered in onViewCreated still receives
        // it, since LiveData delivers its latest value to a newly active observer.
        viewModel.getChildMapData(pageIndex, pageSize);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bgimage = view.findViewById(R.id.bgimage);
        b_swipe_refresh_layout =  view. findViewById(R.id.b_swipe_refresh_layout);
        // setupRv runs before the observer and scroll listener are attached, because both use
        // rv_map and layoutManager.
        setupRv(view);
        observeOnMapPlansList();
        onMapScrolling();
    }

    /**
     * Reads the whole surah-name asset into a string. It uses the Arabic file when the stored
     * language is "ar" and the English one otherwise, and returns null if the asset cannot be
     * read. Entries carry "id" and "name", which setQuraanSurahName uses.
     */
    public String getAssetJsonData(Context context) {
        String json = null;
        try {
            InputStream is;
            if(Perference.getLang(getActivity()).equals("ar")){
                is = context.getAssets().open("arabicsurah.json");
            } else {
                is = context.getAssets().open("englishsurah.json");
            }
            // available() is taken as the full asset length, so one read fills the buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        Log.e("data", json);
        return json;
    }



    private void onMapScrolling() {
        rv_map.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This fires on every scroll event while the last row is fully visible, so a new
                // older page is only requested once the previous response has come back.
                if (layoutManager!= null && layoutManager.findLastCompletelyVisibleItemPosition() == (childPlansItems.size() - 1)){
                    isTopLoading = false;
                    // Worked example: after a first response for page 3 of 5, reaching the bottom
                    // requests page 2, then 1, then 0, and at pageIndex 0 requests stop. Nothing
                    // is requested while the active lesson sits at position 0.
                    if (pageIndex < totalPages) {
                        if (currentActivePosition != 0 && !isBottomLoading && pageIndex > 0) {
                            pageIndex--;
                            isBottomLoading = true;
                            loadMore(pageIndex, pageSize);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        b_swipe_refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The built-in spinner is hidden at once; the activity's alert dialog shows
                // progress on the LOADING state instead.
                b_swipe_refresh_layout.setRefreshing(false);
                b_swipe_refresh_layout.setColorSchemeColors(getResources().getColor(R.color.purple));
                // Asks for the page above the highest one loaded; for example, firstVisiblePage 3
                // requests page 4 and keeps 4 for the next refresh. isTopLoading makes the
                // response go to the front and leaves pageIndex unchanged.
                firstVisiblePage ++;
                loadMore(firstVisiblePage, pageSize);
                isTopLoading = true;
            }
        });
    }

    /**
     * The parameters shadow the fields, so this only forwards the given page and size to the view
     * model.
     */
    private void loadMore(int pageIndex, int pageSize) {
        viewModel.getChildMapData(pageIndex, pageSize);
    }

    private void observeOnMapPlansList() {
        // Bound to the view's lifecycle, so updates stop when the view is destroyed even though
        // the activity-scoped LiveData remains.
        viewModel.getMapPlansResponseModelObserver().observe(getViewLifecycleOwner(), loadingResource->{
            switch (loadingResource.whichState()){
                case LOADING:
                    if (loadingResource.isLoading()){
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    }else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;

                case SUCCESS:
                    // Any success clears the bottom flag, even one without items, so scrolling can
                    // ask again.
                    isBottomLoading = false;
                    // A response without status 200 or without items leaves the list and the
                    // paging state unchanged.
                    if (loadingResource.fetchData().getStatusCode() == 200 && !(loadingResource.fetchData().getItems() == null) && !loadingResource.fetchData().getItems().isEmpty()) {
                        // Only the first response, requested with -1, sets the starting page for
                        // refresh and the id of the lesson to scroll to.
                        if (pageIndex == -1){
                            firstVisiblePage = loadingResource.fetchData().getCurrentPage();
                            currentActiveId = loadingResource.fetchData().getCurrentIndex();
                        }
                        Perference mPref = new Perference();
                        // A refresh returns a higher page, so pageIndex, the lowest page loaded
                        // for scrolling down, is not moved by it.
                        if (!isTopLoading)
                            pageIndex = loadingResource.fetchData().getCurrentPage();
                        planPathId = loadingResource.fetchData().getPath();
                        // The plan path goes to preferences and to the view model, and planPathId
                        // keeps it for the lesson dialog.
                        Perference.setPlanPath(getActivity(), loadingResource.fetchData().getPath());
                        viewModel.setPlanPathId(planPathId);
                        totalPages = loadingResource.fetchData().getTotalPages();
                        if (isTopLoading){
                            // Insertion order does not matter here, because the sort that follows
                            // reorders the whole list.
                            for (int i = 0; i < loadingResource.fetchData().getItems().size(); i++) {
                                childPlansItems.add(0, loadingResource.fetchData().getItems().get(i));
                            }
                            sortListFromLargestItemsToSmallest(childPlansItems);
                            setList(childPlansItems);
                            isTopLoading= false;
                            Toast.makeText(getActivity(), getResources().getString(R.string.newlessonsuploaded) +" "+ loadingResource.fetchData().getCurrentPage(), Toast.LENGTH_SHORT).show();
                        }else {
                            for (int i = 0; i < loadingResource.fetchData().getItems().size(); i++) {
                                childPlansItems.add(childPlansItems.size(), loadingResource.fetchData().getItems().get(i));
                            }
                            sortListFromLargestItemsToSmallest(childPlansItems);
                            setList(childPlansItems);
                        }
                    }
                    break;

                case ERROR:
                    isBottomLoading = false;
                    // Failure also clears the bottom flag, so scrolling to the end again retries
                    // the same lower page.
                    Toast.makeText(requireContext(), getResources().getString(loadingResource.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * Sorts in place by lesson number, highest first, so higher pages from refresh land at the top
     * and lower pages at the bottom; lessons 5, 12 and 8 become 12, 8, 5.
     */
    private void sortListFromLargestItemsToSmallest(ArrayList<ChildPlansItems> itemsList) {
        Collections.sort(itemsList, new Comparator<ChildPlansItems>() {
            @Override
            public int compare(ChildPlansItems o1, ChildPlansItems o2) {
                return o2.getLessonNumber().compareTo(o1.getLessonNumber());
            }
        });
    }

    private void setupRv(View view) {
       layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        rv_map = view.findViewById(R.id.rv_map);
        rv_map.setLayoutManager(layoutManager);
        rv_map.setAdapter(mapAdapter);
    }

    /**
     * Names are filled and duplicates removed before shapes are assigned, so the shapes follow the
     * final positions. The active position is found before the adapter receives the list.
     */
    private void setList(ArrayList<ChildPlansItems> items) {
        setQuraanSurahName(items);
        removeRepeatedList(items);
        setMapDesignForList(items);
        scrollMapToActivePosition(items);
        mapAdapter.setList(items, currentActiveId);
        showBackgroundImageIfSmallData();
    }

    /**
     * Reads the lesson-plan asset the same way as getAssetJsonData, without depending on language;
     * its entries carry "index" and "value".
     */
    public String getAssetJsonDataForLessons(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("foundationlessonsplan.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        Log.e("data", json);
        return json;
    }

    /**
     * The first item's isLesson flag picks the mode for the whole list. In lesson mode, an item
     * whose lesson number equals an entry's "index" gets that entry's "value" as fromSurah.
     * Otherwise, fromSurah and toSurah ids are replaced by the matching entry's "name". A JSON
     * error is printed and the items not yet reached stay as they were.
     */
    private void setQuraanSurahName(ArrayList<ChildPlansItems> chapters){
        try {
            if(chapters != null && chapters.size()>0){
                if(chapters.get(0).getIsLesson() != null && chapters.get(0).getIsLesson() ){
                    JSONArray jsonArray = new JSONArray(getAssetJsonDataForLessons(getActivity()));
                    for (int i = 0; i < chapters.size(); i++) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            String arr_index = jsonObject.getString("index");
                            String arr_value = jsonObject.getString("value");

                            if(chapters.get(i).getLessonNumber() == Integer.parseInt(arr_index)){
                                chapters.get(i).setFromSurah(arr_value);
                            }
                        }

                    }
                }else {
                    JSONArray jsonArray = new JSONArray(getAssetJsonData(getActivity()));
                    for (int i = 0; i < chapters.size(); i++) {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            String arr_id = jsonObject.getString("id");
                            String arr_name = jsonObject.getString("name");

                            if(chapters.get(i).getFromSurah() != null && chapters.get(i).getFromSurah().equals(arr_id)){
                                chapters.get(i).setFromSurah(arr_name);
                            }

                            if(chapters.get(i).getToSurah() != null && chapters.get(i).getToSurah().equals(arr_id)){
                                chapters.get(i).setToSurah(arr_name);
                            }
                        }

                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Scans the fragment's childPlansItems for the item whose id equals currentActiveId. If none
     * matches, the previous position is kept and scrolled to again.
     */
    private void scrollMapToActivePosition(ArrayList<ChildPlansItems> items) {
        if (childPlansItems != null && childPlansItems.size()>0){
            for (int i = 0; i < childPlansItems.size(); i++) {
                    if (i < childPlansItems.size() && childPlansItems.get(i).getId().equals(currentActiveId))
                        currentActivePosition = i;
                Log.d("testitemsnum", childPlansItems.get(i).getLessonTitle().toString());
                Log.d("testitemsnum", childPlansItems.get(i).getLessonTitle().toString());
                Log.d("testitems", String.valueOf(childPlansItems.get(i).getMapPartType()));
            }
        }
        rv_map.smoothScrollToPosition(currentActivePosition);
    }

    /**
     * Gives each item a shape by position, index i getting (i mod 4) + 1; six items get 1, 2, 3,
     * 4, 1, 2.
     */
    private void setMapDesignForList(ArrayList<ChildPlansItems> items) {
        for (int i = 0; i < items.size(); i = i+4) {
            if (i < items.size()){
                items.get(i).setMapPartType(1);
                items.get(i).setRatingMap(items.get(i).getRatingMap());
            }
            if (i+1 < items.size()) {
                items.get(i+1).setMapPartType(2);
                items.get(i+1).setRatingMap(items.get(i+1).getRatingMap());
            }
            if (i+2 < items.size()) {
                items.get(i+2).setMapPartType(3);
                items.get(i+2).setRatingMap(items.get(i+2).getRatingMap());
            }
            if (i+3 < items.size()) {
                items.get(i+3).setMapPartType(4);
                items.get(i+3).setRatingMap(items.get(i+3).getRatingMap());
            }
        }
    }

    /**
     * Removes an item whose lesson title equals the title of the item after it, so of two adjacent
     * rows with the same title the later one stays.
     */
    private void removeRepeatedList(ArrayList<ChildPlansItems> items) {
        if (items != null && items.size()>0){
            for (int i = 0; i < items.size(); i++) {
                if (i+1 < items.size() && items.get(i).getLessonTitle().equals(items.get(i+1).getLessonTitle()))
                items.remove(i);
                Log.d("testitemsnum", items.get(i).getLessonTitle().toString());
                Log.d("testitems", String.valueOf(items.get(i).getMapPartType()));
            }
        }
    }

    /**
     * Fewer than four items show the background image; four or more hide it.
     */
    private void showBackgroundImageIfSmallData() {
        if (childPlansItems != null ){
            if (childPlansItems.size() < 4) {
                bgimage.setVisibility(View.VISIBLE);
            }else {
                bgimage.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void OnItemClicked(ChildPlansItems item) {
        // The dialog is kept in a field so onDestroy can close it.
        lessonDialogFragment = new ChildPlanMapDialog(item, planPathId);
        lessonDialogFragment.show(getActivity().getSupportFragmentManager(), lessonDialogFragment.getTag());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
       // The dialog holds the clicked item and plan path, so it is closed together with this
       // fragment, unless the screen's teardown has already removed it.
       if (lessonDialogFragment != null && lessonDialogFragment.isAdded())
           lessonDialogFragment.dismissAllowingStateLoss();
    }
}
