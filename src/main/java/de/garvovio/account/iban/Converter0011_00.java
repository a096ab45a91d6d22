/*
 * Trims the account, replaces 1000 and 47800 with fixed numbers, then builds the IBAN with the
 * given bank code.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0011_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		kto = trimAccount(kto);
		if("1000".equals(kto)) {
			kto = "8010001";
		} else if("47800".equals(kto)) {
			kto = "47803";
		}
		return mod0000_00(blz, kto);
	}
}
