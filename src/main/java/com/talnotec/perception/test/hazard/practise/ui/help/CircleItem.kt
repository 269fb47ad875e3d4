/*
 * Immutable record of four doubles; HelpFragment scales x and y by view height to place circles.
 */
package com.talnotec.perception.test.hazard.practise.ui.help

data class CircleItem(val d: Double, val t: Double, val x: Double, val y: Double)
