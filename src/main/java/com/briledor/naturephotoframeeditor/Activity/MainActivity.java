/*
 * Home screen with two entries, one opening SubFrameActivity and one opening MyCreationActivity.
 * Below Android M each opens at once. From M on, each opens only when both read and write external
 * storage are granted; otherwise both permissions are requested under code 101. A grant opens
 * nothing by itself, so the user taps the entry again. A denial shows a lasting snackbar whose
 * action opens this app's system settings page. An image returned for request 100 is passed to
 * NoCostFrameActivity as a "uri_img" string extra.
 */
package com.briledor.naturephotoframeeditor.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.briledor.naturephotoframeeditor.MyData.MyCreationActivity;
import com.briledor.naturephotoframeeditor.R;

import unnamed.BaseActivity;

public class MainActivity extends BaseActivity {

    /**
     * Set only in onActivityResult, from the returned intent.
     */
    public Uri selectedImageUri;
    public RelativeLayout gallery,mycreation;
    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);


        gallery=findViewById(R.id.gallery);

        mycreation=findViewById(R.id.mycreation);


      gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {




                // Before M, permissions are granted at install time, so no runtime check is made.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    startActivity(new Intent(MainActivity.this,SubFrameActivity.class));

                    finish();

                }
                else {
                    if (hasStoragePermissions(MainActivity.this)) {

                        startActivity(new Intent(MainActivity.this,SubFrameActivity.class));

                        finish();

                    } else {
                        // hasStoragePermissions has just returned false, so this check is also
                        // true and the request always follows in this branch.
                        int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        // A request is made when READ or WRITE is missing.
                        if (readPermission != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // ask for the storage runtime permissions
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        }
                    }
                }
            }
        });

        mycreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    startActivity(new Intent(MainActivity.this,MyCreationActivity.class));

                    finish();

                }
                else {
                    if (hasStoragePermissions(MainActivity.this)) {

                        startActivity(new Intent(MainActivity.this,MyCreationActivity.class));

                        finish();

                    } else {
                        int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (readPermission != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // ask for the storage runtime permissions
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE are granted.
     */
    public static boolean hasStoragePermissions(Context context) {
        int permissionWrite_storage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead_storage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

        return permissionWrite_storage == PackageManager.PERMISSION_GRANTED && permissionRead_storage == PackageManager.PERMISSION_GRANTED;
    }

    @Override

    public void onBackPressed() {

        // Back always opens StartActivity and closes this screen, rather than returning to
        // whatever screen was open before.
        startActivity(new Intent(this, StartActivity.class));

        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and unknown request codes are ignored.
        if (resultCode == RESULT_OK){

            switch (requestCode){

                case 100:

                    // The picked URI travels as a string; NoCostFrameActivity parses it back with
                    // Uri.parse.
                    selectedImageUri = data.getData();

                    Intent activity = new Intent(MainActivity.this, NoCostFrameActivity.class);
                    activity.putExtra("uri_img", selectedImageUri.toString());
                    startActivity(activity);

                    break;

            }
        }
    }



    @TargetApi(Build.VERSION_CODES.M)

    public void onRequestPermissionsResult(int code, String[] permissions, int[]  grantResults) {

        switch (code) {

            case 101:

                // grantResults[0] belongs to READ_EXTERNAL_STORAGE, the first name in the request.
                // The WRITE result at index 1 is not read.
                if  (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Both outcomes after a grant end with no further action.
                    if  (Environment.getExternalStorageDirectory().canWrite())

                        return;

                }

                else {

                    // A local class can call getPackageName and startActivity on the enclosing
                    // activity.
                    class GiveStorageSnackbar implements View.OnClickListener {

                        @Override

                        public  void onClick(View v) {

                            Intent intent = new Intent();

                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                            intent.addCategory(Intent.CATEGORY_DEFAULT);

                            // The "package:" scheme with this app's package name makes the details
                            // screen show this app.
                            intent.setData(Uri.parse("package:" + getPackageName()));

                            startActivity(intent);

                        }

                    }

                    // LENGTH_INDEFINITE keeps the bar on screen until its action is tapped or it
                    // is dismissed.
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.rootRelative), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE);

                    GiveStorageSnackbar settingsListener = new GiveStorageSnackbar();

                    // The action runs the listener, then dismisses the bar.
                    snackbar.setAction("ENABLE", settingsListener);

                    snackbar.setActionTextColor(Color.RED);

                    // snackbar_text is the Material snackbar's own text view; it is recolored here
                    // for contrast.
                    TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);

                    snackbarText.setTextColor(Color.WHITE);

                    snackbar.show();
                }
        }
    }

}
