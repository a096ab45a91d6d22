/*
 * Handles VoP notification documents, rejecting any document that is not a VoP report and storing
 * each transaction's VoP result on the matching payment recipient. saveRecipientVopResults first
 * collects the ids of recipients named in the related send order's signed payments. It then writes
 * results for recipients found through the notification's transactions, removing each handled id.
 * Leftover ids are finally marked RCVC. recipientIds is shared state across these steps and is
 * cleared after each notification that has a send order. A result only overwrites a recipient
 * whose stored VoP date is missing or not later than the notification's fetch date.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.NotificationTrx;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.format.sepa.GeneralSEPAReportExtractor;
import de.garvovio.format.sepa.StatusCode;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class VOPNotificationProcessing extends SEPANotificationProcessing {
	/**
	 * Ids of recipients in the send order not yet given a result from a transaction.
	 */
	Set<Integer> recipientIds = new HashSet<>();
	public VOPNotificationProcessing(BLLogger logger, EncryptData encryptData) {
		this(logger, encryptData, Locale.getDefault());
	}
	public VOPNotificationProcessing(BLLogger logger, EncryptData encryptData, Locale locale) {
		super(Notification.Type.Pain002Vop, logger, encryptData, locale);
	}
	
	@Override
	public String getDescription() {
		return TransferApiMessages.getString(locale, "VOPNotificationProcessing.description");
	}

	@Override
	protected void checkDocument(EbicsElement d) throws IOException {
		String msg = null;
		if (!GeneralSEPAReportExtractor.isVopReport(d, true)) {
			if (GeneralSEPAReportExtractor.isDebitReport(d)) {
				if (startedByImport) {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsDebitNotifications");
				} else {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsDebitNotifications", bank.getDisplayName(), fetchType, getDescription());					
				}
			} else if (GeneralSEPAReportExtractor.isInstantPaymentReport(d)) {
				if (startedByImport) {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsInstantNotifications");
				} else {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsInstantNotifications", bank.getDisplayName(), fetchType, getDescription());					
				}
			} else {
				if (startedByImport) {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.importedFileContainsCreditNotifications");
				} else {
					msg = TransferApiMessages.getString(locale, "SEPANoticationProcessing.fetchedFileContainsCreditNotifications", bank.getDisplayName(), fetchType, getDescription());					
				}
			}
		}
		if (msg != null) {
			throw new IOException(msg);
		}
	}

	@Override
	protected void saveRecipientVopResults(Notification notification) {
		// Without a send order, only the transactions' own recipients are updated and no RCVC
		// defaults are written.
		Send send = SEPANotificationUtil.findSEPASendOrder(notification, logger);
		if (send != null) {
			findAllRecipientIds(send);
		}

		List<NotificationTrx> notificationTrxList = NotificationTrx.find(notification);
		for (NotificationTrx notificationTrx : notificationTrxList) {
			saveRecipientVopResult(notificationTrx, notification.getFetched());
		}
		if (send != null) {
			saveRemainingVopResults(notification.getFetched());
			recipientIds.clear();
		}
	}

	/**
	 * With an account number, the recipient is looked up by account info; otherwise by name, and
	 * only a unique name match is used, so an ambiguous name updates nothing.
	 */
	private void saveRecipientVopResult(NotificationTrx notificationTrx, Timestamp date) {
		List<PaymentType> allowedTypes = List.of(PaymentType.SEPA, PaymentType.MANDATE);
		String trxStatus = notificationTrx.getTxSts();
		PaymentRecipient recipient = null;
		
		if (notificationTrx.getRecipientAccountNumber() != null) {
			recipient = PaymentRecipient.findRecipientByAccountInfo(allowedTypes, notificationTrx.getRecipient(), notificationTrx.getRecipientAccountNumber(), null, List.of(bank.getTenant()));
		} else {
			List<PaymentRecipient> paymentRecipients = PaymentRecipient.findRecipientByName(allowedTypes, notificationTrx.getRecipient(), notificationTrx.getNotification().getBank().getTenant());
			if (paymentRecipients != null ) {
				int n = paymentRecipients.size();
				if (n == 1) {
					recipient = paymentRecipients.get(0);
				}
			}
		}
		if (recipient != null) {
			// Equal dates pass, so processing the same notification again overwrites with the same
			// values.
			if (recipient.getVopDate() == null || recipient.getVopDate().compareTo(date) <= 0) {
				recipient.setVopDate(date);
				if (trxStatus != null) {
					// reason code, then name or additional info, separated by "_"
					String[] statusReasonInfos = notificationTrx.getStatusReasonInfo().split("_");
					// A reason is kept only for RVNA and only when the first part has exactly four
					// characters; otherwise it is cleared.
					if (StatusCode.VopResultCodes.RVNA.name().equals(trxStatus) && statusReasonInfos.length > 0 && statusReasonInfos[0].length() == 4) {
						recipient.setVopReason(statusReasonInfos[0]);
					} else {
						recipient.setVopReason(null);
					}
					String info = null;
					if (statusReasonInfos.length > 1) {					
						if (StatusCode.VopResultCodes.RVMC.name().equals(trxStatus)) {
							recipient.setVopName(statusReasonInfos[1]); 
						} else if (StatusCode.VopResultCodes.RVNA.name().equals(trxStatus)) {
							info = statusReasonInfos[1];
							if (statusReasonInfos.length > 2) {
								// A newline separates the two info parts unless both are at least
								// 105 characters, in which case they are joined directly.
								if (info.length() < 105 || statusReasonInfos[2].length() < 105) {
									info += "\n";
								}
								info += statusReasonInfos[2];
							}
						} else if (StatusCode.VopResultCodes.RCVC.name().equals(trxStatus)) {
							recipient.setVopName(null);
						}
					}
					// Only RVNA with at least two parts yields non-null info; every other status
					// clears it.
					recipient.setVopAdditionalInfo(info);
				}
				// When trxStatus is null, the reason, name and info are left unchanged and only
				// the result and date are set.
				recipient.setVopResult(trxStatus);
				DB.save(recipient);
				
				// Removing the id keeps saveRemainingVopResults from overwriting this result with
				// RCVC.
				recipientIds.remove(recipient.getId());
			}
		}
	}

	/**
	 * Uses the same unique-name rule as saveRecipientVopResult, so recipients with ambiguous names
	 * are never added.
	 */
	private void findAllRecipientIds(Send send) {
		List<SignedPayment> payments = SignedPayment.findBySend(send);
		List<PaymentType> allowedTypes = new ArrayList<>();
		allowedTypes.add(PaymentType.SEPA);
		allowedTypes.add(PaymentType.MANDATE);
		for (SignedPayment payment : payments) {
			List<PaymentRecipient> paymentRecipients = PaymentRecipient.findRecipientByName(allowedTypes, payment.getRecipient(), payment.getAccount().getBank().getTenant());
			if (paymentRecipients != null ) {
				int n = paymentRecipients.size();
				if (n == 1) {
					recipientIds.add(paymentRecipients.get(0).getId());
				}
			}
		}
	}

	private void saveRemainingVopResults(Timestamp date) {
		for (Integer id : recipientIds) {
			// The lookup is limited to this bank's tenant; ids not found there are skipped.
			PaymentRecipient recipient = PaymentRecipient.findByIdAndTenants(id, List.of(bank.getTenant()));
			if (recipient != null) {
				if (recipient.getVopDate() == null || recipient.getVopDate().compareTo(date) <= 0) {
					// Recipients named in the send order but absent from every transaction get
					// RCVC; their name, reason and info are not touched.
					recipient.setVopResult(StatusCode.VopResultCodes.RCVC.name());
					recipient.setVopDate(date);
					DB.save(recipient);
				}
			}
		}
	}
}
