package com.en.botsdk.models;

/** Answer of the attachment upload; responseObject is absent when the upload was refused. */
public class FileUploadResponse {
    public Status status;
    public ResponseObject responseObject;

    public static class Status {
        public int code;
        public String desc;
    }
}
