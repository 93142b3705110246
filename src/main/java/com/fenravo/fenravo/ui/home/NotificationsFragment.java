/*
 * Shows the user's notifications in two vertical lists inside NotificationListActivity.
 * Notifications can be deleted one at a time by swiping, or several at once through a selection.
 * onCreateView registers the fragment with the activity, builds the lists with
 * setupNotificationsRV and starts getNotificationsList. That call's main-thread reply replaces the
 * backing lists and rebuilds the adapters. A swipe goes through onSwiped to a confirmation dialog
 * and then to deleteNotification. Selection changes arrive through onAddNotification and
 * onRemoveNotification, which toggle the activity's delete icon, and onMultiDeleteion sends the
 * collected ids and then reloads.
 */
package com.fenravo.fenravo.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.fenravo.common.Model.NotificationModel;
import com.fenravo.common.Model.ResponseNotificationModel;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.NotificationsAdapter;
import com.fenravo.fenravo.Adapters.RecyclerItemTouchHelper;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.view.NotificationListActivity;
import com.fenravo.fenravo.view.notification.ActivityNotificationListener;
import com.fenravo.fenravo.view.notification.NotificationDeleteListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class NotificationsFragment extends Fragment implements NotificationDeleteListener, ActivityNotificationListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Shared progress dialog for loading the list. It is created once per view in onCreateView and
     * dismissed on success, on error and in the teardown callbacks; single and multi delete create
     * their own progress dialogs.
     */
    private AlertDialog alertDialog;
    /**
     * Holds the list and multi-delete subscriptions so onDestroyView can cancel them together;
     * clear() leaves it usable when the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set in onAttach, which runs before onCreateView, so the event log and progress dialog
     * created there can already use it.
     */
    private Context context;
    private RecyclerView rvNewNotifications, rvPreviousNotifications;
    private NestedScrollView notification_fragemnt;
    private NotificationsAdapter newNotificationsAdapter, previousNotificationsAdapter;
    /**
     * Backing lists handed to the adapters. getNotificationsList replaces both objects, so
     * setupNotificationsRV must run afterwards or the adapters would keep showing the old lists.
     */
    private ArrayList<NotificationModel> newNotificationsList = new ArrayList<>(), previousNotificationsList = new ArrayList<>();
    /**
     * The current multi-selection, kept in step with deletednotificationIds: every add and remove
     * touches both lists, and only the ids list is sent by onMultiDeleteion.
     */
    private ArrayList<NotificationModel> deletednotification = new ArrayList();
    private ArrayList<String> deletednotificationIds = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        Helper.logEvent(context, "TeacherNotificationsScreen");
        this.rvNewNotifications = view.findViewById(R.id.rv_new_notifications);
        this.rvPreviousNotifications = view.findViewById(R.id.rv_previous_notifications);
        alertDialog = Perference.ShowProgress(context);
        notification_fragemnt = view.findViewById(R.id.notification_fragment);
        ((NotificationListActivity) getActivity()).setActivityNotificationListener(this);
        // The lists are set up empty first, so both RecyclerViews have adapters before the request
        // returns; the reply runs setupNotificationsRV again.
        setupNotificationsRV();
        getNotificationsList();
        return view;
    }

    // Loads the notifications list from the server
    private void getNotificationsList() {
        alertDialog.show();
        // Left empty, so the request sends no parameters; the map is only logged.
        HashMap params = new HashMap();
        ApiManager apiManager = new ApiManager();

        Log.e("GetCallLogs", "GetCallLogs: " + params.toString());
        // The call runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks can touch views. map(response -> response) passes the Response through
        // unchanged.
        disposables.add(apiManager.getUserCalls(true).getNotifications(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(response -> response).
                subscribeWith(new DisposableSingleObserver<Response<ResponseNotificationModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseNotificationModel> resource) {

                        alertDialog.dismiss();
                        Log.e("Code", "" + resource.code());

                        // Setting result data into the recyclerView adapters
                        if (resource.isSuccessful() && resource.body() != null) {
                            // A null item list leaves the current lists and adapters as they are
                            // and shows no toast.
                            if (resource.body().getItems() != null) {
                                Log.e("NOTIFICATIONS",new Gson().toJson(resource.body()));
                                // Every returned item goes into the new list, and the previous
                                // list is recreated empty. For example, a reply with three items
                                // gives newNotificationsList size 3 and previousNotificationsList
                                // size 0.
                                newNotificationsList = new ArrayList<>();
                                previousNotificationsList = new ArrayList<>();
                                for (NotificationModel notificationModel : resource.body().getItems()) {
                                    newNotificationsList.add(notificationModel);
                                }
                                // Rebuilds both adapters around the fresh lists, since the old
                                // adapters still hold the replaced ArrayList objects.
                                setupNotificationsRV();
                            }
                        } else {
                            // A non-2xx code or an empty body shows the generic server error.
                            Toast.makeText(context, getResources().getString(R.string.server_error),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connect, unknown-host and timeout failures show a message; any
                        // other error just closes the progress dialog and is logged.
                        if (e instanceof ConnectException || e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException) {
                            Toast.makeText(context, getResources().getString(R.string.internetConnectionError),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


    /**
     * Gives both lists a vertical layout, a default animator and dividers, and passes this
     * fragment to both adapters.
     */
    private void setupNotificationsRV() {
        rvNewNotifications.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvPreviousNotifications.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        newNotificationsAdapter = new NotificationsAdapter(context, newNotificationsList, this);
        previousNotificationsAdapter = new NotificationsAdapter(context, previousNotificationsList, this);
        rvNewNotifications.setItemAnimator(new DefaultItemAnimator());
        rvPreviousNotifications.setItemAnimator(new DefaultItemAnimator());
        rvNewNotifications.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvPreviousNotifications.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvNewNotifications.setAdapter(newNotificationsAdapter);
        rvPreviousNotifications.setAdapter(previousNotificationsAdapter);
        RecyclerItemTouchHelper itemTouchHelperCallback;
        // The swipe direction follows the saved language option: with "en" rows are swiped left,
        // and with any other value they are swiped right.
        if (Perference.GetLangOption(getContext()).equals("en")) {
            itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT,
                    this);
        } else {
            itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT,
                    this);
        }

        // One callback object serves both lists, and its listener is this fragment, so swipes from
        // either list reach onSwiped.
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvNewNotifications);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvPreviousNotifications);
    }

    @Override
    public void onDestroyView() {
        // The null check covers teardown before onCreateView has created the dialog.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // A list or multi-delete reply that comes after the view is gone is dropped; onCreateView
        // asks for the list again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Same null-guarded dismissal as in onDestroyView, run when the fragment leaves its
        // activity.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDetach();
    }

    // Swipe to delete a notification
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only rows bound by NotificationsAdapter are handled; other holders are ignored.
        if (viewHolder instanceof NotificationsAdapter.ViewHolder) {
            // Check whether new notifications exist
            String new_name = null;
            Integer new_notification_index = null, prvious_notification_index = null;
            // Check whether previous notifications exist
            String previous_name = null;
            // The swiped row's adapter position is used to index both lists, whichever
            // RecyclerView it came from; an empty list is skipped.
            if (newNotificationsList != null && newNotificationsList.size() > 0) {
                newNotificationsList.get(viewHolder.getAdapterPosition());
                new_name = newNotificationsList.get(viewHolder.getAdapterPosition()).getId();
            }
            if (previousNotificationsList != null && previousNotificationsList.size() > 0) {
                previous_name = previousNotificationsList.get(viewHolder.getAdapterPosition()).getId();
            }
            // Each list with a non-null id at that position opens its own confirmation dialog. If
            // both lists have one, two dialogs are shown.
            if (new_name != null) {
                NotificationModel selectedItem = newNotificationsList.get(viewHolder.getAdapterPosition());
                new_notification_index = viewHolder.getAdapterPosition();
                onNotificationDeleted(newNotificationsAdapter, false, new_notification_index);
            }
            if (previous_name != null) {
                NotificationModel selectedItem = previousNotificationsList.get(viewHolder.getAdapterPosition());
                prvious_notification_index = viewHolder.getAdapterPosition();
                onNotificationDeleted(previousNotificationsAdapter, true, prvious_notification_index);
            }
            int tempIndex = 0;
            if (new_notification_index == null) {
                tempIndex = prvious_notification_index;
            } else {
                tempIndex = new_notification_index;
            }
        }
    }

    // Asks for confirmation before deleting a single notification
    @Override
    public void onNotificationDeleted(NotificationsAdapter notificationsAdapter, boolean isPrevious, int notificationIndex) {
        // The dialog can be cancelled. Cancelling leaves the list unchanged and redraws the row
        // that was swiped away on screen.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(context.getResources().getString(R.string.confirmation_message));
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setConfirmText(context.getResources().getString(R.string.yes));
        sweetAlertDialog.setCancelText(context.getResources().getString(R.string.no));
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismissWithAnimation();
            notificationsAdapter.notifyItemChanged(notificationIndex);
        });
        // Back press and outside touch are allowed by setCancelable(true) and reach this listener,
        // so they restore the swiped row just as the No button does.
        sweetAlertDialog.setOnCancelListener(dialog -> notificationsAdapter.notifyItemChanged(notificationIndex));
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismissWithAnimation();
            // The request starts only on Yes, after the dialog begins closing.
            deleteNotification(notificationsAdapter, isPrevious, notificationIndex);
        });
        sweetAlertDialog.show();
    }

    // Asks for confirmation before deleting all selected notifications
    @Override
    public void onMultiDeleteion() {


        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(context.getResources().getString(R.string.confirmation_message));
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setConfirmText(context.getResources().getString(R.string.yes));
        sweetAlertDialog.setCancelText(context.getResources().getString(R.string.no));
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> sweetAlertDialog.dismissWithAnimation());
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            // Passes the live ids list. It is cleared only once the server reports status 200, so
            // a failed delete keeps the selection.
            multipleDeleteNotification(deletednotificationIds);
            sweetAlertDialog.dismissWithAnimation();
        });
        sweetAlertDialog.show();
    }

    // Adds a notification to the selection
    @Override
    public void onAddNotification(NotificationModel deletednotification) {
        // Checked before adding, so the delete icon is shown only when the selection goes from
        // empty to one item.
        if (this.deletednotification.size() == 0) {
            showDeleteMenuItem();
        }
        this.deletednotification.add(deletednotification);
        this.deletednotificationIds.add(deletednotification.getId());
    }

    // Removes a notification from the selection
    @Override
    public void onRemoveNotification(NotificationModel deletednotification) {
        // remove(Object) drops the first equal entry from each list. The icon is hidden once the
        // selection is empty again.
        this.deletednotification.remove(deletednotification);
        this.deletednotificationIds.remove(deletednotification.getId());
        Log.e("deletednotificationIds", "" + deletednotificationIds.size());
        Log.e("deletednotification", "" + this.deletednotification.size());
        if (this.deletednotification.size() == 0) {
            hideDeleteMenuItem();
        }
    }

    // Deletes a single notification
    private void deleteNotification(NotificationsAdapter notificationsAdapter, boolean isPrevious, int notificationIndex) {
        AlertDialog progressAlertDialog = Perference.ShowProgress(context);
        progressAlertDialog.show();
        HashMap params = new HashMap();
        ArrayList<String> notificationIds = new ArrayList<>();
        notificationIds.add(newNotificationsList.get(notificationIndex).getId());
        // The body maps notificationId to a one-element list of ids, the same shape the
        // multi-delete sends.
        params.put("notificationId", notificationIds);

        Log.e("deleteNotification", "deleteNotification: " + params.toString());
        ApiManager apiManager = new ApiManager();
        apiManager.getUserCalls(true).deleteNotification(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(response -> response).
                subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> resource) {

                        progressAlertDialog.dismiss();
                        Log.e("Code", "" + resource.code());

                        if (resource.isSuccessful() && resource.body() != null) {
                            // The server's message is shown for any successful HTTP reply; the row
                            // is removed only when the body's own status code is 200.
                            Toast.makeText(context, resource.body().getMessage(), Toast.LENGTH_LONG).show();
                            if (resource.body().getStatusCode() == 200) {
                                Log.e("Code", "" + resource.body().getStatusCode());
                                Helper.logEvent(context, "TeacherRemoveNotification");
                                // The row is removed locally and redrawn with
                                // notifyDataSetChanged, with no new fetch, unlike the multi-delete
                                // path.
                                newNotificationsList.remove(notificationIndex);
                                notificationsAdapter.notifyDataSetChanged();
                                Toast.makeText(context, "success", Toast.LENGTH_LONG).show();

                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.server_error),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressAlertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException) {
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    // Deletes the selected notifications, then reloads the list
    private void multipleDeleteNotification(ArrayList<String> notificationIds) {
        // Same request and body key as the single delete, but carrying every selected id, and
        // tracked in disposables.
        AlertDialog progressAlertDialog = Perference.ShowProgress(context);
        progressAlertDialog.show();
        HashMap paramshash = new HashMap();
        paramshash.put("notificationId", notificationIds);
        Log.e("deleteNotification", "deleteNotification: " + paramshash.toString());
        ApiManager apiManager = new ApiManager();
        disposables.add(apiManager.getUserCalls(true).deleteNotification(paramshash).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(response -> response).
                subscribeWith(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> resource) {

                        progressAlertDialog.dismiss();
                        Log.e("Code", "" + resource.code());

                        if (resource.isSuccessful() && resource.body() != null) {
                            Toast.makeText(context, resource.body().getMessage(), Toast.LENGTH_LONG).show();
                            if (resource.body().getStatusCode() == 200) {
                                Log.e("Code", "" + resource.body().getStatusCode());
                                Helper.logEvent(context, "TeacherRemoveNotification");
                                // After a multiple delete, the whole list is reloaded from the
                                // server instead of being edited locally, and the selection is
                                // emptied.
                                deletednotification.clear();
                                deletednotificationIds.clear();
                                // The selection is now empty, so the activity's delete icon is
                                // hidden to match, as onRemoveNotification does.
                                hideDeleteMenuItem();
                                getNotificationsList();
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.server_error),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressAlertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException) {
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }

    /**
     * Both icon helpers require the fragment to be attached to a NotificationListActivity, since
     * they cast getActivity() to it.
     */
    private void hideDeleteMenuItem() {
        ((NotificationListActivity) getActivity()).hideDeleteNotificationIcon();
    }

    private void showDeleteMenuItem() {
        ((NotificationListActivity) getActivity()).showDeleteNotificationIcon();
    }
}
