package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.schema.h003.FileFormat;
import de.garvovio.ebics.schema.orders.OrderDetails;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Helper class for data signed by users (electronic signatures).
 * It builds the user info text describing the signing user
 * ({@link DSUtil#getUserInfoText(Locale, String, String, String, Date)}) and
 * reformats ticket texts.
 */
public class DSUtil {
	/**
	 * Matches a name that ends in a parenthesised pair with a slash, such as "Max (C1/U1)"; such a
	 * name already carries customer and user ID and gets no IDs added.
	 */
	public static final Pattern SENDER_PATTERN = Pattern.compile(".+\\(.+/.+\\)");
	
	/**
	 * Stands in for a null user ID, so the ID text is always filled.
	 */
	private static final String UNKNOWN_USER = "unknown";

	// old text versions
	private static final String oldRVNM = "    RVNM Wenn Sie der Ausführung der Überweisung zustimmen, kann dies dazu führen, dass der Überweisungsbetra\n" + 
			"    RVNM g auf ein Zahlungskonto überwiesen wird, dessen Inhaber nicht der von Ihnen angegebene Zahlungsempfä\n" + 
			"    RVNM nger ist. In diesem Fall haben Sie keine Erstattungsansprüche gegen uns. Eine Haftung der an der Aus\n" + 
			"    RVNM führung der Überweisung beteiligten Zahlungsdienstleister ist dann ausgeschlossen.";
	/**
	 * The old texts are matched exactly, including the four leading spaces and the line breaks;
	 * any change to a single character stops the replacement from happening.
	 */
	private static final String oldRVMC = "    RVMC Wenn Sie der Ausführung der Überweisung zustimmen, kann dies dazu führen, dass der Überweisungsbetra\n" + 
			"    RVMC g auf ein Zahlungskonto überwiesen wird, dessen Inhaber nicht der von Ihnen angegebene Zahlungsempfä\n" + 
			"    RVMC nger ist. In diesem Fall haben Sie keine Erstattungsansprüche gegen uns. Eine Haftung der an der Aus\n" + 
			"    RVMC führung der Überweisung beteiligten Zahlungsdienstleister ist dann ausgeschlossen.";
	private static final String oldRVNA = "    RVNA Wenn Sie der Ausführung der Überweisung zustimmen, kann dies dazu führen, dass der Überweisungsbetra\n" + 
			"    RVNA g auf ein Konto überwiesen wird, dessen Inhaber nicht der von Ihnen angegebene Zahlungsempfänger ist\n" + 
			"    RVNA .";
	// current text versions
	private static final String newRVNM = "    RVNM Wenn Sie der Ausführung der Überweisung zustimmen, kann\n" + 
			"         dies dazu führen, dass der Überweisungsbetrag auf ein\n" + 
			"         Zahlungskonto überwiesen wird, dessen Inhaber nicht der\n" + 
			"         von Ihnen angegebene Zahlungsempfänger ist. In diesem\n" + 
			"         Fall haben Sie keine Erstattungsansprüche gegen uns. Eine\n" + 
			"         Haftung der an der Ausführung der Überweisung beteiligten\n" + 
			"         Zahlungsdienstleister ist dann ausgeschlossen.";
	private static final String newRVMC = "    RVMC Wenn Sie der Ausführung der Überweisung zustimmen, kann\n" + 
			"         dies dazu führen, dass der Überweisungsbetrag auf ein\n" + 
			"         Zahlungskonto überwiesen wird, dessen Inhaber nicht der\n" + 
			"         von Ihnen angegebene Zahlungsempfänger ist. In diesem\n" + 
			"         Fall haben Sie keine Erstattungsansprüche gegen uns. Eine\n" + 
			"         Haftung der an der Ausführung der Überweisung beteiligten\n" + 
			"         Zahlungsdienstleister ist dann ausgeschlossen.";
	private static final String newRVNA = "    RVNA Wenn Sie der Ausführung der Überweisung zustimmen, kann\n" + 
			"         dies dazu führen, dass der Überweisungsbetrag auf ein\n" + 
			"         Konto überwiesen wird, dessen Inhaber nicht der von Ihnen\n" + 
			"         angegebene Zahlungsempfänger ist.";

	/**
	 * Builds a user information text describing the signing user.
	 * 
	 * @param locale language to use
	 * @param customerId         EBICS customer ID  
	 * @param userId             EBICS user ID, can be {@code null}
	 * @param userNameAtBank     user name, can be {@code null}; this user name was not recorded by us but it is provided within the DS document
	 * @param ebicsTimeOfReceipt time of user data reception by EBICS
	 * @return user info text
	 */
	public static String getUserInfoText(Locale locale, String customerId, String userId, String userNameAtBank, Date ebicsTimeOfReceipt) {
		// First check, whether we know the user
		String userName = null;
		// The user name is looked up only with a known user ID; without one the name from the DS
		// document is the only source.
		if (userId != null)
			userName = BankUser.findUniqueLoginUserNameByUserIdAndCustomerId(userId, customerId);
		else
			userId = UNKNOWN_USER;
		// If we do not know the user, we use the user name provided by the user
		if (userName == null)
			userName = userNameAtBank;
		
		// An empty name counts as missing, so a blank name from the document falls back to the
		// ID-only text.
		if (userName == null || userName.length() <= 0) // no user name available
			return BankingApiMessages.getString(locale, "DSUtil.userInfoId", //$NON-NLS-1$
					ebicsTimeOfReceipt, customerId, userId);
		
		// A user name is provided...
		if (customerId == null || SENDER_PATTERN.matcher(userName).matches())
			// ... but either no customer ID is specified or the user name already has the sender format
			// containing customer ID and user ID, so the plain user name is displayed.
			return BankingApiMessages.getString(locale, "DSUtil.userName", //$NON-NLS-1$
					ebicsTimeOfReceipt, userName);

		// A user name is provided and the customer ID is specified and the user name does not contain these data.
		// So we have to add the customer ID and user ID to our user info text.
		return BankingApiMessages.getString(locale, "DSUtil.userInfoNameAndId", //$NON-NLS-1$
				ebicsTimeOfReceipt, customerId, userId, userName);
	}
	
	/**
	 * Builds a user information text describing the signing user.
	 *  
	 * @param senderInfo the sender info, may be {@code null}
	 * @param ebicsTimeOfReceipt time of user data reception by EBICS
	 * @return user info text containing the sender info
	 * @see #getUserInfoText(Locale, String, String, String, Date)
	 */
	public static String getUserInfoText(Locale locale, String senderInfo, Date ebicsTimeOfReceipt) {
		return BankingApiMessages.getString(locale, "DSUtil.userName", //$NON-NLS-1$
				ebicsTimeOfReceipt, senderInfo);
	}

	/**
	 * Generates a more user friendly order description: for H004 and lower order details the full order type
	 * of the file format (or the plain order type), otherwise the text of the BTF service.
	 * @param od the generalized order details
	 * @return user friendly order description text
	 */
	public static String getGeneralizedOrderType(OrderDetails od) {
		// The file format may be null; the plain order type value is then returned instead of the
		// full order type.
		if( od.isH004AndBelow() ) {
			FileFormat ff = od.getFileFormat();
			if(ff!=null)
				return ff.getFullOrderType(od.getOrderType().getValue());
			else
				return od.getOrderType().getValue();
		}
		else {
			// From H005 on, the order is described by its BTF service rather than by an order
			// type.
			return BTFTranslator.convertToString(od.getService());
		}
	}
	
	/**
	 * Beautifies certain old ticket formats by replacing the old ticket text with the new one.
	 * @param ticket the ticket text
	 * @return ticket identical to the given one, except the replaced old text versions
	 */
	public static String beautifyTicket(String ticket) {
		// The map is rebuilt on each call; the three old texts do not overlap, so the order of
		// replacement does not change the result.
		Map<String, String> replacements = new HashMap<String, String>(); 
		replacements.put(oldRVNM, newRVNM);
		replacements.put(oldRVMC, newRVMC);
		replacements.put(oldRVNA, newRVNA);
		return replaceInTicket(ticket, replacements);
	}

	/**
	 * Returns the ticket unchanged when none of the old texts occurs; a null ticket throws a
	 * NullPointerException.
	 */
	private static String replaceInTicket(String ticket, Map<String, String> replacements) {
		String result = ticket;
		for (String oldText : replacements.keySet()) {
			result = result.replace(oldText, replacements.get(oldText));
		}
		return result;
	}
}
