/*
 * Provides a year-month element type that inherits all of its behaviour from GYearMonth.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.types.GYearMonth;

public class ISOYearMonth extends GYearMonth
{
    private static final long serialVersionUID = 1L;
}
