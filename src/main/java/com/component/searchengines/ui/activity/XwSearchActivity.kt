/*
 * Shows a keyword search screen. onCreate inflates the layout, then setUpMap makes this activity
 * the click listener for both buttons and keeps the keyword field. A searchButton click trims that
 * field's text into keyWord and passes it to the XtGaoDeSearchManager instance with a new
 * SearchButtonCallback.
 */
package com.component.searchengines.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.component.searchengines.manager.XtGaoDeSearchManager
import com.cyberia.sky.R

class XwSearchActivity : FragmentActivity(), View.OnClickListener {

	private var searchText: AutoCompleteTextView? = null
	var keyWord = ""

	companion object {
		/**
		 * Returns an empty string for a null field or null text; otherwise trims characters at or
		 * below space from both ends, so "  cafe\n" becomes "cafe".
		 */
		fun checkEditText(editText: EditText?): String {
			return if ((editText != null) && (editText.text != null)) editText.text.toString()
				.trim { it <= ' ' } else ""
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.xw_activity_search)
		setUpMap()
	}

	private fun setUpMap() {
		findViewById<Button>(R.id.searchButton).setOnClickListener(this)
		findViewById<Button>(R.id.nextButton).setOnClickListener(this)
		searchText = findViewById(R.id.keyWord)
	}

	override fun onClick(v: View) {
		when {
			v.id == R.id.searchButton -> {
				searchButton()
			}

			v.id == R.id.nextButton -> {
				nextButton()
			}
		}
	}

	private fun searchButton() {
		keyWord = checkEditText(searchText)
		XtGaoDeSearchManager.getInstance().search(keyWord, SearchButtonCallback())
	}

	private fun nextButton() {
	}
}
