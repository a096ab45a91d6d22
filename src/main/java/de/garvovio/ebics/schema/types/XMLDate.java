/*
 * Holds a calendar date (yyyy-MM-dd with an optional zone suffix) as a YYMMDD that carries its own
 * TimeZone. fromString parses text into that date and zone and is what endElement uses once the
 * element text has been read; toString and printValue write it back in the stored zone. Equality
 * and hashing depend only on the stored date.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLDate extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Null after the no-argument constructor until endElement sets it; toString needs it set.
     */
    private YYMMDD date;

    public XMLDate() {
    }

    public XMLDate(YYMMDD when) {
        this.date = when;
    }

    public YYMMDD getDate() {
        return date;
    }

    @Override
    public void printValue(EbicsPrintStream ps) {
        ps.print(toString());
    }

    @Override
    public String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting in the date's own zone writes back the same calendar day it was parsed as.
        sdf.setTimeZone(date.getTimeZone());
        return sdf.format(date);
    }

    @Override
    public ElementParser createParser() {
        return new SimpleStringElement.StringParser(this);
    }

    public static YYMMDD fromString(String s, Locator l) throws SAXParseException {
        // More than 10 characters means a zone suffix after the date: Z gives UTC, a suffix such
        // as -05:00 gives GMT-05:00, and anything else fails with the locator attached. A bare
        // date uses the JVM default zone.
        int pos = s.length();
        TimeZone tz;
        // an optional timezone suffix follows the date
        if (pos > 10) {
            if (s.charAt(pos-1) == 'Z') {
                tz = TimeZone.getTimeZone("UTC");
                s = s.substring(0, pos-1);
            } else if ( (s.charAt(pos-6) == '+') || (s.charAt(pos-6) == '-') ) {
                tz = TimeZone.getTimeZone("GMT" + s.substring(pos-6));
                s = s.substring(0, pos-6);
            } else {
                throw new SAXParseException("Invalid timezone", l);
            }
        }
        else tz = TimeZone.getDefault();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(tz);

        try {
            // Yields the start of that day in tz; the YYMMDD keeps both that instant and tz.
            Date toReturn = sdf.parse(s);
            return new YYMMDD(toReturn.getTime(), tz);
        } catch (ParseException pe) {
            throw new SAXParseException("Invalid date", l);
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        date = fromString(((SimpleStringElement.Parser)parser).getCondensed(), parser.getLocator());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Any XMLDate subclass passes the instanceof test, and two instances with null dates are
        // equal.
        if (!(obj instanceof XMLDate))
            return false;
        XMLDate other = (XMLDate) obj;
        return Objects.equals(date, other.date);
    }
}
