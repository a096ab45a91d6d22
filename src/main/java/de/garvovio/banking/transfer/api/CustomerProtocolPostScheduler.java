package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.CustomerProtocolSettings;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.api.ProtocolListener;
import de.garvovio.banking.api.ProtocolProcessing;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.core.EbicsWorker;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.transfer.gui.PreferenceConstants;

import java.io.InputStream;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * An implementation of a postprocessing class for {@link CustomerProtocolPreScheduler}
 */
public class CustomerProtocolPostScheduler implements Processing {
    
    /**
     * method to call right after successfully ordering {@link CustomerProtocolPreScheduler}-files. 
     * Will create a {@link FetchScheduler}-entry to fetch the concerning CustomerProtocolPreScheduler-file
     * after the configured delay. 
     * If no delay is configured, or the next scheduled fetch is at least half of the delay away,
     * nothing will happen.
     * @param worker
     * @param bankUser
     * @return If successful: A {@link ScheduledFuture}-instance. If not: null
     */
    public static ScheduledFuture<List<Fetch>> fetchProtocolAfterSend(EbicsWorker worker, BankUser bankUser) {
        User u = bankUser.getUser();
        // The delay is in seconds; 0 means disabled.
        int delay = new DatabasePreferenceStore(Preference.ApplicationId.TRANSFER, u).getInt(PreferenceConstants.PTK_DELAY);
        if (delay==0) {
            return null;
        }
    
        Scheduler s = new Scheduler();
        // Negating the bank user id gives this ad-hoc schedule a key that cannot clash with
        // positive scheduler ids, and lets a pending fetch for the same user be found.
        s.setId(0 - bankUser.getId().intValue()); //negative id derived from the bank user
        Date next = FetchScheduler.nextFetch(s.getId());
        int delayInMs = delay * 1000;
        // Example: a delay of 60 s gives 60,000 ms total and 30,000 ms half time.
        int halfTime = delay * 500; //half of delayInMs in ms
        if (next!=null) {
            // A fetch already due at least half the delay away is kept instead of adding another.
            if (next.getTime() - System.currentTimeMillis()>=halfTime) {
                return null;
            }
        }
        
        s.setBankUser(bankUser);
        s.setOrderOrFileType(CustomerProtocolPreScheduler.class.getName());
    
        // Scheduled with the full delay in milliseconds; the function always hands back the given
        // worker.
        return FetchScheduler.fetchWithDelay(s, (item) -> worker, delayInMs, TimeUnit.MILLISECONDS, true);
    }

    /**
     * method to command {@link FetchScheduler} to create a fetch schedule for {@link CustomerProtocolPreScheduler} immediately.
     * @param worker
     * @param bankUser
     * @return An instance of {@link ScheduledFuture}, which may be processed by the caller
     */
    public static ScheduledFuture<List<Fetch>> fetchProtocolNow(EbicsWorker worker, BankUser bankUser) {
        Scheduler s = new Scheduler();
        s.setBankUser(bankUser);
        s.setOrderOrFileType(CustomerProtocolPreScheduler.class.getName());
    
        return FetchScheduler.fetchNow(s, worker);    
    }


    @Override
    public void doPostProcessing(Fetch item) throws Exception {
        CustomerProtocolSettings settings = CustomerProtocolSettings.byBank(item.getBank());
        // Only files whose order type matches the bank's configured protocol format are parsed;
        // other fetches pass through untouched.
        if (item.getOrderType().equals(settings.getProtocolFormat().name())) {         
            ProtocolProcessing processing = new ProtocolProcessing(item.getBank(), getProtocolListeners());
            try(InputStream in = EncryptData.getInstance().openInputStream(WorkspaceFileSystem.getFile(item.getFile()))) {
                if (settings.getProtocolFormat() == ProtocolFormat.HAC) {
                    processing.parseHAC30(in);
                } else if (settings.getProtocolFormat() == ProtocolFormat.PTK) {
                    processing.parsePTK(in);
                } else if (settings.getProtocolFormat() == ProtocolFormat.PSR) {
                    processing.parsePSR(in);
                }
            }
        }
    }
    
    /**
     * Redefine this method to create special protocol listeners by creating your own
     * listeners that inherit from {@link CustomerProtocolProcessing}.
     * @return Defines which listeners should be triggered. Default: {@link CustomerProtocolProcessing}
     */
    protected ProtocolListener[] getProtocolListeners() {
        return new ProtocolListener[] {new CustomerProtocolProcessing()};
    }
}
