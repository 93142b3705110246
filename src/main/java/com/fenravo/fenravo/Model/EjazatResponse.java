/*
 * Wraps the list of ejazat that the teacher filter offers, and it exposes only a getter.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of query-ejaza: the ejazat (Quran licences) used to filter teachers. */
public class EjazatResponse extends BaseResponse {
    private ArrayList<EjazaModel> items;

    public ArrayList<EjazaModel> getItems() { return items; }
}
