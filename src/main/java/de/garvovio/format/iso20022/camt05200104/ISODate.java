/*
 * Names XMLDate for this package, adding only a constructor from a YYMMDD value and an empty one
 * used when parsing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {

    private static final long serialVersionUID = 1L;

    public ISODate(YYMMDD value)
    {
        super(value);
    }

    public ISODate() {
    }
}
