/*
 * Shows one advertisement image in its own fragment. newInstance stores the image URL in the
 * argument bundle, onCreateView inflates the ad layout, and onViewCreated reads the URL back and
 * passes it, with the layout's image view, to Utils.loadImage.
 */
package com.fenravo.fenravo.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.R;

import timber.log.Timber;

public class AdsImageFragment extends Fragment {
    private static final String ARG_IMAGE_URL = "imageUrl";

    public AdsImageFragment() {
    }

    /**
     * The URL goes through setArguments rather than a field, so it lives in the bundle the
     * framework restores when it recreates the fragment. That recreation needs the public
     * no-argument constructor above.
     */
    public static AdsImageFragment newInstance(String imageUrl) {
        Timber.v("position-->newInstance");

        AdsImageFragment fragment = new AdsImageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Timber.v("position onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.fragment_ads_image, container, false);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.v("position onViewCreated");

        // If the fragment was built without arguments, for example directly instead of through
        // newInstance, no image is loaded and the image view stays as inflated.
        if (getArguments() != null) {
            String imageUrl = getArguments().getString(ARG_IMAGE_URL);
            Utils.loadImage(requireContext(), imageUrl, (ImageView) view.findViewById(R.id.add_image));
        }
    }
}
