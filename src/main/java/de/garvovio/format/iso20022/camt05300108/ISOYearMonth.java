/*
 * Year-month element that inherits all behaviour from GYearMonth and declares only a serialization
 * id.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.types.GYearMonth;

public class ISOYearMonth extends GYearMonth
{
    private static final long serialVersionUID = 1L;
}
