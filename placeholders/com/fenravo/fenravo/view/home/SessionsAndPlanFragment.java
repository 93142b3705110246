package com.fenravo.fenravo.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Placeholder: this tab is not built yet (see README, "Not yet built"); it only names itself.
 */
public class SessionsAndPlanFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView label = new TextView(inflater.getContext());
        label.setText("SessionsAndPlanFragment");
        return label;
    }
}
