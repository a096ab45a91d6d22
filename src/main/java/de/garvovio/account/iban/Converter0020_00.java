/*
 * Turns a BLZ and account number into an IBAN, taking a path chosen by the type of check algorithm
 * registered for the BLZ. For method 63 it tries up to three forms of the account: as given,
 * shifted left two places, or with its last digit dropped. It converts the first form that passes
 * only the first part of method 63. C7 banks get a full method-63 check, method 06 banks are
 * refused, and all others pass unchanged. The inherited resultCode is cleared on each call, then
 * set to 51 for an ambiguous match or 12 for a refusal.
 */
package de.garvovio.account.iban;

import de.garvovio.account.AccountCheckAlgorithm;
import de.garvovio.account.Check_06;
import de.garvovio.account.Check_63;
import de.garvovio.account.Check_C7;
import de.garvovio.account.Result;

/**
 * Converter for banks checked with method 63, C7 or 06. Account numbers are shifted or trimmed
 * until the first part of check method 63 is valid.
 */
@Reverse
public class Converter0020_00 extends IBANConverter {

	@Override
	public String convert(String blz, String kto) {
        // Cleared first because resultCode is instance state and would otherwise still hold the
        // code from the previous call.
        resultCode = null;
        kto = normalizeAccount(kto);

        // This fixed pair is checked before the algorithm lookup and always converts with account
        // 92777202.
        if ("50070010".equals(blz) && "0000009999".equals(kto)) {
            return mod0000_00(blz, "92777202");
        }

        AccountCheckAlgorithm alg = getCheckAlgorithm(blz);

        if (alg instanceof Check_63) {
            // With four leading zeros only the left shift is tried, e.g. 0000123456 becomes
            // 0012345600. If the result still starts with four zeros, as 0000001234 becoming
            // 0000123400, null is returned and resultCode stays null.
            if (kto.startsWith("0000")) {
                kto = kto.substring(2) + "00";
                if (kto.startsWith("0000"))
                    return null;
                if (Result.VALID.equals(((Check_63)alg).checkFirstPartOnly(kto)))
                    return mod0000_00(blz, kto);
                else
                    return null;
            } else {
                Check_63 c63 = (Check_63)alg;
                Result firstResult = c63.checkFirstPartOnly(kto);
                int countValid = 0;

                if (Result.VALID.equals(firstResult))
                    ++countValid;

                Result shiftedResult = null;
                // This branch is reached only with fewer than four leading zeros, so this covers
                // exactly three, e.g. 0001234567 becomes 0123456700.
                if (kto.startsWith("000")) {
                    String tmp = kto.substring(2) + "00";
                    shiftedResult = c63.checkFirstPartOnly(tmp);
                    if (Result.VALID.equals(shiftedResult))
                        ++countValid;
                }

                Result trimmedResult = null;
                // Three trailing zeros allow the last digit to be dropped, e.g. 1234567000 becomes
                // 123456700.
                if (kto.endsWith("000")) {
                    String tmp = kto.substring(0, kto.length() - 1);
                    trimmedResult = c63.checkFirstPartOnly(tmp);
                    if (Result.VALID.equals(trimmedResult))
                        ++countValid;
                }

                // more than one variant is valid, so the result is ambiguous
                if (countValid > 1)
                    resultCode = 51;
                
                // The order of preference is original, then shifted, then trimmed, even when
                // several forms passed. Choosing the trimmed form sets 51 whatever the count was.
                if (Result.VALID.equals(firstResult)) {
                    return mod0000_00(blz, kto);
                } else if (Result.VALID.equals(shiftedResult)) {
                    // Must build the same string as the shifted candidate checked above.
                    String tmp = kto.substring(2) + "00";
                    return mod0000_00(blz, tmp);
                } else if (Result.VALID.equals(trimmedResult)) {
                    String tmp = kto.substring(0, kto.length() - 1);
                        resultCode = 51;
                    return mod0000_00(blz, tmp);
                }
                
                // No form passed, so null is returned with resultCode still null.
                return null;
            }
            
        } else if (alg instanceof Check_C7) {
            Check_63 c63 = new Check_63();
            // Runs the full method-63 check with the BLZ, not just its first part, on the account
            // as given.
            if (Result.VALID.equals(c63.check(kto, blz))) {
                return mod0000_00(blz, kto);
            } else {         
                resultCode = 12;
                return null;
            }
            
        } else if (alg instanceof Check_06) {
            resultCode = 12;
            return null;
            
        } else {
            return mod0000_00(blz, kto);
        }
		
	}
}
