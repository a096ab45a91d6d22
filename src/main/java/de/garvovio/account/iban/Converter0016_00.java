/*
 * Only account 300000 under bank code 37160087 is replaced; all other input goes straight to
 * mod0000_00.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0016_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		kto = trimAccount(kto);
		if("37160087".equals(blz) && "300000".equals(kto)) {
			kto = "18128012";
		}
		return mod0000_00(blz, kto);
	}
}
