/*
 * Full-screen pinch-zoom viewer for the image whose URL arrives in the "IMAGE_URL" extra; start
 * builds that intent.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jsibbold.zoomage.ZoomageView;
import com.fenravo.fenravo.R;
import com.fenravo.common.Utils;

public class ZoomImageActivity extends AppCompatActivity {

    private ZoomageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        ivImage = findViewById(R.id.iv_image);

        // Loaded through loadAvatar, so the avatar placeholder shows while the image loads; a
        // missing extra passes a null URL.
        Utils.loadAvatar(this,getIntent().getStringExtra("IMAGE_URL"),ivImage);
    }

    public static void start(Context context, String url){
        Intent intent = new Intent(context,ZoomImageActivity.class);
        intent.putExtra("IMAGE_URL",url);
        context.startActivity(intent);
    }
}
