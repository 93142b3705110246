package com.fenravo.common.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Base of the pager transforms: pages out of view are hidden, and unless paging is enabled each
 * page is held in place so that onTransform alone decides how it moves.
 */
public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    /** Whether the pager's own sliding stays; when false the page is pinned at its place. */
    protected boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        onTransform(page, position);
    }
}
