package com.fenravo.fenravo.view.tokbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.Model.User;

/**
 * Placeholder: this screen is not built yet (see README, "Not yet built"); it only names itself.
 * Its starters pass the extras the real call screen reads.
 */
public class TokBoxCallScreenActvity extends AppCompatActivity {

    public static void startActivity(Context context, String isVideo, User teacher) {
        Intent intent = new Intent(context, TokBoxCallScreenActvity.class);
        intent.putExtra("teacher", new Gson().toJson(teacher));
        intent.putExtra("isVideo", isVideo);
        context.startActivity(intent);
    }

    public static void startFromReservation(Context context, String callType, User teacher, CreateCallResponseModel responseModel) {
        Intent intent = new Intent(context, TokBoxCallScreenActvity.class);
        intent.putExtra("teacher", new Gson().toJson(teacher));
        intent.putExtra("isVideo", String.valueOf(callType.equals("Video")));
        intent.putExtra("JoiningFromReservation", true);
        intent.putExtra("create_call_response", new Gson().toJson(responseModel));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("TokBoxCallScreenActvity");
        setContentView(label);
    }
}
