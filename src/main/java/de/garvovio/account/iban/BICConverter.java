/*
 * Base for converters that produce a BIC alongside the IBAN. convert is fixed to return only the
 * IBAN from convertAll, or null when convertAll yields null.
 */
package de.garvovio.account.iban;

import de.garvovio.account.BankInfo;

public abstract class BICConverter extends IBANConverter {

	/**
	 * Diese Methode wird von der konkreten Klasse nicht implementiert, sondern
	 * liefert nur die IBAN aus convertAll.
	 */
	@Override
	public final String convert(String blz, String kto) {
		SEPABankConnection c = convertAll(blz, kto);
		if (c != null)
			return c.getIban();
		else
			return null;
	}
	
	public abstract SEPABankConnection convertAll(String blz, String kto);

	protected SEPABankConnection result(String bicCode, String iban)
	{
		if (iban == null)
			return null;
		else	
			return new SEPABankConnection(bicCode, iban);
	}
	
	/**
	 * Takes the BIC from the cached bank info for the given BLZ, yielding null when the IBAN is
	 * null or no bank info is found.
	 */
	protected SEPABankConnection resultWithBLZ(String iban, String blz)
	{
		if (iban == null)
			return null;
		else
		{
			BankInfo info =  BLZ_CACHE.getBankInfo(blz);
			if (info != null)
				return new  SEPABankConnection(info.getBicCode(), iban);
			else
				return null;
		}
	}

}
