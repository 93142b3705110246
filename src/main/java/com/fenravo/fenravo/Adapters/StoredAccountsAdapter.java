/*
 * Lists stored user accounts through BaseRecyclerAdapter, which uses the layout and holder
 * supplied here. Each row shows the avatar, the full name, the email or the username when the
 * email is missing, and a check mark on the account that is currently logged in. A tap on any row
 * after the first passes that row's User to the selection listener and logs it as JSON.
 */
package com.fenravo.fenravo.Adapters;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.fenravo.common.base.BaseRecyclerAdapter;
import com.fenravo.common.base.BaseViewHolder;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoredAccountsAdapter extends BaseRecyclerAdapter<StoredAccountsAdapter.StoredAccountsViewHolder ,User> {
    AccountSelectionListener accountSelectionListener ;

    public StoredAccountsAdapter(AccountSelectionListener selectionListener) {
        accountSelectionListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<User> holder, int position) {
        // After the base class handles the row, a click listener is attached to the whole item
        // view.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(view -> {
            // Position 0 is excluded, so the first row never reports a selection; NO_POSITION (-1)
            // also fails this test.
            if (holder.getBindingAdapterPosition() > 0) {
                accountSelectionListener.onAccountSelected((User) getData().get(holder.getBindingAdapterPosition()));
                // Logs the selected user serialized with Gson under the tag "thisUser".
                Log.d("thisUser" , new Gson().toJson(getData().get(holder.getBindingAdapterPosition())));
            }
        });
    }

    public static class StoredAccountsViewHolder extends BaseViewHolder<User> {
        CircleImageView accountAvatar ;
        TextViewCalibriBold accountName ;
        TextViewUniqueLight accountEmail ;
        ImageView selectedAccount ;
        RelativeLayout viewForeground;
        public StoredAccountsViewHolder(View view) {
            super(view);
            accountAvatar =view.findViewById(R.id.civ_avatar);
            accountName = view.findViewById(R.id.account_name_tv);
            accountEmail = view.findViewById(R.id.account_email_tv);
            selectedAccount = view.findViewById(R.id.selected_account_iv);
            viewForeground = view.findViewById(R.id.delete_area);
        }

        @Override
        public void bind(User user) {
            Utils.loadAvatar(itemView.getContext(),  user.getAvatarurl(), accountAvatar);
            accountName.setText(user.getFullName());
            // The email is shown when it is non-null and non-empty; otherwise the row shows the
            // username.
            if(null!=user.getEmail() && !user.getEmail().isEmpty())
                accountEmail.setText(user.getEmail());
            else
                accountEmail.setText(user.getUserName());
            // The check icon is set in both cases, so a recycled row does not keep the previous
            // account's mark.
            selectedAccount.setVisibility(user.isCurrentlyLogged() ?View.VISIBLE:View.GONE);

        }
    }

    @Override
    protected int getLayout(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.account_list_item;
    }

    @Override
    protected StoredAccountsViewHolder getViewHolder(View view, int inflateId) {
      // inflateId is not used; each row gets the same holder type.
      return new StoredAccountsViewHolder(view);
    }

    public interface AccountSelectionListener{
        void onAccountSelected(User user);
    }
}
