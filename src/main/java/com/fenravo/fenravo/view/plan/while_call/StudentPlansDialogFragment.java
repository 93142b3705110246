/*
 * Lets a student choose between a normal call and a plan call, pick when the teacher should
 * respond, and save these preferences, optionally for one call. On start it asks PlansViewModel to
 * read Quran data for the current language, and a successful read triggers loading of the saved
 * call preferences, whose answer preselects the call type and teacher response. Choosing a call
 * type resets the path collections in the shared view model and swaps a child fragment, built with
 * that same view model, into the container. Saving checks the choices, writes some of them to
 * shared preferences and sends a map to addCallPreferences. A 200 reply to that update notifies
 * the caller and closes the dialog.
 */
package com.fenravo.fenravo.view.plan.while_call;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMDialogFragment;
import com.fenravo.common.callBacks.NotifyData;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Adapters.WithOutPlanAdapter;
import com.fenravo.fenravo.Model.GetprefrencePlansResponse;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.viewModel.PlansViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import timber.log.Timber;

public class StudentPlansDialogFragment extends BaseMVVMDialogFragment<PlansViewModel> {
    private static final String TAG = "StudentPlansDialogFragment";
    /**
     * Empty means no teacher response is chosen yet, and save refuses until it is set, either by
     * the loaded preference or by a tap in the reply list.
     */
    private String planTeacherResponseType = "";
    /**
     * Holds the plan or normal enum value set by planSetting or normalCallSetting, so it stays
     * empty until one of them has run and blocks saving until then.
     */
    public String callType = "";
    private TextView normalCall, plan;
    private ImageView checkNormalCall, checkPlan;

    private RecyclerView rvReplyTeacher;
    /**
     * Initial selection handed to the reply adapter: -1 for none, and 0, 1, 2 for AfterAlert,
     * AfterMistake and EndOfSession, matching the adapter callback's switch.
     */
    private int selectedPosition = -1;
    private String callId;
    /**
     * May be null, as with the no-argument constructor, and is only invoked after a successful
     * update.
     */
    private final NotifyData notifyData;
    private GetprefrencePlansResponse.StudentLastNormalCallPreference studentLastNormalCallPreference;

    /**
     * Gives an empty callId and no NotifyData, so a dialog built this way still saves preferences
     * but notifies nobody and sends no callId.
     */
    public StudentPlansDialogFragment() {
        this("", null);
    }

    public StudentPlansDialogFragment(String callId, NotifyData notifyData) {
        this.callId = callId;
        this.notifyData = notifyData;
        // Kept in the arguments too, so a dialog the system recreates keeps its call.
        Bundle arguments = new Bundle();
        arguments.putString("callId", callId);
        setArguments(arguments);
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The "" default keeps callId non-null for the isEmpty check in the save handler.
        if (getArguments() != null)
            callId = getArguments().getString("callId", "");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window.requestFeature must be called before the content is added, which is why it sits
        // in onCreateDialog and not later.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, content height and a transparent window background, so only the layout's
            // own shapes show around the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void initViews() {
        normalCall = fragmentView.findViewById(R.id.normalCall);
        checkNormalCall = fragmentView.findViewById(R.id.checkNormalCall);
        checkPlan = fragmentView.findViewById(R.id.checkPlan);
        plan = fragmentView.findViewById(R.id.plan);
        // Closing dismisses without saving and without calling notifyData.
        fragmentView.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        Button saveSessionPreferences = fragmentView.findViewById(R.id.saveSessionPreferences);
        rvReplyTeacher = fragmentView.findViewById(R.id.rvReplyTeacher);
        plan.setOnClickListener(v -> {

            planSetting();
        });
        normalCall.setOnClickListener(v -> {
            normalCallSetting();
        });


        // Checks run in a fixed order: teacher response, at least one path, call type, then
        // reading type. The first failing one shows its toast and nothing is sent.
        saveSessionPreferences.setOnClickListener(v -> {
            Timber.i(viewModel.normalPaths.size() + "initViews: " + viewModel.planPaths.size());
            if (planTeacherResponseType.isEmpty()) {
                Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.please_select_teacher_response), Toast.LENGTH_LONG).show();

            } else if (viewModel.planPaths.isEmpty() && viewModel.normalPaths.isEmpty()
            ) {
                Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.select_plan_paht), Toast.LENGTH_SHORT).show();
            } else if (callType.isEmpty()) {
                Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.select_plan_paht), Toast.LENGTH_LONG).show();
            } else if (viewModel.readingType.isEmpty() && !viewModel.isPlan) {
                Toast.makeText(requireContext(), requireContext().getResources().getString(R.string.please_select_reading_type), Toast.LENGTH_LONG).show();
            } else {
                HashMap<String, Object> data = new HashMap<>();
                // With the no-argument constructor callId is "", so the key is left out of the
                // request.
                if (!callId.isEmpty())
                    data.put("callId", callId);
                data.put("teacherResponseType", planTeacherResponseType);
                // These values are written before the request is sent, so they stay stored even if
                // the update later fails.
                SharedPrefUtil.getSharedPref(requireContext()).write("planTeacherResponseType", planTeacherResponseType);
                if (!viewModel.readingType.isEmpty()) {
                    data.put("readingType", viewModel.readingType);
                    SharedPrefUtil.getSharedPref(requireContext()).write("readingType", viewModel.readingType);
                }
                data.put("type", callType);
                SharedPrefUtil.getSharedPref(requireContext()).write("callType", callType);

                if (!viewModel.normalPaths.isEmpty())
                    data.put("normalPaths", viewModel.normalPaths);
                if (!viewModel.planPaths.isEmpty())
                    data.put("planPaths", viewModel.planPaths);
                Timber.i("initViews: " + viewModel.planPaths.size());
                Timber.i("initViews: " + viewModel.planPaths);

                // planPaths goes into the map in every case, so the request carries it even when
                // it is an empty set.
                data.put("planPaths", viewModel.planPaths);
                // The outcome arrives through getUpdatePlanObserver, handled in
                // initViewModelListeners.
                viewModel.addCallPreferences(data);
            }
        });


    }

    /**
     * Replaces both path collections with new empty ones and clears isPlan, so paths picked in the
     * other mode do not carry over. Then it highlights the normal option and puts a
     * NormalCallFragment built with this view model into the container. It runs on a tap and after
     * preferences load.
     */
    private void normalCallSetting() {
        viewModel.isPlan = false;
        viewModel.planPaths = new ArraySet<>();
        viewModel.normalPaths = new ArrayList<>();
        callType = PlanEnums.CallType.normal.value;

        normalCall.setBackgroundResource(R.drawable.selected_shape_rectangle);
        normalCall.setTextColor(requireContext().getResources().getColor(R.color.colorWhite));
        plan.setBackgroundResource(R.drawable.un_selected_shape_rectangle);
        plan.setTextColor(requireContext().getResources().getColor(R.color.colorBlack));
        checkNormalCall.setVisibility(View.VISIBLE);
        checkPlan.setVisibility(View.INVISIBLE);

        Utils.noStackFragment(new NormalCallFragment(viewModel), getChildFragmentManager(), R.id.frameLayout_container);
    }

    /**
     * Mirror of normalCallSetting for plan mode: sets isPlan, empties both path collections,
     * highlights the plan option and shows a PlanFragment built with the same view model.
     */
    private void planSetting() {
        viewModel.isPlan = true;
        viewModel.normalPaths = new ArrayList<>();
        viewModel.planPaths = new ArraySet<>();
        callType = PlanEnums.CallType.plan.value;

        plan.setBackgroundResource(R.drawable.selected_shape_rectangle);
        plan.setTextColor(requireContext().getResources().getColor(R.color.colorWhite));
        normalCall.setBackgroundResource(R.drawable.un_selected_shape_rectangle);
        normalCall.setTextColor(requireContext().getResources().getColor(R.color.colorBlack));
        checkNormalCall.setVisibility(View.INVISIBLE);
        checkPlan.setVisibility(View.VISIBLE);
        Utils.noStackFragment(new PlanFragment(viewModel), getChildFragmentManager(), R.id.frameLayout_container);
    }


    @Override
    public void initViewsData() {
        // Starts the load chain; its result comes back on getReadFromQuranObserver, which in turn
        // asks for the call preferences.
        viewModel.readQuranFromFile(requireContext(), Perference.getLang(requireContext()));
    }

    @Override
    public void initViewModelListeners() {

        // On false only a toast is shown: preferences are not loaded, no call type is selected and
        // no reply list is built.
        viewModel.getReadFromQuranObserver().observe(this, aBoolean -> {
            if (aBoolean) {
                viewModel.loadCallPreferences();
            } else {
                Toast.makeText(requireContext(), getString(R.string.somethingWrong), Toast.LENGTH_LONG).show();
            }
        });

        viewModel.getPlansPrefrencesResponseObserver().observe(this, response -> {


            switch (response.whichState()) {
                case LOADING:
                    // The cast needs the host activity to be a BaseActivity for the progress
                    // dialog to show or hide.
                    if (response.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();

                    }
                    break;
                case SUCCESS:
                    // On 200 with plans present, the last preference picks the mode and teacher
                    // response. For example, type equal to the plan value and teacherResponseType
                    // EndOfSession gives planSetting and selectedPosition 2. With no plans, normal
                    // mode is chosen and the response state is left as it was.
                    if (response.fetchData().getStatusCode() == 200) {
                        if (response.fetchData().getPlans() != null) {
                            if (response.fetchData().getStudentLastNormalCallPreference() != null) {
                                studentLastNormalCallPreference = response.fetchData().getStudentLastNormalCallPreference();
                                Timber.i("initViewModelListeners: " + new Gson().toJson(studentLastNormalCallPreference));
                            }

                            // Plan mode is chosen only when a last preference exists and its type
                            // equals the plan value; a missing preference, an empty type or any
                            // other type falls back to normal mode.
                            if (response.fetchData().getStudentLastNormalCallPreference() != null && !studentLastNormalCallPreference.getType().isEmpty() && Objects.equals(studentLastNormalCallPreference.getType(), PlanEnums.CallType.plan.value))
                                planSetting();
                            else
                                normalCallSetting();
                            // Each matched response also sets selectedPosition, so the rebuilt
                            // list shows it as already chosen; an unmatched or missing value
                            // resets both to unselected.
                            if (response.fetchData().getStudentLastNormalCallPreference() != null && Objects.equals(studentLastNormalCallPreference.getTeacherResponseType(), PlanEnums.PlanTeacherResponseType.AfterAlert.value)) {
                                planTeacherResponseType = PlanEnums.PlanTeacherResponseType.AfterAlert.value;
                                selectedPosition = 0;
                            } else if (response.fetchData().getStudentLastNormalCallPreference() != null && Objects.equals(studentLastNormalCallPreference.getTeacherResponseType(), PlanEnums.PlanTeacherResponseType.AfterMistake.value)) {
                                planTeacherResponseType = PlanEnums.PlanTeacherResponseType.AfterMistake.value;
                                selectedPosition = 1;

                            } else if (response.fetchData().getStudentLastNormalCallPreference() != null && Objects.equals(studentLastNormalCallPreference.getTeacherResponseType(), PlanEnums.PlanTeacherResponseType.EndOfSession.value)) {
                                planTeacherResponseType = PlanEnums.PlanTeacherResponseType.EndOfSession.value;
                                selectedPosition = 2;
                            } else {
                                selectedPosition = -1;
                                planTeacherResponseType = "";
                            }
                        } else {
                            normalCallSetting();
                        }

                        // Rebuilt after every 200 load, including the no-plans branch, where it
                        // uses whatever selectedPosition already held, -1 on first load.
                        replayFromTeacher();


                    } else {
                        if (response.fetchData().getMessage() != null)
                            Toast.makeText(requireContext(), response.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }


                    break;
                case ERROR:
                    // The error carries a string resource id, which getString turns into the toast
                    // text.
                    Toast.makeText(requireContext(), getString(response.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
            }
        });

        viewModel.getUpdatePlanObserver().observe(this, response -> {


            switch (response.whichState()) {
                case LOADING:
                    if (response.isLoading()) {
                        ((BaseActivity) requireContext()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireContext()).hideAlertDialog();

                    }
                    break;
                case SUCCESS:
                    // Only a 200 status notifies the caller and dismisses; any other status keeps
                    // the dialog open so the student can try again.
                    if (response.fetchData().getStatusCode() == 200) {
                        if (notifyData != null)
                            notifyData.notifyData();
                        dismiss();

                    } else {
                        if (response.fetchData().getMessage() != null)
                            Toast.makeText(requireContext(), response.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }


                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(response.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
            }
        });
    }


    private void replayFromTeacher() {
        // Taps set only planTeacherResponseType. Positions outside 0 to 2 leave it unchanged, and
        // selectedPosition is not updated here, so it reflects only the loaded preference.
        rvReplyTeacher.setAdapter(new WithOutPlanAdapter(requireContext(), PlanEnums.getReplyTeacher(requireContext()), positions -> {
            switch (positions) {
                case 0:
                    planTeacherResponseType = PlanEnums.PlanTeacherResponseType.AfterAlert.value;
                    break;
                case 1:
                    planTeacherResponseType = PlanEnums.PlanTeacherResponseType.AfterMistake.value;
                    break;
                case 2:
                    planTeacherResponseType = PlanEnums.PlanTeacherResponseType.EndOfSession.value;
                    break;
            }
        }, selectedPosition));
    }

    @Override
    public PlansViewModel getViewModel() {
        // The view model is scoped to this dialog; the child fragments receive this same instance
        // through their constructors, which is how their choices reach the save handler.
        return new ViewModelProvider(this).get(PlansViewModel.class);
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_student_plans_dialog;
    }
}
