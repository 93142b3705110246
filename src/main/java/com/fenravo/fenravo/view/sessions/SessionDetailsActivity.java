/*
 * Shows one session that start passes as a Serializable extra, with rate and comment passed as
 * separate strings. onCreate fills the header from session.getCall() and the rating bar from rate.
 * It lists the records through the nested RecordsAdapter, which reads the same Session's record
 * list by position. Report opens ReportTeacherDialog for the session.
 */
package com.fenravo.fenravo.view.sessions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenravo.common.Model.Session;
import com.fenravo.common.Model.SessionRecord;
import com.fenravo.fenravo.databinding.ActivitySessionDetailsBinding;
import com.fenravo.fenravo.databinding.SessionDetailsItemBinding;
import com.fenravo.fenravo.view.teachers.ReportTeacherDialog;

/**
 * A session's details: teacher, time, duration, the child's rating/comment of the teacher and the
 * records of what was recited.
 */
public class SessionDetailsActivity extends AppCompatActivity {

    /**
     * Extra keys shared by start and onCreate, so both sides use the same names.
     */
    public static final String EXTRA_SESSION = "session";
    public static final String EXTRA_CHILD_ID = "childId";
    public static final String EXTRA_CHILD_AGE = "childAge";
    public static final String EXTRA_RATE = "rate";
    public static final String EXTRA_COMMENT = "comment";

    public static void start(Context context, Session session, String childId, String childAge, String rate, String comment) {
        Intent intent = new Intent(context, SessionDetailsActivity.class);
        intent.putExtra(EXTRA_SESSION, session);
        intent.putExtra(EXTRA_CHILD_ID, childId);
        intent.putExtra(EXTRA_CHILD_AGE, childAge);
        intent.putExtra(EXTRA_RATE, rate);
        intent.putExtra(EXTRA_COMMENT, comment);
        context.startActivity(intent);
    }

    ActivitySessionDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySessionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Session session = (Session) getIntent().getSerializableExtra(EXTRA_SESSION);
        // Back is wired before the null check, so the screen can still be closed when no session
        // arrived.
        binding.backBtn.setOnClickListener(v -> finish());
        // Without a session the screen keeps its layout defaults and no other view is filled.
        if (session == null) return;
        // A session without call data leaves the name, time and duration unset.
        if (session.getCall() != null) {
            binding.tvName.setText(session.getCall().getTname());
            binding.tvTime.setText(session.getCall().getStartdate());
            binding.tvDuration.setText(session.getCall().getDuration());
        }
        String rate = getIntent().getStringExtra(EXTRA_RATE);
        try {
            // "4.5" sets 4.5 stars and a missing rate sets 0; text that is not a number throws
            // NumberFormatException, which is caught, so the bar keeps its earlier value.
            binding.ratingBarForTeacher.setRating(rate == null ? 0 : Float.parseFloat(rate));
        } catch (NumberFormatException ignored) {
        }
        binding.commentEt.setText(getIntent().getStringExtra(EXTRA_COMMENT));
        binding.report.setOnClickListener(v -> ReportTeacherDialog.start(this, session));
        // The list is hidden first and shown only when there is at least one record.
        binding.recordSession.setVisibility(View.GONE);
        if (session.getRecords() != null && !session.getRecords().isEmpty()) {
            binding.recordSession.setVisibility(View.VISIBLE);
            binding.recordSession.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this));
            binding.recordSession.setAdapter(new RecordsAdapter(session));
        }
    }

    /** One row per record: the range recited and the teacher's rate. */
    static class RecordsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<RecordsAdapter.Holder> {
        /**
         * The adapter keeps the Session and reads its record list at each call, so the count and
         * the rows come from the same list.
         */
        private final Session session;

        RecordsAdapter(Session session) { this.session = session; }

        static class Holder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
            final SessionDetailsItemBinding b;
            Holder(SessionDetailsItemBinding b) { super(b.getRoot()); this.b = b; }
        }

        @Override
        public Holder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return new Holder(SessionDetailsItemBinding.inflate(android.view.LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Rows map one-to-one onto the record list: row n shows record n.
            SessionRecord r = session.getRecords().get(position);
            holder.b.fromsouraname.setText(r.getFromSurah());
            holder.b.fromayanum.setText(r.getFromVerse());
            holder.b.tosouraname.setText(r.getToSurah());
            holder.b.toayanum.setText(r.getToVerse());
            holder.b.sessionStatus.setText(r.getRate());
        }

        @Override
        public int getItemCount() { return session.getRecords().size(); }
    }
}
