/*
 * Lists saved accounts by user name and hands the tapped account to an OnSelectAccount callback.
 * The list is read once from SavedFingerAccountsPreferences in the constructor and never reloaded,
 * so accounts saved afterwards appear only in a newly built adapter.
 */
package com.fenravo.fenravo.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.SavedFingerAccount;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.SavedFingerAccountsPreferences;

import java.util.ArrayList;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {
    OnSelectAccount onSelectaccount;
    private ArrayList<SavedFingerAccount> accounts;
    public AccountsAdapter(OnSelectAccount onSelectAccount) {
        onSelectaccount = onSelectAccount;
        accounts = SavedFingerAccountsPreferences.getSavedAccounts();
        // A null result becomes an empty list, so getItemCount returns 0 instead of throwing.
        if (accounts == null)
            accounts = new ArrayList<>();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.accounts_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(accounts.get(position).getUserName());
        // Only the name text is clickable, not the whole row. The callback receives the account at
        // the position bound here.
        holder.tvName.setOnClickListener(v -> onSelectaccount.OnSelect(accounts.get(position)));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextViewCalibriBold tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.accountname);
        }
    }
    /**
     * Supplied by whoever creates the adapter to act on the chosen account.
     */
    public interface OnSelectAccount {
        public void OnSelect(SavedFingerAccount savedFingerAccount);
    }
}
