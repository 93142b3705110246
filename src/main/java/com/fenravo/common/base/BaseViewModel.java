package com.fenravo.common.base;

import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.networking.IViewState;
import com.fenravo.common.networking.RetrofitException;
import com.fenravo.common.networking.ViewState;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * View model that runs requests: each call reports loading, then its data or its error, to the
 * given LiveData. Subscriptions end with the view model.
 */
public class BaseViewModel extends com.fenravo.common.ViewModel.BaseViewModel {

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    protected <T> void executeCall(Single<T> single, MutableLiveData<IViewState<T>> state) {
        state.setValue(ViewState.loading(true));
        compositeDisposable.add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    state.setValue(ViewState.loading(false));
                    state.setValue(ViewState.success(data));
                }, throwable -> {
                    state.setValue(ViewState.loading(false));
                    state.setValue(ViewState.error(RetrofitException.from(throwable)));
                }));
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }
}
