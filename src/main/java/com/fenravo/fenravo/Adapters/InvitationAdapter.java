/*
 * Shows invited users, each row with a name, an email, an avatar and a status badge.
 * BaseRecyclerAdapter calls getLayout and getViewHolder to build each row. It then hands one
 * Invitee to InvitationViewHolder.bind, which fills the row.
 */
package com.fenravo.fenravo.Adapters;

import android.view.View;

import com.fenravo.common.base.BaseRecyclerAdapter;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.Invitee;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationAdapter extends BaseRecyclerAdapter<InvitationAdapter.InvitationViewHolder, Invitee> {

    @Override
    protected InvitationViewHolder getViewHolder(View view, int viewType) {
        // Every viewType gets the same holder type, because getLayout returns a single layout.
        return new InvitationViewHolder(view);
    }

    @Override
    protected int getLayout(int viewType) {
        return R.layout.invitation_list_item;
    }

    public static class InvitationViewHolder extends BaseViewHolder<Invitee> {


        TextViewCalibriBold tvInvitedUser;
        TextViewUniqueLight tvInvitedEmail, tvInvitationStatus;
        CircleImageView civImage;


        /**
         * The four views are looked up once per holder, and every later bind reuses them.
         */
        public InvitationViewHolder(View itemView) {
            super(itemView);

            tvInvitedUser = (TextViewCalibriBold) itemView.findViewById(R.id.invited_user_tv);
            tvInvitedEmail = (TextViewUniqueLight) itemView.findViewById(R.id.invited_user_email);
            tvInvitationStatus = (TextViewUniqueLight) itemView.findViewById(R.id.invitation_status_tv);
            civImage = (CircleImageView) itemView.findViewById(R.id.civ_image);

        }

        @Override
        public void bind(Invitee invitee) {
            // Purchased is checked before registered, so an invitee who is both shows as
            // purchased, with purple text on a light purple border.
            if (invitee.getPurchased()) {
                tvInvitationStatus.setText(itemView.getContext().getString(R.string.purchaced));
                tvInvitationStatus.setTextColor(itemView.getResources().getColor(R.color.purple));
                tvInvitationStatus.setBackgroundResource(R.drawable.custom_border_light_purple);

            } else if (invitee.getRegistered()) {
                tvInvitationStatus.setText(itemView.getContext().getString(R.string.registered));
                tvInvitationStatus.setTextColor(itemView.getResources().getColor(R.color.colorPrimary));
                tvInvitationStatus.setBackgroundResource(R.drawable.custom_border_light_green);
            } else {
                // Only the text is cleared here; the color and background a recycled row had
                // before are left as they were.
                tvInvitationStatus.setText("");
            }
            tvInvitedUser.setText(invitee.getUsername());
            tvInvitedEmail.setText(invitee.getEmail());

            // Utils.loadAvatar loads the image into the circular view, using the row's own
            // context.
            Utils.loadAvatar(itemView.getContext(), invitee.getAvatarUrl(), civImage);
        }
    }
}
