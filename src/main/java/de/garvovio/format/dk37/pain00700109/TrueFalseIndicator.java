/*
 * Boolean element type with no behaviour of its own. Both constructors pass straight to
 * BooleanElement, one of them with a starting value.
 */
package de.garvovio.format.dk37.pain00700109;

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
      super();
   }
}
