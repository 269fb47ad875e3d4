/*
 * Maps free video names to bundled raw resources for ExoPlayer, matching names case-insensitively.
 */
package com.talnotec.perception.test.hazard.practise.utils

import android.net.Uri
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.talnotec.perception.test.hazard.practise.R

object MyResourceHelper {
    fun isFreeVideo(videoName:String):Boolean{
        return arrayOf("cgi_1","cgi_2").contains(videoName.lowercase())
    }

    /**
     * Any name other than cgi_1, free or not, resolves to the cgi_2 resource.
     */
    fun getUri(videoName:String):Uri{
        return RawResourceDataSource.buildRawResourceUri(
            when(videoName.lowercase()){
                "cgi_1"->{R.raw.cgi_1}
                else->{R.raw.cgi_2}
            })
    }
}
