package com.fenravo.fenravo.view.plan;

import androidx.collection.ArraySet;
import androidx.fragment.app.DialogFragment;

import java.util.Set;

/**
 * Placeholder: the study-preferences sheet is built by the main-shell issue (see README, "Not yet
 * built"). It holds only the shared set of chosen paths that the child learning-preference lists
 * of the dependents screens reset.
 */
public class MyPreferenceFragment extends DialogFragment {
    public static Set<String> normalPaths = new ArraySet<String>();
}
