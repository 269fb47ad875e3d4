package com.talnotec.perception.test.hazard.practise.entity

import java.io.Serializable

/**
 * One hazard clip; Serializable so it can travel in a Bundle. Filled from JSON, where image and
 * video may be set afterwards from the clip's name.
 */
class CGIVideo : Serializable {
    var name: String? = null
        private set
    /**
     * image and video have public setters, unlike the other fields, so they can be filled after
     * parsing.
     */
    var image: String? = null
    var video: String? = null
    var explanation: String? = null
        private set
    var hazards: List<Hazard>? = null
        private set
}
