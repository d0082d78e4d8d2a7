/*
 * Makes an image view's height follow the width it is given, scaled by the current drawable's
 * height-to-width ratio, while the width spec goes to the parent measurement unchanged.
 */
package com.oblalio.jetpack.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AutoScaleWidthImageView extends AppCompatImageView {
    public AutoScaleWidthImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScaleWidthImageView(@NonNull Context context) {
        super(context);
    }

    public AutoScaleWidthImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // With no drawable set, or one with no intrinsic width, the original height spec passes
        // through and the view measures like a plain image view.
        if (drawable != null && drawable.getMinimumWidth() > 0) {
            int drawableW = drawable.getMinimumWidth();
            int drawableH = drawable.getMinimumHeight();
            float heightRatio = (float) drawableH / drawableW; // 图片高宽比
            // Example: a 200 by 100 drawable gives a ratio of 0.5, so a width size of 1080 becomes
            // an EXACTLY height of 540; fractions are cut off by the int cast, and a width size of
            // 0 gives height 0 whatever the width mode.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * heightRatio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
