/*
 * Shows a rating screen for one teacher after a call, with a star rating, a comment box and a grid
 * of reason checkboxes, then posts the rating and returns to the main screen. onCreate loads every
 * reason lookup once into allLikesList. Each rating change filters those reasons by level into
 * rateLikesList, which backs the grid. Save copies the checked ids into selectedLikesList and
 * sends them with the rounded rating, the comment and the call id. Back is overridden, so a
 * successful submission is the only path in this code that finishes the screen.
 */
package com.fenravo.fenravo.view.teachers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.fenravo.common.Adapters.CheckboxsAdapter;
import com.fenravo.common.Model.CheckBoxModel;
import com.fenravo.common.Model.LookupsResponseModel;
import com.fenravo.common.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.EvaluateTeacherResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import retrofit2.Response;

public class TeacherEvaluationActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private CircleImageView civTeacherImage;
    private TextViewUniqueLight tvTeacherName;
    private MaterialRatingBar ratingBar;
    private TextViewCalibriBold tvQuestion;
    private EditTextUniqueLight etComment;
    private RecyclerView rvLikes;
    private ButtonCalibriBold btnSave;
    /**
     * Filled from intent extras in onCreate; getStringExtra gives null for a missing key, and
     * these values are shown or sent unchecked.
     */
    private String teacher_id,
            teacher_name,
            teacher_avatar,
            call_id;
    private AlertDialog alertDialog;
    private ConstraintLayout checkboxsConstraintLayout;
    private CheckboxsAdapter likesAdapter;
    /**
     * allLikesList holds every reason loaded from the server; rateLikesList is the subset whose
     * level matches the current rounded rating, and it is the list handed to the grid adapter.
     */
    private ArrayList<CheckBoxModel> allLikesList = new ArrayList<>(),
            rateLikesList = new ArrayList<>();
    /**
     * Ids of the checked reasons, rebuilt from rateLikesList on each save and sent as "reasons".
     */
    private ArrayList<String> selectedLikesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_evaluation);
        Logger.logEvent(this, "RateTeacher");

        toolbar = findViewById(R.id.toolbar);
        checkboxsConstraintLayout = findViewById(R.id.checkboxsConstraintLayout);
        civTeacherImage = findViewById(R.id.civ_teacher_image);
        tvTeacherName = findViewById(R.id.tv_teacher_name);
        ratingBar = findViewById(R.id.ratingBar);
        tvQuestion = findViewById(R.id.tv_question);
        etComment = findViewById(R.id.et_comment);
        rvLikes = findViewById(R.id.rv_likes);
        btnSave = findViewById(R.id.btn_save);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.teacher_evaluation);
        // One progress dialog is created here and reused by both requests; each callback dismisses
        // it on success and on error.
        alertDialog = Perference.ShowProgress(this);

        teacher_id = getIntent().getStringExtra("TEACHER_ID");
        teacher_name = getIntent().getStringExtra("TEACHER_NAME");
        teacher_avatar = getIntent().getStringExtra("TEACHER_IMAGE");
        call_id = getIntent().getStringExtra("CALL_ID");
        Utils.loadAvatar(this, teacher_avatar, civTeacherImage);

        // The question stays hidden until the user picks a nonzero rating.
        tvQuestion.setVisibility(View.GONE);
        tvTeacherName.setText(teacher_name);

        btnSave.setOnClickListener(v -> {
            // A rating of 0 means no star is set, so submission is blocked.
            if (ratingBar.getRating() == 0) {
                Toast.makeText(this, getResources().getString(R.string.teacher_evaluation_required) , Toast.LENGTH_LONG).show();
            } else {
                // Must run before rateRequest, which puts selectedLikesList into the request map.
                fillLikesSelectedList();
                rateRequest();
            }
        });

        ratingBar.setOnRatingChangeListener((ratingbar, rating) -> {
            checkboxsConstraintLayout.setVisibility(View.VISIBLE);
            // For example, 1.5 and 2 show the "disliked" question, 2.5 and above show the "liked"
            // one, and 0 hides it.
            if (rating <= 2 && rating > 0) {
                tvQuestion.setText(getResources().getString(R.string.what_disliked_things_during_conversation));
                tvQuestion.setVisibility(View.VISIBLE);
            } else if (rating == 0) {
                tvQuestion.setVisibility(View.GONE);
            } else {
                tvQuestion.setVisibility(View.VISIBLE);
                tvQuestion.setText(getResources().getString(R.string.what_liked_things_during_conversation));
            }
            // The rating is rounded to an int string to match lookup levels; for example 2.5
            // becomes "3" and 1.4 becomes "1".
            getRateLikesLookup(String.valueOf(Math.round(rating)));
        });

        // setupLikesRV must create likesAdapter before any rating change, since getRateLikesLookup
        // calls it. Until the lookups arrive allLikesList is empty, so an early rating shows no
        // checkboxes.
        setupLikesRV();
        getAllLikesLookups();
    }

    private void setupLikesRV() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvLikes.setLayoutManager(gridLayoutManager);
        // The adapter gets the rateLikesList object itself, which is why getRateLikesLookup
        // refills that list rather than assigning a new one.
        likesAdapter = new CheckboxsAdapter(this, rateLikesList);
        rvLikes.setNestedScrollingEnabled(false);
        rvLikes.setAdapter(likesAdapter);
    }

    private void getAllLikesLookups(){
        alertDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        // Asks only for lookups of type "RateTeacher".
        map.put("type", "RateTeacher");
        new ApiManager().getUserCalls(true).getLookups(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tResponse -> (Response<LookupsResponseModel>) tResponse)
                .subscribe(new DisposableSingleObserver<Response<LookupsResponseModel>>() {
                    @Override
                    public void onSuccess(Response<LookupsResponseModel> lookupsResponse) {
                        alertDialog.dismiss();
                        Log.e("Code", lookupsResponse.code()+"");
                        // A non-2xx code or an empty body leaves allLikesList empty and shows a
                        // server error.
                        if(lookupsResponse.isSuccessful()
                                && lookupsResponse.body() != null){
                            Log.e("Code", lookupsResponse.body().getStatusCode()+"");
                            if (lookupsResponse.body().getItems() != null){
                                for (CheckBoxModel fl:lookupsResponse.body().getItems()
                                ) {
                                    // Each item starts unchecked, whatever the server sent.
                                    fl.setSelected(false);
                                    allLikesList.add(fl);
                                }
                            }
                        } else {
                            Toast.makeText(TeacherEvaluationActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection, DNS and timeout failures reach the user; any other
                        // error is just logged.
                        if (e instanceof ConnectException ||
                                e instanceof UnknownHostException||
                                e instanceof SocketTimeoutException) {
                            Toast.makeText(TeacherEvaluationActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void rateRequest(){
        alertDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("teacherId", teacher_id);
        // Rounded the same way as the level filter, so the sent rate matches the reasons shown.
        map.put("rate", String.valueOf(Math.round(ratingBar.getRating())));
        map.put("comment", etComment.getText().toString());
        // The selectedLikesList object goes into the map and is serialized when the request is
        // built.
        map.put("reasons", selectedLikesList);
        map.put("callId", call_id);
        Log.e("RATE_MAP", new Gson().toJson(map));
        new ApiManager().getUserCalls(true).rateTeacher(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(tResponse -> Response.success(tResponse))
                .subscribe(new DisposableSingleObserver<Response<EvaluateTeacherResponse>>() {
                    @Override
                    public void onSuccess(Response<EvaluateTeacherResponse> rateResponse) {
                        alertDialog.dismiss();
                        Log.e("responsecode", rateResponse.code() + "");
                        if (rateResponse.isSuccessful() &&
                                rateResponse.body() != null) {
                            // Only a body status of 200 counts as success; any other value shows
                            // the server's message and keeps the user here to retry.
                            if( rateResponse.body().getStatusCode() == 200){
                                Toast.makeText(TeacherEvaluationActivity.this,
                                        rateResponse.body().getMessage(),
                                        Toast.LENGTH_LONG).show();
                                // NEW_TASK together with CLEAR_TASK starts Main2Activity in a
                                // fresh task with an empty back stack, so the user cannot return
                                // to this screen.
                                Intent intent = new Intent(TeacherEvaluationActivity.this, Main2Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }else{
                                Toast.makeText(TeacherEvaluationActivity.this, rateResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(TeacherEvaluationActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection and unknown-host failures show a toast; other errors,
                        // timeouts included, are only logged and the dialog closes.
                        if (e instanceof ConnectException ||
                                e instanceof UnknownHostException) {
                            Toast.makeText(TeacherEvaluationActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void getRateLikesLookup(String rate){
        // Cleared and refilled in place so the adapter's list changes too, then
        // notifyDataSetChanged redraws the grid.
        rateLikesList.clear();
        for (CheckBoxModel fl:allLikesList) {
            // Levels are compared as strings. A rating of 4 keeps only items whose level is "4",
            // and a null level would throw here.
            if(fl.getLevel().equals(rate)){
                rateLikesList.add(fl);
            }
        }
        likesAdapter.notifyDataSetChanged();
    }

    // add all selected likes in new list as ids only to be sent to API on rate request
    private void fillLikesSelectedList() {
        // Cleared first so a second save after a failed request does not send duplicate ids.
        selectedLikesList.clear();
        // Only reasons for the current level are scanned, so checked flags left on items of an
        // earlier level are not sent.
        for (CheckBoxModel cbm : rateLikesList) {
            if(cbm.isSelected()){
                selectedLikesList.add(cbm.getId());
            }
        }
    }

    /**
     * Entry point for this screen; the extras set here are the keys read back in onCreate.
     * The callers also pass the signed-in student, which this screen does not read.
     */
    public static void start(Context context, String teacherId, String teacherName, String callId, String image, User student) {
        Intent starter = new Intent(context, TeacherEvaluationActivity.class);
        starter.putExtra("TEACHER_ID",teacherId );
        starter.putExtra("TEACHER_NAME",teacherName);
        starter.putExtra("TEACHER_IMAGE",image);
        starter.putExtra("CALL_ID", callId);
        context.startActivity(starter);
    }

    @Override
    public void onBackPressed() {
        Toast.makeText(this, getResources().getString(R.string.rate_teacher_first), Toast.LENGTH_SHORT).show();
    }
}
