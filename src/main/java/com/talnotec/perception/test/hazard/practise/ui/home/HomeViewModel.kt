/*
 * Builds the home menu as pairs of a MenuItem and a drawable id and publishes them through
 * scenariosData, which HomeFragment observes.
 */
package com.talnotec.perception.test.hazard.practise.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talnotec.perception.test.hazard.practise.R
import com.talnotec.perception.test.hazard.practise.entity.ui.MenuItem

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text


    private val eventScenariosData = MutableLiveData<List<Pair<MenuItem, Int>>>()
    val scenariosData: LiveData<List<Pair<MenuItem, Int>>> = eventScenariosData

    fun getMenus() {
        val menus = mutableListOf(
            Pair(MenuItem.PRACTISE, R.drawable.practise_welcome),
            Pair(MenuItem.MOCK_TEST, R.drawable.mock_welcome),
            Pair(MenuItem.HAZARD_PERCEPTION, R.drawable.applogo),
        )

        // postValue delivers on the main thread later, so observers see the list only after this
        // call returns.
        eventScenariosData.postValue(menus)
    }
}
