/*
 * An activity that holds a single fragment in a plain FrameLayout; show swaps in the given
 * fragment and commits at once.
 */
package com.fenravo.fenravo.testing;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.fenravo.common.base.BaseActivity;

/** A plain screen that shows one fragment, for fragments whose host screen is built elsewhere. */
public class FragmentHostActivity extends BaseActivity {

    /**
     * Generated per instance, so the id does not clash with ids in the app's layouts.
     */
    private final int containerId = android.view.View.generateViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(containerId);
        setContentView(container);
    }

    public <F extends Fragment> F show(F fragment) {
        // commitNow finishes synchronously, so the fragment's views exist when show returns.
        // replace drops any fragment shown before.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
        return fragment;
    }
}
