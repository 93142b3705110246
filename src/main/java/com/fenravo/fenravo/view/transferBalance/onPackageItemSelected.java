/*
 * Callback that reports which CurrentPackage was chosen and its position in the list.
 */
package com.fenravo.fenravo.view.transferBalance;

import com.fenravo.fenravo.Model.CurrentPackage;

public interface onPackageItemSelected {
    void onPackageItemSelected(CurrentPackage item, int pos);
}
