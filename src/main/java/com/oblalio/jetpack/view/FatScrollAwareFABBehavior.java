/*
 * Changes a floating action button's CoordinatorLayout behavior so that vertical nested scrolling
 * shows or hides the button by setting its visibility directly rather than animating.
 */
package com.oblalio.jetpack.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FatScrollAwareFABBehavior extends FloatingActionButton.Behavior {
    /**
     * CoordinatorLayout calls this two-argument constructor by reflection when the behavior is
     * named in a layout attribute.
     */
    public FatScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // A positive dyConsumed shows the button and a negative one makes it INVISIBLE, keeping
        // its space; zero changes nothing, and the visibility checks skip redundant sets.
        if (dyConsumed > 0 && child.getVisibility() != View.VISIBLE) child.setVisibility(View.VISIBLE);
        else if (dyConsumed < 0 && child.getVisibility() == View.VISIBLE)
            child.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes) {
        // Accepting vertical scrolls is what makes onNestedScroll get called; a value with both
        // axes set is not equal to SCROLL_AXIS_VERTICAL and is left to the parent.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }
}
