/*
 * Hosts the dependents list fragment alone in a bare frame, so tests drive that tab without the
 * main screen.
 */
package com.fenravo.fenravo.view.dependents;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.fenravo.common.base.BaseActivity;
import com.fenravo.fenravo.R;

/** A plain screen holding the dependents tab, as the main screen's tab does. */
public class DependentsHostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.nav_host_fragment);
        setContentView(frame);
        // Added only on a fresh start, since a recreated activity gets it back; commitNow attaches
        // it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, new DependentsListFragment()).commitNow();
        }
    }
}
