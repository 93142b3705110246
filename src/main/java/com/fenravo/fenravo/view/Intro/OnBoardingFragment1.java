/*
 * Supplies the first onboarding page of IntroActivity's pager by inflating its fixed layout; it
 * keeps no state beyond the view it returns.
 */
package com.fenravo.fenravo.view.Intro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.fenravo.fenravo.R;

public class OnBoardingFragment1 extends Fragment {
    Context context;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_onboarding1, null);
        return view;
    }
}
