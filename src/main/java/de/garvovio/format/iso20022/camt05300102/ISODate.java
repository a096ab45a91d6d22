/*
 * Date-only element that carries a YYMMDD value through the XMLDate base type.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {
    private static final long serialVersionUID = 1L;
    public ISODate(YYMMDD value) {
      super(value);
    }
    public ISODate() {
    }
}
