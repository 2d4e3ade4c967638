/*
 * Names the side of the tooltip bubble that carries its pointing arrow.
 */
package com.zalrevia.jp.memberapp.ui.tooltip

enum class ArrowType {
    TOP, BOTTOM, LEFT, RIGHT
}
