// Stand-in for DiscreteScrollView's Pivot (not the real library): where on an item the scale transformer pivots.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public final class Pivot {

    private Pivot() {
    }

    public enum X {
        LEFT, CENTER, RIGHT;

        /**
         * Unlike the library, whose X and Y give a Pivot through create(), this stub has no
         * create().
         */
        float of(View view) {
            switch (this) {
                case LEFT:
                    return 0f;
                case RIGHT:
                    return view.getWidth();
                default:
                    return view.getWidth() * 0.5f;
            }
        }
    }

    public enum Y {
        TOP, CENTER, BOTTOM;

        float of(View view) {
            switch (this) {
                case TOP:
                    return 0f;
                case BOTTOM:
                    return view.getHeight();
                default:
                    return view.getHeight() * 0.5f;
            }
        }
    }
}
