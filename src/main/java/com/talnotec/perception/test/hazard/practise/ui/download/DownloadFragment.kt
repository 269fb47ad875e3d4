/*
 * Shows the videos that can be downloaded, lets the user pick some and hands the picked ones to
 * MyDownloadManager. Data flows one way: onViewCreated passes the Session list and the video files
 * already on the device to DownloadViewModel. Its LiveData emission reaches the observer set in
 * onCreateView, which builds a fresh DownloadVideoAdapter. The adapter reports the selected count
 * back to update the download button, and the button's click listener reads the adapter's
 * selection.
 */
package com.talnotec.perception.test.hazard.practise.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.talnotec.perception.test.hazard.practise.R
import com.talnotec.perception.test.hazard.practise.databinding.FragmentDownloadBinding
import com.talnotec.perception.test.hazard.practise.session.Session
import com.talnotec.perception.test.hazard.practise.utils.MyDownloadManager
import com.talnotec.perception.test.hazard.practise.utils.MyFileManager

class DownloadFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; the binding getter throws if it
     * is read outside that window.
     */
    private var _binding: FragmentDownloadBinding? = null
    private lateinit var viewModel: DownloadViewModel
    /**
     * A new adapter replaces this one on each list emission, so selection lives in the current
     * adapter's items. It is null until the first emission, and until then the select-all and
     * download buttons do nothing.
     */
    var downloadVideoAdapter: DownloadVideoAdapter? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(DownloadViewModel::class.java)

        _binding = FragmentDownloadBinding.inflate(inflater, container, false)
        // The label starts at zero selected; later counts come from the adapter's onItemSelected
        // callback.
        binding.downloadButton.text = getString(R.string.x_video_selected, 0)
        viewModel.downloadVideoList.observe(viewLifecycleOwner) { downloadList ->
            downloadVideoAdapter = DownloadVideoAdapter(downloadList)
            // The count covers only selected items that are not downloaded. A count of 2 shows the
            // two-selected label and enables the button, and 0 disables it.
            downloadVideoAdapter!!.onItemSelected = {
                binding.downloadButton.text = getString(R.string.x_video_selected, it)
                binding.downloadButton.isEnabled = it > 0
            }
            binding.videosRecyclerView.adapter = downloadVideoAdapter
        }
        binding.headerLayout.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.selectAllButton.setOnClickListener {
            downloadVideoAdapter?.selectAllItem()
        }
        binding.downloadButton.setOnClickListener {
            downloadVideoAdapter?.let { adapter ->
                val selectedItemList = adapter.getSelectedItems()
                if (selectedItemList.isNotEmpty()) {
                    val myDownloadManager = MyDownloadManager(requireContext())
                    for (downloadVideoItem in selectedItemList) {
                        // Items with a blank or null URL or name are skipped without notice, so
                        // fewer downloads can start than items were selected.
                        if (!downloadVideoItem.url.isNullOrBlank() && !downloadVideoItem.name.isNullOrBlank()) {
                            myDownloadManager.downloadVideo(
                                downloadVideoItem.url!!,
                                downloadVideoItem.name!!
                            )
                        }
                    }
                } else {
                    Snackbar.make(
                        binding.root, getString(R.string.select_video_to_download),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Names of files already on the device decide which rows show as downloaded and cannot be
        // selected.
        val downloadedVideoList = MyFileManager(requireContext()).getVideoList()
        val downloadVideoList = Session.downloadVideoList
        viewModel.onViewCreated(downloadVideoList, downloadedVideoList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

}
