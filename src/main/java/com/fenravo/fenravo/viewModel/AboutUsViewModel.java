/*
 * Wraps the single getAboutUs request: executeCall posts its states to the about LiveData, which
 * the screen reads through getAbout.
 */
package com.fenravo.fenravo.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.Model.AboutModel;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;

import retrofit2.Response;

/** Loads the about text and its page for the about-us screen. */
public class AboutUsViewModel extends BaseViewModel {

    /**
     * Being LiveData, it hands its latest state to an observer that subscribes later.
     */
    private final MutableLiveData<IViewState<Response<AboutModel>>> about = new MutableLiveData<>();

    public MutableLiveData<IViewState<Response<AboutModel>>> getAbout() {
        return about;
    }

    public void loadAbout() {
        executeCall(new ApiManager().getUserCalls(true).getAboutUs(), about);
    }
}
