/*
 * Shows the home menu as a list and turns taps into navigation or an external store link.
 * onCreateView inflates the binding and subscribes to scenariosData, then onViewCreated asks the
 * view model to publish the menu list. Each emitted list installs a fresh MenuAdapter whose click
 * callback maps a MenuItem to a navigation action, and video entries pass a videoName argument.
 * The mock test entry instead launches a store page through an intent.
 */
package com.talnotec.perception.test.hazard.practise.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.talnotec.perception.test.hazard.practise.R
import com.talnotec.perception.test.hazard.practise.databinding.FragmentHomeBinding
import com.talnotec.perception.test.hazard.practise.entity.ui.MenuItem

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    private lateinit var viewModel: HomeViewModel
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Observing here, before getMenus runs in onViewCreated, means the first published list
        // reaches this observer; LiveData would also replay the latest value to a later observer.
        observeEvents()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view posts the list again and gets a new
        // adapter.
        viewModel.getMenus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeEvents() {
      // Tied to viewLifecycleOwner so no update arrives after onDestroyView has nulled the
      // binding.
      viewModel.scenariosData.observe(viewLifecycleOwner){
          // A new adapter is built for each emission, and its click callback is set before the
          // list is shown.
          binding.menuRecyclerView.adapter = MenuAdapter(it).apply {
            onItemClicked = {menuItem ->
                when (menuItem) {
                    MenuItem.INTRODUCTION -> {
                        // Both video entries use the same navigation action and differ only in the
                        // videoName argument.
                        val bundle = bundleOf("videoName" to "intro")
                        findNavController().navigate(
                            R.id.action_nav_home_to_nav_videoPrime,
                            bundle
                        )
                    }
                    MenuItem.PRACTISE -> {
                        findNavController().navigate(
                            R.id.action_nav_home_to_nav_video_list
                        )
                    }
                    MenuItem.MOCK_TEST ->{
                        openMockApp()
                    }
                    MenuItem.SHOW_ME_TELL_ME ->{
                        val bundle = bundleOf("videoName" to "tellme_show_me")
                        findNavController().navigate(
                            R.id.action_nav_home_to_nav_videoPrime,
                            bundle
                        )
                    }
                    MenuItem.HAZARD_PERCEPTION -> {
                        findNavController().navigate(
                            R.id.action_nav_home_to_nav_get_pro
                        )
                    }
                }
            }
          }
      }
    }

    internal fun openMockApp() {
        val uri =
            Uri.parse("market://details?id=com.driving.theory.theory_test.theorytestukcarfree.drivingtheoryuk&gl=EN")
        // A market scheme URI resolves only if some installed app handles it.
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                "Check your internet connection.",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
