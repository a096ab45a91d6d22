package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * Format-specific checks for files, on top of the transfer type check from Util.CheckTransferType.
 */
public interface ExtendedFileHandler extends Util.CheckTransferType {
   List<Account> getOriginatorAccounts(File file, boolean mappingOnly) throws Exception;

   /**
    * Checks if the file is of the type we expect
    * @param file the file to check
    * @param isVop whether the check is done for a VOP order
    * @throws KnownFormatException if the format cannot be handled
    */
   void doExtendedCheck(File file, boolean isVop) throws KnownFormatException;

   void setBank(BankSettings bank);

   boolean canContainSalaryPayments();

   /**
    * Predicts whether the provided {@link InputStream} contains salary payments
    * @param inputStream the file content to check
    * @return true if the file contains salary payments, false otherwise
    */
   boolean containsSalaryPayments(InputStream inputStream);

   /**
    * Reports VOP results found in the file by throwing VopException.
    */
   void checkForVopResults(File file) throws VopException;
}
