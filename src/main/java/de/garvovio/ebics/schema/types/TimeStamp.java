/*
 * Holds an EBICS timestamp as a Date plus the zone it was written in, UTC for the constructors.
 * printValue writes milliseconds and a numeric offset in that zone, while the static toString and
 * printOut always write UTC with a Z suffix. Parsing goes from the nested Parser into endElement
 * and then setFromString, which strips fractional seconds, takes the zone suffix and adds the
 * milliseconds back after SimpleDateFormat parses the rest.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.xml.sax.SAXException;

public class TimeStamp extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Date date;
    /**
     * Null after parsing text with no zone suffix; printValue then treats the date as UTC.
     */
    private TimeZone timeZone;

    public TimeStamp() {
        this(new Date());
    }

    public TimeStamp(Date d) {
        this.date = d;
        this.timeZone = TimeZone.getTimeZone("UTC");
    }

    public Date getDate() {
        return date;
    }
    
    public TimeZone getTimeZone() {
        return timeZone;
    }
    
    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }
    
    /**
     * Output in the format to be used in EBICS
     */
    public static void printOut(final Date date, final String elementName, final EbicsPrintStream ps) {
    	ps.openElement(elementName);
    	ps.closeTag();
    	ps.print(toString(date));
    	ps.closeElement();
    }
    
    @Override
    public void printValue(EbicsPrintStream ps) {
    	// Local time with milliseconds and no offset; the offset is appended by hand below because
    	// the pattern has no zone letter.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
    	if (timeZone != null) {
    		sdf.setTimeZone(timeZone);
    	}else{
    		sdf.setTimeZone( TimeZone.getTimeZone("UTC") );
    	}

    	String s = sdf.format(date);

    	if (timeZone != null) {
    		// offset in minutes, rounded to the nearest minute
    		int offset = Math.floorDiv( timeZone.getOffset(date.getTime()) + 30*1000, 60*1000 );
    		if (offset == 0) {
    			s += "Z";
    		}else{
    			if (offset < 0) {
    				s += "-";
    				offset = -offset;
    			} else {
    				s += "+";
    			}
    			s += String.format("%02d:%02d", offset/60, offset%60 );
    		}
        }else{
            // interpret timezone-less as UTC.
            s += "Z";
        }
    	
    	ps.print(s);
    }


    /**
     * Lenient parsing; strict mode is reached only through fromString(String, boolean).
     */
    public void setFromString(String s) throws ParseException {
        setFromString(s, false);
    }        
    
    /**
     * Expects the 19 characters yyyy-MM-ddTHH:mm:ss, optionally followed by fractional seconds and
     * then Z or a ±hh:mm offset.
     */
    private void setFromString(String s, boolean strict) throws ParseException {
        int l = s.length();
        int m = 0;
        // strip fractional seconds, if any, keeping the milliseconds
        if (l > 20 && s.charAt(19) == '.') {
            int j;
            // Digit weights go 100, 10, 1, then 0, so only the first three fraction digits count:
            // .1234 gives m = 123 and is cut out of the string.
            int factor = 100;
            for(j=20; j<l && s.charAt(j)>='0' && s.charAt(j)<='9'; ++j) {
            	m += factor * (s.charAt(j)-'0');
            	factor /= 10;
            }
            s = s.substring(0, 19) + s.substring(j);
            l = s.length();
        }
        // Anything left after 19 characters must be a zone; with none, timeZone becomes null and
        // SimpleDateFormat parses in the JVM default zone.
        if (l > 19) {
            if (s.charAt(l - 1) == 'Z') {
                timeZone = TimeZone.getTimeZone("UTC");
                s = s.substring(0, l-1);
            } else if (s.charAt(l - 6) == '+' || s.charAt(l - 6) == '-') {
                // A suffix such as +02:00 becomes the zone GMT+02:00.
                timeZone = TimeZone.getTimeZone("GMT" + s.substring(l - 6));
                s = s.substring(0, l - 6);
            } else {
                throw new ParseException("Timezone expected", l-6);
            }
        } else {
            timeZone = null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        if (timeZone != null) {
            sdf.setTimeZone(timeZone);        
        }
        // Strict mode still turns leniency on for a time of 24:00:00, so that value rolls over to
        // the next day instead of failing.
        sdf.setLenient(!strict || s.endsWith("24:00:00"));
        date =  sdf.parse(s);
        // add back the milliseconds
        if (m > 0) {
        	// Milliseconds are added back after parsing because the pattern has no fraction field.
        	date = new Date(m + date.getTime());
        }   
    }

    public static Date fromString(String d) throws ParseException {
        return fromString(d, false);
    }

    public static Date fromString(String d, boolean strict) throws ParseException {
        // A throwaway instance does the parsing; only its Date is returned, so any zone read from
        // the text is dropped.
        TimeStamp ts = new TimeStamp();
        ts.setFromString(d, strict);
        return ts.getDate();
    }

    public static String toString(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); // UTC!
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(d);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        SimpleStringElement.Parser p = (SimpleStringElement.Parser) parser;
        String s = p.getCondensed();
        try {
            setFromString(s);
        } catch (ParseException pe) {
            // The ParseException is kept as the cause of the SAXException.
            SAXException se = new SAXException("Illegal date: " + s);
            se.initCause(pe);
            throw se;
        }
    }

    @Override
    public ElementParser createParser() {
        return new Parser(this);
    }

    /**
     * Hands its end-of-element and attribute callbacks to the TimeStamp it was created for, and
     * returns that TimeStamp as the parsed element.
     */
    private static class Parser extends SimpleStringElement.Parser {
        private final TimeStamp toReturn;

        private Parser(TimeStamp toReturn) {
            this.toReturn = toReturn;
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            this.toReturn.endElement(this);
            return this.toReturn;
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            this.toReturn.setAttributes(attributes);
        }
    }
}
