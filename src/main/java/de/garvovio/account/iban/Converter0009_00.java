/*
 * Always uses bank code 68351557 and a fixed BIC string; under 68351976, a leading "1116" in the
 * account becomes "3047".
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0009_00 extends BICConverter {
	@Override
	public SEPABankConnection convertAll(String blz, String kto) {
		if("68351976".equals(blz)) {
			kto = normalizeAccount(kto);
			if(kto.startsWith("1116")) {
				// E.g. "1116123456" becomes "3047123456"; other bank codes skip normalization.
				kto = "3047"+kto.substring(4);
			}
		}
		return result("SOLADES1SFH", mod0000_00("68351557", kto));
	}
}
