/*
 * Adds nothing to View beyond two constructors, so it measures and draws exactly like a plain
 * View.
 */
package com.oblalio.jetpack.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 智能屏占位的状态栏
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }

}
