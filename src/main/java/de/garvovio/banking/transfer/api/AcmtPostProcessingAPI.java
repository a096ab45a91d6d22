/*
 * Post-processes a fetched file according to its fetch type. B14 files go through
 * Acmt014Processing and B11 files through Acmt011Processing. Each runs in one database transaction
 * on the decrypted workspace file, and the transaction is committed only if processing returns
 * normally. After the transaction ends, any errors in the ZIP processing result are evaluated and
 * logged. Subclasses can extend B11 handling through furtherB11Processing, which runs inside the
 * same transaction.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.api.ZipProcessingResult;
import de.garvovio.banking.api.acmt.Acmt011Processing;
import de.garvovio.banking.api.acmt.Acmt014Processing;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Fetch;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.format.acmt.AccountLimitRejectionInfo;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;

import io.ebean.Transaction;

import java.io.InputStream;
import java.util.Locale;

public class AcmtPostProcessingAPI implements Processing {
  
  protected final EncryptData encryptData;
  private final Locale locale;
  private final BLLogger logger;
  
  public AcmtPostProcessingAPI(BLLogger logger, Locale locale, EncryptData encryptData) {
    this.logger = logger;
    this.locale = locale;
    this.encryptData = encryptData;
  }

  @Override
  public void doPostProcessing(Fetch item) throws Exception {
    // A missing fetch or a fetch without a type is skipped silently, and any other type falls
    // through both branches untouched.
    if (item == null) {
      return;
    }
    String fetchType = item.getFetchType();
    if (fetchType == null) {
      return;
    }
    // Matches either the BTF name derived from the order type or the raw order type, so a fetch
    // recorded under either name is handled.
    if (fetchType.equals(BTFTranslator.getBTFFromFetchOrderType("B14")) || fetchType.equals("B14")) {
      ZipProcessingResult zipProcessingResult = null;
      // If process throws, commit is skipped and try-with-resources closes the transaction, which
      // rolls back its uncommitted work.
      try (Transaction t = DB.beginTransaction()) {
        Acmt014Processing processing = new Acmt014Processing(logger, item.getBank());
        InputStream in = encryptData.openInputStream(WorkspaceFileSystem.getFile(item.getFile()));
        processing.process(in);
        zipProcessingResult = processing.getProcessingResult();
        SystemUtils.close(in);
        t.commit();
      }
      // Errors are evaluated only after the transaction has closed, and a result without errors
      // produces no output.
      if (zipProcessingResult != null && zipProcessingResult.hasErrors()) {
        zipProcessingResult.evaluateResult(logger, locale);
      }
    } else if (fetchType.equals(BTFTranslator.getBTFFromFetchOrderType("B11")) || fetchType
        .equals("B11")) {
      ZipProcessingResult zipProcessingResult = null;
      try (Transaction t = DB.beginTransaction()) {
        Acmt011Processing processing = new Acmt011Processing(logger, item.getBank());
        InputStream in = encryptData.openInputStream(WorkspaceFileSystem.getFile(item.getFile()));
        processing.process(in);
        zipProcessingResult = processing.getProcessingResult();
        // Runs before commit, so anything the hook writes is committed or rolled back together
        // with the imported data.
        furtherB11Processing(processing.getAccountLimitRejectionInfo(), item.getBank());
        SystemUtils.close(in);
        t.commit();
      }
      if (zipProcessingResult != null && zipProcessingResult.hasErrors()) {
        zipProcessingResult.evaluateResult(logger, Locale.getDefault());
      }
    }
  }

  /**
   * Empty hook for subclasses. It receives the rejection info that Acmt011Processing extracted,
   * along with the fetch's bank.
   */
  protected void furtherB11Processing(AccountLimitRejectionInfo accountLimitRejectionInfo,
      BankSettings bank) {
  }

}
