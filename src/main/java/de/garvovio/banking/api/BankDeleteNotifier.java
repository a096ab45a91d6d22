package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.util.IProgressMonitorWrapper;

import java.util.Locale;

/**
 * Lets other parts veto and then carry out the deletion of a bank configuration.
 */
public interface BankDeleteNotifier {

    /**
     * Check whether or not the <code>BankSettings</code> can be deleted.
     *
     * @param bank The bank.
     * @param loc
     *            The locale.
     * @return The list of error messages; empty if no error was found.
     */
    String[] checkDataToBeDeleted(BankSettings bank, Locale loc);

    /**
     * Check for data depending on the given <code>BankSettings</code>.
     * @param bank The array of bank.
     * @param loc
     *            The locale.
     * @return An array of error messages.
     */
    String[] checkDataToBeDeleted(BankSettings[] bank, Locale loc);

    /**
     * Expected to run only after the checks above report no errors.
     */
    void deleteBank(BankSettings bankSettings, IProgressMonitorWrapper monitor);
}
