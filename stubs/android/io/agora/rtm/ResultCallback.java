// Stand-in for the unserved Agora RTM 1.x SDK (an in-process signalling engine): the result of an asynchronous call.
package io.agora.rtm;

public interface ResultCallback<T> {

    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
