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
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.briledor.naturephotoframeeditor.MyData.MyCreationActivity;
import com.briledor.naturephotoframeeditor.R;

import unnamed.BaseActivity;
import unnamed.SnackbarActionListener;

/**
 * Home screen. The gallery entry opens SubFrameActivity and mycreation opens MyCreationActivity,
 * both behind a storage permission check from API 23 on.
 */
public class MainActivity extends BaseActivity {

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




                // Below API 23, permissions are granted at install time, so no runtime check is
                // needed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    startActivity(new Intent(MainActivity.this,SubFrameActivity.class));

                    finish();

                }
                else {
                    // Passes only when both read and write storage are granted.
                    if (hasStoragePermissions(MainActivity.this)) {

                        startActivity(new Intent(MainActivity.this,SubFrameActivity.class));

                        finish();

                    } else {
                        int hasSmsPermission1 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        // A request is made when READ or WRITE is missing.
                        if (hasSmsPermission1 != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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
                        int hasSmsPermission1 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (hasSmsPermission1 != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            // ask for the storage runtime permissions
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                        }
                    }
                }
            }
        });
    }

    /**
     * True only when both WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE come back as
     * PERMISSION_GRANTED.
     */
    public static boolean hasStoragePermissions(Context context) {
        int permissionWrite_storage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionRead_storage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

        return permissionWrite_storage == PackageManager.PERMISSION_GRANTED && permissionRead_storage == PackageManager.PERMISSION_GRANTED;
    }

    @Override

    public void onBackPressed() {

        // Back always goes to StartActivity, and this screen is finished.
        startActivity(new Intent(this, StartActivity.class));

        finish();
    }
    public MainActivity() {
        Boolean.parseBoolean(null);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK){

            switch (requestCode){

                case 100:

                    selectedImageUri = data.getData();

                    Intent activity = new Intent(MainActivity.this, NoCostFrameActivity.class);
                    // The URI travels as a string under "uri_img", the key NoCostFrameActivity
                    // reads and parses back with Uri.parse.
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

                // Only the first entry of grantResults is checked.
                if  (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if  (Environment.getExternalStorageDirectory().canWrite())

                        return;

                }

                else {

                    // Opens this app's system settings page through a "package:" URI so the user
                    // can grant storage by hand.
                    class GiveStorageSnackbar implements View.OnClickListener {

                        @Override

                        public  void onClick(View v) {

                            Intent intent = new Intent();

                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                            intent.addCategory(Intent.CATEGORY_DEFAULT);

                            intent.setData(Uri.parse("package:" + getPackageName()));

                            startActivity(intent);

                        }

                    }

                    // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or its
                    // action is used.
                    Snackbar w = Snackbar.make(findViewById(R.id.rootRelative), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE);

                    GiveStorageSnackbar wl = new GiveStorageSnackbar();

                    // The action button's text, visibility and listener are set directly on the
                    // layout's action view.
                    TextView textView = (TextView) ((SnackbarContentLayout) ((ViewGroup) w.getView()).getChildAt(0)).getActionView();

                    String text = "ENABLE";

                    // text is a non-empty literal, so only the first branch runs.
                    if (!TextUtils.isEmpty(text)) {

                        textView.setVisibility(View.VISIBLE);

                        textView.setText(text);

                        textView.setOnClickListener(new SnackbarActionListener(w, wl));

                    } else {

                        textView.setVisibility(View.GONE);

                        textView.setOnClickListener(null);

                    }
                    ((SnackbarContentLayout) ((ViewGroup) w.getView()).getChildAt(0)).getActionView().setTextColor(Color.RED);

                    // The message text is white and the action text red.
                    TextView txtv = w.getView().findViewById(R.id.snackbar_text);

                    txtv.setTextColor(Color.WHITE);

                    w.show();
                }
        }
    }

}
