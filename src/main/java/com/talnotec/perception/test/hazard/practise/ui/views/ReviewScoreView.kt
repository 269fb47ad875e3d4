/*
 * Inflates the review score layout into itself and keeps no binding; with only a Context
 * constructor it is built in code, not from XML.
 */
package com.talnotec.perception.test.hazard.practise.ui.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.talnotec.perception.test.hazard.practise.databinding.ViewReviewScoreBinding

class ReviewScoreView(context: Context) : FrameLayout(context) {

    init {
        ViewReviewScoreBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
