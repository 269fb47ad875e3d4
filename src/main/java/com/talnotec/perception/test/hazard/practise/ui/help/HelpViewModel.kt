package com.talnotec.perception.test.hazard.practise.ui.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HelpViewModel : ViewModel() {

    /**
     * The value is fixed at creation and never changed afterwards.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is Help Fragment"
    }
    val text: LiveData<String> = _text
}
