package net.velrotia.garageserviceapp.util;

import java.util.Locale;

public class NumberFormatUtil {

    /**
     * Two decimals with a dot and no grouping, e.g. 1234.5 gives "1234.50".
     */
    public static String formatTwoDecimals(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
