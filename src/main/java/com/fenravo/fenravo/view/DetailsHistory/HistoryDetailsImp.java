/*
 * Runs the same ticket-reply requests as the details screen but reports to a MainView instead of
 * touching views directly. Each request method shows the view's progress dialog, issues the
 * request off the main thread, hides the dialog on either outcome and shows a toast for a server
 * or connection failure. mView is cast to Context for string lookups, so it must be a Context, and
 * a successful send also casts it to HistoryDetailsActivity to reload the replies.
 */
package com.fenravo.fenravo.view.DetailsHistory;

import android.content.Context;
import android.util.Log;

import com.fenravo.common.Model.SendReply.SendTicketReply;
import com.fenravo.common.Model.SendReply.TicketReplyResponse;
import com.fenravo.common.Model.Tickets.TicketRepliesResponse;
import com.fenravo.common.view.MainView;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class HistoryDetailsImp {

    /**
     * View that receives the dialog and toast calls; set once in the constructor.
     */
    MainView mView;

    public HistoryDetailsImp(MainView mView) {
        this.mView = mView;
    }

    /**
     * Only shows the progress dialog; it issues no request and nothing here hides the dialog
     * again.
     */
    protected void getTicketDetails() {
        mView.showAlertDialog();

    }

    /**
     * Sends page, itemsPerPage fixed at 10, and messageId as parameters; the reply items in a
     * successful body are not passed on to the view.
     */
    protected void getTicketReplies(int pageNo, String messageId) {
        mView.showAlertDialog();
        Map<String, Object> objectMap = new HashMap<String, Object>();
        objectMap.put("page", pageNo);
        objectMap.put("itemsPerPage", 10);
        objectMap.put("messageId", messageId);
        Single<Response<TicketRepliesResponse>> res = new ApiManager().getTicketCalls(true).GetReplies(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Response::success);
        res.subscribe(new DisposableSingleObserver<Response<TicketRepliesResponse>>() {
            @Override
            public void onSuccess(Response<TicketRepliesResponse> responseModelResponse) {
                mView.hideAlertDialog();
                // A failed status or missing body shows the server-error toast; a successful one
                // only hides the dialog.
                if (!responseModelResponse.isSuccessful() || responseModelResponse.body() == null) {
                    mView.showToastMessage(((Context) mView).getString(R.string.server_error));

                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideAlertDialog();
                Log.e("exception", e.toString());
                // Errors of any other type are only logged.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    mView.showToastMessage(((Context) mView).getResources().getString(R.string.internetConnectionError));

                }
            }
        });
    }


    protected void sendRelpy(SendTicketReply reply) {
        mView.showAlertDialog();
        Single<Response<TicketReplyResponse>> res = new ApiManager().getTicketCalls(true).SendReply(reply.getMapParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Response::success);
        res.subscribe(new DisposableSingleObserver<Response<TicketReplyResponse>>() {
            @Override
            public void onSuccess(Response<TicketReplyResponse> responseModelResponse) {
                mView.hideAlertDialog();
                // On success the reply list is reloaded through the activity's refreshReplies,
                // which also clears its input field; that cast fails if mView is not a
                // HistoryDetailsActivity.
                if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {
                    mView.showToastMessage(((Context) mView).getString(R.string.scu_message_contact));
                    mView.showToastMessage(((Context) mView).getString(R.string.scu_message_contact));
                    ((HistoryDetailsActivity) mView).refreshReplies();

                } else {
                    mView.showToastMessage(((Context) mView).getString(R.string.server_error));

                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideAlertDialog();
                Log.e("exception", e.toString());
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    mView.showToastMessage(((Context) mView).getResources().getString(R.string.internetConnectionError));

                }
            }
        });
    }


}
