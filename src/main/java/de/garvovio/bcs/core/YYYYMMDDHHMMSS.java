package de.garvovio.bcs.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * This class represents a timestamp in the
 * yyyyMMddHHmmss format.
 */
public class YYYYMMDDHHMMSS extends Date {
  private static final long serialVersionUID = 1L;

  /**
   * Zone used by toString; it is not considered by Date equality or ordering.
   */
  private TimeZone timeZone;

  /**
   * Constructor setting the timestamp to the current
   * time in the default time zone.
   */
  public YYYYMMDDHHMMSS() {
    this(System.currentTimeMillis());
  }  

  /**
   * Constructor setting the timestamp to the given value.
   * 
   * @param when the milliseconds since January 1, 1970, 00:00:00 GMT
   */
  public YYYYMMDDHHMMSS(long when) {
    this(when, TimeZone.getDefault());
  }
  
  /**
   * The instant is absolute; timeZone only affects how it is formatted back to text.
   */
  public YYYYMMDDHHMMSS(long when, TimeZone timeZone) {
    super(when);
    this.timeZone = timeZone;
  }
  
  public TimeZone getTimeZone() {
    return timeZone;
  }

  /**
   * Constructs and returns a new instance of this class and
   * interprets the given <code>String</code> as yyyyMMddHHmmss.
   * 
   * @param yyyymmddhhmmss the <code>String</code> representation of
   *   the timestamp
   * @return  a date/time field initialized with the given date and time
   *   <code>String</code>
   * @throws IllegalArgumentException  if the <code>String</code> could not
   *   be parsed.
   */
  public static YYYYMMDDHHMMSS getInstance(String yyyymmddhhmmss) {
    return getInstance(yyyymmddhhmmss, TimeZone.getDefault());
  }

  /**
   * Constructs and returns a new instance of this class and
   * interprets the given <code>String</code> as yyyyMMddHHmmss.
   * 
   * @param yyyymmddhhmmss the <code>String</code> representation of
   *   the timestamp
   * @param timezone the time zone used for the conversion
   * @return  a date/time field initialized with the given date and time
   *   <code>String</code>
   * @throws IllegalArgumentException  if the <code>String</code> could not
   *   be parsed.
   */
  public static YYYYMMDDHHMMSS getInstance(String yyyymmddhhmmss, TimeZone timezone) {
    try {
      // A new formatter is built on every call because SimpleDateFormat is not thread-safe. It is
      // lenient by default, so out-of-range fields such as month 13 roll over instead of failing.
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
      sdf.setTimeZone(timezone);
      // parse reads from the start of the string and ignores trailing characters; only unparseable
      // input reaches the catch.
      Date d = sdf.parse(yyyymmddhhmmss);
      return new YYYYMMDDHHMMSS(d.getTime(), timezone); 
    } catch (ParseException pe) {
      throw new IllegalArgumentException(yyyymmddhhmmss+" is not a valid date");
    }
  }
  
  /**
   * Returns <code>String</code> representation of the
   * <code>YYYYMMDDHHMMSS</code> with the <code>SimpleDateFormat</code> using
   * <code>yyyyMMddHHmmss</code>.
   * 
   * @return String representation in the <code>yyyyMMddHHmmss</code> format
   */
  @Override
  public String toString() {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); 
    sdf.setTimeZone(timeZone);
    return sdf.format(this);
  }
}
