/*
 * Wraps a list of help topics, and several different calls reply with this same shape.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of get-help (also returned by add-app-rating and submit-survey): the help topics. */
public class HelpResponse extends BaseResponse {
    private ArrayList<HelpModel> items;

    public ArrayList<HelpModel> getItems() { return items; }
}
