/*
 * Adds the reviews to BaseResponse's shared fields. Gson fills the list from the key of the same
 * name and leaves it null when that key is absent.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of students-reviews: a page of a teacher's reviews. */
public class CommentsResponse extends BaseResponse {
    private ArrayList<CommentModel> studentsTeacherReviews;

    public ArrayList<CommentModel> getStudentsTeacherReviews() { return studentsTeacherReviews; }
}
