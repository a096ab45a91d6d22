/*
 * Date element that reuses XMLDate and can be built from a YYMMDD value or left empty for parsing.
 */
package de.garvovio.format.iso20022.camt05500105;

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
