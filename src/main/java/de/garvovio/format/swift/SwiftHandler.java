package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Base class for SWIFT message parsers.
 */
public abstract class SwiftHandler {

  /**
   * A BIC is 8 or 11 uppercase chars: a six-letter prefix, two location chars and an optional
   * three-char branch.
   */
  protected static final Pattern BIC_PATTERN = Pattern.compile("[A-Z]{6,6}[A-Z2-9][A-NP-Z0-9]([A-Z0-9]{3,3}){0,1}");
  /**
   * This checks only digit ranges, so values like month 19 or day 39 still match.
   */
  protected static final Pattern YYMMDD_PATTERN = Pattern.compile("[0-9]{2,2}[0-1][0-9][0-3][0-9]");

  /**
   * The field is package-private with no setter, so subclasses in this package set it directly.
   */
  boolean mandatory;

  /**
   * Returns the maximum allowed number of lines for this (kind of) block.
   *
   * @return maximum allowed number of lines or Integer.MAX_VALUE if arbitrary number is allowed.
   */
  public int getMaxBlockLength() {
    // The default is a single-line block. Subclasses override this for longer blocks.
    return 1;
  }
  
  /**
   * Get prefix this handler will handle.
   * 
   * @param firstLine First line of the block.
   * @return The prefix this handler will handle, may be null.
   */
  public abstract String willHandle(String firstLine);

  public abstract void handle(List<String> block) throws ParseException;

  public final boolean isMandatory() {
    return mandatory;
  }
  
  protected Currency parseCurrency(String s) {
    return Currency.getInstance(s);
  }

  protected int skipInteger(String s, int i) {
    while ((i < s.length()) && Character.isDigit(s.charAt(i)))
      i++;
    return i;
  }

  protected int skipNonInteger(String s, int i) {
    while ((i < s.length()) && !Character.isDigit(s.charAt(i)))
      i++;
    return i;
  }

  protected int parseInteger(String s) throws ParseException {
    try {
      // Surrounding whitespace is trimmed before parsing, and failures become ParseException.
      return Integer.parseInt(s.trim());
    }
    catch (NumberFormatException nfe) {
      throw new ParseException(s + " is not a number");
    }
  }

  protected long parseLong(String s) throws ParseException {
    try {
      return Long.parseLong(s.trim());
    }
    catch (NumberFormatException nfe) {
      throw new ParseException(s + " is not a number");
    }
  }  
  
  protected BigDecimal parseDecimal(String s) throws ParseException {
    try {
      s = s.trim();
      // Also accepts a decimal point. For example, " 12,50 " parses as 12.50.
      return new BigDecimal(s.replace(',', '.')); // decimal comma to decimal point
    }
    catch (NumberFormatException nfe) {
      throw new ParseException(s + " is not a number");
    }
  }

  /**
   * Returns the effective size of the given block, i.e. counts only up to the
   * last non-whitespace-only line.
   *
   * @param block List of lines
   * @param min The minimum number of lines (this number will be returned if
   * blocksize is less than min).
   * @return The number of lines with non-whitespace characters, counting up to
   * min at least.
   */
  protected int trimBlockSize(List<String> block, int min) {
    int toReturn = block.size();
    // For example, ["a", "b", " ", ""] with min 1 gives 2.
    while ((toReturn > min) && (block.get(toReturn - 1).trim().length() == 0))
      toReturn--;
    return toReturn;
  }

}
