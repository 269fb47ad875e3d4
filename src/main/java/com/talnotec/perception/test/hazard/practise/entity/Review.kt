/*
 * Serializable review carrying an optional list of coordinates, null until set.
 */
package com.talnotec.perception.test.hazard.practise.entity

import java.io.Serializable

class Review : Serializable {
    var coordinates: List<Coordinate>? = null
}
