/*
 * Identifies an order by type and an optional number, has a description that can be set later, and
 * renders the order as a fixed-width line. Equality and hashing use only type and number, so
 * changing the description never changes how an instance compares or hashes.
 */
package de.garvovio.format.ptk2;

import java.io.Serializable;

public class OrderInfo implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String orderNumber;
  private final String orderType;
  private String orderTypeDescription = null;
  
  public OrderInfo(String orderType, String orderNumber) {
    this.orderNumber = orderNumber;
    this.orderType = orderType;
  }

  public String getOrderType() {
    return orderType;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public String getOrderTypeDescription() {
    return orderTypeDescription;
  }

  public void setOrderTypeDescription(String orderTypeDescription) {
    this.orderTypeDescription = orderTypeDescription;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    append(sb);
    return sb.toString();
  }

  @Override
  public boolean equals(Object o) {
    // orderType must not be null, since both equals and hashCode call methods on it.
    if (!(o instanceof OrderInfo)) {
      return false;
    }
    OrderInfo oi = (OrderInfo) o;
    if (!orderType.equals(oi.orderType)) {
      return false;
    }
    if (orderNumber==null) {
      return oi.orderNumber==null;
    }
    return orderNumber.equals(oi.orderNumber);
  }

  @Override
  public int hashCode() {
    int toReturn = orderType.hashCode();
    if (orderNumber!=null) {
      toReturn ^= orderNumber.hashCode();
    }
    return toReturn;
  }

  /**
   * Cuts the description, or a fallback built from the order type, to 41 characters and pads it to
   * 42, so the type always starts at column 43. For example, a 10-character description gets 32
   * spaces. The number follows after one space when present.
   */
  void append(StringBuilder sb) {
    String txt = orderTypeDescription;
    if (txt==null) {
      txt = "Beschreibung fuer " + orderType;
    }
    if (txt.length()>41) {
      txt = txt.substring(0, 41);
    }
    sb.append(txt);
    for (int i=txt.length(); i<42; i++) {
      sb.append(' ');
    }
    sb.append(orderType);
    if (orderNumber!=null) {
      sb.append(" ");
      sb.append(orderNumber);
    }
  }
}
