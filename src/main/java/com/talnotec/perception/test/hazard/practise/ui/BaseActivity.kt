/*
 * Activities that extend this class initialize the Mobile Ads SDK on every onCreate, right after
 * AppCompat's own setup.
 */
package com.talnotec.perception.test.hazard.practise.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.MobileAds

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(this)
    }
}
