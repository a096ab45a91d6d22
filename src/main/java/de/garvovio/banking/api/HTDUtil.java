package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Formats account, order type and permission values as display strings, returning empty strings
 * instead of null for missing data.
 */
public class HTDUtil {
	
	/**
	 * Gets the account number for an account. The IBAN will be returned if it can
	 * be determined, otherwise the german account number. If the german account
	 * number is not given the French account number will be returned. As last
	 * possibility the national account number will be returned. If even this is not
	 * given the method returns an empty string
	 * 
	 * @param account an account
	 * @return the account number to be displayed
	 */
	public static String getAccountNumber(Account account) {
		// Only null counts as missing; an empty IBAN is returned as it is and hides the other
		// numbers.
		if (account.getIban() != null) return account.getIban();
		else if (account.getGermanAccountNumber() != null) return account.getGermanAccountNumber();
		else if (account.getFrenchAccountNumber() != null) return account.getFrenchAccountNumber();
		else if (account.getNationalAccountNumber() != null) return account.getNationalAccountNumber();
		return "";
	}
	
	/**
	 * Gets the bank code for an account. The BIC is returned if it is set,
	 * otherwise the german bank code will be used. If this is not set either the
	 * French bank code will be returned. If the BIC, the German bank code and the
	 * French bank code are missing the national bank code will be returned, if
	 * this is not set, too, the method returns an empty string
	 * 
	 * @param account an account
	 * @return the bank code to be displayed
	 */
	public static String getBankCode(Account account) {
		if (account.getBic() != null) return account.getBic();
		else if (account.getGermanBankCode() != null) return account.getGermanBankCode();
		else if (account.getFrenchBankCode() != null) {
			// French account - output is build from bank code and sometimes also the branch code 
			final StringBuilder result = new StringBuilder(account.getFrenchBankCode());
			// For example, bank code 30004 with branch 00001 gives "30004/00001"; without a branch
			// only the bank code is shown.
			if (account.getFrenchBranchCode() != null) result.append('/').append(account.getFrenchBranchCode());
			return result.toString();
		} else if (account.getNationalBankCode() != null) return account.getNationalBankCode();
		return "";
	}
	
	/**
	 * Gets a descriptive order type for an {@link OrderType}. If the file format is
	 * set, the order type and the file format joined by a dot are returned. If the
	 * order type equals <code>BTU</code> or <code>BTD</code>, just the file format
	 * (in these cases the BTF parameters) is returned. If the file format is not
	 * set the order type is returned, or an empty string if that is not set either
	 * 
	 * @param ot an order type
	 * @return a descriptive order type
	 */
	public static String getOrderTypeText(OrderType ot) {
		if (ot == null) return "";
		final String orderType = ot.getOrderType();
		String fileFormat = ot.getFileFormat();
		if (fileFormat != null) {
			// For BTU and BTD the file format alone is shown; for example HAC with format xml
			// gives "HAC.xml", while BTU with the same format gives "xml".
			if (OrderTypeUtil.BTU.equals(orderType) || OrderTypeUtil.BTD.equals(orderType)) return fileFormat;
			else return orderType != null ? orderType + "." + fileFormat : fileFormat;
		}  else {
			return orderType != null ? orderType : "";
		}
	}
	
	/**
	 * Gets the signature class of the {@link UserPermission}. For the signature
	 * classes an E is returned if the {@link UserPermission.AuthorizationLevel}
	 * corresponds to the signature type E (single), an A for the signature type A
	 * etc. If no matching signature type exists an empty string is returned
	 * 
	 * @param authLevel an {@link UserPermission.AuthorizationLevel}
	 * @return a signature class for a signature type
	 */
	public static String getSignatureClass(UserPermission.AuthorizationLevel authLevel) {
		if (authLevel == UserPermission.AuthorizationLevel.SINGLE) return "E";
		else if (authLevel == UserPermission.AuthorizationLevel.FIRST) return "A";
		else if (authLevel == UserPermission.AuthorizationLevel.SECOND) return "B";
		else if (authLevel == UserPermission.AuthorizationLevel.TRANSPORT) return "T";
		// A null level or any level not matched above gives an empty cell.
		return "";
	}
	
	/**
	 * Returns the maximum amount for transferring the order type on a given account
	 * as a formatted String or an empty String if the max amount is not set
	 * 
	 * @param locale      the locale for which the max amount has to be formatted
	 * @param maxAmount   an amount
	 * @param currencyStr the currency of the max amount
	 * @return the maximum amount as String
	 */
	public static String getMaxAmount(Locale locale, BigDecimal maxAmount, String currencyStr) {
		// Both the amount and the currency are needed; if either one is missing, no amount is
		// shown.
		if (maxAmount == null || currencyStr == null) return "";
		final Currency currency = Currency.getInstance(currencyStr);
		return PaymentUtils.formatAmount(maxAmount, currency, locale);
	}
	
	/**
	 * Gets an account for an {@link AccountPermission}. The result consists of the
	 * bank code and the account number of the account, separated by a slash if a
	 * bank code exists. If the account permission is <code>null</code> an empty
	 * string is returned.
	 * 
	 * @param accountPermission an {@link AccountPermission}
	 * @return the account as a String
	 */
	public static String getAccount(AccountPermission accountPermission) {
		if (accountPermission != null) {
			final Account account = accountPermission.getAccount();
			final StringBuilder result = new StringBuilder(HTDUtil.getBankCode(account));
			// When there is no bank code, only the account number is shown, without a leading
			// slash.
			if (result.length() > 0) result.append('/'); // in the case there is a bank code
			return result.append(HTDUtil.getAccountNumber(account)).toString();
		} else {
			return "";
		}
		
	}
	
}
