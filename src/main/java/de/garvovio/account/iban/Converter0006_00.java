/*
 * Trims the account, swaps four listed account numbers for replacements, and builds the IBAN from
 * the given bank code with mod0000_00.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0006_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		kto = trimAccount(kto);
		if("1111111".equals(kto)) {
			kto = "20228888";
		} else if("7777777".equals(kto)) {
			kto = "903286003";
		} else if("34343434".equals(kto)) {
			kto = "1000506517";
		} else if("70000".equals(kto)) {
			kto = "18180018";
		}
		return mod0000_00(blz, kto);
	}
}
