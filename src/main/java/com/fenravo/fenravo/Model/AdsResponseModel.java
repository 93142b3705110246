/*
 * Wraps the ads API response: the base response's message, status and status code plus a list of
 * AdModel entries kept in data and exposed through getAds and setAds.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

import java.util.ArrayList;

/**
 * Response for the ads api call
 */
public class AdsResponseModel extends BaseResponse {
    public AdsResponseModel(ArrayList<AdModel> ads, String message, String status, int statusCode) {
        super(message, status, statusCode);
        this.data = ads;
    }

    public ArrayList<AdModel> getAds() {
        return data;
    }

    public void setAds(ArrayList<AdModel> ads) {
        this.data = ads;
    }

    ArrayList<AdModel> data;

}
