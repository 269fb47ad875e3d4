/*
 * Immutable wrapper for the string-keyed score map that DiskManagerHelper stores.
 */
package com.talnotec.perception.test.hazard.practise.entity.ui

data class TestResult(val scores: Map<String, Int>)
