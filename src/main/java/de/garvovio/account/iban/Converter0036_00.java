/*
 * Validates the connection, then pads the trimmed account according to its length and leading
 * digits. Every accepted account is converted with BLZ 21050000 whatever BLZ was passed, and any
 * length or prefix not matched returns null.
 */
package de.garvovio.account.iban;

/**
 * Converts accounts with BLZ 21050000, padding the account number depending on its length and leading digits
 */
@Reverse(blz = false)
public class Converter0036_00 extends IBANConverter {
	
	@Override
	public String convert(String blz, String kto) {

        if (!isBankConnectionValidOrUnknown(blz, kto)) {
            return null;
        }
        String accNumber = trimAccount(kto);
        int length = accNumber.length();
        char firstChar = accNumber.charAt(0);
        
        // Six digits not starting with 9 get one zero before and three after, e.g. 123456 becomes
        // 0123456000.
        if (length == 6 && firstChar != '9') {
   			return calculateGermanIban("0" + accNumber + "000", "21050000");
   		} else if (length == 8 && (firstChar == '3' || firstChar == '4' || firstChar == '5')) {
       		return calculateGermanIban("00" + accNumber, "21050000");
        } else if (length == 9 && firstChar != '9') {
    		return calculateGermanIban("0" + accNumber, "21050000");
        } else if (length == 10) {
    		if (firstChar == '1' || firstChar == '9') {
    			return calculateGermanIban(accNumber, "21050000");
    		} else {
    			// The first two digits decide: 30 to 70 inclusive, or exactly 85, are accepted.
    			// For example, 4512345678 gives 45 and is converted, while 7112345678 gives 71 and
    			// returns null.
    			int leadingTwoDigits = Integer.parseInt(accNumber.substring(0, 2));
    			if (leadingTwoDigits >= 30 && leadingTwoDigits < 71
    					|| leadingTwoDigits == 85) {
      				return calculateGermanIban(accNumber, "21050000");
    			}
    		}
    	}
        
        return null;
    }

}
