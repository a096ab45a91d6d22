/*
 * Turns the stored state of a send order (Send) or of one payment inside it (SignedPayment) into
 * localized display text and an icon category, and answers related questions such as booking
 * progress, whether an order can be cancelled or deleted, and whether VOP applies. The extended
 * methods check their sources in a fixed order: the booking first, then the status code sts tested
 * through SEPANotificationUtil, then the VOP status, and last the plain Send.State. Every state
 * overload ends in convertSendState(Send.State, Send, Locale), which maps a state to a message
 * key. Cancellation notes are appended when a callback exists. Booking and cancellation checks run
 * SignedPayment count queries, and getSignatureHash saves a computed hash back to the send.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.SendStateUtil;
import de.garvovio.banking.api.VopUtil;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.PaymentFilter;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.transfer.gui.PreferenceConstants;
import de.garvovio.ebics.security.SignatureHandler;
import de.garvovio.format.camt029.Camt029StatusCode;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry;
import de.garvovio.format.ptk2.Result;
import de.garvovio.util.HexTool;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Utility-Funktionen für Sendauftrag-Übertragungen
 */
public class SendUtil {
	// Stichtag für VOP, per System-Property "vopDate" (yyyyMMdd) überschreibbar
	private static Date VOP_DATE = null;

	/**
	 * Parses the cutoff on first call and caches it in VOP_DATE. A vopDate property that does not
	 * parse as yyyyMMdd falls back to the built-in default string. If that parse also failed, the
	 * field would stay null and be returned.
	 */
	private static Date getVopDate() {
		if (VOP_DATE == null) {
			String defaultVopDate = "20251005";
			String vopDate = System.getProperty("vopDate", defaultVopDate);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
			try {
				VOP_DATE = sdf.parse(vopDate);
			} catch (Exception ex) {
				try {
					VOP_DATE = sdf.parse(defaultVopDate);
				} catch (Exception ex2) {
					// nothing
				}
			}
		}
		return VOP_DATE;
	}

	/**
	 * True while the current time lies before the cached cutoff from getVopDate.
	 */
	public static boolean isBeforeVopDate() {
		return new Date().before(getVopDate());
	}

	/**
	 * Icon category for a state. The image methods return null when no icon applies.
	 */
	public static enum STATE_IMAGE {
		BOOKED,
		WARNING,
		INFO
	}

	/**
	 * Result of getBookedState, found by comparing the booked and total SignedPayment counts of
	 * one send.
	 */
	public static enum BOOKED_STATE {
		COMPLETELY_BOOKED,
		PARTIALLY_BOOKED,
		NOT_BOOKED
	}

	/**
	 * Liefert einen String zu einem SendState (Send.State) oder zu einem SignedPayment, falls der EBICS-State vorliegt (siehe
	 * {@link #convertSendState(SignedPayment, Locale)}). Statt eines SignedPayment-Objects kann zur Bestimmung der
	 * Anzeige-State-Message auch ein Send-Object übergeben werden (siehe {@link #convertSendState(Send, Locale)}).
	 *
	 * @param signedPayment
	 * @param locale
	 * @return
	 */
	public static String convertSendState(SignedPayment signedPayment, Locale locale) {
		// Passes the payment's send along, so FINISHED_ERROR can still read the send's error code
		// while the state itself comes from the payment.
		return convertSendState(signedPayment.getSend(), signedPayment, locale);
	}

	/**
	 * Liefert einen String zu einem SendState (Send.State)
	 *
	 * @param send
	 * @return
	 */
	public static String convertSendState(Send send, Locale locale) {
		return convertSendState(send, null, locale);
	}

	/**
	 * Liefert einen String zu einem SendState (Send.State) oder zu einem (optionalen) SignedPayment, falls der EBICS-State vorliegt, der
	 * mit dem SignedPayment mitgeliefert wurde. Falls nicht, wird für den EBICS-State z.B. ein State "Bestätigt" zurückgeliefert.
	 *
	 * @param send
	 * @param signedPayment
	 * @param locale
	 * @return
	 */
	private static String convertSendState(Send send, SignedPayment signedPayment, Locale locale) {
		return convertSendState(send, signedPayment, false, locale);
	}

	/**
	 * Liefert einen String zu einem SendState (Send.State) oder zu einem (optionalen) SignedPayment, falls der EBICS-State vorliegt, der
	 * mit dem SignedPayment mitgeliefert wurde. Falls nicht, wird für den EBICS-State z.B. ein State "Bestätigt" zurückgeliefert.
	 *
	 * @param send
	 * @param signedPayment
	 * @param ignoreCancellation
	 * @param locale
	 * @return
	 */
	private static String convertSendState(Send send, SignedPayment signedPayment, boolean ignoreCancellation, Locale locale) {
		// Both null gives an empty string, not null. Past this point send may be null only when
		// signedPayment is set.
		if (send == null && signedPayment == null) {
			return "";
		}

		// A given payment's own state takes precedence over the send's state.
		Send.State in = signedPayment != null ? signedPayment.getState() : send.getState();
		if (in == null) {
			return "";
		}

		String state = convertSendState(in, send, locale);

		// A null text means the state had no case in the switch. ignoreCancellation is set only by
		// getEbicsStateWithNotificationInfo, whose caller appends the cancellation note itself.
		if (state == null || ignoreCancellation) {
			return state;
		}

		// The cancellation note is taken from the payment when one is given, otherwise from the
		// send.
		if (signedPayment != null) {
			return addCancellationInfoForSignedPayment(state, signedPayment, locale);
		}

		return addCancellationInfoForSend(state, send, locale);
	}

	private static String addCancellationInfoForSignedPayment(String state, SignedPayment signedPayment, Locale locale) {
		// A callback marks a cancellation request. CNCL replaces the whole text with the recalled
		// message, RJCR appends a rejected note, and any other status, including null, appends a
		// requested note.
		if (signedPayment.getCallback() != null) {
			String cnclStatus = signedPayment.getCancellationStatus();
			if (Camt029StatusCode.CNCL.name().equals(cnclStatus)) {
				return BankingApiMessages.getString(locale, "SendUtil.state.canceledByRecall");
			}
			if (Camt029StatusCode.RJCR.name().equals(cnclStatus)) {
				return addCancellationInfo(state, BankingApiMessages.getString(locale, "SendUtil.state.cancellationRejected"));
			}
			return addCancellationInfo(state, BankingApiMessages.getString(locale, "SendUtil.state.cancellationRequested"));
		}
		return state;
	}

	private static String addCancellationInfoForSend(String state, Send send, Locale locale) {
		// Same rules as the payment variant, except that the fallback case counts the payments to
		// tell a full request from a partial one.
		Send callback = send.getCallback();
		if (callback != null) {
			String cnclStatus = send.getCancellationStatus();
			if (Camt029StatusCode.CNCL.name().equals(cnclStatus)) {
				return BankingApiMessages.getString(locale, "SendUtil.state.canceledByRecall");
			}
			if (Camt029StatusCode.RJCR.name().equals(cnclStatus)) {
				return addCancellationInfo(state, BankingApiMessages.getString(locale, "SendUtil.state.cancellationRejected"));
			}
			return addCancellationInfo(state, send, locale);
		}
		return state;
	}

	private static String addCancellationInfo(String state, Send send, Locale locale) {
		// Compares all payments of the send with those carrying the callback flag. For example, 5
		// payments with 5 flagged give "requested", and 5 with 2 flagged give "partially
		// requested". Zero payments with zero flagged also count as equal.
		int countPayments = SignedPayment.findCountBySend(send);
		int countPaymentsWithCallbackFlag = SignedPayment.findCountBySendWithCallbackFlag(send);
		if (countPayments == countPaymentsWithCallbackFlag) {
			return addCancellationInfo(state, BankingApiMessages.getString(locale, "SendUtil.state.cancellationRequested"));
		}
		return addCancellationInfo(state, BankingApiMessages.getString(locale, "SendUtil.state.cancellationPartiallyRequested"));
	}

	/**
	 * Produces "state (info)". The notification and VOP notes use the same format.
	 */
	private static String addCancellationInfo(String state, String cancellationInfo) {
		StringBuilder sb = new StringBuilder(state);
		sb.append(" (");
		sb.append(cancellationInfo);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Liefert einen String zu einem SendState (Send.State)
	 *
	 * @param in
	 * @param send can be null
	 * @param locale
	 * @return
	 */
	public static String convertSendState(Send.State in, Send send, Locale locale) {
		// States without a case leave the switch and reach the null at the end.
		switch (in) {
			case CONFIRMED:
				return BankingApiMessages.getString(locale, "SendUtil.state.confirmed"); //$NON-NLS-1$

			case FINISHED_ERROR:
				String msg = null;
				String error = null;
				if (send != null) {
					error = send.getErrorCode();
				}
				// For FINISHED_ERROR, the send's error code refines the message. Without a send or
				// without a code, the generic error text is used.
				if (error != null && !error.isEmpty()) {
					// numerische Codes sind Rückmeldungen, sonst Reason-Codes
					if (Character.isDigit(error.charAt(0))) {
						// Integer.valueOf needs the whole code to be numeric, not just its first
						// character.
						msg = Result.getInstance(Integer.valueOf(error)).toString();
					} else {
						msg = HAC30Entry.getReasonMessage(locale, error, HAC30Entry.Action.FILE_UPLOAD);
					}
				}
				// A null from either lookup also falls back to the generic error text.
				if (msg == null) {
					return BankingApiMessages.getString(locale, "GeneralMessages.error"); //$NON-NLS-1$
				} else {
					return msg;
				}

			case FINISHED_OK:
				return BankingApiMessages.getString(locale, "SendUtil.state.finishedOk"); //$NON-NLS-1$

			case SENT:
				return BankingApiMessages.getString(locale, "SendUtil.state.sent"); //$NON-NLS-1$

			case WAITING_IN_DS:
				return BankingApiMessages.getString(locale, "SendUtil.state.waitingInDS"); //$NON-NLS-1$

			case CANCELED:
				return BankingApiMessages.getString(locale, "SendUtil.state.canceled"); //$NON-NLS-1$

			case SIGNATURE_STILL_MISSING:
				return BankingApiMessages.getString(locale, "SendUtil.state.signatureStillMissing");
			case NOT_CONFIRMED:
				return BankingApiMessages.getString(locale, "SendUtil.state.notConfirmed"); //$NON-NLS-1$
		}
		return null;
	}

	/**
	 * Liefert ein {@link STATE_IMAGE} für den Zustand eines Sendeauftrages.
	 *
	 * @param send
	 * @return
	 */
	public static STATE_IMAGE getStateImage(Send send) {
		// Basic variant: only FINISHED_ERROR and SIGNATURE_STILL_MISSING get an icon, and any
		// other state returns null.
		if (Send.State.FINISHED_ERROR.equals(send.getState()) || Send.State.SIGNATURE_STILL_MISSING.equals(send.getState())) {
			return STATE_IMAGE.WARNING;
		}
		return null;
	}

	/**
	 * Liefert ein {@link STATE_IMAGE} für den Zustand eines Sendeauftrages.
	 *
	 * @param send
	 * @return
	 */
	public static STATE_IMAGE getExtendedStateImage(Send send) {
		// Checks run in order. A fully booked send wins over everything. Then error states and
		// rejected or partially rejected status codes give WARNING. Then a status code decides
		// between BOOKED and INFO. A partial booking without a status code still shows BOOKED.
		boolean isBookedPartially = false;
		BOOKED_STATE bookedState = getBookedState(send);
		if (BOOKED_STATE.COMPLETELY_BOOKED.equals(bookedState)) {
			return STATE_IMAGE.BOOKED;
		} else if (BOOKED_STATE.PARTIALLY_BOOKED.equals(bookedState)) {
			isBookedPartially = true;
		}

		if (Send.State.FINISHED_ERROR.equals(send.getState()) || Send.State.SIGNATURE_STILL_MISSING.equals(send.getState()) || SEPANotificationUtil.isStatusCodeRejected(send.getSts())|| SEPANotificationUtil.isPartiallyRejected(send.getSts())) {
			return STATE_IMAGE.WARNING;
		}

		final String sts = send.getSts();
		if (sts != null && !sts.isEmpty()) {
			if (SEPANotificationUtil.isStatusCodeBooked(isInstantPaymentOrder(send), sts) || SEPANotificationUtil.isPartiallyBooked(sts)) {
				return STATE_IMAGE.BOOKED;
			}
			// A status code that is neither rejected nor booked still gets the info icon.
			return STATE_IMAGE.INFO;
		} else if (isBookedPartially) {
			return STATE_IMAGE.BOOKED;
		}

		return null;
	}

	public static STATE_IMAGE getStateImage(SignedPayment signedPayment) {
		return getStateImage(signedPayment.getSend());
	}

	public static STATE_IMAGE getExtendedStateImage(SignedPayment signedPayment) {
		// A linked booking shows BOOKED whatever the send's state is.
		if (signedPayment.getBooking() != null) {
			return STATE_IMAGE.BOOKED;
		}

		Send send = signedPayment.getSend();
		// Error states are read from the parent send, not from the payment.
		if (Send.State.FINISHED_ERROR.equals(send.getState()) || Send.State.SIGNATURE_STILL_MISSING.equals(send.getState())) {
			return STATE_IMAGE.WARNING;
		}

		final String sts = signedPayment.getSts();
		if (sts == null || sts.isEmpty()) {
			return null;
		}

		// Only the full rejected and booked tests apply here, so partial status codes fall through
		// to INFO.
		if (SEPANotificationUtil.isStatusCodeRejected(sts)) {
			return STATE_IMAGE.WARNING;
		}
		if (SEPANotificationUtil.isStatusCodeBooked(isInstantPaymentOrder(send), sts)) {
			return STATE_IMAGE.BOOKED;
		}

		return STATE_IMAGE.INFO;
	}

	public static String getStateFilterText(PaymentFilter.State state, Locale locale) {
		return SendStateUtil.getStateFilterText(state, locale);
	}

	/**
	 * Liefert einen detaillierten Sendestatusstring für einen Sendeauftrag.
	 *
	 * @param send
	 * @param locale
	 * @return
	 */
	public static String getExtendedState(Send send, Locale locale) {
		// A null send gives null here, whereas convertSendState gives an empty string.
		if (send == null) {
			return null;
		}

		boolean isBookedPartially = false;
		// A full booking returns at once with the booked text plus the cancellation note. A
		// partial booking is only remembered for later.
		BOOKED_STATE bookedState = getBookedState(send);
		if (BOOKED_STATE.COMPLETELY_BOOKED.equals(bookedState)) {
			return addCancellationInfoForSend(BankingApiMessages.getString(locale, "GeneralMessages.booked"), send, locale); //$NON-NLS-1$
		} else if (BOOKED_STATE.PARTIALLY_BOOKED.equals(bookedState)) {
			isBookedPartially = true;
		}

		final String sts = send.getSts();
		final String vopSts = send.getVopSts();

		String extendedState;
		// The tests run in order and the first match wins. A code that matches none falls back to
		// the EBICS state with a notifications note. Every status-code branch gets the
		// cancellation note.
		if (sts != null && !sts.isEmpty()) {
			if (SEPANotificationUtil.isStatusCodeRejected(sts)) {
				extendedState = BankingApiMessages.getString(locale, "SendUtil.state.rejected");
			} else if (SEPANotificationUtil.isStatusCodeBooked(isInstantPaymentOrder(send), sts)) {
				extendedState = BankingApiMessages.getString(locale, "GeneralMessages.booked"); //$NON-NLS-1$
			} else if (SEPANotificationUtil.isStatusCodeBookingInPreparation(sts)) {
				extendedState = BankingApiMessages.getString(locale, "SendUtil.state.bookingInPreparation");
			} else if (SEPANotificationUtil.isStatusCodePending(sts)) {
				extendedState = BankingApiMessages.getString(locale, "SendUtil.state.pending");
			} else if (SEPANotificationUtil.isPartiallyRejected(sts)) {
				extendedState = BankingApiMessages.getString(locale, "SendUtil.state.rejectedPartially");
			} else if (SEPANotificationUtil.isPartiallyBooked(sts)) {
				extendedState = BankingApiMessages.getString(locale, "SendUtil.state.bookedPartially");
			} else {
				extendedState = getEbicsStateWithNotificationInfo(send, null, locale);
			}
			return addCancellationInfoForSend(extendedState, send, locale);
		} else if (vopSts != null && !vopSts.isEmpty()) {
			extendedState = getEbicsStateWithVopResultInfo(send, null, locale);
		} else if (isBookedPartially) {
			return addCancellationInfoForSend(BankingApiMessages.getString(locale, "SendUtil.state.bookedPartially"), send, locale);
		} else {
			// Plain state text. convertSendState adds the cancellation note itself.
			extendedState = convertSendState(send, null, locale);
		}

		return extendedState;
	}

	/**
	 * Liefert einen Status, ob der Sendauftrag gebucht worden ist.
	 * 
	 * @param send
	 * @return
	 */
	public static BOOKED_STATE getBookedState(Send send) {
		// Example: 4 payments with 4 booked give COMPLETELY_BOOKED, 4 with 1 booked give
		// PARTIALLY_BOOKED, and 4 with 0 booked, or a send without payments, give NOT_BOOKED. The
		// booked count is queried only when payments exist.
		BOOKED_STATE state = BOOKED_STATE.NOT_BOOKED;

		int countSignedPayments = SignedPayment.findCountBySend(send);
		int countBookedSignedPayments = 0;
		if (countSignedPayments > 0) {
			countBookedSignedPayments = SignedPayment.findCountBookedBySend(send);
			if (countBookedSignedPayments == countSignedPayments) {
				state = BOOKED_STATE.COMPLETELY_BOOKED;
			} else if (countBookedSignedPayments > 0) {
				state = BOOKED_STATE.PARTIALLY_BOOKED;
			}
		}

		return state;
	}

	/**
	 * Liefert einen detaillierten Sendestatusstring für ein SignedPayment (z.B. der Status des einzelenen Zahlungsauftrags, falls eine
	 * Sammelüberweisung enthalten ist).
	 *
	 * @param signedPayment
	 * @param locale
	 * @return
	 */
	public static String getExtendedState(SignedPayment signedPayment, Locale locale) {
		// Same order as the send variant, but the booking comes from the payment's linked booking,
		// and there are no partial-status branches or count queries.
		if (signedPayment.getBooking() != null) {
			return addCancellationInfoForSignedPayment(BankingApiMessages.getString(locale, "GeneralMessages.booked"), signedPayment, locale); //$NON-NLS-1$
		}

		final String sts = signedPayment.getSts();
		final String vopSts = signedPayment.getVopSts();

		String extendedState;
		if (sts != null && !sts.isEmpty()) {
			if (SEPANotificationUtil.isStatusCodeRejected(sts)) {
				extendedState = BankingApiMessages.getString(locale, "SendUtil.state.rejected");
			} else if (SEPANotificationUtil.isStatusCodeBooked(isInstantPaymentOrder(signedPayment.getSend()), sts)) {
				extendedState = BankingApiMessages.getString(locale, "GeneralMessages.booked"); //$NON-NLS-1$
			} else if (SEPANotificationUtil.isStatusCodeBookingInPreparation(sts)) {
				extendedState = BankingApiMessages.getString(locale, "SendUtil.state.bookingInPreparation");
			} else if (SEPANotificationUtil.isStatusCodePending(sts)) {
				extendedState = BankingApiMessages.getString(locale, "SendUtil.state.pending");
			} else {
				extendedState = getEbicsStateWithNotificationInfo(signedPayment.getSend(), signedPayment, locale);
			}
			return addCancellationInfoForSignedPayment(extendedState, signedPayment, locale);
		} else if (vopSts != null && !vopSts.isEmpty()) {
			extendedState = getEbicsStateWithVopResultInfo(signedPayment.getSend(), signedPayment, locale);
		} else {
			// The state comes from the payment, while the send is still passed so its error code
			// and the fallback cancellation checks stay available.
			extendedState = convertSendState(signedPayment.getSend(), signedPayment, locale);
		}

		return extendedState;
	}

	/**
	 * An order counts as instant when its payment type says so, or when its order type is CIP or
	 * XIP, even if the payment type is null.
	 */
	public static boolean isInstantPaymentOrder(Send send) {
		final PmtType pmtType = send.getPmtType();
		if (pmtType != null && PmtType.SEPA_INSTANT_TRANSFER.equals(pmtType)) {
			return true;
		}
		if ("CIP".equals(send.getOrderType()) || "XIP".equals(send.getOrderType())) {
			return true;
		}
		return false;
	}

	private static String getEbicsStateWithNotificationInfo(Send send, SignedPayment signedPayment, Locale locale) {
		// ignoreCancellation is true because both getExtendedState methods append the cancellation
		// note after this returns, so the note appears only once.
		String state = convertSendState(send, signedPayment, true, locale);
		return addNotificationInfo(state, locale);
	}

	private static String addNotificationInfo(String state, Locale locale) {
		StringBuilder sb = new StringBuilder(state);
		sb.append(" (");
		sb.append(BankingApiMessages.getString(locale, "SendUtil.state.notificationsExist"));
		sb.append(")");
		return sb.toString();
	}

	private static String getEbicsStateWithVopResultInfo(Send send, SignedPayment signedPayment, Locale locale) {
		// Here the cancellation note is included, because the VOP branches of getExtendedState
		// return this result as it is.
		String state = convertSendState(send, signedPayment, false, locale);

		if (send == null && signedPayment == null) {
			return state;
		}

		Send.State in = signedPayment != null ? signedPayment.getState() : send.getState();
		// The VOP note is added only while the state is set and is neither CONFIRMED nor
		// FINISHED_OK. For example, NOT_CONFIRMED gets the note and FINISHED_OK does not.
		if (in != null && in != Send.State.CONFIRMED && in != Send.State.FINISHED_OK) {
			return addVopResultInfo(state, locale);
		}

		return state;
	}

	private static String addVopResultInfo(String state, Locale locale) {
		StringBuilder sb = new StringBuilder(state);
		sb.append(" (");
		sb.append(BankingApiMessages.getString(locale, "SendUtil.state.vopResultsExist"));
		sb.append(")");
		return sb.toString();
	}

	/**
	 * The cancellable and deletable sets do not overlap. FINISHED_OK and a null state are in
	 * neither, so both checks return false for them.
	 */
	public static boolean isCancellableState(Send.State state) {
		return Send.State.SENT.equals(state) || Send.State.CONFIRMED.equals(state) || Send.State.WAITING_IN_DS.equals(state)
				|| Send.State.SIGNATURE_STILL_MISSING.equals(state);
	}

	public static boolean isDeletableState(Send.State state) {
		return Send.State.NOT_CONFIRMED.equals(state) || Send.State.CANCELED.equals(state) || Send.State.FINISHED_ERROR.equals(state);
	}

	/**
	 * Liefert, ob die Einstellung VOP-Prüfung sendseitig per default aktiv sein soll.
	 * 
	 * @return
	 */
	public static boolean useVopByDefault(User user) {
		// Reads the DO_VOP_CHECK flag from the user's TRANSFER preferences in the database.
		return new DatabasePreferenceStore(Preference.ApplicationId.TRANSFER, user).getBoolean(PreferenceConstants.DO_VOP_CHECK);
	}

	/**
	 * Liefert, ob der User Bankverbindungen besitzt, für die VOP aktiviert sind.
	 * 
	 * @param user
	 * @param checkSendPermission
	 * @return
	 */
	public static boolean userHasAnyVopBanks(User user, boolean checkSendPermission) {
		// With checkSendPermission false, any VOP-activated bank of the user is enough. With true,
		// the user also needs VOP permission at that bank for the four listed payment types.
		return BankUser.findBanksForUser(user).stream().map(BankUser::getBank)
				.anyMatch(b -> b.isVopActivated() && (!checkSendPermission || VopUtil.hasVopPermission(user, b,
						Arrays.asList(PmtType.SEPA_TRANSFER, PmtType.SEPA_INSTANT_TRANSFER, PmtType.AUSTRIAN_TAX_PAYMENT, PmtType.AUSTRIAN_POSTBAR_PAYMENT))));

	}

	public static String getSignatureHash(Send send) {
		// Returns the stored hash if there is one. Otherwise it computes the A006 digest of the
		// send's workspace file once, stores it hex-encoded and saves the send, so later calls
		// skip reading the file.
		if (send.getSignatureHash() != null) {
			return send.getSignatureHash();
		} else if (send.getFile() != null) {
			// Hash einmalig berechnen und am Sendauftrag speichern
			try {
				byte[] hash = SignatureHandler.A006.getDigest(EncryptData.getInstance().openInputStream(WorkspaceFileSystem.getFile(send.getFile())));
				if (hash == null) {
					return null;
				}
				send.setSignatureHash(HexTool.toHex(hash));
				DB.save(send);
				return send.getSignatureHash();
			} catch (Exception ex) {}
		}
		// Without a stored hash or a file, or when reading or hashing throws, null is returned and
		// nothing is saved.
		return null;
	}
}
