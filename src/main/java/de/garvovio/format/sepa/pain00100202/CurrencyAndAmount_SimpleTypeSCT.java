/*
 * Amount value type that keeps all decimal behaviour from DecimalElement and adds only an empty
 * and a BigDecimal constructor.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.DecimalElement;

import java.math.BigDecimal;

public class CurrencyAndAmount_SimpleTypeSCT extends DecimalElement {

	private static final long serialVersionUID = 1L;
	

	public CurrencyAndAmount_SimpleTypeSCT() {}

	public CurrencyAndAmount_SimpleTypeSCT(BigDecimal value) {
		super(value);
	}
	
}
