package com.dallelor.weather.main.event

/** Posted when the 24-hour unlock video ad has closed. */
class LyHour24VideoFinishEvent
