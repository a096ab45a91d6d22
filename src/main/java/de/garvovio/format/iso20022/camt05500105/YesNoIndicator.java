/*
 * Same as TrueFalseIndicator: a BooleanElement subtype that adds only an empty constructor and one
 * from a boolean.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.BooleanElement;

public class YesNoIndicator extends BooleanElement {

  private static final long serialVersionUID = 1L;

  public YesNoIndicator(boolean value) {
    super(value);
  }

  public YesNoIndicator() {
  }

}
