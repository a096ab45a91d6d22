package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
public class Converter0051_00 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
        kto = trimAccount(kto);
        // Accounts are matched after trimming leading zeros, so "0000000333" also maps to
        // 7832500881.
        if ("333".equals(kto))
            kto = "7832500881";
        else if ("502".equals(kto))
            kto = "1108884";
		else if ("500500500".equals(kto))
            kto = "5005000";
        else if ("502502502".equals(kto))
            kto = "1108884";
        return mod0000_00(blz, kto);
    }
}
