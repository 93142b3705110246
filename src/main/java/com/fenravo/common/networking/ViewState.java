package com.fenravo.common.networking;

/**
 * The state of one request: loading, its data, or its error.
 */
public class ViewState<T> implements IViewState<T> {

    private final CommonStatus status;
    private final boolean loading;
    private final T data;
    private final RetrofitException error;

    private ViewState(CommonStatus status, boolean loading, T data, RetrofitException error) {
        this.status = status;
        this.loading = loading;
        this.data = data;
        this.error = error;
    }

    public static <T> ViewState<T> loading(boolean loading) {
        return new ViewState<>(CommonStatus.LOADING, loading, null, null);
    }

    public static <T> ViewState<T> success(T data) {
        return new ViewState<>(CommonStatus.SUCCESS, false, data, null);
    }

    public static <T> ViewState<T> error(RetrofitException error) {
        return new ViewState<>(CommonStatus.ERROR, false, null, error);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public CommonStatus whichState() {
        return status;
    }

    @Override
    public RetrofitException fetchError() {
        return error;
    }

    @Override
    public T fetchData() {
        return data;
    }
}
