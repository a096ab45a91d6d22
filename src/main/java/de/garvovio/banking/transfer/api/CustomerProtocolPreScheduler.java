/*
 * Tells the fetch scheduler which customer protocol to fetch and from which date. The order type
 * follows the bank's configured protocol format, and the start date comes from the last recorded
 * protocol fetch. Without a recorded fetch, the start date falls back to yesterday.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.bcs.core.YYMMDD;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

/**
 * An implementation of the {@link PreScheduler} interface for all fetches that may 
 * be related to the customer protocol (PTK, HAC or PSR).
 */
public final class CustomerProtocolPreScheduler implements PreScheduler {


	@Override
	public Set<String> getOrderOrFileTypes(Scheduler s) {
		CustomerProtocolSettings settings = CustomerProtocolSettings.byBank(s.getBank());
		// The switch expression has no default, so it compiles only while PTK, HAC and PSR cover
		// every ProtocolFormat constant.
		return switch(settings.getProtocolFormat()) {
			case PTK -> Collections.singleton("PTK");
			case HAC -> Collections.singleton("HAC");
			case PSR -> Collections.singleton("PSR");
		};
	}

	@Override
	public YYMMDD getFromDate(Scheduler s) { 
		CustomerProtocolSettings settings = CustomerProtocolSettings.byBank(s.getBankUser().getBank());
		// In NEW fetch mode no start date is supplied at all.
		if (CmBank.FetchMode.NEW.equals(settings.getProtocolFetchMode())) {
			return null;
		}
		Date fromDate = settings.getLastProtocolFetchDate();
		if (fromDate==null) {
		    // With no stored date this yields the current time minus one calendar day, so a call
		    // on the 10th starts from the 9th.
		    Calendar cal = Calendar.getInstance();
		    cal.add(Calendar.DATE, -1);
			return new YYMMDD(cal.getTimeInMillis());
		}
		return new YYMMDD(fromDate.getTime());
	}

	@Override
	public YYMMDD getToDate(Scheduler s) {
		return null;
	}

	@Override
	public void setLastFetchDate(Scheduler s, YYMMDD date) {
		CustomerProtocolSettings settings = CustomerProtocolSettings.byBank(s.getBankUser().getBank());
		settings.setLastProtocolFetchDate(date);
	}
}
