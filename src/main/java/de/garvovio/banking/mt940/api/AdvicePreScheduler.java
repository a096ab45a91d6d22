/*
 * Supplies the scheduler with the advice fetch settings stored on the scheduled bank. These are
 * which order or file types to fetch, the start date, and the next fallback type when a fetch type
 * is to be replaced.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.transfer.api.AlternativePreScheduler;
import de.garvovio.bcs.core.YYMMDD;

import java.util.HashSet;
import java.util.Set;

public class AdvicePreScheduler implements AlternativePreScheduler {

	@Override
	public Set<String> getOrderOrFileTypes(Scheduler s) {
		CMBank cmBank = CMBank.get(s.getBank());
		Set<String> result = new HashSet<String>();
		// Both advice kinds may be active at once; the set holds a single entry when they use the
		// same type.
		if (cmBank.isAdviceFetchActivated())
			result.add(cmBank.getAdviceFetchType());
		if (cmBank.isCreditAdviceFetchActivated())
			result.add(cmBank.getCreditAdviceFetchType());
		return result;
	}

	@Override
	public YYMMDD getFromDate(Scheduler s) {
		CMBank cmBank = CMBank.get(s.getBank());
		// In NEW fetch mode no start date is given. Otherwise fetching resumes from the last
		// stored fetch date when there is one.
		if (CmBank.FetchMode.NEW.equals(cmBank.getVmkFetchMode()))
			return null;
		else {
			if (cmBank.getLastVmkFetchDate() != null)
				return new YYMMDD(cmBank.getLastVmkFetchDate().getTime());
			else return new YYMMDD();
		}
	}

	@Override
	public YYMMDD getToDate(Scheduler s) {
		return null;
	}

	@Override
	public void setLastFetchDate(Scheduler s, YYMMDD date) {
		CMBank cmBank = CMBank.get(s.getBank());
		cmBank.setLastVmkFetchDate(date);
		cmBank.save();
	}

	@Override
	public String getAlternativeOrderFileType(Scheduler scheduler, String orderOrFileType) {
		CMBank cmBank = CMBank.get(scheduler.getBank());
		// Only the advice fetch type has alternatives; a credit advice type or any other type gets
		// null.
		if (cmBank.getAdviceFetchType().equals(orderOrFileType)) {
			boolean tryNext = cmBank.tryNextAdviceFetchParameters();
			if (tryNext)
				return cmBank.getAdviceFetchType();
		}
		return null;
	}

	@Override
	public void saveNewOrderOrFileType(Scheduler scheduler, String oldOrderOrFileType, String newOrderOrFileType) {
		CMBank cmBank = CMBank.get(scheduler.getBank());
		cmBank.tryNextAdviceFetchParameters();
		cmBank.save();
	}

}
