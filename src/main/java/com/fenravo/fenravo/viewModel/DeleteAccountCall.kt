/*
 * Sends a delete-account request on an IO thread and delivers the server's message on the main
 * thread: to callSuccess when the status code is 200, otherwise to callError.
 */
package com.fenravo.fenravo.viewModel

import com.fenravo.fenravo.API.ApiManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object DeleteAccountCall {

    private var disposable:Disposable?=null

    fun deleteAccount(param:Map<String,String>,callSuccess:(successStatusMessage:String)->Unit,callError:(errorMessage:String)->Unit){

        disposable= ApiManager().getAuthenticationCalls(true).deleteAccount(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if (it.statusCode==200){

                    callSuccess(it.message)
                    disposable?.dispose()
                }
                else{

                    callError(it.message)
                    disposable?.dispose()
                }

            },{

                // A throwable with a null message reaches no callback, but the subscription is
                // still disposed below.
                it.message?.let { err ->

                    callError(err)
                }
                disposable?.dispose()

            })

    }
}
