/*
 * Supplies ViewPager pages, one card per earlier package, showing its end date, the remaining
 * minutes or an unlimited marker, and a repay button. instantiateItem inflates each page, attaches
 * it to the container and returns the view itself as the page key. isViewFromObject then matches
 * pages by identity, and destroyItem removes that same view. A repay tap logs the event to the app
 * logger and to CleverTap, then hands the package to the listener given in the constructor.
 */
package com.fenravo.fenravo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;

import java.util.ArrayList;

public class CustomPagerAdapter extends PagerAdapter{

    private final Context context;
    private final ArrayList<CurrentPackage> currentPackagesList;
    /**
     * Receives the package the user chose to buy again.
     */
    private OldPaymentSelectionListener oldPaymentSelectionListener;

    public interface OldPaymentSelectionListener {
        public void onOldPackageSelected(CurrentPackage currentPackageSelected);
    }

    public CustomPagerAdapter (Context context, ArrayList<CurrentPackage> currentPackagesList, OldPaymentSelectionListener oldPaymentSelectionListener) {
        this.context = context;
        this.currentPackagesList = currentPackagesList ;
        this.oldPaymentSelectionListener = oldPaymentSelectionListener;

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.current_packages_item_card, container, false);

        // PagerAdapter expects instantiateItem to add the page to the container itself.
        // destroyItem undoes this.
        container.addView(layout);
        // WrapContentViewPager finds the page it sizes itself to by this tag.
        layout.setTag(position);

        ViewHolder viewHolder = new ViewHolder(layout);

        // The end date is the creation date moved forward by the package's duration in months. The
        // empty-string concatenation turns the result into text.
        viewHolder.tvDate.setText(""+ Utils.addMonthsToDate(currentPackagesList.get(position).getCreatedAt(),currentPackagesList.get(position).getDurationMonths()));
        if(currentPackagesList.get(position).isUnlimited()){
            viewHolder.tvRemaining.setText(context.getResources().getString(R.string.Unlimited));
            // Unlimited packages show only their duration, for example "3" followed by the month
            // string.
            viewHolder.tvPackageDetails.setText(currentPackagesList.get(position).getDurationMonths() + " " + context.getResources().getString(R.string.month));
        }else{
            // The Java literal "\\" is a single backslash, so the text reads like "600 minutes\3
            // month". Remaining minutes are balance minus consumed. For example, 600 - 150 = 450
            // before MM:ss formatting.
            viewHolder.tvPackageDetails.setText(currentPackagesList.get(position).getBalanceMinutes() + " " + context.getResources().getString(R.string.minutes)+ "\\" + currentPackagesList.get(position).getDurationMonths() + " " + context.getResources().getString(R.string.month));
            viewHolder.tvRemaining.setText(""+ Utils.parseMinutesToMMss(currentPackagesList.get(position).getBalanceMinutes() - currentPackagesList.get(position).getConsumedMinutes()) );

        }

        viewHolder.btnRepay.setOnClickListener(view -> {
            // position is final and captured, so the click always acts on the package this page
            // was built for.
            Logger.logEvent(context, EnumsStudentLogger.LoggerNames.repurchasePackage.toString(), "name" , currentPackagesList.get(position).getPackageName());
            CleverTapAPI.getDefaultInstance(context).pushEvent(EnumsStudentLogger.LoggerNames.repurchasePackage.toString());
            oldPaymentSelectionListener.onOldPackageSelected(currentPackagesList.get(position));
        });


        // The page view is its own key object for isViewFromObject and destroyItem.
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the page view from the container.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return currentPackagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private class ViewHolder {
        private final TextViewUniqueLight tvRemaining, tvPackageDetails, tvDate;
        private final TextViewCalibriBold tvRefund;
        private final ButtonUniqueLight btnRepay;
        public ViewHolder(View itemView){
            tvRemaining = (TextViewUniqueLight) itemView.findViewById(R.id.tv_remaining);
            tvPackageDetails = (TextViewUniqueLight) itemView.findViewById(R.id.tv_package_detail);
            tvDate = (TextViewUniqueLight) itemView.findViewById(R.id.tv_date);
            tvRefund = (TextViewCalibriBold) itemView.findViewById(R.id.tv_refund);
            btnRepay = (ButtonUniqueLight) itemView.findViewById(R.id.btn_repay);

        }
    }
}
