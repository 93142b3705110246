package com.fenravo.fenravo.view.teacherProfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenravo.fenravo.Model.User;
import com.google.gson.Gson;

/**
 * Placeholder: this screen is not built yet (see README, "Not yet built"); it only names itself.
 * Its starters take what the teacher lists pass.
 */
public class TeacherProfileActivity extends AppCompatActivity {

    public static void start(Context context, String teacherId) {
        context.startActivity(new Intent(context, TeacherProfileActivity.class).putExtra("TEACHER_ID", teacherId));
    }

    public static void start2(Context context, User teacher) {
        context.startActivity(new Intent(context, TeacherProfileActivity.class).putExtra("TEACHER_MODEL", new Gson().toJson(teacher)));
    }

    public static void start3(Context context, User teacher, String comeFrom) {
        context.startActivity(new Intent(context, TeacherProfileActivity.class)
                .putExtra("TEACHER_MODEL", new Gson().toJson(teacher)).putExtra("COME_FROM", comeFrom));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("TeacherProfileActivity");
        setContentView(label);
    }
}
