/*
 * Pairs a Calendar with a formatter for year_month_day_hour text in the default locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class HourKeyHolder {
    public Calendar calendar;
    public SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy_MM_dd_HH", Locale.getDefault());
}
