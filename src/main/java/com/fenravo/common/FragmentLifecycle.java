/*
 * Callbacks a pager fragment implements to hear when its page becomes current or stops being
 * current.
 */
package com.fenravo.common;

/**
 * Told to a pager's fragment when its page is shown or left.
 */
public interface FragmentLifecycle {
    void onPauseFragment();

    void onResumeFragment();
}
