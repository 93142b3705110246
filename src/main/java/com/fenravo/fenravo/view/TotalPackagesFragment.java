/*
 * Shows a package's remaining minutes as a number, a sentence and a circular progress bar.
 * onCreateView only binds the views. The values come later through setConsumed, which writes into
 * those views, so it can only run once the view exists and the fragment is attached. Word order
 * and bar direction depend on whether the language preference is "ar".
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;

public class TotalPackagesFragment extends Fragment {
    private Context context;
    private TextViewCalibriBold tvMinutes, tvMinutesRemaining;
    private CircularProgressBar minutesProgressBar;
    private ConsumedPakageResponseModel consumedMinutes;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_total_packages, container, false);
        tvMinutes = view.findViewById(R.id.tv_minutes);
        tvMinutesRemaining = view.findViewById(R.id.tv_minutes_remaining);
        minutesProgressBar = view.findViewById(R.id.minutesProgressBar);

        return view;
    }

    /**
     * minutes must be non-null; its formatted values fill the texts and its raw minute counts
     * drive the bar.
     */
    public void setConsumed(ConsumedPakageResponseModel minutes) {
        consumedMinutes = minutes;
        tvMinutes.setText(minutes.getRemainingFormateMinitues()+"");
        // Under "ar" the sentence reads remaining, count, minutes, from, total and the bar runs
        // TO_RIGHT; in any other language it reads count, minutes, remaining, from, total and runs
        // TO_LEFT.
        if (Perference.GetLangOption(context).equals("ar")) {
            tvMinutesRemaining.setText(context.getResources().getString(R.string.remaining) + " " +
                    minutes.getRemainingFormateMinitues() + " " + context.getResources().getString(R.string.minutes) + " "
                    + context.getResources().getString(R.string.from) + " " + minutes.getTotalFormateMinitues());
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);

        } else {
            tvMinutesRemaining.setText(minutes.getRemainingFormateMinitues() + " " +  context.getResources().getString(R.string.minutes) + " "
                    + context.getResources().getString(R.string.remaining) + " "
                    + context.getResources().getString(R.string.from) + " " + minutes.getTotalFormateMinitues());
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);

        }
        // The bar shows remaining out of total: 30 remaining of 120 fills a quarter of the circle.
        minutesProgressBar.setProgress(minutes.getRemainingMinitues());
        minutesProgressBar.setProgressMax(minutes.getTotalMinitues());
    }
}
