/*
 * The paths arrive under the data key. Gson leaves the list null when that key is missing, so
 * callers check before iterating.
 */
package com.fenravo.fenravo.Model.Child;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/**
 * Response of get-All-child-Path: the education paths a child can follow, each with its plans and
 * sessions-per-week options.
 */
public class ChildDependentPreferencesModel extends BaseResponse {
    private ArrayList<ChildEducationData> data;

    public ArrayList<ChildEducationData> getData() { return data; }
}
