/*
 * Wraps the rating categories that a teacher review can tick.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of the teacher rating categories: the categories a review can tick. */
public class TeacherCategoriesResponse extends BaseResponse {
    private ArrayList<TeacherCategoryModel> items;

    public ArrayList<TeacherCategoryModel> getItems() { return items; }
}
