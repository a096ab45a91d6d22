package de.garvovio.bcs.core;

import de.garvovio.validation.RegularExpressions;

/**
 * EBICS order numbers: a letter followed by three letters or digits, counted up from "A000" with
 * the digits before the letters ("A009", "A00A", ..., "A00Z", "A010", ..., "ZZZZ", "A000").
 */
public class OrderNumber {

  /**
   * First value of the sequence, also used to restart it after "ZZZZ" and after input that is not
   * an order number.
   */
  private static final String FIRST = "A000";

  private OrderNumber() {
  }

  /**
   * Returns the order number following the given one; "A000" after "ZZZZ" and for anything that
   * is not an order number.
   */
  public static String next(String orderNumber) {
    // Null, empty or malformed input restarts the sequence instead of throwing.
    if (orderNumber == null || orderNumber.isEmpty() || !RegularExpressions.ORDER_NUMBER.matches(orderNumber)) {
      return FIRST;
    }
    char[] c = orderNumber.toCharArray();
    for (int i = c.length - 1; i >= 0; i--) {
      // Only the positions after the first hold digits, so a '9' there jumps to 'A' and no carry
      // follows: "A009" becomes "A00A".
      if (c[i] == '9' && i > 0) {
        c[i] = 'A';
        return new String(c);
      } else if (c[i] != 'Z') {
        c[i]++;
        return new String(c);
      }
      // 'Z' rolls over and carries into the position before
      c[i] = i > 0 ? '0' : 'A';
    }
    // Reached only when every position was 'Z'.
    return FIRST;
  }
}
