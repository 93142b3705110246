/*
 * Shows a teacher's schedule day by day, with a choice between the device's time zone and a fixed
 * Mecca zone. onCreateView binds the views, defaults the zone to the device's, attaches the list
 * and requests the schedule for the teacher held by the hosting TeacherProfileActivity. The
 * adapter receives daysList, the chosen TimeZone and the server's zone string only when it is
 * built. A change of zone or a new response therefore rebuilds it through setupCallLogRV rather
 * than notifying the old one.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Constants;
import com.fenravo.common.Model.DayScheduleModel;
import com.fenravo.common.Model.ScheduleResponse;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.ViewDaysScheduleAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import retrofit2.Response;

public class TeacherProfileScheduleFragment extends Fragment {
    private AlertDialog alertDialog;
    private RecyclerView rvDays;
    private ViewDaysScheduleAdapter viewDaysScheduleAdapter;
    private Context context;
    /**
     * Zone picked by the radio group and handed to the adapter; defaults to the device zone.
     */
    TimeZone timeZone;
    /**
     * Cleared and refilled in place from each response before the adapter is rebuilt.
     */
    private ArrayList<DayScheduleModel> daysList = new ArrayList<>();
    RadioGroup group;
    RadioButton mecca, local;
    /**
     * Zone string returned with the schedule; null until a schedule with days has arrived.
     */
    String timezone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Helper.logEvent(context, "StudentShowTeacherSchedule");

        View view = inflater.inflate(R.layout.fragment_profile_schedule, container, false);
        rvDays = view.findViewById(R.id.days);

        mecca = view.findViewById(R.id.mecca);
        local = view.findViewById(R.id.local);
        group = view.findViewById(R.id.group);
        // Picking Mecca switches to the fixed Mecca zone and any other choice to the device zone;
        // the adapter is then rebuilt with the current days and the new zone.
        group.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.mecca) {
                timeZone = TimeZone.getTimeZone(Constants.MECCA_TIME_ZONE);

            } else {
                timeZone = TimeZone.getDefault();
            }
            Log.e("TimeZone", timeZone.getID());
            setupCallLogRV();
        });
        alertDialog = Perference.ShowProgress(context);
        // Set before the first setupCallLogRV so the first adapter gets a zone.
        timeZone = TimeZone.getDefault();

        // The empty list is attached before the request, so the view has an adapter while loading.
        setupCallLogRV();
        getScheduleRequest();
        return view;
    }

    private void setupCallLogRV() {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvDays.setLayoutManager(layoutManager);
        // A new adapter each time, because both zone values are given to it only at construction.
        viewDaysScheduleAdapter = new ViewDaysScheduleAdapter(context, daysList, timeZone, timezone);

        rvDays.setAdapter(viewDaysScheduleAdapter);
    }

    private void getScheduleRequest() {
        alertDialog.show();
        final HashMap<String, Object> requestBody = new HashMap<>();
        Single<Response<ScheduleResponse>> call;

        // The hosting activity must be a TeacherProfileActivity; the teacher id comes from its
        // model, not from this fragment.
        requestBody.put("teacherId", ((TeacherProfileActivity) context).getTeacherModel().getId());
        call = new ApiManager().getUserCalls(true).getTeacherSchedule(requestBody);


        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response).subscribe(new DisposableSingleObserver<Response<ScheduleResponse>>() {
            @Override
            public void onSuccess(Response<ScheduleResponse> response) {
                alertDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("Code", "" + response.body().getStatusCode());
                    // A response without days keeps the previous list and zone string.
                    if (response.body().getDays() != null) {
                        daysList.clear();
                        daysList.addAll(response.body().getDays());
                        // Stored before the rebuild so the new adapter receives the server's zone
                        // string.
                        timezone = response.body().getTimezone();
                        setupCallLogRV();
                    }
                } else {

                    // An HTTP failure or an empty body shows a server error.
                    Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                // Only connection and unknown-host failures produce a message; other errors are
                // just logged.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dismissed on view teardown and again on detach so the dialog cannot outlive a pending
        // request.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDetach();
    }
}
