/*
 * One Retrofit GET endpoint that loads teacher rating categories as an RxJava Single emitting one
 * TeacherCategoriesResponse.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.fenravo.Model.TeacherCategoriesResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface FilterCalls {
    @GET("get-all-teacher-rating-categories")
    Single<TeacherCategoriesResponse> getTeacherCategories();
}
