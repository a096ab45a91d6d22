package de.garvovio.banking.mt940.api;

import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.transfer.api.PreScheduler;
import de.garvovio.bcs.core.YYMMDD;

import java.util.HashSet;
import java.util.Set;

/**
 * Supplies fetch parameters for the C54 download of a scheduler's bank.
 */
public class DtiPreScheduler implements PreScheduler {

    @Override
    public Set<String> getOrderOrFileTypes(Scheduler s) {
        CMBank cmBank = CMBank.get(s.getBank());
        Set<String> result = new HashSet<String>();
        // With fetching turned off the set is empty, so nothing is ordered for this bank.
        if (cmBank.isC54FetchActivated()) {
            result.add(cmBank.getC54FetchType());
        }
        return result;
    }

    @Override
    public YYMMDD getFromDate(Scheduler s) {
        CMBank cmBank = CMBank.get(s.getBank());
        // NEW mode sends no start date so the bank itself decides which data is still unfetched.
        if (CmBank.FetchMode.NEW.equals(cmBank.getC54FetchMode())) {
            // get only new data that we don't have yet
            return null;
        }
        else if (cmBank.getC54FetchMode() != null && cmBank.getLastC54FetchDate() != null) {
            // Any other set mode continues from the stored last fetch date, once there is one.
            return new YYMMDD(cmBank.getLastC54FetchDate().getTime());
        } else {
            // 86400000 ms is 24 hours, counted back from the current moment.
            return new YYMMDD(System.currentTimeMillis() - 86400000); //get the last 24 hours by default
        }
    }

    @Override
    public YYMMDD getToDate(Scheduler s) {
        return null; //always get everything until today
    }

    @Override
    public void setLastFetchDate(Scheduler s, YYMMDD date) {
        CMBank cmBank = CMBank.get(s.getBank());
        // Saved at once so the next scheduled run starts from this date.
        cmBank.setLastC54FetchDate(date);
        cmBank.save();
    }
}
