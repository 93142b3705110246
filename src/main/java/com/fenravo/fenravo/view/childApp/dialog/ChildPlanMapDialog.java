/*
 * Shows one plan step in a dialog and lets the child start a video call with a teacher from it.
 * onViewCreated restores the step if needed, fills the views by the step's isLesson flag, enables
 * the two buttons by its status and registers two observers on the activity's HomeViewModel. A
 * call runs talkToTeacher, then callRandomTeacher, then getRandomTeacher. The random-teacher
 * observer passes the result to callTeacher, which asks canMakeCall. The can-call observer then
 * opens the Agora or TokBox call screen with the teacher kept in TeacherUser and closes the
 * dialog. Each step first checks the connection value in state, which ConnectionStateMonitor keeps
 * current.
 */
package com.fenravo.fenravo.view.childApp.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.childApp.Model.ChildPlansItems;
import com.fenravo.fenravo.view.childApp.main.ChildMainActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;
import com.fenravo.fenravo.viewModel.HomeViewModel;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChildPlanMapDialog extends DialogFragment implements EasyPermissions.PermissionCallbacks {
    TextView lessonName, souroneName, charone, sourone, sourtwo, ayaoneName, ayaoneNum, sourtwoName, ayatwoName, ayatwoNum, from, to;
    /**
     * Holds the last value from ConnectionStateMonitor. The call paths show an error and stop on
     * 0, ask yes or no on 1, and go on for any other value, so with this starting value of 2 a tap
     * before the first update goes straight on.
     */
    int state = 2;
    /**
     * Teacher chosen for the pending call; set in CanMakeCall before the request so the can-call
     * observer can hand it to the call screen.
     */
    User TeacherUser;
    Button btn_start_with_teacher;
    Button btn_teachersList;
    ConnectionStateMonitor connectionStateMonitor;
    /**
     * Passed as it is to AgoraActivity and TokBoxCallScreenActvity; callRandomTeacher sets it to
     * "true" again before each request.
     */
    String isVideo = "true";
    HomeViewModel viewModel;
    ChildPlansItems childPlansItems;
    User user;
    String planPathId;

    public ChildPlanMapDialog( ) {
    }

    /**
     * The step and the plan path are kept in the arguments too, so a dialog the system recreates
     * through the no-argument constructor reads them back in onViewCreated.
     */
    public ChildPlanMapDialog( ChildPlansItems _childPlansItems, String _planPathId ) {

        childPlansItems = _childPlansItems;
        planPathId = _planPathId;
        Bundle arguments = new Bundle();
        arguments.putString("childPlansItems", new Gson().toJson(_childPlansItems));
        arguments.putString("planPathId", _planPathId);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        View v = inflater.inflate(R.layout.child_dialog_map, container, false);

        return v;
    }

    @Override
    public void onStart( ) {
        super.onStart();
        // Done in onStart because the dialog's window exists by then. WRAP_CONTENT sizes the
        // window to the layout, and the transparent background leaves only the layout's own
        // drawables visible.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void onViewCreated( @NonNull View view, @Nullable Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the dialog shares the HomeViewModel and its LiveData with the
        // host activity.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        user = AccountPreference.getUser();
        // The field is null only when the system recreated the dialog through the no-argument
        // constructor; the JSON written by the other constructor is then parsed back into a new
        // ChildPlansItems.
        if (childPlansItems == null && getArguments() != null) {
            childPlansItems = new Gson().fromJson(getArguments().getString("childPlansItems"), ChildPlansItems.class);
            planPathId = getArguments().getString("planPathId");
        }


        connectionStateMonitor = new ConnectionStateMonitor(requireContext());
        // Bound to the view's lifecycle so updates stop when the dialog's view is destroyed; every
        // call path below reads the latest value from state.
        connectionStateMonitor.observe(getViewLifecycleOwner(), integer -> state = integer);

        lessonName = view.findViewById(R.id.lessonName);
        souroneName = view.findViewById(R.id.souroneName);
        charone = view.findViewById(R.id.charone);
        sourone = view.findViewById(R.id.sourone);
        sourtwo = view.findViewById(R.id.sourtwo);
        ayaoneName = view.findViewById(R.id.ayaoneName);
        ayaoneNum = view.findViewById(R.id.ayaoneNum);
        sourtwoName = view.findViewById(R.id.sourtwoName);
        ayatwoName = view.findViewById(R.id.ayatwoName);
        ayatwoNum = view.findViewById(R.id.ayatwoNum);
        from = view.findViewById(R.id.from);
        to = view.findViewById(R.id.to);
        btn_start_with_teacher = view.findViewById(R.id.btn_start_with_teacher);
        btn_teachersList = view.findViewById(R.id.btn_teachersList);

        // Range steps get the from and to surah and ayah texts, with the single text hidden. Every
        // other case takes the lesson layout below, which hides all range views and shows
        // fromSurah in charone. No visibility reset is needed, since each dialog inflates a fresh
        // layout.
        if (childPlansItems != null && childPlansItems.getIsLesson() == false) {


            lessonName.setText(childPlansItems.getLessonTitle());
            souroneName.setText(childPlansItems.getFromSurah());
            ayaoneNum.setText(childPlansItems.getFromAyah());
            sourtwoName.setText(childPlansItems.getToSurah());
            ayatwoNum.setText(childPlansItems.getToAyah());

            charone.setVisibility(View.GONE);

        } else {
            lessonName.setText(childPlansItems.getLessonTitle());
            souroneName.setText(childPlansItems.getFromSurah());/////  from surah
            charone.setText(childPlansItems.getFromSurah());//////    from surah
            ayaoneName.setVisibility(View.GONE);
            ayaoneNum.setVisibility(View.GONE);
            sourtwoName.setVisibility(View.GONE);
            ayatwoName.setVisibility(View.GONE);
            ayatwoNum.setVisibility(View.GONE);
            sourone.setVisibility(View.GONE);
            sourtwo.setVisibility(View.GONE);
            from.setVisibility(View.GONE);
            to.setVisibility(View.GONE);
            souroneName.setVisibility(View.GONE);
            charone.setVisibility(View.VISIBLE);


        }

        // Steps whose status is exactly "done" or "new" get both buttons disabled and greyed. Any
        // other value enables them, including the empty default when the key is absent; the
        // comparison is case-sensitive, so "Done" with a capital D enables them.
        if ( childPlansItems.getStatus().equals("done") ||  childPlansItems.getStatus().equals("new") ){
            btn_start_with_teacher.setEnabled(false);
            btn_teachersList.setEnabled(false);
            btn_start_with_teacher.setBackgroundResource(R.drawable.child_notactive_buttons);
            btn_teachersList.setBackgroundResource(R.drawable.child_notactive_buttons);
        }
       else {
            btn_start_with_teacher.setEnabled(true);
            btn_teachersList.setEnabled(true);
            btn_start_with_teacher.setBackgroundResource(R.drawable.child_buttons);
            btn_teachersList.setBackgroundResource(R.drawable.child_buttons);
        }



        btn_start_with_teacher.setOnClickListener(view1 -> talkToTeacher());
        btn_teachersList.setOnClickListener(view1 -> {
            // Dismisses first; the teachers tab is selected only when the host is
            // ChildMainActivity, otherwise the button just closes the dialog.
            dismiss();
            if (requireActivity() instanceof ChildMainActivity) {
                ((ChildMainActivity) requireActivity()).selectTeachersTab();
            }

        });


        // Both observers are registered here with the fragment as owner, so replies to requests
        // made from this dialog arrive while it is shown.
        observeRandomTeacher();
        observeCanMakeCall();
    }

    /**
     * Handles getRandomTeacher replies. LOADING shows or hides the host's progress dialog, which
     * requires the host to extend BaseActivity. SUCCESS with a teacher goes to callTeacher and
     * without one toasts the server message, and ERROR toasts the message resource carried by the
     * error.
     */
    private void observeRandomTeacher()
    {
        viewModel.getCallRandomTeacherObserver().observe(this, state->
        {
            switch (state.whichState())
            {
                case LOADING:
                    if (state.isLoading())
                        ((BaseActivity)requireActivity()).showAlertDialog();
                    else
                        ((BaseActivity)requireActivity()).hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData().getItems()!=null)
                    {
                        // The dialog stays until the can-call answer, which its own observer takes.
                        callTeacher(state.fetchData().getItems());
                    }
                    else
                        Toast.makeText(getActivity(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    Toast.makeText(requireContext(),getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });
    }
    /**
     * Copies the listed fields of the returned teacher into a new User, which is the object later
     * given to the call screen. The local user hides the field of the same name, so the field
     * keeps the value read from AccountPreference.
     */
    private void callTeacher( User item) {
        User user = new User();
        user.setSinchId(item.getSinchId());
        user.setAvatarurl(item.getAvatarurl());
        user.setUserName(item.getUsername());
        user.setFullName(item.getFullname());
        user.setId(item.getId());
        user.setEmail(item.getEmail());
        user.setPhone(item.getPhone());
        user.setLogged_in(item.isLogged_in());
        user.setConnstatus(item.getConnstatus());
        // On 1 the child may still confirm and go on through ShowAlertNetwork; on 0 only an error
        // is shown and no call is requested.
        if (state == 1) {
            ShowAlertNetwork(user, isVideo);
            return;
        }
        if (state == 0) {
            SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
            pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
            pDialog.setCancelable(true);
            pDialog.show();
            Utils.changeSweetAlertDialogStyle(pDialog, requireContext());
            return;
        }
        CanMakeCall(user.getId(), user);
    }
    /**
     * Yes asks canMakeCall for the contact anyway; No only closes the prompt.
     */
    public void ShowAlertNetwork(User contact,  String isVideo) {
        SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(requireContext().getResources().getString(R.string.yes));
        pDialog.setCancelText(requireContext().getResources().getString(R.string.no));

        pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
        pDialog.setConfirmClickListener(sDialog -> CanMakeCall(contact.getId(),contact));

        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog, requireContext());
    }

    /**
     * Handles the start button. CAMERA and RECORD_AUDIO must both be granted. If either is
     * missing, both are requested through the activity with request code 0, so the result goes to
     * the activity and the child has to tap again after granting. With both granted, it logs the
     * callRandomTeacher event and applies the same 0, 1 or other connection rule as callTeacher.
     */
    private void talkToTeacher( )
    {

 {
            if ((ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                    (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED))
            {
                // Runtime permission requests exist from API 23; below that nothing is requested
                // here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    ((Activity)requireContext()).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);
                }
            }
            else
            {
                Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.callRandomTeacher.toString());
                if (state == 1)
                {
                    SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
                    pDialog.setCancelable(true);
                    pDialog.setConfirmText(requireContext().getResources().getString(R.string.yes));
                    pDialog.setCancelText(requireContext().getResources().getString(R.string.no));

                    pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
                    pDialog.setConfirmClickListener(sDialog -> callRandomTeacher());

                    pDialog.show();
                    Utils.changeSweetAlertDialogStyle(pDialog, requireContext());

                }
                else if (state == 0)
                {
                    SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
                    pDialog.setTitleText(requireContext().getResources().getString(R.string.internetConnectionError));
                    pDialog.setCancelable(true);
                    pDialog.setCancelText(getResources().getString(R.string.ok));
                    pDialog.show();
                    Utils.changeSweetAlertDialogStyle(pDialog, requireContext());
                }
                else
                {
                    callRandomTeacher();
                }
            }
        }
    }
    /**
     * Checks the permissions again through EasyPermissions. If they are missing, it asks for them
     * with request code 1 through the activity. Otherwise it marks a video call and requests a
     * random teacher, whose reply arrives in observeRandomTeacher.
     */
    private void callRandomTeacher( )
    {
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(requireContext(), permission))
        {
            isVideo = "true";
            viewModel.getRandomTeacher(false);
        }
        else
        {
            EasyPermissions.requestPermissions(getActivity(), getString(R.string.permission_request), 1, permission);
        }
    }

    @Override
    public void onPermissionsDenied( int requestCode, @NonNull List<String> perms )
    {
        // Only tells the child that the permissions are needed; nothing is retried.
        Toast.makeText(requireContext(), getResources().getString(R.string.permission_request), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionsGranted( int requestCode, @NonNull List<String> perms ) { }

    @Override
    public void onDestroy( )
    {
        super.onDestroy();
    }



    /**
     * TeacherUser must be set before canMakeCall runs, since the observer reads it when the reply
     * comes in.
     */
    public void CanMakeCall( String contactId ,User _TeacherUser)
    {
        TeacherUser=_TeacherUser;
        viewModel.canMakeCall(contactId);
    }
    /**
     * Handles canMakeCall replies. A null canJoinCall toasts the server message, false leaves the
     * dialog open with no message, and true opens the call screen chosen by callProviderType.
     * Exactly "agora" opens AgoraActivity and any other value opens TokBoxCallScreenActvity, so
     * "Agora" opens TokBox. The dialog is dismissed only after a screen is started.
     */
    private void observeCanMakeCall()
    {
        viewModel.getCanMakeCallObserver().observe(this, state ->
        {
            switch (state.whichState())
            {
                case LOADING:
                    if (state.isLoading())
                        ((BaseActivity)requireActivity()).showAlertDialog();
                    else
                        ((BaseActivity)requireActivity()).hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData().getCanJoinCall()!=null)
                    {
                        if (state.fetchData().getCanJoinCall())
                        {
                            if (state.fetchData().getCallProviderType().equals("agora"))
                            {
                                AgoraActivity.startActivity(requireContext(), isVideo ,TeacherUser);
                            }
                            else
                            {
                                TokBoxCallScreenActvity.startActivity(requireContext(), isVideo,TeacherUser);
                            }
                            dismiss();
                        }
                    }
                    else
                        Toast.makeText(getActivity(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    Toast.makeText(requireContext(),getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

}
