package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.format.sepa.GeneralSEPAReportExtractor;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.util.Locale;

/**
 * This class implements the creation of {@link Notification} objects for Pain002 reports for direct debits.
 * The class may also be used for processing for Pain002 files imported by the user.
 */
public final class SEPADebitNotificationProcessing extends SEPANotificationProcessing {

	/**
	 * Creates the Pain002 processor with default locale support.
	 * @param logger the logger to be used while processing the notifications.
	 */
	public SEPADebitNotificationProcessing(BLLogger logger, EncryptData encryptData) {
		this(logger, encryptData, Locale.getDefault());
	}
	
	/**
	 * Creates the PAIN002 processor.
	 * @param logger the logger to be used while processing the notifications.
	 * @param locale the locale to be used for texts that appear to the user.
	 */
	public SEPADebitNotificationProcessing(BLLogger logger, EncryptData encryptData, Locale locale) {
		super(Notification.Type.Pain002Debit, logger, encryptData, locale);
	}

	/**
	 * Returns name for the PAIN002 processor
	 */
	@Override
	public String getDescription() {
		return TransferApiMessages.getString(locale, "SEPADebitNotificationProcessing.description");
	}
	
	
	/**
	 * Only debit reports pass. Every other document throws an IOException whose message names the
	 * kind found (instant, VOP, or credit as the fallback). The import and fetch variants differ
	 * only in detail, because fetched files also name the bank, the fetch type and this processor.
	 */
	@Override
	protected void checkDocument(EbicsElement d) throws IOException {
		String msg;
		// Instant is tested before VOP. A non-debit document that is neither is reported as
		// containing credit notifications.
		if (!GeneralSEPAReportExtractor.isDebitReport(d)) {
			if (GeneralSEPAReportExtractor.isInstantPaymentReport(d)) {
				if (this.startedByImport) {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsInstantNotifications");
				}
				else {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsInstantNotifications", this.bank.getDisplayName(), this.fetchType, getDescription());
				}
			}
			else if (GeneralSEPAReportExtractor.isVopReport(d, false)) {
				if (this.startedByImport) {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsVopNotifications");
				}
				else {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsVopNotifications", this.bank.getDisplayName(), this.fetchType, getDescription());
				}
			}
			else if (this.startedByImport) {
				msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsCreditNotifications");
			}
			else {
				msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsCreditNotifications", this.bank.getDisplayName(), this.fetchType, getDescription());
			}
			throw new IOException(msg);
		}

	}
		
}
