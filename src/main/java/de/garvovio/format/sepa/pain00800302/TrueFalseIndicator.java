/*
 * Gives a boolean indicator its schema type by inheriting all behaviour from BooleanElement.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.BooleanElement;

public class TrueFalseIndicator extends BooleanElement
{
  private static final long serialVersionUID = 1L;

  public TrueFalseIndicator(boolean value)
  {
    super(value);
  }

  public TrueFalseIndicator()
  {
  }
}
