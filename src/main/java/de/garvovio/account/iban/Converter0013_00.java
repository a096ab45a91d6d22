/*
 * Ignores blz; every IBAN is built with bank code 30050000.
 */
package de.garvovio.account.iban;

@Reverse(blz=false)
public class Converter0013_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		return mod0000_00("30050000", kto);
	}
}
