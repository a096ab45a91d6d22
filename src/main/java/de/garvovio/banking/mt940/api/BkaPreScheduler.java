/*
 * Gives the scheduler the BKA fetch settings stored on the bank's CM record. getOrderOrFileTypes
 * returns the configured fetch type only when fetching is activated, otherwise an empty set. The
 * start date is null in NEW mode, otherwise the last fetch date, or, when there is none, today
 * minus the history range in days. The end date is always null, and after a run the last fetch
 * date is saved back on the bank.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.banking.transfer.api.PreScheduler;
import de.garvovio.bcs.core.YYMMDD;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class BkaPreScheduler implements PreScheduler {

	@Override
	public Set<String> getOrderOrFileTypes(Scheduler s) {
		CMBank cmBank = CMBank.get(s.getBank());
		Set<String> result = new HashSet<String>();
		if (cmBank.isBkaFetchActivated()) {
			result.add(cmBank.getBkaFetchType());
		}
		return result;
	}

	@Override
	public YYMMDD getFromDate(Scheduler s) {
		CMBank cmBank = CMBank.get(s.getBank());
		if (CmBank.FetchMode.NEW.equals(cmBank.getBkaFetchMode())) {
			return null;
		} else if (cmBank.getLastBkaFetchDate() != null) {
			return new YYMMDD(cmBank.getLastBkaFetchDate().getTime());
		} else {
			DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.CM, s.getLoginUser(), s.getBank().getTenant());
			Calendar c = Calendar.getInstance();
			// Example: a history range of 30 moves the start date 30 days before now.
			c.add(Calendar.DAY_OF_MONTH, -store.getInt(CmPreferenceConstants.HISTORY_TIME_RANGE));
			return new YYMMDD(c.getTimeInMillis());
		}
	}

	@Override
	public YYMMDD getToDate(Scheduler s) {
		return null;
	}

	@Override
	public void setLastFetchDate(Scheduler s, YYMMDD date) {
		CMBank cmBank = CMBank.get(s.getBank());
		cmBank.setLastBkaFetchDate(date);
		// Persists the new last fetch date, which becomes the next start date unless the mode is
		// NEW.
		cmBank.save();
	}

}
