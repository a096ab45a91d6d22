/*
 * Reports and removes everything stored for a bank when the bank is deleted. Both
 * checkDataToBeDeleted methods count sent, fetched and notification records and turn each nonzero
 * count into a localized message, or return null when there is nothing to warn about. deleteBank
 * then removes fetched, notification and sent data, the protocol, filter, scanner and notification
 * settings, and finally the workspace files of the three data kinds, reporting progress on the
 * monitor.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.BankDeleteNotifier;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.DirectoryScanner;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.NotificationSetting;
import de.garvovio.banking.database.vo.ProtocolSetting;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SendFilter;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.banking.transfer.gui.Messages;
import de.garvovio.util.IProgressMonitorWrapper;

import java.util.ArrayList;
import java.util.Locale;

public class BankDelete implements BankDeleteNotifier {

	public String[] checkDataToBeDeleted(BankSettings bank, Locale loc) {
		int nbr;
		ArrayList<String> toReturn = new ArrayList<String>();
		// The count is assigned inside the condition so it can be passed to the message. For
		// example, 3 sent files and nothing else give a one-element array.
		if ((nbr = Send.countByBank(bank)) > 0) {
			toReturn.add(Messages.getString(loc, "BankDelete.sentFiles", nbr));
		}
		if ((nbr = Fetch.countByBank(bank)) > 0) {
			toReturn.add(Messages.getString(loc, "BankDelete.fetchedFiles", nbr));
		}
		if ((nbr = Notification.countByBank(bank)) > 0) {
			toReturn.add(Messages.getString(loc, "BankDelete.notificationFiles", nbr));
		}
		// Null, not an empty array, tells the caller there is nothing to warn about.
		if (toReturn.isEmpty()) {
			return null;
		}
		else {
			return toReturn.toArray(new String[toReturn.size()]);
		}
  }
	
	/**
	 * Sums over all banks so there is one message per kind instead of one per bank. For example,
	 * banks with 2 and 5 fetches give a single fetched-files message with 7, and an empty bank
	 * array returns null.
	 */
	public String[] checkDataToBeDeleted(BankSettings[] banks, Locale loc) {
		int send = 0;
		int fetched = 0;
		int notification = 0;
		for (int i = 0; i< banks.length; i++) {
			send += Send.countByBank(banks[i]);
			fetched += Fetch.countByBank(banks[i]);
			notification += Notification.countByBank(banks[i]);
		}

		ArrayList<String> toReturn = new ArrayList<String>();
		if (send > 0) {
			toReturn.add(Messages.getString(loc, "BankDelete.sentFiles", send));
		}
		if (fetched > 0) {
			toReturn.add(Messages.getString(loc, "BankDelete.fetchedFiles", fetched));
		}
		if (notification > 0) {
			toReturn.add(Messages.getString(loc, "BankDelete.notificationFiles", notification));
		}
		if (toReturn.isEmpty()) {
			return null;
		}
		else {
			return toReturn.toArray(new String[toReturn.size()]);
		}
	}

	public void deleteBank(BankSettings bank, IProgressMonitorWrapper monitor){
		// Seven units: six worked calls plus done after the last settings deletion.
		monitor.beginTask("",7);
		FetchDeleteHandler.delete(bank);
		monitor.worked(1);
		NotificationDeleteHandler.delete(bank);
		monitor.worked(1);
		SendOrderHandler.delete(bank);
		monitor.worked(1);
		ProtocolSetting.deleteByBank(bank);
		monitor.worked(1);
		SendFilter.deleteByBank(bank);
		monitor.worked(1);
		DirectoryScanner.deleteByBank(bank);
		monitor.worked(1);
		NotificationSetting.deleteByBank(bank);
		monitor.done();
		// These workspace file deletions run after done, so the monitor does not reflect them.
		WorkspaceFile.deleteByBankAndType(WorkspaceFile.Prefix.DATA_FETCHED, bank);
		WorkspaceFile.deleteByBankAndType(WorkspaceFile.Prefix.DATA_SENT, bank);
		WorkspaceFile.deleteByBankAndType(WorkspaceFile.Prefix.NOTIFICATIONS, bank);
	}

}
