package de.garvovio.account.iban;

@Reverse
public class Converter0002_00 extends IBANConverter {

	@Override
	public String convert(String blz, String kto) 
	{
		kto = normalizeAccount(kto);
		
		// Accounts normalized to digits 8 and 9 equal to 86, or digit 8 equal to 6, produce no
		// IBAN.
		if (kto.charAt(7) == '8' && kto.charAt(8) == '6')
		{	
			/* Für diese Konten wird keine IBAN ermittelt */
			return null;
		}	
		else if (kto.charAt(7) == '6')
		{
			/* Für diese Konten wird keine IBAN ermittelt */
			return null;
		}	
		else
		{	return mod0000_00(blz, kto);
		}
	}

}
