package com.tech.moodnote.views.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One object on the sticker canvas. It draws itself in its own box (0, 0, width, height); the
 * matrix places that box on the canvas (move, scale, rotate, flip). Java, so that Kotlin callers
 * read the getters as properties (width, height, matrix, zIndex, ...) while subclasses override
 * them as functions.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private boolean isFlippedHorizontally;
    /** Drawing group: 0 backgrounds, 1 page splits, 2 stickers. layerIndex orders within one. */
    private int zIndex;
    /** Backgrounds and page splits cannot be picked up or changed. */
    private boolean isCanEdit = true;
    /** Image-like stickers show the drawable icon set, text stickers the text icon set. */
    private boolean isDrawableSticker = true;
    @NonNull
    private StickerData stickerData = new StickerData();

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** Smallest shown size that zooming may reach. */
    public int getMinWidth() {
        return 0;
    }

    public int getMinHeight() {
        return 0;
    }

    @Nullable
    public Drawable getDrawable() {
        return null;
    }

    @NonNull
    public Sticker setDrawable(@NonNull Drawable drawable) {
        return this;
    }

    @NonNull
    public Sticker setAlpha(int alpha) {
        return this;
    }

    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    @NonNull
    public Sticker setMatrix(@Nullable Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isCanEdit() {
        return isCanEdit;
    }

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    public boolean isDrawableSticker() {
        return isDrawableSticker;
    }

    public void setDrawableSticker(boolean drawableSticker) {
        isDrawableSticker = drawableSticker;
    }

    @NonNull
    public StickerData getStickerData() {
        return stickerData;
    }

    public void setStickerData(@NonNull StickerData stickerData) {
        this.stickerData = stickerData;
    }

    public boolean isFlippedHorizontally() {
        return isFlippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flippedHorizontally) {
        isFlippedHorizontally = flippedHorizontally;
    }

    /** Center of the sticker's own box. */
    @NonNull
    public PointF getCenterPoint() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    /** Center of the sticker on the canvas. */
    @NonNull
    public PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Corners on the canvas: left-top, right-top, left-bottom, right-bottom as x, y pairs. */
    @NonNull
    public float[] getMappedBoundPoints() {
        float[] points = {0f, 0f, getWidth(), 0f, 0f, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /** Whether the canvas point (x, y) lies on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public float getMatrixValue(int index) {
        matrix.getValues(matrixValues);
        return matrixValues[index];
    }

    public float getCurrentScale() {
        float scaleX = getMatrixValue(Matrix.MSCALE_X);
        float skewY = getMatrixValue(Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * Rotation in degrees, from -180 to 180. For a flipped sticker turned by a it reads 180 - a
     * (modulo 360); StickerManager.copy relies on that.
     */
    public float getCurrentAngle() {
        return (float) -Math.toDegrees(Math.atan2(getMatrixValue(Matrix.MSKEW_X), getMatrixValue(Matrix.MSCALE_X)));
    }

    public float getCurrentWidth() {
        return getWidth() * getCurrentScale();
    }

    public float getCurrentHeight() {
        return getHeight() * getCurrentScale();
    }
}
