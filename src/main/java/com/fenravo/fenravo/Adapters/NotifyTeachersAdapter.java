/*
 * Shows a Realm-backed list of teachers with avatar, name, rating, favourite and notification
 * toggles, presence colours, and voice and video call buttons. A toggle tap sends a request
 * through ApiManager on an IO thread. Back on the main thread it redraws the icon and writes the
 * new flag into the row's Realm object. A call tap checks presence and runtime permissions, logs
 * the event, then goes through callTeacher, which uses the fragment's state to decide whether to
 * warn about the network before CanMakeCall asks the server which call screen to open. Tapping the
 * name opens the teacher's profile, and tapping the avatar shows it in a dialog.
 */
package com.fenravo.fenravo.Adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.Constants;
import com.fenravo.common.utils.EnumsStudentLogger.LoggerNames;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.agora.AgoraActivity;
import com.fenravo.fenravo.view.teacherNotification.NotifyTeachersFragment;
import com.fenravo.fenravo.view.teacherProfile.TeacherProfileActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Response;

public class NotifyTeachersAdapter extends RealmRecyclerViewAdapter<User, NotifyTeachersAdapter.ViewHolder> {

    /**
     * Holds the CanMakeCall subscription; the two toggle requests are subscribed without being
     * added here.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Context context;
    NotifyTeachersFragment notifyTeachersFragment;
    /**
     * Overwritten by each newly inflated row, so it only refers to the last row created.
     */
    private View view;
    /**
     * The same results the base class observes; rows are read from it by position at bind time and
     * when a tap's result arrives.
     */
    private RealmResults<User> teachersList;

    public NotifyTeachersAdapter(Context context, RealmResults<User> teachersList, NotifyTeachersFragment notifyTeachersFragment) {
        // Passing true as autoUpdate makes RealmRecyclerViewAdapter listen to teachersList, so
        // Realm writes made by the toggles below also make the RecyclerView refresh affected rows.
        super(teachersList, true);
        this.context = context;
        this.teachersList = teachersList;
        this.notifyTeachersFragment = notifyTeachersFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_teacher_item, parent, false);
        return new NotifyTeachersAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the live Realm object; the click lambdas below capture this position and holder,
        // so they act on the row as it was bound.
        final User user = teachersList.get(position);

        holder.tvName.setText(user.getFullname());

        Utils.loadAvatar(context, user.getAvatarurl(), holder.civTeacherImage);
        holder.ratingBar.setRating(Float.valueOf(user.getTotalRate()));

        if (user.isFav()) {
            holder.ivFav.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav));
        } else {
            holder.ivFav.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unfav));
        }

        // A notified teacher shows the selected bell, as the toggle below draws it.
        if (user.isNotified()) {
            holder.ivNotify.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sel_noti));
        } else {
            holder.ivNotify.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.noti));
        }

        // Each toggle gets the bound position and its own icon view, so the reply can redraw that
        // icon directly.
        holder.ivFav.setOnClickListener(view -> {
            changeFavoriteStatus(position, holder.ivFav);
        });

        holder.ivNotify.setOnClickListener(view -> {
            changeNotifyStatus(position, holder.ivNotify);
        });

        // Offline and any unrecognised status grey out the dot and both call buttons; online and
        // busy keep the buttons in the primary colour and differ only in the dot colour. With a
        // null status none of these views are set, so a recycled holder keeps the colours from its
        // previous binding.
        if (user.getConnstatus() != null)
            if (user.getConnstatus().equals(Constants.OFFLINE)) {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOffline));
                holder.btnVoiceCall.setBackgroundColor(context.getResources().getColor(R.color.colorOffline));
                holder.btnVideoCall.setBackgroundColor(context.getResources().getColor(R.color.colorOffline));

            } else if (user.getConnstatus().equals(Constants.ONLINE)) {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOnline));
                holder.btnVoiceCall.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.btnVideoCall.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            } else if (user.getConnstatus().equals(Constants.BUSY)) {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorBusy));

                holder.btnVoiceCall.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.btnVideoCall.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOffline));
                holder.btnVoiceCall.setBackgroundColor(context.getResources().getColor(R.color.colorOffline));
                holder.btnVideoCall.setBackgroundColor(context.getResources().getColor(R.color.colorOffline));
            }
        // With a null status the tap does nothing. Offline and busy only show a toast; any other
        // status needs the microphone permission before the call path runs.
        holder.btnVoiceCall.setOnClickListener(view -> {
            if (user.getConnstatus() != null)
                if (user.getConnstatus().equals(Constants.OFFLINE)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();
                } else if (user.getConnstatus().equals(Constants.BUSY)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now), Toast.LENGTH_LONG).show();
                } else {
                    String[] perm = {Manifest.permission.RECORD_AUDIO};
                    if (EasyPermissions.hasPermissions(context, perm)) {

                        Logger.logEvent(context, LoggerNames.callTeacherByAudio_subscribedTeachers.toString());
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("screen", LoggerNames.callTeacherByAudio_subscribedTeachers.toString());
                        CleverTapAPI.getDefaultInstance(context).pushEvent(LoggerNames.calling.toString(), params);
                        // The second argument is the video flag as a string, false here for an
                        // audio-only call.
                        callTeacher(user, "false");
                    } else {
                        // Without the permission no call starts. From API level M the permission
                        // is requested with code 0, which needs the context to be an Activity, and
                        // the user must tap again after granting it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ((Activity) context).requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                        }
                    }
                }
        });
        holder.btnVideoCall.setOnClickListener(view -> {
            if (user.getConnstatus() != null)
                if (user.getConnstatus().equals(Constants.OFFLINE)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline), Toast.LENGTH_LONG).show();
                } else if (user.getConnstatus().equals(Constants.BUSY)) {
                    Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now), Toast.LENGTH_LONG).show();
                } else {
                    // A video call needs both the microphone and the camera permission.
                    String[] perm = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
                    if (EasyPermissions.hasPermissions(context, perm)) {

                        Logger.logEvent(context, LoggerNames.callTeacherByVideo_subscribedTeachers.toString());
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("screen", LoggerNames.callTeacherByVideo_subscribedTeachers.toString());
                        CleverTapAPI.getDefaultInstance(context).pushEvent(LoggerNames.calling.toString(), params);
                        // Passes true to mark a video call.
                        callTeacher(user, "true");
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ((Activity) context).requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);
                        }
                    }
                }
        });

        holder.tvName.setOnClickListener(view -> {
            TeacherProfileActivity.start(context, user.getId());
        });

        holder.civTeacherImage.setOnClickListener(view -> {

                    showImage(user.getAvatarurl());
                }
        );

    }


    @Override
    public int getItemCount() {
        // Counts the live results, so the count follows changes to the Realm query result.
        return teachersList.size();
    }

    /**
     * Toggles the teacher's favourite flag on the server and then locally. The stored flag picks
     * the endpoint: a teacher with isFav false goes to addToFavorites and, once the reply is
     * accepted, is stored as a favourite and drawn with the fav icon.
     */
    private void changeFavoriteStatus(int position, ImageView ivFav) {
        // The progress dialog is shown before the request and dismissed first in both onSuccess
        // and onError, so it closes whatever the outcome.
        AlertDialog alertDialog = Perference.ShowProgress(context);

        alertDialog.show();

        Single<Response<ResponseModel>> listSingle;
        HashMap<String, String> map = new HashMap<>();
        // Needs a stored logged-in user; the request carries the student id, the teacher id and
        // the current language.
        map.put("sid", AccountPreference.getUser().getId());
        map.put("teacherId", teachersList.get(position).getId());
        map.put("lang", Perference.getLang(context));

        if (!teachersList.get(position).isFav()) {
            listSingle = new ApiManager().getUserCalls(true).addToFavorites(map);
        } else {
            listSingle = new ApiManager().getUserCalls(true).deleteFromFavorites(map);
        }
        // The request runs on an IO thread and its result comes back on the main thread, where the
        // Realm objects from teachersList can be read and written.
        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(db -> db)

                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> responseRequestsModelResponse) {
                        alertDialog.dismiss();
                        // A failed HTTP reply or an empty body shows a generic server error and
                        // leaves the stored flag unchanged.
                        if (responseRequestsModelResponse.isSuccessful() && responseRequestsModelResponse.body() != null) {
                            // A body status of 401 only shows the server's message; the local flag
                            // is not touched.
                            if (responseRequestsModelResponse.body().getStatusCode() == 401) {
                                Toast.makeText(context, responseRequestsModelResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, responseRequestsModelResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                                // Re-reads the stored flag rather than a saved copy; it takes the
                                // same branch as the request as long as the flag has not changed
                                // in the meantime.
                                if (!teachersList.get(position).isFav()) {
                                    ivFav.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.fav));
                                    // Writes to a managed Realm object must happen inside a
                                    // transaction; the instance from getDefaultInstance is closed
                                    // again right after the commit.
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    teachersList.get(position).setFav(true);
                                    realm.commitTransaction();
                                    realm.close();

                                    Logger.logEvent(context, LoggerNames.addTeacherToFavorites.toString());
                                } else {
                                    ivFav.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unfav));
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    teachersList.get(position).setFav(false);
                                    realm.commitTransaction();
                                    realm.close();
                                    Logger.logEvent(context, LoggerNames.removeTeacherFromFavorites.toString());
                                }
                                if (!teachersList.get(position).isNotified()) {
                                    ivFav.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sel_noti));
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    teachersList.get(position).setNotified(true);
                                    realm.commitTransaction();
                                    realm.close();
                                    Logger.logEvent(context, "AddTeacherToNotifyed");
                                } else {
                                    ivFav.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.noti));
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    teachersList.get(position).setNotified(false);
                                    realm.commitTransaction();
                                    realm.close();
                                    Logger.logEvent(context, "RemoveTeacherFromNotifyed");
                                }


                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection and unknown-host failures show a message; any other
                        // error is only logged.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                        }


                    }
                });
    }

    /**
     * Subscribes the student to, or unsubscribes them from, the teacher's notifications through
     * the single subscribeTeacher endpoint, with isSubscribed set to the opposite of the stored
     * flag. For example, isNotified false sends isSubscribed true and, on an accepted reply,
     * stores isNotified true and draws sel_noti.
     */
    private void changeNotifyStatus(int position, ImageView ivNotify) {
        AlertDialog alertDialog = Perference.ShowProgress(context);

        alertDialog.show();

        Single<Response<ResponseModel>> listSingle;
        HashMap<String, String> map = new HashMap<>();
        map.put("sid", AccountPreference.getUser().getId());
        map.put("teacherId", teachersList.get(position).getId());
        map.put("lang", Perference.getLang(context));

        if (!teachersList.get(position).isNotified()) {
            map.put("isSubscribed", "true");
            listSingle = new ApiManager().getUserCalls(true).subscribeTeacher(map);
        } else {
            map.put("isSubscribed", "false");
            listSingle = new ApiManager().getUserCalls(true).subscribeTeacher(map);
        }
        listSingle.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(db -> db)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> responseRequestsModelResponse) {
                        // Handles the reply the same way as the favourite toggle: an error reply,
                        // an empty body or a 401 leaves the flag as it was.
                        alertDialog.dismiss();
                        if (responseRequestsModelResponse.isSuccessful() && responseRequestsModelResponse.body() != null) {
                            if (responseRequestsModelResponse.body().getStatusCode() == 401) {
                                Toast.makeText(context, responseRequestsModelResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, responseRequestsModelResponse.body().getMessage(), Toast.LENGTH_LONG).show();

                                // Checks the flag as it was before the request, so the value
                                // written is its opposite.
                                if (!teachersList.get(position).isNotified()) {
                                    ivNotify.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sel_noti));
                                    // Same transaction rule as above: open, write the flag,
                                    // commit, close.
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    teachersList.get(position).setNotified(true);
                                    realm.commitTransaction();
                                    realm.close();
                                    Logger.logEvent(context, "AddTeacherToSubscription");
                                } else {
                                    ivNotify.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.noti));
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    teachersList.get(position).setNotified(false);
                                    realm.commitTransaction();
                                    realm.close();
                                    Logger.logEvent(context, "RemoveTeacherToSubscription");
                                }


                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection and unknown-host failures show a message; any other
                        // error is only logged.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                        }


                    }
                });
    }

    /**
     * Shows the avatar URL in an untitled dialog whose transparent background leaves only the
     * image visible.
     */
    public void showImage(String url) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        ImageView imageView = new ImageView(context);
        Utils.loadAvatar(context, url, imageView);


        // The image is added as content that fills the dialog window in both directions.
        dialog.addContentView(
                imageView, new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        dialog.show();
    }

    /**
     * Builds a new User holding only nine fields of the row's teacher, so the call path works with
     * a plain object instead of the Realm one. No other fields are carried over.
     */
    private void callTeacher(User user, String isVideo) {


        User mUser = new User();

        mUser.setSinchId(user.getSinchId());
        mUser.setAvatarurl(user.getAvatarurl());
        mUser.setUserName(user.getUsername());
        mUser.setFullName(user.getFullname());
        mUser.setId(user.getId());
        mUser.setEmail(user.getEmail());
        mUser.setPhone(user.getPhone());
        mUser.setLogged_in(user.isLogged_in());
        mUser.setConnstatus(user.getConnstatus());

        // Relies on a non-null status, which both call buttons check before they get here. A busy
        // teacher gets a non-cancellable notice that only its OK button closes.
        if (mUser.getConnstatus().equals(Constants.BUSY)) {
            SweetAlertDialog sweetALertDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            sweetALertDialog.setTitleText(context.getResources().getString(R.string.apologize_busy));
            sweetALertDialog.setCancelable(false);
            sweetALertDialog.setConfirmText(context.getResources().getString(R.string.ok));
            sweetALertDialog.setConfirmClickListener(sweetAlertDialog -> sweetALertDialog.dismissWithAnimation());
            sweetALertDialog.show();
            Utils.changeSweetAlertDialogStyle(sweetALertDialog, context);

        } else {
            // The fragment state picks the route. 1 shows a yes/no network warning whose yes still
            // places the call, 0 shows an error and stops, and any other value goes straight to
            // the server check.
            if (notifyTeachersFragment.getState() ==
                    1) {
                ShowAlertNetwork(mUser, isVideo);
            } else if (notifyTeachersFragment.getState() ==
                    0) {
                SweetAlertDialog sweetALertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
                sweetALertDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
                sweetALertDialog.setCancelable(true);
                sweetALertDialog.show();
                Utils.changeSweetAlertDialogStyle(sweetALertDialog, context);

            } else {
                CanMakeCall(isVideo, mUser);
            }
        }
    }

    /**
     * Confirming goes on to CanMakeCall with the same user and video flag; cancelling only closes
     * the dialog.
     */
    public void ShowAlertNetwork(User user, String isVideo) {
        SweetAlertDialog sweetALertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetALertDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
        sweetALertDialog.setCancelable(true);
        sweetALertDialog.setConfirmText(context.getResources().getString(R.string.yes));
        sweetALertDialog.setCancelText(context.getResources().getString(R.string.no));

        sweetALertDialog.setCancelClickListener(sweetAlertDialog -> sweetALertDialog.dismissWithAnimation());
        sweetALertDialog.setConfirmClickListener(sweetAlertDialog -> CanMakeCall(isVideo, user));
        sweetALertDialog.show();
        Utils.changeSweetAlertDialogStyle(sweetALertDialog, context);

    }

    /**
     * Asks the server whether this teacher can be called now. A call screen opens only when the
     * status code is 200 and canJoinCall is true. A null or false canJoinCall shows the server's
     * message, and any other status code shows a generic server error.
     */
    public void CanMakeCall(String isVideo, User user) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("teacherId", user.getId());
        compositeDisposable.add(new ApiManager().getUserCalls(true).canMakeCall(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(response -> {
                    if (response.getStatusCode() == 200) {
                        if (response.getCanJoinCall() != null) {
                            if (response.getCanJoinCall() == true) {

                                // The provider type agora opens the Agora screen; any other value
                                // opens the TokBox screen.
                                if (response.getCallProviderType().equals("agora")) {
                                    AgoraActivity.startActivity(context, isVideo, user);
                                } else
                                    TokBoxCallScreenActvity.startActivity(context, isVideo, user);
                            } else {
                                Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (context != null)
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }, throwable -> {
                    // Only connection and unknown-host failures are shown; other errors end
                    // without a message.
                    if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                        if (context != null)
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                    }

                }));
    }

    /**
     * Looks up the row's views from view_teacher_item once per inflated row, so binding does not
     * search for them again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView civTeacherImage;
        private CircleImageView civStatus;
        private TextViewUniqueLight tvName;
        private ButtonUniqueLight btnVoiceCall;
        private ButtonUniqueLight btnVideoCall;
        private ImageView ivNotify;
        private MaterialRatingBar ratingBar;

        private ImageView ivFav;


        public ViewHolder(View itemView) {
            super(itemView);

            civTeacherImage = itemView.findViewById(R.id.civ_teacher_image);
            civStatus = itemView.findViewById(R.id.civ_status);
            tvName = itemView.findViewById(R.id.tv_name);
            btnVoiceCall = itemView.findViewById(R.id.btn_voice_call);
            btnVideoCall = itemView.findViewById(R.id.btn_video_call);
            ratingBar = itemView.findViewById(R.id.ratingBar);

            ivFav = itemView.findViewById(R.id.iv_fav);
            ivNotify = itemView.findViewById(R.id.iv_noti);

        }
    }
}
