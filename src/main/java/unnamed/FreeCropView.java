/*
 * Records every touch event as a point and redraws the image with the trace as an open white
 * polyline over it. points and bitmap are static, so every instance shares them and they can be
 * read without a reference to the view; the constructor replaces both.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the image to crop and records the outline the finger traces over it. Each new view starts
 * a new trace.
 */
public class FreeCropView extends View {
    public static List<Point> points;
    public static Bitmap bitmap;
    public Paint paint;

    public FreeCropView(Context context, Bitmap bitmap) {
        super(context);
        FreeCropView.bitmap = bitmap;
        points = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bitmap is drawn unscaled at (0, 0), so touch coordinates are also bitmap pixel
        // coordinates.
        canvas.drawBitmap(bitmap, 0, 0, null);
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            // The first point starts the path and each later point adds a straight segment; the
            // path is not closed back to its start.
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action, down, move or up, adds a point, with coordinates truncated to ints;
        // returning true keeps the gesture's later events coming here.
        points.add(new Point((int) event.getX(), (int) event.getY()));
        invalidate();
        return true;
    }
}
