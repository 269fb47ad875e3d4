/*
 * Shared constants: the billing id, the folder names that form the storage paths, and the free
 * video names.
 */
package com.talnotec.perception.test.hazard.practise.utils

object Constant {
    const val BILLING_PRO_VERSION="pro_version"

    const val VIDEO_FOLDER_NAME="video"
    const val IMAGE_FOLDER_NAME="image"
    const val APP_NAME="HazardPerception"

    /**
     * These are upper-case, and MyResourceHelper compares against its own lowercase copies.
     */
    val FREE_VIDEOS=listOf("CGI_1","CGI_2")
    const val MAX_RATE_COUNT = 10
}
