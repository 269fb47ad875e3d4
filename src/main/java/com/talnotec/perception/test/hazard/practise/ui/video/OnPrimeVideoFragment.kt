/*
 * Inflates its binding and wires the header back button. It then points the VideoView at the raw
 * resource named by the argument and starts playback at once.
 */
package com.talnotec.perception.test.hazard.practise.ui.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talnotec.perception.test.hazard.practise.databinding.OnPrimeVideoFragmentBinding

/**
 * Plays the bundled clip named by the "videoName" argument ("intro", "tellme_show_me").
 */
class OnPrimeVideoFragment : Fragment() {

    private var _binding: OnPrimeVideoFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OnPrimeVideoFragmentBinding.inflate(inflater, container, false)
        binding.headerLayout.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // With no arguments or no videoName, this is null, and the URI below ends in raw/null.
        val videoName = arguments?.getString("videoName")
        binding.videoView.setVideoURI(
            Uri.parse("android.resource://${requireContext().packageName}/raw/$videoName"))
        binding.videoView.start()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is not kept alive after the view goes away.
        _binding = null
    }
}
