/*
 * Base for serializable SWIFT elements: subclasses implement writeTo, and toString renders the
 * element by writing it into a StringWriter. Static helpers shared by subclasses convert yyMMdd
 * dates and write amounts with a decimal comma.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base class for all ISO SWIFT MT ... elements.
 */
public abstract class SwiftElement implements Serializable {

  protected static final String CRLF = "\r\n";

  /**
   * Serializes this element to the given Writer.
   *
   * @param w Writer to write to.
   */
  public abstract void writeTo(Writer w) throws IOException;

  /**
   * Wraps the checked ParseException in a RuntimeException, so bad input fails unchecked; a new
   * formatter per call shares no state between threads.
   */
  protected static final Date parseJJMMTT(String d) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
      return sdf.parse(d);
    }
    catch (java.text.ParseException pe) {
      throw new RuntimeException(pe);
    }
  }

  protected static final String formatJJMMTT(Date d) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyMMdd");
    return sdf.format(d);
  }

  /**
   * Writes the absolute value with trailing fraction zeros removed, e.g. 12.50 has unscaled 1250
   * and scale 2, becomes 125 with scale 1, and is written as 12,5.
   */
  protected final static void writeDecimal(Writer w, BigDecimal d) throws IOException {
    int scale = d.scale();
    String s = d.abs().unscaledValue().toString();
    if (scale > 0) {
      int i = s.length();
      while ((scale > 0) && (i > 0) && (s.charAt(i - 1) == '0')) {
        i--;
        scale--;
      }
      s = s.substring(0, i);
    }
    // With no fraction left, the digits, one zero per negative scale step and a bare comma are
    // written, e.g. 1E+2 gives 100,
    if (scale <= 0) {
      if (s.length() == 0)
        w.write('0');
      else
        w.write(s);
      while (scale < 0) {
        w.write('0');
        scale++;
      }
      w.write(',');
    }
    else {
      int integerLength = s.length() - scale;
      // Fewer digits than the scale need leading zeros after "0,", e.g. 0.05 gives 0,05.
      if (integerLength <= 0) {
        w.write('0');
        w.write(',');
        while (++integerLength <= 0)
          w.write('0');
        w.write(s);
      }
      else {
        w.write(s, 0, integerLength);
        w.write(',');
        w.write(s, integerLength, scale);
      }
    }
  }

  @Override
  public String toString() {
    StringWriter sw = new StringWriter();
    try {
      writeTo(sw);
    }
    catch (IOException ioe) {
      // should not happen on StringWriter
      return super.toString();
    }
    return sw.toString();
  }
}
