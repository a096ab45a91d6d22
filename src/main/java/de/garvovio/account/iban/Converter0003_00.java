package de.garvovio.account.iban;

@Reverse
public class Converter0003_00  extends IBANConverter {

	@Override
	public String convert(String blz, String kto) 
	{
		
		// The comparison is made on the normalized account, so padded forms of this number are
		// excluded too.
		if (normalizeAccount(kto).equals("6161604670"))
		{
			/* Für dieses Konto wird keine IBAN ermittelt */
			return null;
		}	
		else
		{	return mod0000_00(blz, kto);
		}
	}

}
