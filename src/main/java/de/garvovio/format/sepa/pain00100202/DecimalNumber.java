/*
 * Decimal number element that adds nothing to DecimalElement beyond an empty and a BigDecimal
 * constructor.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.DecimalElement;

import java.math.BigDecimal;

public class DecimalNumber extends DecimalElement {

	private static final long serialVersionUID = 1L;

	public DecimalNumber() {}

	public DecimalNumber(BigDecimal value) {
		super(value);
	}

}
