package de.garvovio.bcs.core;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * This class represents a date in the
 * yyMMdd format.
 */
public class YYMMDD extends Date {
  private static final long serialVersionUID = 1L;

  /**
   * Zone used by toString; it is not considered by Date equality or ordering.
   */
  private TimeZone timeZone;

  /**
   * Constructor setting the date to the current
   * time in the default time zone.
   */
  public YYMMDD() {
    this(System.currentTimeMillis());
  }

  /**
   * Constructor setting the date to the given value.
   * 
   * @param when the milliseconds since January 1, 1970, 00:00:00 GMT
   */
  public YYMMDD(long when) {
    this(when, TimeZone.getDefault());
  }

  /**
   * The instant is absolute; timeZone only affects how it is formatted back to text.
   */
  public YYMMDD(long when, TimeZone timeZone) {
    super(when);
    this.timeZone = timeZone;
  }

  public TimeZone getTimeZone() {
    return timeZone;
  }

  /**
   * Constructs and returns a new instance of this class and
   * interprets the given <code>String</code> as yyMMdd (midnight in the
   * default time zone; the century is chosen within 80 years before and
   * 20 years after today).
   * 
   * @param yymmdd the <code>String</code> representation of the date
   * @return a date initialized with the given date
   * @throws NumberFormatException if the <code>String</code> is not six
   *   digits forming a valid date.
   */
  public static YYMMDD getInstance(String yymmdd) {
    // Exactly six ASCII digits are required before parsing, so signs, blanks and other lengths are
    // rejected up front.
    if (yymmdd == null || !yymmdd.matches("[0-9]{6}")) {
      throw new NumberFormatException(yymmdd + " is not a valid date");
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
    // Without this, "991332" would roll over into a valid date in the following year instead of
    // failing.
    sdf.setLenient(false);
    ParsePosition pos = new ParsePosition(0);
    Date d = sdf.parse(yymmdd, pos);
    // parse reports failure by returning null and not by throwing; the index check also rejects
    // input that was only partly consumed.
    if (d == null || pos.getIndex() != yymmdd.length()) {
      throw new NumberFormatException(yymmdd + " is not a valid date");
    }
    // The instant is midnight in the default zone, and the new instance formats in the default
    // zone, so toString gives the input back while that zone stays unchanged.
    return new YYMMDD(d.getTime());
  }

  /**
   * Returns <code>String</code> representation of the
   * <code>YYMMDD</code> in the <code>yyMMdd</code> format.
   * 
   * @return String representation in the <code>yyMMdd</code> format
   */
  @Override
  public String toString() {
    // A new formatter on every call, because SimpleDateFormat is not thread-safe.
    SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
    // The same instant can print as another day: midnight in Berlin in winter is 23:00 UTC of the
    // day before.
    sdf.setTimeZone(timeZone);
    return sdf.format(this);
  }
}
