/*
 * Pairs a customer id with an optional long name and prints the id, followed by a space and the
 * name when a name is present.
 */
package de.garvovio.format.ptk2;

import java.io.Serializable;

public class CustomerInfo implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String customerId;
  private final String longName;

  public CustomerInfo(String userId, String longName) {
    this.customerId = userId;
    this.longName = longName;
  }

  public String getLongName() {
    return longName;
  }

  public String getUserId() {
    return customerId;
  }

  @Override
  public String toString() {
    StringBuffer b = new StringBuffer();
    b.append(customerId);
    if (longName!=null) {
      b.append(" ");
      b.append(longName);
    }
    return b.toString();
  }
}
