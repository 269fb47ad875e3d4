/*
 * Fixed set of the menu entries the app can choose between.
 */
package com.talnotec.perception.test.hazard.practise.entity.ui

enum class MenuItem {
    INTRODUCTION, PRACTISE, MOCK_TEST, SHOW_ME_TELL_ME, HAZARD_PERCEPTION
}
