/*
 * Year-month element that takes all behaviour from GYearMonth unchanged.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.types.GYearMonth;

public class ISOYearMonth extends GYearMonth {
	private static final long serialVersionUID = 1L;
	
}
