/*
 * Date element type for this format; it adds nothing to XMLDate beyond a YYMMDD constructor and an
 * empty one.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {

   private static final long serialVersionUID = 1L;

   public ISODate(YYMMDD value) {
      super(value);
   }

   public ISODate() {}

}
