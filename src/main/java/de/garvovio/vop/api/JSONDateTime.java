/*
 * Converts Date values to and from text shaped like 2013-08-21T13:11:30.000Z. toJSON always writes
 * UTC with three fraction digits and a literal Z, and passes null through. fromJSON handles the
 * fraction and the zone suffix by hand: it reads the fraction into milliseconds, cuts off the zone
 * suffix, and parses the seconds-precision remainder in that zone. It then adds the milliseconds
 * back. A new SimpleDateFormat is built on every call, so no formatter instance is shared between
 * calls.
 */
package de.garvovio.vop.api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Helper class to format and parse date times in json (this is not 100% iso ;-( )
 */
public class JSONDateTime {
    private JSONDateTime() {}

    public static String toJSON(Date d) {
        if (d == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(d) + "Z";
    }

    public static Date fromJSON(String s) {
        if (s == null) return null;

        try {
            // get the ms
            int l = s.length();
            int m = 0;
            // 0123456789012345678901
            // 2013-08-21T13:11:30.000Z
            if (l > 20 && s.charAt(19) == '.') {
                // Fraction digits are weighted 100, 10 and 1, so ".5" gives 500 ms and ".123"
                // gives 123 ms. From the fourth digit on, the factor is 0, so those digits are
                // consumed but add nothing.
                int j = 20;
                int factor = 100;
                for (; j < l; j++) {
                    if (s.charAt(j) < '0' || s.charAt(j) > '9') break;
                    m += factor * (s.charAt(j) - '0');
                    factor /= 10;
                }
                // Removes the dot and its digits so the zone suffix again starts at index 19. For
                // example, "2013-08-21T13:11:30.000Z" becomes "2013-08-21T13:11:30Z".
                s = s.substring(0, 19) + s.substring(j);
                l = s.length();
            }

            // find the time zone
            TimeZone tz = null;
            // 012345678901234567890123456789
            // 2013-08-21T09:43:20-04:00
            // 2013-08-21T09:43:20-0400
            // 2013-08-21T09:43:20-04
            // 2013-08-21T09:43:20Z
            if (l > 19) {
                if (s.charAt(l - 1) == 'Z') {
                    tz = TimeZone.getTimeZone("UTC");
                    s = s.substring(0, l - 1);
                } else {
                    // The "-04:00" form is tested first, then "-0400", then "-04". Each suffix is
                    // appended to "GMT" to form a custom zone ID, so "-04:00" becomes "GMT-04:00".
                    if (s.charAt(l - 3) == ':' && (s.charAt(l - 6) == '+' || s.charAt(l - 6) == '-')) {
                        tz = TimeZone.getTimeZone("GMT" + s.substring(l - 6));
                        s = s.substring(0, l - 6);
                    } else if (s.charAt(l - 5) == '+' || s.charAt(l - 5) == '-') {
                        tz = TimeZone.getTimeZone("GMT" + s.substring(l - 5));
                        s = s.substring(0, l - 5);
                    } else if (s.charAt(l - 3) == '+' || s.charAt(l - 3) == '-') {
                        tz = TimeZone.getTimeZone("GMT" + s.substring(l - 3));
                        s = s.substring(0, l - 3);
                    } else {
                        // Any other tail after the 19 seconds-precision characters ends parsing
                        // here.
                        throw new ParseException("Timezone expected", l - 6);
                    }

                }
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // When the text is exactly 19 characters there is no suffix, tz stays null, and the
            // formatter's default zone applies.
            if (tz != null) sdf.setTimeZone(tz);
            Date d = sdf.parse(s);
            // The milliseconds are added after parsing because the pattern has no fraction field.
            if (m > 0) d = new Date(m + d.getTime());
            return d;
        } catch (ParseException pe) {
            // Parse failures, including a missing zone, reach callers as an unchecked exception.
            throw new RuntimeException(pe);
        }
    }
}
