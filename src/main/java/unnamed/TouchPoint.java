/*
 * Float coordinates, unlike the int android.graphics.Point that FreeCropView records.
 */
package unnamed;

/**
 * One point of a traced outline.
 */
public class TouchPoint {
    public float x;
    public float y;

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
