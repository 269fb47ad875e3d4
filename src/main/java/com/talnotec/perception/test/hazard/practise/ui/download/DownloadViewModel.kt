/*
 * Turns the session's CGIVideo list into DownloadVideoItem rows, marks the ones already available,
 * and publishes the rows through LiveData for the download screen.
 */
package com.talnotec.perception.test.hazard.practise.ui.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talnotec.perception.test.hazard.practise.entity.CGIVideo
import com.talnotec.perception.test.hazard.practise.entity.ui.DownloadVideoItem
import com.talnotec.perception.test.hazard.practise.utils.Constant

class DownloadViewModel : ViewModel() {

    /**
     * Only this class writes the list; observers read it through the read-only downloadVideoList.
     */
    private val downloadVideoListLiveData =
        MutableLiveData<MutableList<DownloadVideoItem>>()
    val downloadVideoList: LiveData<MutableList<DownloadVideoItem>> = downloadVideoListLiveData

    /**
     * A null video list posts an empty list, so the fragment's adapter always gets a list.
     */
    fun onViewCreated(videos: List<CGIVideo>?, downloadedVideos: List<String>?) {
        val itemList = videos?.map { cgiVideo ->
            DownloadVideoItem().apply {
                this.name = cgiVideo.name
                this.url = cgiVideo.video
                // A row counts as downloaded if its name is in Constant.FREE_VIDEOS or among the
                // downloadedVideos names. In the second check, a null name or a null
                // downloadedVideos gives false. For example, a name found only in downloadedVideos
                // is marked downloaded.
                isDownloaded = if (Constant.FREE_VIDEOS.contains(this.name)) {
                    true
                } else {
                    cgiVideo.name?.let { downloadedVideos?.contains(it) } ?: false
                }
            }
        }?.toMutableList() ?: mutableListOf()
        // postValue hands the list to the main thread later, so the fragment's observer gets it
        // after this call returns.
        downloadVideoListLiveData.postValue(itemList)
    }
}
