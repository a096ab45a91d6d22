package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.format.sepa.GeneralSEPAReportExtractor;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.util.Locale;

/**
 *  A helper class for notification processing of ISO 20022 payment status reports fetched via relay.
 */
public final class SEPARelayNotificationProcessing extends SEPANotificationProcessing
{
	/**
	 *  Create a new notification processing object.
	 *
	 *  @param logger		The logging facility.
	 *  @param encryptData	The encrypt data helper.
	 */
	public SEPARelayNotificationProcessing(BLLogger logger, EncryptData encryptData)
	{
		// Defaults to the JVM default locale.
		this(logger, encryptData, Locale.getDefault());
	}

	/**
	 *  Create a new notification processing object.
	 *
	 *  @param logger		The logging facility.
	 *  @param encryptData	The encrypt data helper.
	 *  @param locale The used locale.
	 */
	public SEPARelayNotificationProcessing(BLLogger logger, EncryptData encryptData, Locale locale)
	{
		// Reports handled by this class are stored under the relay notification type.
		super(Notification.Type.Pain002Relay, logger, encryptData, locale);
	}

	/** {@inheritDoc} */
	@Override
	public String getDescription()
	{
		return TransferApiMessages.getString(locale, "SEPARelayNotificationProcessing.description");
	}

	/** {@inheritDoc} */
	@Override
	protected void checkDocument(EbicsElement d) throws IOException
	{
		// Debit, instant and VOP reports are refused by throwing an IOException; any other
		// document passes without a message.
		String msg = null;

		// The checks run in order, so a document matching several kinds is reported as the first
		// match.
		if(GeneralSEPAReportExtractor.isDebitReport(d))
		{
			// Imported files get a shorter message; fetched ones name the bank, fetch type and
			// this processing.
			if(startedByImport)
			msg =  TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsDebitNotifications");
			else msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsDebitNotifications", bank.getDisplayName(), fetchType, getDescription());
		}
		else if(GeneralSEPAReportExtractor.isInstantPaymentReport(d))
		{
			if(startedByImport)
			msg =  TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsInstantNotifications");
			else msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsInstantNotifications", bank.getDisplayName(), fetchType, getDescription());
		}
		else if (GeneralSEPAReportExtractor.isVopReport(d, false))
		{
			if(startedByImport)
			    msg =  TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsVopNotifications");
			else msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsVopNotifications", bank.getDisplayName(), fetchType, getDescription());
		}
		if(msg != null)
		throw new IOException(msg);
	}
}
