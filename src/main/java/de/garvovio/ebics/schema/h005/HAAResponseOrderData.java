/*
 * Names the HAAResponseOrderData root element and fixes its namespace to the H005 URN; parsing and
 * printing come from HAAResponseOrderDataType.
 */
package de.garvovio.ebics.schema.h005;

public class HAAResponseOrderData extends HAAResponseOrderDataType {

  private static final long serialVersionUID = 1L;

  public static final String URI = "urn:org:ebics:H005";
  
  public static final String NAME = "HAAResponseOrderData";
  
  @Override
  public String name() {
    return NAME;
  }

  @Override
  public String namespace() {
    return URI;
  }
  
}
