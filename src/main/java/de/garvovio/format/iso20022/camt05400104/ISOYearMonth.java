package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.types.GYearMonth;

/**
 * Date in the format YYYY-MM.
 */
public class ISOYearMonth extends GYearMonth {
	private static final long serialVersionUID = 1L;
}
