/*
 * Forwards debug messages to android.util.Log.d under the given tag.
 */
package com.talnotec.perception.test.hazard.practise.utils

import android.util.Log

object MyLog {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
