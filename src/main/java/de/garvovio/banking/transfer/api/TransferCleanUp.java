/*
 * Removes old send orders, fetched files, notifications and protocol entries in two phases, driven
 * by cleanup preferences. findDataToDelete checks each category's enable flag, builds a cutoff
 * from its age and unit, collects the matching records into fields and counts them. doCleanup
 * deletes those stored lists, running the find phase first if it has not run since the last
 * cleanup. The getters report the find-phase counts, except the protocol count, which doCleanup
 * replaces with what the delete calls return.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.transfer.gui.PreferenceConstants;
import de.garvovio.util.IProgressMonitorWrapper;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class TransferCleanUp {
	private int sendDeleted = 0;
	private int fetchDeleted = 0;
	private int notificationDeleted = 0;
	private int protocolDeleted = 0;
	
	private List<Send> sendToDelete;
	private List<Fetch> fetchToDelete;
	private List<Notification> notificationToDelete;
	private List<Fetch> notificationFetchToDelete;
	private List<Fetch> protocolFetchToDelete;
	
	/**
	 * Lets doCleanup reuse lists from an explicit earlier find call; doCleanup resets it so the
	 * next cleanup searches again.
	 */
	private boolean findDataWasCalled = false;

	/**
	 * A category runs only when its boolean preference is set; disabled categories leave their
	 * list and count as earlier calls left them.
	 */
	public void findDataToDelete(DatabasePreferenceStore store) {
		findDataWasCalled = true;

		if (store.getBoolean(PreferenceConstants.CLEAN_SEND_FILES)) {
			int unit = store.getInt(PreferenceConstants.CLEAN_SEND_UNIT);
			int age = store.getInt(PreferenceConstants.CLEAN_SEND_AGE);
	    	// Records older than this cutoff, derived from the configured age and unit, are
	    	// selected.
	    	Date oldest = Util.computeFromNow(age, unit).getTime();
	    	sendToDelete = SendOrderHandler.findOlderThan(oldest);
			sendDeleted = sendToDelete.size();
		}
		
		if (store.getBoolean(PreferenceConstants.CLEAN_FETCH_FILES)) {
			int unit = store.getInt(PreferenceConstants.CLEAN_FETCH_UNIT);
			int age = store.getInt(PreferenceConstants.CLEAN_FETCH_AGE);
	    	Date oldest = Util.computeFromNow(age, unit).getTime();
	    	fetchToDelete = FetchDeleteHandler.findOlderThan(oldest);
			fetchDeleted = fetchToDelete.size();
		}
		
		if (store.getBoolean(PreferenceConstants.CLEAN_NOTIFICATION_FILES)) {
			int unit = store.getInt(PreferenceConstants.CLEAN_NOTIFICATION_UNIT);
			int age = store.getInt(PreferenceConstants.CLEAN_NOTIFICATION_AGE);
	    	Date oldest = Util.computeFromNow(age, unit).getTime();
	    	notificationToDelete = NotificationDeleteHandler.findOlderThan(oldest);
	    	notificationDeleted = notificationToDelete.size();
	    	// Notification cleanup also gathers the fetch files tied to notifications with the
	    	// same cutoff, and counts them under fetchDeleted, not notificationDeleted.
	    	notificationFetchToDelete = FetchDeleteHandler.findNotificationFilesOlderThan(oldest);
	    	fetchDeleted += notificationFetchToDelete.size();
		}

		if (store.getBoolean(PreferenceConstants.CLEAN_PROTOCOL)) {
			int unit = store.getInt(PreferenceConstants.CLEAN_PROTOCOL_UNIT);
			int age = store.getInt(PreferenceConstants.CLEAN_PROTOCOL_AGE);
			// The protocol queries take a Timestamp, so the cutoff is converted.
			Timestamp oldest = new Timestamp(Util.computeFromNow(age, unit).getTime().getTime());
			// Reset first because the count sums two entry types plus nothing else from earlier
			// runs.
			protocolDeleted = 0;
			// Unlike the other categories, these queries return only counts, so no row lists are
			// kept and doCleanup deletes by date again.
			protocolDeleted += PtkEntry.findOlderThan(oldest);
			protocolDeleted += HacEntry.findOlderThan(oldest);
			protocolFetchToDelete = FetchDeleteHandler.findProtocolFilesOlderThan(oldest);
			// Only the count of the protocol files found one line above is added; they are
			// deleted in doCleanup.
			fetchDeleted += protocolFetchToDelete.size();		}
	}
	
	public boolean doCleanup(DatabasePreferenceStore store, IProgressMonitorWrapper monitor) {
		if (!findDataWasCalled) {
			findDataToDelete(store);
		}
		// The preference is read again here, so the delete step follows the current flags rather
		// than the ones seen during the find phase.
		if (store.getBoolean(PreferenceConstants.CLEAN_SEND_FILES)) {
			SendOrderHandler.delete(sendToDelete);
		}
		
		if (store.getBoolean(PreferenceConstants.CLEAN_FETCH_FILES)) {
			FetchDeleteHandler.delete(fetchToDelete);
		}
		
		if (store.getBoolean(PreferenceConstants.CLEAN_NOTIFICATION_FILES)) {
			NotificationDeleteHandler.deleteNotifications(notificationToDelete);
			FetchDeleteHandler.delete(notificationFetchToDelete);
		}

		if (store.getBoolean(PreferenceConstants.CLEAN_PROTOCOL)) {
			int unit = store.getInt(PreferenceConstants.CLEAN_PROTOCOL_UNIT);
			int age = store.getInt(PreferenceConstants.CLEAN_PROTOCOL_AGE);
			// The cutoff is recomputed at delete time, so it can be slightly later than the one
			// used to count, and the count is replaced by the rows actually deleted.
			Timestamp oldest = new Timestamp(Util.computeFromNow(age, unit).getTime().getTime());
			protocolDeleted = 0;
			protocolDeleted += PtkEntry.deleteOlderThan(oldest);
			protocolDeleted += HacEntry.deleteOlderThan(oldest);
			FetchDeleteHandler.delete(protocolFetchToDelete);
		}
		
		findDataWasCalled = false;
		// Returns true on every path.
		return true;
	}

	public int getSendDeleted() {
		return sendDeleted;
	}

	public int getFetchDeleted() {
		return fetchDeleted;
	}

	public int getNotificationDeleted() {
		return notificationDeleted;
	}

	public int getProtocolDeleted() {
		return protocolDeleted;
	}
}
