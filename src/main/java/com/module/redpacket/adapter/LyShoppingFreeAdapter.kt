package com.module.redpacket.adapter

import android.view.View

/** The red-packet page's flash-sale goods for non-members: the same items, shown at the member price to unlock. */
class LyShoppingFreeAdapter(click: (View) -> Unit) : LyShoppingAdapter(click)
