/*
 * Field 13D: a Field13 timestamp plus a fixed UTC offset, which getTime uses when parsing the
 * timestamp. The offset is kept as a custom GMT TimeZone and is turned back into a sign, two hour
 * digits and two minute digits by formatOffset when writing.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Field13D extends Field13 {

    private static final long serialVersionUID = 1L;

    private final TimeZone timeZone;

    public Field13D(String timestamp, String timeZone) {
	super(timestamp);
	// A timeZone of +0100 yields the ID GMT+0100; an empty string yields GMT, which is also what
	// TimeZone.getTimeZone returns for an ID it does not recognise.
	this.timeZone = TimeZone.getTimeZone("GMT" + timeZone);
    }

    public Field13D(Date d) {
	// The timestamp is formatted in the default zone, and the offset is taken from that zone at
	// the same instant, daylight saving included, so the pair still names that instant.
	super(new SimpleDateFormat("yyMMddHHmm").format(d));
	timeZone = TimeZone.getTimeZone("GMT"
		+ formatOffset(TimeZone.getDefault().getOffset(d.getTime())));
    }

    @Override
    public TimeZone getTimeZone() {
	return timeZone;
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":13D:");
	w.write(timestamp);
	// For the fixed-offset GMT zones built here, the raw offset is the whole offset.
	w.write(formatOffset(timeZone.getRawOffset()));
	w.write("\r\n");
    }

    /**
     * For 3600000 ms this gives +0100; for -19800000 ms the sign is taken first, then 5 hours and
     * 30 minutes give -0530.
     */
    private static String formatOffset(int milliseconds) {
	StringBuilder sb = new StringBuilder(5);
	if (milliseconds >= 0) {
	    sb.append('+');
	} else {
	    sb.append('-');
	    milliseconds = -milliseconds;
	}
	int hours = milliseconds / (60 * 60 * 1000),
		minutes = (milliseconds - hours * 60 * 60 * 1000) / (60 * 1000);
	if (hours < 10) {
	    sb.append('0');
	}
	sb.append(hours);
	if (minutes < 10) {
	    sb.append('0');
	}
	sb.append(minutes);
	return sb.toString();
    }

}
