/*
 * Shows a list of TimeEntity items in a RecyclerView, each bound through data binding together
 * with one shared TimeClickHolder. The adapter owns the list and redraws every row on each change.
 * Each ViewHolder sets the left and right margins of its textDate view from its position, so the
 * first and last items get wider outer gaps than the inner ones.
 */
package com.module.voicebroadcast.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.module.voicebroadcast.databinding.LyVoiceLayoutItemRepeatBinding

import unnamed.AppContextHolder3
import unnamed.ScreenUtils
import unnamed.TimeClickHolder
import unnamed.TimeEntity

class TsTimeSelectAdapter(private val onTaskClickListener: TimeClickHolder) :
    RecyclerView.Adapter<TsTimeSelectAdapter.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder. It is public and mutable, so direct
     * edits show only after a notify call.
     */
    val dataList: ArrayList<TimeEntity> = arrayListOf()

    /**
     * Appends to the current items, then redraws every row, not only the new ones.
     */
    fun addData(list: List<TimeEntity>) {
        dataList.addAll(list)
        notifyDataSetChanged()
    }


    fun getTotalSize(): Int {
        return dataList.size
    }

    fun setData(list: List<TimeEntity>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemCount is passed so the holder can tell which position is the last one.
        holder.bind(dataList[position], itemCount, onTaskClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    class ViewHolder(private val binding: LyVoiceLayoutItemRepeatBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Gap unit is the screen width left over beyond 280dp, divided by 10. For example, a
         * 1080px screen at density 3 gives (1080 - 840) / 10 = 24px, so outer gaps are 48px and
         * inner ones 24px. It is computed once per holder.
         */
        private val margin = run {
            val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder3.getContext())
            val dp280 = ScreenUtils.dpToPx(AppContextHolder3.getContext(), 280f)
            (screenWidth - dp280) / 10
        }

        /**
         * Left margin as inflated from the layout, kept so a recycled holder can undo the doubled
         * margin it got at position 0.
         */
        private val defaultLeftMargin =
            (binding.textDate.layoutParams as RecyclerView.LayoutParams).leftMargin


        private fun initLayoutParams(
            binding: LyVoiceLayoutItemRepeatBinding,
            totalSize: Int
        ) {
            val layoutParams: RecyclerView.LayoutParams =
                binding.textDate.layoutParams as RecyclerView.LayoutParams

            layoutParams.leftMargin = defaultLeftMargin
            // Uses layoutPosition rather than the bound position. With a single item, position 0
            // matches first, so that item gets the outer left gap but only an inner right gap.
            when (layoutPosition) {
                0 -> {
                    layoutParams.leftMargin = margin * 2
                    layoutParams.rightMargin = margin
                }
                totalSize - 1 -> {
                    layoutParams.rightMargin = margin * 2
                }
                else -> {
                    layoutParams.rightMargin = margin
                }
            }
        }

        fun bind(
            timeEntity: TimeEntity,
            totalSize: Int,
            onTaskClickListener: TimeClickHolder
        ) {
            binding.timeEntity = timeEntity
            initLayoutParams(binding, totalSize)
            binding.onClickListener = onTaskClickListener
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = LyVoiceLayoutItemRepeatBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

}
