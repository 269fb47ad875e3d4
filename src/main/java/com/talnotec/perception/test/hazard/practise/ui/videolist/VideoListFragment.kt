/*
 * Shows the hazard-perception video list and lets the user play, download or unlock videos.
 * onCreate registers two storage-permission launchers. onCreateView then creates the ViewModel and
 * binding, wires listeners and LiveData observers, sets up the ad or the pro download button, and
 * parses the bundled JSON asset into viewModel.videosTemp. onViewCreated hands the local file list
 * to the ViewModel and requests scenarios. Each observer turns a ViewModel emission into UI state,
 * a disk write, or navigation.
 */
package com.talnotec.perception.test.hazard.practise.ui.videolist

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.AdRequest
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnotec.perception.test.hazard.practise.R
import com.talnotec.perception.test.hazard.practise.cache.DiskManager
import com.talnotec.perception.test.hazard.practise.cache.DiskManagerHelper
import com.talnotec.perception.test.hazard.practise.databinding.FragmentVideoListBinding
import com.talnotec.perception.test.hazard.practise.entity.CGIVideo
import com.talnotec.perception.test.hazard.practise.entity.ui.VideoItem
import com.talnotec.perception.test.hazard.practise.session.Session
import com.talnotec.perception.test.hazard.practise.ui.video.VideoActivity
import com.talnotec.perception.test.hazard.practise.utils.BundleKey
import com.talnotec.perception.test.hazard.practise.utils.MyDownloadManager
import com.talnotec.perception.test.hazard.practise.utils.MyFileManager
import java.io.IOException
import org.json.JSONException

class VideoListFragment : Fragment() {

    private lateinit var viewModel: VideoListViewModel
    private var _binding: FragmentVideoListBinding? = null

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private lateinit var requestPermissionLauncherForVideo: ActivityResultLauncher<String>

    private lateinit var requestPermissionLauncherForDownloadButton: ActivityResultLauncher<String>

    /**
     * Tapping a downloaded item plays it. Tapping any other item offers a single-video download,
     * which first needs storage permission.
     */
    private val videoAdapterListener = object : VideoAdapter.VideoAdapterListener {

        override fun onItemClicked(item: VideoItem) {
            if (item.isDownloaded) {
                val bundle = Bundle().apply {
                    val videoItem = item.item
                    // The extra is keyed by the enum constant's name, so VideoActivity must read
                    // it with the same BundleKey.VIDEO_ITEM.name.
                    putSerializable(BundleKey.VIDEO_ITEM.name, videoItem)
                }

                val intent = Intent(context, VideoActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.not_downloaded_video_warning)
                    .setPositiveButton(R.string.download_this_video) { dialog, which ->
                        val permissionCheck = ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        // If permission is already granted, the download starts at once. Otherwise
                        // the launcher's callback only reacts to a denial, so after a grant the
                        // download starts only on a later tap.
                        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                            // Needs item.item.video and item.item.name to be non-null; each !!
                            // throws otherwise.
                            MyDownloadManager(requireContext())
                                .downloadVideo(item.item.video!!, item.item.name!!)
                        } else {
                            // Request permission
                            requestPermissionLauncherForVideo.launch(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }.show()
            }
        }

        // Locked items route to the pro-purchase screen instead of opening.
        override fun onLockClicked() {
            findNavController().navigate(R.id.action_nav_video_list_to_nav_get_pro)
        }
    }

    /**
     * Both launchers are registered here because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A grant resumes the same action the download-all button performs when permission is
        // already held.
        requestPermissionLauncherForDownloadButton = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.downloadVideoClicked()
            } else {
                showDeniedPermissionAlert()
            }
        }

        requestPermissionLauncherForVideo = registerForActivityResult(ActivityResultContracts.RequestPermission()){ isGranted: Boolean ->
            if (!isGranted){
                showDeniedPermissionAlert()
            }
        }
    }

    /**
     * After a denial, the user can only grant the permission from the app's system settings page,
     * which this dialog opens.
     */
    private fun showDeniedPermissionAlert(){
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.write_external_storage_permission_warning)
            .setPositiveButton(R.string.settings){ dialog, which ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + requireActivity().packageName))
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // NEW_TASK opens the settings screen in a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoping the ViewModel to this fragment keeps its state across configuration changes.
        viewModel = ViewModelProvider(this).get(VideoListViewModel::class.java)
        _binding = FragmentVideoListBinding.inflate(inflater,container,false)

        setListeners()
        observeEvents()

        // Pro users get the download-all button and no banner. Everyone else gets a loaded ad; the
        // button keeps whatever visibility the layout gives it.
        if (Session.isProVersion()) {
            binding.downloadVideosButton.visibility = View.VISIBLE
            binding.adView.visibility = View.GONE
        } else {
            val adRequest = AdRequest.Builder().build()
            binding.adView.loadAd(adRequest)
        }

        // Only JSONException is caught. If the asset can't be read, json is null; what Gson then
        // returns, and what videosTemp receives, is not guarded here.
        try {
            val json = getJsonDataFromAsset(inflater.context, "hazardvideolist.json")
            // The anonymous TypeToken subclass keeps the List<CGIVideo> element type, which
            // erasure would otherwise lose, so Gson builds CGIVideo objects.
            val videoListType = object : TypeToken<List<CGIVideo>>(){}.type
            val videoList: List<CGIVideo> = Gson().fromJson(json, videoListType)
            viewModel.videosTemp = videoList
        } catch (exception: JSONException) {
            print(exception.toString())
        }

        return binding.root
    }

    /**
     * Reads the whole asset as one string; `use` closes the reader. On an IOException it prints
     * the stack trace and returns null.
     */
    fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        val jsonString: String
        try {
            jsonString = context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            return null
        }
        return jsonString
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null list from MyFileManager is passed on as an empty list.
        val videoList = MyFileManager(requireContext()).getVideoList()
        viewModel.onViewCreated(videoList ?: emptyList())

        // The scenario request runs only after the view exists, because getScenarios touches
        // binding.
        getScenarios()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy. Any later
        // access through `binding` throws.
        _binding = null
    }

    /**
     * Shows the loading state and hides the retry button before the request. The data or error
     * observer then replaces that state.
     */
    private fun getScenarios(){
        binding.refreshLayout.visibility = View.VISIBLE
        binding.refreshButton.visibility = View.GONE
        binding.loadingLayout.visibility = View.VISIBLE
        // The CGI data read from disk is handed to the ViewModel along with the request.
        viewModel.getScenarios(DiskManagerHelper(requireContext()).getCGIData())
    }

    private fun setListeners(){
        binding.headerLayout.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.refreshButton.setOnClickListener {
            getScenarios()
        }

        // Same permission check as the item dialog, but here a later grant continues through the
        // launcher's callback.
        binding.downloadVideosButton.setOnClickListener {
            val permissionCheck = ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                viewModel.downloadVideoClicked()
            } else {
                // Request permission
                requestPermissionLauncherForDownloadButton.launch(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun observeEvents(){
        // Each emission clears the loading UI and builds a fresh adapter with the current saved
        // scores. Null scores become an empty map.
        viewModel.scenariosData.observe(viewLifecycleOwner){
            binding.refreshLayout.visibility = View.GONE
            binding.refreshButton.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE

            val scores = DiskManagerHelper(requireContext()).getScores()
            val videoAdapter = VideoAdapter(it, scores?: mutableMapOf())
            videoAdapter.listener = videoAdapterListener
            binding.proVideosRecyclerView.adapter = videoAdapter
        }

        viewModel.cacheCGIData.observe(viewLifecycleOwner){
            // Every emitted value is written to disk under the key "CGIData".
            DiskManager(requireContext()).putData("CGIData", it)
        }

        // On error, the refresh layout and button stay visible, so a tap retries through
        // getScenarios.
        viewModel.scenariosError.observe(viewLifecycleOwner){ error ->
            Snackbar.make(binding.root, error, Snackbar.LENGTH_SHORT)
                .setAction("Action", null).show()


            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshButton.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.GONE
        }

        viewModel.downloadVideo.observe(viewLifecycleOwner){ files ->
            Session.downloadVideoList = files
            findNavController().navigate(R.id.action_nav_video_list_to_downloadFragment)
        }
    }

}
