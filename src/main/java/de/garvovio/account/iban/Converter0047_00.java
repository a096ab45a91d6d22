package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
@Reverse
public class Converter0047_00 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
        String accNumber = trimAccount(kto);
		// Eight-digit accounts get two zeros appended, e.g. 12345678 becomes 1234567800.
		if (accNumber.length() == 8)
			accNumber = accNumber + "00";
		return mod0000_00(blz, accNumber);
    }
}
