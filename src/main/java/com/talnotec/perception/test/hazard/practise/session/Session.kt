package com.talnotec.perception.test.hazard.practise.session

import com.talnotec.perception.test.hazard.practise.entity.CGIVideo

object Session {
    var isProVersion: Boolean = false
    var isLogin: Boolean = false
    var downloadVideoList: List<CGIVideo>? = null
}
