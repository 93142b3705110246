/*
 * Binds teacher comment items into a BaseRecyclerAdapter, building a CommentsViewHolder on the
 * view_comment_item_teacher layout for every view type. Each CommentModel fills in the student's
 * name and avatar, the comment text, a formatted date and a rating. The file also defines a holder
 * that turns a delimited string into outline chips and one that shows a text divider.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.fenravo.common.base.BaseRecyclerAdapter;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.CommentModel;
import com.fenravo.fenravo.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentsAdapter extends BaseRecyclerAdapter<BaseViewHolder<Object>, Object> {
    final Context context;
    public CommentsAdapter(Context context) {
        this.context = context;

    }

    /**
     * Every view type gets a CommentsViewHolder, whatever the type value.
     */
    @Override
    protected BaseViewHolder<Object> getViewHolder(@NonNull View view, int viewType) {
        return new CommentsViewHolder(view);
    }



    /**
     * Returns the position as the view type, so each position is its own type. RecyclerView reuses
     * a holder only for the same type, which here means the same position; for example, rows 0 and
     * 1 never share a recycled holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected int getLayout(int viewType) {
        // One layout serves every view type.
        return R.layout.view_comment_item_teacher;
    }

    public class CommentsViewHolder extends BaseViewHolder<Object> {
        private final ImageView civStudentImage;
        private final TextView tvName;
        TextView tvComment,tvDate;
        private final MaterialRatingBar ratingBar;

        public CommentsViewHolder(@NonNull View itemView) {
            super(itemView);
            civStudentImage = itemView.findViewById(R.id.civ_student_image);
            tvName = itemView.findViewById(R.id.tv_name);
            tvComment = itemView.findViewById(R.id.tv_comment);
            tvDate = itemView.findViewById(R.id.tv_date);
            ratingBar = itemView.findViewById(R.id.ratingBar);
        }

        @Override
        public void bind(Object item) {
            // Items that are not a CommentModel leave the row unchanged.
            if (item instanceof CommentModel) {
                CommentModel model = (CommentModel) item;
                // The name is set only when it is non-null and non-empty; otherwise the text view
                // keeps its current text.
                if(model.getStudent().getFullName() !=null &&model.getStudent().getFullName().length() > 0)
                    tvName.setText(model.getStudent().getFullName());
                tvComment.setText(model.getComment());
                tvDate.setText(Utils.getTimeFormat(model.getDate()));
                // The rate string is parsed as a float, so a non-numeric rate throws
                // NumberFormatException. For example, "4.5" gives a rating of 4.5.
                ratingBar.setRating(Float.parseFloat(model.getRate()));
                // The avatar is loaded only when a URL is present.
                if(model.getStudent().getAvatarUrl() != null){
                    Utils.loadAvatar(context,model.getStudent().getAvatarUrl(), civStudentImage);
                }

            }
        }
    }

    public static class CategoriesViewHolder extends BaseViewHolder<Object> {

        private final ChipGroup categoriesCG;

        public CategoriesViewHolder(@NonNull View itemView) {
            super(itemView);
            categoriesCG = itemView.findViewById(R.id.cg_categories);
        }

        @Override
        public void bind(Object item) {
            // String.valueOf turns null into the text "null", so only an empty string skips the
            // chips.
            if (String.valueOf(item).isEmpty())
                return;
            // Splits on the literal ,&, separator. For example, "Math,&,Art" adds two chips to the
            // group, Math then Art.
            for (String categoryName : String.valueOf(item).split(",&,")) {
                Chip chip = getChip(categoryName);
                categoriesCG.addView(chip);
            }
        }

        /**
         * Builds an outline chip with a white fill, a primary-colored stroke of width 2 and
         * primary-colored text.
         */
        private Chip getChip(String categoryName) {
            Chip chip = new Chip(itemView.getContext());
            chip.setText(categoryName);
            chip.setChipBackgroundColorResource(R.color.white);
            chip.setChipStrokeColorResource(R.color.colorPrimary);
            chip.setChipStrokeWidth(2);
            chip.setTextColor(itemView.getContext().getResources().getColor(R.color.colorPrimary));
            return chip;
        }
    }

    public static class TextDividerViewHolder extends BaseViewHolder<Object> {

        private final TextViewCalibriBold tvDivider;

        public TextDividerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDivider = itemView.findViewById(R.id.text_divider);
        }

        @Override
        public void bind(Object item) {
            // Shows the item's toString text.
            tvDivider.setText(item.toString());
        }
    }

}
