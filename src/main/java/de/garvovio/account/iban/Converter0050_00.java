package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
public class Converter0050_00 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
        // This bank code is replaced by 28550000 before conversion.
        if ("28252760".equals(blz))
	    	blz = "28550000";
		return mod0000_00(blz, kto);
    }
}
