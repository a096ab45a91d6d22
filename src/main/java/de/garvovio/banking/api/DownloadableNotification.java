/*
 * Base class for notifications about data a bank offers for download. Bank, transfer type and time
 * stamp are fixed at construction, while the checked flag starts false and can be changed later.
 * Subclasses supply the overview text and the detail display for a locale.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.util.Locale;

public abstract class DownloadableNotification {
	private final BankSettings bank;
	private final String transferType;
	private final TimeStamp timeStamp;
	
	private boolean checked;
	
	public DownloadableNotification(BankSettings bank, String transferType, TimeStamp timeStamp) {
		this.bank = bank;
		this.transferType = transferType;
		this.timeStamp = timeStamp;
		this.checked = false;
	}

	public BankSettings getBank() {
		return bank;
	}

	public String getTransferType() {
		return transferType;
	}

	public abstract String getDescriptionForOverview(Locale locale);
	
	/** time stamp of this notification */
	public TimeStamp getTimeStamp() {
		return timeStamp;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/**
	 * The base class always answers false; a subclass overrides this to mark itself as a DS
	 * notification.
	 */
	public boolean isDSNotification() {
		return false;
	}
	
	/**
	 * Displays detailed information about a notification.
	 * @param locale current locale
	 */
	public abstract void display(Locale locale);

}
