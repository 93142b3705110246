/*
 * Builds one ViewPager page for each CurrentPackages entry in the list given to the constructor,
 * showing the remaining minutes as text and as a circular progress bar, plus a line about when the
 * package expires. The constructor captures today's date and the stored user once, and
 * instantiateItem uses both for every page it inflates. Each page view is attached to the
 * container and returned as its own key, so isViewFromObject compares by identity and destroyItem
 * removes that same view. The list is kept by reference and getCount follows its size.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Model.CurrentPackages;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.packages.BalanceReportActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomeCurrentPackagesCustomPagerAdapter extends PagerAdapter {

	private ArrayList<CurrentPackages> currentPackages;
	private Context mContext;
	/**
	 * Today's date as yyyy-MM-dd, taken once when the adapter is built, so pages inflated after
	 * midnight still count days from the earlier date.
	 */
	private String currentDate;
	private User user;

	public HomeCurrentPackagesCustomPagerAdapter(Context context,
	                                             ArrayList<CurrentPackages> currentPackages) {
		this.mContext = context;
		this.currentPackages = currentPackages;
		this.currentDate = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date());
		// Read once; account changes made after construction are not seen by this adapter.
		user = AccountPreference.getUser();

	}

	@Override
	public Object instantiateItem(final ViewGroup collection, int position) {
		ViewGroup rl = (ViewGroup) LayoutInflater.from(mContext)
		                                         .inflate(R.layout.package_home_item, collection, false);

		TextViewCalibriBold tv_Minutes = rl
				.findViewById(R.id.tv_minutes);
		TextViewCalibriBold tv_days_remaining = rl
				.findViewById(R.id.tv_minutes_remaining);
		CircularProgressBar circularProgressBar = rl
				.findViewById(R.id.minutesProgressBar);
		tv_Minutes.setText(Utils.parseMinutesToMMss(
				currentPackages.get(position).getRemmainningMinutes()) + "");
		// Chooses the expiry text by the day difference from currentDate to expiredAt. A positive
		// value such as 3 is shown as the days left, zero uses the time left in the day, and a
		// negative value shows the formatted expiry date instead.
		if (Utils.getDifferentDays(currentDate,
				currentPackages.get(position).getExpiredAt()) > 0)
			tv_days_remaining.setText(mContext.getResources().getString(
					R.string.package_days_left, Utils.getDifferentDays(currentDate,
							currentPackages.get(position).getExpiredAt()) + ""));
		else if (Utils.getDifferentDays(currentDate,
				currentPackages.get(position).getExpiredAt()) == 0) {
			// Expires today: show the time left in the day
			tv_days_remaining.setText(mContext.getResources().getString(
					R.string.package_days_left, Utils.RemainTimeOfDay()));
		} else {

			tv_days_remaining.setText(mContext.getResources()
			                                  .getString(R.string.expiry_at,
					                                  Utils.getDateTimeFormat(mContext, currentPackages
							                                  .get(position).getExpiredAt())));
		}
		// The progress is the remaining minutes (balanceMinutes minus consumed, cut to two
		// decimals) against a maximum from getBalanceMinutes, which reads packageMinutes; for
		// example, 17.65 of 30 fills a little over half.
		circularProgressBar
				.setProgress(currentPackages.get(position).getRemmainningMinutes());
		circularProgressBar
				.setProgressMax(currentPackages.get(position).getBalanceMinutes());

		// The tap that opens the balance report is only attached when no user is stored or the
		// user has no parent; other pages get no listener.
		if (user == null || user.getParent() == null)
			circularProgressBar.setOnClickListener(v -> {
				BalanceReportActivity.start(mContext);
			});

		// PagerAdapter expects the page to be attached here, and the view itself is returned as
		// the key object.
		collection.addView(rl);
		return rl;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		// The object is the view that instantiateItem returned, so it can be cast and removed
		// directly.
		collection.removeView(((View) view));
		Log.e("REM_MINUTES_DESTROY", "TRUE");
	}

	@Override
	public int getCount() {
		return currentPackages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
