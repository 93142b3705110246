/*
 * Offers a camera-or-gallery dialog and launches the matching activity for a result. The context
 * must be an Activity, because launching activities and requesting permissions both cast it.
 * Choosing the camera first inserts an empty MediaStore image entry and keeps its Uri in uri as
 * the capture target. When permissions are missing, a permission request is made instead of
 * showing the dialog. getImageFile later turns a chosen Uri into a compressed file.
 */
package com.fenravo.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.fenravo.common.R;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ChooseImageController {

    public static final int IMAGE_REQUEST_CODE = 456;
    public static final int GALLERY_REQUEST_CODE = 789;
    public static final int REQUEST_PERMISSION_CODE = 122;
    Context context;
    /**
     * Holds the output target of the latest camera pick. It is replaced each time the camera
     * option is chosen and is null if the MediaStore insert returns null.
     */
    public Uri uri;

    public ChooseImageController(Context context) {
        this.context = context;
    }

    public void showChooseDialog() {

        if (checkMediaStorePermission()) {

            View view1 = LayoutInflater.from(context).inflate(R.layout.select_image_dialog,
                    null, false);

            AlertDialog.Builder builder=new AlertDialog.Builder(context,R.style.CustomDialog);
            builder.setView(view1);
            builder.setCancelable(true);
            final AlertDialog dialog = builder.create();

            RadioButton cameraRb = view1.findViewById(R.id.camera_rb);
            RadioButton galleryRb = view1.findViewById(R.id.gallery_rb);
            // The Uri must exist before takePhoto runs, because the capture intent carries it as
            // EXTRA_OUTPUT.
            cameraRb.setOnClickListener(totakePhoto -> {
                uri = createPhotoUri();
                takePhoto();
                dialog.dismiss();
            });
            galleryRb.setOnClickListener(chooseFromGallery -> {
                chooseImageGallery();
                dialog.dismiss();
            });
            dialog.show();
        }else{
            // Requests both storage-write and camera permission with code 122, the same value as
            // REQUEST_PERMISSION_CODE. The dialog is not shown on this call.
            ActivityCompat.requestPermissions((Activity)context,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA},122);
        }
    }

    private void takePhoto() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
        ((Activity) context).startActivityForResult(i, IMAGE_REQUEST_CODE);
    }

    private void chooseImageGallery() {
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI).setType("image/*");
        ((Activity) context).startActivityForResult(gallery, GALLERY_REQUEST_CODE);
    }

    /**
     * Returns true below Android 6, where permissions are granted at install. From Android 6 on,
     * CAMERA is always required and WRITE_EXTERNAL_STORAGE only up to Android 10; the first
     * missing permission returns false.
     */
    public boolean checkMediaStorePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permArr=new ArrayList<>();
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                permArr.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            permArr.add(Manifest.permission.CAMERA);
            for (String p:permArr) {
                if (context.checkSelfPermission(p)
                        == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Inserts a MediaStore image row named with the current time in milliseconds and returns its
     * content Uri. From Android 10 the primary external volume is named explicitly.
     */
    private Uri createPhotoUri() {
        Uri externalContentUri =null;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            externalContentUri= MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        }else{
            externalContentUri= MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "camera-" + System.currentTimeMillis() + ".jpg");
        return context.getContentResolver().insert(externalContentUri, values);
    }

    /**
     * Resolves the Uri to a file with Filepath.getFile and writes a compressed copy with
     * Compressor. On an IOException the error is logged and null is returned.
     */
    public File getImageFile(Uri fileUri) {
        File newFile=null;
        try {
             File file = Filepath.getFile(context, fileUri);
             newFile = new Compressor(context).compressToFile(file);
        }catch (IOException io){
            io.printStackTrace();
        }
        return newFile;
    }
}
