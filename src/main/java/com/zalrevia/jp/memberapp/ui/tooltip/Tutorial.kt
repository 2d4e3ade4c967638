/*
 * Walks the user through a list of steps, each shown as a full-screen overlay popup plus a tooltip
 * popup placed against the step's anchor view. showTutorial reads the step at index, takes the
 * anchor's visible rectangle in screen coordinates, and builds both popups from it. The tooltip's
 * button dismisses both, advances index, and either shows the next step or saves the completion
 * flag. The tooltip is first shown invisible with zero offset so it gets measured; a layout
 * listener then replaces it with a visible popup placed by getTooltipOffset. Both popups are also
 * dismissed when the lifecycle owner is destroyed.
 */
package com.zalrevia.jp.memberapp.ui.tooltip

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zalrevia.jp.memberapp.R
import com.zalrevia.jp.memberapp.manager.SharedPreferenceManager

/**
 * targetList must hold at least one step before showTutorial is called, because the step at index
 * 0 is read without a bounds check.
 */
class Tutorial(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    private val targetList: List<TutorialTarget>
) {
    /**
     * Position of the current step in targetList; only needsToContinue changes it, and it is never
     * reset.
     */
    private var index: Int = 0
    /**
     * Each popup field is set back to null by that popup's dismiss listener, so a non-null value
     * means a popup that has not been dismissed yet.
     */
    private var overlayPopup: PopupWindow? = null
    private var tooltipPopup: PopupWindow? = null

    private val logTag = "Tutorial"

    init {
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                dismiss()
            }
        }
        // Tying dismiss to the owner's onDestroy closes whichever popups are still open when that
        // owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * The overlay is built before the tooltip, and both read the same index.
     */
    fun showTutorial() {
        showOverlayPopupWindow()
        showTooltipPopupWindow()
    }

    private fun showOverlayPopupWindow() {
        val target = targetList[index]
        val anchorView = target.anchorView
        val parentView = target.parentView

        val targetRect = Rect()
        anchorView.getGlobalVisibleRect(targetRect)

        // A still-showing overlay triggers dismiss, which closes both popups before new ones are
        // built.
        overlayPopup?.let {
            if (it.isShowing) dismiss()
        }

        val overlayView = View.inflate(
            context, R.layout.view_overlay_tutorial, null
        )

        overlayView.findViewById<OverlayView>(R.id.overlay)
            .targetRect = RectF(targetRect)


        overlayPopup = PopupWindow(overlayView, MATCH_PARENT, MATCH_PARENT).apply {
            setOnDismissListener {
                overlayPopup = null
                Log.d(logTag, "overlayPopupWindow dismissed")
            }
        }

        overlayPopup?.showAtLocation(
            parentView,
            Gravity.TOP,
            0,
            0
        )
    }

    private fun showTooltipPopupWindow() {
        val target = targetList[index]
        val anchorView = target.anchorView
        val buttonText = target.buttonText

        val targetRect = Rect()
        anchorView.getGlobalVisibleRect(targetRect)

        tooltipPopup?.let {
            if (it.isShowing) dismiss()
        }

        // The content starts invisible, so the first zero-offset popup can lay it out without the
        // user seeing it in the wrong place.
        val tooltipContainerView = View.inflate(
            context, R.layout.view_post_tutorial, null
        ).apply { visibility = View.INVISIBLE }

        tooltipContainerView
            .findViewById<Button>(R.id.button)
            .apply {
                text = buttonText
                // dismiss runs first, then needsToContinue advances index, so showTutorial reads
                // the next step; after the last step the flag is saved as true.
                setOnClickListener {
                    dismiss()
                    if (needsToContinue()) showTutorial()
                    else SharedPreferenceManager.savePostTutorialFlag(context, true)
                }
            }

        tooltipContainerView
            .findViewById<TextView>(R.id.text).apply { text = target.message }

        val tooltipView = tooltipContainerView.findViewById<TooltipView>(R.id.tooltip)
        val arrowType = target.arrowType

        tooltipView.arrowType = arrowType
        // The cast needs the tooltip's layout params to be MarginLayoutParams. Only the left and
        // right margins change (to 12 pixels); top and bottom keep their values.
        tooltipView.layoutParams = tooltipView.layoutParams.run {
            this as MarginLayoutParams
            setMargins(12, topMargin, 12, bottomMargin)
            this
        }

        // This starting point is in screen coordinates; it is replaced once the final popup's
        // position is known.
        tooltipView.targetPoint =
            PointF(
                targetRect.exactCenterX(), targetRect.exactCenterY()
            )

        // Once the content has been measured, re-show the tooltip at the offset matching its arrow direction
        tooltipContainerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener can fire before the content has a size. Removing it on the
                    // first sized pass makes this block run only once.
                    if (tooltipContainerView.measuredWidth > 0 && tooltipContainerView.measuredHeight > 0) {
                        tooltipContainerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        Log.d(logTag, "tooltipContent, afterLayoutMeasured")
                        // getTooltipOffset reads the content's height, which is only known after
                        // layout; that is why the offset is computed here.
                        val offsetPair =
                            getTooltipOffset(arrowType, targetRect, tooltipContainerView)

                        // Closes the invisible measuring popup; its listener clears tooltipPopup
                        // before the new popup is assigned.
                        tooltipPopup?.dismiss()

                        tooltipContainerView.visibility = View.VISIBLE
                        tooltipPopup =
                            PopupWindow(
                                tooltipContainerView,
                                MATCH_PARENT,
                                WRAP_CONTENT
                            ).apply {
                                isClippingEnabled = false
                                setOnDismissListener(object : PopupWindow.OnDismissListener {
                                    override fun onDismiss() {
                                        tooltipPopup = null
                                        Log.d(logTag, "tooltipPopupWindow dismissed")
                                    }
                                })
                            }

                        tooltipPopup?.showAsDropDown(
                            anchorView,
                            offsetPair.first,
                            offsetPair.second,
                            Gravity.NO_GRAVITY
                        )

                        // The arrow target is drawn in the tooltip's own coordinates.
                        tooltipView.post {
                            // Converts the anchor's screen centre into the tooltip's own
                            // coordinates. Example: centre (540, 900) with the tooltip at (0,
                            // 1000) gives (540, -100).
                            val location = IntArray(2)
                            tooltipView.getLocationOnScreen(location)
                            tooltipView.targetPoint =
                                PointF(
                                    targetRect.exactCenterX() - location[0],
                                    targetRect.exactCenterY() - location[1]
                                )
                            tooltipView.invalidate()
                        }
                    }
                }
            })

        // This measuring popup is created and shown before the listener fires; laying it out is
        // what triggers the listener above.
        tooltipPopup = PopupWindow(
            tooltipContainerView, MATCH_PARENT, WRAP_CONTENT
        ).apply {
            isClippingEnabled = false
            setOnDismissListener {
                tooltipPopup = null
                Log.d(logTag, "tooltipPopupWindow dismissed")
            }
        }

        tooltipPopup?.showAsDropDown(
            anchorView,
            0,
            0,
            Gravity.NO_GRAVITY
        )


    }

    private fun needsToContinue(): Boolean {
        // The pre-increment advances index even when no next step exists. With 3 targets, a call
        // at index 2 sets index to 3 and returns false.
        return targetList.getOrNull(++index) != null
    }

    /**
     * Returns x and y offsets for showAsDropDown, which measures from the anchor's bottom-left
     * corner. BOTTOM moves the tooltip up by the anchor height plus the content height (100 + 300
     * gives y = -400). LEFT and RIGHT shift x by the anchor width and lift y by half the anchor
     * height; the integer division truncates, so a height of 101 gives -50.
     */
    internal fun getTooltipOffset(
        arrowType: ArrowType,
        anchorRect: Rect,
        contentView: View
    ): Pair<Int, Int> {
        val result = when (arrowType) {
            ArrowType.TOP -> 0 to 0
            ArrowType.BOTTOM -> 0 to -anchorRect.height() + -contentView.height
            ArrowType.LEFT -> anchorRect.width() to -anchorRect.height() / 2
            ArrowType.RIGHT -> -anchorRect.width() to -anchorRect.height() / 2
        }

        return result
    }

    /**
     * Either popup may already be null; each popup's listener clears its own field when it closes.
     */
    private fun dismiss() {
        overlayPopup?.dismiss()
        tooltipPopup?.dismiss()
    }
}
