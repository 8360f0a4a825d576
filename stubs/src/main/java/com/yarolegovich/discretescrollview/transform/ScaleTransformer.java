// Stand-in for DiscreteScrollView's ScaleTransformer (not the real library): scales an item from maxScale when
// it is centred down to minScale one item width away, around the chosen pivot.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    private final float maxScale;
    private final float minScale;
    private final Pivot.X pivotX;
    private final Pivot.Y pivotY;

    private ScaleTransformer(Builder builder) {
        this.maxScale = builder.maxScale;
        this.minScale = builder.minScale;
        this.pivotX = builder.pivotX;
        this.pivotY = builder.pivotY;
    }

    // position: the item's distance from the centre in item widths (0 = centred), clamped to [-1, 1].
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (maxScale - minScale) * closeness;
        item.setPivotX(pivotX.of(item));
        item.setPivotY(pivotY.of(item));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private float maxScale = 1f;
        private float minScale = 0.8f;
        private Pivot.X pivotX = Pivot.X.CENTER;
        private Pivot.Y pivotY = Pivot.Y.CENTER;

        public Builder() {
        }

        public Builder setMaxScale(float scale) {
            this.maxScale = scale;
            return this;
        }

        public Builder setMinScale(float scale) {
            this.minScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            this.pivotY = pivotY;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(this);
        }
    }
}
