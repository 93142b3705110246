package com.fenravo.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duolingo.open.rtlviewpager.RtlViewPager;

public class WrapContentViewPager extends RtlViewPager {

	public WrapContentViewPager(Context context) {
		super(context);
	}

	public WrapContentViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int mCurrentPagePosition = 0;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// The view wraps content only under AT_MOST. Exact or unspecified heights go straight
			// to the normal measure.
			boolean wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;

			if (wrapHeight) {
				// Child indices follow the order views were attached, which need not match adapter
				// page positions, so the page is found by the position its adapter tags it with.
				View child = findViewWithTag(mCurrentPagePosition);

				if (child != null) {
					// The child is measured with unbounded height to get its natural size, and the
					// pager's height is then pinned to that size.
					child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
					int h = child.getMeasuredHeight();
					heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Call this when the page changes, so that the pager resizes to the new page.
	 */
	public void reMeasureCurrentPage(int position) {
		mCurrentPagePosition = position;

		requestLayout();
	}
}
