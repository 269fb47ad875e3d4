/*
 * Declares a single enum constant, VIDEO_ITEM, usable as a typed key.
 */
package com.talnotec.perception.test.hazard.practise.utils

enum class BundleKey{
    VIDEO_ITEM
}
