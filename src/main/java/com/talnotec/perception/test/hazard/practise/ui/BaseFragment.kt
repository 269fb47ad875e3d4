/*
 * Gives fragments progress helpers that forward to the host activity. They do nothing when the
 * host is not a MainActivity or the fragment is detached.
 */
package com.talnotec.perception.test.hazard.practise.ui

import androidx.fragment.app.Fragment
import com.talnotec.perception.test.hazard.practise.MainActivity

open class BaseFragment : Fragment() {

    protected fun showProgress() {
        (activity as? MainActivity)?.showProgress()
    }

    protected fun hideProgress() {
        (activity as? MainActivity)?.hideProgress()
    }

}
