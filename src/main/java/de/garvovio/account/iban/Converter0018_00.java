/*
 * Under bank code 39060180 only, five trimmed accounts are swapped for fixed numbers before
 * mod0000_00 builds the IBAN.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0018_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		kto = trimAccount(kto);
		if("39060180".equals(blz)) {
			if("556".equals(kto)) {
				kto = "120440110";
			} else if("5435435430".equals(kto)) {
				kto = "543543543";
			} else if("2157".equals(kto)) {
				kto = "121787016";
			} else if("9800".equals(kto)) {
				kto = "120800019";
			} else if("202050".equals(kto)) {
				kto = "1221864014";
			}
		}

		return mod0000_00(blz, kto);
	}
}
