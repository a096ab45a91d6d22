/*
 * Date element type that reuses XMLDate unchanged and is built either from a YYMMDD value or
 * empty.
 */
package de.garvovio.format.dk31.camt02900106;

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
