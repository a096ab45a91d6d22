/*
 * Ignores blz and pairs a fixed BIC string with an IBAN for bank code 30060601.
 */
package de.garvovio.account.iban;

@Reverse(blz=false)
public class Converter0014_00 extends BICConverter {
	@Override
	public SEPABankConnection convertAll(String blz, String kto) {
		return result("DAAEDEDDXXX", mod0000_00("30060601", kto));
	}
}
