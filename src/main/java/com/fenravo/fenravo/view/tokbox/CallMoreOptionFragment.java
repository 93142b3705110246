/*
 * Shows a bottom sheet of extra in-call options and opens the matching screen when one is tapped.
 * onCreateDialog strips the title and onStart stretches the window to full screen on a transparent
 * background, so only the inflated layout is visible. onViewCreated builds the option list and
 * hands it, with the shared click listener, to the list adapter. show adds the fragment only when
 * no fragment with the same tag exists yet.
 */
package com.fenravo.fenravo.view.tokbox;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenravo.common.Adapters.CallOptionsAdapter;
import com.fenravo.common.Model.CallOptionModel;
import com.fenravo.common.callBacks.OnCallOptionClickListener;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.QuranInstance;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CallMoreOptionFragment extends BottomSheetDialogFragment {


    /**
     * Only the Quran option does anything; every other option falls through to the empty default
     * branch, so adding a new option also needs a case here.
     */
    private final OnCallOptionClickListener onCallOptionClickListener = (option, isSelected) -> {
        switch (option) {
            case Quran:
                QuranInstance.INSTANCE.openQuranScreen(requireContext());
                break;
            default:
                break;
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must run before the dialog gets its content view, which Android requires for window
        // features; doing it here, right after the dialog is built, meets that rule.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart rather than onCreateDialog because the dialog window is not shown
            // yet at creation time.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_call_more_option, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        List<CallOptionModel> listOfOptions = new ArrayList<>();

        // The list holds a single entry whose label comes from string resources, so it follows the
        // device language.
        listOfOptions.add(new CallOptionModel(requireContext().getResources().getString(R.string.quran), PlanEnums.CALLOption.Quran));


        RecyclerView rvCallOptions = view.findViewById(R.id.callOptionsRv);


        view.findViewById(R.id.back).setOnClickListener(v -> {
            dismiss();
        });

        rvCallOptions.setAdapter(new CallOptionsAdapter(listOfOptions, onCallOptionClickListener,true));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            // Prevents stacking a second copy of the sheet when show is called again with the same
            // tag.
            if (manager.findFragmentByTag(tag) == null) {
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                // Runs the add at once, so an immediate second call already finds the fragment by
                // its tag.
                manager.executePendingTransactions();
            }
        } catch (IllegalStateException e) {
            // A failed show is only logged at debug level and the sheet simply does not appear.
            Timber.d(e, "Exception");
        }
    }


    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }
}
