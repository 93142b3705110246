/*
 * Displays a child's recorded sessions in a RecyclerView. Each row shows the teacher's avatar,
 * name, call duration and start time, the first record's rating and verse or lesson range, and an
 * embedded player for the recording. Rows open SessionDetailsActivity, the report dialog, the
 * share sheet or a delete confirmation; deletion is handed to SessionListeners, and removeItem
 * drops a row by index. addNewData appends sessions and sets the counter used for session numbers.
 * Playback start is forwarded to the ExoPlayerCallBack given to the constructor, and a row
 * attached again after its first attach has its player re-initialized with its stored source.
 */
package com.fenravo.fenravo.view.childApp.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.Model.Session;
import com.fenravo.common.Model.SessionRecord;
import com.fenravo.common.callBacks.SessionListeners;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.sessions.SessionDetailsActivity;
import com.fenravo.fenravo.view.teachers.ReportTeacherDialog;
import com.potyvideo.library.AndExoPlayerView;
import com.potyvideo.library.globalEnums.EnumAspectRatio;
import com.potyvideo.library.globalInterfaces.ExoPlayerCallBack;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildCallLogAdapter extends RecyclerView.Adapter<ChildCallLogAdapter.ViewHolder> {
    /**
     * Backing list in display order; rows index into it directly, and getCallLogList hands out
     * this same list.
     */
    ArrayList<Session> callLogList = new ArrayList<>();
    ExoPlayerCallBack exoPlayerCallBack;
    Context context;
    /**
     * Passed unchanged to SessionDetailsActivity by the row click handlers; both stay empty until
     * setChildId is called.
     */
    String childId = "", childAge = "";
    /**
     * Id of the logged-in account, read once at construction; bind compares it with each call's
     * sid to decide whether the delete icon is shown.
     */
    String userID;
    /**
     * Top session number: the row at position p shows count - p, so with count 10 the first row
     * reads 10 and the fourth reads 7. Set by addNewData.
     */
    int count=1;
    SessionListeners sessionListeners;
    public ChildCallLogAdapter(ExoPlayerCallBack exoPlayerCallBack, SessionListeners sessionListeners, Context context) {
        this.exoPlayerCallBack = exoPlayerCallBack;
        // AccountPreference must already hold a user here, since getUser() is dereferenced without
        // a check.
        userID= AccountPreference.getUser().getId();
        this.sessionListeners=sessionListeners;
        this.context=context;
    }

    public void setChildId(String childId, String childAge) {
        this.childId = childId;
        this.childAge = childAge;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_call_log_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Session session=callLogList.get(position);

        // bind fills the parts common to every row (teacher, duration, rating, player, and share
        // and delete visibility); the rest of this method adds click handlers and the verse or
        // lesson range.
        holder.bind(callLogList.get(position), position);
        holder.sessionNumTv.setText(String.valueOf(count-position));
       // The session, rating and comment are looked up by binding position at click time, because
       // rows can shift after a removal.
       holder.sessionCard.setOnClickListener(v -> SessionDetailsActivity.start(holder.itemView.getContext(), callLogList.get(holder.getBindingAdapterPosition()), childId, childAge, String.valueOf(callLogList.get(holder.getBindingAdapterPosition()).getDependentChildRatingTeacher()), callLogList.get(holder.getBindingAdapterPosition()).getDependentChildCommentTeacher()));
        holder.tvShowMore.setOnClickListener(v -> SessionDetailsActivity.start(holder.itemView.getContext(), callLogList.get(holder.getBindingAdapterPosition()), childId, childAge, String.valueOf(callLogList.get(holder.getBindingAdapterPosition()).getDependentChildRatingTeacher()), callLogList.get(holder.getBindingAdapterPosition()).getDependentChildCommentTeacher()));

        // Unlike the handlers above, this uses the session captured at bind time, not the one at
        // the current binding position.
        holder.report.setOnClickListener(v -> ReportTeacherDialog.start(holder.itemView.getContext(),session));

        // The position is read at tap time, so a row that has moved after earlier removals passes
        // its current index to the dialog.
        holder.delete.setOnClickListener(view -> showAlertDelete(holder.getBindingAdapterPosition(), holder.itemView.getContext()));

        // A new callback is set on every bind. Only the no-argument onPlay acts, forwarding this
        // row's player and the position it was bound at to the adapter's callback.
        holder.andExoPlayerView.setExoPlayerCallBack(new ExoPlayerCallBack() {
            @Override
            public void onPlay(AndExoPlayerView exoPlayerView, int index) {

            }

            @Override
            public void onError() {

            }

            @Override
            public void onPlay() {
                exoPlayerCallBack.onPlay(holder.andExoPlayerView, position);
            }
        });
        holder.ic_play_record.setOnClickListener(v -> {
        });
        holder.ivShare.setOnClickListener(v -> {
                Session session2 = callLogList.get(holder.getBindingAdapterPosition());
                String downloadURL;
                // The share link is preferred and the recording URL is the fallback; nothing is
                // shared when both are null or empty.
                if (session2.getCall().getShareUrl() != null && !session2.getCall().getShareUrl().isEmpty()) {
                    downloadURL = session2.getCall().getShareUrl();
                } else {
                    downloadURL = session2.getCall().getRecordUrl();
                }
                if (downloadURL != null && !downloadURL.isEmpty()) {
                    Utils.Share(downloadURL, holder.itemView.getContext());
                }
            }
        );
        // Only the first record decides how the verse or lesson range is shown; sessions with no
        // records hide the range.
        if (session.getRecords().size() != 0) {
            if (session.getRecords().get(0).getIsLesson()) {
                try {
                    // The lesson asset is a JSON array of objects with string fields index and
                    // value. An entry whose index equals the first record's fromVerse supplies
                    // charone's text, and one matching toVerse supplies charTwo's. Example:
                    // fromVerse "3" and an entry {index:"3", value:"X"} put X in charone. The
                    // asset is read and parsed again on each bind of a lesson row.
                    JSONArray obj = new JSONArray(getAssetJsonDataForLessons(context));
                    for (int i = 0; i < obj.length(); i++) {

                        JSONObject o = obj.getJSONObject(i);
                        String index = o.getString("index");
                        String value = o.getString("value");

                        if (index.equals(session.getRecords().get(0).getFromVerse())) {
                            holder.charone.setText(value);

                        }

                        if (index.equals(session.getRecords().get(0).getToVerse())) {
                            holder.charTwo.setText(value);

                        }

                    }

                } catch (JSONException e) {
                    // A malformed asset is only logged, and the range texts keep whatever they
                    // held before.
                    e.printStackTrace();
                }

                // Lesson rows show the two lesson labels and hide every surah and verse view.
                holder.charone.setVisibility(View.VISIBLE);
                holder.charTwo.setVisibility(View.VISIBLE);

                holder.ayaoneName.setVisibility(View.GONE);
                holder.ayaoneNum.setVisibility(View.GONE);
                holder.souroneName.setVisibility(View.GONE);
                holder.sourtwoName.setVisibility(View.GONE);
                holder.ayatwoName.setVisibility(View.GONE);
                holder.ayatwoNum.setVisibility(View.GONE);

                holder.sourone.setVisibility(View.GONE);
                holder.sourtwo.setVisibility(View.GONE);

            } else {

                if (!session.getRecords().get(0).getIsLesson()) {
                    holder.charone.setVisibility(View.GONE);
                    holder.charTwo.setVisibility(View.GONE);

                    // Quran rows show surah names and verse numbers taken straight from the first
                    // record, and hide the lesson labels.
                    holder.souroneName.setText(session.getRecords().get(0).getFromSurah());
                    holder.ayaoneNum.setText(session.getRecords().get(0).getFromVerse());
                    holder.sourtwoName.setText(session.getRecords().get(0).getToSurah());
                    holder.ayatwoNum.setText(session.getRecords().get(0).getToVerse());

                    setRangeVisibility(holder, View.VISIBLE);

                }

            }
        } else {
            holder.charone.setVisibility(View.GONE);
            holder.charTwo.setVisibility(View.GONE);
            setRangeVisibility(holder, View.GONE);
        }
        // Runs after bind, so for a dependent child account the delete icon is hidden even when
        // the call's sid matches userID.
        if (AccountPreference.getUser().isChildDependent()) {
            holder.delete.setVisibility(View.GONE);
        }

    }

    /**
     * Reads the lesson asset into one UTF-8 string, and returns null if it cannot be opened or
     * read. The buffer size comes from available(), and a single read() fills it.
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
     * Appends rather than replaces, so repeated calls accumulate rows. Count replaces the
     * numbering base for every row, including rows already shown, and the whole list is redrawn.
     */
    public void addNewData(ArrayList<Session> newData,int Count) {
        count=Count;
        this.callLogList.addAll(newData);
        notifyDataSetChanged();
    }

    /**
     * index is the binding position taken when the delete icon was tapped. Only confirmation acts:
     * it logs removeSession to Logger and CleverTap, then passes index to onDeleteSessionClicked.
     * The list itself is not changed here.
     */
    private void showAlertDelete(int index, Context context) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(context.getResources().getString(R.string.confirmation_message));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(context.getResources().getString(R.string.yes));
        pDialog.setCancelText(context.getResources().getString(R.string.no));
        pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
            Logger.logEvent(context, EnumsStudentLogger.LoggerNames.removeSession.toString() );
            // A CleverTap failure is swallowed, so the delete callback below still runs.
            try {
                CleverTapAPI.getDefaultInstance(context).pushEvent(   EnumsStudentLogger.LoggerNames.removeSession.toString());
            }catch (Exception e){}
            sessionListeners.onDeleteSessionClicked(index);
        });
        pDialog.show();
        // Styling is applied to the dialog after it has been shown.
        Utils.changeSweetAlertDialogStyle(pDialog, context);
    }

    @Override
    public int getItemCount() {
        return callLogList.size();
    }

    /**
     * Returns the live backing list, so changes made through it bypass the adapter's notify calls.
     */
    public ArrayList<Session> getCallLogList() {
        return callLogList;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // isPlayed starts false, so the first attach after creation only sets it and leaves
        // loading to bind. Each later attach of the same holder rebuilds the player and sets the
        // stored source again, provided the source is not blank.
        if (holder.isPlayed && holder.source != null && holder.source.trim().length() > 0) {
            holder.andExoPlayerView.initializePlayer();
            holder.andExoPlayerView.setSource(holder.source);
        }
        holder.isPlayed = true;
    }

    /**
     * An index of -1 (RecyclerView.NO_POSITION) leaves the list unchanged. Any other index removes
     * that session, and only that row is animated out.
     */
    public void removeItem(int index) {
        if (index != -1)
            this.callLogList.remove(index);
        notifyItemRemoved(index);
    }

    /** Shows or hides the surah and verse range of a row. */
    private static void setRangeVisibility(ViewHolder holder, int visibility) {
        holder.ayaoneName.setVisibility(visibility);
        holder.ayaoneNum.setVisibility(visibility);
        holder.souroneName.setVisibility(visibility);
        holder.sourtwoName.setVisibility(visibility);
        holder.ayatwoName.setVisibility(visibility);
        holder.ayatwoNum.setVisibility(visibility);
        holder.sourone.setVisibility(visibility);
        holder.sourtwo.setVisibility(visibility);
    }

    /**
     * Caches the row's views once per inflated layout. source and isPlayed hold the recording URL
     * and the attach history that onViewAttachedToWindow reads.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ic_play_record;
        TextView sessionNumTv;

        private final CircleImageView civTeacherImage;
        private final TextViewUniqueLight tvName;
        private final TextViewUniqueLight tvDuration;
        private final TextViewUniqueLight tvTime;
        String source;
        boolean isPlayed;
        private final ImageView ivShare;
        ImageView delete;
        AndExoPlayerView andExoPlayerView;
        ImageView report;
        MaterialRatingBar mbRatingBar;
        CardView sessionCard;
        TextView sessionTv;
        TextView charone,charTwo;
        TextViewUniqueLight tvShowMore;
        TextView sourone,sourtwo;
        TextView souroneName;
        TextView ayaoneName;
        TextView ayaoneNum;
        TextView sourtwoName;
        TextView ayatwoName;
        TextView ayatwoNum;
        TextView from,to;
        MaterialRatingBar     ratingBarForTeacher;
        public ViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            ic_play_record = itemView.findViewById(R.id.ic_play_record);
            sessionCard = itemView.findViewById(R.id.sessionCard);
            // sessionTv and sessionNumTv resolve to the same view id, so text written through
            // either lands in one TextView.
            sessionTv = itemView.findViewById(R.id.sessionNumTv);
            sessionNumTv = itemView.findViewById(R.id.sessionNumTv);
            ratingBarForTeacher=itemView.findViewById(R.id.ratingBarForTeacher);
            mbRatingBar = itemView.findViewById(R.id.ratingBar);
            civTeacherImage = itemView.findViewById(R.id.civ_teacher_image);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvTime = itemView.findViewById(R.id.tv_time);
            isPlayed = false;
            report = itemView.findViewById(R.id.report);
            tvShowMore = itemView.findViewById(R.id.showmore);
            delete = itemView.findViewById(R.id.delete);
            ivShare = itemView.findViewById(R.id.iv_share);
            andExoPlayerView = itemView.findViewById(R.id.andExoPlayerView);
            sessionTv.setText(itemView.getContext().getResources().getString(R.string.sessionNumber));
            if (Perference.getLang(itemView.getContext()).equals("ar")) {
                andExoPlayerView.RotateIconInArabic();
            }
            sourone = itemView.findViewById(R.id.sourone);
            sourtwo = itemView.findViewById(R.id.sourtwo);

            souroneName=itemView.findViewById(R.id.souroneName);
            ayaoneName=itemView.findViewById(R.id.ayaoneName);
            ayaoneNum=itemView.findViewById(R.id.ayaoneNum);
            sourtwoName=itemView.findViewById(R.id.sourtwoName);
            ayatwoName=itemView.findViewById(R.id.ayatwoName);
            ayatwoNum=itemView.findViewById(R.id.ayatwoNum);

            from=itemView.findViewById(R.id.from);
            to=itemView.findViewById(R.id.to);

            charone=itemView.findViewById(R.id.charone);
            charTwo=itemView.findViewById(R.id.chartwo);
        }


        public void setSourceUrl(String source) {
            this.source = source;
        }

        public void bind(Session model, int index) {
            // Delete is hidden only when a user id is known and differs from the call's sid. A
            // null userID shows it here, though onBindViewHolder may hide it again for dependent
            // accounts.
            if (ChildCallLogAdapter.this.userID != null && !model.getCall().getSid().equals(ChildCallLogAdapter.this.userID)) {
                delete.setVisibility(View.GONE);
            } else {
                delete.setVisibility(View.VISIBLE);

            }
            Utils.loadAvatar(itemView.getContext(), model.getCall().getTavatarurl(), civTeacherImage);
            tvName.setText(model.getCall().getTname());
            setSourceUrl(model.getCall().getRecordUrl());

            // The duration text joins the minutes and seconds that Utils derives from the call's
            // raw duration, each followed by its localized unit, for example "3 <minutes_short> 25
            // <seconds_short>".
            String duration = Utils.parseTimeToMinutes(model.getCall().getDuration()) + " " +itemView.getContext().getResources().getString(R.string.minutes_short)+ " " +Utils.parseTimeToSeconds(model.getCall().getDuration())+ " "+ itemView.getContext().getResources().getString(R.string.seconds_short);
            tvDuration.setText(duration);
            tvTime.setText(Utils.getDateTimeFormat(itemView.getContext(), model.getCall().getStartdate()));
            // The rating comes from the first record's rate string. Rows without records, or with
            // a null rate, show zero stars. A non-numeric rate would throw NumberFormatException
            // from parseFloat.
            if (model.getRecords().size() != 0 && model.getRecords().get(0).getRate()!=null) {



                mbRatingBar.setRating((float) Float.parseFloat(model.getRecords().get(0).getRate()));

            } else {
                mbRatingBar.setRating((float) Float.parseFloat("0"));

            }
            // Voice calls use the player's MP3 aspect ratio; every other call type gets a 1:1
            // frame.
            if (model.getCall().getType().equals("Voice")) {
                andExoPlayerView.setAspectRatio(EnumAspectRatio.ASPECT_MP3);
            } else {
                andExoPlayerView.setAspectRatio(EnumAspectRatio.ASPECT_1_1);
            }

            // source was just set from the record URL, so the player loads it at bind time; a URL
            // of only whitespace counts as empty.
            if (source != null && source.trim().length() > 0) {
                andExoPlayerView.setVisibility(View.VISIBLE);
                andExoPlayerView.setSource(source);


            } else {
                // Hidden for an empty source; the branch above shows it again for a recording.
                andExoPlayerView.setVisibility(View.GONE);
            }
            // Hidden without a recording and shown again for a session with one.
            if (model.getCall().getRecordUrl() == null || model.getCall().getRecordUrl().isEmpty()) {
                ivShare.setVisibility(View.GONE);
            } else {
                ivShare.setVisibility(View.VISIBLE);
            }
        }
    }


}
