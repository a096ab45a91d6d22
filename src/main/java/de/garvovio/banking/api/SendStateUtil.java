/*
 * Turns payment, send and distributed signature order states into localized display text by
 * mapping each enum constant to a message key in BankingApiMessages. The three state types share
 * most keys, so the same constant maps to the same text in every method. Payment and send states
 * with no mapping give null, while distributed signature states fall back to the waiting text.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.PaymentFilter;
import de.garvovio.banking.database.vo.SendFilter;

import java.util.Locale;

public class SendStateUtil {
	
	/**
	 * Handles payment filter states. Any state without a case returns null, so callers must handle
	 * a missing label. A null state throws NullPointerException from the enum switch.
	 */
	public static String getStateFilterText(PaymentFilter.State state, Locale locale) {
		switch(state) {
		case SENT:
			return BankingApiMessages.getString(locale, "SendUtil.state.sent");
		case FINISHED_ERROR:
			return BankingApiMessages.getString(locale, "GeneralMessages.error");
		case FINISHED_OK:
			return BankingApiMessages.getString(locale, "SendUtil.state.finishedOk");
		case WAITING_IN_DS :
			return BankingApiMessages.getString(locale, "SendUtil.state.waitingInDS");
		case CANCELED:
			return BankingApiMessages.getString(locale, "SendUtil.state.canceled");
		case ACSC_ACCP:
			return BankingApiMessages.getString(locale, "GeneralMessages.booked");
		case WITH_MESSAGES:
			return BankingApiMessages.getString(locale, "SendUtil.state.notificationsExist");
		case RJCT:
			return BankingApiMessages.getString(locale, "SendUtil.state.rejected");
		case CALLBACK_STARTED:
			return BankingApiMessages.getString(locale, "SendUtil.state.cancellationRequested");
		default:
			return null;
		}
	}
	
	/**
	 * Same mapping as the payment filter version, plus PARTIAL_BOOKED for partially booked sends.
	 * Edits to the shared keys should be made in both methods.
	 */
	public static String getStateFilterText(SendFilter.State state, Locale locale) {
		switch(state) {
		case SENT:
			return BankingApiMessages.getString(locale, "SendUtil.state.sent");
		case FINISHED_ERROR:
			return BankingApiMessages.getString(locale, "GeneralMessages.error");
		case FINISHED_OK:
			return BankingApiMessages.getString(locale, "SendUtil.state.finishedOk");
		case WAITING_IN_DS :
			return BankingApiMessages.getString(locale, "SendUtil.state.waitingInDS");
		case CANCELED:
			return BankingApiMessages.getString(locale, "SendUtil.state.canceled");
		case ACSC_ACCP:
			return BankingApiMessages.getString(locale, "GeneralMessages.booked");
		case WITH_MESSAGES:
			return BankingApiMessages.getString(locale, "SendUtil.state.notificationsExist");
		case RJCT:
			return BankingApiMessages.getString(locale, "SendUtil.state.rejected");
		case CALLBACK_STARTED:
			return BankingApiMessages.getString(locale, "SendUtil.state.cancellationRequested");
		case PARTIAL_BOOKED:
			return BankingApiMessages.getString(locale, "SendUtil.state.bookedPartially");
		default:
			return null;
		}
	}

	/**
	 * Passes a null error message, so FINISHED_ERROR always shows the generic localized error
	 * text.
	 */
	public static String getStateFilterText(DsOrderDetails.State state, Locale locale) {
		return getStateFilterText(state, null, locale);
	}

	/**
	 * A null state returns the literal text "null" instead of throwing. Any state without its own
	 * case falls through to the waiting text.
	 */
	public static String getStateFilterText(DsOrderDetails.State state, String errorMsg, Locale locale) {
		if(state == null) {
			return "null";
		}
		switch(state) {
		case CANCELLED:
			return BankingApiMessages.getString(locale, "DistributedSignatureView.state.canceled");
		case FINISHED:
			return BankingApiMessages.getString(locale, "SendUtil.state.finishedOk");
		case FINISHED_ERROR:
			// A supplied errorMsg replaces the generic text and is returned as is, without
			// localization.
			if (errorMsg == null) {
				return BankingApiMessages.getString(locale, "GeneralMessages.error");
			} else {
				return errorMsg;
			}
		case WAITING:
			return BankingApiMessages.getString(locale, "SendUtil.state.waitingInDS");
		case CONFIRMED:
			return BankingApiMessages.getString(locale, "SendUtil.state.confirmed");
		case FINISHED_FINAL:
			return BankingApiMessages.getString(locale, "DistributedSignatureView.state.finishedfinal");
		default:
			return BankingApiMessages.getString(locale, "SendUtil.state.waitingInDS");
		}
	}

}
