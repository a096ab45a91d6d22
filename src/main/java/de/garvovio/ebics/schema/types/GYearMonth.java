/*
 * Holds a year-and-month value as a YYMMDD together with its time zone, and reads and writes it in
 * "yyyy-MM" form with an optional zone suffix. While parsing, element text is collected by the
 * shared string parser, and endElement turns the condensed text into a YYMMDD through fromString.
 * On output, toString formats the date in its own time zone.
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
import java.util.TimeZone;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * GYearMonth is a point of time consisting of a specific year and month,
 * with an optional time zone.
 */
public class GYearMonth extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private YYMMDD date;
	
	public GYearMonth () {
	}
	
	public GYearMonth (YYMMDD date) {
		this.date = date;
	}
	
	public YYMMDD getDate () {
		return date;
	}
	
	@Override
	public void printValue (EbicsPrintStream ps) {
		ps.print(toString());
	}
	
	@Override
	public String toString () {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		// Formatting in the stored zone keeps the month that was parsed; in a different zone, an
		// instant near a month boundary could print as the next or the previous month.
		sdf.setTimeZone(date.getTimeZone());
		return sdf.format(date);
	}
	
	@Override
	public ElementParser createParser () {
		return new SimpleStringElement.StringParser(this);
	}
	
	public static YYMMDD fromString (String s, Locator locator) throws SAXParseException {
		int length = s.length();
		TimeZone timeZone;
		// a trailing "Z" or "+hh:mm"/"-hh:mm" gives the time zone, otherwise the default one is used
		if ((length > 7 && s.charAt(length-1) == 'Z') || length > 10) {
			// A 'Z' suffix is checked first. For "yyyy-MM+hh:mm" (length 13), position length-6 is
			// the sign, so the last six characters form the "GMT+hh:mm" zone id and are removed
			// before parsing.
			if (s.charAt(length-1) == 'Z') {
				timeZone = TimeZone.getTimeZone("UTC");
				s = s.substring(0, length-1);
			} else if (s.charAt(length-6)=='+' || s.charAt(length-6)=='-') {
				timeZone = TimeZone.getTimeZone("GMT"+s.substring(length-6));
				s = s.substring(0, length-6);
			} else {
				throw new SAXParseException ("Invalid timezone", locator);
			}
		} else {
			timeZone = TimeZone.getDefault();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		sdf.setTimeZone(timeZone);
		try {
			Date toReturn = sdf.parse(s);
			return new YYMMDD(toReturn.getTime(), timeZone);
		}
		catch (ParseException pe) {
			throw new SAXParseException ("Invalid date", locator);
		}
	}
	
	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		// Parsing and zone errors are raised as SAXParseException with the parser's locator, so
		// they point to the spot in the XML.
		date = fromString (((SimpleStringElement.Parser)parser).getCondensed(), parser.getLocator());
	}

}
