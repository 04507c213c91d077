package com.briledor.naturephotoframeeditor.PickImageHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomSquareFrameLayout extends FrameLayout {

    public CustomSquareFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Keeps the layout square by using the width spec for both dimensions
    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // super still runs so the children get measured before the dimension is overridden.
        setMeasuredDimension(i, i);
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        // Passes the new width as the height too, so size handling matches the square measure.
        super.onSizeChanged(i, i, i3, i4);
    }
}
