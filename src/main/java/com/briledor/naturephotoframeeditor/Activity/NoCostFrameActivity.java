/*
 * Lets the user draw a freehand crop over an image and produces a soft-edged cutout to save.
 * onCreate decodes the image named by "uri_img" into the static BitmapHolder.bitmap and scales a
 * working copy in 10% steps to fit the screen. setupCropView then puts a FreeCropView for it into
 * a container of the same size. Rotate and reset rebuild that view. Done reads the static
 * FreeCropView.points, masks the working bitmap with the traced polygon on a screen-sized bitmap
 * and shows it. It then posts SaveImageRunnable 100 ms later behind a progress dialog.
 */
package com.briledor.naturephotoframeeditor.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.briledor.naturephotoframeeditor.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.BaseActivity;
import unnamed.BitmapHolder;
import unnamed.FreeCropView;
import unnamed.SaveImageRunnable;

public class NoCostFrameActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts as BitmapHolder.bitmap and is then replaced by the scaled version and by each rotated
     * version.
     */
    public Bitmap bitmap;
    public RelativeLayout cropContainer;
    public RelativeLayout rotateLayout,resetLayout,doneLayout,closeLayout;
    public RelativeLayout rootLayout;
    /**
     * Set to 90 on every rotate tap, not added up. Each turn applies to the already rotated
     * bitmap, so repeated taps keep turning it.
     */
    public int rotationAngle = 0;
    public ImageView resultImageView;

    public int imageWidth;
    public int imageHeight;

    public int screenWidth;
    public int screenHeight;

    public FreeCropView cropView;
    public ProgressDialog progressDialog;
    public Uri imageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_crop);

        //getUri
        Intent intent = getIntent();
        imageUri = Uri.parse(intent.getStringExtra("uri_img"));

        try (InputStream inputStream = this.getContentResolver().openInputStream(imageUri)) {

            // The decoded image is kept in the static BitmapHolder.bitmap, so it outlives this
            // activity.
            BitmapHolder.bitmap = BitmapFactory.decodeStream(inputStream);

        } catch (IOException e1) {
            // Setting the static holder to null keeps a bitmap left from an earlier screen from
            // being used.
            BitmapHolder.bitmap = null;
            e1.printStackTrace();
        }

        //assign bitmap
        bitmap = BitmapHolder.bitmap;
        if (bitmap == null) {
            finish();
            return;
        }

        cropContainer = findViewById(R.id.crop_it);

        resetLayout=findViewById(R.id.reset);
        resetLayout.setOnClickListener(this);

        doneLayout=findViewById(R.id.done);
        doneLayout.setOnClickListener(this);

        closeLayout=findViewById(R.id.closeView);
        closeLayout.setOnClickListener(this);

        ImageView CloseView = (ImageView)this.findViewById(R.id.CloseView);


        ImageView show = (ImageView)this.findViewById(R.id.show);

        resultImageView =  findViewById(R.id.our_image);

        rotateLayout = findViewById(R.id.rotate);
        rotateLayout.setOnClickListener(this);

        rootLayout= findViewById(R.id.rootRelative);
        // Stays hidden until done is pressed.
        rootLayout.setVisibility(View.INVISIBLE);

            imageWidth=this.bitmap.getWidth();

            this.imageHeight=bitmap.getHeight();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        this.screenWidth=displayMetrics.widthPixels;

        this.screenHeight=displayMetrics.heightPixels;

            // Scale the image up or down to fit the screen
            float density = getResources().getDisplayMetrics().density;

            // The growth branch runs only when both sides are already under the limits; any image
            // over a limit goes to the shrinking branch.
            if (this.imageWidth < this.screenWidth-(int)density
                    && this.imageHeight < this.screenHeight-(int)(60*density)) {


                // The limits are checked before each step, so the final size can exceed them by up
                // to 10%. For example, with a 1080 by 1920 screen at density 3, growth stops once
                // the width reaches 1057 or the height 1740. A 500 by 400 image grows to 550 by
                // 440, then 605 by 484, and on to 1069 by 854.
                while(this.imageWidth < this.screenWidth-(int)density-20
                        && this.imageHeight <this.screenHeight-(int)(60*density)){

                    this.imageWidth=((int) ((double)this.imageWidth * 1.1));

                    this.imageHeight= (int) (1.1*((double)this.imageHeight));

                    System.out.println("mImageWidth"+this.imageWidth+"mImageHeight"+this.imageHeight);

                }
                this.bitmap = Bitmap.createScaledBitmap(this.bitmap, this.imageWidth, this.imageHeight, true);

                System.out.println("mImageWidth"+this.imageWidth+"mImageHeight"+this.imageHeight);
            }

            else{

                while ((this.imageWidth > this.screenWidth-(int)density) || (this.imageHeight >
                        this.screenHeight-(int)(60*density))) {

                    // Each step truncates. With the same screen, a 4000 by 3000 image needs 13
                    // steps, down to 1013 by 760, before the width fits within 1077.
                    this.imageWidth= (int) (0.9*((double)this.imageWidth));
                    this.imageHeight= (int) (0.9*((double)this.imageHeight));

                    System.out.println("mImageWidth"+this.imageWidth+"mImageHeight"+this.imageHeight);

                }

                this.bitmap = Bitmap.createScaledBitmap(this.bitmap, this.imageWidth, this.imageHeight, true);

                System.out.println("mImageWidth"+this.imageWidth+"mImageHeight"+this.imageHeight);


            }


        setupCropView();
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.closeView:

                this.closeLayout.setVisibility(View.GONE);

                break;

            case R.id.reset:

                this.resultImageView.setImageBitmap(null);
                setupCropView();
                break;

            case R.id.done:

                rootLayout.setVisibility(View.VISIBLE);

                // With no traced points a snackbar is shown and nothing is saved; rootLayout has
                // already been made visible.
                if (FreeCropView.points.size()==0){

                    Snackbar snackbar = Snackbar.make(rootLayout,"Please Crop it",Snackbar.LENGTH_SHORT);

                    TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);

                    snackbarText.setTextColor(Color.WHITE);

                    snackbar.show();

                    return;

                }

                //check bitmap
                Bitmap cropBitmap = FreeCropView.bitmap;
                System.out.println("boolean_valuetrue");

                System.out.println("ImageCrop=-=-=-=-=-");

                // The result is always screen-sized, whatever the size of the bitmap. Pixels
                // outside the polygon stay transparent.
                Bitmap result = Bitmap.createBitmap(screenWidth,screenHeight,bitmap.getConfig());

                Canvas canvas = new Canvas(result);

                //Create a new image bitmap and attach a brush to it
                Paint paint = new Paint();
                // A blur radius of 40 feathers the mask, so the alpha fades across the traced
                // edge.
                paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));

                paint.setAntiAlias(true);


                // When the path is filled, its open contour is closed implicitly, so the last
                // point joins the first.
                Path path = new Path();
                path.moveTo(FreeCropView.points.get(0).x, FreeCropView.points.get(0).y);

                for (int i = 0; i< FreeCropView.points.size(); i++){
                    path.lineTo(FreeCropView.points.get(i).x, FreeCropView.points.get(i).y);
                }
                System.out.println("points"+FreeCropView.points.size());

                canvas.drawPath(path, paint);

                // SRC_IN keeps bitmap pixels only where the mask has alpha, scaled by that alpha.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));


                // Drawn at 0,0, which is the origin of the crop container, because setupCropView
                // sizes the container to the bitmap.
                canvas.drawBitmap(bitmap,0,0,paint);

                resultImageView.setImageBitmap(result);

                progressDialog = ProgressDialog.show(this, "Please Wait", "Image is saving");

                Handler handler=new Handler();

                // The Handler is created on the main thread and runs the save after this click
                // returns. This lets the dialog and the result image be drawn first.
                handler.postDelayed(new SaveImageRunnable(this), 100);

                break;

            case R.id.rotate:
                rotationAngle = 90;

                Bitmap bmp = bitmap;
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationAngle);
                // A quarter turn swaps width and height; setupCropView then resizes the container
                // to match.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

                bitmap= bmp;

                this.resultImageView.setImageBitmap(null);

                setupCropView();
                break;

            default:

        }
    }


    /**
     * Sizes the crop container to the current bitmap exactly, then replaces the FreeCropView with a
     * new one for it.
     */
    public void setupCropView(){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cropContainer.getLayoutParams();
        layoutParams.height = bitmap.getHeight();
        layoutParams.width = bitmap.getWidth();
        cropContainer.setLayoutParams(layoutParams);
        // Removing the old view before adding the new one keeps a single crop view in the
        // container.
        cropContainer.removeView(cropView);
        cropView = new FreeCropView(this, bitmap);
        cropContainer.addView(cropView);
    }



    @Override

    public void onBackPressed() {

        // Back always opens MainActivity and closes this screen.
        startActivity(new Intent(this, MainActivity.class));

        finish();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
