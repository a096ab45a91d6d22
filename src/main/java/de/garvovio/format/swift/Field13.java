/*
 * Holds a field 13 timestamp as the raw ten-digit yyMMddHHmm text that is read or written, and
 * converts it to a Date on demand. getTime parses it in the zone returned by getTimeZone, which
 * Field13D overrides with the field's own offset.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Field13 extends SwiftElement {

    private static final long serialVersionUID = 1L;
    String timestamp;

    Field13(String timestamp) {
	this.timestamp = timestamp;
    }

    public String getTimestamp() {
	return timestamp;
    }

    /**
     * Hook used by getTime; with the default zone the text is read as local time.
     */
    protected TimeZone getTimeZone() {
	return TimeZone.getDefault();
    }

    public Date getTime() {
	try {
	    SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm");
	    sdf.setTimeZone(getTimeZone());
	    return sdf.parse(timestamp);
	} catch (java.text.ParseException pe) {
	    // The fully qualified name keeps this apart from the package's own ParseException; text
	    // not matching yyMMddHHmm surfaces as an unchecked RuntimeException.
	    throw new RuntimeException(pe);
	}
    }

    @Override
    public void writeTo(Writer w) throws IOException {
	w.write(":13:");
	w.write(timestamp);
	w.write("\r\n");
    }
}
