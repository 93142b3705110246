/*
 * Uploads a profile image in two requests. getSignedUploadURLRequest asks for a signed URL for a
 * profile avatar upload, and uploadImageFileRequest then sends the file in profileImage to the URL
 * the caller passes in. Each step reports through its own SingleLiveEvent, while imageUrl is only
 * stored and returned here.
 */
package com.fenravo.fenravo.viewModel;

import android.webkit.MimeTypeMap;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.Single;

public class UploadImageViewModel extends BaseViewModel {
    private File profileImage;
    private final SingleLiveEvent<IViewState<ResponseModel>> getFileURLObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ResponseBody>> uploadFileObserver = new SingleLiveEvent<>();
    private String imageUrl = "";



    /**
     * Looks up the MIME type from the extension that MimeTypeMap extracts from the path; returns
     * null when no extension is found or none is mapped.
     */
    public static String getMimeType(final String url) {
        String type = null;
        final String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public File getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(File profileImage) {
        this.profileImage = profileImage;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getGetFileURLObserver() {
        return getFileURLObserver;
    }

    public SingleLiveEvent<IViewState<ResponseBody>> getUploadFileURLObserver() {
        return uploadFileObserver;
    }

    public void getSignedUploadURLRequest() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("uploadAction", "profileAvatar");
        // The requested content type is fixed at image/png; the upload body in
        // uploadImageFileRequest takes its type from the file extension instead.
        parameters.put("contentType", "image/png");
        ApiManager apiManager = new ApiManager();
        Single<ResponseModel> call = apiManager.getUploadFilesCalls(true).getSignedUploadURL(parameters);

        executeCall(call, getFileURLObserver);
    }

    /**
     * profileImage must be set before this call. When getMimeType finds no type, the body is
     * created with a null media type.
     */
    public void uploadImageFileRequest(String signedURL) {
        String mimeType = getMimeType(profileImage.getAbsolutePath());
        RequestBody requestBody = RequestBody.create(
                profileImage,
                mimeType == null ? null : MediaType.parse(mimeType));
        ApiManager apiManager = new ApiManager();
        Single<ResponseBody> call = apiManager.getUploadFilesCalls(false).uploadFile(signedURL , requestBody);

        executeCall(call, uploadFileObserver);

    }
}
