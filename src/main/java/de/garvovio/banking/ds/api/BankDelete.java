/*
 * Serves bank deletion for DS data: the check methods count the DsOrderDetails records of one or
 * more banks and turn a nonzero total into one localized message, and deleteBank removes the
 * bank's DsOrderDetails, DsOpenOrder, DS-prefixed WorkspaceFile and ProtocolSetting records.
 */
package de.garvovio.banking.ds.api;

import de.garvovio.banking.Messages;
import de.garvovio.banking.api.BankDeleteNotifier;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.DsOpenOrder;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.ProtocolSetting;
import de.garvovio.banking.database.vo.WorkspaceFile;
import de.garvovio.util.IProgressMonitorWrapper;

import java.util.Locale;

public final class BankDelete implements BankDeleteNotifier {

    @Override
    public String[] checkDataToBeDeleted(BankSettings bank, Locale locale) {
        // Returns null when the bank has no DsOrderDetails, so there is nothing to warn about.
        return getMessage(count(bank), locale);
    }

    @Override
    public String[] checkDataToBeDeleted(BankSettings[] banks, Locale locale) {
        int count = 0;

        // Counts are summed, so banks holding 3 and 0 records give one message for 3; an empty
        // array sums to 0 and returns null.
        for (BankSettings bank : banks) {
            count += count(bank);
        }

        return getMessage(count, locale);
    }

    @Override
    public void deleteBank(BankSettings bank, IProgressMonitorWrapper monitor) {
        DsOrderDetails.deleteByBank(bank);
        DsOpenOrder.deleteByBank(bank);
        WorkspaceFile.deleteByBankAndType(WorkspaceFile.Prefix.DS, bank);
        ProtocolSetting.deleteByBank(bank);
    }

    private int count(BankSettings bank) {
        return DsOrderDetails.findCountByBank(bank);
    }

    private String[] getMessage(int count, Locale locale) {
        // Null, not an empty array, signals that no message applies.
        if (count == 0) return null;
        return new String[]{ Messages.getString(locale, "BankDelete.dsHistory", count) };
    }

}
