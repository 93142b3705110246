/*
 * Binds a live Realm query of teacher users to a home-screen list. Each row shows the name, the
 * avatar, a rounded rating and a colored connection-status dot, and tapping a row opens that
 * teacher's profile. The adapter is built with auto-update on, so changes to the underlying
 * RealmResults refresh the list. The Realm instance passed in is used to detach a teacher into a
 * plain object before it leaves the adapter.
 */
package com.fenravo.fenravo.view.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenravo.common.Constants;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.teacherProfile.TeacherProfileActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.util.ArrayList;

import timber.log.Timber;

public class HomeTeachersAdapter extends RealmRecyclerViewAdapter<User, HomeTeachersAdapter.ViewHolder> {

    private final RealmResults<User> teachersList;
    private final Context context;
    private Realm realm;

    public HomeTeachersAdapter(ArrayList<User> users, RealmResults<User> teachersList, Realm realm, Context context) {
        // The second argument turns on auto-update, so the base adapter listens for changes on
        // teachersList and notifies the RecyclerView. The results must come from a Realm that
        // stays open while the list is shown.
        super(teachersList, true);
        this.teachersList = teachersList;
        this.realm = realm;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_studenthome_teacher, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User teacher = teachersList.get(position);
        Timber.v("seconds remaining " + teacher.getGender());
        holder.tvName.setText(teacher.getFullname());
        Utils.loadAvatar(context, teacher.getAvatarurl(), holder.civTeacherImage);

        // A rate of zero or below hides the rating; 4.6 is shown as 5.
        if (!(teacher.getTotalRate() <= 0)) {
            int rate = Math.round(teacher.getTotalRate());
            holder.tvRating.setVisibility(View.VISIBLE);
            holder.tvRating.setText(String.valueOf(rate));
        } else {
            holder.tvRating.setVisibility(View.GONE);
        }


        // Any non-null status other than ONLINE or BUSY, including unknown values, is drawn with
        // the offline color.
        if (teacher.getConnstatus() != null) {

            if (teacher.getConnstatus().equals(Constants.ONLINE)) {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOnline));

            } else if (teacher.getConnstatus().equals(Constants.BUSY)) {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorBusy));

            } else {
                holder.civStatus.setColorFilter(ContextCompat.getColor(context, R.color.colorOffline));

            }
        }

        holder.containerLayout.setOnClickListener(v -> {

            // isValid guards against the managed object being deleted, or its Realm closed,
            // between binding and the tap. copyFromRealm then gives an unmanaged copy that the
            // profile screen can hold without depending on this Realm.
            if (teacher != null && teacher.isValid()) {
                User teacherCopy = realm.copyFromRealm(teacher);
                TeacherProfileActivity.start2(context,teacherCopy);
            }

        });
    }

    @Override
    public int getItemCount() {
        // Reads the live results size, so the count follows the auto-updated query.
        return teachersList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated layout, so binding does not repeat
     * findViewById for every position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvRating;
        private final TextView tvName;
        public final CircleImageView civStatus;
        private final ShapeableImageView civTeacherImage;
        public final ConstraintLayout containerLayout;


        public ViewHolder(View view) {
            super(view);
            containerLayout = view.findViewById(R.id.container_layout);
            civStatus = view.findViewById(R.id.civ_status);
            tvRating = view.findViewById(R.id.tv_rating);
            civTeacherImage = view.findViewById(R.id.civ_teacher_image);
            tvName = view.findViewById(R.id.tv_teacher_name);
        }
    }
}
