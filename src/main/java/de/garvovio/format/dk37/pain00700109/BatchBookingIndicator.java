/*
 * A boolean element for the batch booking flag, with a value constructor and an empty one, and no
 * added checks.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.BooleanElement;

public class BatchBookingIndicator extends BooleanElement {

  private static final long serialVersionUID = 1L;

  public BatchBookingIndicator(boolean value) {
    super(value);
  }
  public BatchBookingIndicator() {
  }

}
