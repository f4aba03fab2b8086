/*
 * Draws stations on a map view as AQI numbers coloured by AQI, with the camera centred on the
 * city. Stations and coordinates come from the arguments when the view is created, or from
 * refreshData later. refreshData also writes them back into the arguments, so a recreated view
 * draws the same data. The fragment forwards its lifecycle calls to the map view.
 */
package com.dallelor.weather.business.aqimap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.dallelor.weather.business.airquality.bean.LyAqiPositionBean
import unnamed.AqiColors

/** The map of the nearby stations: one marker with its AQI per station, centred on the city. */
class LyAqiMapFragment : Fragment() {

    private var mapView: MapView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = MapView(inflater.context)
        // The map view must get onCreate with the saved state before showStations uses its map.
        view.onCreate(savedInstanceState)
        mapView = view
        val args = arguments
        // The stored list comes back untyped; if it is missing or not a list, the cast gives null
        // and no markers are drawn.
        @Suppress("UNCHECKED_CAST")
        showStations(args?.getSerializable(KEY_POSITIONS) as? List<LyAqiPositionBean>, args?.getString(KEY_LAT), args?.getString(KEY_LON))
        return view
    }

    fun refreshData(list: List<LyAqiPositionBean>?, latitude: String?, longitude: String?) {
        // Stored first so a view created later shows this data; without a view, showStations
        // simply returns.
        arguments = args(list, latitude, longitude)
        showStations(list, latitude, longitude)
    }

    private fun showStations(list: List<LyAqiPositionBean>?, latitude: String?, longitude: String?) {
        // Does nothing before onCreateView or after onDestroyView, when there is no map view.
        val map = mapView?.map ?: return
        // Clears all markers first, so a refresh replaces the markers instead of adding to them.
        map.clear()
        list?.forEach { station ->
            val label = TextView(requireContext())
            // Rounded to the nearest whole number: 74.5 shows as 75.
            label.text = Math.round(station.aqi).toString()
            label.setTextColor(ContextCompat.getColor(requireContext(), AqiColors.getAqiColorRes(station.aqi)))
            map.addMarker(
                MarkerOptions().position(LatLng(station.latitude, station.longitude))
                    .icon(BitmapDescriptorFactory.fromView(label))
            )
        }
        val lat = latitude?.toDoubleOrNull()
        val lon = longitude?.toDoubleOrNull()
        // A missing or non-numeric coordinate leaves the camera where it is.
        if (lat != null && lon != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 11f))
        }
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Destroys the map and drops the reference, so later refreshData calls draw nothing.
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_POSITIONS = "aqi_positions"
        const val KEY_LAT = "latitude"
        const val KEY_LON = "longitude"

        fun args(list: List<LyAqiPositionBean>?, latitude: String?, longitude: String?) = Bundle().apply {
            // Copied into an ArrayList so the list can be stored as Serializable; a null list is
            // stored as empty.
            putSerializable(KEY_POSITIONS, ArrayList(list ?: emptyList()))
            putString(KEY_LAT, latitude)
            putString(KEY_LON, longitude)
        }

        @JvmStatic
        fun newInstance(list: List<LyAqiPositionBean>?, latitude: String?, longitude: String?): LyAqiMapFragment =
            LyAqiMapFragment().apply { arguments = args(list, latitude, longitude) }
    }
}
