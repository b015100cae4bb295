package app.util

import android.content.res.Resources
import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Keeps the view's space in the layout, unlike gone.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** This many dp in pixels on the current display. */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
