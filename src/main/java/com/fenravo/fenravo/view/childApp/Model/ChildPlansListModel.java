/*
 * Holds one deserialized page of the child's lessons with its path; there are no setters, so
 * fields are read only.
 */
package com.fenravo.fenravo.view.childApp.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of get-child-lesson: a page of the child's lessons and the path they belong to. */
public class ChildPlansListModel extends BaseResponse {
    private ArrayList<ChildPlansItems> items;
    private String path;
    /**
     * currentPage and totalPages let a caller decide whether to request another page.
     */
    private int currentPage;
    private int totalPages;

    public ArrayList<ChildPlansItems> getItems() { return items; }
    public String getPath() { return path; }
    public int getCurrentPage() { return currentPage; }
    public int getTotalPages() { return totalPages; }
}
