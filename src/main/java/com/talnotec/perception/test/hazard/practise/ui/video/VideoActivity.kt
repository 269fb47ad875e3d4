/*
 * Plays one hazard-perception video passed in the launching intent, records the user's flag taps
 * against playback time, and shows a result or cheat screen when playback ends. onCreate wires the
 * view-model observers and click listeners, builds the ExoPlayer and picks a video source, then
 * starts loading an interstitial ad; onResume and onPause drive play and pause, and onDestroy
 * releases the player. Flag taps go to the view model, whose showResult and addReviewView events
 * are drawn as views along flagsLayout at a horizontal offset proportional to time over duration.
 * While onVideoPlay stays true, a background thread copies the playback position into the seekbar.
 */
package com.talnotec.perception.test.hazard.practise.ui.video

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.talnotec.perception.test.hazard.practise.R
import com.talnotec.perception.test.hazard.practise.cache.DiskManagerHelper
import com.talnotec.perception.test.hazard.practise.databinding.ActivityVideoBinding
import com.talnotec.perception.test.hazard.practise.entity.CGIVideo
import com.talnotec.perception.test.hazard.practise.session.Session
import com.talnotec.perception.test.hazard.practise.ui.views.ReviewScoreView
import com.talnotec.perception.test.hazard.practise.utils.BundleKey
import com.talnotec.perception.test.hazard.practise.utils.Constant
import com.talnotec.perception.test.hazard.practise.utils.MyFileManager
import com.talnotec.perception.test.hazard.practise.utils.MyLog
import com.talnotec.perception.test.hazard.practise.utils.MyResourceHelper
import com.talnotec.perception.test.hazard.practise.utils.UIUtil
import kotlin.math.roundToInt

class VideoActivity : AppCompatActivity() {

    private val viewModel: VideoViewModel by viewModels()
    private var player: ExoPlayer? = null
    private lateinit var binding: ActivityVideoBinding
    /**
     * Written on the main thread by the player listener and read by the seekbar thread's loop; the
     * volatile mark lets that loop see the change to false and stop.
     */
    @Volatile
    private var onVideoPlay = false
    private var videoDuration = 0L
    private var playerWidth = 0
    private var isReviewMode = false

    /**
     * Caches the player view's measured width on the first nonzero read; a read before layout
     * returns 0 and is retried next time, but once nonzero the value is kept even if the view
     * later resizes.
     */
    private val playerWidthValue: Int
        get() {
            if (playerWidth == 0) playerWidth = binding.playerView.measuredWidth
            return playerWidth
        }

    /**
     * Caches the player's duration in milliseconds once it is nonzero; while the player is null
     * the value stays 0 and is read again on the next access.
     */
    private val videoDurationValue: Long
        get() {
            if (videoDuration == 0L) videoDuration = player?.duration ?: 0L
            return videoDuration
        }

    /**
     * Null until a load succeeds, and set back to null when loading fails or the ad has been
     * shown.
     */
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.seekbar.setPadding(0, 0, 0, 0)
        observeEvents()
        setListeners()
        // If the VIDEO_ITEM extra is missing or is not a CGIVideo, no player is built and player
        // stays null, so every later player call is a no-op.
        intent.extras?.also {
            if (it.containsKey(BundleKey.VIDEO_ITEM.name)) {
                (intent.extras?.getSerializable(BundleKey.VIDEO_ITEM.name) as? CGIVideo)?.also {
                    viewModel.video = it
                    // initPlayer must run before initVideo, because initVideo sets the media item
                    // on the player it creates.
                    initPlayer()
                    initVideo(it)
                }
            }
        }

        // The ad is loaded for every user; only showing it is limited to non-pro users, in the
        // showResult observer.
        loadInterstitialAds()
    }

    override fun onResume() {
        super.onResume()
        // On first launch this starts the video that initVideo already prepared.
        playVideo()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the reference after release turns later player calls into no-ops.
        player?.release()
        player = null
    }

    /**
     * showResult carries the video, its score and a cheat flag: when the flag is true only the
     * cheat view is shown and nothing is saved; otherwise the result view gets the video and
     * score, and the score is stored under the video's name when it has one.
     */
    private fun observeEvents() = viewModel.apply {
        showResult.observe(this@VideoActivity) {
            if (it.third) {
                binding.reviewCheatView.visibility = View.VISIBLE
            } else {
                binding.reviewResultView.visibility = View.VISIBLE
                binding.reviewResultView.setData(it.first, it.second)
                it.first.name?.let { name ->
                    DiskManagerHelper(this@VideoActivity).setScore(name, it.second)
                }
            }
            // The interstitial is attempted in both the cheat and the result branch.
            if (!Session.isProVersion())
                showInterstitialAds()
        }
        // Each event carries a start and end time in milliseconds for one review band.
        this.addReviewView.observe(this@VideoActivity) {
            addReviewView(it.first, it.second)
        }
    }

    private fun setListeners() {
        binding.closeButton.setOnClickListener {
            finish()
        }
        binding.playPauseButton.setOnClickListener {
            player?.let {
                if (it.isPlaying) pauseVideo() else playVideo()
            }
        }
        binding.flagButton.setOnClickListener {
            // Taps while paused, and every tap during the review replay, are ignored.
            if (onVideoPlay && !isReviewMode) {
                val time = player?.currentPosition ?: 0L
                // rateCount is read after flagClicked, so the icon drawn for this tap reflects the
                // count including this tap's call.
                viewModel.flagClicked(time)
                // More than 10 flags marks the attempt as cheating
                addFlagView(time, viewModel.rateCount > Constant.MAX_RATE_COUNT)
            }
        }
        binding.reviewResultView.onCloseClicked = {
            finish()
        }
        // isReviewMode is set before the restart, so the replay's end does not call
        // onVideoFinished again and flag taps stay ignored.
        binding.reviewResultView.onReviewClicked = {
            isReviewMode = true
            binding.reviewResultView.visibility = View.GONE
            viewModel.reviewClicked()
            restartVideo()
        }

        binding.reviewCheatView.onCloseClicked = {
            finish()
        }

        binding.reviewCheatView.onSureClicked = {
            finish()
        }
    }

    private fun initPlayer() {
        player = ExoPlayer.Builder(this).build()
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // Player ready: size the seekbar to the video length
                    Player.STATE_READY -> {
                        // The seekbar range is in milliseconds, the same unit listenSeekbar writes
                        // into progress.
                        binding.seekbar.max = player?.duration?.toInt() ?: 0
                    }
                    // Playback ended
                    Player.STATE_ENDED -> {
                        if (!isReviewMode)
                            viewModel.onVideoFinished()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Each switch to playing starts a new seekbar thread; the old one ends once this
                // flag went false.
                onVideoPlay = isPlaying
                if (onVideoPlay) {
                    listenSeekbar()
                    binding.playPauseButton.setImageResource(R.drawable.ic_pause)
                } else {
                    binding.playPauseButton.setImageResource(R.drawable.ic_play)
                }
            }
        })
        binding.playerView.player = player
    }

    /**
     * Source order is a bundled resource for free videos, then a downloaded file named after the
     * video with .mp4, then the remote URL in item.video; a null name is checked as an empty
     * string, and if item.video is also null no media is set.
     */
    private fun initVideo(item: CGIVideo) {
        MyFileManager(this).also {
            when {
                MyResourceHelper.isFreeVideo(item.name ?: "") -> item.name?.also { name ->
                    initVideo(MyResourceHelper.getUri(name))
                    MyLog.d("VideoSource", "Resource")
                }
                it.isVideoExist(item.name ?: "") -> item.name?.also { name ->
                    initVideo(it.getVideoUri("$name.mp4"))
                    MyLog.d("VideoSource", "File")
                }
                else -> item.video?.also { video ->
                    val uri = Uri.parse(video)
                    initVideo(uri)
                    MyLog.d("VideoSource", "Firebase")
                }
            }
        }
    }

    private fun initVideo(uri: Uri) {
        val mediaItem = MediaItem.fromUri(uri)
        player?.setMediaItem(mediaItem)
        // prepare only loads the media; playback starts when playVideo is called, for example from
        // onResume.
        player?.prepare()
    }

    private fun restartVideo() {
        player?.seekTo(0L)
        playVideo()
    }

    private fun playVideo() {
        player?.play()
    }


    private fun pauseVideo() {
        player?.pause()
    }

    private fun loadInterstitialAds() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,
            getString(R.string.admob_intersellar_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    MyLog.d(TAG, adError.message)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    MyLog.d(TAG, "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * The callback is attached only when an ad is loaded; clearing the reference once it shows
     * means the same ad is never shown twice, and since no new load starts, later results find no
     * ad.
     */
    private fun showInterstitialAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    MyLog.d(TAG, "Ad was dismissed.")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    MyLog.d(TAG, "Ad failed to show.")
                }

                override fun onAdShowedFullScreenContent() {
                    MyLog.d(TAG, "Ad showed fullscreen content.")
                    mInterstitialAd = null
                }
            }
        }
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        } else {
            MyLog.d("TAG", "The interstitial ad wasn't ready yet.")
        }
    }

    private fun addFlagView(currentPosition: Long, isCheat: Boolean) {
        // Flags are 32dp squares, black when the tap counts as cheating and red otherwise.
        val w = UIUtil.dpToPx(this, 32)
        val view = ImageView(this).apply {
            id = View.generateViewId()
            setImageResource(if (isCheat) R.drawable.ic_rate_flag_black else R.drawable.ic_rate_flag_red)
            layoutParams = ConstraintLayout.LayoutParams(w, w).also {
                it.setMargins(calcFlagMargin(currentPosition, videoDurationValue), 0, 0, 0)
            }
        }
        // The view is added before clone, because a ConstraintSet only captures constraints for
        // views already in the layout.
        binding.flagsLayout.addView(view)
        ConstraintSet().also { set ->
            set.clone(binding.flagsLayout)
            set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.applyTo(binding.flagsLayout)
        }
    }


    /**
     * Example: width 1000px, position 15000ms and duration 60000ms give 1000 × 15000 / 60000 =
     * 250px, then 8dp is taken off to shift the icon left.
     */
    private fun calcFlagMargin(currentPosition: Long, duration: Long): Int {
        return (playerWidthValue
                * currentPosition / duration.toDouble()).roundToInt() - UIUtil.dpToPx(this, 8)
    }

    private fun addReviewView(startTime: Long, endTime: Long) {
        // Example: width 1000px, duration 60000ms, start 10000ms and end 16000ms give a band 100px
        // wide with a start margin of 167px.
        val w = ((endTime - startTime) * playerWidthValue / videoDurationValue.toDouble()).roundToInt()
        val startMargin = (startTime * playerWidthValue / videoDurationValue.toDouble()).roundToInt()
        val view = ReviewScoreView(this).apply {
            id = View.generateViewId()
            layoutParams = ConstraintLayout.LayoutParams(w, ConstraintLayout.LayoutParams.WRAP_CONTENT).also {
                it.setMargins(startMargin, 0, 0, 0)
            }
        }
        // Index 0 puts review bands first in drawing order, beneath the flag icons.
        binding.flagsLayout.addView(view, 0)
        ConstraintSet().also { set ->
            set.clone(binding.flagsLayout)
            set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            set.applyTo(binding.flagsLayout)
        }
    }

    /**
     * Posts the current position to the UI thread every 100ms as an Int of milliseconds; after a
     * pause the loop exits within about one sleep.
     */
    private fun listenSeekbar() {
        Thread {
            while (onVideoPlay) {
                runOnUiThread {
                    binding.seekbar.progress = (player?.currentPosition ?: 0L).toInt()
                }
                Thread.sleep(100)
            }
        }.start()
    }

    companion object {
        private const val TAG = "VideoActivity"
    }
}
