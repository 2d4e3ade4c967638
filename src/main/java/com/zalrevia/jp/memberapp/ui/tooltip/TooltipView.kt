/*
 * Draws a white speech bubble with a light gray outline and a triangular arrow on the side chosen
 * by arrowType. onLayout computes the body rectangle and four square corner cells, and onDraw
 * traces a clockwise path through them, inserting the arrow on the matching edge at targetPoint.
 * The body bounds depend on arrowType at layout time, so set arrowType before the view is laid
 * out.
 */
package com.zalrevia.jp.memberapp.ui.tooltip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View

class TooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {


    private val logTag = "TooltipView"

    private val strokeWidth: Float = 2f.toPx(context)
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path: Path = Path()


    private val triangleHeight: Float = 15f.toPx(context)
    private val triangleBaseLength: Float = 20f.toPx(context)
    private val radius: Float = 20f.toPx(context)

    /**
     * The body without the arrow. It is inset by strokeWidth on every side so the outline is not
     * cut off at the view's edges, and inset by triangleHeight on the arrow side to leave room for
     * the triangle.
     */
    private val containerRect: RectF
    /**
     * Each corner cell is a square of side radius. Because arcTo fits an oval inside the cell, the
     * visible corner radius is radius / 2, which is 10dp.
     */
    private var topLeftRect: RectF
    private var topRightRect: RectF
    private var bottomLeftRect: RectF
    private var bottomRightRect: RectF

    /**
     * Holds (0, 0) and serves as the "no target set" sentinel that onDraw compares against.
     */
    private val defaultPointF: PointF = PointF()

    var arrowType: ArrowType = ArrowType.LEFT

    /**
     * Takes view-local coordinates. It redraws but does not relayout.
     */
    var targetPoint: PointF = PointF()
        set(value) {
            field = value
            invalidate()
        }


    init {
        containerRect = RectF()
        topLeftRect = RectF()
        topRightRect = RectF()
        bottomLeftRect = RectF()
        bottomRightRect = RectF()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        when (arrowType) {
            // Example at density 2 with width 200: stroke is 4 and triangle is 30, so the body
            // spans left 34 to right 196.
            ArrowType.LEFT -> containerRect.set(
                0f + strokeWidth + triangleHeight,
                0f + strokeWidth,
                width - strokeWidth,
                height - strokeWidth
            )

            ArrowType.RIGHT -> containerRect.set(
                0f + strokeWidth,
                0f + strokeWidth,
                width - strokeWidth - triangleHeight,
                height - strokeWidth
            )

            ArrowType.TOP -> containerRect.set(
                0f + strokeWidth,
                0f + strokeWidth + triangleHeight,
                width - strokeWidth,
                height - strokeWidth
            )

            ArrowType.BOTTOM -> containerRect.set(
                0f + strokeWidth,
                0f + strokeWidth,
                width - strokeWidth,
                height - strokeWidth - triangleHeight
            )

            else -> {}
        }
        topLeftRect.set(
            containerRect.left,
            containerRect.top,
            containerRect.left + radius,
            containerRect.top + radius
        )

        topRightRect.set(
            containerRect.right - radius,
            containerRect.top,
            containerRect.right,
            containerRect.top + radius
        )

        bottomLeftRect.set(
            containerRect.left,
            containerRect.bottom - radius,
            containerRect.left + radius,
            containerRect.bottom
        )

        bottomRightRect.set(
            containerRect.right - radius,
            containerRect.bottom - radius,
            containerRect.right,
            containerRect.bottom
        )


        Log.d(logTag, "onLayout, width:  $width, height: $height")
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (visibility != VISIBLE) return

        Log.d(logTag, "onDraw, width: $width, height: $height")


        path.rewind()

        // If no target was set, the arrow is centered on the body. This writes into the
        // targetPoint object itself, so later draws no longer match the sentinel.
        if (targetPoint == defaultPointF) {
            targetPoint.x = containerRect.centerX()
            targetPoint.y = containerRect.centerY()
        }

        path.apply {
            // The path starts at the lower end of the top-left arc and runs clockwise. arcTo with
            // false joins each arc to the current point by a straight line.
            moveTo(topLeftRect.left, topLeftRect.bottom)
            arcTo(topLeftRect, 180f, 90f, false)
            if (arrowType == ArrowType.TOP) {
                // On the top edge, the base spans targetPoint.x ± triangleBaseLength / 2 and the
                // apex sits triangleHeight above the body. With x at 100 at density 2, the base
                // runs from 80 to 120 and the apex is 30 px up.
                lineTo(targetPoint.x - triangleBaseLength / 2, topRightRect.top)
                lineTo(targetPoint.x, topRightRect.top - triangleHeight)
                lineTo(targetPoint.x + triangleBaseLength / 2, topRightRect.top)
            }
            lineTo(topRightRect.left, topRightRect.top)
            arcTo(topRightRect, 270f, 90f, false)
            if (arrowType == ArrowType.RIGHT) {
                lineTo(bottomRightRect.right, targetPoint.y - triangleBaseLength / 2)
                lineTo(bottomRightRect.right + triangleHeight, targetPoint.y)
                lineTo(bottomRightRect.right, targetPoint.y + triangleBaseLength / 2)
            }
            lineTo(bottomRightRect.right, bottomRightRect.top)
            arcTo(bottomRightRect, 0f, 90f, false)
            if (arrowType == ArrowType.BOTTOM) {
                // Clockwise travel crosses the bottom edge from right to left, so the base points
                // are listed in reverse.
                lineTo(targetPoint.x + triangleBaseLength / 2, bottomLeftRect.bottom)
                lineTo(targetPoint.x, bottomLeftRect.bottom + triangleHeight)
                lineTo(targetPoint.x - triangleBaseLength / 2, bottomLeftRect.bottom)
            }
            lineTo(bottomLeftRect.right, bottomLeftRect.bottom)
            arcTo(bottomLeftRect, 90f, 90f, false)
            if (arrowType == ArrowType.LEFT) {
                // The left edge is traversed bottom to top, so the triangle starts at the larger y
                // value.
                lineTo(topLeftRect.left, targetPoint.y + triangleBaseLength / 2)
                lineTo(topLeftRect.left - triangleHeight, targetPoint.y)
                lineTo(topLeftRect.left, targetPoint.y - triangleBaseLength / 2)
            }
            // Returns to the start point, closing the outline without calling close().
            lineTo(topLeftRect.left, topLeftRect.bottom)
        }


        strokePaint.apply {
            setStrokeWidth(strokeWidth)
            setColor(Color.LTGRAY)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
        }

        backgroundPaint.apply {
            setColor(Color.WHITE)
            style = Paint.Style.FILL
        }

        // 绘制气泡形状
        canvas.drawPath(path, backgroundPaint)
        // The stroke is drawn after the fill so the gray outline stays on top of the white fill.
        canvas.drawPath(path, strokePaint)
    }
}
