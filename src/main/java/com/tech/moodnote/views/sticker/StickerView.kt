package com.tech.moodnote.views.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.roundToInt

/**
 * The note canvas: holds the stickers, draws them by zIndex then layerIndex, and lets the user
 * move (one finger), scale and turn (two fingers or the zoom icon) the selected one. The selected
 * sticker shows a frame and its corner icons, whose events do the rest.
 *
 * addSticker positions: 1 centered in the visible part (currentCenterY) and selected; 32, 128
 * and 256 placed from the sticker's data (center, size, rotate); 64 kept where its matrix puts
 * it and selected.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnStickerOperationListener {
        fun onStickerAdded(sticker: Sticker)

        fun onStickerTouchedDown(sticker: Sticker)

        fun onStickerClicked(sticker: Sticker)

        /** The user removed the sticker (delete icon); remove(...) and removeAllStickers() do not report. */
        fun onStickerDeleted(sticker: Sticker)

        fun onStickerDragFinished(sticker: Sticker)

        fun onStickerZoomStart(sticker: Sticker)

        /** After a scale, turn or stretch. */
        fun onStickerZoomFinished(sticker: Sticker)

        /** position is the one given to flipCurrentSticker. */
        fun onStickerFlipped(sticker: Sticker, position: Int)

        fun onStickerDoubleTapped(sticker: Sticker)

        /** A touch landed on no sticker; the selection was cleared. */
        fun onStickerNotClicked()
    }

    private val stickers = ArrayList<Sticker>()
    private var drawableStickerIcons: List<BitmapStickerIcon> = emptyList()
    private var textStickerIcons: List<BitmapStickerIcon> = emptyList()
    private var onStickerOperationListener: OnStickerOperationListener? = null
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#867765")
        style = Paint.Style.STROKE
        strokeWidth = context.resources.displayMetrics.density
    }

    /** The selected sticker, which shows its frame and icons. */
    var currentSticker: Sticker? = null
        private set

    /** Center of the visible part, where new stickers (position 1) go. */
    var currentCenterY: Int = 0
    private var isLocked = false
    private var isConstrained = false
    private var screenWidth = 0
    private var screenHeight = 0

    private var mode = MODE_NONE
    private var currentIcon: BitmapStickerIcon? = null
    private var downX = 0f
    private var downY = 0f
    private var hasMoved = false
    private val downMatrix = Matrix()
    private val moveMatrix = Matrix()
    private var midPoint = PointF()
    private var oldDistance = 0f
    private var oldRotation = 0f
    private var lastClickSticker: Sticker? = null
    private var lastClickTime = 0L
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setOnStickerOperationListener(listener: OnStickerOperationListener?) {
        onStickerOperationListener = listener
    }

    fun setScreenWidthAndHeight(screenWidth: Int, screenHeight: Int) {
        this.screenWidth = screenWidth
        this.screenHeight = screenHeight
    }

    /** Icons of image stickers. */
    fun setDrawableStickerIcons(icons: List<BitmapStickerIcon>) {
        drawableStickerIcons = icons
        invalidate()
    }

    /** Icons of text stickers. */
    fun setTextStickerIcons(icons: List<BitmapStickerIcon>) {
        textStickerIcons = icons
        invalidate()
    }

    /** A locked view is read-only: no touches, no selection, no page split lines. */
    fun setLocked(locked: Boolean) {
        isLocked = locked
        if (locked) {
            currentSticker = null
        }
        invalidate()
    }

    /** Keeps a dragged sticker's center inside the view. */
    fun setConstrained(constrained: Boolean) {
        isConstrained = constrained
    }

    /**
     * StickerManager sizes the canvas through layoutParams (pages times the page height). A
     * scroll view measures its child without a height limit, so that height is taken as it is.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = layoutParams?.height ?: 0
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && wanted > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(wanted, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun addSticker(sticker: Sticker, position: Int) {
        when (position) {
            POSITION_CENTER -> {
                val centerY = if (currentCenterY > 0) currentCenterY.toFloat() else height / 2f
                sticker.matrix.setTranslate(width / 2f - sticker.width / 2f, centerY - sticker.height / 2f)
                currentSticker = sticker
            }
            POSITION_MATRIX -> {
                // The data follows what the matrix shows (a copy keeps its source's angle and scale).
                sticker.stickerData.rotate = sticker.currentAngle
                sticker.stickerData.size = StickerSize(height = sticker.currentHeight, width = sticker.currentWidth)
                currentSticker = sticker
            }
            else -> placeFromData(sticker)
        }
        if (sticker is TextSticker) {
            sticker.isPlaced = true
        }
        stickers.add(sticker)
        onStickerOperationListener?.onStickerAdded(sticker)
        invalidate()
    }

    /**
     * Center, shown size and angle come from stickerData. A text's size is its font, so it is not
     * scaled. A flipped sticker stores the angle its flipped matrix reads (180 - a for a turn by
     * a), so it is turned by a and the flip that follows restores it.
     */
    private fun placeFromData(sticker: Sticker) {
        val data = sticker.stickerData
        val scale = if (sticker !is TextSticker && sticker.width > 0 && data.size.width > 0) {
            data.size.width / sticker.width
        } else {
            1f
        }
        val angle = if (data.isFlipped) 180f - data.rotate else data.rotate
        val matrix = Matrix()
        matrix.postTranslate(-sticker.width / 2f, -sticker.height / 2f)
        matrix.postScale(scale, scale)
        matrix.postRotate(angle)
        matrix.postTranslate(data.center.x, data.center.y)
        sticker.setMatrix(matrix)
    }

    fun find(id: Int): Sticker? = stickers.firstOrNull { it.stickerData.id == id }

    fun remove(sticker: Sticker) {
        stickers.remove(sticker)
        if (currentSticker === sticker) {
            currentSticker = null
        }
        invalidate()
    }

    fun removeAllStickers() {
        stickers.clear()
        currentSticker = null
        invalidate()
    }

    /** Deletes the selected sticker and reports it. */
    fun removeCurrentSticker() {
        val sticker = currentSticker ?: return
        stickers.remove(sticker)
        currentSticker = null
        onStickerOperationListener?.onStickerDeleted(sticker)
        invalidate()
    }

    fun clearCurrentSticker() {
        currentSticker = null
        invalidate()
    }

    fun flipCurrentSticker(direction: Int, position: Int) {
        currentSticker?.let { flipCurrentSticker(it, direction, position) }
    }

    /**
     * direction 1 mirrors left to right about the sticker's own center. The data's rotate takes
     * the angle the flipped matrix reads, so a flipped sticker always stores that angle.
     */
    fun flipCurrentSticker(sticker: Sticker, direction: Int, position: Int) {
        if (direction and FLIP_HORIZONTALLY != 0) {
            val center = sticker.centerPoint
            sticker.matrix.preScale(-1f, 1f, center.x, center.y)
            sticker.isFlippedHorizontally = !sticker.isFlippedHorizontally
            sticker.stickerData.rotate = sticker.currentAngle
        }
        onStickerOperationListener?.onStickerFlipped(sticker, position)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        for (sticker in StickerUtils.handleStickers(stickers, isLocked)) {
            sticker.draw(canvas)
        }
        super.dispatchDraw(canvas)
        val sticker = currentSticker
        if (!isLocked && sticker != null && sticker.isCanEdit) {
            val p = sticker.mappedBoundPoints
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint)
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint)
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint)
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint)
            for (icon in placeIcons(sticker)) {
                icon.draw(canvas)
            }
        }
    }

    /** Puts each icon of the sticker's set on its corner. */
    private fun placeIcons(sticker: Sticker): List<BitmapStickerIcon> {
        val icons = if (sticker.isDrawableSticker) drawableStickerIcons else textStickerIcons
        val p = sticker.mappedBoundPoints
        for (icon in icons) {
            val index = when (icon.gravity) {
                BitmapStickerIcon.RIGHT_TOP -> 2
                BitmapStickerIcon.LEFT_BOTTOM -> 4
                BitmapStickerIcon.RIGHT_BOTTOM -> 6
                else -> 0
            }
            icon.x = p[index]
            icon.y = p[index + 1]
        }
        return icons
    }

    private fun findIcon(x: Float, y: Float): BitmapStickerIcon? {
        val sticker = currentSticker ?: return null
        if (!sticker.isCanEdit) return null
        return placeIcons(sticker).firstOrNull { it.contains(x, y) }
    }

    /** The topmost sticker that can be edited under (x, y). */
    private fun findHandlingSticker(x: Float, y: Float): Sticker? {
        return StickerUtils.handleStickers(stickers, isLocked).lastOrNull { it.isCanEdit && it.contains(x, y) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isLocked && ev.actionMasked == MotionEvent.ACTION_DOWN) {
            return findIcon(ev.x, ev.y) != null || findHandlingSticker(ev.x, ev.y) != null
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isLocked) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> if (!onTouchDown(event)) return false
            MotionEvent.ACTION_POINTER_DOWN -> {
                val sticker = currentSticker
                if (mode == MODE_DRAG && sticker != null && event.pointerCount >= 2) {
                    mode = MODE_ZOOM_WITH_TWO_FINGER
                    downMatrix.set(sticker.matrix)
                    midPoint = PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                    onStickerOperationListener?.onStickerZoomStart(sticker)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                handleMove(event)
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (mode == MODE_ZOOM_WITH_TWO_FINGER) {
                    finishZoom()
                    mode = MODE_NONE
                }
            }
            MotionEvent.ACTION_UP -> onTouchUp(event)
            MotionEvent.ACTION_CANCEL -> {
                mode = MODE_NONE
                currentIcon = null
            }
        }
        return true
    }

    private fun onTouchDown(event: MotionEvent): Boolean {
        downX = event.x
        downY = event.y
        hasMoved = false
        val icon = findIcon(event.x, event.y)
        val current = currentSticker
        if (icon != null && current != null) {
            mode = MODE_ICON
            currentIcon = icon
            downMatrix.set(current.matrix)
            midPoint = current.mappedCenterPoint
            oldDistance = distance(midPoint.x, midPoint.y, event.x, event.y)
            oldRotation = rotation(midPoint.x, midPoint.y, event.x, event.y)
            icon.iconEvent?.onActionDown(this, event)
        } else {
            val sticker = findHandlingSticker(event.x, event.y)
            if (sticker == null) {
                mode = MODE_NONE
                if (currentSticker != null) {
                    currentSticker = null
                    invalidate()
                }
                onStickerOperationListener?.onStickerNotClicked()
                return false
            }
            mode = MODE_DRAG
            currentSticker = sticker
            downMatrix.set(sticker.matrix)
            onStickerOperationListener?.onStickerTouchedDown(sticker)
        }
        parent?.requestDisallowInterceptTouchEvent(true)
        invalidate()
        return true
    }

    private fun handleMove(event: MotionEvent) {
        val sticker = currentSticker ?: return
        when (mode) {
            MODE_DRAG -> {
                if (!hasMoved && distance(downX, downY, event.x, event.y) < touchSlop) return
                hasMoved = true
                moveMatrix.set(downMatrix)
                moveMatrix.postTranslate(event.x - downX, event.y - downY)
                sticker.setMatrix(moveMatrix)
                if (isConstrained) constrainSticker(sticker)
            }
            MODE_ZOOM_WITH_TWO_FINGER -> {
                if (event.pointerCount < 2) return
                hasMoved = true
                val newDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                val newRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
                applyZoom(sticker, newDistance, newRotation)
            }
            MODE_ICON -> {
                hasMoved = true
                currentIcon?.iconEvent?.onActionMove(this, event)
            }
        }
    }

    private fun onTouchUp(event: MotionEvent) {
        val sticker = currentSticker
        when (mode) {
            MODE_ICON -> currentIcon?.iconEvent?.onActionUp(this, event)
            MODE_DRAG -> if (sticker != null) {
                if (hasMoved) {
                    onStickerOperationListener?.onStickerDragFinished(sticker)
                } else if (lastClickSticker === sticker &&
                    event.eventTime - lastClickTime < ViewConfiguration.getDoubleTapTimeout()
                ) {
                    lastClickSticker = null
                    onStickerOperationListener?.onStickerDoubleTapped(sticker)
                } else {
                    lastClickSticker = sticker
                    lastClickTime = event.eventTime
                    onStickerOperationListener?.onStickerClicked(sticker)
                }
            }
        }
        mode = MODE_NONE
        currentIcon = null
        invalidate()
    }

    /** Zoom icon: scale by the finger's distance to the center, turn by its angle. */
    internal fun zoomAndRotateCurrentSticker(event: MotionEvent) {
        val sticker = currentSticker ?: return
        applyZoom(
            sticker,
            distance(midPoint.x, midPoint.y, event.x, event.y),
            rotation(midPoint.x, midPoint.y, event.x, event.y)
        )
        invalidate()
    }

    private fun applyZoom(sticker: Sticker, newDistance: Float, newRotation: Float) {
        if (oldDistance <= 0f) return
        val scale = newDistance / oldDistance
        moveMatrix.set(downMatrix)
        moveMatrix.postScale(scale, scale, midPoint.x, midPoint.y)
        moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y)
        val values = FloatArray(9)
        moveMatrix.getValues(values)
        val newScale = hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y])
        val minSide = maxOf(sticker.minWidth.toFloat(), MIN_SIDE_DP * resources.displayMetrics.density)
        if (minOf(sticker.width, sticker.height) * newScale < minSide && scale < 1f) return
        sticker.setMatrix(moveMatrix)
    }

    /** Text tensile icon: the finger sets the text box's right edge. */
    internal fun stretchCurrentText(event: MotionEvent) {
        val sticker = currentSticker as? TextSticker ?: return
        val inverse = Matrix()
        if (!sticker.matrix.invert(inverse)) return
        val point = floatArrayOf(event.x, event.y)
        inverse.mapPoints(point)
        sticker.setStickerWidth(point[0].roundToInt())
        invalidate()
    }

    internal fun startZoom() {
        currentSticker?.let { onStickerOperationListener?.onStickerZoomStart(it) }
    }

    /**
     * Ends a scale, turn or stretch. A text keeps no scale: it goes into its font size (also
     * written to its data's attributes) so the text reads back the same size.
     */
    internal fun finishZoom() {
        val sticker = currentSticker ?: return
        if (sticker is TextSticker) {
            val scale = sticker.currentScale
            if (abs(scale - 1f) > 0.001f) {
                val data = sticker.stickerData
                data.attributes = data.attributes.copy(size = data.attributes.size * scale)
                sticker.applyScale(scale)
            }
        }
        onStickerOperationListener?.onStickerZoomFinished(sticker)
        invalidate()
    }

    private fun constrainSticker(sticker: Sticker) {
        val center = sticker.mappedCenterPoint
        val dx = center.x.coerceIn(0f, width.toFloat()) - center.x
        val dy = center.y.coerceIn(0f, height.toFloat()) - center.y
        if (dx != 0f || dy != 0f) {
            sticker.matrix.postTranslate(dx, dy)
        }
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float = hypot(x2 - x1, y2 - y1)

    private fun rotation(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        Math.toDegrees(atan2((y2 - y1).toDouble(), (x2 - x1).toDouble())).toFloat()

    companion object {
        const val FLIP_HORIZONTALLY = 1

        /** New sticker, centered in the visible part and selected. */
        const val POSITION_CENTER = 1

        /** Kept where its matrix puts it, selected. */
        const val POSITION_MATRIX = 64

        /** A flip made by the user. */
        const val POSITION_USER = 512

        private const val MODE_NONE = 0
        private const val MODE_DRAG = 1
        private const val MODE_ZOOM_WITH_TWO_FINGER = 2
        private const val MODE_ICON = 3
        private const val MIN_SIDE_DP = 16
    }
}
