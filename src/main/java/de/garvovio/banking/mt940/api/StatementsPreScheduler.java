/*
 * Supplies a scheduler with the statement-fetch settings stored for its bank: the order or file
 * type to fetch, the start date, and a replacement type when the current one is to be swapped.
 * Each method loads the CMBank for the scheduler's bank anew, so the object keeps no state. Only
 * setLastFetchDate and saveNewOrderOrFileType write changes back through save().
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.banking.transfer.api.AlternativePreScheduler;
import de.garvovio.bcs.core.YYMMDD;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class StatementsPreScheduler implements AlternativePreScheduler {

	@Override
	public Set<String> getOrderOrFileTypes(Scheduler s) {
		CMBank cmBank = CMBank.get(s.getBank());
		Set<String> result = new HashSet<String>();

		// Returns an empty set when statement fetching is off, so no statement type gets
		// scheduled.
		if (cmBank.isStatementFetchActivated()) {
			result.add(cmBank.getStatementFetchType());
		}

		return result;
	}

	@Override
	public YYMMDD getFromDate(Scheduler s) {
		CMBank cmBank = CMBank.get(s.getBank());

		if (CmBank.FetchMode.NEW.equals(cmBank.getStaFetchMode())) {
			// immer nur neue Buchungen
			return null;
		}

		// When a previous fetch date is stored, fetching resumes from that date.
		if (cmBank.getLastStaFetchDate() != null) {
			return new YYMMDD(cmBank.getLastStaFetchDate().getTime());
		}

		// On a first fetch, go back HISTORY_TIME_RANGE days from now, read from the login user's
		// CM preferences for the bank's tenant; a range of 30 gives today minus 30 days.
		DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.CM, s.getLoginUser(),
				s.getBank().getTenant());
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH,
				0 - store.getInt(CmPreferenceConstants.HISTORY_TIME_RANGE));
		return new YYMMDD(c.getTimeInMillis());
	}

	@Override
	public YYMMDD getToDate(Scheduler s) {
		return null;
	}

	@Override
	public void setLastFetchDate(Scheduler s, YYMMDD date) {
		CMBank cmBank = CMBank.get(s.getBank());
		cmBank.setLastStaFetchDate(date);
		cmBank.save();
	}

	@Override
	public String getAlternativeOrderFileType(Scheduler scheduler,
			String orderOrFileType) {
		CMBank cmBank = CMBank.get(scheduler.getBank());

		// Only the currently configured type can be replaced; once tryNextStatementFetchParameters
		// has advanced the settings, the new current type is returned, or null when it reports no
		// further option.
		if (cmBank.getStatementFetchType().equals(orderOrFileType)) {
			boolean tryNext = cmBank.tryNextStatementFetchParameters();

			if (tryNext) {
				return cmBank.getStatementFetchType();
			}
		}

		return null;
	}

	@Override
	public void saveNewOrderOrFileType(Scheduler scheduler,
			String oldOrderOrFileType, String newOrderOrFileType) {
		CMBank cmBank = CMBank.get(scheduler.getBank());
		cmBank.tryNextStatementFetchParameters();
		cmBank.save();
	}

}
