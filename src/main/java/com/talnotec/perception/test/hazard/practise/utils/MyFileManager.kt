/*
 * Looks up videos in the Documents/HazardPerception/video folder that MyDownloadManager writes to.
 */
package com.talnotec.perception.test.hazard.practise.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File

class MyFileManager(val context: Context) {
    private val rootDirectory = Environment
        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)

    private val videoSubPath = "${Constant.APP_NAME}${File.separator}${Constant.VIDEO_FOLDER_NAME}"

    fun isVideoExist(fileName:String):Boolean{
        // Adds .mp4 itself, so "CGI_1" checks CGI_1.mp4.
        val videoFile= File(rootDirectory,"$videoSubPath${File.separator}$fileName.mp4")
        return videoFile.exists()
    }

    /**
     * No extension is added here; pass the full file name.
     */
    fun getVideoUri(fileName:String):Uri{
        val directory= File(rootDirectory,videoSubPath)
        val videoFile=File(directory,fileName)
        return Uri.fromFile(videoFile)
    }

    fun getVideoList():List<String>?{
        val directory  = File(rootDirectory,videoSubPath)
        // Returns null when listFiles does; extensions are stripped, so CGI_1.mp4 becomes CGI_1.
        return directory.listFiles()?.map { it.nameWithoutExtension }
    }
}
