/*
 * Callback contract for reporting which active package item was tapped.
 */
package com.fenravo.fenravo.view.packages;

import com.fenravo.fenravo.Model.CurrentPackage;

public interface ActivePackageInterface
{
    void OnActivePackageItemClicked(CurrentPackage currentPackage);
}
