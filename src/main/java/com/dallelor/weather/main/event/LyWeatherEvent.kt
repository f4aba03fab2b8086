package com.dallelor.weather.main.event

/** Asks the current city page to update its weather data. */
class LyWeatherEvent
