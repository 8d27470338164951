/*
 * Touches build a live Stroke that onDraw paints over an offscreen board bitmap; on ACTION_UP that
 * stroke joins the kept strokes and is drawn onto the bitmap once. Setters change only what the
 * next stroke copies at ACTION_DOWN. Undo moves the last kept stroke to a redo list and replays
 * the rest onto a cleared bitmap, redo draws one stroke back on top, and a new stroke empties the
 * redo list. Each non-zero resize makes a new bitmap and replays every kept stroke onto it.
 */
package com.tech.moodnote.views.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * The board the brush and tape tools draw on. Each finished stroke keeps the settings it was drawn
 * with, so undo replays the remaining strokes and redo draws the undone one again.
 * Draw modes: 1 free path, 3 straight line, 8 bitmap brush (the brush bitmap stamped along the
 * path, tinted with the paint colour), 9 eraser, 10 styled path ({@link DrawStylePathType}),
 * 11 tape (the tape bitmap tiled along a straight strip).
 * Sizes are in pixels. Written in Java so that callers may use both the accessor and the property
 * form (setDrawMode(1) and drawMode = 9, isHasUndo() and isHasUndo).
 */
public class DrawBoardView extends View {

    /**
     * Values of drawMode; any other value is drawn like MODE_PATH by the default branch of
     * Stroke.draw.
     */
    public static final int MODE_PATH = 1;
    public static final int MODE_LINE = 3;
    public static final int MODE_BITMAP = 8;
    public static final int MODE_ERASER = 9;
    public static final int MODE_STYLED_PATH = 10;
    public static final int MODE_TAPE = 11;

    /** Called after each new stroke is finished (not after undo, redo or clear). */
    public interface OnDrawListener {
        void onDraw();
    }

    private int drawMode = MODE_PATH;
    private int paintColor = Color.parseColor("#A6A6A6");
    private int paintAlpha = 255;
    private float lineStrokeWidth;
    private float eraserStrokeWidth;
    private float borderWidth;
    private int borderColor = Color.WHITE;
    private DrawStylePathType pathType = DrawStylePathType.Borderline;
    /**
     * Held by reference in each stroke made while it is set, so replays draw with that same
     * bitmap.
     */
    private Bitmap drawBitmap;
    private float drawBitmapSize;
    private float drawStrokeInterval;
    private OnDrawListener onDrawListener;

    /**
     * Kept strokes in drawing order; the board bitmap shows them drawn one after another.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Undone strokes, with the latest at the end; redo takes from the end.
     */
    private final List<Stroke> redoStrokes = new ArrayList<>();
    /**
     * This stroke reaches the board bitmap only at ACTION_UP; until then onDraw paints it live.
     */
    private Stroke current;
    /**
     * Null until the view first has a non-zero size; boardCanvas draws into it.
     */
    private Bitmap boardBitmap;
    private Canvas boardCanvas;

    public DrawBoardView(Context context) {
        this(context, null);
    }

    public DrawBoardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // At density 3 the defaults are 30 px for lines and the eraser, a 54 px border and a 90 px
        // bitmap size.
        float density = getResources().getDisplayMetrics().density;
        lineStrokeWidth = 10 * density;
        eraserStrokeWidth = 10 * density;
        borderWidth = 18 * density;
        drawBitmapSize = 30 * density;
    }

    public int getDrawMode() {
        return drawMode;
    }

    /**
     * The mode is read in newStroke, so a stroke already under way keeps the mode it began with.
     */
    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    /** The colour's own alpha is multiplied with the alpha set by {@link #setPaintAlpha(int)}. */
    public void setPaintColor(int color) {
        this.paintColor = color;
    }

    /** 0 (transparent) to 255 (opaque). */
    public void setPaintAlpha(int alpha) {
        this.paintAlpha = Math.max(0, Math.min(255, alpha));
    }

    public void setLineStrokeWidth(int width) {
        this.lineStrokeWidth = width;
    }

    public void setEraserStrokeWidth(int width) {
        this.eraserStrokeWidth = width;
    }

    public void setBorderWidth(int width) {
        this.borderWidth = width;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setPathType(@NonNull DrawStylePathType pathType) {
        this.pathType = pathType;
    }

    /** The brush stamp (mode 8) or the tape texture (mode 11). */
    public void setDrawBitmap(@Nullable Bitmap bitmap) {
        this.drawBitmap = bitmap;
    }

    /** The tape's width across the strip. */
    public void setDrawBitmapSize(int size) {
        this.drawBitmapSize = size;
    }

    /** Distance between two stamps of the bitmap brush; 0 spaces them by a third of their size. */
    public void setDrawStrokeInterval(float interval) {
        this.drawStrokeInterval = interval;
    }

    public void setOnDrawListener(@Nullable OnDrawListener listener) {
        this.onDrawListener = listener;
    }

    public boolean isHasUndo() {
        return !strokes.isEmpty();
    }

    public boolean isHasRedo() {
        return !redoStrokes.isEmpty();
    }

    public void undo() {
        if (strokes.isEmpty()) {
            return;
        }
        // The bitmap is rebuilt from the remaining strokes because a stroke can't be lifted off a
        // raster, and an eraser stroke may have cut into earlier ones.
        redoStrokes.add(strokes.remove(strokes.size() - 1));
        redrawBoard();
        invalidate();
    }

    public void redo() {
        if (redoStrokes.isEmpty()) {
            return;
        }
        Stroke stroke = redoStrokes.remove(redoStrokes.size() - 1);
        strokes.add(stroke);
        // Only this stroke needs drawing, as the bitmap already shows every stroke before it; if
        // there is no canvas yet, the replay in onSizeChanged draws it later.
        if (boardCanvas != null) {
            stroke.draw(boardCanvas);
        }
        invalidate();
    }

    /** Drops every stroke, the undone ones too. */
    public void clear() {
        strokes.clear();
        redoStrokes.clear();
        // A stroke under way is dropped too, and the later MOVE and UP events of that drag return
        // false.
        current = null;
        if (boardBitmap != null) {
            boardBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * The area the kept strokes cover (erasing does not shrink it), within the view; empty when
     * nothing is drawn.
     */
    @NonNull
    public RectF getTargetBounds() {
        RectF bounds = new RectF();
        for (Stroke stroke : strokes) {
            RectF b = stroke.bounds();
            if (b != null) {
                // RectF.union ignores empty boxes and takes the first non-empty one whole, so
                // starting from an empty box doesn't stretch the result toward (0,0).
                bounds.union(b);
            }
        }
        // The box is clipped to the view: strokes spanning (-20,10)-(50,60) in a 100x100 view give
        // (0,10)-(50,60), and no overlap gives an empty box.
        if (bounds.isEmpty() || !bounds.intersect(0, 0, getWidth(), getHeight())) {
            return new RectF();
        }
        return bounds;
    }

    /** A copy of what is drawn, the size of the view; null before the view has a size. */
    @Nullable
    public Bitmap getImageBitmap() {
        if (boardBitmap == null) {
            return null;
        }
        // The copy is immutable and does not change with later strokes, undo or clear.
        return boardBitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        // Parts of strokes that lie beyond the new edges are cut off when replayed.
        boardBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        boardCanvas = new Canvas(boardBitmap);
        redrawBoard();
    }

    private void redrawBoard() {
        if (boardBitmap == null) {
            return;
        }
        boardBitmap.eraseColor(Color.TRANSPARENT);
        for (Stroke stroke : strokes) {
            stroke.draw(boardCanvas);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (boardBitmap == null && current == null) {
            return;
        }
        // A layer of its own, so that the eraser clears strokes and not what lies under the view.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        if (boardBitmap != null) {
            canvas.drawBitmap(boardBitmap, 0, 0, null);
        }
        if (current != null) {
            // The live stroke is drawn in the same layer, so a live eraser stroke already clears
            // board pixels on screen, though the bitmap itself changes only at ACTION_UP.
            current.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The settings are copied into the stroke now; returning true asks for the rest of
                // the gesture.
                current = newStroke();
                current.add(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // No stroke is under way, for example after clear runs mid-drag; returning false
                // leaves the event unhandled.
                if (current == null) {
                    return false;
                }
                // Batched samples are added first, oldest first, so a fast stroke keeps its shape
                // instead of jumping between frames.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    current.add(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                current.add(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                current.add(event.getX(), event.getY());
                finishStroke();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // The stroke is dropped without becoming a kept stroke or reaching the listener.
                current = null;
                invalidate();
                return true;
            default:
                // Other actions, such as a second finger going down, go to View; getX and getY
                // without an index read only the first pointer.
                return super.onTouchEvent(event);
        }
    }

    private Stroke newStroke() {
        // The alphas multiply: 128 and a paintAlpha of 128 give 128 * 128 / 255 = 64, which then
        // replaces the colour's own alpha byte.
        int alpha = Color.alpha(paintColor) * paintAlpha / 255;
        int color = (paintColor & 0x00FFFFFF) | (alpha << 24);
        // The eraser uses its own width; every other mode uses the line width.
        return new Stroke(drawMode, color, drawMode == MODE_ERASER ? eraserStrokeWidth : lineStrokeWidth,
                borderColor, borderWidth, pathType, drawBitmap, drawBitmapSize, drawStrokeInterval);
    }

    private void finishStroke() {
        Stroke stroke = current;
        // Cleared first so that onDraw doesn't paint the stroke twice, once from the bitmap and
        // once live.
        current = null;
        // A tape needs a length; a tap leaves nothing.
        if (stroke.mode == MODE_TAPE && stroke.length() < 1f) {
            invalidate();
            return;
        }
        strokes.add(stroke);
        redoStrokes.clear();
        if (boardCanvas != null) {
            stroke.draw(boardCanvas);
        }
        invalidate();
        if (onDrawListener != null) {
            // Runs after the stroke is on the bitmap (when the view has a size), so getImageBitmap
            // already includes it.
            onDrawListener.onDraw();
        }
    }

    /** One stroke with the settings it was drawn with. */
    private static final class Stroke {
        final int mode;
        final int color;
        final float width;
        final int borderColor;
        final float borderWidth;
        final DrawStylePathType pathType;
        final Bitmap bitmap;
        final float bitmapSize;
        final float interval;
        /**
         * Samples as {x, y} in view pixels; ACTION_DOWN adds the first, so a stroke made by touch
         * is never empty.
         */
        final List<float[]> points = new ArrayList<>();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        Stroke(int mode, int color, float width, int borderColor, float borderWidth,
               DrawStylePathType pathType, Bitmap bitmap, float bitmapSize, float interval) {
            this.mode = mode;
            this.color = color;
            // At least 1 px, because a Paint stroke width of 0 would draw a hairline.
            this.width = Math.max(1f, width);
            this.borderColor = borderColor;
            this.borderWidth = borderWidth;
            this.pathType = pathType;
            this.bitmap = bitmap;
            this.bitmapSize = Math.max(1f, bitmapSize);
            this.interval = interval;
        }

        void add(float x, float y) {
            points.add(new float[]{x, y});
        }

        float length() {
            // The straight distance from the first to the last sample, so a loop back to its start
            // measures about 0.
            float[] a = points.get(0);
            float[] b = points.get(points.size() - 1);
            return (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
        }

        /** The drawn area, or null for the eraser. */
        RectF bounds() {
            if (mode == MODE_ERASER || points.isEmpty()) {
                return null;
            }
            float half;
            // half is the reach beyond the samples: half the tape width, half the wider of border
            // and line for a Borderline styled path, and otherwise half the stroke width.
            if (mode == MODE_TAPE) {
                half = bitmapSize / 2;
            } else if (mode == MODE_BITMAP && bitmap != null) {
                half = width / 2;
            } else if (mode == MODE_STYLED_PATH && pathType == DrawStylePathType.Borderline) {
                half = Math.max(width, borderWidth) / 2;
            } else {
                half = width / 2;
            }
            float[] first = points.get(0);
            RectF r = new RectF(first[0], first[1], first[0], first[1]);
            for (float[] p : points) {
                r.union(p[0], p[1]);
            }
            // A 30 px line from (100,100) to (200,150) gives (85,85)-(215,165).
            r.inset(-half, -half);
            return r;
        }

        void draw(Canvas canvas) {
            if (points.isEmpty()) {
                return;
            }
            switch (mode) {
                case MODE_LINE:
                    drawPath(canvas, linePath(), color, width, null);
                    break;
                case MODE_BITMAP:
                    if (bitmap != null) {
                        drawStamps(canvas);
                    } else {
                        drawPath(canvas, smoothPath(), color, width, null);
                    }
                    break;
                case MODE_ERASER:
                    // CLEAR turns the covered pixels transparent whatever the colour; the mode
                    // comes off straight after, so the paint draws normally the next time.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    drawPath(canvas, smoothPath(), Color.BLACK, width, null);
                    paint.setXfermode(null);
                    break;
                case MODE_STYLED_PATH:
                    Path path = smoothPath();
                    if (pathType == DrawStylePathType.DottedLine) {
                        // A 0.5 px dash with round caps shows as a dot, and the dot centres are
                        // 0.5 + 1.8 × width apart, which is 18.5 px for a 10 px line.
                        drawPath(canvas, path, color, width,
                                new DashPathEffect(new float[]{0.5f, width * 1.8f}, 0));
                    } else {
                        // The border is drawn first and the line on top, leaving a rim of
                        // (borderWidth − width) / 2 on each side; the border takes the stroke's
                        // alpha, so an opaque border over a stroke of alpha 128 gets 255 * 128 /
                        // 255 = 128.
                        int borderAlpha = Color.alpha(borderColor) * Color.alpha(color) / 255;
                        drawPath(canvas, path, (borderColor & 0x00FFFFFF) | (borderAlpha << 24), borderWidth, null);
                        drawPath(canvas, path, color, width, null);
                    }
                    break;
                case MODE_TAPE:
                    drawTape(canvas);
                    break;
                default:
                    drawPath(canvas, smoothPath(), color, width, null);
                    break;
            }
        }

        private void drawPath(Canvas canvas, Path path, int color, float width, DashPathEffect effect) {
            paint.setShader(null);
            paint.setColorFilter(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(width);
            paint.setColor(color);
            paint.setPathEffect(effect);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
        }

        /** Through the midpoints, so the path is smooth; a tap makes a dot. */
        private Path smoothPath() {
            Path path = new Path();
            float[] p0 = points.get(0);
            path.moveTo(p0[0], p0[1]);
            // A single sample gets a 0.1 px segment for the round caps to turn into a dot.
            if (points.size() == 1) {
                path.lineTo(p0[0] + 0.1f, p0[1]);
                return path;
            }
            // Each sample is a control point and each segment ends midway to the next sample; the
            // final lineTo reaches the last sample.
            for (int i = 1; i < points.size(); i++) {
                float[] a = points.get(i - 1);
                float[] b = points.get(i);
                path.quadTo(a[0], a[1], (a[0] + b[0]) / 2, (a[1] + b[1]) / 2);
            }
            float[] last = points.get(points.size() - 1);
            path.lineTo(last[0], last[1]);
            return path;
        }

        private Path linePath() {
            float[] a = points.get(0);
            float[] b = points.get(points.size() - 1);
            Path path = new Path();
            path.moveTo(a[0], a[1]);
            // Equal end points are nudged by 0.1 px so that a tap still shows a dot.
            path.lineTo(b[0] == a[0] && b[1] == a[1] ? b[0] + 0.1f : b[0], b[1]);
            return path;
        }

        /** The bitmap, its larger side scaled to the stroke width, at every interval along the path. */
        private void drawStamps(Canvas canvas) {
            // A 60x40 stamp on a 30 px stroke scales by 0.5 to 30x20, and is placed every 10 px
            // when no interval is set.
            float scale = width / Math.max(bitmap.getWidth(), bitmap.getHeight());
            float halfW = bitmap.getWidth() * scale / 2;
            float halfH = bitmap.getHeight() * scale / 2;
            float step = interval > 0 ? interval : Math.max(1f, width / 3);
            paint.setShader(null);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setAlpha(Color.alpha(color));
            // SRC_IN with the opaque colour keeps the stamp's shape and fills it with that colour;
            // the stroke's alpha comes from the paint alpha.
            paint.setColorFilter(new PorterDuffColorFilter(color | 0xFF000000, PorterDuff.Mode.SRC_IN));
            RectF dst = new RectF();
            float[] prev = points.get(0);
            dst.set(prev[0] - halfW, prev[1] - halfH, prev[0] + halfW, prev[1] + halfH);
            canvas.drawBitmap(bitmap, null, dst, paint);
            // The distance since the last stamp, carried across samples so that the spacing stays
            // even over the joins.
            float carried = 0;
            for (int i = 1; i < points.size(); i++) {
                float[] p = points.get(i);
                float dx = p[0] - prev[0];
                float dy = p[1] - prev[1];
                float segment = (float) Math.hypot(dx, dy);
                // at stays above 0, so a repeated sample (a segment of length 0) skips the loop
                // without dividing by zero.
                float at = step - carried;
                while (at <= segment) {
                    float x = prev[0] + dx * at / segment;
                    float y = prev[1] + dy * at / segment;
                    dst.set(x - halfW, y - halfH, x + halfW, y + halfH);
                    canvas.drawBitmap(bitmap, null, dst, paint);
                    at += step;
                }
                // With a step of 10, a 25 px segment gets stamps at 10 and 20 and carries 5, so
                // the next stamp falls 5 px into the next segment.
                carried = segment - (at - step);
                prev = p;
            }
            paint.setColorFilter(null);
        }

        /** A straight strip from the first to the last point, bitmapSize wide, the texture repeated along it. */
        private void drawTape(Canvas canvas) {
            float[] a = points.get(0);
            float[] b = points.get(points.size() - 1);
            float length = (float) Math.hypot(b[0] - a[0], b[1] - a[1]);
            // The canvas is turned by this angle so the strip can be drawn as a plain rectangle
            // from (0, −half) to (length, half).
            float angle = (float) Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0]));
            float half = bitmapSize / 2;
            paint.setPathEffect(null);
            paint.setColorFilter(null);
            paint.setStyle(Paint.Style.FILL);
            if (bitmap != null) {
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // In the rotated canvas the texture runs along the strip; this scale makes a tile
                // as high as the tape (a 40 px texture on a 90 px tape gives 2.25), and the −half
                // shift aligns the tile's top with the strip's top.
                float scale = bitmapSize / bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate(0, -half);
                shader.setLocalMatrix(matrix);
                paint.setShader(shader);
                // Opaque black lets the texture show at full strength; the stroke's colour is not
                // used here.
                paint.setColor(Color.BLACK);
            } else {
                paint.setShader(null);
                paint.setColor(color);
            }
            // Keeps the translate and rotate to this strip.
            int save = canvas.save();
            canvas.translate(a[0], a[1]);
            canvas.rotate(angle);
            canvas.drawRect(0, -half, length, half, paint);
            canvas.restoreToCount(save);
            paint.setShader(null);
        }
    }
}
