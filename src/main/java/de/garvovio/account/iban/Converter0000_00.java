/*
 * Converts every account with the inherited standard rule mod0000_00, without exceptions.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0000_00  extends IBANConverter {

	@Override
	public String convert(String blz, String kto) 
	{
		return mod0000_00(blz, kto);
	}

}
