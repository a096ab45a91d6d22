/*
 * Swaps ten specific short account numbers for fixed ten-digit accounts, then applies mod0000_00;
 * any other account is passed on as trimmed.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0004_00  extends IBANConverter {

	@Override
	public String convert(String blz, String kto) 
	{
		kto = trimAccount(kto);
		// Matches are exact string comparisons after trimming, so the mapping depends on the form
		// trimAccount returns.
		if ("135".equals(kto))
			kto = "0990021440";
		else if ("1111".equals(kto))
			kto = "6600012020";
		else if ("1900".equals(kto))	
			kto = "0920019005";
		else if ("7878".equals(kto))
			kto = "0780008006";
		else if ("8888".equals(kto))
			kto = "0250030942";
		else if ("9595".equals(kto))
			kto = "1653524703";
		else if ("97097".equals(kto))
			kto = "0013044150";
		else if ("112233".equals(kto))
			kto = "0630025819";
		else if ("336666".equals(kto))
			kto = "6604058903";
		else if ("484848".equals(kto))
			kto = "0920018963";
		
		return mod0000_00(blz, kto);
	}	

}
