/*
 * Redirects nine fixed pairs of bank code and trimmed account to bank code 60050101 with a
 * replacement account. Every other input, including a known bank code with any other account,
 * falls through to mod0001_00, whose result is returned.
 */
package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
public class Converter0052_00 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
        kto = trimAccount(kto);
        // Each branch tests only its own bank code, so an unmatched account ends the chain and
        // falls through.
        if ("67220020".equals(blz)) {
			if ("5308810004".equals(kto)) {
			    // Replacement accounts are passed as literal strings with their leading zeros, not
			    // through trimAccount.
			    return mod0000_00("60050101", "0002662604");
            } else if ("5308810000".equals(kto)) {
				return mod0000_00("60050101", "0002659600");
            }
        } else if ("67020020".equals(blz)) {
			if ("5203145700".equals(kto)) {
			    return mod0000_00("60050101", "7496510994");
            }
        } else if ("69421020".equals(blz)) {
			if ("6208908100".equals(kto)) {
			    return mod0000_00("60050101", "7481501341");
            }
        } else if ("66620020".equals(blz)) {
            if ("4840404000".equals(kto)) {
			    return mod0000_00("60050101", "7498502663");
            }
        } else if ("64120030".equals(blz)) {
			if ("1201200100".equals(kto)) {
			    return mod0000_00("60050101", "7477501214");
            }
        } else if ("64020030".equals(blz)) {
			if ("1408050100".equals(kto)) {
			    return mod0000_00("60050101", "7469534505");
            }
        } else if ("63020130".equals(blz)) {
			if ("1112156300".equals(kto)) {
			    return mod0000_00("60050101", "0004475655");
            }
        } else if ("62030050".equals(blz)) {
			if ("7002703200".equals(kto)) {
			    return mod0000_00("60050101", "7406501175");
            }
        } else if ("69220020".equals(blz)) {
			if ("6402145400".equals(kto)) {
			    return mod0000_00("60050101", "7485500252");
            }
        }
        
		// No blz or kto reaches this call.
		return mod0001_00();
    }
}
