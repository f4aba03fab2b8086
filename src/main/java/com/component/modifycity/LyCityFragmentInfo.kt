package com.component.modifycity

import androidx.fragment.app.Fragment

/** A page of the add-city pager: its fragment and tab title. */
class LyCityFragmentInfo(val fragment: Fragment, val title: String?)
