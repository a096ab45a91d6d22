/*
 * Ignores blz and always builds the IBAN with bank code 50020200 and a fixed BIC string.
 */
package de.garvovio.account.iban;

@Reverse(blz=false)
public class Converter0008_00 extends BICConverter {
	@Override
	public SEPABankConnection convertAll(String blz, String kto) {
		return result("BHFBDEFF500", mod0000_00("50020200", kto));
	}
}
