/*
 * Drives a RecyclerView of teachers the student follows, showing each one's name, avatar, rating,
 * online status and favorite and notification icons. Rows are bound from teachersList, which a
 * name filter can replace with a subset while teachersFilterList keeps the full list, and drag
 * moves swap entries in place. Taps on the icons send remove-favorite or toggle-notification
 * requests through RxJava on the io scheduler, then update the list and icons on the main thread.
 * Call buttons pass status and camera-permission checks, then callTeacher uses the state field to
 * choose whether to warn about the connection before asking the server if a call may start and
 * opening a call screen.
 */
package com.fenravo.fenravo.Adapters;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.Constants;
import com.fenravo.common.utils.EnumsStudentLogger;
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
import com.fenravo.fenravo.view.teacherNotification.NotifiedTeachersFragment;
import com.fenravo.fenravo.view.teacherProfile.TeacherProfileActivity;
import com.fenravo.fenravo.view.tokbox.TokBoxCallScreenActvity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import retrofit2.Response;

/**
 * Takes part in drag reordering through the ItemMoveCallback contract, which reaches it via
 * onRowMoved, and in search through Filterable, via getFilter.
 */
public class NotifiTeachersAdapter extends RecyclerView.Adapter<NotifiTeachersAdapter.ViewHolder> implements ItemMoveCallback.ItemTouchHelperContract, Filterable {

    /**
     * Used for resources, toasts, dialogs and starting screens; the permission request casts it to
     * Activity, so it must be an Activity when a call button is tapped without camera permission.
     */
    private Context context;
    /**
     * The list currently shown; every position given to bind, move and the request methods indexes
     * into it, and a non-empty filter replaces it with a new list.
     */
    private ArrayList<User> teachersList;
    /**
     * Holds the full, unfiltered list. It starts as the same list object as teachersList until
     * the first non-empty filter replaces teachersList with a new list; favorite removals are
     * applied to both lists.
     */
    private ArrayList<User> teachersFilterList;
    private NotifiedTeachersFragment favoriteTeachersFragment;
    /**
     * Holds the last inflated row view; each onCreateViewHolder call overwrites it.
     */
    private android.view.View view;
    /**
     * Collects the canMakeCall subscriptions; the favorite and notification requests are
     * subscribed without being added to it.
     */
    CompositeDisposable compositeDisposable=new CompositeDisposable();
    /**
     * Chooses the path in callTeacher: 1 shows a connection error that can still be confirmed, 0
     * only shows that error, and any other value, including the default 2, calls straight through.
     */
    private int state = 2;

    /**
     * Both list fields start as the very list object passed in, so removals made before any filter
     * also change the caller's list.
     */
    public NotifiTeachersAdapter(Context context, ArrayList<User> categories, NotifiedTeachersFragment
            favoriteTeachersFragment) {
        this.context = context;
        this.teachersList = categories;
        this.teachersFilterList = categories;
        this.favoriteTeachersFragment = favoriteTeachersFragment;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches the row view itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_teacher_item, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Triggers no refresh; the new value is read the next time a call button passes its checks.
     */
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Apart from the favorite icon, which reads holder.getAdapterPosition(), the click lambdas
        // below capture this bind-time position. After a removal or move without a rebind, they act on
        // whatever item now sits at that index.
        final User user = teachersList.get(position);
        holder.tvName.setText(user.getFullname());
        Utils.loadAvatar(context,
                user.getAvatarurl(), holder.civTeacherImage);
        holder.ratingBar.setRating(Float.valueOf(user.getTotalRate()));
        // A tap while the holder has no adapter position, as during a removal animation, is
        // ignored instead of indexing the list with -1.
        holder.ivFav.setOnClickListener(view -> {
            int adapterPos = holder.getAdapterPosition();
            if (adapterPos != RecyclerView.NO_POSITION) deleteFavorite(adapterPos);
        });

        // The same guard as the favorite icon; the holder is passed along so the request can swap
        // this row's icon when it succeeds.
        holder.ivNoti.setOnClickListener(view -> {
            int adapterPos = holder.getAdapterPosition();
            if (adapterPos != RecyclerView.NO_POSITION) deleteNotification(adapterPos, holder);
        });
        // Both branches set the icon because holders are reused; setting only one would leave a
        // recycled row showing the previous teacher's state.
        if (!user.isNotified()) {
            holder.ivNoti.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.noti));
        }
        else {
            holder.ivNoti.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sel_noti));
        }
        // With a null status this block does nothing, so the status dot and button colors stay as
        // the layout or the holder's previous row left them.
        if(user.getConnstatus()!=null) {
            if (user.getConnstatus().equals(Constants.OFFLINE)) {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOffline));
                holder.btnVoiceCall.setBackgroundColor(
                        context.getResources().getColor(R.color.colorOffline));
                holder.btnVideoCall.setBackgroundColor(
                        context.getResources().getColor(R.color.colorOffline));

            } else if (user.getConnstatus().equals(Constants.ONLINE)) {
                // Online and busy both give the buttons the primary color; only the status dot
                // tells them apart.
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOnline));
                holder.btnVoiceCall.setBackgroundColor(
                        context.getResources().getColor(R.color.colorPrimary));
                holder.btnVideoCall.setBackgroundColor(
                        context.getResources().getColor(R.color.colorPrimary));
            } else if (user.getConnstatus().equals(Constants.BUSY)) {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorBusy));
                holder.btnVoiceCall.setBackgroundColor(
                        context.getResources().getColor(R.color.colorPrimary));
                holder.btnVideoCall.setBackgroundColor(
                        context.getResources().getColor(R.color.colorPrimary));
            } else {
                // A non-null status matching none of the three constants is drawn like offline,
                // but the click handlers block only the exact offline and busy values.
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOffline));
                holder.btnVoiceCall.setBackgroundColor(
                        context.getResources().getColor(R.color.colorOffline));
                holder.btnVideoCall.setBackgroundColor(
                        context.getResources().getColor(R.color.colorOffline));
            }
        }

        holder.btnVoiceCall.setOnClickListener(v -> {
            // The constants are compared against getConnstatus(), so a row whose status is null
            // is treated as neither offline nor busy.
            if (Constants.OFFLINE.equals(user.getConnstatus()))
                Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline),
                        Toast.LENGTH_LONG).show();
            else if (Constants.BUSY.equals(user.getConnstatus()))
                Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now),
                        Toast.LENGTH_LONG).show();

            else if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // Analytics go to the app logger and to CleverTap only on the path that goes on to
                // callTeacher, with the screen name as the event property.
                Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByAudio_subscribedTeachers_profile.toString());
                HashMap<String, Object> props = new HashMap<>();
                props.put("screen",EnumsStudentLogger.LoggerNames.callTeacherByAudio_subscribedTeachers_profile.toString());
                CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(), props);
                // Passes "false" as isVideo, marking an audio call for the call screen.
                callTeacher(position, user, "false");
            } else {
                // Below Android M permissions are granted at install, so nothing happens here; on
                // M and above the result goes to the host Activity under request code 0, and
                // nothing in this handler waits for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) context).requestPermissions(
                            new String[]{Manifest.permission.CAMERA}, 0);
                }
            }


        });

        // Runs the same checks as the voice button, with the video event names, and passes "true"
        // as isVideo.
        holder.btnVideoCall.setOnClickListener(v -> {
            if (Constants.OFFLINE.equals(user.getConnstatus()))
                Toast.makeText(context, context.getResources().getString(R.string.teacher_is_offline),
                        Toast.LENGTH_LONG).show();
            else if (Constants.BUSY.equals(user.getConnstatus()))
                Toast.makeText(context, context.getResources().getString(R.string.teacher_is_busy_now),
                        Toast.LENGTH_LONG).show();

            else if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                Logger.logEvent(context, EnumsStudentLogger.LoggerNames.callTeacherByVideo_subscribedTeachers_profile.toString());
                HashMap<String, Object> props = new HashMap<>();
                props.put("screen",EnumsStudentLogger.LoggerNames.callTeacherByVideo_subscribedTeachers_profile.toString());
                CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.calling.toString(), props);
                callTeacher(position, user, "true");
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) context).requestPermissions(
                            new String[]{Manifest.permission.CAMERA}, 0);
                }
            }
        });


        // Tapping the name opens the teacher's profile; tapping the avatar shows it enlarged
        // through showImage.
        holder.tvName.setOnClickListener(v -> TeacherProfileActivity.start2(context, user));
        holder.civTeacherImage.setOnClickListener(v -> showImage(user.getAvatarurl()));
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after a filter this is the number of matches, not of all
        // teachers.
        return teachersList.size();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Both positions are logged at error level on every move step.
        Log.e("from", fromPosition + "");
        Log.e("to", toPosition + "");

        // Swaps only the shown list; before any filter that is also the full list, after a
        // non-empty filter the full list keeps its old order. Example: moving 0 to 1 on [A, B, C]
        // gives [B, A, C].
        Collections.swap(teachersList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter object around this adapter's two lists.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // A null constraint would throw here, so filtering must be requested with non-null
                // text.
                String charString = charSequence.toString();
                ArrayList<User> result;
                if (charString.isEmpty()) {
                    // performFiltering runs on a background thread, so it only builds the result
                    // here; publishResults assigns teachersList on the main thread.
                    result = teachersFilterList;
                } else {
                    ArrayList<User> filteredList = new ArrayList<>();
                    for (User row : teachersFilterList) {

                        // Matching is a case-insensitive substring test on the full name; for
                        // example the query "ar" keeps names containing "Ar", "AR" or "ar". A null
                        // full name throws here.
                        if (row.getFullName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This sets the list built in performFiltering.
                // notifyDataSetChanged is what makes the RecyclerView see the change.
                teachersList = (ArrayList<User>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Busy teachers get a non-cancelable apology with no call; otherwise state chooses between the
     * confirm dialog, the plain error dialog and a direct call. user serves only the busy check,
     * while the call itself uses the row found at pos in the shown list.
     */
    private void callTeacher(int pos, User user, String isVideo) {
        if (Constants.BUSY.equals(user.getConnstatus())){
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE);
            pDialog.setTitleText(context.getResources().getString(R.string.apologize_busy));
            // Not cancelable, so the OK button is the only way to close it.
            pDialog.setCancelable(false);
            pDialog.setConfirmText(context.getResources().getString(R.string.ok));
            pDialog.setConfirmClickListener(sweetAlertDialog -> {
                pDialog.dismissWithAnimation();
            });
            pDialog.show();
            Utils.changeSweetAlertDialogStyle(pDialog, context);

        }else if (state == 1) {
            // With state 1 the user sees a connection error but may go on: confirming calls
            // CanMakeCall and cancelling closes the dialog, while the confirm handler leaves the
            // dialog open.
            SweetAlertDialog sweetDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            sweetDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
            sweetDialog.setCancelable(true);

            sweetDialog.setConfirmText(context.getResources().getString(R.string.yes));
            sweetDialog.setCancelText(context.getResources().getString(R.string.no));

            sweetDialog.setCancelClickListener(sweetAlertDialog -> sweetDialog.dismissWithAnimation());
            sweetDialog.setConfirmClickListener(sweetAlertDialog -> {
                // The row is looked up when the user confirms, not when the dialog opened.
                CanMakeCall(isVideo, teachersList.get(pos));

            });
            sweetDialog.show();

            Utils.changeSweetAlertDialogStyle(sweetDialog, context);
        } else if(state == 0) {
            // With state 0 only the error is shown, with no buttons set, and no call is attempted.
            SweetAlertDialog dDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
            dDialog.setTitleText(context.getResources().getString(R.string.internetConnectionError));
            dDialog.setCancelable(true);
            dDialog.show();

            Utils.changeSweetAlertDialogStyle(dDialog, context);
        } else{
            // Any other state goes straight to the server check.
            CanMakeCall(isVideo, teachersList.get(pos));
        }
    }


    /**
     * Shows a blocking progress dialog, sends the student id, teacher id and language to the
     * remove-favorite endpoint, and on success drops the row from the shown list and, when a
     * filter made that a separate list, from the full list as well.
     */
    private void deleteFavorite(int pos) {
        AlertDialog progressDialog = Perference.ShowProgress(context);
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        // The student id comes from the stored account, so a signed-in user is required before
        // this runs.
        params.put("sid", AccountPreference.getUser().getId());
        params.put("teacherId", teachersList.get(pos).getId());
        params.put("lang", Perference.getLang(context));


        new ApiManager().getUserCalls(true)
                .deleteFromFavorites(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        // Dismissed first in both onSuccess and onError, so the progress dialog
                        // closes however the request ends.
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // A 401 inside a successful HTTP response only shows the server's
                            // message; the list is left unchanged.
                            if (response.body().getStatusCode() == 401) {
                                Toast.makeText(context, response.body().getMessage(),
                                        Toast.LENGTH_LONG).show();
                            } else {
                                Logger.logEvent(context, "RemoveTeacherFromFavorites");
                                Toast.makeText(context, response.body().getMessage(),
                                        Toast.LENGTH_LONG).show();
                                // pos is the index at tap time, and a filter or another
                                // removal may have changed the list during the request. Removing
                                // the wrong row, or getting an IndexOutOfBoundsException, is
                                // possible in that case.
                                User removed = teachersList.remove(pos);
                                // Reference inequality means a filter has replaced teachersList;
                                // remove(Object) then finds the same User in the full list by
                                // equals.
                                if (teachersFilterList != teachersList) teachersFilterList.remove(removed);
                                // A full refresh rebinds every row, so the positions captured in
                                // the click handlers match the shortened list.
                                notifyDataSetChanged();

                            }
                        } else
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Any other error is only logged; the user sees no message.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(context, context.getResources()
                                    .getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
    /**
     * Toggles the notification subscription: it sends isSubscribed as the opposite of the row's
     * current isNotified flag, then on success flips that flag and swaps the icon in the tapped
     * holder.
     */
    private void deleteNotification(int pos,ViewHolder holder) {
        AlertDialog progressDialog = Perference.ShowProgress(context);
        progressDialog.show();

        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", AccountPreference.getUser().getId());
        params.put("teacherId", teachersList.get(pos).getId());
        params.put("lang", Perference.getLang(context));


        // For example, a row with isNotified false sends isSubscribed true, and a row already
        // notified sends false.
        if(!teachersList.get(pos).isNotified()){
            params.put("isSubscribed", true);
        }
        else {
            params.put("isSubscribed", false);
        }

        new ApiManager().getUserCalls(true)
                .addToNotify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        progressDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getStatusCode() == 401) {
                                Toast.makeText(context, response.body().getMessage(),
                                        Toast.LENGTH_LONG).show();
                            } else {

                                Toast.makeText(context, response.body().getMessage(),
                                        Toast.LENGTH_LONG).show();
                                // The flag is read again after the request, so the new value is
                                // the opposite of whatever the row at pos holds now.
                                if(!teachersList.get(pos).isNotified()){

                                    holder.ivNoti.setImageDrawable(ContextCompat.getDrawable(context,
                                            R.drawable.sel_noti));
                                    // The change is made inside a Realm write transaction because
                                    // Realm throws when a managed object is changed outside one;
                                    // the instance is closed right after committing.
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    teachersList.get(pos).setNotified(true);
                                    realm.commitTransaction();
                                    realm.close();
                                }
                                else {
                                    holder.ivNoti.setImageDrawable(ContextCompat.getDrawable(context,
                                  R.drawable.noti));
                                    Realm realm = Realm.getDefaultInstance();
                                    realm.beginTransaction();
                                    teachersList.get(pos).setNotified(false);
                                    realm.commitTransaction();
                                    realm.close();
                                }
                                // Rebinds every row, which sets each icon again from its flag
                                // after the direct update to the tapped holder.
                                notifyDataSetChanged();

                            }
                        } else
                            Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(context, context.getResources()
                                    .getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Looks up each row widget once by id so binding does not search the layout again; the casts
     * assume view_teacher_item uses these widget types.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civTeacherImage;
        private TextViewUniqueLight tvName;
        private ButtonUniqueLight btnVoiceCall;
        private ButtonUniqueLight btnVideoCall;
        private CircleImageView civStatus;
        private MaterialRatingBar ratingBar;
        private ImageView ivFav;
        private ImageView ivNoti;

        public ViewHolder(android.view.View view) {
            super(view);

            civTeacherImage = (CircleImageView) view.findViewById(R.id.civ_teacher_image);
            civStatus = (CircleImageView) view.findViewById(R.id.civ_status);
            tvName = (TextViewUniqueLight) view.findViewById(R.id.tv_name);
            btnVoiceCall = (ButtonUniqueLight) view.findViewById(R.id.btn_voice_call);
            btnVideoCall = (ButtonUniqueLight) view.findViewById(R.id.btn_video_call);
            ratingBar = (MaterialRatingBar) view.findViewById(R.id.ratingBar);
            ivFav = (ImageView) view.findViewById(R.id.iv_fav);
            ivNoti = (ImageView) view.findViewById(R.id.iv_noti);
        }
    }

    /**
     * Opens a dialog with no title and a transparent background, holding the avatar stretched to
     * fill it; its dismiss listener does nothing.
     */
    public void showImage(String imageUrl) {
        Dialog builder = new Dialog(context);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //nothing;
            }
        });

        ImageView imageView = new ImageView(context);
        Utils.loadAvatar(context, imageUrl, imageView);

        // No setContentView is called, so the image view is the dialog's only content.
        builder.addContentView(imageView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        builder.show();
    }
    /**
     * Asks the server whether a call to this teacher may start and, if so, opens one of two call
     * screens chosen by the returned provider type. Its subscription is kept in
     * compositeDisposable; every other outcome shows the server's message or a generic error.
     */
    public void CanMakeCall(String isVideo,User user){
        HashMap<String, Object> params = new HashMap<>();
        params.put("teacherId", user.getId());
        compositeDisposable.add(new ApiManager().getUserCalls(true)
                .canMakeCall(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(body -> body)
                .subscribe(response -> {
                            // Status 200 with canJoinCall true is the only path that opens a call
                            // screen; a null or false canJoinCall shows the server's message
                            // instead.
                            if(response.getStatusCode() == 200) {
                                if(response.getCanJoinCall() != null) {
                                    if (response.getCanJoinCall()) {
                                        // The match is exact and case-sensitive, so any other
                                        // provider value opens the second call screen, and a null
                                        // provider type throws here.
                                        if (response.getCallProviderType().equals("agora")) {
                                            AgoraActivity.startActivity(context, isVideo, user);
                                        } else {
                                            TokBoxCallScreenActvity.startActivity(context, isVideo, user);
                                        }
                                    }else{
                                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }else{
                                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }else {
                                // Any status other than 200 shows a generic server error and
                                // ignores the response message.
                                if (context !=null)Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                            }

                        }
                        , throwable -> {
                    // Only connection and unknown-host failures produce a message; any other error
                    // passes silently.
                    if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
                        if (context != null)
                            Toast.makeText(context, context.getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }

                }));
    }
}
