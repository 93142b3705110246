/*
 * Callback contract through which the package list reports the tapped package.
 */
package com.fenravo.fenravo.view.packages;

import com.fenravo.fenravo.Model.PackageModel;

public interface AllPackgesInterface
{
    void OnPackageItemSelected(PackageModel packageModel);
}
