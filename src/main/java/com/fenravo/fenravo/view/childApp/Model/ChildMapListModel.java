/*
 * Holds one deserialized page of the child's lessons map; there are no setters, so the fields are
 * filled by the response parser and only read through the getters.
 */
package com.fenravo.fenravo.view.childApp.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/**
 * Response of get-child-lessons-map: a page of the child's lessons map, the path it belongs to and
 * where the child is.
 */
public class ChildMapListModel extends BaseResponse {
    private ArrayList<ChildPlansItems> items;
    private String path;
    /**
     * The position is kept as a String, unlike the int paging fields below.
     */
    private String currentIndex;
    /**
     * currentPage and totalPages let a caller tell whether more pages remain.
     */
    private int currentPage;
    private int totalPages;

    public ArrayList<ChildPlansItems> getItems() { return items; }
    public String getPath() { return path; }
    public String getCurrentIndex() { return currentIndex; }
    public int getCurrentPage() { return currentPage; }
    public int getTotalPages() { return totalPages; }
}
