/*
 * Blends a view's background between two colours by how far a position has moved against a maximum
 * distance, using one shared evaluator.
 */
package app.util;

import android.annotation.SuppressLint;
import android.support.graphics.drawable.ArgbEvaluator;
import android.view.View;

public class ColorTransitionHelper {
    public static volatile ColorTransitionHelper instance;

    /**
     * Double-checked lazy singleton; the volatile field makes the built instance visible to other
     * threads.
     */
    public static ColorTransitionHelper getInstance() {
        if (instance == null) {
            synchronized (ColorTransitionHelper.class) {
                if (instance == null) {
                    instance = new ColorTransitionHelper();
                }
            }
        }
        return instance;
    }

    public ArgbEvaluator colorEvaluator;

    @SuppressLint("RestrictedApi")
    public ColorTransitionHelper() {
        colorEvaluator = new ArgbEvaluator();
    }

    @SuppressLint("RestrictedApi")
    public void updateBackgroundColor(int curPosition, float maxTranslateDistance,
                                        View portraitBackground, int startColor, int endColor) {
        // Fraction of the distance covered, clamped by the branches below: position 50 of 200
        // gives 0.25, a quarter of the way from startColor to endColor. With a distance of zero,
        // positive positions get endColor and negative ones get startColor.
        float fraction = curPosition / maxTranslateDistance;
        if (fraction <= 0.f) {
            portraitBackground.setBackgroundColor(startColor);
        } else if (fraction >= 1.f) {
            portraitBackground.setBackgroundColor(endColor);
        } else {
            int evaluate = (int) colorEvaluator.evaluate(fraction, startColor, endColor);
            portraitBackground.setBackgroundColor(evaluate);
        }
    }
}
