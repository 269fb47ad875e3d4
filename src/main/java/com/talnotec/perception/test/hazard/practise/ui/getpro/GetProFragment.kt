/*
 * Shows the pro purchase screen. onCreateView inflates the binding and sets the header title. It
 * wires the back button to the activity's back handling, and the buy button to
 * MyBilling.purchaseForSubscriptions with the pro product constant. onDestroyView drops the
 * binding.
 */
package com.talnotec.perception.test.hazard.practise.ui.getpro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talnotec.perception.test.hazard.practise.R
import com.talnotec.perception.test.hazard.practise.databinding.FragmentGetProBinding
import com.talnotec.perception.test.hazard.practise.helper.MyBilling
import com.talnotec.perception.test.hazard.practise.utils.Constant

/**
 * Offers the pro version; the purchase itself and its check stay with MyBilling.
 */
class GetProFragment : Fragment() {

    private var _binding: FragmentGetProBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGetProBinding.inflate(inflater, container, false)
        binding.headerLayout.headerTextView.setText(R.string.get_pro)
        binding.headerLayout.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.buyButton.setOnClickListener {
            MyBilling.purchaseForSubscriptions(requireActivity(), Constant.BILLING_PRO_VERSION)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view tree alive while it sits on the
        // back stack.
        _binding = null
    }
}
