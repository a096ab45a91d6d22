/*
 * Creates error-protocol notifications for failed sends and turns stored notifications and
 * camt.029 cancellation data into localized captions and texts for the user interface.
 * storeErrorNotification builds a Notification linked to the send and saves it through DB. It
 * writes an orderInfo string of the form "SEND.<type>.<order>", which the fallback paths of
 * getErrorProtocolDescription and getCamt029Description later cut apart with substring(9).
 * getDescription picks a message key from the notification's flags and type, delegating to the
 * private helpers for error protocols, camt.029 and pain.002 reports. All methods are static and
 * share no state.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.ProtocolFormat;
import de.garvovio.banking.api.SendOrderNameHandler;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.format.camt029.Camt029LogicalFile;
import de.garvovio.format.camt029.Camt029LogicalFileReasonCode;
import de.garvovio.format.camt029.Camt029StatusCode;
import de.garvovio.format.camt029.Camt029Transaction;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.StatusReason;
import de.garvovio.format.sepa.pdf.Messages;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Locale;

public class NotificationUtil {

	/**
	 * Creates an error protocol notification.
	 * @param send the {@link Send} data object being processed
	 * @param protocolFormat the format of the protocol 
	 */
	public static void storeErrorNotification(Send send, ProtocolFormat protocolFormat) {
		BankSettings bank = send.getBank();
		String orderType = protocolFormat.toString();
		
		Notification notification = new Notification();
		notification.setBank(bank);
		// A three-character name of uppercase letters or digits is stored directly as the order
		// type. Any other name is stored as file type "FDL", with the format name kept as the file
		// type.
		if (orderType.matches("[A-Z0-9]{3}")) {
			notification.setOrderType(orderType);
		}
		else {
			notification.setOrderType("FDL");
			notification.setFileType(orderType);
		}
		// Only the HAC format yields a HAC notification; every other protocol format is recorded
		// as PTK.
		if (ProtocolFormat.HAC.equals(protocolFormat)) {
			notification.setType(Notification.Type.HAC);
		}
		else {
			notification.setType(Notification.Type.PTK);
		}
		notification.setSend(send);
		// For a three-character order type the prefix "SEND.XXX." is exactly 9 characters long.
		// This lets the readers that use substring(9) recover the order representation when the
		// send is no longer linked.
		notification.setOrderInfo("SEND." + orderType + "." + Util.getOrderRepresentation(send));
		// The notification is marked as fetched at creation time, using the current system clock.
		notification.setFetched(new Timestamp(System.currentTimeMillis()));
		DB.save(notification);
	}
	
	/**
	 * Gets the error protocol title for the given send.
	 * @param send the {@link Send} data object being processed
	 * @param format the format of the protocol
	 * @param locale the locale to use for generating the title
	 * @return the title for the error protocol
	 */
	public static String getErrorProtocolTitle(Send send, String format, Locale locale) {
		String orderDescription = Util.getOrderRepresentation(send);
		// The message arguments are passed in the order format, order description, then the bank's
		// display name; the bundle text must use the same placeholder order.
		return TransferApiMessages.getString(locale, "NotificationUtil.errorProtocolTitle", format, orderDescription, send.getBank().getDisplayName());
	}
	
	/**
	 * Gets the error protocol message for the given send.
	 * @param send the {@link Send} data object being processed
	 * @param format the format of the protocol
	 * @param locale the locale to use for generating the title
	 * @return the error message
	 */
	public static String getErrorProtocolMessage(Send send, String format, Locale locale) {
		String orderDescription = Util.getOrderRepresentation(send);
		return TransferApiMessages.getString(locale, "NotificationUtil.errorProtocolMessage", orderDescription);
	}
	
	/**
	 * Return a description, which is suitable as caption a fetch item or table row.
	 * @param notification the notification to display a description for
	 * @param locale the locale to use for generating the description
	 * @param orderNameHandler an object which defines the names of the orders in this application
	 * @return presentation suitable for the user interface. 
	 */
	public static String getDescription(Notification notification, Locale locale, SendOrderNameHandler orderNameHandler) {
		// The checks run in this order, and the first match wins: informational PTK/HAC, then
		// error HAC/PTK, then the notification type. A notification matching an earlier flag never
		// reaches the type-based captions.
		if (notification.isAdditionalInfoFromPTK()) {
			return TransferApiMessages.getString(locale, "NotificationUtil.infoProtocolOverviewText", "PTK");
		}
		else if (notification.isAdditionalInfoFromHAC()) {
			return TransferApiMessages.getString(locale, "NotificationUtil.infoProtocolOverviewText", "HAC");
		}
		else if (notification.isErrorNotificationFromHAC()) {
			return getErrorProtocolDescription(notification, orderNameHandler, locale, "HAC", "NotificationUtil.errorProtocolOverviewSpecialText", "NotificationUtil.errorProtocolOverviewText");
		}
		else if (notification.isErrorNotificationFromPTK()) {
			return getErrorProtocolDescription(notification, orderNameHandler, locale, "PTK", "NotificationUtil.errorProtocolOverviewSpecialText", "NotificationUtil.errorProtocolOverviewText");
		}
		Notification.Type type = notification.getType();
		if (Notification.Type.Camt029.equals(type)) {
			return getCamt029Description(notification, orderNameHandler, locale);
		}
		else {
			// The type's handler key serves as the order info shown in status-report captions.
			String orderInfo = type.getHandlerKey();
			// Handler keys starting with "YM" get a dedicated caption with the first character
			// dropped, so "YMX" is shown as "MX".
			if ((orderInfo != null) && orderInfo.startsWith("YM")) {
				return TransferApiMessages.getString(locale, "NotificationUtil.bbkNotification", orderInfo.substring(1));
			}
			boolean isPain002Notification = type.isPain002Notification();
			Send send = notification.getSend();
			// With a linked send, the caption names the order through the order name handler.
			// displaySpecialName chooses between the special-order and general-order message keys.
			if (send != null) {
				String orderName = getOrderDescription(send, orderNameHandler, locale);
				boolean isSpecialName = orderNameHandler.displaySpecialName();
				if (isPain002Notification) {
					String bundleKey;
					// VOP results have their own keys; all other pain.002 types share the
					// status-report keys.
					if (Notification.Type.Pain002Vop.equals(type)) {
						bundleKey = isSpecialName? "NotificationUtil.pain002VopVerificationResult": "NotificationUtil.pain002VopVerificationResultOrder";
					}
					else {
						bundleKey = isSpecialName? "NotificationUtil.pain002StatusReportOverviewTextSpecialOrder": "NotificationUtil.pain002StatusReportOverviewTextGeneralOrder";
					}
					return TransferApiMessages.getString(locale, bundleKey, orderName);
				}
				String bundleKey = isSpecialName? "NotificationUtil.statusReportOverviewTextSpecialOrder": "NotificationUtil.statusReportOverviewText";		
				// Non-pain.002 status reports show both the handler key and the order name.
				return TransferApiMessages.getString(locale, bundleKey, orderInfo, orderName);
			}
			// Without a linked send, the original message id from the report identifies the order
			// instead.
			String originalMessageId = notification.getOrgnlMsgId();
			if (originalMessageId != null) {
				if (isPain002Notification) {
					if (Notification.Type.Pain002Vop.equals(type)) {
						return TransferApiMessages.getString(locale, "NotificationUtil.pain002VopVerificationResultMsgId", originalMessageId);
					}
					else {
						// Because null is passed as the order representation,
						// getPain002Description always takes the message-id ("...Text2") variant
						// here.
						return getPain002Description(locale, type, null, originalMessageId);
					}
				}
				return TransferApiMessages.getString(locale, "NotificationUtil.statusReportOverviewText2", orderInfo, originalMessageId);
			}
		}
		// Reached when there is neither a send nor an original message id; the raw fetch type is
		// used as the caption.
		return notification.getFetchType();
	}

	/**
	 * Builds the status text for a camt.029 logical file. CNCL, RJCR, PDCR, UWFW and CWFW each
	 * have their own message, and any other code is shown verbatim with the payment information
	 * id. When a status reason exists, its localized description is appended on a new line.
	 */
	public static String getLogicalFileStatusDescription(Locale locale, Camt029LogicalFile logicalFile, String statusCode) {
		Messages messages = new Messages(locale);
		StringBuilder sb = new StringBuilder();
		if (Camt029StatusCode.CNCL.name().equals(statusCode)) {
			sb.append(messages.getString("Camt029Report.logicalFile.success", logicalFile.getPmtInfId()));
		}
		else if (Camt029StatusCode.RJCR.name().equals(statusCode)) {
			sb.append(messages.getString("Camt029Report.logicalFile.rejected", logicalFile.getPmtInfId()));
		}
		else if (Camt029StatusCode.PDCR.name().equals(statusCode)) {
			sb.append(messages.getString("Camt029Report.logicalFile.PDCR", logicalFile.getPmtInfId()));
		}
		else if (Camt029StatusCode.UWFW.name().equals(statusCode)) {
			sb.append(messages.getString("Camt029Report.logicalFile.UWFW", logicalFile.getPmtInfId()));
		}
		else if (Camt029StatusCode.CWFW.name().equals(statusCode)) {
			sb.append(messages.getString("Camt029Report.logicalFile.CWFW", logicalFile.getPmtInfId()));
		}
		else {
			sb.append(messages.getString("Camt029Report.logicalFile.otherState", logicalFile.getPmtInfId(), statusCode));
		}
		StatusReason statusReason = logicalFile.getStatusReasonInfo();
		if (statusReason != null) {
			sb.append("\n");
			// The reason code is translated into a readable description for the given locale
			// before being inserted into the reason message.
			sb.append(messages.getString("Camt029Report.reason", Camt029LogicalFileReasonCode.getDescription(statusReason.getStatusReasonCode(), locale)));
			
		}
		return sb.toString();
	}

	/**
	 * Same status-code mapping as for logical files, but the text refers to the transactions as a
	 * whole, with no id and no reason line.
	 */
	public static String getTransactionStatusDescription(Locale locale, String statusCode) {
		Messages messages = new Messages(locale);
		StringBuilder sb = new StringBuilder();
		boolean cancellationSuccessful = Camt029StatusCode.CNCL.name().equals(statusCode);
		if (cancellationSuccessful) {
			sb.append(messages.getString("Camt029Report.transactions.success"));
		}
		else if (Camt029StatusCode.RJCR.name().equals(statusCode)) {
			sb.append(messages.getString("Camt029Report.transactions.rejected"));
		}
		else if (Camt029StatusCode.PDCR.name().equals(statusCode)) {
			sb.append(messages.getString("Camt029Report.transactions.PDCR"));
		}
		else if (Camt029StatusCode.UWFW.name().equals(statusCode)) {
			sb.append(messages.getString("Camt029Report.transactions.UWFW"));
		}
		else if (Camt029StatusCode.CWFW.name().equals(statusCode)) {
			sb.append(messages.getString("Camt029Report.transactions.CWFW"));
		}
		else {
			sb.append(messages.getString("Camt029Report.transactions.otherState", statusCode));
		}
		return sb.toString();
	}
	
	/**
	 * Produces "recipient (BIC/IBAN), amount, date, end-to-end label: id". For example, recipient
	 * "A", BIC "B" and IBAN "X" give "A (B/X), <amount>, <date>, <label>: <id>". The bracket part
	 * is omitted when the IBAN is empty, and "B/" is omitted when the BIC is empty.
	 */
	public static String getTransactionDetails(Locale locale, Camt029Transaction transaction) {
		SEPAPaymentData paymentData = transaction.getPaymentData();
		StringBuilder sb = new StringBuilder();
		// checkNullAndTrim turns missing values into strings whose length can be tested, so the
		// empty checks below need no separate null tests.
		String recipient = StringUtils.checkNullAndTrim(paymentData.getRecipient());
		if (recipient.length() > 0) {
			sb.append(recipient);
		}
		String recipientIban = IbanUtil.formatIBAN(StringUtils.checkNullAndTrim(paymentData.getRecipientIban()));
		if (recipientIban.length() > 0) {
			String recipientBic = StringUtils.checkNullAndTrim(paymentData.getRecipientBic());
			sb.append(" (");
			if (recipientBic.length() > 0) {
				sb.append(recipientBic ).append("/");
			}
			sb.append(recipientIban).append("), ");
		}
		
		// The amount is always included, formatted with its currency for the locale.
		sb.append(PaymentUtils.formatAmount(paymentData.getAmount(), paymentData.getCurrency(), locale));
		if (paymentData.getExecutionDate() != null) {
			// The execution date is optional and is formatted in the locale's medium date style.
			sb.append(", ").append(DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(paymentData.getExecutionDate())); 
		}
		
		String endToEndId = StringUtils.checkNullAndTrim(paymentData.getEndToEndId());
		sb.append(", ").append(BankingApiMessages.getString(locale, "GeneralMessages.endToEndReference")).append(": ");
		// The end-to-end id from the payment data wins; the transaction's own end-to-end id is the
		// fallback. The label is written even when both ids are empty.
		if (endToEndId.length() > 0) {
			sb.append(endToEndId);
		}
		else {
			sb.append(StringUtils.checkNullAndTrim(transaction.getEndToEndId()));	
		}
		return sb.toString();
	}
	
// private methods
	
	private static String getPain002Description(Locale locale, Notification.Type type, String orderRepresentation, String originalMessageId) {
		// Each pain.002 type uses its "...Text" key with the order representation when one is
		// given, and otherwise its "...Text2" key with the original message id. Types not listed
		// here, including VOP, produce an empty string.
		switch (type) {
			case Pain002Credit:
				if (orderRepresentation != null) {
					return TransferApiMessages.getString(locale, "NotificationUtil.pain002CreditStatusReportOverviewText", orderRepresentation);
				}
				return TransferApiMessages.getString(locale, "NotificationUtil.pain002CreditStatusReportOverviewText2", originalMessageId);
			case Pain002Debit:
				if (orderRepresentation != null) {
					return TransferApiMessages.getString(locale, "NotificationUtil.pain002DebitStatusReportOverviewText", orderRepresentation);
				}
				return TransferApiMessages.getString(locale, "NotificationUtil.pain002DebitStatusReportOverviewText2", originalMessageId);
			case Pain002Inst:
				if (orderRepresentation != null) {
					return TransferApiMessages.getString(locale, "NotificationUtil.pain002InstantStatusReportOverviewText", orderRepresentation);
				}
				return TransferApiMessages.getString(locale, "NotificationUtil.pain002InstantStatusReportOverviewText2", originalMessageId);
			case Pain002Urgp:
				if (orderRepresentation != null) {
					return TransferApiMessages.getString(locale, "NotificationUtil.pain002UrgentStatusReportOverviewText", orderRepresentation);
				}
				return TransferApiMessages.getString(locale, "NotificationUtil.pain002UrgentStatusReportOverviewText2", originalMessageId);
			case Pain002Foreign:
				if (orderRepresentation != null) {
					return TransferApiMessages.getString(locale, "NotificationUtil.pain002ForeignStatusReportOverviewText", orderRepresentation);
				}
				return TransferApiMessages.getString(locale, "NotificationUtil.pain002ForeignStatusReportOverviewText2", originalMessageId);
			case Pain002Relay:
				if (orderRepresentation != null) {
					return TransferApiMessages.getString(locale, "NotificationUtil.pain002RelayStatusReportOverviewText", orderRepresentation);
				}
				return TransferApiMessages.getString(locale, "NotificationUtil.pain002RelayStatusReportOverviewText2", originalMessageId);
			default:
				return "";
		}		
	}

	
	private static String getOrderDescription(Send send, SendOrderNameHandler orderNameHandler, Locale locale) {
		// The payment type's handler key takes precedence; the stored original send type is used
		// only when no payment type is set.
		String handlerKey = (send.getPmtType() != null)
			? send.getPmtType().getHandlerKey()
			: send.getOriginalSendType();
		return orderNameHandler.getName(send.getPmtType(), handlerKey, send.getOrderNumber(), locale, true);
	}

	private static String getErrorProtocolDescription(Notification notification, SendOrderNameHandler orderNameHandler, Locale locale, String type, String keySpecialName, String keyGeneralName) {
		Send send = notification.getSend();
		// With a linked send, the order name comes from the handler, and the special or general
		// key is chosen exactly as in getDescription.
		if (send != null) {
			String orderName = getOrderDescription(notification.getSend(), orderNameHandler, locale);
			String bundleKey = orderNameHandler.displaySpecialName()? keySpecialName: keyGeneralName;
			return TransferApiMessages.getString(locale, bundleKey, type, orderName);	
		}
		String orderInfo = notification.getOrderInfo();
		// The fallback relies on the "SEND.XXX." prefix written by storeErrorNotification. An
		// orderInfo of 10 characters or fewer yields an empty order name rather than an exception.
		String orderName = (orderInfo != null) && (orderInfo.length() > 10) ?  orderInfo.substring(9) : "";
		return TransferApiMessages.getString(locale, keyGeneralName, type, orderName);
	}

	/**
	 * Return a description of a Camt029 notification, which is suitable as caption a fetch item or table row.
	 * @param notification the Camt029 notification to describe
	 * @param orderNameHandler an object which defines the names of the orders in this application
	 * @param locale the locale for generating the description
	 * @return presentation suitable for the user interface. 
	 */
	private static String getCamt029Description(Notification notification, SendOrderNameHandler orderNameHandler, Locale locale) {
		Send send = notification.getSend();
		// A linked send is described by its order name. Without one, the order representation is
		// recovered from orderInfo.
		if (send != null) {
			String specialName = getOrderDescription(send, orderNameHandler, locale);
			String bundleKey = orderNameHandler.displaySpecialName()
					? "NotificationUtil.camt029OverviewTextSpecialOrder"
							: "NotificationUtil.camt029OverviewTextGeneralOrder";
			return TransferApiMessages.getString(locale, bundleKey, specialName);
		}
		else {
			String orderInfo = notification.getOrderInfo();
			// As in getErrorProtocolDescription, the first 9 characters are the "SEND.XXX."
			// prefix. A short or missing orderInfo falls back to a caption that has no order name.
			if ((orderInfo != null && orderInfo.length() > 10)) {
				return TransferApiMessages.getString(locale, "NotificationUtil.camt029OverviewTextGeneralOrder", orderInfo.substring(9));	
			}
			else {
				return TransferApiMessages.getString(locale, "NotificationUtil.camt029OverviewText");
			}
		}
	}	
	

	
	/**
	 * Returns the handler key of the notification's type; the type is dereferenced directly, so it
	 * must be set.
	 */
	public static String getHandlerKey(Notification notification) {
		return notification.getType().getHandlerKey();
	}

}
