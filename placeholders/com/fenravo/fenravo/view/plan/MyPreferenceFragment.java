package com.fenravo.fenravo.view.plan;

import androidx.fragment.app.DialogFragment;

import com.fenravo.common.callBacks.NotifyData;
import com.fenravo.fenravo.Model.getStudentPreferance;

/**
 * Placeholder: the study-preferences dialog is not built yet (the main-shell issue brings
 * view/plan/MyPreferenceFragment); it shows nothing.
 */
public class MyPreferenceFragment extends DialogFragment {

    public MyPreferenceFragment(getStudentPreferance.StudentPreferance studentPreferance, NotifyData notifyData) {
    }
}
