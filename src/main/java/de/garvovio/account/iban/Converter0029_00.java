package de.garvovio.account.iban;

/**
 * Moves the first three digits one place to the right if the fourth digit is a zero
 * and the account number has no leading zero
 */
public class Converter0029_00 extends IBANConverter {

	@Override
	public String convert(String blz, String kto) {
        kto = normalizeAccount(kto);
        
        // charAt(3) assumes at least four characters after normalizing, for example "2600123456"
        // becomes "0260123456".
        if (kto.charAt(0) != '0' && kto.charAt(3) == '0') {
        	kto = "0" + kto.substring(0,3) + kto.substring(4);
        }
        return mod0000_00(blz, kto);
    }
	
	/**
	 * Runs two sample conversions: "2600123456" is shifted, while "1410123456" has a non-zero
	 * fourth digit and stays unchanged.
	 */
	public static void main(String[] args){
		new Converter0029_00().convert("12345678", "2600123456");
		new Converter0029_00().convert("12345678", "1410123456");
	}

}
