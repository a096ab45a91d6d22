/*
 * Converts an account to an IBAN after validating it with only the first part of method 63, for
 * method 63 and C7 banks alike. Accounts with six leading zeros are refused with resultCode 11,
 * and those with four or five are shifted left two places. With three leading zeros the shifted
 * form is tried before the original; otherwise the original is checked. Method 06 banks get
 * resultCode 12, and other banks pass unchanged.
 */
package de.garvovio.account.iban;

import de.garvovio.account.AccountCheckAlgorithm;
import de.garvovio.account.Check_06;
import de.garvovio.account.Check_63;
import de.garvovio.account.Check_C7;
import de.garvovio.account.Result;

/**
 * Converter for banks checked with method 63, C7 or 06. Account numbers are validated with the
 * first part of check method 63.
 */
@Reverse
public class Converter0020_01 extends IBANConverter {

		@Override
		public String convert(String blz, String kto) {
	        resultCode = null;
	        kto = normalizeAccount(kto);

	        if ("50070010".equals(blz) && "0000009999".equals(kto)) {
	            return mod0000_00(blz, "92777202");
	        }

	        AccountCheckAlgorithm alg = getCheckAlgorithm(blz);

	        if (alg instanceof Check_63 || alg instanceof Check_C7) {
	        	// Six leading zeros are refused outright, before any checksum work.
	        	if (kto.startsWith("000000")) {
	                resultCode = 11;
	        		return null;
	        	}
                Check_63 c63 = new Check_63();
                // Four or five leading zeros, since six were refused above: shift left by two,
                // e.g. 0000512345 becomes 0051234500. An invalid result returns null without
                // setting resultCode.
                if (kto.startsWith("0000")) {
                    kto = kto.substring(2) + "00";
                    if (Result.VALID.equals(c63.checkFirstPartOnly(kto)))
                        return mod0000_00(blz, kto);
                    else
                        return null;
                } else if (kto.startsWith("000")) {                
                        // The shifted form is skipped when the account ends in 00, so such
                        // accounts are checked only as given.
                        if (!kto.endsWith("00")) {
                        	String tmp = kto.substring(2) + "00";
                        	Result r = c63.checkFirstPartOnly(tmp);
                        	if (Result.VALID.equals(r))
                        		return mod0000_00(blz, tmp);
                        }
                        Result r = c63.checkFirstPartOnly(kto);
                        if (Result.VALID.equals(r))
                        	return mod0000_00(blz, kto);
                        else {
                			resultCode = 11;
                			return null;
                        }
                } else {
                    Result r = c63.checkFirstPartOnly(kto);
                	if (Result.VALID.equals(r))
                		return mod0000_00(blz, kto);
                	else {
            			resultCode = 11;
            			return null;
                    }    	
                }
	        } else if (alg instanceof Check_06) {
                resultCode = 12;
                return null;
	        } else {
	        	return mod0000_00(blz, kto);
	        }
	    }
}
