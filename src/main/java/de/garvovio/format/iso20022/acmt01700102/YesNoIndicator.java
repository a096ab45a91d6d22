/*
 * Boolean element with no added rules, built either from a value or empty for parsing.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.BooleanElement;

public class YesNoIndicator extends BooleanElement {

   private static final long serialVersionUID = 1L;

   public YesNoIndicator(boolean value) {
      super(value);
   }

   public YesNoIndicator() {}
}
