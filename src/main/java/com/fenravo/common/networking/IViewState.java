/*
 * Read-only view state: loading flag, CommonStatus, RetrofitException and data payload.
 */
package com.fenravo.common.networking;

public interface IViewState<T> {
    boolean isLoading();

    CommonStatus whichState();

    RetrofitException fetchError();

    T fetchData();
}
