/*
 * Draws a dotted line of round dots, horizontal or vertical, across the centre of the view. The
 * constructor reads gap, dot width, colour and direction from attributes. It builds a dot-shaped
 * stamp effect on the paint, and onDraw then rebuilds the shared path as a single line centred in
 * the view.
 */
package com.zalrevia.jp.memberapp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.util.AttributeSet
import android.view.View
import com.zalrevia.jp.memberapp.R

class DottedLineView : View {
    private var dGap: Float = 5.25F
    private var dWidth: Float = 5.25F
    private var dColor: Int = Color.parseColor("#000000")
    /**
     * Any attribute value other than DIRECTION_HORIZONTAL draws vertically.
     */
    private var direction: Int = DIRECTION_HORIZONTAL

    private val paint: Paint = Paint()
    private val path: Path = Path()

    companion object {
        const val DIRECTION_VERTICAL = 0
        const val DIRECTION_HORIZONTAL = 1
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.DottedLineView,
                defStyleAttr,
                R.style.DottedLineDefault
            )
        dGap = typedArray.getDimension(R.styleable.DottedLineView_dashGap, dGap)
        dWidth = typedArray.getDimension(R.styleable.DottedLineView_dashWidth, dWidth)
        dColor = typedArray.getColor(R.styleable.DottedLineView_dashColor, dColor)
        direction = typedArray.getInt(R.styleable.DottedLineView_direction, DIRECTION_HORIZONTAL)

        paint.color = dColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dWidth
        // The oval is centred on the origin so each stamped dot sits centred on the line.
        path.addOval(-dWidth / 2, -dWidth / 2, dWidth / 2, dWidth / 2, Path.Direction.CW)
        // Stamps the dot shape every dWidth + dGap along the drawn path.
        paint.pathEffect =
            PathDashPathEffect(path, dWidth + dGap, 0f, PathDashPathEffect.Style.TRANSLATE)

        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The same Path held the dot shape, so it is cleared before the line is added.
        path.rewind()

        // With width 100 and dWidth = dGap = 5, unitLength is 10. 100 % 10 is 0, so offset is
        // (0+5)/2 = 2.5 and the line runs from 5 to 97.5.
        val unitLength = dWidth + dGap

        // Half of the leftover space, used to center the dots along the line
        val offset = (
                (
                        if (direction == DIRECTION_HORIZONTAL) {
                            // With a width of 103, a unit of 10 and a gap of 5, the remainder is 3
                            // and offset is 4. The line then runs from 6.5 to 99.
                            measuredWidth.toFloat() % unitLength
                        } else measuredHeight.toFloat() % unitLength
                        ) + dGap
                ) / 2

        if (direction == DIRECTION_HORIZONTAL) {
            // Adding half a dot width to the start keeps the first dot from being clipped at the
            // edge.
            path.moveTo(offset + dWidth / 2, measuredHeight / 2f)
            path.lineTo((measuredWidth - offset), measuredHeight / 2f)
        } else {
            path.moveTo(measuredWidth / 2f, offset + dWidth / 2)
            path.lineTo(measuredWidth / 2f, (measuredHeight - offset))
        }

        canvas.drawPath(path, paint)
    }
}
