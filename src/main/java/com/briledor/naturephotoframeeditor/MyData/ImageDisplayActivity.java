/*
 * Shows one saved image whose URI text arrives in the intent extra "imageToShare-uri", with an
 * adaptive banner ad, and offers sharing to Facebook, Instagram or any app, plus deletion.
 * onCreate builds the banner, binds the views and attaches every click listener. The three share
 * methods each reread the same extra instead of the imageUri field. On API 23 and up they treat
 * that text as a file path and wrap it through FileProvider; below that they pass the parsed URI
 * as is. Back and a confirmed delete both open MyCreationActivity and finish this screen.
 */
package com.briledor.naturephotoframeeditor.MyData;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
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
import com.briledor.naturephotoframeeditor.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AdLoadRequest;
import unnamed.BannerSize;
import unnamed.BaseActivity;
import unnamed.BannerView;
import unnamed.FileUtils;

public class ImageDisplayActivity extends BaseActivity {

    public ImageView finalImage, myCreationButton, backButton;
    public RelativeLayout facebookButton, instagramButton, moreButton, deleteButton;
    public Uri imageUri;
    public RelativeLayout adContainer;
    public BannerView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social);
        adContainer = findViewById(R.id.adMobView);
        // The banner is created in code and added to the container; its unit id, size and request
        // are all set before loadAd is called below.
        adView = new BannerView(this);
        adView.setAdUnitId(adsimp.socialBannerId);
        adContainer.addView(adView);

        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        // Set the test device for testing
        String TEST_DEVICE = "2E9BD351E72139DD7FF493B1507BED28";
        builder.params.testDeviceIds.add(TEST_DEVICE);
        String TEST_DEVICE1 = "B3EEABB8EE11C2BE770B684D95219ECB";
        builder.params.testDeviceIds.add(TEST_DEVICE1);

        AdLoadRequest adRequest = new AdLoadRequest(builder);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in density-independent pixels: for example 1080 px at density 2.75 gives 392.7,
        // and the cast truncates it to 392.
        int adWidth = (int) (widthPixels / density);
        BannerSize adSize = BannerSize.ofWidth(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        finalImage = (ImageView) findViewById(R.id.finalimg);

        facebookButton = (RelativeLayout) findViewById(R.id.iv_facebook);

        instagramButton = (RelativeLayout) findViewById(R.id.iv_instragram);

        moreButton = (RelativeLayout) findViewById(R.id.iv_more);

        myCreationButton = (ImageView) findViewById(R.id.mycreation);

        deleteButton = (RelativeLayout) findViewById(R.id.delete);
        backButton = findViewById(R.id.back);

        // This screen hides the my-creation shortcut; going back to the list is done through
        // backButton instead.
        myCreationButton.setVisibility(View.GONE);

        // Back opens MyCreationActivity as a new screen rather than popping the stack, and
        // finish() removes this one so it is not left underneath.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ImageDisplayActivity.this, MyCreationActivity.class));
                finish();
            }
        });

        // The same extra text is used for display here and, through imageUri, as the file path in
        // the delete handler.
        imageUri = Uri.parse(getIntent().getStringExtra("imageToShare-uri"));// for getting image which
        // is passed in the intent
        finalImage.setImageURI(imageUri);


        // An image that cannot be opened is only logged. The displayed image comes from
        // setImageURI above, not from this decode.
        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareImagetoanotherapp(v);
            }
        });

        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Instagram(v);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Facebook(v);
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh dialog is built on each tap. requestFeature must come before
                // setContentView, since Android rejects feature requests once content is set. The
                // transparent background leaves only the layout's own drawing visible.
                final Dialog b = new Dialog(ImageDisplayActivity.this);
                b.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                b.setContentView(R.layout.delete_dailog);
                Button no = (Button) b.findViewById(R.id.iv_no);
                Button iv_yes = (Button) b.findViewById(R.id.iv_yes);

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        b.dismiss();
                    }
                });

                iv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // String.valueOf on the parsed Uri gives back the extra's text, so the
                        // File path is exactly what the caller passed.
                        FileUtils.deleteFile(getContentResolver(), new File(String.valueOf(imageUri)));

                        Toast.makeText(ImageDisplayActivity.this, "Image Deleted Successfully", Toast.LENGTH_SHORT).show();

                        b.dismiss();

                        // Opening MyCreationActivity runs its onCreate again, which starts a fresh
                        // folder scan, so the list reflects the folder after the delete.
                        Intent intent = new Intent(ImageDisplayActivity.this, MyCreationActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                b.show();
            }
        });
    }

    /**
     * Checks whether com.facebook.katana is installed by asking PackageManager for its info.
     * NameNotFoundException is the not-installed signal, which ends in the toast at the bottom.
     */
    public void Facebook(View view) {
        boolean installed;
        try {
            getPackageManager().getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");


                // Restricting the intent to one package limits the chooser to that app's share
                // targets.
                intent.setPackage("com.facebook.katana");
                // The read grant lets the receiving app open a content URI it gets through
                // EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // On API 23 and up the extra is taken as a file path. FileProvider.getUriForFile
                // throws IllegalArgumentException when the file is outside the provider's
                // configured paths; that lands in the outer catch, which only prints the trace.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.v(":::shareuri", "" + getIntent().getStringExtra("imageToShare-uri"));
                    Uri photoURI = FileProvider.getUriForFile(this, "com.briledor.naturephotoframeeditor.provider",
                            new File(getIntent().getStringExtra("imageToShare-uri")));
                    intent.setPackage("com.facebook.katana");
                    intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    startActivity(Intent.createChooser(intent, "Share to Facebook"));
                } else {
                    try {
                        // Below API 23 the extra's text is sent as a URI directly; parsing,
                        // printing and parsing again yields the same URI.
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(String.valueOf(Uri.parse(getIntent().getStringExtra("imageToShare-uri")))));
                        startActivity(Intent.createChooser(intent, "Share to Facebook"));
                    } catch (Exception e1) {
                        try {
                            Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(this, "Facebook App is not installed", Toast.LENGTH_LONG).show();
    }

    /**
     * Same flow as Facebook, but for com.instagram.android: an install check by package lookup,
     * then a package-restricted ACTION_SEND with a read grant.
     */
    public void Instagram(View view) {
        boolean installed;
        try {
            getPackageManager().getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (installed) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage("com.instagram.android");
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.v(":::shareuri", "" + Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
                    // The file passed to FileProvider is built from the Uri's string form, which
                    // is the extra's text unchanged.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            this, "com.briledor.naturephotoframeeditor.provider",
                            new File(String.valueOf(Uri.parse(getIntent().getStringExtra("imageToShare-uri"))))));
                    startActivity(Intent.createChooser(intent, "Share to Instagram"));
                    return;
                } else {
                    try {
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
                        startActivity(Intent.createChooser(intent, "Share to Instagram"));
                    } catch (Exception e) {
                        try {
                            Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(this, "Instagram App is not installed", Toast.LENGTH_LONG).show();
    }

    public void ShareImagetoanotherapp(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Log.v(":::shareuri", "" + Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                final File photoFile = new File(String.valueOf(Uri.parse(getIntent().getStringExtra("imageToShare-uri"))));
                // The authority is the running package name plus ".provider". It matches the
                // literal used by Facebook and Instagram only when the package is
                // com.briledor.naturephotoframeeditor.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        this, getApplicationContext().getPackageName() + ".provider", photoFile));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share to"));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached only below API 23, where the parsed extra is shared as a URI without
        // FileProvider.
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(getIntent().getStringExtra("imageToShare-uri")));
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share to"));
        } catch (Exception e) {
            try {
                Toast.makeText(this, "You can not share image to this app..", Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
