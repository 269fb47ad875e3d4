/*
 * Pairs a CGI video with flags saying whether it is locked and whether it is downloaded.
 */
package com.talnotec.perception.test.hazard.practise.entity.ui

import com.talnotec.perception.test.hazard.practise.entity.CGIVideo

data class VideoItem(val isLocked: Boolean, val isDownloaded: Boolean, val item: CGIVideo)
