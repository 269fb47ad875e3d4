/*
 * Renders each DownloadVideoItem as a row with a check mark and keeps the selection in the items'
 * own selected flags. Tapping a row flips that flag, redraws the row and reports the number of
 * selected, not-downloaded items through onItemSelected. selectAllItem does the same for every row
 * at once. Downloaded rows show a status image and a disabled check mark and ignore taps.
 */
package com.talnotec.perception.test.hazard.practise.ui.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnotec.perception.test.hazard.practise.R
import com.talnotec.perception.test.hazard.practise.databinding.ItemDownloadVideoBinding
import com.talnotec.perception.test.hazard.practise.entity.ui.DownloadVideoItem

class DownloadVideoAdapter(val items: MutableList<DownloadVideoItem>) :
    RecyclerView.Adapter<DownloadVideoAdapter.ViewHolder>() {

    /**
     * Receives the count of selected, not-downloaded items after each change; while it is null,
     * changes go unreported.
     */
    var onItemSelected: ((count: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDownloadVideoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(val binding: ItemDownloadVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DownloadVideoItem, position: Int) {
            binding.nameTextView.text = item.name
            if (item.isDownloaded) {
                binding.statusImageView.visibility = View.VISIBLE
                binding.checkboxImage.setImageResource(R.drawable.ic_check_disable)
            } else {
                binding.statusImageView.visibility = View.GONE
                binding.checkboxImage.setImageResource(if (item.selected) R.drawable.ic_check else R.drawable.ic_uncheck)
            }
            binding.root.setOnClickListener {
                if (!item.isDownloaded) {
                    item.selected = !item.selected
                    // Uses the position captured when the row was bound, so only this row is
                    // redrawn with its new check image.
                    notifyItemChanged(position)
                    onItemSelected?.invoke(getSelectedItemCount())
                }
            }
        }
    }

    // Selected items that are not downloaded yet
    fun getSelectedItems(): MutableList<DownloadVideoItem> {
        return items.filter { it.selected && !it.isDownloaded }.toMutableList()
    }

    fun selectAllItem() {
        // Downloaded items also get selected = true, but getSelectedItems and the count both
        // exclude them, so they never reach the download or the button label.
        items.forEach { it.selected = true }
        notifyDataSetChanged()
        onItemSelected?.invoke(getSelectedItemCount())
    }

    private fun getSelectedItemCount(): Int {
        // For three items, two of them selected and one of those two downloaded, this returns 1.
        return items.filter { it.selected && !it.isDownloaded }.size
    }
}
