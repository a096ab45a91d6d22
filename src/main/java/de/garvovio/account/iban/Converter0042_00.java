/*
 * Checks the trimmed account against fixed digit patterns: 8 digits with a zero fourth and nonzero
 * fifth, 8 digits beginning 5046 with fifth digit 2, 3 or 9, or 10 digits with 44 at positions
 * four and five and nonzero rest. Matches are converted; all else returns null.
 */
package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
@Reverse
public class Converter0042_00 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
        String accNumber = trimAccount(kto);
		if (accNumber.length() == 8 || accNumber.length() == 10) {
			if (accNumber.length() == 8) {
				// The original kto, not accNumber, is passed on, e.g. "12304567" matches here.
				if (accNumber.charAt(3) == '0'
						&& accNumber.charAt(4) != '0')
					return mod0000_00(blz, kto);
				if (accNumber.startsWith("5046")) {
					char c5 = accNumber.charAt(4);
					if (c5 == '2' || c5 == '3' || c5 == '9') {
						return mod0000_00(blz, kto);
					}
				}
			}
			// An 8-digit number that failed both tests fails this length check, so it reaches
			// null.
			if (accNumber.length() == 10
					&& accNumber.charAt(3) == '4'
					&& accNumber.charAt(4) == '4'
					&& !accNumber.substring(5).equals("00000"))
				return mod0000_00(blz, kto);
		}
        
        return null;
    }
}
