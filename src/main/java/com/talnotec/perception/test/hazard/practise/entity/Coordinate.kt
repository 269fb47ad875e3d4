package com.talnotec.perception.test.hazard.practise.entity

import java.io.Serializable

/**
 * A point of a hazard review; t is its time in the clip, in milliseconds.
 */
class Coordinate : Serializable {
    /**
     * Settable only inside the class; stays null when the source has no t.
     */
    var t: Double? = null
        private set
}
