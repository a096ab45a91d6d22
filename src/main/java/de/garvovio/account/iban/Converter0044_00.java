package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
@Reverse
public class Converter0044_00 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
        kto = trimAccount(kto);
		// The comparison happens after trimming, so an input such as "0000000202" also matches.
		if ("202".equals(kto))
			return "DE51680501010002282022";
			
		return mod0000_00(blz, kto);
    }
}
