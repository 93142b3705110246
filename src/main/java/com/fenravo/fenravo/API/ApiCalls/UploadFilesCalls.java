/*
 * Requests a signed upload URL for a file name, and PUTs a request body to a full URL given by the
 * caller.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.fenravo.Model.ResponseModel;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface UploadFilesCalls {
    @POST("get-signed-url")
    Single<ResponseModel> getSignedUploadURL(@Body Map<String, String> fileName);

    @Headers({"Content-Type: image/png"})
    @PUT
    Single<ResponseBody> uploadFile(@Url String url,@Body RequestBody file);
}
