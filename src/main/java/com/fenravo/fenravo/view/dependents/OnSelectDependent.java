/*
 * Callbacks to report a dependent's selection with a flag, an options anchor view, a deletion by
 * item position, and a click.
 */
package com.fenravo.fenravo.view.dependents;

import android.view.View;

import com.fenravo.fenravo.Model.Dependent;

public interface OnSelectDependent {
        void OnSelect(Dependent dependent, boolean state);

        void OnOptions(Dependent dependent, View view);

        void OnDelete(int itemPosition);

        void onItemClicked(Dependent dependent);
    }
