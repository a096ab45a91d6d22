package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.format.iso20022.pain00200103.HACEntry;
import de.garvovio.format.ptk2.Action;
import de.garvovio.util.SystemUtils;

import io.ebean.Transaction;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * Removes notifications together with their files and the protocol entries they added.
 */
public final class NotificationDeleteHandler {
    /**
     * Deletes notifications from the db and the disk
     * Also deletes the related HAC and PTK protocol entries
     *
     * @param list notifications
     */
    public static void deleteNotifications(List<Notification> list) {
        // Row deletes are committed together after the loop; file deletes happen immediately and
        // are not undone on failure.
        try (Transaction t = DB.beginTransaction()) {
            for (Notification item : list) {
                WorkspaceFileSystem.delete(item.getFile());
                item.delete();
                deleteCustomerProtocolEntry(item);
            }

            t.commit();
        }
    }

    /**
     * Protocol entries are matched by bank, fetch time and the additional-info action; other order
     * types have none and return 0.
     */
    private static int deleteCustomerProtocolEntry(Notification item) {
        if ("PTK".equals(item.getOrderType())) {
            return PtkEntry.deleteByTimeAndAction(item.getBank(), item.getFetched(), Action.ADDITIONAL_INFO.getId());
        } else if ("HAC".equals(item.getOrderType())) {
            return HacEntry.deleteByTimeAndAction(item.getBank(), item.getFetched(), HACEntry.Action.ADDITIONAL.ordinal());
        } else {
            return 0;
        }
    }

    /**
     * Finds all files older than the given date. Does not actually delete any data.
     *
     * @param oldest Date
     * @return any files older than the given date
     */
    public static List<Notification> findOlderThan(Date oldest) {
        List<Notification> list = DB.find(Notification.class).where()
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
        List<Notification> list = DB.find(Notification.class).where()
            .lt("fetched", oldest)
            .findList();
        deleteNotifications(list);

        return list.size();
    }

    /**
     * Deletes all notifications of the given bank (Filesystem and Db)
     *
     * @param bank the bank
     */
    public static void delete(BankSettings bank) {
        // The directory and rows are removed separately; the related HAC and PTK entries are not
        // removed here.
        File toReturn = getBankDir(bank);
        SystemUtils.deleteRecursive(toReturn);

        Notification.deleteByBank(bank);
    }


    public static File getBankDir(BankSettings b) {
        return new File(WorkspaceFileSystem.NOTIFICATION_DIR, b.getUniqueKey());
    }
}
