/*
 * Holds a list of ad models alongside the action, message and status code kept by the base
 * response.
 */
package com.fenravo.common.Model;

import java.util.ArrayList;

public class AdsResponseModel extends BaseResponse {
    ArrayList<AdModel> data;

    public AdsResponseModel(ArrayList<AdModel> data, String action, String message, int statusCode) {
        super(action, message, statusCode);
        this.data = data;
    }

    public ArrayList<AdModel> getAds() {
        return data;
    }

    public void setAds(ArrayList<AdModel> data) {
        this.data = data;
    }

}
