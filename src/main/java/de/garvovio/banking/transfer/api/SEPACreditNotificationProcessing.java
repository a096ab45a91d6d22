package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.format.sepa.GeneralSEPAReportExtractor;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.util.Locale;

/**
 * This class implements the creation of {@link Notification} objects for Pain002 reports for credit transfers.
 * The class may also be used for processing for Pain002 files imported by the user.
 */
public final class SEPACreditNotificationProcessing extends SEPANotificationProcessing {
	
	/**
	 * Creates the Pain002 processor with default locale support.
	 * @param logger the logger to be used while processing the notifications.
	 */
	public SEPACreditNotificationProcessing(BLLogger logger, EncryptData encryptData) {
		this(logger, encryptData, Locale.getDefault());
	}
	
	/**
	 * Creates the PAIN002 processor.
	 * @param logger the logger to be used while processing the notifications.
	 * @param locale the locale to be used for texts that appear to the user.
	 */
	public SEPACreditNotificationProcessing(BLLogger logger, EncryptData encryptData, Locale locale) {
		super(Notification.Type.Pain002Credit, logger, encryptData, locale);
	}
	
	/**
	 * Returns name for the PAIN002 processor
	 */
	@Override
	public String getDescription() {
		return TransferApiMessages.getString(locale, "SEPACreditNotificationProcessing.description");
	}
	
	
	/**
	 * Rejects debit, instant and VOP reports with an IOException, because this processor handles
	 * credit transfer reports only. Imported files get a short message. Fetched files get a
	 * message naming the bank, the fetch type and this processor. Any other report passes, since
	 * the order of checks means only these three kinds are refused.
	 */
	@Override
	protected void checkDocument(EbicsElement d) throws IOException {
		String msg = null;
		// Checks run debit, then instant, then VOP, so a document matching several gets the
		// message of the first match.
		if (GeneralSEPAReportExtractor.isDebitReport(d)) {
			if (this.startedByImport) {
				msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsDebitNotifications");
			}
			else {
				msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsDebitNotifications", this.bank.getDisplayName(), this.fetchType, getDescription());
			}
		}
		else if (GeneralSEPAReportExtractor.isInstantPaymentReport(d)) {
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
		if (msg != null) {
			throw new IOException(msg);
		}
	}

}
