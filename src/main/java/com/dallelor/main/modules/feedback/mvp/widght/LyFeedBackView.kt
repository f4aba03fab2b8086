package com.dallelor.main.modules.feedback.mvp.widght

import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.cyberia.sky.R
import com.dallelor.main.databinding.LyViewItemFeedbackBinding
import com.dallelor.main.modules.feedback.bean.LyFeedBackBean
import com.dallelor.main.modules.feedback.bean.LyImageInfoBean
import com.dallelor.main.modules.feedback.service.LyFeedBackSubmitService

/**
 * The feedback form: the text (required, at most MAX_LENGTH characters), a contact and the
 * picked images; submitting hands them to LyFeedBackSubmitService, which uploads and sends them.
 */
class LyFeedBackView(private val activity: FragmentActivity) : FrameLayout(activity) {
    private val binding = LyViewItemFeedbackBinding.inflate(LayoutInflater.from(activity), this, true)

    /** The images picked for this feedback. */
    val images = ArrayList<LyImageInfoBean>()

    init {
        binding.tvNums.text = activity.getString(R.string.ly_feedback_count, 0, MAX_LENGTH)
        binding.editReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvNums.text = activity.getString(R.string.ly_feedback_count, s?.length ?: 0, MAX_LENGTH)
            }
        })
        binding.btnSubmit.setOnClickListener { submit() }
    }

    private fun submit() {
        val content = binding.editReason.text?.toString()?.trim().orEmpty()
        if (content.isEmpty()) {
            Toast.makeText(activity, R.string.ly_feedback_empty_hint, Toast.LENGTH_SHORT).show()
            return
        }
        val bean = LyFeedBackBean().apply {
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
        activity.finish()
    }

    /** Results of the image pickers: none is started by this form yet. */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
    }

    companion object {
        const val MAX_LENGTH = 500
    }
}
