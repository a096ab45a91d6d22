package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.BooleanElement;

//  <element name="BatchBookingIndicator" type="boolean"/>
public class BatchBookingIndicator extends BooleanElement {

  private static final long serialVersionUID = 1L;

  public BatchBookingIndicator(boolean value) {
    // Holds a plain true or false value with no further restriction.
    super(value);
  }

  // Constructor taking no argument, typically used for parsing.
  public BatchBookingIndicator() {
  }
  //  </element>
}
