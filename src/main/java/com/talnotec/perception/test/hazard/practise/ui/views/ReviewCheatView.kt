/*
 * Inflates the cheat result layout into itself and forwards close and sure taps to callbacks the
 * host assigns.
 */
package com.talnotec.perception.test.hazard.practise.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.talnotec.perception.test.hazard.practise.databinding.ViewResultCheatBinding

class ReviewCheatView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val binding =
        ViewResultCheatBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read at tap time, so it can be set or swapped after creation; while null the tap does
     * nothing.
     */
    var onCloseClicked: (() -> Unit)? = null
    var onSureClicked: (() -> Unit)? = null

    init {
        binding.closeButton.setOnClickListener { onCloseClicked?.invoke() }
        binding.sureButton.setOnClickListener { onSureClicked?.invoke() }
    }
}
