/*
 * Declares only these three UI hooks; each implementing screen decides how the dialog and toast
 * look.
 */
package com.fenravo.common.view;

/**
 * What a screen offers the helpers that drive it (HistoryDetailsImp): the progress dialog and a
 * toast. BaseActivity implements it.
 */
public interface MainView {
    void showAlertDialog();

    void hideAlertDialog();

    void showToastMessage(String message);
}
