/*
 * Ignores blz; every IBAN is built with bank code 50050000.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0012_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		return mod0000_00("50050000", kto);
	}
}
