package unnamed

/** The H5 pages of the air quality page, on the app's H5 host. */
object H5Urls {
    /** The AQI explanation page. */
    @JvmField
    val AQI_DESCRIPTION_URL = "http://h5.forecast-app.example/aqi/description"

    /** One pollutant's explanation page: its tile position (0 PM2.5 .. 5 O3) and its value. */
    @JvmField
    val AIR_QUALITY_DETAIL_URL_FORMAT = "http://h5.forecast-app.example/aqi/detail?position=%d&value=%d"
}
