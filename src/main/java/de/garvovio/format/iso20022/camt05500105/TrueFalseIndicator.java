/*
 * Boolean element type that adds only two constructors to BooleanElement, one empty and one from a
 * boolean.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement {

  private static final long serialVersionUID = 1L;

  public TrueFalseIndicator(boolean value) {
    super(value);
  }

  public TrueFalseIndicator() {
  }

}
