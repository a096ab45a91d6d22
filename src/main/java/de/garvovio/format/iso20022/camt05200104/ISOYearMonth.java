/*
 * Gives GYearMonth a name in this package and inherits all of its behaviour.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.types.GYearMonth;

public class ISOYearMonth extends GYearMonth {

    private static final long serialVersionUID = 1L;
}
