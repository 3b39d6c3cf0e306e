package com.gtomato.android.ui.transformer;

import android.view.View;

/*
 * Stand-in for the carousel widget's merry-go-round transformer (an outside library): items sit
 * on a ring of numPies slices, turned and faded by their distance from the centre.
 */
public class FlatMerryGoRoundTransformer {
    public double viewPerspective = 0.2;
    public int numPies = 6;

    /** Places a view that stands offset items away from the centre. */
    public void transform(View view, float offset) {
        view.setCameraDistance((float) (view.getWidth() / Math.max(viewPerspective, 0.001)));
        view.setRotationY(offset * 360f / numPies);
        view.setAlpha(Math.max(0f, 1f - Math.abs(offset) * 2f / numPies));
    }
}
