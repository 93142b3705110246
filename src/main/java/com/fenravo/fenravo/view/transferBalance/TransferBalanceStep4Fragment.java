/*
 * Final step of the balance-transfer flow. It shows the success screen with the up arrow hidden
 * and offers one button that returns to the home activity.
 */
package com.fenravo.fenravo.view.transferBalance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.Main2Activity;

public class TransferBalanceStep4Fragment extends Fragment {

    TextView btn_back_to_home;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transfer_balance_step4, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        backToHomePage();
    }

    private void backToHomePage() {
        btn_back_to_home.setOnClickListener(view -> navigateToHome());
    }

    private void navigateToHome() {
        Intent intent = new Intent(requireActivity(), Main2Activity.class);
        // NEW_TASK together with CLEAR_TASK starts Main2Activity as the root of a fresh task and
        // discards the transfer screens, so Back cannot lead into the finished flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Runs from onViewCreated before backToHomePage, because that listener needs btn_back_to_home
     * to be bound already.
     */
    private void initViews(View view) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.send_minutes));
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        btn_back_to_home = view.findViewById(R.id.btn_back_to_home);
    }


}
