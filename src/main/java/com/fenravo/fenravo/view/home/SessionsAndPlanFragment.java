/*
 * Hosts two tabs in a ViewPager linked to a TabLayout, with sessions first and plans second.
 * onCreateView inflates the layout and finds both widgets. onViewCreated then creates the two
 * child fragments, fills the pager adapter with them and their titles, and connects the tabs.
 */
package com.fenravo.fenravo.view.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenravo.common.ViewPagerAdapter;
import com.fenravo.common.utils.TabletTransformer;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.plan.StudentPlansFragment;

public class SessionsAndPlanFragment extends Fragment {
    View fragmentView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private StudentPlansFragment studentPlansFragment;
    private SessionsFragment sessionsFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_teachers, container, false);
        viewPager = (ViewPager) fragmentView.findViewById(R.id.viewpager);
        tabLayout = fragmentView.findViewById(R.id.tabs);
        return fragmentView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // New child fragments are created on every view creation, so each time the view is rebuilt
        // the pager gets a fresh adapter with fresh pages.
        studentPlansFragment = new StudentPlansFragment();
        sessionsFragment = new SessionsFragment();

        setupViewPager(viewPager);
        // This must follow setAdapter in setupViewPager, since the tabs are built from the
        // adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The first argument reverses the order in which pages are drawn while the transformer
        // animates a swipe.
        viewPager.setPageTransformer(true,new TabletTransformer());
        adapter.addFragment(sessionsFragment,getString(R.string.title_dashboard));
        adapter.addFragment(studentPlansFragment,getString(R.string.plans));

        viewPager.setAdapter(adapter);
    }
}
