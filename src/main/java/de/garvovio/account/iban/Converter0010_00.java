/*
 * Treats bank code 50050222 as 50050201, returns fixed IBANs for two accounts there, and otherwise
 * calls mod0000_00.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0010_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		// Must run first, so that 50050222 also reaches the special cases and its IBAN uses
		// 50050201.
		if("50050222".equals(blz)) {
			blz = "50050201";
		}
		if("50050201".equals(blz)) {
			kto = trimAccount(kto);
			if("2000".equals(kto)) {
				return "DE42500502010000222000";
			} else if("800000".equals(kto)) {
				return "DE89500502010000180802";
			}
		}
		return mod0000_00(blz, kto);
	}
}
