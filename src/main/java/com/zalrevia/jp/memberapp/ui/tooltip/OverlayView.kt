/*
 * Draws a half-transparent black scrim over the whole view, with a rounded-rectangle hole at
 * targetRect. Assigning targetRect grows the rectangle by 5dp on every side, shifts it up by the
 * status bar height and redraws. onDraw paints the scrim into an offscreen layer and then erases
 * the hole with a CLEAR-mode paint.
 */
package com.zalrevia.jp.memberapp.ui.tooltip

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.Window

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        // 128 of 255 gives roughly half opacity.
        alpha = 128 // 初始透明度
    }

    private val clipPaint = Paint().apply {
        isAntiAlias = true
        // CLEAR zeroes every pixel the shape covers, which produces the transparent hole.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    var targetRect: RectF = RectF()
        set(value) {
            // The caller's RectF is changed in place. At density 2, a rect with top 200 and a
            // status bar top of 50 becomes top 200 - 10 - 50 = 140.
            val defaultOffset = 5f.toPx(context)
            value.apply {
                value.set(
                    left - defaultOffset, // 扩大目标区域，以便更好地裁剪
                    top - defaultOffset - getStatusBarHeight(),
                    right + defaultOffset,
                    bottom + defaultOffset - getStatusBarHeight()
                )
            }
            field = value
            invalidate()
        } // 目标区域，用于裁剪

    private val clipCornerRadius = 6f.toPx(context) // 裁剪圆角大小

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The scrim and the erase happen inside this layer, so CLEAR removes only scrim pixels
        // rather than whatever the canvas already held underneath.
        val layerId = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint) // 绘制蒙层
        canvas.drawRoundRect(targetRect, clipCornerRadius, clipCornerRadius, clipPaint) // 裁剪圆角
        canvas.restoreToCount(layerId)
    }

    /**
     * Returns the top of the decor view's visible display frame, which is the status bar height in
     * pixels. If the context is not an Activity, it returns 0 and no vertical shift is applied.
     */
    private fun getStatusBarHeight(): Int {
        var statusBarHeight = 0
        val rectangle = Rect()
        val mContext = context
        if (mContext is Activity) {
            val window: Window = mContext.window
            val view: View = window.decorView
            view.getWindowVisibleDisplayFrame(rectangle)
            statusBarHeight = rectangle.top
        }
        return statusBarHeight
    }
}
