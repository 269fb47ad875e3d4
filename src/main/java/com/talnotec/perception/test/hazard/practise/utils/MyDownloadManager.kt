/*
 * Queues image and video downloads with the system DownloadManager into app folders under the
 * public Documents directory. Each public method builds the target file from the folder constants,
 * creates any missing folder and skips files that already exist. It hands the rest to
 * downloadFile, which enqueues a request whose destination repeats the same sub-path. Downloads
 * finish asynchronously, so a true result only means the file exists or was queued.
 */
package com.talnotec.perception.test.hazard.practise.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.talnotec.perception.test.hazard.practise.R
import java.io.File

class MyDownloadManager(private val context: Context) {
    private val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    private val rootDirectory = Environment
        .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)

    /**
     * With a "/" separator this becomes "HazardPerception/image".
     */
    private val imageSubPath = "${Constant.APP_NAME}${File.separator}${Constant.IMAGE_FOLDER_NAME}"
    private val videoSubPath = "${Constant.APP_NAME}${File.separator}${Constant.VIDEO_FOLDER_NAME}"


    /**
     * Saves the video as "<fileName>.mp4" under Documents/HazardPerception/video. If the file
     * already exists, nothing is enqueued. The result is true in both cases; a queued file
     * arrives later.
     */
    fun downloadVideo(url: String, fileName: String): Boolean {
        var result=false
        val directory=File(rootDirectory,videoSubPath)
        if (!directory.exists()) directory.mkdirs()
        val videoFile= File(directory,"${fileName}.mp4")

        if (!videoFile.exists()){
            downloadFile(url, videoSubPath, videoFile)
            result=true
        }else  result=true
        return result
    }

    /**
     * Follows the same flow as downloadVideo, but uses a .jpeg extension under the image folder,
     * and it also always returns true.
     */
    fun downloadImage(url: String, fileName: String): Boolean {
        var result=false
        val directory=File(rootDirectory,imageSubPath)
        if (!directory.exists()) directory.mkdirs()
        val imageFile= File(directory,"${fileName}.jpeg")

        if (!imageFile.exists()){
            downloadFile(url, imageSubPath, imageFile)
            result=true
        }else  result=true
        return result
    }

    private fun downloadFile(url: String, subPath: String, file: File): Long {
        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri)
        request.apply {
            setTitle(file.nameWithoutExtension)
            setDescription(context.getString(R.string.downloading))
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // This path is relative to the public Documents directory, so it names the same file
            // the caller checked.
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOCUMENTS, "$subPath${File.separator}${file.name}"
            )
        }
        // Returns the download id, which both callers discard.
        return downloadManager.enqueue(request)
    }
}
