/*
 * Wraps the package-details reply: the base response fields plus one PackageModel, read through
 * getPackage.
 */
package com.fenravo.fenravo.Model.packagedetails;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.fenravo.Model.PackageModel;
import com.google.gson.annotations.SerializedName;

/** Response of get-package-details: one package. */
public class PackageDetailsModel extends BaseResponse {
    /**
     * The JSON key is a Java keyword, so the field takes another name and Gson maps the key onto
     * it by this annotation.
     */
    @SerializedName("package")
    private PackageModel packageModel;

    public PackageModel getPackage() { return packageModel; }
}
