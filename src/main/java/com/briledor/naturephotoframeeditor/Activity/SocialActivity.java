/*
 * Shows the image saved by the editor and lets the user share it, delete it or navigate away,
 * under a banner ad whose width is the screen width in dp. The image location is read once from
 * EditorState.savedImageUri into imgPath, and every share and delete action works from that field.
 * Back, My Creations and the three share buttons all go through the single onClick switch, while
 * delete has its own listener that asks for confirmation in a dialog. On API 23 and above, sharing
 * turns imgPath into a FileProvider content URI; on older versions it sends the raw URI. The back
 * button, system back and a confirmed delete all open MainActivity and finish this screen.
 */
package com.briledor.naturephotoframeeditor.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.briledor.naturephotoframeeditor.AdsApps.adsimp;
import com.briledor.naturephotoframeeditor.MyData.MyCreationActivity;
import com.briledor.naturephotoframeeditor.R;

import java.io.File;

import unnamed.AdLoadRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.BaseActivity;
import unnamed.EditorState;
import unnamed.FileUtils;

public class SocialActivity extends BaseActivity implements View.OnClickListener {
   public ImageView back,mycreation;
   public ImageView finalimg;
   public String imgPath;
   public RelativeLayout iv_facebook,iv_instragram,iv_more,delete;
    public BannerView adView;
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);

        adContainer = findViewById(R.id.adMobView);
        adView = new BannerView(SocialActivity.this);
        adView.setAdUnitId(adsimp.socialBannerId);

        adContainer.addView(adView);

        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        builder.params.testDeviceIds.add("2E9BD351E72139DD7FF493B1507BED28");
        builder.params.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdLoadRequest adRequest = new AdLoadRequest(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density ;

        // Converts the width from pixels to dp, e.g. 1080 px at density 2.75 gives 392.7, which
        // the cast truncates to 392.
        int adWidth = (int) (widthPixels / density);

        BannerSize adSize = BannerSize.ofWidth(this, adWidth);
        adView.setAdSize(adSize);

        adView.loadAd(adRequest);

        // Taken from the same shared editor state that the preview below reads, so the preview and
        // the share and delete actions all point at one file.
        imgPath = EditorState.savedImageUri;
        Log.v(":::shareuri",imgPath);
        finalimg = (ImageView)findViewById(R.id.finalimg);
        iv_facebook = (RelativeLayout)findViewById(R.id.iv_facebook);
        iv_instragram = (RelativeLayout)findViewById(R.id.iv_instragram);
        iv_more = (RelativeLayout)findViewById(R.id.iv_more);
        mycreation = (ImageView) findViewById(R.id.mycreation);
        back = (ImageView) findViewById(R.id.back);
        delete=(RelativeLayout)findViewById(R.id.delete);

        back.setOnClickListener(this);
        mycreation.setOnClickListener(this);
        iv_facebook.setOnClickListener(this);
        iv_instragram.setOnClickListener(this);
        iv_more.setOnClickListener(this);

        // Parses the state value directly rather than imgPath, which holds the same string at this
        // point because no share has run yet.
        finalimg.setImageURI(Uri.parse(EditorState.savedImageUri));

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                // A new dialog is built on every tap, so no state carries over between delete
                // attempts.
                final Dialog dialog = new Dialog(SocialActivity.this);
                // requestFeature must run before setContentView, or the platform rejects the call
                // once content exists.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                // Replaces the default dialog background so only the inflated layout draws the
                // visible box.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.delete_dailog);


                Button no = (Button) dialog.findViewById(R.id.iv_no);
                Button yes = (Button) dialog.findViewById(R.id.iv_yes);



                // Cancelling only closes the dialog, and the file and screen stay as they are.
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileUtils.deleteFile(getContentResolver(), new File(Uri.parse(imgPath).getPath()));
                        Toast.makeText(SocialActivity.this, "Image Deleted Successfully", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // Leaves for MainActivity and finishes, so pressing back later cannot
                        // return to a preview of the deleted file.
                        Intent intent = new Intent(SocialActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });



                dialog.show();
            }
        });

    }


    /**
     * System back does not call super; it opens MainActivity explicitly and finishes this activity
     * instead of just popping the stack.
     */
    public void onBackPressed() {
        startActivity(new Intent(SocialActivity.this,MainActivity.class));
        finish();
    }


    @Override
    public void onClick(View view) {
        // Any exception thrown in a branch, such as getUriForFile rejecting a path outside the
        // provider's configured roots, is printed and the tap is ignored.
        try {
            Intent i;
            switch (view.getId()) {

                case R.id.back:
                    i = new Intent(this, MainActivity.class);
                    startActivity(i);
                    finish();
                    break;
                case R.id.mycreation:
                    i = new Intent(this, MyCreationActivity.class);
                    startActivity(i);
                    finish();
                    break;



                case R.id.iv_facebook:

                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, leaving the flag false and falling through to the toast.
                    boolean facebookAppFound = false;
                    try {
                        getPackageManager().getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
                        facebookAppFound = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    if (facebookAppFound == true) {
                        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.setPackage("com.facebook.katana");
                        // Lets the receiving app read the content URI attached below, which it
                        // could not open otherwise.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Below API 23 (M) the stored URI is sent as is, and a failure to start
                        // the chooser shows a toast.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            try {
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imgPath));
                                startActivity(Intent.createChooser(shareIntent, "Share to Facebook"));
                            } catch (Exception e) {
                                Toast.makeText(SocialActivity.this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            imgPath=imgPath.replaceAll("file://","");
                            Log.v(":::shareurl",""+imgPath);

                            // The authority string must match the provider declared in the
                            // manifest, or getUriForFile throws and the outer catch swallows the
                            // tap.
                            Uri photoURI = FileProvider.getUriForFile(SocialActivity.this, "com.briledor.naturephotoframeeditor.provider", new File(imgPath));
                            shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                            startActivity(Intent.createChooser(shareIntent, "Share to Facebook"));
                        }
                    } else {
                        Toast.makeText(SocialActivity.this, "Facebook App is not installed", Toast.LENGTH_LONG).show();
                    }

                    break;


                case R.id.iv_instragram:

                    // Same installed-package check as above, done for the second target app.
                    boolean instaappFound = false;
                    try {
                        getPackageManager().getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
                        instaappFound = true;
                    } catch (PackageManager.NameNotFoundException e) {
                    }

                    if (instaappFound == true) {
                        Intent share = new Intent(android.content.Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.setPackage("com.instagram.android");
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            try {
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imgPath));
                                startActivity(Intent.createChooser(share, "Share to Instagram"));
                            } catch (Exception e) {
                                Toast.makeText(SocialActivity.this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            imgPath=imgPath.replaceAll("file://","");
                            Log.v(":::shareurl",""+imgPath);

                            Uri photoURI = FileProvider.getUriForFile(SocialActivity.this, "com.briledor.naturephotoframeeditor.provider", new File(imgPath));
                            share.putExtra(Intent.EXTRA_STREAM, photoURI);
                            startActivity(Intent.createChooser(share, "Share to Instagram"));
                        }
                    } else {
                        Toast.makeText(SocialActivity.this, "Instagram App is not installed", Toast.LENGTH_LONG).show();
                    }
                    break;


                case R.id.iv_more:
                    final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        try {
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imgPath));
                            startActivity(Intent.createChooser(shareIntent, "Share to"));
                        } catch (Exception e) {
                            Toast.makeText(SocialActivity.this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        imgPath=imgPath.replaceAll("file://","");
                        Log.v(":::shareurl",""+imgPath);
                        Uri photoURI = FileProvider.getUriForFile(SocialActivity.this, "com.briledor.naturephotoframeeditor.provider", new File(imgPath));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                        startActivity(Intent.createChooser(shareIntent, "Share to"));

                    }
                    break;

            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

}
