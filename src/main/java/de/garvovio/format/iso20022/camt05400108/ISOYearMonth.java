/*
 * Year-and-month element that adds nothing to GYearMonth except its serial version.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.types.GYearMonth;

public class ISOYearMonth extends GYearMonth
{
	private static final long serialVersionUID = 1L;
}
