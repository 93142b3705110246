/*
 * Serializable wrapper holding a list of PackageModel entries, exposed as getItems and setItems
 * although the field is named packages.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class Packages2Response implements Serializable {

    private ArrayList<PackageModel> packages;

    public ArrayList<PackageModel> getItems() {
        return packages;
    }

    public void setItems(ArrayList<PackageModel> packages) {
        this.packages = packages;
    }

}
