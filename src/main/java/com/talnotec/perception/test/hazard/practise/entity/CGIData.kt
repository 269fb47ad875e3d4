/*
 * Holds the optional list of CGI videos, which is null until assigned.
 */
package com.talnotec.perception.test.hazard.practise.entity

class CGIData {
    var videos: List<CGIVideo>? = null
}
