/*
 * Runs as an activity, laid out from child_dialog_rate_teacher, that lets a child rate a teacher
 * after a call. start puts the teacher id, name and image and the call id into the intent.
 * setViewsData reads them back and wires the smile image to a rate of 5 and the sad image to a
 * rate of 1. submitRating sends the rate with the teacher and call data through
 * TeacherEvaluationViewModel, and the observer set in initViewModelListeners closes the screen on
 * a 200 status or on an error.
 */
package com.fenravo.fenravo.view.childApp.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.fenravo.Model.CallLog;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.TeacherEvaluationViewModel;

import java.util.HashMap;

public class ChildRatingTeacherDialog extends BaseMVVMActivity<TeacherEvaluationViewModel> {
    TeacherEvaluationViewModel viewModel;
    String teacher_id;
    String teacher_name;
    String teacher_avatar;
    String call_id;
    CallLog mcallLog ;
    private ImageView sad_image, smile_image;

    /**
     * The arguments come in the order id, name, roomID, image, while the extras are stored as
     * TEACHER_ID, TEACHER_NAME, TEACHER_IMAGE, CALL_ID; roomID becomes the call id.
     */
    public static void start(Context context, String id, String name, String roomID, String image) {
        Intent intent = new Intent(context, ChildRatingTeacherDialog.class);
        intent.putExtra("TEACHER_ID", id);
        intent.putExtra("TEACHER_NAME", name);
        intent.putExtra("TEACHER_IMAGE", image);
        intent.putExtra("CALL_ID", roomID);
        context.startActivity(intent);
    }
    @Override
    public void onStart()
    {
        super.onStart();
    }

    private void submitRating( int rate)
    {
        // The rate goes as a string, so a tap on the smile image sends "5"; the teacher and call
        // values are null if their extras were missing.
        HashMap<String, Object> jsonBody = new HashMap<>();

        jsonBody.put("teacherId", teacher_id);
        jsonBody.put("teacherName", teacher_name);
        jsonBody.put("teacherAvatarUrl", teacher_avatar);
        jsonBody.put("rate", String.valueOf(rate));
        jsonBody.put("callId", call_id);
        viewModel.rateRequest(jsonBody);
    }

    @Override
    protected Class<TeacherEvaluationViewModel> getViewModelClass()
    {
        return TeacherEvaluationViewModel.class;
    }

    @Override
    protected void initViews() {
        viewModel=new TeacherEvaluationViewModel();
        sad_image=findViewById(R.id.sad_image);
        smile_image=findViewById(R.id.smile_image);

    }

    @Override
    protected void initOnCreate( @Nullable Bundle savedInstanceState ) {

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.child_dialog_rate_teacher;
    }

    @Override
    protected void setViewsData() {
        // getStringExtra returns null for any key the starting intent did not set.
        if (getIntent() != null)
        {
            teacher_id = getIntent().getStringExtra("TEACHER_ID");
            teacher_name = getIntent().getStringExtra("TEACHER_NAME");
            teacher_avatar = getIntent().getStringExtra("TEACHER_IMAGE");

            call_id = getIntent().getStringExtra("CALL_ID");
        }
        smile_image.setOnClickListener(( v)->
                submitRating( 5));

        sad_image.setOnClickListener(( v)->
                submitRating( 1));

    }

    @Override
    protected void initViewModelListeners() {
        viewModel.getRateObserver().observe(this, state->
        {
            switch (state.whichState())
            {
                case SUCCESS:
                    // Only a status code of exactly 200 closes the screen. Any other code keeps it
                    // open so the child can tap again, and the server message is shown either way.
                    if (state.fetchData().getStatusCode() == 200)
                    {
                        finish();
                        Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    else
                        Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    break;

                case ERROR:
                    // finish only schedules the close, so the toast below still runs with this
                    // activity as its context.
                    finish();
                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });
    }
}
