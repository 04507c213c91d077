package com.briledor.naturephotoframeeditor.PickImageHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomSquareImageView extends ImageView {

    public CustomSquareImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // Keeps the view square by using the width spec for both dimensions
    @Override // android.widget.ImageView, android.view.View
    public void onMeasure(int i, int i2) {
        // The drawable is measured by super first; that result is then replaced with a square one.
        super.onMeasure(i, i2);
        setMeasuredDimension(i, i);
    }
}
