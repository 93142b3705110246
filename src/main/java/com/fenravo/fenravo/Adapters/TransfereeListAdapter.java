/*
 * Lists the chosen transferees with an avatar, an optional name and either an email or a phone
 * number, and lets each one be removed. The adapter works on the caller's ArrayList, so a removal
 * changes that list directly, and the onItemRemovedListener is then told which position and which
 * user were dropped. Tapping an avatar opens it full screen through ZoomImageActivity.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.ZoomImageActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class TransfereeListAdapter extends RecyclerView.Adapter<TransfereeListAdapter.ViewHolder> {
    private Context context;
    /**
     * Caller's list; the remove handler in onBindViewHolder changes it in place.
     */
    private ArrayList<User> transfereeList;
    private View view;
    onItemRemovedListener onItemRemovedListener;

    public TransfereeListAdapter(Context context, ArrayList<User> transfereeList
            , onItemRemovedListener onItemRemovedListener) {
        this.context = context;
        this.transfereeList = transfereeList;
        this.onItemRemovedListener = onItemRemovedListener;
    }


    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.view_transferee_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {


        User model = transfereeList.get(position);
        // Hides the name row when the full name is null or empty, so no blank line is shown.
        if (model.getFullName() != null) {
            if (!model.getFullName().isEmpty()) {
                holder.tvName.setText(model.getFullName());
                holder.tvName.setVisibility(View.VISIBLE);
            } else {
                holder.tvName.setVisibility(View.GONE);
            }
        } else {
            holder.tvName.setVisibility(View.GONE);
        }
        // search_type decides which contact field is shown: "email" shows the email, "phone" shows
        // the phone, and any other value clears the text. In the first two cases the text is set
        // only when the field is non-null and non-empty.
        if (model.getSearch_type().equals("email")) {
            if (model.getEmail() != null) {
                if (!model.getEmail().isEmpty()) {
                    holder.tv_email_or_phone.setText(model.getEmail());
                }
            }
        } else if (model.getSearch_type().equals("phone")) {
            if (model.getPhone() != null) {
                if (!model.getPhone().isEmpty()) {
                    holder.tv_email_or_phone.setText(model.getPhone());
                }
            }
        } else
            holder.tv_email_or_phone.setText("");


        // Hands avatar loading to Utils.loadAvatar with this row's URL.
        Utils.loadAvatar(context, model.getAvatarurl(), holder.civStudentImage);

        holder.civStudentImage.setOnClickListener(view1 -> ZoomImageActivity.start(context, model.getAvatarurl()));


        // Removes the user at the bound position, gives the listener that same position and user,
        // then rebinds every row so later rows pick up their shifted positions. For example,
        // removing position 1 of 3 moves the old position 2 to 1.
        holder.ivRemove.setOnClickListener(view -> {
            transfereeList.remove(position);
            onItemRemovedListener.ItemRemoved(position, model);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return transfereeList.size();
    }


    /**
     * Called with the position the user held before removal and the removed user.
     */
    public interface onItemRemovedListener {
        void ItemRemoved(int position, User model);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civStudentImage;
        private TextViewCalibriBold tvName;
        private TextViewCalibriBold tv_email_or_phone;
        private ImageView ivRemove;


        public ViewHolder(View view) {
            super(view);
            civStudentImage = view.findViewById(R.id.civ_student_image);
            tvName = view.findViewById(R.id.tv_name);
            tv_email_or_phone = view.findViewById(R.id.tv_email);
            ivRemove = view.findViewById(R.id.iv_remove);

        }
    }
}
