/*
 * Shows the clip list with one row per VideoItem, taking each row's stars from the scores map by
 * clip name. A row strips the "CGI_" prefix from the name to get the index shown in its badge and
 * used to choose the road-type label. Taps go to listener: locked rows call onLockClicked, and the
 * rest call onItemClicked with the item.
 */
package com.talnotec.perception.test.hazard.practise.ui.videolist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.talnotec.perception.test.hazard.practise.R
import com.talnotec.perception.test.hazard.practise.databinding.ItemVideoBinding
import com.talnotec.perception.test.hazard.practise.entity.ui.VideoItem

class VideoAdapter(
    private val items: List<VideoItem>,
    private val scores: Map<String, Int>
) :
    RecyclerView.Adapter<VideoAdapter.ViewHolder>() {

    interface VideoAdapterListener {
        fun onItemClicked(item: VideoItem)
        fun onLockClicked()
    }

    /**
     * While this is unset, row taps do nothing.
     */
    var listener: VideoAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(
        private val binding: ItemVideoBinding
    ): RecyclerView.ViewHolder(binding.root) {

        init {
            // Matches the 0 to 5 score range, so progress equals the stored score.
            binding.ratingBar.max = 5
        }

        fun bind(item: VideoItem) {
            // Example: the name CGI_12 gives the index "12", the title "CGI-12" and the road type
            // Suburban.
            val index = item.item.name.toString().replace("CGI_", "")
            binding.indexTextView.text = index
            Glide.with(binding.root.context)
                .load(item.item.image)
                .into(binding.imageView)
            binding.nameTextView.text = item.item.name.toString().replace("CGI_", "CGI-")
            binding.locationTextView.text = getVideoType(index)
            // Locked rows show the lock overlay in place of the download-state icon; the two are
            // never visible together.
            binding.lockedLayout.visibility = if (item.isLocked) View.VISIBLE else View.GONE
            binding.stateImageView.visibility = if (!item.isLocked) View.VISIBLE else View.GONE
            binding.stateImageView.setImageResource(
                if (item.isDownloaded) R.drawable.ic_check_green else R.drawable.ic_not_downloaded)
            // Set on every bind because holders are recycled and must not keep another row's
            // stars.
            binding.ratingBar.progress = scores[item.item.name] ?: 0
            binding.root.setOnClickListener {
                if (item.isLocked) {
                    listener?.onLockClicked()
                } else {
                    listener?.onItemClicked(item)
                }
            }
        }

        private fun getVideoType(index: String): String {
            // Any index not listed here, including a name without the CGI_ prefix, gets an empty
            // road-type label.
            return when (index) {
                "0", "1", "6", "8", "10", "16", "18", "19", "23", "24", "33", "34" -> "Rural"
                "2", "3", "5", "7", "11", "12", "13", "14", "15", "27", "28", "29", "30" -> "Suburban"
                "4", "9", "17", "20" -> "Urban"
                "32" -> "Motorway"
                else -> ""
            }
        }
    }
}
