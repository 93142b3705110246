/*
 * Wraps the gift cards the transfer screen offers, and it exposes only a getter.
 */
package com.fenravo.fenravo.Model.TransferBalance;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of get-gift-cards: the gift cards to choose from. */
public class GiftsResponseModel extends BaseResponse {
    private ArrayList<GiftsItemModel> items;

    public ArrayList<GiftsItemModel> getItems() { return items; }
}
