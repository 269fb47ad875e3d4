/*
 * Keeps app-wide flags and the downloaded video list in process memory, so they return to their
 * defaults on restart.
 */
package com.talnotec.perception.test.hazard.practise.session

import com.talnotec.perception.test.hazard.practise.entity.CGIVideo

object Session {
    var proVersion: Boolean = false
    var login: Boolean = false
    var downloadVideoList: List<CGIVideo>? = null

    fun isProVersion() = proVersion
}
