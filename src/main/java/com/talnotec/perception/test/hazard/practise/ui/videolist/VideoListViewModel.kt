/*
 * Feeds the video list screen from cached CGIData or, without a cache, from one read of the
 * cgiData node in Firebase Realtime Database. Both paths end in loadVideos, which stores the list,
 * wraps each video in a VideoItem with two flags and posts the rows. Fresh data is also posted for
 * caching. A failed read falls back to videosTemp. Call onViewCreated before getScenarios so the
 * downloaded names count.
 */
package com.talnotec.perception.test.hazard.practise.ui.videolist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.talnotec.perception.test.hazard.practise.entity.CGIData
import com.talnotec.perception.test.hazard.practise.entity.CGIVideo
import com.talnotec.perception.test.hazard.practise.entity.ui.VideoItem
import com.talnotec.perception.test.hazard.practise.session.Session
import com.talnotec.perception.test.hazard.practise.utils.Constant
import com.talnotec.perception.test.hazard.practise.utils.SingleLiveEvent

class VideoListViewModel : ViewModel() {
    /**
     * The list last given to loadVideos, from any source; downloadVideoClicked republishes it.
     */
    private var videos: List<CGIVideo>? = null
    /**
     * Set from outside and read only when the read fails; its items' image and video fields are
     * overwritten in place.
     */
    var videosTemp: List<CGIVideo>? = null
    /**
     * A null value is treated as no downloads.
     */
    private var downloadedVideos: List<String>? = null

    private val _text = MutableLiveData<String>().apply {
        value = "This is video list Fragment"
    }
    val text: LiveData<String> = _text

    private val eventScenariosData = MutableLiveData<List<VideoItem>>()
    val scenariosData: LiveData<List<VideoItem>> = eventScenariosData

    private val cacheCGIDataLiveData = MutableLiveData<CGIData>()
    val cacheCGIData: LiveData<CGIData> = cacheCGIDataLiveData

    private val eventScenariosFailure = MutableLiveData<String>()
    val scenariosError: LiveData<String> = eventScenariosFailure

    private val downloadVideoLiveData: SingleLiveEvent<List<CGIVideo>> = SingleLiveEvent()
    val downloadVideo: LiveData<List<CGIVideo>> = downloadVideoLiveData

    fun onViewCreated(downloadedList: List<String>) {
        downloadedVideos = downloadedList
    }

    /**
     * A cache skips the network and posts rows at once; a null cache rows arrive later through the
     * listeners.
     */
    fun getScenarios(cacheData: CGIData?) {
        if (cacheData != null) {
            onGetCGIData(cacheData)
        } else {
            val database = Firebase.database
            val myRef = database.reference.child("cgiData")
            myRef.get().addOnSuccessListener {
                // A snapshot that does not map to CGIData with videos posts an error instead.
                it.getValue(CGIData::class.java)?.takeIf { data -> data.videos != null }?.run {
                    onGetCGIData(this)
                } ?: eventScenariosFailure.postValue("No video list found")
            }.addOnFailureListener {
                // On a failed fetch the list is rebuilt from videosTemp first, then the error is
                // posted, so both observers fire and the error's refresh button stays shown.
                loadVideoListWithTempFile()
                eventScenariosFailure.postValue(it.toString())
            }
        }
    }

    // Builds storage URLs for each fallback video from its name
    private fun loadVideoListWithTempFile() {
        this.videosTemp?.forEach { cgiVideo ->
            val fileName = "${cgiVideo.name}".replace("CGI_", "")
            val imageUrl =
                "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Images%2FClip${fileName}_placeholder.jpg?alt=media&token=IMAGE_TOKEN_PLACEHOLDER"
            val videoUrl =
                "https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/CGI_${fileName}.mp4?alt=media&token=VIDEO_TOKEN_PLACEHOLDER"
            cgiVideo.image = imageUrl
            cgiVideo.video = videoUrl
        }
        loadVideos(this.videosTemp)
    }

    private fun onGetCGIData(cgiData: CGIData) {
        // Posted before the rows so an observer can keep it and pass it back as the cache.
        cacheCGIDataLiveData.postValue(cgiData)
        loadVideos(cgiData.videos)
    }

    private fun loadVideos(videos: List<CGIVideo>?) {
        this.videos = videos
        // The first flag is true only for a non-pro session at index 2 or more, so indices 0 and 1
        // get false; the second is true when the name is downloaded or in Constant.FREE_VIDEOS, a
        // null name being checked as "".
        val videoList = videos?.mapIndexed { index, video ->
            VideoItem(
                !Session.isProVersion() && (index > 1 || Session.isProVersion()),
                (downloadedVideos ?: emptyList()).contains(video.name ?: "") || Constant.FREE_VIDEOS.contains(video.name ?: ""),
                video
            )
        }?.toMutableList()
        // A null source list, including a null videosTemp, posts null.
        eventScenariosData.postValue(videoList)
    }

    /**
     * Before any load this posts nothing.
     */
    fun downloadVideoClicked() {
        videos?.let {
            downloadVideoLiveData.postValue(it)
        }
    }
}
