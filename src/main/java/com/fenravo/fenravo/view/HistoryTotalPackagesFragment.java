/*
 * Shows the user's package history as a list that grows one page at a time as the user scrolls.
 * onCreateView resets the page index, binds the adapter to a list field and requests page 0. The
 * scroll listener then raises the index and requests the next page. Each response either replaces
 * the list (page 0) or appends to it. One progress dialog is shown for every request and dismissed
 * in both callbacks, on destroy of the view and on detach.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.HistoryPackageAdapter;
import com.fenravo.fenravo.Model.CurrentPackages;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class HistoryTotalPackagesFragment extends Fragment {

    /**
     * Stored at attach and used for the adapter, the progress dialog and the toasts, including in
     * response callbacks.
     */
    private Context context;
    private RecyclerView rvHistory;
    private HistoryPackageAdapter historyPackageAdapter;
    /**
     * Backing list shared with the adapter and changed in place, so notifyDataSetChanged is
     * enough. As a field it outlives a destroyed view, which is why page 0 clears it.
     */
    private ArrayList<CurrentPackages> currentPackageslist = new ArrayList<>();
    /**
     * Zero-based page sent as "pageIndex". It is raised before each load-more and lowered again
     * when that request fails.
     */
    private int pagenum;
    private AlertDialog alertDialog;

    public HistoryTotalPackagesFragment() {

        // Required empty public constructor

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sessions, container, false);

        Helper.logEvent(context, "PackageHistoryScreen");

        rvHistory = (RecyclerView) view.findViewById(R.id.rv_call_log);

        // Must exist before getCurrentPackage runs, since that method shows it at once.
        alertDialog = Perference.ShowProgress(context);

        // Reset on every view creation, so a recreated view fetches from the first page again and
        // that response clears the items kept in the list field.
        pagenum = 0;

        // Comes before the first request because onSuccess calls notifyDataSetChanged on the
        // adapter built here.
        setupPackagesRV();

        getCurrentPackage();

        return view;

    }


    private void setupPackagesRV() {

        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvHistory.setLayoutManager(llm);
        historyPackageAdapter = new HistoryPackageAdapter(context, currentPackageslist);
        rvHistory.setAdapter(historyPackageAdapter);

        // The page number passed by the listener is not used. For example, once page 0 has loaded,
        // scrolling near the end makes pagenum 1 and sends pageIndex 1.
        rvHistory.addOnScrollListener(new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                pagenum += 1;
                getCurrentPackage();
            }
        });

    }


    private void getCurrentPackage() {

        alertDialog.show();

        HashMap<String, Object> values = new HashMap<>();
        values.put("pageIndex", pagenum);

        new ApiManager()
                .getUserCalls(true)
                .getAllHistoryPackages(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Response<CurrentPakageResponseModel>, Response<CurrentPakageResponseModel>>() {
                    @Override
                    public Response<CurrentPakageResponseModel> apply(Response<CurrentPakageResponseModel> response) {
                        return response;
                    }
                })
                .subscribe(new DisposableSingleObserver<Response<CurrentPakageResponseModel>>() {

                    @Override
                    public void onSuccess(Response<CurrentPakageResponseModel> response) {

                        alertDialog.dismiss();

                        if (response.isSuccessful() && response.body() != null) {

                            Log.e("crnt_packages_response", new Gson().toJson(response.body()));

                            // Page 0 is cleared even when the body's status code is not 200, which
                            // leaves an empty list for that case.
                            if (pagenum == 0)
                                currentPackageslist.clear();

                            Log.e("code1", "" + response.code());

                            // The body's own status code is checked apart from the HTTP result.
                            // Null items append nothing and skip the refresh.
                            if (response.body().getStatusCode() == 200 && response.body().getItems() != null) {

                                currentPackageslist.addAll(response.body().getItems());
                                historyPackageAdapter.notifyDataSetChanged();

                            }

                        } else {

                            Log.e("code2", "" + response.code());

                            // A failed load-more page is asked for again on the next load.
                            if (pagenum > 0)
                                pagenum -= 1;

                            // The context kept at attach still serves once the fragment is
                            // detached, as this callback is not disposed with the view.
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        alertDialog.dismiss();

                        Log.e("exception", e.toString());

                        // Page 0 is never lowered. For example, a failed page 2 sets pagenum to 1,
                        // so the next onLoadMore asks for 2 again.
                        if (pagenum > 0)
                            pagenum -= 1;

                        // Only connection and host lookup failures show a toast. Any other
                        // throwable is only logged.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }

                    }

                });

    }

    @Override
    public void onDestroyView() {
        // Null while onCreateView has not run, hence the check. The dialog is dismissed so it does
        // not outlive the view.
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
        super.onDetach();
    }
}
