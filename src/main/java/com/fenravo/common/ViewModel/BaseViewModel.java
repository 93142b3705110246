/*
 * Base view model that exposes loading and error events as LiveData for screens to observe.
 * Subclasses post to them, and handleError turns a failure into a string resource id.
 */
package com.fenravo.common.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenravo.common.R;
import com.fenravo.common.SingleLiveEvent;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class BaseViewModel extends ViewModel {

    protected final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Integer> error = new SingleLiveEvent<>();


    /**
     * The getters return the SingleLiveEvent fields typed as MutableLiveData.
     */
    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }


    public MutableLiveData<Integer> getError() {
        return error;
    }

    protected void handleError(Throwable e){
        // Only refused connections and unresolved hosts count as connectivity problems; any other
        // throwable gets the server-error message. setValue must be called on the main thread.
        if (e instanceof ConnectException || e instanceof UnknownHostException)
            error.setValue(R.string.internetConnectionError);
        else
            error.setValue(R.string.server_error);
    }
}
