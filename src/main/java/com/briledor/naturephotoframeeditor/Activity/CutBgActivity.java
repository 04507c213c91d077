/*
 * Lets the user trace a freehand outline over an image and cuts out what lies inside it. onCreate
 * decodes the image named by the "uri_img" extra and draws it centered on a screen-sized bitmap.
 * onTouch draws the outline dashed while the finger moves; on release it closes the path, tints
 * everything outside it and records its bounding box. A tap shorter than tapThreshold starts again
 * from the plain image. The OK button clears the area outside the outline, crops to the box,
 * leaves the result in canvasBitmap and starts CutBgThread with this activity.
 */
package com.briledor.naturephotoframeeditor.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.briledor.naturephotoframeeditor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CutBgThread;
import unnamed.TouchPoint;

public class CutBgActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {
    public Display display;
    public Point screenSize;
    public int screenWidth;
    public int screenHeight;
    /**
     * drawCanvas always draws into canvasBitmap, and initCanvas replaces the two together, so they
     * have to be taken as a pair.
     */
    public Canvas drawCanvas;
    public Paint strokePaint;

    /**
     * Holds only the ACTION_MOVE points of the current stroke. The down point is kept in
     * pathStartX and pathStartY, and the up point is never added.
     */
    public ArrayList<TouchPoint> touchPoints;

    public Path touchPath;

    /**
     * Bounding box of the stroke in view coordinates. It is seeded at ACTION_DOWN, widened over
     * touchPoints at ACTION_UP and used by onClick for the crop.
     */
    public float maxX;
    public float maxY;
    public float minX;
    public float minY;
    public float lastX = 0;
    public float lastY = 0;

    public Bitmap originalBitmap;
    public Bitmap canvasBitmap;
    public Bitmap sourceBitmap;
    /**
     * Set at ACTION_UP to the same object as canvasBitmap, not to a copy.
     */
    public Bitmap previousBitmap;

    public ImageView cropImageView;
    public Button okButton;
    public Paint fillPaint;

    /**
     * Measured in milliseconds between ACTION_DOWN and ACTION_UP. Only the duration is compared,
     * not the distance moved.
     */
    public int tapThreshold = 100;
    /**
     * Starts as the down point. During moves it follows the latest point, so ACTION_UP can draw
     * the final segment from there.
     */
    public float downX = 0;
    public float downY = 0;
    public long downTime = 0;

    public float pathStartX = 0;
    public float pathStartY = 0;



    public ProgressDialog progressDialog;
    public Uri imageUri;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cut);

        //getData and Uri to bitmap
        Intent intent = getIntent();
        imageUri = Uri.parse(intent.getStringExtra("uri_img"));

        try (InputStream inputStream = this.getContentResolver().openInputStream(imageUri)) {

            // An image that cannot be opened or decoded leaves sourceBitmap unset.
            sourceBitmap = BitmapFactory.decodeStream(inputStream);

        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (sourceBitmap == null) {
            finish();
            return;
        }

        originalBitmap = sourceBitmap;

        //Progress Dialog

        progressDialog = new ProgressDialog(CutBgActivity.this);

        cropImageView = (ImageView)findViewById(R.id.im_crop_image_view);

        touchPoints = new ArrayList<>();

        okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);

        display = getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;

        initCanvas();
        // Subtraction binds tighter than the shift, so the offset is (screenWidth - width) >> 1.
        // For example, a screen 1080 wide and an image 600 wide give 240, which centers the image.
        // An image wider than the screen gets a negative offset, and its edges fall off the
        // canvas.
        drawCanvas.drawBitmap(originalBitmap, screenWidth-originalBitmap.getWidth()>>1, screenHeight-originalBitmap.getHeight()>>1, null);
        cropImageView.setImageBitmap(canvasBitmap);
        cropImageView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The action is not masked, so events from a second finger carry other values. They match
        // no case and are only consumed.
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();

                // Each stroke starts a new path and a new list of points. The bounding box is seeded
                // with the down point so min and max begin at a real coordinate.
                touchPoints.clear();
                touchPath = new Path();
                touchPath.moveTo(downX, downY);
                pathStartX = downX;
                pathStartY = downY;
                minX = downX;
                minY = downY;
                maxX = downX;
                maxY = downY;
                downTime = System.currentTimeMillis();

                break;

            case MotionEvent.ACTION_MOVE:
                lastX = motionEvent.getX();
                lastY = motionEvent.getY();

                touchPoints.add(new TouchPoint(lastX, lastY));

                // The path is rebuilt from the start point through every stored point on each
                // move. This keeps one complete path that ACTION_UP can close and fill. Each move
                // also redraws the whole outline on top of the earlier strokes.
                touchPath = new Path();

                touchPath.moveTo(pathStartX,pathStartY);


                for(int i = 0; i< touchPoints.size(); i++){

                    touchPath.lineTo(touchPoints.get(i).x, touchPoints.get(i).y);
                }

                drawCanvas.drawPath(touchPath, strokePaint);
                cropImageView.invalidate();
                downX =lastX;
                downY =lastY;

                break;

            case MotionEvent.ACTION_UP:
                // A quick tap clears the selection and redraws the original image
                if (System.currentTimeMillis() - downTime < tapThreshold ){

                    touchPoints.clear();
                    // initCanvas makes a fresh bitmap, which drops the dashed outline and the
                    // tint. The path from ACTION_DOWN and its zero-size box remain.
                    initCanvas();
                    drawCanvas.drawBitmap(originalBitmap, screenWidth-originalBitmap.getWidth()>>1, screenHeight-originalBitmap.getHeight()>>1, null);
                    cropImageView.setImageBitmap(canvasBitmap);

                }
                else if (!touchPoints.isEmpty()){
                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();
                    drawCanvas.drawLine(downX, downY, lastX, lastY, strokePaint);
                    touchPath.lineTo(lastX, lastY);
                    cropImageView.invalidate();
                    touchPath.close();

                    // INVERSE_WINDING makes a fill cover everything outside the closed outline.
                    // Both the tint here and the CLEAR in onClick therefore act on the area
                    // outside the selection.
                    touchPath.setFillType(Path.FillType.INVERSE_WINDING);

                    // The box covers the down point, through the seed, and the move points. The
                    // final up point is not included.
                    for(int i=0; i<touchPoints.size(); i++){
                        if (touchPoints.get(i).x < minX)
                            minX = touchPoints.get(i).x;
                        if (touchPoints.get(i).y < minY)
                            minY = touchPoints.get(i).y;
                        if (touchPoints.get(i).x > maxX)
                            maxX = touchPoints.get(i).x;
                        if (touchPoints.get(i).y > maxY)
                            maxY = touchPoints.get(i).y;
                    }

                    previousBitmap = canvasBitmap;


                    fillPaint = new Paint();
                    fillPaint.setAntiAlias(true);
                    fillPaint.setColor(getResources().getColor(R.color.colorAccent));
                    // An alpha of 100 out of 255 keeps the image visible under the tint.
                    fillPaint.setAlpha(100);

                    drawCanvas.drawPath(touchPath, fillPaint);
                    drawCanvas.drawBitmap(previousBitmap, 0,0,fillPaint);
                }
                break;
        }

        return true;
    }

    public void initCanvas(){

        canvasBitmap = Bitmap.createBitmap(screenWidth, screenHeight, originalBitmap.getConfig());
        drawCanvas = new Canvas(canvasBitmap);

        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(5);
        strokePaint.setStyle(Paint.Style.STROKE);

        DashPathEffect dashPath = new DashPathEffect(new float[]{15,15}, 0);
        strokePaint.setPathEffect(dashPath);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:

                // touchPath stays null until the first ACTION_DOWN, and a tap leaves a bounding box
                // of no size, so with no outline the original image is passed on unchanged.
                Bitmap finalImage = originalBitmap;

                // Cut out the selected area and crop it to the selection's bounds
                if (touchPath != null && maxX > minX && maxY > minY){
                    int color = getResources().getColor(R.color.colorAccent);
                    Paint selectedAreaPaint = new Paint();
                    selectedAreaPaint.setAntiAlias(true);
                    drawCanvas.drawARGB(0, 0, 0, 0);

                    selectedAreaPaint.setColor(color);
                    // CLEAR with the inverse-filled path erases every pixel outside the outline to
                    // transparent.
                    selectedAreaPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                    drawCanvas.drawPath(touchPath,selectedAreaPaint);

                    selectedAreaPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    drawCanvas.drawBitmap(canvasBitmap, 0,0,selectedAreaPaint);

                    // Coordinates and sizes are truncated. For example, minX 120.7 and maxX 480.2
                    // give x 120 and width 359. Bitmap.createBitmap throws if the box runs past the
                    // bitmap's edges.
                    finalImage = Bitmap.createBitmap(canvasBitmap,(int)minX,(int)minY,(int)(maxX-minX),(int)(maxY-minY));

                }
                // canvasBitmap now holds the cutout, or the original image when there is no usable
                // outline.
                canvasBitmap = finalImage;

                progressDialog.show();

                Thread thread = new CutBgThread(CutBgActivity.this);

                thread.start();

                break;
        }
    }


}
