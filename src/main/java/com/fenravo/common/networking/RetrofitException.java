package com.fenravo.common.networking;

import com.fenravo.common.R;

import org.json.JSONObject;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed request: what kind of failure, the text resource to show for it, and the server's own
 * message when its error body has one.
 */
public class RetrofitException extends RuntimeException {

    private final NetworkErrorKind kind;
    private final int messageResourceId;

    private RetrofitException(String message, Throwable cause, NetworkErrorKind kind, int messageResourceId) {
        super(message, cause);
        this.kind = kind;
        this.messageResourceId = messageResourceId;
    }

    public static RetrofitException from(Throwable throwable) {
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof HttpException) {
            return new RetrofitException(serverMessage((HttpException) throwable), throwable,
                    NetworkErrorKind.HTTP, R.string.server_error);
        }
        if (throwable instanceof IOException) {
            return new RetrofitException(throwable.getMessage(), throwable, NetworkErrorKind.NETWORK,
                    R.string.internetConnectionError);
        }
        return new RetrofitException(throwable.getMessage(), throwable, NetworkErrorKind.UNEXPECTED,
                R.string.server_error);
    }

    private static String serverMessage(HttpException exception) {
        try {
            String body = exception.response().errorBody().string();
            return new JSONObject(body).optString("message", exception.message());
        } catch (Exception e) {
            return exception.message();
        }
    }

    public int getMessageResourceId() {
        return messageResourceId;
    }

    NetworkErrorKind getKind() {
        return kind;
    }
}
