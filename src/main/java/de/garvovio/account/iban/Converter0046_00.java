package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
@Reverse(blz=false)
public class Converter0046_00 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
        // The incoming bank code is always ignored; every IBAN uses 31010833.
        return mod0000_00("31010833", kto);
    }
}
