/*
 * Warns before a bank is deleted. It counts the statements whose account belongs to the given bank
 * or banks and, if there are any, returns a one-element message array holding that count.
 * Otherwise it returns null. The deletion itself is handed to CmDeleter.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.BankDeleteNotifier;
import de.garvovio.banking.api.CmDeleter;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.mt940.Messages;
import de.garvovio.util.IProgressMonitorWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class BankDelete implements BankDeleteNotifier {

	@Override
	public String[] checkDataToBeDeleted(BankSettings bank, Locale locale) {
		return getMessage(DB.find(CmStatement.class).where().eq("account.bank", bank).findCount(), locale);
	}
	
	/**
	 * Receives a statement count. Returning null for zero means there is nothing to warn about.
	 */
	private String[] getMessage(int accountCount, Locale locale) {
		if (accountCount > 0) {
			return new String[] {Messages.getString(locale, "BankDelete.hint", accountCount)};
		}
		return null;
	}

	@Override
	public String[] checkDataToBeDeleted(BankSettings[] banks, Locale locale) {
		ArrayList<BankSettings> b = new ArrayList<BankSettings>();
		// Copies the array into a list for the in-clause of the query.
		Collections.addAll(b, banks);
		return getMessage(DB.find(CmStatement.class).where().in("account.bank", b).findCount(), locale);
	}

	@Override
	public void deleteBank(BankSettings bank, IProgressMonitorWrapper monitor) {
		CmDeleter.deleteBank(bank, monitor);
	}

}
