/*
 * Serializable holder of reviews; outside code can read the list but not reassign it.
 */
package com.talnotec.perception.test.hazard.practise.entity

import java.io.Serializable

class Hazard : Serializable {
    var reviews: List<Review>? = null
        private set
}
