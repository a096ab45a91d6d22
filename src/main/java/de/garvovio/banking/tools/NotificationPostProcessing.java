/*
 * Turns a fetch into notifications. It builds one processor for each kind that is switched on and
 * whose configured fetch type equals the fetch's, then tries them in that order. The first
 * processor to finish without an exception ends the call. When every processor fails, the first
 * exception is rethrown.
 */
package de.garvovio.banking.tools;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.transfer.api.BaseNotificationProcessing;
import de.garvovio.banking.transfer.api.Camt029Processing;
import de.garvovio.banking.transfer.api.NotificationSettings;
import de.garvovio.banking.transfer.api.Processing;
import de.garvovio.banking.transfer.api.SEPACreditNotificationProcessing;
import de.garvovio.banking.transfer.api.SEPADebitNotificationProcessing;
import de.garvovio.banking.transfer.api.SEPAForeignNotificationProcessing;
import de.garvovio.banking.transfer.api.SEPAInstantNotificationProcessing;
import de.garvovio.banking.transfer.api.SEPARelayNotificationProcessing;
import de.garvovio.banking.transfer.api.SEPAUrgentNotificationProcessing;
import de.garvovio.banking.transfer.api.VOPNotificationProcessing;

import java.util.ArrayList;
import java.util.List;

/**
 * Status reports (pain.002) and cancellation answers (camt.029) of the fetch types set in the
 * bank's notification settings become notifications. Kinds sharing a fetch type are tried in
 * turn; a report already stored by one of them is not stored again.
 */
public class NotificationPostProcessing implements Processing {

	@Override
	public void doPostProcessing(Fetch item) throws Exception {
		NotificationSettings settings = NotificationSettings.getForBank(item.getBank());
		// Deactivated settings end the call before any processor is built, so no fetch type check
		// runs.
		if (!settings.isActivated()) {
			return;
		}
		EncryptData encrypt = EncryptData.getInstance();
		// Each check below calls equals on this value, so the fetch must have a fetch type
		// whenever a kind is switched on.
		String fetchType = item.getFetchType();
		List<BaseNotificationProcessing> processings = new ArrayList<>();
		// The order of these checks is the order of trying: credit first, the camt.029 callback
		// processing last.
		if (settings.fetchCreditNotifications() && fetchType.equals(settings.getFetchTypeForCreditNotifications())) {
			processings.add(new SEPACreditNotificationProcessing(Util.logger, encrypt));
		}
		if (settings.fetchDebitNotifications() && fetchType.equals(settings.getFetchTypeForDebitNotifications())) {
			processings.add(new SEPADebitNotificationProcessing(Util.logger, encrypt));
		}
		if (settings.fetchForeignNotifications() && fetchType.equals(settings.getFetchTypeForForeignNotifications())) {
			processings.add(new SEPAForeignNotificationProcessing(Util.logger, encrypt));
		}
		if (settings.fetchInstantNotifications() && fetchType.equals(settings.getFetchTypeForInstantNotifications())) {
			processings.add(new SEPAInstantNotificationProcessing(Util.logger, encrypt));
		}
		if (settings.fetchUrgentNotifications() && fetchType.equals(settings.getFetchTypeForUrgentNotifications())) {
			processings.add(new SEPAUrgentNotificationProcessing(Util.logger, encrypt));
		}
		if (settings.fetchRelayNotifications() && fetchType.equals(settings.getFetchTypeForRelayNotifications())) {
			processings.add(new SEPARelayNotificationProcessing(Util.logger, encrypt));
		}
		if (settings.fetchVopNotifications() && fetchType.equals(settings.getFetchTypeForVopNotifications())) {
			processings.add(new VOPNotificationProcessing(Util.logger, encrypt));
		}
		if (settings.fetchCallbackNotifications() && fetchType.equals(settings.getFetchTypeForCallbackNotifications())) {
			processings.add(new Camt029Processing(Util.logger, encrypt));
		}
		// Only the first exception is kept. Example: credit and debit share a type, credit throws
		// and debit succeeds; the call then returns normally and the credit exception is dropped.
		Exception failure = null;
		for (BaseNotificationProcessing processing : processings) {
			try {
				processing.doPostProcessing(item);
				// Success stops the loop, so later kinds sharing the fetch type never see this
				// fetch.
				return;
			} catch (Exception e) {
				if (failure == null) {
					failure = e;
				}
			}
		}
		// An empty list leaves failure null, so a fetch matching no kind returns without error.
		if (failure != null) {
			throw failure;
		}
	}
}
