package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.NotificationPmtInf;
import de.garvovio.banking.database.vo.NotificationTrx;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.transfer.gui.PreferenceConstants;
import de.garvovio.format.sepa.StatusCode;
import de.garvovio.util.BLLogger;

import io.ebean.Transaction;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

/**
 *  Helper class for SEPA notifications.
 */
public class SEPANotificationUtil
{
	/** One day in milli seconds. */
	private final static long ONE_DAY = 86400000L;

	/** 30 days in milli seconds. */
	private final static long THIRTY_DAYS = 30L * ONE_DAY;

	/** Partial booked. */
	private static final String	PARTIAL_BOOKED		= "PBK";	

	/** Partial rejected. */
	private static final String	PARTIAL_REJECTED	= "PRJ";	

	/** Accpted. (SCT Inst) */
	private static final String	ACCP		= "ACCP";	

	/** Accepted settlement completed. */
	private static final String	ACSC		= "ACSC";	

	/** Accepted settlement in process. */
	private static final String	ACSP		= "ACSP";	

	/** Received. */
	private static final String	RCVD		= "RCVD";	

	/** Accepted technical validation. (SCT Inst) */
	private static final String	ACTC		= "ACTC";	

	/** Accpted with change. (SCT Inst)*/
	private static final String	ACWC		= "ACWC";	

	/// pain002

	/** Partially accepted */
	private static final String	PART		= "PART";

	/** Pending */
	private static final String	PDNG		= "PDNG";

	/** Rejected */
	private static final String	RJCT		= "RJCT";

	/// pain012

	/** Match. (VOP) */
	private static final String	VOP_MATCH			= "RCVC";

	/** NoMatch. (VOP) */
	private static final String	VOP_NO_MATCH		= "RVNM";

	/** Close Match. (VOP) */
	private static final String	VOP_CLOSE_MATCH		= "RVMC";

	/** Not Applicable. (VOP) */
	private static final String	VOP_NOT_APPLICABLE	= "RVNA";

	/** Group has mismatches. (VOP) */
	private static final String	VOP_HAS_MISMATCHES	= "RVCM";


	/**
	 *  Find the fitting Send object for the given notification.
	 *   
	 *  @param notification    The notification object.
	 *  @param logger          Logger object.
	 *  @return The fitting send order or null if none could be found.
	 */
	public static Send findSEPASendOrder(Notification notification, BLLogger logger)
	{
		// For pain.002, find the original order.
		if (notification.getOrgnlMsgId() != null)
		{
			// Requires a non-null fetch timestamp; getTime() below would throw on a null one.
			String originalMessageId = notification.getOrgnlMsgId();
			Timestamp messageCreationDate = notification.getFetched();
			List<Send> sendVOs = Send.findByMessageId(notification.getBank(), originalMessageId);
			if (!sendVOs.isEmpty())
			{
				// With several orders sharing the message ID, candidates are narrowed first by
				// control sum and then by send time.
				if (sendVOs.size() > 1)
				{
					if (notification.getOrgnlCtrlSum() != null)
					{
						// The sum of transactions can be used to distinguish orders with the same message ID 
						Iterator<Send> it = sendVOs.iterator();
						while (it.hasNext())
						{
							Send send = it.next();
							// Orders without an amount are kept, so they stay candidates even when
							// a control sum is given.
							if (send.getAmount() != null && send.getAmount().compareTo(notification.getOrgnlCtrlSum()) != 0)
								it.remove();
						}
					}

					// We assume that the send time of the order is before the creation date of the fetched pain.002-message.
					// We want to find the closest send order in the past, but we also accept a send order in the future 
					// in order to mitigate the fact that the system clocks might not be in sync !
					if (sendVOs.size() > 1)
						logger.logWarning("Found " + sendVOs.size() + " send orders with msgId '" + originalMessageId + "' for the pain.002-message from " + messageCreationDate);
				}

				// Optional check: If this setting is activated, check if the message type of the original order corresponds to
				//                 the OrgnlMsgNmId of the notification stored on the original order. 
				boolean doAdditionalCheck = new DatabasePreferenceStore(Preference.ApplicationId.TRANSFER, null).getBoolean(PreferenceConstants.DO_ADDITIONAL_PAIN002_CHECK);
				// With the check off, the first order returned by the lookup wins, even if the
				// control-sum filter emptied nothing and several candidates remain, and no time
				// window is applied.
				if (!doAdditionalCheck)
				{
					return sendVOs.isEmpty() ? null : sendVOs.get(0);
				}

				String orglMsgNmId = notification.getOrgnlMsgNmId();
				// The first 8 characters hold the message family, e.g. "pain.001" from
				// "pain.001.001.03", so the scheme version is ignored.
				if (orglMsgNmId != null && orglMsgNmId.length() >= 8)
				{
					// Extract the message type from the parameter 'OrgnlMsgNmId' of the notification
					String originalMessageType = orglMsgNmId.substring(0, 8);

					// Check the message type of the send orders found.
					sendVOs = checkMessageType(originalMessageType, sendVOs);

					// A mismatch only logs a warning; an empty list falls through to the time loop
					// and ends with null.
					if (sendVOs.size() != 1)
					{
						logger.logWarning("Found " + sendVOs.size() + " send orders with msgId '" + originalMessageId + "', msgType '" + originalMessageType + "' for the pain.002-message from " + messageCreationDate);
					}
				}
				else
				{
					logger.logWarning("pain.002-message from " + messageCreationDate + " is invalid. orglMsgNmId is missing. MessageType is not checked !");
				}

				// Delay is fetch time minus send time; positive means the order was sent before
				// the report was fetched.
				long reportCreationTime = messageCreationDate.getTime();
				long closestNegativeDelay = 0;
				Send closestSendInFuture = null;
				for (Send send : sendVOs)
				{
					// Requires every candidate to have a non-null send time.
					long delay = reportCreationTime - send.getSent().getTime();
					// A later future candidate overwrites an earlier one, so the one kept is the
					// last in list order, not necessarily the closest.
					if (delay < 0)
					{
						// Only in rare cases, the client time may slightly differ to the server time 
						// => We accept a maximum time distance of one day.
						closestNegativeDelay = delay;
						closestSendInFuture = send;
					}
					else if (delay <= THIRTY_DAYS)
					{
						return send;
					}
					else
					{
						logger.logWarning("Found send order with msgId " + originalMessageId + " for the pain.002-message from " + messageCreationDate + ", but its send time " + send.getSent() + " is too far in the past!");
					}
				}
				if (closestSendInFuture != null)
				{
					// Only in rare cases, the client time may slightly differ to the server time 
					// => We accept a maximum time distance of one day.
					if (Math.abs(closestNegativeDelay) <= ONE_DAY)
					{
						logger.logWarning("Found send order with msgId " + originalMessageId + " for the pain.002-message from " + messageCreationDate + " with a send time " + closestSendInFuture.getSent() + " that is not too far in the future!");
						return closestSendInFuture;
					}
					else
					{
						logger.logWarning("Found send order with msgId " + originalMessageId + " for the pain.002-message from " + messageCreationDate + ", but its send time " + closestSendInFuture.getSent() + " is too far in the future!");
					}
				}

				logger.logWarning("No send order with msgId " + originalMessageId + " has a send time that fits to the pain.002-message from " + messageCreationDate);
			}
			else
			{
				logger.logWarning("Found no send order with msgId " + originalMessageId + " for the pain.002-message from " + messageCreationDate);
			}
		}
		else
		{
			logger.logError("pain.002-message from " + notification.getFetched() + " is invalid. OrgnlMsgId is missing !");
		}
		return null;
	}


	/**
	 *  Check the message type of the current order and the message type of the notification messages.
	 *
	 *  @param  messageType  The message type.
	 *  @param  originalVOs  List of all potentially matching send orders.
	 *  @return List of send orders with a fitting message type..
	 */
	private static List<Send> checkMessageType(String messageType, List<Send> originalVOs)
	{
		// Orders with a null or shorter than 8 character scheme are always dropped.
		List<Send> fittingVOs = new ArrayList<Send>();

		for (Send send : originalVOs)
		{
			String scheme = send.getScheme(); // e.g. "pain.001.001.03"
			if (scheme != null && scheme.length() >= 8)
			{
				scheme = scheme.substring(0, 8);
				if (messageType.equals(scheme))
				{
					fittingVOs.add(send);
				}
			}
		}
		return fittingVOs;
	}


	/**
	 *  Set additional states like the (generic) state BOOKED/REJECTED/... and the Vop-State of the order and the payments.
	 *  LOGLEVEL: NO_LOGGING
	 *  
	 *  @param	notification  The current pain.002/pain.012 notification.
	 *  @param 	send          The fitting send order.
	 *  @param 	logger		  Logger object.
	 */
	public static void setAdditionalStates(Notification notification, Send send, BLLogger logger)
	{
		// Delegates with change logging off.
		setAdditionalStates(notification, send, logger, false);
	}


	/**
	 *  Set additional states like the (generic) state BOOKED/REJECTED/... of the order and the payments.
	 *
	 *  LOGLEVEL: Logs everything that happens
	 *  
	 *  @param	notification  The current pain.002/pain.012 notification.
	 *  @param 	send          The fitting send order.
	 *  @param 	logger		  Logger object.
	 *  @param	logChanges    true if changes on the order and their payments must be logged into the logger.
	 */
	public static void setAdditionalStates(Notification notification, Send send, BLLogger logger, boolean logChanges)
	{
		// We set the status of all transactions. In a pain.002 file, this information can be found on different levels:
		//
		// 1. on the Grp-Level : Only mandatory for a pain.002 notification !
		// 2. on the Pmt-Level : Used by some banks for all transactions of a Pmt-Block.
		// 3. on the Trx-Level : Used by some banks if the Pmt-Block contains straight through payments and transactions with different states.
		//

		if (logChanges)
		{
			logger.logInfo("Start of evaluation of the notification created on " + notification.getFetched() + " for the send order with MsgId '" + send.getMsgId() + "'. The current status is " + send.getSts() + ".");
		}

		// We are only interested in the newest notification. 
		Timestamp creationDate = notification.getFetched();

		// 1. check the group status : Only mandatory for a pain.002 notification !
		String grpSts = notification.getGrpSts();

		// Get a database transaction.
		try (Transaction t = DB.beginTransaction())
		{
			// Check if this is an instant payment order.
			boolean isInstantPaymentOrder = SendUtil.isInstantPaymentOrder(send);

			// Check the group status of this notification.
			boolean hasGrpSts = (grpSts != null && grpSts.length() > 0 && !grpSts.equals(PART));

			// Check if this is a VOP-result.
			boolean isVopResult = (notification.getType() == Notification.Type.Pain002Vop);

			// Get notifications of this order.
			List<Notification> notifications;
			if (isVopResult)
			{
				// VOP-Result => Read the VOP notifications of this order
				notifications = Notification.findPain002VopNotifications(send, true);

				// VOP: Set the VopGrpSts of the order.
				SignedPayment.setVopStatusCode(grpSts, send);
			}
			else
			{
				// No VOP-result => Read the pain.002 notifications of this order
				notifications = Notification.findPain002Notifications(send, true);
			}
			// A null result from the lookup counts as no notifications.
			int countNotifications = (notifications != null) ? notifications.size() : 0;

			// Check if this is the newest notification.
			boolean isNewestNotification = (countNotifications <= 1 || !creationDate.before(notifications.get(0).getFetched()));
			if (isNewestNotification)
			{
				// Yes => Update the group status of the order
				if (hasGrpSts)
				{
					if (isVopResult)
					{
						send.setVopSts(grpSts);
					}
					else
					{
						send.setSts(grpSts);
						if (logChanges)
						{
							logger.logInfo("The status of the order was set to group status '" + grpSts + "'.");
						}
					}
				}
				else
				{
					if (isVopResult)
					{
						send.setVopSts(PART);
					}
					else
					{
						send.setSts(PART);
						if (logChanges)
						{
							logger.logInfo("The status of the order was set to group status 'PART'.");
						}
					}
				}
				// The order is saved only by the newest notification, so an older report never
				// downgrades the group status.
				send.save();
			}
			else if (logChanges)
			{
				logger.logInfo("This is not the newest notification.");
			}


			// 2. check the payment status : Used by some banks for all transactions of a Pmt-Block.
			List<NotificationPmtInf> pmtInfs = NotificationPmtInf.find(notification);
			int countPmtInfs = pmtInfs.size();

			// Get all payments of the current order.
			List<SignedPayment> signedPayments = SignedPayment.findBySend(send);

			// 3. check the transaction status : Used by some banks if the Pmt-Block contains straight through payments and transactions with different states.
			HashMap<String, List<SignedPayment>> map = new HashMap<String, List<SignedPayment>>();
			for (SignedPayment p : signedPayments)
			{
				String s = p.getPmtInfId() + " - " + p.getReference();
				List<SignedPayment> tmp = map.get(s);
				if (tmp == null)
				{
					tmp = new ArrayList<SignedPayment>();
					map.put(s, tmp);
				}
				tmp.add(p);
			}

			if (countPmtInfs > 0)
			{
				// Collects every status seen across all payment blocks, to decide below whether
				// the whole order shares one status.
				Set<String> allTrxStatusCodes = new HashSet();
				int countTrxInReport = 0;

				for (NotificationPmtInf pmtInf : pmtInfs)
				{
					String pmtInfId = pmtInf.getOrgnlPmtInfId();
					String pmtInfSts = pmtInf.getPmtInfSts();
					boolean hasPmtInfSts = (pmtInfSts != null && pmtInfSts.length() > 0 && !pmtInfSts.equals(PART));

					// Get all transaction of the current Pmt-Inf.
					List<NotificationTrx> trxs = NotificationTrx.find(pmtInf);
					if (trxs.size() > 0)
					{
						Set<String> trxStatusCodes = new HashSet<String>();
						for (NotificationTrx trx : trxs)
						{
							String trxSts = trx.getTxSts();
							String endToEndId = trx.getOrgnlEndToEndId();

							String status = null; 
							String statusReasonInfo = null;

							// Find the status code of this payment.
							boolean hasTrxSts = (trxSts != null && trxSts.length() > 0);
							// Status precedence is transaction, then payment block, then group
							// level.
							if (hasTrxSts)
							{
								// If there exists a transaction status, use this status !
								trxStatusCodes.add(trxSts);
								status = trxSts;
								statusReasonInfo = trx.getStatusReasonInfo(); 
							}
							else if (hasPmtInfSts)
							{
								status = pmtInfSts;
							}
							else if (hasGrpSts)
							{
								status = grpSts;
							}
							if (status != null)
							{
								// Set status of this transaction to 'status'.
								List<SignedPayment> list = map.get(pmtInfId + " - " + endToEndId);	

								// Missing or ambiguous keys, i.e. duplicate references, are
								// skipped without linking or updating any payment.
								if (list == null || list.size() != 1)
								{
									// No unique fitting payment => skip this transaction.
									continue;
								}
								SignedPayment signedPayment = list.get(0);

								// The report transaction is linked to its order and payment and
								// saved before the status decision, so even an older report keeps
								// the link.
								trx.setSend(send);
								trx.setSignedPayment(signedPayment);
								DB.save(trx);
								
								// Final states always apply; other states only when this report is
								// the newest for the order or for this payment.
								if (isFinalStatus(isInstantPaymentOrder, status) || isNewestNotification || isNewestNotification(creationDate, signedPayment, isVopResult))
								{
									// Status is a final state => Always update the state of the transaction.
									// Status is not a final state (PENDING) => Update the state only by the newest notification.

									if (isVopResult)
									{
										signedPayment.setVopSts(status);
									}
									else
									{
										signedPayment.setSts(status);
										if (logChanges)
										{
											logger.logInfo("The status of the signed payment with PmtInfId '" + signedPayment.getPmtInfId() + "' was set to trx status '" + status + "'.");
										}
										if (statusReasonInfo != null)
										{
											signedPayment.setStatusReasonInfo(statusReasonInfo);
										}
									}
									DB.save(signedPayment);
								}
							}
							else
							{
								logger.logError("SEPA notification with ID = " + notification.getId() + " is invalid. StatusCode is missing on all levels.");
							}
						}
						// Only transaction-level codes are added here; inherited block or group
						// codes are not collected for blocks with transactions.
						allTrxStatusCodes.addAll(trxStatusCodes);
						countTrxInReport += trxs.size();
					}
					else
					{
						String status = null; 

						// Find at least the group status of this notification.
						if (hasPmtInfSts)
						{
							status = pmtInfSts;
						}
						else if (hasGrpSts)
						{
							status = grpSts;
						}
						if (status != null)
						{
							// Is the status a final status, i.e. BOOKED or REJECTED ?
							boolean isFinalStatus = isFinalStatus(isInstantPaymentOrder, status);

							// This branch updates every payment of the block without a per-payment
							// age check.
							if (isFinalStatus || isNewestNotification)
							{
								// Yes => We always update the state of all these transactions.
	
								// Is this a VOP-result ?
								if (isVopResult)
								{
									// Yes => Update the vop status of all these transactions.
									for (SignedPayment s : signedPayments)
									{
										if (pmtInfId.equals(s.getPmtInfId()))
										{
											s.setVopSts(status);
											s.save();
										}
									}
								}
								else
								{
									// No => Update the status of all these transactions.
									for (SignedPayment s : signedPayments)
									{
										if (pmtInfId.equals(s.getPmtInfId()))
										{
											s.setSts(status);
											s.save();
										}
									}
									if (logChanges)
									{
										logger.logInfo("The status of payments with pmtInfId '" + pmtInfId + "' was set to final status '" + status + "'.");
									}
								}
							}
							else
							{
								// No final status => Only update the status if this is the newest received notification for a payment.
								// Example: If the first received notification is INITIALLY ACCEPTED and the second one is PENDING, the
								//          status of the payment should be PENDING. But if a later notification sets the status to BOOKED,
								//          the payment status should be finally BOOKED.

								// Loop over all payments of the order to find those fitting to the current pmtInfId.
								for (SignedPayment s : signedPayments)
								{
									if (pmtInfId.equals(s.getPmtInfId()))
									{
										if (isNewestNotification(creationDate, s, isVopResult))
										{
											if (isVopResult)
											{
												s.setVopSts(status);
											}
											else
											{
												s.setSts(status);
												if (logChanges)
												{
													logger.logInfo("The status of the signed payment with PmtInfId '" + pmtInfId + "' was set to the newest status '" + status + "'.");
												}
											}
											DB.save(s);
										}
									}
								}
							}

							allTrxStatusCodes.add(status);
							if (pmtInf.getOrgnlNbOfTxs() != null)
							{
								// Without a transaction list, the block's original transaction
								// count stands in for counting its transactions.
								countTrxInReport += pmtInf.getOrgnlNbOfTxs();
							}
						}
					}
				}

				
				// Finally check if all payments of the original order have the same status.
				
				if (isNewestNotification && allTrxStatusCodes.size() == 1)
				{
					String uniqueTrxSts = allTrxStatusCodes.iterator().next();

					int originalCount = signedPayments.size();
					// With no stored payments, the order's declared transaction count is used
					// instead.
					if (originalCount == 0 && send.getNbOfTxs() != null)
					{
						originalCount = send.getNbOfTxs();
					}

					// The order gets the common status if the report covers every transaction, or,
					// outside VOP, if all stored payments already share one status. Example: 5
					// payments, 3 reported RJCT: no full match, so the order becomes PRJ.
					if (originalCount != 0 && ((originalCount == countTrxInReport) || (!isVopResult && originalCount == signedPayments.size() && haveSameSts(signedPayments))))
					{
						// Only one single state for all transactions or all payments
						
						if (logChanges)
						{
							logger.logInfo("All transactions of the original order are contained in the report. All of them have the status '" + uniqueTrxSts + "'."); 
						}
						
						if (isVopResult)
						{
							send.setVopSts(uniqueTrxSts);
						}
						else
						{
							send.setSts(uniqueTrxSts);
						}
						send.save();
					}
					else if (SEPANotificationUtil.isStatusCodeRejected(uniqueTrxSts))
					{
						// The partial states are written to the payment status even for a VOP
						// result.
						send.setSts(PARTIAL_REJECTED);
						send.save();
						if (logChanges)
						{
							logger.logInfo("Not all transactions of the original order are contained in the report. The status of the order is updated to 'PRJ'."); 
						}
					}
					else if (SEPANotificationUtil.isStatusCodeBooked(isInstantPaymentOrder, uniqueTrxSts))
					{
						send.setSts(PARTIAL_BOOKED);
						send.save();
						if (logChanges)
						{
							logger.logInfo("Not all transactions of the original order are contained in the report. The status of the order is updated to 'PBK'."); 
						}
					}
				}
			}
			else if (hasGrpSts)
			{
				// VOP
				if (isVopResult)
				{
					// VOP: Set the VopStsCode of all signed payments of the order.
					SignedPayment.setVopStatusCode(grpSts, send);
				}
				else
				{
					// Only For NO-VOP

					if (isFinalStatus(isInstantPaymentOrder, grpSts) || isNewestNotification)
					{
						// Finally have group status.
						// Mark all payments with "BOOKED", "INITIALLY ACCEPTED" or "REJECTED" !
						SignedPayment.setStatusCode(grpSts, send);
						if (logChanges)
						{
							logger.logInfo("The status of all signed payments of the order are updated to final group status '" + grpSts + "'."); 
						}
					}
					else
					{
						// No final status => Loop over all signed payments and update the status if this is the newest notification.
						for (SignedPayment signedPayment : signedPayments)
						{
							if (isNewestNotification(creationDate, signedPayment, isVopResult))
							{
								signedPayment.setSts(grpSts);
								DB.save(signedPayment);
								if (logChanges)
								{
									logger.logInfo("The status of the signed payment with PmtInfId '" + signedPayment.getPmtInfId() + "' was updated to newest group status '" + grpSts + "'."); 
								}
							}
						}
					}
				}
			}
			else
			{
				// We have no group status !!
				logger.logError("SEPA notification with ID = " + notification.getId() + " is invalid. StatusCode is missing on group level.");
			}

			// All updates of this report are committed together; an exception before this point
			// leaves the transaction uncommitted.
			t.commit();
		}

		if (logChanges)
		{
			logger.logInfo("End of evaluation of the notification created on " + notification.getFetched() + ".");
		}
	}


	/**
	 *  Check if all signed payments have the same status.
	 *  
	 *  @param   signedPayments  The SignedPayment objects.
	 *  
	 *  @return true if all signedPayments have the same status.
	 */
	private static boolean haveSameSts(List<SignedPayment> signedPayments)
	{
		// An empty or null list never counts as uniform.
		if (signedPayments == null || signedPayments.size() == 0)
			return false;
		
		Set<String> statusCodes = new HashSet();
		for (SignedPayment signedPayment : signedPayments)
		{
			// A null status is counted as a status value of its own.
			statusCodes.add(signedPayment.getSts());
		}
		return (statusCodes.size() == 1);
	}


	/**
	 *  Check if the given notification is the newest received pain.002-message for
	 *  the given signed payment.
	 *
	 *  @param creationDate    TimeStamp of the creation date.
	 *  @param signedPayment   The signed payment.
	 *  @param isVopResult     true if this is a VOP-result.
	 *
	 *  @return true if the given pain.002-Message is the newest for this payment. 
	 */
	private static boolean isNewestNotification(Timestamp creationDate, SignedPayment signedPayment, boolean isVopResult)
	{
		Notification newestNotification = isVopResult ? Notification.findNewestPain002VopNotification(signedPayment) : Notification.findNewestPain002Notification(signedPayment);
		if (newestNotification != null)
		{
			return !creationDate.before(newestNotification.getFetched());
		}
		// A payment with no stored report always accepts the current one.
		return true;
	}

	
	/*
	 * Checks for several status codes.
	 */
	
	private static boolean isFinalStatus(boolean isInstantPaymentOrder, String statusCode)
	{
		// Only booked or rejected is final; PDNG, ACSP and the other states may still be
		// overwritten by a newer report.
		return isStatusCodeBooked(isInstantPaymentOrder, statusCode) || isStatusCodeRejected(statusCode);
	}

	public static boolean isStatusCodeBooked(boolean isInstantPaymentOrder, String statusCode)
	{
		// Instant transfers count as booked on ACCP; other orders only on ACSC.
		if (isInstantPaymentOrder)
			return ACCP.equals(statusCode);  // Accepted
		else
			return ACSC.equals(statusCode);  // AcceptedSettlementCompleted
	}
	
	public static boolean isPartiallyBooked(String statusCode)
	{
		return PARTIAL_BOOKED.equals(statusCode);  
	}

	public static boolean isStatusCodeBookingInPreparation(String statusCode)
	{
		return ACSP.equals(statusCode);  // AcceptedSettlementInProcess
	}

	public static boolean isStatusCodePending(String statusCode)
	{
		return PDNG.equals(statusCode);  // Pending
	}

	public static boolean isStatusCodeRejected(String statusCode)
	{
		return RJCT.equals(statusCode);  // Rejected
	}

	public static boolean isPartiallyRejected(String statusCode) 
	{
		return PARTIAL_REJECTED.equals(statusCode); 
	}

	public static boolean hasVopResult(String statusCode)
	{
		return VOP_MATCH.equals(statusCode) || VOP_NO_MATCH.equals(statusCode) || VOP_CLOSE_MATCH.equals(statusCode) || VOP_NOT_APPLICABLE.equals(statusCode) || VOP_HAS_MISMATCHES.equals(statusCode);
	}

	public static boolean isPositiveStatusCode(String statusCode)
	{
		return RCVD.equals(statusCode) ||  // Received
			    ACTC.equals(statusCode) ||  // AcceptedTechnicalValidation
			    ACCP.equals(statusCode) ||  // Accepted : SCT Inst only
				ACWC.equals(statusCode) ||  // AcceptedWithChange
				ACSP.equals(statusCode) ||  // AcceptedSettlementInProcess
				ACSC.equals(statusCode) ||  // AcceptedSettlementCompleted
                PARTIAL_BOOKED.equals(statusCode);  // Partially booked
	}

	public static boolean hasOnlyVopNotifications(Send send)
	{
		// False when the order has no notifications at all.
		return Notification.getNotificationCount(send) == Notification.getVopNotificationCount(send) && Notification.getVopNotificationCount(send) > 0;
	}

	/**
	 *  Get a display text for the status code of the given send order.
	 *
	 *  @param send		The send object.
	 *  @param locale	The locale used for localization.
	 *  @return			The status code text or null if the order has no status code.
	 */
	public static String getStatusCodeText(Send send, Locale locale)
	{
		String sts = send.getSts();
		if (sts != null && sts.length() > 0)
		{
			if (SEPANotificationUtil.isPartiallyBooked(sts))
			{
				return BankingApiMessages.getString(locale, "SendUtil.state.bookedPartially");
			}
			// The partial codes PBK and PRJ are checked before StatusCode, which is only asked for
			// other codes.
			if (SEPANotificationUtil.isPartiallyRejected(sts))  
			{
				return BankingApiMessages.getString(locale, "SendUtil.state.rejectedPartially");
			}
			String statusCodeText = StatusCode.getShortDescription(sts, getContext(send.getPmtType()), null, locale);
			// When no description differs from the code, the bare code is shown.
			if (statusCodeText != null && !statusCodeText.equals(sts))
			{
				return statusCodeText + " (" + sts + ")";
			}
			else
			{
				return sts;
			}
		}
		return null;
	}


	private static StatusCode.StatusCodeContext getContext(PaymentTransferType.PmtType pmtType)
	{
		// Every payment type other than instant transfer is described in the plain SEPA context.
		if (PaymentTransferType.PmtType.SEPA_INSTANT_TRANSFER.equals(pmtType))
		{
			return StatusCode.StatusCodeContext.SCT_INST;   
		}
		return StatusCode.StatusCodeContext.SEPA;
	}

	/**
	 *  Get a sorted set of payment info states of the given notification.
	 *
	 *  @param notification		The notification.
	 *  @return					The sorted set of pmt inf states.
	 */
	public static Set<String> findPmtInfStates(Notification notification)
	{
		// A TreeSet gives sorted, de-duplicated states; empty or null states are dropped.
		Set<String> states = new TreeSet<String>();
		for(NotificationPmtInf pmtInf : NotificationPmtInf.find(notification))
		{
			String state = pmtInf.getPmtInfSts();
			if(state != null && state.length() > 0)
			states.add(state);
		}
		return states;
	}

	/**
	 *  Get a sorted set of transaction states of the given notification.
	 *
	 *  @param notification		The notification.
	 *  @return					The sorted set of transaction states.
	 */
	public static Set<String> findTrxStates(Notification notification)
	{
		Set<String> states = new TreeSet<String>();
		for(NotificationPmtInf pmtInf : NotificationPmtInf.find(notification))
		{
			for(NotificationTrx trx : NotificationTrx.find(pmtInf))
			{
				String state = trx.getTxSts();
				if(state != null && state.length() > 0)
				states.add(state);
			}
		}
		return states;
	}

}
