/*
 * Shows a video's name and explanation with a rating, inflated from the result layout, and
 * forwards close and review taps to host-set callbacks that do nothing while null.
 */
package com.talnotec.perception.test.hazard.practise.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.talnotec.perception.test.hazard.practise.databinding.ViewResultBinding
import com.talnotec.perception.test.hazard.practise.entity.CGIVideo

class ReviewResultView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding =
        ViewResultBinding.inflate(LayoutInflater.from(context), this, true)

    var onCloseClicked: (() -> Unit)? = null
    var onReviewClicked: (() -> Unit)? = null

    init {
        binding.ratingBar.max = 5
        binding.closeButton.setOnClickListener { onCloseClicked?.invoke() }
        binding.reviewButton.setOnClickListener { onReviewClicked?.invoke() }
    }

    fun setData(cgiVideo: CGIVideo, rating: Int) {
        binding.titleTextView.text = cgiVideo.name
        binding.descriptionTextView.text = cgiVideo.explanation
        // Progress is measured against the max of 5 set in init, so a rating of 3 fills three
        // fifths; values past 5 are clamped.
        binding.ratingBar.progress = rating
    }
}
