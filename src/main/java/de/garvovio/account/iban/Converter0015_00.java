/*
 * Trims the account and, only under bank code 37060193, swaps twelve listed accounts for
 * replacements before building the IBAN with mod0000_00.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0015_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		kto = trimAccount(kto);
		if("37060193".equals(blz)) {
			// Replacements are passed on as written, some with leading zeros, e.g. "556" becomes
			// "0000101010"; under other bank codes the trimmed account goes on unchanged.
			if("94".equals(kto)) {
				kto = "3008888018";
			} else if("556".equals(kto)) {
				kto = "0000101010";
			} else if("888".equals(kto)) {
				kto = "0031870011";
			} else if("4040".equals(kto)) {
				kto = "4003600101";
			} else if("5826".equals(kto)) {
				kto = "1015826017";
			} else if("25000".equals(kto)) {
				kto = "0025000110";
			} else if("393393".equals(kto)) {
				kto = "0033013019";
			} else if("444555".equals(kto)) {
				kto = "0032230016";
			} else if("603060".equals(kto)) {
				kto = "6002919018";
			} else if("2120041".equals(kto)) {
				kto = "0002130041";
			} else if("80868086".equals(kto)) {
				kto = "4007375013";
			} else if("400569017".equals(kto)) {
				kto = "4000569017";
			}
		}
		
		return mod0000_00(blz, kto);
	}
}
