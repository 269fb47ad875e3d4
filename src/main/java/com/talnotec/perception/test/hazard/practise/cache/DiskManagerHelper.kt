/*
 * Persists the score map, wrapped in a TestResult under the "TestResult" key, and CGIData under
 * "CGIData", through DiskManager.
 */
package com.talnotec.perception.test.hazard.practise.cache

import android.content.Context
import com.talnotec.perception.test.hazard.practise.entity.CGIData
import com.talnotec.perception.test.hazard.practise.entity.ui.TestResult

class DiskManagerHelper(context: Context) {
    private val diskManager = DiskManager(context)
    fun getScores(): Map<String, Int>? {
        return diskManager.getData("TestResult", TestResult::class.java)?.scores
    }

    fun setScores(scores: Map<String, Int>) {
        diskManager.putData("TestResult", TestResult(scores))
    }

    /**
     * Copies the stored map, or starts empty, sets this key and rewrites the whole map; {"a":3}
     * plus setScore("b",5) stores {"a":3,"b":5}.
     */
    fun setScore(key: String, score: Int) {
        val scores = getScores()?.toMutableMap() ?: mutableMapOf()
        scores[key] = score
        setScores(scores)
    }

    fun setCGIData(data: CGIData) {
        diskManager.putData("CGIData", data)
    }

    fun getCGIData(): CGIData? {
        return diskManager.getData("CGIData", CGIData::class.java)
    }
}
