package com.dallelor.weather.main.event

/** Posted when the 24-hour detail opens without the video ad. */
class LyShow24HourEvent
