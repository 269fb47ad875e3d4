/*
 * Scores a hazard-perception clip from the user's flag taps and passes the results to the UI
 * through LiveData. The caller sets video, then calls flagClicked on each tap and onVideoFinished
 * at the end, while reviewClicked publishes the hazard window for display. score and rateCount
 * live on this instance and are never reset here, so they carry over if video is replaced.
 */
package com.talnotec.perception.test.hazard.practise.ui.video

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talnotec.perception.test.hazard.practise.entity.CGIVideo
import com.talnotec.perception.test.hazard.practise.utils.Constant

import kotlin.math.max

class VideoViewModel : ViewModel() {

    /**
     * Best flag score so far, from 0 to 5. It only rises, except that going over the tap limit
     * forces it to 0.
     */
    var score: Int = 0
    /**
     * Counts every flag tap, including taps outside the hazard window and taps that could not be
     * scored.
     */
    var rateCount: Int = 0
    var video: CGIVideo? = null
    private val showResultLiveData: MutableLiveData<Triple<CGIVideo, Int, Boolean>> =
        MutableLiveData()
    val showResult: LiveData<Triple<CGIVideo, Int, Boolean>> = showResultLiveData
    private val addReviewViewLiveData: MutableLiveData<Pair<Long, Long>> =
        MutableLiveData()
    val addReviewView: LiveData<Pair<Long, Long>> = addReviewViewLiveData

    fun onVideoFinished() {
        video?.let {
            // The Boolean tells the observer that the tap limit was exceeded. If there is no
            // video, nothing is posted. postValue allows this to be called off the main thread.
            showResultLiveData.postValue(Triple(it, score, rateCount > Constant.MAX_RATE_COUNT))
        }
    }

    fun flagClicked(currentTime: Long?) {
        rateCount += 1
        // Once over the limit, every later tap also lands here, so the score stays 0 for the rest
        // of the clip.
        if (rateCount > Constant.MAX_RATE_COUNT) {
            score = 0
        } else {
            // The hazard window runs from the first to the last coordinate time of the first
            // review of the first hazard. If any link is missing, scoring is skipped, but the tap
            // still counts.
            val start =
                video?.hazards?.firstOrNull()?.reviews?.firstOrNull()?.coordinates?.firstOrNull()?.t?.toLong()
            val end =
                video?.hazards?.firstOrNull()?.reviews?.firstOrNull()?.coordinates?.lastOrNull()?.t?.toLong()
            if (currentTime == null || start == null || end == null) {
                return
            }
            val currentScore = calculate(currentTime, start, end)
            if (currentScore > score) {
                score = currentScore
            }
        }
    }

    fun reviewClicked() {
        // Unlike flagClicked, missing data falls back to a 0..0 window instead of skipping the
        // post.
        val start: Long =
            video?.hazards?.firstOrNull()?.reviews?.firstOrNull()?.coordinates?.firstOrNull()?.t?.toLong()
                ?: 0
        val end: Long =
            video?.hazards?.firstOrNull()?.reviews?.firstOrNull()?.coordinates?.lastOrNull()?.t?.toLong()
                ?: 0
        addReviewViewLiveData.postValue(Pair(start, end))
    }

    // 5 to 1 points depending on how early inside the hazard window the flag was set, 0 outside it
    private fun calculate(time: Long, start: Long, end: Long): Int {
        return if (time in start..end) {
            // Example: with a window of 1000..2000, a tap at 1450 is 45 percent in; 45 / 20 = 2,
            // so 5 - 2 = 3. A tap at 2000 gives 5 - 5 = 0, which max raises to 1.
            val score = (5 - (((time - start).toDouble() / (end - start).toDouble() * 100).toInt() / 20))
            max(score, 1)
        } else {
            0
        }
    }
}
