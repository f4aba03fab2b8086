/*
 * An empty class with no fields, constructor arguments or methods.
 */
package com.dallelor.weather.main.event

class LyVideoAdCloseEvent{

}
