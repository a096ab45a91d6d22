package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.FetchParameterUtil;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.banking.database.vo.NotificationSetting;
import de.garvovio.util.SystemUtils;

import io.ebean.Transaction;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Removes fetched files from both the workspace directory and the Fetch table.
 */
public final class FetchDeleteHandler {
	
	/**
	 * Deletes all fetched files of the given bank (Filesystem and Db)
	 * @param bank the bank
	 */
	public static void delete(BankSettings bank) {
		// The directory and the rows are removed separately and outside one transaction, so a
		// failure after the directory delete leaves rows whose files are gone.
		File toReturn = getBankDir(bank);
		SystemUtils.deleteRecursive(toReturn);
		
		Fetch.deleteByBank(bank);
	}
	
	
	public static File getBankDir(BankSettings b) {
		// Each bank has its own subdirectory of the fetch directory, named by its unique key.
		return new File(WorkspaceFileSystem.FETCH_DIR, b.getUniqueKey());
	}	
	
	
    /**
     * Deletes fetching results from the db and the disk
     *
     * @param list fetching results
     */
    public static void delete(List<Fetch> list) {
        // All row deletes share one transaction and are committed only after the loop; file
        // deletes are not rolled back if a later step fails.
        try (Transaction t = DB.beginTransaction()) {
            for (Fetch f : list) {
                WorkspaceFileSystem.delete(f.getFile());
                DB.delete(Fetch.class, f.getId());
            }

            t.commit();
        }
    }

    /**
     * Finds all protocol files older than the given date. Does not actually delete any data.
     *
     * @param oldest Date
     * @return any protocol files older than the given date
     */
    public static List<Fetch> findProtocolFilesOlderThan(Date oldest) {
        // Only HAC and PTK fetches count as protocol files; "fetched" must be strictly before the
        // given date.
        List<Fetch> list = DB.find(Fetch.class).where()
            .lt("fetched", oldest)
            .in("orderType", List.of("HAC", "PTK"))
            .findList();

        return list;
    }

    /**
     * Deletes all fetched files older than the given date (Filesystem and Db) that are either HAC or PTK order types.
     *
     * @param oldest the oldest date
     * @return number of deleted files
     */
    public static int deleteProtocolFilesOlderThan(Date oldest) {
        List<Fetch> list = DB.find(Fetch.class).where()
            .lt("fetched", oldest)
            .in("orderType", List.of("HAC", "PTK"))
            .findList();
        // The returned count is the size of the query result, not a count of successful file
        // deletes.
        delete(list);

        return list.size();
    }

    /**
     * Add the default order type and BTF of the statement type to the set
     *
     * @param set  types
     * @param type statement type
     * @param countryCode country code
     */
    private static void add(Set<String> set, FetchParameterUtil.StatementType type, String countryCode) {
        // Either value may be null or empty for a country; such values are skipped by the overload
        // below.
        add(set, FetchParameterUtil.getDefaultOrderType(type, countryCode));
        add(set, FetchParameterUtil.getDefaultBTF(type, countryCode));
    }

    /**
     * Add the type to the set
     *
     * @param set  types
     * @param type type
     */
    private static void add(Set<String> set, String type) {
        if (type != null && !type.isEmpty()) {
            set.add(type);
        }
    }


    /**
     * Finds all notification files older than the given date. Does not actually delete any data.
     *
     * @param oldest Date
     * @return any notification files older than the given date
     */
    public static List<Fetch> findNotificationFilesOlderThan(Date oldest) {
        // The same Fetch can match both the order type and the file type queries, so it may appear
        // twice in the result.
        List<Fetch> list = new ArrayList<>();

        for (BankSettings bank : DB.find(BankSettings.class).findList()) {
            NotificationSetting nf = NotificationSetting.get(bank);
            Set<String> fileOrOrderTypes = new HashSet<>();
            // Without notification settings the default order types and BTFs of all notification
            // statement types are used; otherwise only the types configured for the bank.
            if (nf == null) {
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.camt029Report, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportSCI, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportSCT, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportSDD, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportRFT, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportURG, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportVOP, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportXCT, bank.getCountryCode());
            } else {
                add(fileOrOrderTypes, nf.getCallbackFetchType());
                add(fileOrOrderTypes, nf.getInstantFetchType());
                add(fileOrOrderTypes, nf.getCreditFetchType());
                add(fileOrOrderTypes, nf.getDebitFetchType());
                add(fileOrOrderTypes, nf.getRelayFetchType());
                add(fileOrOrderTypes, nf.getUrgentFetchType());
                add(fileOrOrderTypes, nf.getVopFetchType());
                add(fileOrOrderTypes, nf.getForeignFetchType());
            }

            // The queries are not restricted to this bank, so types shared by several banks return
            // the same rows once per bank.
            list.addAll(
                DB.find(Fetch.class)
                    .where()
                    .lt("fetched", oldest)
                    .in("orderType", fileOrOrderTypes)
                    .findList()
            );

            list.addAll(
                DB.find(Fetch.class)
                    .where()
                    .lt("fetched", oldest)
                    .in("fileType", fileOrOrderTypes)
                    .findList()
            );
        }

        return list;
    }

    /**
     * Deletes all fetched files older than the given date (Filesystem and Db) that are notifications
     *
     * @param oldest the oldest date
     * @return number of deleted files
     */
    public static int deleteNotificationFilesOlderThan(Date oldest) {
        int total = 0;

        for (BankSettings bank : DB.find(BankSettings.class).findList()) {
            NotificationSetting nf = NotificationSetting.get(bank);
            Set<String> fileOrOrderTypes = new HashSet<>();
            if (nf == null) {
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.camt029Report, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportSCI, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportSCT, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportSDD, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportRFT, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportURG, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportVOP, bank.getCountryCode());
                add(fileOrOrderTypes, FetchParameterUtil.StatementType.pain002ReportXCT, bank.getCountryCode());
            } else {
                add(fileOrOrderTypes, nf.getCallbackFetchType());
                add(fileOrOrderTypes, nf.getInstantFetchType());
                add(fileOrOrderTypes, nf.getCreditFetchType());
                add(fileOrOrderTypes, nf.getDebitFetchType());
                add(fileOrOrderTypes, nf.getRelayFetchType());
                add(fileOrOrderTypes, nf.getUrgentFetchType());
                add(fileOrOrderTypes, nf.getVopFetchType());
                add(fileOrOrderTypes, nf.getForeignFetchType());
            }

            // Must match the type selection in findNotificationFilesOlderThan so that finding and
            // deleting cover the same files.
            List<Fetch> list = DB.find(Fetch.class).where()
                .lt("fetched", oldest)
                .in("orderType", fileOrOrderTypes)
                .findList();
            list.addAll(DB.find(Fetch.class).where()
                .lt("fetched", oldest)
                .in("fileType", fileOrOrderTypes)
                .findList());

            delete(list);
            // Duplicates between the two queries are counted twice in the total.
            total += list.size();
        }

        return total;
    }

    /**
     * Finds all files older than the given date. Does not actually delete any data.
     *
     * @param oldest Date
     * @return any files older than the given date
     */
    public static List<Fetch> findOlderThan(Date oldest) {
        List<Fetch> list = DB.find(Fetch.class).where()
            .lt("fetched", oldest)
            .findList();

        return list;
    }

    /**
     * Deletes all fetched files older than the given date (Filesystem and Db)
     *
     * @param oldest the oldest date
     * @return number of deleted files
     */
    public static int deleteOlderThan(Date oldest) {
        List<Fetch> list = DB.find(Fetch.class).where()
            .lt("fetched", oldest)
            .findList();
        delete(list);

        return list.size();
    }
}
