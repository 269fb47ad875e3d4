/*
 * Holds one downloadable clip's name and url, plus its downloaded and picked flags.
 */
package com.talnotec.perception.test.hazard.practise.entity.ui

class DownloadVideoItem {
    var name: String? = null
    var url: String? = null
    var isDownloaded: Boolean = false
    var selected: Boolean = false
}
