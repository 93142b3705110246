/*
 * Shows the user's notifications as a paged, selectable list and runs two flows from it: deleting
 * the selected notifications and joining a reserved call from a notification. Selection starts by
 * swiping a row or by the select-all button, and the swipe direction follows the app language.
 * Pages are fetched through NotificationViewModel as the list scrolls, with pageIndex and
 * isAllDataLoaded shared between this fragment and the view model. currentSelectionMode records
 * whether everything is selected; it is sent with the delete request and, on success, decides
 * between closing the screen and removing rows. Joining a call goes from a permission check to a
 * call-type dialog, a join request, a can-make-call check and finally the call screen chosen by
 * the provider type.
 */
package com.fenravo.fenravo.view.home;

import android.Manifest;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.Constants;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.Model.NotificationModel;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.callBacks.CallTypeListeners;
import com.fenravo.common.callBacks.NotificationDeleteListener;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.Adapters.NotificationsAdapter;
import com.fenravo.fenravo.Adapters.RecyclerItemTouchHelper;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;
import com.fenravo.fenravo.viewModel.NotificationViewModel;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class NotificationsFragment extends BaseMVVMFragment<NotificationViewModel> implements NotificationDeleteListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, EasyPermissions.PermissionCallbacks {
    private NotificationsAdapter newNotificationsAdapter;
    /**
     * Request code shared by requestPermission and onPermissionsGranted; results with any other
     * code are ignored there.
     */
    final int PERMISSION_REQUEST_CODE = 123;
    final int ASK_DRAW_PERMISSION_CODE = 102;
    /**
     * Both camera and microphone must be granted before the call-type dialog opens, whether the
     * user later picks video or audio.
     */
    final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Set by the first swipe or selection, so the button fade-in runs only once per fragment
     * instance.
     */
    boolean isNotificationsAnimationPlayed = false;
    private AlertDialog alertDialog;
    private Group buttonsGroup;
    private Group emptyGroup;
    private ButtonCalibriBold deleteBut;
    private ButtonCalibriBold selectUnSelectBut;

    /**
     * The join-call response, kept from CanMakeCall until the can-make-call check succeeds; its
     * teacher and data are then handed to the call screen.
     */
    CreateCallResponseModel callResponseModel;
    enum MODE {
        SELECT_ALL_MODE, // currently selecting all items
        UN_SELECT_ALL // nothing selected
    }

    /**
     * Starts unselected. It switches to select-all through the select button, or when a selection
     * covers every row after the last page has loaded. onRemoveNotification and the select button
     * reset it.
     */
    private MODE currentSelectionMode = MODE.UN_SELECT_ALL;

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void initViews() {
        Logger.logEvent(getActivity(), EnumsStudentLogger.LoggerNames.notifications.toString());

        RecyclerView rvNotifications = fragmentView.findViewById(R.id.rv_new_notifications);
        // With no item animator, selection changes and appended pages update rows without change
        // animations.
        rvNotifications.setItemAnimator(null);
        rvNotifications.setAnimation(null);
        deleteBut = fragmentView.findViewById(R.id.delete_notifications_but);
        selectUnSelectBut = fragmentView.findViewById(R.id.select_un_select_notifications_but);
        buttonsGroup = fragmentView.findViewById(R.id.buttons_group);
        emptyGroup = fragmentView.findViewById(R.id.empty_group);

        // One progress dialog, created here, is shown and hidden by the LOADING states of the
        // list, delete and join-call observers; onDestroy dismisses it.
        alertDialog = Perference.ShowProgress(requireContext());

        rvNotifications.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        newNotificationsAdapter = new NotificationsAdapter(this);
        rvNotifications.setItemAnimator(null);
        rvNotifications.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        rvNotifications.setAdapter(newNotificationsAdapter);

        RecyclerItemTouchHelper itemTouchHelperCallback;
        // Rows are swiped left when the language is English and right for any other language.
        if (Perference.getLang(requireContext()).equals("en"))
            itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        else
            itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT, this);

        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvNotifications);
        // The endless-scroll listener is given the same manager instance the RecyclerView uses, so
        // it reads this list's visible positions.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        rvNotifications.setLayoutManager(linearLayoutManager);
        rvNotifications.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                if (!viewModel.isAllDataLoaded) {
                    // pageIndex is raised before loading, so the view model asks for the next
                    // page. The SUCCESS handler sets isAllDataLoaded once a short page arrives,
                    // which stops further calls here.
                    viewModel.pageIndex++;
                    viewModel.loadNotifications();
                }
            }
        });

        deleteBut.setOnClickListener(v -> {
            // getSelectedIDs may also switch the mode to select-all, which changes both the delete
            // request and what its success handler does.
            ArrayList<String> selectedIDs = getSelectedIDs();
            if (selectedIDs.isEmpty())
                Toast.makeText(requireContext(), getString(R.string.select_notification_to_Delete), Toast.LENGTH_LONG).show();
            else
                deleteNotifications(selectedIDs);
        });

        selectUnSelectBut.setOnClickListener(v -> {
            // Toggles the adapter's selection and the mode together. The button text names the
            // action the next tap will perform.
            if (currentSelectionMode == MODE.SELECT_ALL_MODE) {
                selectUnSelectBut.setText(getResources().getString(R.string.select_all));
                newNotificationsAdapter.unSelectAll();
                currentSelectionMode = MODE.UN_SELECT_ALL;
            } else {
                selectUnSelectBut.setText(getResources().getString(R.string.unselect_all));
                newNotificationsAdapter.selectAll();
                currentSelectionMode = MODE.SELECT_ALL_MODE;
            }
        });
    }

    @Override
    public void initViewsData() {
        Logger.logEvent(requireContext(), "notifications");
        // Loads the first page; later pages come from onLoadMore.
        viewModel.loadNotifications();
    }

    @Override
    public void initViewModelListeners() {
        observeCanMakeCall();
        // Observers are bound to this fragment's lifecycle, so they stop receiving updates once it
        // is destroyed.
        viewModel.getNotificationsListResponse().observe(this, listStudentResource -> {
            switch (listStudentResource.whichState()) {
                case LOADING:
                    // LOADING reports both the start and the end of a request, so the same state
                    // shows or dismisses the progress dialog.
                    if (listStudentResource.isLoading()) {
                        alertDialog.show();
                    }
                    else
                    {
                        alertDialog.dismiss();
                    }
                    break;
                case SUCCESS:
                    // A page shorter than PAGE_SIZE is taken as the last one. A page one item
                    // short of PAGE_SIZE ends paging, while a full page lets the next scroll
                    // request another. A final full page is therefore followed by one more request
                    // that comes back empty and ends paging.
                    if(listStudentResource.fetchData().getItems().size() < Constants.PAGE_SIZE){
                        viewModel.isAllDataLoaded = true;
                    }
                    // The empty view appears only when this page is empty and nothing was loaded
                    // before, so an empty later page keeps the existing rows visible.
                    if((listStudentResource.fetchData().getItems() == null || listStudentResource.fetchData().getItems().isEmpty()) && newNotificationsAdapter.getItemCount() == 0){
                        emptyGroup.setVisibility(View.VISIBLE);
                    }
                    // Rows that arrive while select-all is on are pre-selected, so the whole list
                    // stays selected as pages load.
                    if(currentSelectionMode == MODE.SELECT_ALL_MODE){
                        for(NotificationModel notificationModel : listStudentResource.fetchData().getItems()){
                            notificationModel.setSelected(true);
                        }
                    }
                    newNotificationsAdapter.addNewData(listStudentResource.fetchData().getItems());
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(listStudentResource.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        viewModel.getDeleteNotificationResponse().observe(this, listStudentResource -> {
            switch (listStudentResource.whichState()) {
                case LOADING:
                    if (listStudentResource.isLoading()) {
                        alertDialog.show();
                    }
                    else
                    {
                        alertDialog.dismiss();
                    }
                    break;
                case SUCCESS:
                    // SUCCESS can still carry a status other than 200. In that case the server
                    // message is shown and no rows are removed.
                    if(listStudentResource.fetchData().getStatusCode() == 200) {
                        Logger.logEvent(getActivity(), EnumsStudentLogger.LoggerNames.removeNotification.toString());
                        Toast.makeText(requireContext(), getString(R.string.notifications_deleted_successfully), Toast.LENGTH_LONG).show();
                        // When the request was sent with the select-all flag, the hosting activity
                        // is closed instead of updating the list. Otherwise only the selected rows
                        // are removed from the adapter.
                        if(currentSelectionMode == MODE.SELECT_ALL_MODE){
                            requireActivity().finish();
                        }
                        else
                            newNotificationsAdapter.removeSelectedNotifications();
                    }
                    else {
                        Toast.makeText(requireContext(), listStudentResource.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(listStudentResource.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        viewModel.getJoinCallResponseObserver().observe(this, listStudentResource -> {
            switch (listStudentResource.whichState()) {
                case LOADING:
                    if (listStudentResource.isLoading()) {
                        alertDialog.show();
                    }
                    else
                    {
                        alertDialog.dismiss();
                    }
                    break;
                case SUCCESS:
                    // A 200 join response starts the second step, CanMakeCall. Other codes show
                    // the server message only when it is non-empty.
                    if(listStudentResource.fetchData().getStatusCode() == 200) {
                        CanMakeCall(listStudentResource.fetchData());
                    }
                    else {
                        if(listStudentResource.fetchData().getMessage() != null && !listStudentResource.fetchData().getMessage().isEmpty())
                        Toast.makeText(requireContext(), listStudentResource.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(listStudentResource.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    public NotificationViewModel getViewModel() {
        // The provider is scoped to this fragment, so the view model and its paging state survive
        // configuration changes but are not shared with the host activity.
        return new ViewModelProvider(NotificationsFragment.this).get(NotificationViewModel.class);
    }

    /**
     * Collects IDs of selected rows and, as a side effect, switches to select-all mode when every
     * page has loaded and every row is selected.
     */
    private ArrayList<String> getSelectedIDs(){
        ArrayList<String> notificationIDs = new ArrayList<>();
        for(NotificationModel notificationModel : newNotificationsAdapter.getData()){
            if(notificationModel.isSelected()){
                notificationIDs.add(notificationModel.getId());
            }
        }
        // if all notifications are selected then we will set the mode to SELECT_ALL_MODE
        if(viewModel.isAllDataLoaded && notificationIDs.size() == newNotificationsAdapter.getData().size()){
            currentSelectionMode = MODE.SELECT_ALL_MODE;
            selectUnSelectBut.setText(getResources().getString(R.string.unselect_all));
        }
        return notificationIDs;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof NotificationsAdapter.NotificationsViewHolder) {
            playAnimation();
            // A swipe selects the row at its current binding position instead of removing it;
            // deletion only happens through the delete button.
            newNotificationsAdapter.selectITemByPosition(viewHolder.getBindingAdapterPosition());
        }
    }

    @Override
    public void onAddNotification(NotificationModel notificationModel) {
        // This callback and onSwiped both call playAnimation, so the action buttons appear on
        // whichever comes first.
        playAnimation();
        // if all notifications are selected then we will set the mode to SELECT_ALL_MODE
        boolean allSelected = true;
        // Only loaded pages are checked, so select-all mode is set only once every page has loaded.
        for(NotificationModel notificationModel1 : newNotificationsAdapter.getData()){
            if(!notificationModel1.isSelected()){
                allSelected = false;
                break;
            }
        }
        if(allSelected && viewModel.isAllDataLoaded){
            currentSelectionMode = MODE.SELECT_ALL_MODE;
            selectUnSelectBut.setText(getResources().getString(R.string.unselect_all));
        }
    }

    private void playAnimation() {
        // Only the first call fades in and reveals the buttons; later calls change nothing visible
        // because the flag is already set.
        if (!isNotificationsAnimationPlayed) {
            selectUnSelectBut.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_animation));
            deleteBut.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_animation));
            buttonsGroup.setVisibility(View.VISIBLE);

        }
        isNotificationsAnimationPlayed = true;
    }

    @Override
    public void onRemoveNotification(NotificationModel notificationModel) {
        // Resets the mode and button text without checking how many rows remain selected.
        currentSelectionMode = MODE.UN_SELECT_ALL;
        selectUnSelectBut.setText(getString(R.string.select_all));
    }


    @Override
    public void onJoinCallNotificationType(NotificationModel notificationModel) {
        // Stores the reservation ID on the view model for the later join request. getTypeData and
        // getReservation must be non-null for this notification, or the call throws.
        viewModel.selectedSlotID = notificationModel.getTypeData().getReservation().getId();
        requestPermission();
    }

    private void deleteNotifications(ArrayList<String> selectedIDs) {
        // This local dialog shadows the progress-dialog field, which stays untouched here.
        SweetAlertDialog alertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText(getResources().getString(R.string.delete_selected_notification_title));
        alertDialog.setCancelable(true);
        alertDialog.setConfirmText(getResources().getString(R.string.yes));
        alertDialog.setCancelText(getResources().getString(R.string.no));
        alertDialog.setCancelClickListener(sweetAlertDialog -> {
            alertDialog.dismissWithAnimation();
        });
        alertDialog.setConfirmClickListener(sweetAlertDialog -> {
            alertDialog.dismissWithAnimation();
            // The request is sent only on Yes. The select-all flag is read when Yes is tapped, not
            // when the dialog opened.
            viewModel.deleteNotifications(selectedIDs, currentSelectionMode == MODE.SELECT_ALL_MODE);
        });
        alertDialog.show();
        // The style change is applied after show.
        Utils.changeSweetAlertDialogStyle(alertDialog, getContext());
    }

    private void requestPermission() {
        // If both permissions are already held, the dialog opens directly. Otherwise the system
        // prompt appears and the flow resumes in onPermissionsGranted.
        if (EasyPermissions.hasPermissions(requireContext(), permissions)) {
            showCallTypeDialog();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_request), PERMISSION_REQUEST_CODE, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding to EasyPermissions is what routes the system result to onPermissionsGranted
        // and onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults
                , this);


    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PERMISSION_REQUEST_CODE) {

            // onPermissionsGranted can run when only some of the requested permissions were
            // granted, so both are checked again before continuing.
            if (EasyPermissions.hasPermissions(requireContext(), permissions)) {
                showCallTypeDialog();
            } else {
                Toast.makeText(requireContext(), getString(R.string.permission_request), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void showCallTypeDialog() {
        DialogUtils.showCallTypeAlertDialog(requireContext(), Perference.getLang(requireContext()), new CallTypeListeners() {
            @Override
            public void videoCallSelected() {
                // The boolean picks a video session (true) or an audio one (false); the response
                // arrives at the join-call observer.
                viewModel.joinSession(true);
                Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.joiningToTeacherByVideo.toString());

                // The analytics push is wrapped so that a failure there cannot interrupt a join
                // that has already been requested.
                try {
                    CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.joiningToTeacherByVideo.toString());

                } catch (Exception e) {
                }
            }

            @Override
            public void audioCallSelected() {
                viewModel.joinSession(false);
                Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.joiningToTeacherByAudio.toString());

                try {
                    CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.joiningToTeacherByAudio.toString());
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The progress dialog is dismissed and cleared before destruction so it is not left on a
        // finishing window.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Second step of joining: keeps the join response for the call screen and asks the view model
     * whether a call with its teacher can start. The answer arrives in observeCanMakeCall.
     */
    public void CanMakeCall(CreateCallResponseModel can) {
        callResponseModel = can;
        viewModel.canMakeCall(can.getTeacher().getId());
    }

    private void observeCanMakeCall() {
        viewModel.getCanMakeCallObserver().observe(this, listStudentResource -> {
            switch (listStudentResource.whichState()) {
                case LOADING:
                    // This step uses the host activity's dialog, so the host must be a
                    // BaseActivity or the cast fails.
                    if (listStudentResource.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;

                case SUCCESS:
                    // When canJoinCall is false nothing happens. Only a null value shows the
                    // server message.
                    if (listStudentResource.fetchData().getCanJoinCall() != null) {
                        if (listStudentResource.fetchData().getCanJoinCall()) {

                            // Any provider type other than "agora" opens the other call screen.
                            // Both screens receive the call type from the view model plus the
                            // stored join response.
                            if (listStudentResource.fetchData().getCallProviderType().equals("agora")) {
                                AgoraActivity.startFromReservation(
                                        requireContext(),
                                        viewModel.callType,
                                        callResponseModel.getTeacher(),
                                        callResponseModel
                                );
                            } else {
                                TokBoxCallScreenActvity.startFromReservation(
                                        requireContext(),
                                        viewModel.callType,
                                        callResponseModel.getTeacher(),
                                        callResponseModel
                                );
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), listStudentResource.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(listStudentResource.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

}
