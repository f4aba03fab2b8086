/*
 * Builds the form from an inflated binding, a character counter and a four-column image grid. On
 * submit it checks the text, fills a LyFeedBackBean and starts the submit service with the bean
 * and the image list, then closes the activity. Picking an image is a round trip: the grid's add
 * cell starts the gallery with REQUEST_PICK_IMAGE, the hosting activity receives the result and
 * passes it to onPickResult, and onPickResult copies the image into the cache and appends it to
 * images. The images list is shared by the grid adapter and submit.
 */
package com.dallelor.main.modules.feedback.mvp.widght

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyberia.sky.R
import com.dallelor.main.databinding.LyViewItemFeedbackBinding
import com.dallelor.main.modules.feedback.bean.LyFeedBackBean
import com.dallelor.main.modules.feedback.bean.LyImageInfoBean
import com.dallelor.main.modules.feedback.service.LyFeedBackSubmitService
import java.io.File
import unnamed.ImageLoader

/**
 * The feedback form: the text (required, at most MAX_LENGTH characters), a contact and the
 * picked images; submitting hands them to LyFeedBackSubmitService, which uploads and sends them.
 */
class LyFeedBackView(private val activity: FragmentActivity) : FrameLayout(activity) {
    /**
     * Property initializers and init blocks run in textual order, so binding exists before init
     * wires its views. Passing true adds the inflated layout to this FrameLayout.
     */
    private val binding = LyViewItemFeedbackBinding.inflate(LayoutInflater.from(activity), this, true)

    /** The images picked for this feedback. */
    val images = ArrayList<LyImageInfoBean>()

    /** The grid gv: the picked images, then a cell that picks one more from the gallery. */
    private val imagesAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // There is one cell more than there are images: with two images, positions 0 and 1 show
        // them and position 2 is the add cell.
        override fun getItemCount() = images.size + 1
        // Each cell is a square one fifth of the screen width, for example 216 px on a screen 1080
        // px wide.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(activity).apply { layoutParams = ViewGroup.LayoutParams(resources.displayMetrics.widthPixels / 5, resources.displayMetrics.widthPixels / 5) }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val cell = holder.itemView as ImageView
            if (position < images.size) {
                // Cells are recycled, so an image cell must drop the id and click listener it may
                // have kept from being the add cell.
                cell.id = NO_ID
                ImageLoader.loadImage(activity, cell, images[position].path)
                cell.setOnClickListener(null)
            } else {
                cell.id = R.id.feedback_add_image
                cell.setImageResource(R.drawable.ly_common_img_default_corner_5)
                cell.setOnClickListener { activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICK_IMAGE) }
            }
        }
    }

    init {
        // The counter starts at zero and then follows the text length on every change.
        binding.tvNums.text = activity.getString(R.string.ly_feedback_count, 0, MAX_LENGTH)
        binding.editReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvNums.text = activity.getString(R.string.ly_feedback_count, s?.length ?: 0, MAX_LENGTH)
            }
        })
        binding.btnSubmit.setOnClickListener { submit() }
        binding.gv.layoutManager = GridLayoutManager(activity, 4)
        binding.gv.adapter = imagesAdapter
    }

    private fun submit() {
        val content = binding.editReason.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            Toast.makeText(activity, R.string.ly_feedback_empty_hint, Toast.LENGTH_SHORT).show()
            return
        }
        val bean = LyFeedBackBean().apply {
            // Longer text is cut, so 620 typed characters are sent as the first 500.
            setContent(content.take(MAX_LENGTH))
            setContact(binding.editInfo.text?.toString()?.trim())
            setPhoneModel(Build.MODEL)
            setSystemVersion(Build.VERSION.RELEASE)
        }
        val intent = Intent(activity, LyFeedBackSubmitService::class.java)
            .putExtra("bean", bean)
            .putExtra("hasImage", images.isNotEmpty())
            .putExtra("photolist", images)
        activity.startService(intent)
        // The form closes right after handing off, which leaves the upload to the service.
        activity.finish()
    }

    /** Results without their data (as the main delegate hands them): no image comes with them. */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
    }

    /** The gallery's answer: the picked image is copied into the cache and added to the grid. */
    fun onPickResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri = data?.data
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK || uri == null) return
        // The millisecond time stamp gives each copy its own file name in the cache directory.
        val file = File(activity.cacheDir, "feedback_" + System.currentTimeMillis() + ".png")
        // If the resolver gives no stream, nothing is added and the grid stays as it was.
        activity.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        images.add(LyImageInfoBean(file.path))
        imagesAdapter.notifyDataSetChanged()
    }

    companion object {
        const val MAX_LENGTH = 500
        const val REQUEST_PICK_IMAGE = 11
    }
}
