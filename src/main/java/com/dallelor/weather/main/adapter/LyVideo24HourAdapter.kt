package com.dallelor.weather.main.adapter

import androidx.lifecycle.Lifecycle

/** The voice tab's 24-hour list: the hourly list of three-hour cards (LyHourThreeAdapter). */
class LyVideo24HourAdapter(lifecycle: Lifecycle) : LyHourThreeAdapter(lifecycle)
