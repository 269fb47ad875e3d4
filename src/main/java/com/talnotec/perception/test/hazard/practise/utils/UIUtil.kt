/*
 * Converts dp to pixels by the display density, rounded; for example, 10 dp at density 2.75 gives
 * 27.5, which rounds to 28.
 */
package com.talnotec.perception.test.hazard.practise.utils

import android.content.Context
import kotlin.math.roundToInt

object UIUtil {
    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }
}
