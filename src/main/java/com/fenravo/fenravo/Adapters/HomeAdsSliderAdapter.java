/*
 * Feeds a ViewPager2 ad slider, with one AdsImageFragment per AdModel built only from that ad's
 * image. The list is kept by reference, so the page count follows whatever the caller puts in it.
 */
package com.fenravo.fenravo.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fenravo.fenravo.Model.AdModel;
import com.fenravo.fenravo.view.home.AdsImageFragment;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import timber.log.Timber;

public class HomeAdsSliderAdapter extends FragmentStateAdapter {

    /**
     * Shared with the caller and not copied; changes to it need a notify call before the pager
     * sees them.
     */
    ArrayList<AdModel> adsList;

    public HomeAdsSliderAdapter(ArrayList<AdModel> adsList,
                                @NonNull @NotNull FragmentManager fragmentManager,
                                @NonNull @NotNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.adsList = adsList;
    }


    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {

        Timber.v("position---> " + position);

        // FragmentStateAdapter calls this for pages it has no saved fragment for, and the position
        // indexes straight into adsList.
        return AdsImageFragment.newInstance(adsList.get(position).getImage());
    }


    @Override
    public int getItemCount() {
        return adsList.size();
    }
}
