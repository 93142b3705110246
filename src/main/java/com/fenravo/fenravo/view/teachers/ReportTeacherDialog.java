/*
 * A dialog that builds its view in onCreate and, on send, posts the session's teacher id, session
 * id and typed comment through ApiManager's reportTeacher call with RxJava. The request runs on
 * the IO scheduler and its outcome comes back on the main thread, where the reply's message is
 * toasted. Only a 200 status closes the dialog; anything else leaves it open to try again.
 */
package com.fenravo.fenravo.view.teachers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.fenravo.common.Model.Session;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.databinding.DialogReportTeacherBinding;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Reports the teacher of a session (reporting-teacher) with the child's comment; closes when the
 * server accepts it.
 */
public class ReportTeacherDialog extends Dialog {

    private final Session session;
    private DialogReportTeacherBinding binding;

    public ReportTeacherDialog(@NonNull Context context, Session session) {
        super(context);
        this.session = session;
    }

    /**
     * Creates and shows in one call; the returned dialog lets the caller dismiss it later.
     */
    public static ReportTeacherDialog start(Context context, Session session) {
        ReportTeacherDialog dialog = new ReportTeacherDialog(context, session);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogReportTeacherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btnSend.setOnClickListener(v -> send());
    }

    private void send() {
        HashMap<String, Object> body = new HashMap<>();
        // The teacher id comes from the session's call, so the session must carry one.
        body.put("teacherId", session.getCall().getTid());
        body.put("sessionId", session.getId());
        // The comment is sent as typed, empty included; nothing here checks it.
        body.put("comment", binding.etComment.getText().toString());
        // Stays disabled until a reply or error comes back, so one tap sends one report.
        binding.btnSend.setEnabled(false);
        new ApiManager().getUserCalls(true).reportTeacher(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        binding.btnSend.setEnabled(true);
                        // Retrofit gives a null body for a non-2xx reply. That case shows nothing
                        // and only re-enables the button.
                        ResponseModel model = response.body();
                        if (model != null && model.getStatusCode() == 200) {
                            Toast.makeText(getContext(), model.getMessage(), Toast.LENGTH_LONG).show();
                            dismiss();
                        } else if (model != null) {
                            Toast.makeText(getContext(), model.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.btnSend.setEnabled(true);
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
