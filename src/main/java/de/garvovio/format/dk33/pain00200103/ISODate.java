/*
 * Names XMLDate for this package; build it from a YYMMDD value, or empty for parsing.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.types.XMLDate;

public class ISODate extends XMLDate {

    private static final long serialVersionUID = 1L;

    public ISODate(YYMMDD yymmdd) {
        super(yymmdd);
    }

    public ISODate() {
    }
}
