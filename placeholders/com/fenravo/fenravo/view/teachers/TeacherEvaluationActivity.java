package com.fenravo.fenravo.view.teachers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenravo.fenravo.Model.User;

/**
 * Placeholder: the after-call rating screen is not built yet (see README, "Not yet built"); it
 * only names itself. Its starter takes what the notified-teachers screen passes.
 */
public class TeacherEvaluationActivity extends AppCompatActivity {

    public static void start(Context context, String teacherId, String teacherName, String callId, String image, User student) {
        context.startActivity(new Intent(context, TeacherEvaluationActivity.class)
                .putExtra("TEACHER_ID", teacherId).putExtra("TEACHER_NAME", teacherName)
                .putExtra("CALL_ID", callId).putExtra("TEACHER_IMAGE", image));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("TeacherEvaluationActivity");
        setContentView(label);
    }
}
