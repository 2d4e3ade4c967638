package com.zalrevia.jp.memberapp.ui.tooltip

import android.view.View

/**
 * One tutorial step; buttonText is assigned as the button text as-is.
 */
data class TutorialTarget(
    val arrowType: ArrowType,
    val parentView: View,
    val anchorView: View,
    val message: String,
    val buttonText: String,
)
