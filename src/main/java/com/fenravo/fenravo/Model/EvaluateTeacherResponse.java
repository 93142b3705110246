/*
 * Returns the id of a newly saved review, which later calls use to reference that review.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/** Response of add-teacher-review: the id of the saved review (used to attach categories to it). */
public class EvaluateTeacherResponse extends BaseResponse {
    private String reviewId;

    public String getReviewId() { return reviewId; }
}
