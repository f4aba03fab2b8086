/*
 * An AppCompatActivity with no behaviour beyond the default onCreate.
 */
package com.comm.ads.lib

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class OsAdLibActvity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
