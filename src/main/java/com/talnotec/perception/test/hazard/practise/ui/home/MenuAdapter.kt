/*
 * Renders each pair of MenuItem and drawable id as an image row and forwards row taps to
 * onItemClicked. ViewHolder is inner, so its click listener reads the adapter's callback at tap
 * time. A callback assigned after binding therefore still takes effect. While no callback is set,
 * taps do nothing.
 */
package com.talnotec.perception.test.hazard.practise.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talnotec.perception.test.hazard.practise.databinding.ItemMenuBinding
import com.talnotec.perception.test.hazard.practise.entity.ui.MenuItem

class MenuAdapter(val items: List<Pair<MenuItem, Int>>) : RecyclerView.Adapter<MenuAdapter.ViewHolder>(){

    var onItemClicked: ((MenuItem) -> Unit)? = null

    inner class ViewHolder(private val binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<MenuItem,Int>) {
            binding.imageView.setImageResource(item.second)
            binding.root.setOnClickListener {
                // Only the MenuItem is passed on; the drawable id serves just for display.
                onItemClicked?.invoke(item.first)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
