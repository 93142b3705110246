/*
 * Supplies the third onboarding page of IntroActivity's pager; its image switches to an Arabic
 * variant when the stored language code is "ar", the code setChangeLang saves.
 */
package com.fenravo.fenravo.view.Intro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;

public class OnBoardingFragment3 extends Fragment {
    Context context;
    View view;
    ImageView image;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_onboarding3, null);
        image = view.findViewById(R.id.image);
        // Any other stored code, including an empty one, keeps the layout's default image.
        if( Perference.getLang(getActivity()).equals("ar")){
           image.setImageResource(R.drawable.intro3_ar);
        }
        return view;
    }
}
