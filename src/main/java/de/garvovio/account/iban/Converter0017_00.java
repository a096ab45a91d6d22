/*
 * Trims the account and replaces ten listed account numbers under any bank code, then builds the
 * IBAN with the given bank code.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0017_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		kto = trimAccount(kto);
		// Both "100" and "909090" map to "2009090013".
		if("100".equals(kto)) {
			kto = "2009090013";
		} else if("111".equals(kto)) {
			kto = "2111111017";
		} else if("240".equals(kto)) {
			kto = "2100240010";
		} else if("4004".equals(kto)) {
			kto = "2204004016";
		} else if("4444".equals(kto)) {
			kto = "2044444014";
		} else if("6060".equals(kto)) {
			kto = "2016060014";
		} else if("102030".equals(kto)) {
			kto = "1102030016";
		} else if("333333".equals(kto)) {
			kto = "2033333016";
		} else if("909090".equals(kto)) {
			kto = "2009090013";
		} else if("50005000".equals(kto)) {
			kto = "5000500013";
		}
		return mod0000_00(blz, kto);
	}
}
