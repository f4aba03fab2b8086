/*
 * Shows news items in a RecyclerView, drawing the item at position 0 with the big-image layout and
 * every later item with the text layout. Callers fill the list through setData or addData. Each
 * holder passes its bean and the shared ItemClickAdapter to its data-binding layout.
 */
package com.module.voicebroadcast.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.module.voicebroadcast.bean.LyInfoItemBean
import com.module.voicebroadcast.databinding.LyVoiceNewsBigImageBinding
import com.module.voicebroadcast.databinding.LyVoiceNewsTextBinding

import unnamed.ItemClickAdapter

class NewsListAdapter(private val onItemClickListener: ItemClickAdapter) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable backing list. Changing it directly without a notify call leaves the
     * RecyclerView out of step with its contents.
     */
    val dataList: ArrayList<LyInfoItemBean> = ArrayList()

    fun setData(list: List<LyInfoItemBean>) {
        // Replaces the whole list. notifyDataSetChanged then rebinds every visible row, so the new
        // first item is drawn with the big-image layout.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<LyInfoItemBean>) {
        // Appends after the existing items, so the first row keeps the big image. If the list was
        // empty, the first appended item becomes the big-image row.
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    // The first item is shown with a big image, the rest as text only
    override fun getItemViewType(position: Int): Int {
        // Type 0 makes onCreateViewHolder build an ImageTextViewHolder and type 1 a
        // TextViewHolder; for example, four items yield types 0, 1, 1, 1.
        return if (position == 0) 0 else 1
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Returns the same count as getItemCount, for callers outside the adapter.
     */
    fun getTotalSize() = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val infoBean = dataList[position]
        // The holder cast is chosen by position rather than by holder type. It holds only while
        // getItemViewType maps position 0 to type 0; otherwise the cast throws ClassCastException.
        if (position == 0) {
            (holder as ImageTextViewHolder).bind(infoBean, onItemClickListener)
        } else {
            (holder as TextViewHolder).bind(infoBean, onItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            ImageTextViewHolder.create(parent)
        } else {
            TextViewHolder.create(parent)
        }
    }

    class TextViewHolder(private val binding: LyVoiceNewsTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            infoBean: LyInfoItemBean,
            onItemClickListener: ItemClickAdapter,
        ) {
            binding.dataBean = infoBean
            binding.clickListener = onItemClickListener
            // Flushes the binding now, so a recycled row shows this bean during the bind pass
            // rather than on the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): TextViewHolder {
                // attachToRoot is false because RecyclerView attaches the row itself. The parent
                // is still passed so the layout params from the item XML apply.
                val binding = LyVoiceNewsTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TextViewHolder(binding)
            }
        }
    }


    class ImageTextViewHolder(private val binding: LyVoiceNewsBigImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            infoBean: LyInfoItemBean,
            onItemClickListener: ItemClickAdapter,
        ) {
            // Applies the same binding steps as TextViewHolder to the big-image layout.
            binding.dataBean = infoBean
            binding.clickListener = onItemClickListener
            binding.executePendingBindings()
        }

        companion object {
            fun create(parent: ViewGroup): ImageTextViewHolder {
                val binding = LyVoiceNewsBigImageBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return ImageTextViewHolder(binding)
            }
        }
    }
}
