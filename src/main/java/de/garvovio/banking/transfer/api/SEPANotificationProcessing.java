/*
 * Reads SEPA status reports, which may arrive zipped and hold several documents, and stores each
 * document as an encrypted data file plus a Notification with payment-info and transaction rows.
 * parse hands the stream to ZipHandler, which calls processUnzipped back for each entry; each
 * document there is checked by the subclass, written out and passed to checkNotification.
 * saveNotification reads such a file back, expects exactly one order, saves the notification
 * header before its child rows, derives the rejection count and links the matching send order. For
 * pain.002.Vop reports it also adds rows for signed payments the report does not list, and then
 * calls a subclass hook.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.ZipHandler;
import de.garvovio.banking.api.ZipProcessing;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.NotificationPmtInf;
import de.garvovio.banking.database.vo.NotificationTrx;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.sepa.GeneralSEPAReportExtractor;
import de.garvovio.format.sepa.RejectedSEPALogicalFile;
import de.garvovio.format.sepa.RejectedSEPAOrder;
import de.garvovio.format.sepa.RejectedSEPAPayment;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.StatusReason;
import de.garvovio.format.sepa.StatusTransactionInfo;
import de.garvovio.util.BLLogger;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import io.ebean.Transaction;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Base class for processing SEPA notifications. Derived classes must provide documents type specific processing.
 * 
 */
public abstract class SEPANotificationProcessing extends BaseNotificationProcessing implements ZipProcessing {

	/**
	 * PIPE separates whole status reasons in the flat info string, and UNDERSCORE separates a
	 * reason code from its additional infos as well as the infos from each other;
	 * getStatusReasonInfo and getStatusReasons both depend on these two separators.
	 */
	private static final String PIPE = "|";

	private static final String UNDERSCORE = "_";

	public SEPANotificationProcessing(Notification.Type type, BLLogger logger, EncryptData encryptData, Locale locale) {
		super(type, logger, encryptData, locale);
	}

	@Override
	public void parse(InputStream in) throws Exception {
		// A zip file can contain multiple documents. The generic zip handling calls back to process each
		// sub document (when multiple files are inside the zip).
		ZipHandler zipHandler = new ZipHandler(this, logger);
		// The processing result is read from the handler only after process returns, so it
		// reflects every entry handled in the zip.
		zipHandler.process(in);
		setProcessingResult(zipHandler.getProcessingResult());
	}

	@Override
	public void processUnzipped(String originalFilename, InputStream in) throws Exception {
		// One input can hold several documents, and each gets its own data file and its own
		// notification check.
		List<EbicsElement> documents = GeneralSEPAReportExtractor.getDocuments(in);
		for (EbicsElement d : documents) {
			// An IOException from the subclass check propagates out of the loop, so this document
			// and any later ones in the same entry are not stored.
			checkDocument(d);

			File dataFile = createDataFile();
			try (OutputStream out = encryptData.openOutputStream(dataFile)) {
				EbicsPrintStream eps = new EbicsPrintStream(out);
				// The namespace declarations are written to the stream before the element itself,
				// so they come first in the stored file.
				GeneralSEPAReportExtractor.addNameSpaceDecl(eps, d);
				eps.printOutPossibleRoot(d);
			}
			// This runs only after try-with-resources has closed the encrypted stream, so the data
			// file is complete when it is read back.
			checkNotification(dataFile, GeneralSEPAReportExtractor.getCreationDate(d));
		}
	}

	protected abstract void checkDocument(EbicsElement document) throws IOException;

	@Override
	protected Notification saveNotification(File dataFile, Date creationDate, String md5Hash) {
		// Whatever happens below, this base notification is what the method returns, with or
		// without the order fields and child rows.
		Notification notification = createBaseNotification(dataFile, creationDate, md5Hash);
		InputStream in = null;
		// record status counters for all statuses of single transactions for pain.002.Vop validations
		HashMap<String, Integer> statusToNumberMap = new HashMap<>();
		try {
			in = encryptData.openInputStream(dataFile);

			List<RejectedSEPAOrder> orders = GeneralSEPAReportExtractor.getRejectedOrders(in);

			// Zero orders, several orders or a null list all end here: the error is logged and the
			// notification is returned without order data or child rows.
			if (orders == null || orders.size() != 1) {
				int countOrders = (orders != null) ? orders.size() : 0;
				logger.logError("Could not save SEPA notification: '" + dataFile.getAbsolutePath() + "' contains " + countOrders + " orders , but it should contain exactly 1 order!");
				return notification;
			}
			RejectedSEPAOrder order = orders.get(0);
			notification.setOrgnlMsgId(order.getOriginalMessageId());
			notification.setOrgnlMsgNmId(order.getOriginalMessageName());
			notification.setOrgnlNbOfTxs(order.getCountTransactions());
			notification.setOrgnlCtrlSum(order.getTotalAmount());
			String groupStatus = order.getStatusCode();
			if (groupStatus != null && groupStatus.trim().length() > 0) {
				notification.setGrpSts(groupStatus);
			}
			// The header is saved before any child row because every NotificationPmtInf and
			// NotificationTrx references it.
			notification.save();

			int countRejcetionsPmtInf = 0;
			int countRejectionsTrx = 0;
			int countTrx = 0;

			HashSet<String> handledEndToEndIds = new HashSet<>();
			boolean hasUnknownEndToEndId = false;

			List<RejectedSEPALogicalFile> logicalFiles = order.getRejectedLogicalFiles();
			List<StatusTransactionInfo> relevantStatusTransactionInfos = order.getGroupStatusTransactionInfos();
			// Group status infos with a zero count are dropped so they can never satisfy the
			// balance check in the pain.002.Vop block below.
			relevantStatusTransactionInfos.removeIf(info -> info.getCountTransactions() == 0);

			if (logicalFiles != null && logicalFiles.size() > 0) {
				// If anything throws before commit, the transaction is closed uncommitted and
				// rolls back the rows written in this block, and the catch below logs the error
				// and returns.
				try (Transaction t = DB.beginTransaction()) {
					for (RejectedSEPALogicalFile logicalFile : logicalFiles) {
						String pmtInfId = logicalFile.getLogicalFileId();
						NotificationPmtInf notificationPmtInf = new NotificationPmtInf();
						notificationPmtInf.setNotification(notification);
						notificationPmtInf.setOrgnlPmtInfId(pmtInfId);
						notificationPmtInf.setOrgnlNbOfTxs(logicalFile.getCountTransactions());
						notificationPmtInf.setOrgnlCtrlSum(logicalFile.getTotalAmount());
						String pmtInfStatus = logicalFile.getStatusCode();
						if (pmtInfStatus != null && pmtInfStatus.trim().length() > 0) {
							notificationPmtInf.setPmtInfSts(pmtInfStatus);
							if ("RJCT".equals(pmtInfStatus)) {
								// The declared transaction count of the rejected logical file is
								// added, not the number of rows stored for it.
								countRejcetionsPmtInf += notificationPmtInf.getOrgnlNbOfTxs();
							}
						}
						DB.save(notificationPmtInf);

						List<RejectedSEPAPayment> payments = logicalFile.getRejectedPayments();
						if (payments != null && payments.size() > 0) {
							for (RejectedSEPAPayment payment : payments) {
								NotificationTrx notificationTrx = new NotificationTrx();
								notificationTrx.setNotification(notification);
								notificationTrx.setPmtInf(notificationPmtInf);
								SEPAPaymentData paymentData = payment.getPayment();
								String endToEndId = paymentData.getEndToEndId();
								notificationTrx.setOrgnlEndToEndId(endToEndId);
								notificationTrx.setOrgnlInstrId(paymentData.getInstructionId());
								notificationTrx.setOriginator(paymentData.getOriginator());
								notificationTrx.setOriginatorAccountNumber(paymentData.getOriginatorIban());
								notificationTrx.setOriginatorBankCode(paymentData.getOriginatorBic());
								notificationTrx.setRecipient(paymentData.getRecipient());
								notificationTrx.setRecipientAccountNumber(paymentData.getRecipientIban());
								notificationTrx.setRecipientBankCode(paymentData.getRecipientBic());
								notificationTrx.setAmount(paymentData.getAmount());
								if (paymentData.getCurrency() != null) {
									notificationTrx.setAmountCurrency(paymentData.getCurrency().getCurrencyCode());
								} else {
									// When the payment data carries no currency, EUR is stored.
									notificationTrx.setAmountCurrency("EUR");
								}
								notificationTrx.setPurpose(paymentData.getPurpose());
								if (paymentData.getExecutionDate() != null) {
									notificationTrx.setExecutionDate(new Timestamp(paymentData.getExecutionDate().getTime()));
								}
								notificationTrx.setCreditorId(paymentData.getCreditorId());
								notificationTrx.setMandateId(paymentData.getMandateId());
								if (paymentData.getMandateSignDate() != null) {
									notificationTrx.setMandateSignDate(new java.sql.Date(paymentData.getMandateSignDate().getTime()));
								}
								notificationTrx.setStatusReasonInfo(getStatusReasonInfo(payment, logicalFile, order));
								String trxStatus = payment.getStatusCode();
								if (trxStatus != null && trxStatus.trim().length() > 0) {
									notificationTrx.setTxSts(trxStatus);
									if ("RJCT".equals(trxStatus)) {
										countRejectionsTrx++;
									}
									// Counts each explicit transaction status; the pain.002.Vop
									// balance check uses these counts.
									statusToNumberMap.put(trxStatus, statusToNumberMap.getOrDefault(trxStatus, 0) + 1);
								}
								DB.save(notificationTrx);
								countTrx++;
								if (endToEndId != null && endToEndId.trim().length() > 0 && !endToEndId.equals("NOTPROVIDED")) {
									handledEndToEndIds.add(endToEndId);
								} else {
									// A single empty or NOTPROVIDED end-to-end id disables the
									// completion below, because signed payments could no longer be
									// matched against the listed transactions with certainty.
									hasUnknownEndToEndId = true;
								}
							}
						}
					}
					t.commit();
				}
			}
			if (getType().equals(Notification.Type.Pain002Vop) && !hasUnknownEndToEndId) {
				for (StatusTransactionInfo statusTransactionInfo : relevantStatusTransactionInfos) {
					// Transactions missing from the report must equal this status's group count
					// minus the listed rows that already have that status. Example: the order
					// declares 10, 3 are listed and 1 of them is ACTC, and the ACTC info counts 8;
					// then 10-3 equals 8-1, so the 7 unlisted payments get ACTC. countTrx grows
					// inside the loop, so later infos are compared against the updated count.
					if (order.getCountTransactions() - countTrx == statusTransactionInfo.getCountTransactions() - statusToNumberMap.getOrDefault(statusTransactionInfo.getStatusCode(), 0)) {
						Send send = SEPANotificationUtil.findSEPASendOrder(notification, logger);
						if (send != null) {
							List<SignedPayment> payments = SignedPayment.findBySend(send);
							for (SignedPayment payment : payments) {
								// Only signed payments with a usable reference that was not
								// already stored for this notification are added.
								if (payment.getReference() != null && payment.getReference().trim().length() != 0 && !payment.getReference().equals("NOTPROVIDED")
										&& !handledEndToEndIds.contains(payment.getReference())) {
									NotificationTrx notificationTrx = new NotificationTrx();
									notificationTrx.setNotification(notification);
									String orgnlPmtInfId = payment.getPmtInfId();
									if (orgnlPmtInfId != null && orgnlPmtInfId.trim().length() > 0) {
										// The row is linked to the stored payment-info entry that
										// has the same id; if none matches, pmtInf stays unset.
										List<NotificationPmtInf> notificationPmtInfs = NotificationPmtInf.find(notification);
										for (NotificationPmtInf notificationPmtInf : notificationPmtInfs) {
											if (orgnlPmtInfId.equals(notificationPmtInf.getOrgnlPmtInfId())) {
												notificationTrx.setPmtInf(notificationPmtInf);
												break;
											}
										}
									}
									String endToEndId = payment.getReference();
									notificationTrx.setOrgnlEndToEndId(endToEndId);
									// fetch the other values as good as possible from payment
									notificationTrx.setRecipient(payment.getRecipient());
									// Spaces are stripped from the account before it is stored.
									notificationTrx.setRecipientAccountNumber(payment.getRecipientAccount().replace(" ", ""));
									notificationTrx.setAmountCurrency(payment.getAmountCurrency());
									// no further data available
									notificationTrx.setOrgnlInstrId("");
									notificationTrx.setOriginator("");
									notificationTrx.setOriginatorAccountNumber("");
									notificationTrx.setOriginatorBankCode("");
									notificationTrx.setRecipientBankCode("");
									notificationTrx.setPurpose("");
									notificationTrx.setStatusReasonInfo("");
									String trxStatus = statusTransactionInfo.getStatusCode();
									if (trxStatus != null && trxStatus.trim().length() > 0) {
										notificationTrx.setTxSts(trxStatus);
									}
									DB.save(notificationTrx);
									countTrx++;
									// avoid adding the same end-to-end id twice
									handledEndToEndIds.add(endToEndId);
								}
							}
						}
					}
				}
			}

			// prefer transaction rejections, then payment info rejections, then the group status
			if (countRejectionsTrx > 0) {
				// A rejected group with no rejections at a lower level sets the full declared
				// transaction count as rejected.
				notification.setNbOfRjct(countRejectionsTrx);
			} else if (countRejcetionsPmtInf > 0) {
				notification.setNbOfRjct(countRejcetionsPmtInf);
			} else if (notification.getGrpSts() != null && "RJCT".equals(notification.getGrpSts())) {
				notification.setNbOfRjct(notification.getOrgnlNbOfTxs());
			}
			notification.save();

		} catch (Exception e) {
			logger.logError("Could not save SEPA notification '" + dataFile.getAbsolutePath() + "'", e);
			// When an exception is thrown, linking the send order and saving the Vop results are
			// both skipped.
			return notification;
		} finally {
			SystemUtils.close(in);
		}
		// The send is looked up again after the file is closed, and on a match it is saved on the
		// notification before additional states are set.
		Send send = SEPANotificationUtil.findSEPASendOrder(notification, logger);
		if (send != null) {
			notification.setSend(send);
			notification.save();
			SEPANotificationUtil.setAdditionalStates(notification, send, logger);
		}

		if (getType().equals(Notification.Type.Pain002Vop)) {
			saveRecipientVopResults(notification);
		}
		return notification;
	}

	/**
	 * Reasons fall back along a chain. The payment's own reasons are used first. If they are empty
	 * and the payment status equals the logical file status, the file's reasons are used. If those
	 * are empty too and the file status equals the order status, the order's reasons are used.
	 * Example: a payment with status RJCT and no reasons, in a file that is also RJCT with code
	 * AC01, gets "AC01".
	 */
	private String getStatusReasonInfo(RejectedSEPAPayment payment, RejectedSEPALogicalFile logicalFile, RejectedSEPAOrder order) {
		List<StatusReason> statusReasons = payment.getStatusReasons();
		if (!hasAnyInfo(statusReasons)) {
			if (payment.getStatusCode() != null && payment.getStatusCode().equals(logicalFile.getStatusCode())) {
				statusReasons = logicalFile.getStatusReasons();
				if (!hasAnyInfo(statusReasons)) {
					// The logical file status cannot be null here, since it equals the payment
					// status, which was checked for null.
					if (logicalFile.getStatusCode().equals(order.getStatusCode())) {
						statusReasons = order.getStatusReasons();
					}
				}
			}
		}
		return getStatusReasonInfo(statusReasons);
	}

	/**
	 * True as soon as any reason has a non-empty code or non-empty joined additional infos; null,
	 * empty or all-blank lists give false.
	 */
	private boolean hasAnyInfo(List<StatusReason> statusReasons) {
		if ((statusReasons == null) || (statusReasons.size() == 0)) {
			return false;
		}
		for (StatusReason statusReason : statusReasons) {
			if (statusReason.getStatusReasonCode() != null && statusReason.getStatusReasonCode().length() > 0) {
				return true;
			}
			String additionalInfo = StringUtils.getStringFromStringList(statusReason.getAdditionalInfos(), UNDERSCORE);
			if (additionalInfo != null && additionalInfo.length() > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Does nothing here; it is called only for pain.002.Vop notifications, after send linking and
	 * only when saving succeeded.
	 */
	protected void saveRecipientVopResults(Notification notification) {
		// subclasses can carry out pain.002.Vop specific code to persist notification payment's Vop results
	}

	// generate status reason info: e.g. "AC01_info1_info2|AC02_info"
	static String getStatusReasonInfo(List<StatusReason> statusReasons) {
		// A reason without a code but with info "x" becomes "_x", and a reason with neither adds
		// an empty segment, so two pipes can end up next to each other.
		if (statusReasons == null || statusReasons.size() == 0) {
			return "";
		}
		boolean isFirst = true;
		StringBuilder sb = new StringBuilder();
		for (StatusReason statusReason : statusReasons) {
			String statusReasonCode = statusReason.getStatusReasonCode();
			if (isFirst) {
				isFirst = false;
			} else {
				sb.append(PIPE);
			}
			if (statusReasonCode != null) {
				sb.append(statusReasonCode);
			}
			String additionalInfo = StringUtils.getStringFromStringList(statusReason.getAdditionalInfos(), UNDERSCORE);
			if (additionalInfo != null && additionalInfo.length() > 0) {
				sb.append(UNDERSCORE);
				sb.append(additionalInfo);
			}
		}
		return sb.toString();
	}

	// in opposite direction of generating a status reason info (e.g. NotificationTrx)
	// we can generate structured status reasons (e.g. to compare them as equal for different persistent NotificationTrx)
	public static List<StatusReason> getStatusReasons(String statusReasonInfo) {
		// StringTokenizer skips empty tokens, so "A||B" gives two reasons, and a null argument
		// throws. Example: "AC01_i1_i2" gives code AC01 and infos i1 and i2, while "_x" gives no
		// code and info x, matching what the generator writes.
		List<StatusReason> statusReasons = new ArrayList<>();
		StringTokenizer st = new StringTokenizer(statusReasonInfo, PIPE);
		while (st.hasMoreTokens()) {
			String s = st.nextToken();
			if (s != null && s.length() > 0) {
				StatusReason statusReason = new StatusReason();
				if (s.contains(UNDERSCORE)) {
					int firstPosUndersore = s.indexOf(UNDERSCORE);
					if (firstPosUndersore > 0) {
						statusReason.setStatusReasonCode(s.substring(0, firstPosUndersore));
						if (firstPosUndersore + 1 < s.length()) {
							s = s.substring(firstPosUndersore + 1);
						}
					}
					if (s.length() > 0) {
						StringTokenizer st2 = new StringTokenizer(s, UNDERSCORE);
						while (st2.hasMoreTokens()) {
							statusReason.addAdditionalInfo(st2.nextToken());
						}
					}
				} else {
					statusReason.setStatusReasonCode(s);
				}
				statusReasons.add(statusReason);
			}
		}
		return statusReasons;
	}

}
