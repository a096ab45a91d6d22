/*
 * Ignores both bank code and account, returning whatever mod0001_00 yields.
 */
package de.garvovio.account.iban;

public class Converter0001_00  extends IBANConverter {

	@Override
	public String convert(String blz, String kto) 
	{
		return mod0001_00();
	}

}
