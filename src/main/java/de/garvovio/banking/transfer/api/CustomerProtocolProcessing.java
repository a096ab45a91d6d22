/*
 * Listens to parsed PTK and HAC protocol entries and applies them to the matching sent orders. For
 * an entry tied to an order, it looks up Send rows by bank, order or file type and order number,
 * and picks the one whose sent time is nearest the entry's time. It then updates that row's state,
 * and when the state newly becomes FINISHED_ERROR it stores an error notification and calls the
 * display hook. Additional-info entries are saved as Notification rows. The refreshSend flag
 * collects whether any Send was touched until processingDone reports it to the subclass hook and
 * clears it.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.api.ProtocolListener;
import de.garvovio.banking.api.ProtocolListenerDS;
import de.garvovio.banking.api.ProtocolUtil;
import de.garvovio.banking.api.SendParameters;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.transfer.gui.PreferenceConstants;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry;
import de.garvovio.format.ptk2.Action;
import de.garvovio.format.ptk2.PTKEntry;
import de.garvovio.format.ptk2.Result;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class CustomerProtocolProcessing implements ProtocolListener {
	
	public static boolean IN_MIGRATION = false;
	
	/**
	 * Set whenever a matching Send was updated, even if its state stayed the same. It stays set
	 * across entries until processingDone(BankSettings) resets it.
	 */
	private boolean refreshSend = false;
	
	/**
	 * Linear scan keeping the send with the smallest absolute gap between its sent time and
	 * compare; on equal gaps the earlier list element wins. For example, sent times 100, 250 and
	 * 400 with compare 260 give gaps 160, 10 and 140, so the 250 send is chosen. An empty list
	 * returns null.
	 */
	private Send findClosest(List<Send> l, long compare) {
		long diff = 0;
		Send found = null;
		for(Send send : l) {
			if(found==null) {
				found = send;
				diff = Math.abs(found.getSent().getTime()-compare);
			}
			else {			
				long diff2 = Math.abs(send.getSent().getTime()-compare);
				if(diff2<diff) {
					found = send;
					diff = diff2;
				}
			}
		}
		return found;
	}

	@Override
	public void newPTK(BankSettings bank, PTKEntry ptk, PtkEntry vo) {
		if(ptk.getOrderInfo() != null) {
			// Referential order types get no state update, but the additional-info check below
			// still runs for them.
			if(!ProtocolUtil.isReferentialOrderType(ptk.getOrderInfo().getOrderType())) {
				Send send = updateOrderStateByPTK(bank, ptk, vo);
				checkForErrorMessage(send, ProtocolFormat.PTK);
			}
		}
		// Runs independently of the order branch above, so one entry can both update an order and
		// create a notification.
		if(ptk.getAction().equals(Action.ADDITIONAL_INFO)) {
			checkAdditionalMsg(bank, ptk.toString(), vo, null);
		}
	}
	
	@Override
	public void newHAC30(BankSettings bank, HAC30Entry hac, HacEntry vo) {
		if(hac.getOrderID() != null) {
			Send send = updateOrderStateByHAC(bank, hac, vo);
			checkForErrorMessage(send, ProtocolFormat.HAC);
		}
		else if(hac.getAction() == HAC30Entry.Action.ADDITIONAL) {
			checkAdditionalMsg(bank, hac.getAddtlInfs(), null, vo);
		}
	}
	
	private Send updateOrderStateByHAC(BankSettings bank, HAC30Entry hac, HacEntry vo) {
		String hacOrderNumber = vo.getOrderNumber();
		String hacOrderType = vo.getOrderType();
		// A blank file type becomes null, which routes the lookup to order type instead of file
		// type.
		String hacFileType = checkIfEmpty(vo.getFileType());
		if(hacOrderNumber==null) {
			return null;
		}
		
		List<Send> list;
		if(hacFileType!=null) {
			list = Send.findByFileType(vo.getBank(), hacFileType, hacOrderNumber);
			if(list.size()==0) {
				// A second query runs only when the exact file-type lookup found nothing.
				list = Send.findByBTFStartsWith(vo.getBank(), hacFileType, hacOrderNumber);
			}
		}
		else {
			list = Send.find(vo.getBank(), hacOrderType, hacOrderNumber);
		}
		
		if(list.isEmpty()) {
			Tenant tenant = vo.getBank().getTenant();
			DatabasePreferenceStore preferenceStore = new DatabasePreferenceStore(Preference.ApplicationId.TRANSFER
	    			, null
	    			, tenant);
			if(preferenceStore.getBoolean(PreferenceConstants.IMPORT_UNKNOWN_SENDITEMS)
					&& preferenceStore.getBoolean(PreferenceConstants.DATABASE_MIGRATION)) {
				// Placeholder creation needs both tenant-level preferences; without a file type on
				// the entry the HAC file format is used.
				createDummy(bank, hacOrderType, hacFileType!=null?hacFileType:hac.getFileFormat(), hacOrderNumber, vo.getHacTime());
			}
		}
		else {
			// Several sends can share an order number, so the one sent nearest the protocol time
			// is taken.
			Send si = findClosest(list, vo.getHacTime().getTime());

			if(si!=null) {
				Send.State oldState = si.getState();
				ProtocolUtil.updateOrderState(si, hac);
				refreshSend = true;
		
				// Returning the send only on a state change makes the error check react to
				// transitions, not to repeated entries.
				if (!si.getState().equals(oldState))
					return si;
			}
		}
		return null;
	}

	/**
	 * Trims the value and maps blank text to null, so "  " becomes null and " X " becomes "X".
	 */
	private String checkIfEmpty(String s) {
		if(s!=null) {
			s = s.trim();
			if(s.length()==0) {
				s = null;
			}
		}
		return s;
	}
	
	/**
	 * Neuer Eintrag von der Bank ohne Send Objekt. Technische Auftragsarten werden übergangen.
	 * Wird NUR verwendet, wenn der Import unbekannter Aufträge und die Datenbankmigration aktiviert sind
	 */
	protected void createDummy(BankSettings bank, String orderType, String fileType, String orderNumber, Date sent) {
		if(ProtocolListenerDS.isTechnicalOrderType(orderType)) {
			return;
		}
		Send send = new Send();
		send.setBank(bank);
		send.setFileType(fileType);
		send.setOrderNumber(orderNumber);
		send.setOrderType(orderType);
		// A BTF-style file type decides the payment type; otherwise the order type does. A null
		// result leaves pmtType unset.
		String transferType = BTFTranslator.isBTFString(fileType)?fileType:orderType; 
		PaymentTransferType.PmtType pmtType = SendParameters.getPmtType(bank, transferType);
		if(pmtType!=null) {
			send.setPmtType(pmtType);
		}
		send.setSent(new Timestamp(sent.getTime()));
		// The placeholder is stored as SENT, with the protocol entry's time as its sent time.
		send.setState(Send.State.SENT);
		send.save();
	}
	
	private Send updateOrderStateByPTK(BankSettings bank, PTKEntry entry, PtkEntry vo) {
		String orderType = vo.getOrderType();
		String orderNumber = vo.getOrderNumber();
		if (orderNumber == null || orderType == null)
			return null;

		List<Send> list = Send.find(vo.getBank(), orderType, orderNumber);

		if(list.isEmpty()) {
			Tenant tenant = vo.getBank().getTenant();
			DatabasePreferenceStore preferenceStore = new DatabasePreferenceStore(Preference.ApplicationId.TRANSFER
	    			, null
	    			, tenant);
			if(preferenceStore.getBoolean(PreferenceConstants.IMPORT_UNKNOWN_SENDITEMS)
					&& preferenceStore.getBoolean(PreferenceConstants.DATABASE_MIGRATION)) {
				// PTK placeholders carry no file type, and their sent time comes from the PTK
				// entry date.
				createDummy(bank, orderType, null, orderNumber, entry.getDate());
			}
		}
		else {
			Send si = findClosest(list, vo.getPtkTime().getTime());

			if(si!=null) {
				Send.State oldState = si.getState();
				updateState(si, entry);
				refreshSend = true;
		
				if (!si.getState().equals(oldState))
					return si;
			}
		}
		return null;
	}

	private void updateState(Send si, PTKEntry entry) {
		// False once the send has finished OK or with an error. Then a successful step no longer
		// downgrades it, but a failed step still overwrites it with FINISHED_ERROR. For example, a
		// FINISHED_OK send stays FINISHED_OK on a successful SEND_FILE but turns FINISHED_ERROR on
		// a failed one.
		boolean updateSuccess = si.getState()==null 
		|| (!si.getState().equals(Send.State.FINISHED_ERROR)
			&& !si.getState().equals(Send.State.FINISHED_OK));
		Action action = entry.getAction();
		if(action.equals(Action.SEND_FILE) || action.equals(Action.SEND_FILE_AND_SIGNATURE)) {
			if(entry.getResult().isSuccess()) {
				if(updateSuccess)
					si.setState(Send.State.CONFIRMED);
			}
			else {
				si.setState(Send.State.FINISHED_ERROR);
			}
		}
		else if(action.equals(Action.DS_ENTRY)) {
			if(entry.getResult().isSuccess()) {
				if(updateSuccess)
					si.setState(Send.State.WAITING_IN_DS);
			}
			else {
				si.setState(Send.State.FINISHED_ERROR);
			}
		}
		else if(action.equals(Action.SIGNATURE_CHECK) || action.equals(Action.DISPLAY_CONTENT)
				|| action.equals(Action.DS_FINISH) || action.equals(Action.ACCOUNT_CHECK)) {
			// Checks run in order: success, then cancel confirmation, then missing signature file,
			// then DS_FINISH without a result code counting as OK, and otherwise error.
			if(entry.getResult().isSuccess()) {
				si.setState(Send.State.FINISHED_OK);
			}
			else if(entry.getResult()!=null && Result.DS_CANCEL_OK.equals(entry.getResult().getResult())) {
				si.setState(Send.State.CANCELED);
			}
			else if(entry.getResult()!=null && Result.SIGFILE_NOT_AVAILABLE.equals(entry.getResult().getResult())) {
				si.setState(Send.State.SIGNATURE_STILL_MISSING);
			}
			else if(action.equals(Action.DS_FINISH) && entry.getResult().getResult() == null) {
				si.setState(Send.State.FINISHED_OK);
			}
			else {
				si.setState(Send.State.FINISHED_ERROR);
			}
		}
		else if(action.equals(Action.DS_SIGNATURE)) {
			//nothing to do
		}
		else if(action.equals(Action.DS_CANCEL)) {
			si.setState(Send.State.CANCELED);
		}
		else if(action.equals(Action.ORDER_EXPIRATION)) {
			si.setState(Send.State.FINISHED_ERROR);
		}
		else if(action.equals(Action.SEND_SIGNATURE)) {
			//nothing to do
		}
		else {
			if(entry.getOrderInfo()!=null) {
				Util.logger.logError("unknown action <" + action + "> found for: " +  entry.getOrderInfo().toString(), null);
			}
			else {
				Util.logger.logError("unknown action <" + action + "> found for entry without orderInfo", null);
			}
		}
		// Any result code is stored as its numeric id, including codes on successful steps, before
		// the send is saved.
		Result r = entry.getResult().getResult();
		if(r!=null) {
			si.setErrorCode(String.valueOf(r.getId()));
		}
		si.save();
	}

	@Override
	public void processingDone(BankSettings bank) {

		// The subclass hook sees the flag before it is cleared for the next run.
		processingDone(refreshSend);

		refreshSend = false;
	}
	
	protected void processingDone(boolean refreshSend) {
		
	}
	
	private void checkForErrorMessage(Send send, ProtocolFormat protocolFormat) {
		// Only FINISHED_ERROR triggers this; the notification is stored first and then the display
		// hook is called.
		if(send!=null && Send.State.FINISHED_ERROR.equals(send.getState())) {
			NotificationUtil.storeErrorNotification(send, protocolFormat);
			displayErrorNotification(send, protocolFormat);
		}
	}
	
	/**
	 * Displays an direct error message. 
	 * @param send the corresponding Send-entity
	 * @param protocolFormat the protocol format, just to find out where it came from
	 */
	protected void displayErrorNotification(Send send, ProtocolFormat protocolFormat) {
	}
	
	protected void checkAdditionalMsg(BankSettings bank, String msg, PtkEntry ptk, HacEntry hac) {
		// The notification's order type is the bank's configured protocol format, not the entry's
		// own type. An entry with neither a PTK nor a HAC record is saved as UNKNOWN without order
		// info or time.
		ProtocolFormat protocolFormat = CustomerProtocolSettings.byBank(bank).getProtocolFormat();
		Notification notification = new Notification();
		notification.setBank(bank);
		notification.setOrderType(protocolFormat.name());
		if(ptk!=null) {
			notification.setOrderInfo(buildProtocolFilename(ptk));
			notification.setFetched(ptk.getPtkTime());
			notification.setType(Notification.Type.PTK);
		}
		else if(hac!=null) {
			notification.setOrderInfo(buildProtocolFilename(hac));
			notification.setFetched(hac.getHacTime());
			notification.setType(Notification.Type.HAC);
		}
		else {
			notification.setType(Notification.Type.UNKNOWN);
		}
		DB.save(notification);
	}
	
	public static String buildProtocolFilename(PtkEntry ptk) {
		// An entry with id 42 gives "PTK.42"; the HAC variant below gives "HAC.42".
		return "PTK." + ptk.getId();
	}
	
	public static String buildProtocolFilename(HacEntry hac) {
		return "HAC." + hac.getId();
	}
}
