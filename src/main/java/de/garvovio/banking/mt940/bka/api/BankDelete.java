/*
 * Handles bank deletion for stored PDF statements. One method counts the statements linked to the
 * given banks and reports that count as a localized message. The other deletes each statement's
 * local file and database row for one bank in a transaction, then calls the subclass's refresh.
 */
package de.garvovio.banking.mt940.bka.api;

import de.garvovio.banking.api.BankDeleteNotifier;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmPdfStatement;
import de.garvovio.banking.mt940.Messages;
import de.garvovio.util.IProgressMonitorWrapper;

import io.ebean.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class BankDelete implements BankDeleteNotifier {

    @Override
    public String[] checkDataToBeDeleted(BankSettings bank,
            Locale locale) {
        // Wraps the single bank so both overloads share one count query.
        return checkDataToBeDeleted(new BankSettings[]{bank}, locale);
    }

    @Override
    public String[] checkDataToBeDeleted(BankSettings[] banks,
            Locale locale) {
        List<BankSettings> myBanks = new ArrayList<BankSettings>();
        Collections.addAll(myBanks, banks);
        int count = DB.find(CmPdfStatement.class)
           .where()
           .in("bank", myBanks).findCount();
        if (count > 0) {
            return new String[] { Messages.getString(locale, "PreferencePage.cleanUp.bkaStatements",
                    Integer.valueOf(count)) };
        }
        // Returns null rather than an empty array when the banks have no statements.
        return null;
    }

    @Override
    public void deleteBank(BankSettings bank,
            IProgressMonitorWrapper monitor) {
        // The statements are loaded before the transaction starts.
        List<CmPdfStatement> list = DB.find(CmPdfStatement.class)
                .where().eq("bank", bank).findList();
        try (Transaction t = DB.beginTransaction()) {
            for (CmPdfStatement stmt : list) {
                WorkspaceFileSystem.delete(stmt.getLocalFile());
                DB.delete(stmt);
            }
            t.commit();
            // Runs only after a successful commit; an exception skips the refresh.
            refresh();
        }
    }

    protected abstract void refresh();
}
