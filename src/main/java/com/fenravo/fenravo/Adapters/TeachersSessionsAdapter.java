/*
 * Lists users by full name, and each row passes taps on to the hosting screen. The base adapter is
 * given the layout through getLayout and the holder through getViewHolder. This class supplies one
 * layout for every view type and a holder that binds the name and the click.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.fenravo.common.base.BaseRecyclerAdapter;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.teachers.TeachersSessionsActivity;

public class TeachersSessionsAdapter extends BaseRecyclerAdapter<TeachersSessionsAdapter.TeachersSessionsViewHolder, User> {

    /**
     * Must be a TeachersSessionsActivity, because row clicks cast it to that type.
     */
    public Context context;

    public TeachersSessionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected TeachersSessionsViewHolder getViewHolder(View view, int viewType) {
        return new TeachersSessionsViewHolder(view);
    }

    @Override
    protected int getLayout(int viewType) {
        // The view type is ignored, so every row uses this one layout.
        return R.layout.teacher_session_item;
    }

    public class TeachersSessionsViewHolder extends BaseViewHolder<User> {
        private final LinearLayout lnItem;
        private final TextViewUniqueLight tvTitle;

        public TeachersSessionsViewHolder(@NonNull View itemView) {
            super(itemView);
            lnItem = itemView.findViewById(R.id.ln_item);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bind(User user) {
            tvTitle.setText(user.getFullName());
            // The click passes to the activity the user this row was bound with.
            lnItem.setOnClickListener(v -> {
                ((TeachersSessionsActivity) context).onItemClicked(user);
            });
        }
    }
}
