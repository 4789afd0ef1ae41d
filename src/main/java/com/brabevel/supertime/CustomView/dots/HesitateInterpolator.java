/*
 * Eases an animation so it moves fast near both ends and slowest in the middle. Each half is a
 * square-root curve, and the two halves meet at 0.5.
 */
package com.brabevel.supertime.CustomView.dots;

import android.view.animation.Interpolator;

public class HesitateInterpolator implements Interpolator {

    private static double POW = 0.5;

    @Override
    public float getInterpolation(float input) {
        if (input < 0.5) {
            // For input 0.125: 0.5 * sqrt(0.25) = 0.25. Input 0.5 gives 0.5 in either branch.
            return 0.5f * (float) Math.pow(input * 2.0f, POW);
        } else {
            return -0.5f * (float) Math.pow((1.0f - input) * 2.0f, POW) + 1.0f;
        }
    }
}
