package com.fenravo.fenravo.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Placeholder: this screen is not built yet (see README, "Not yet built"); it only names itself.
 * The sessions tab of SessionsAndPlanFragment: its call-log list needs SessionsViewModel and a
 * call-log adapter (Sessions.getCallsLogs), which no issue has written yet.
 */
public class SessionsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView label = new TextView(requireContext());
        label.setText("SessionsFragment");
        return label;
    }
}
