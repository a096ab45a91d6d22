/*
 * Deletes old signed and rejected DsOrderDetails records as configured in the preference store.
 * findDataToDelete reads an age and unit for each enabled type, derives a cutoff date and loads
 * the matching records and their counts. doCleanup then deletes those records inside one database
 * transaction, running the search first only if it has not run since the last cleanup. The counts
 * stay readable through the getters afterwards.
 */
package de.garvovio.banking.ds.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.util.IProgressMonitorWrapper;

import io.ebean.Transaction;

import java.util.Date;
import java.util.List;

public class DsCleanUp {

    /**
     * Set to the list sizes by findDataToDelete and never reset, so they stay 0 for a type whose
     * cleanup is disabled.
     */
    private int signedDeleted = 0;
    private int rejectedDeleted = 0;

    private List<DsOrderDetails> signedToDelete;
    private List<DsOrderDetails> rejectedToDelete;
    private boolean findDataWasCalled = false;

    /**
     * The workspace data file, if any, is removed before the database record.
     */
    public static void delete(DsOrderDetails details) {
        if(details.getDataFile()!=null) WorkspaceFileSystem.delete(details.getDataFile());
        DsOrderDetails.delete(details);
    }

    public void findDataToDelete(DatabasePreferenceStore store) {
        findDataWasCalled=true;

        // A list is only loaded while its flag is on, so a disabled type keeps its earlier list,
        // or null before any search.
        if(store.getBoolean(PreferenceConstants.DS_CLEAN_SIGNED)) {
            int unit = store.getInt(PreferenceConstants.DS_CLEAN_SIGNED_UNIT);
            int age = store.getInt(PreferenceConstants.DS_CLEAN_SIGNED_AGE);
            Date oldest = Util.computeFromNow(age, unit).getTime();
            signedToDelete = DsOrderDetails.findByAge(oldest, DsOrderDetails.Type.SIGNED);
            signedDeleted = signedToDelete.size();
        }
        if(store.getBoolean(PreferenceConstants.DS_CLEAN_REJECTED)) {
            int unit = store.getInt(PreferenceConstants.DS_CLEAN_REJECTED_UNIT);
            int age = store.getInt(PreferenceConstants.DS_CLEAN_REJECTED_AGE);
            Date oldest = Util.computeFromNow(age, unit).getTime();
            rejectedToDelete = DsOrderDetails.findByAge(oldest, DsOrderDetails.Type.REJECTED);
            rejectedDeleted = rejectedToDelete.size();
        }
    }

    public boolean doCleanup(DatabasePreferenceStore store, IProgressMonitorWrapper monitor) {

        // Lists found by an earlier call are reused, so a caller can show the counts first and
        // then delete exactly those records.
        if(!findDataWasCalled) findDataToDelete(store);

        try (Transaction t = DB.beginTransaction()) {

            // The flag is read again here, while the list iterated is the one loaded by
            // findDataToDelete.
            if(store.getBoolean(PreferenceConstants.DS_CLEAN_SIGNED)) {
                for(DsOrderDetails ds : signedToDelete) {
                    delete(ds);
                }
            }

            if(store.getBoolean(PreferenceConstants.DS_CLEAN_REJECTED)) {
                for(DsOrderDetails ds : rejectedToDelete) {
                    delete(ds);
                }
            }

            // If an exception escapes before this commit, the try-with-resources closes the
            // transaction uncommitted.
            t.commit();
        }

        // Cleared so the next cleanup searches again with the then current preferences.
        findDataWasCalled=false;
        return true;

    }

    public int getSignedDeleted() {
        return signedDeleted;
    }

    public int getRejectedDeleted() {
        return rejectedDeleted;
    }

}
