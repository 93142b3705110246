/*
 * Carries one page of teachers, as User objects, along with a count.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/**
 * Response of the teacher lists (query, favourites, subscribed, session teachers): a page of
 * teachers.
 */
public class TeachersResponse extends BaseResponse {
    private ArrayList<User> items;
    /**
     * The count is 0 when the key is absent, so callers cannot tell an absent count from an empty
     * result.
     */
    private int count;

    public ArrayList<User> getItems() { return items; }
    public int getCount() { return count; }
}
