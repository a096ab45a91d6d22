package de.garvovio.banking.payments.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.BankUserHtdInfo;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Util methods for payment imports
 */
public final class PaymentImportUtil {

	/**
	 * @param user the user
	 * @param bankSettings the bank or null, if the bank was not assigned
	 * @return the list of accounts
	 */
	public static List<Account> loadAccounts(final User user, final BankSettings bankSettings) {
		final List<Account> accounts = new ArrayList<Account>();
		// No bank assigned, so collect the accounts of all banks of the user
		if (bankSettings == null) {
			for (final BankUser bu : BankUser.findBanksForUser(user)) {
				loadAccountsForBankUser(accounts, bu);
			}
		} else {
			// The bank user found here is passed on only if the user is linked to the bank.
			final BankUser bu = BankUser.findBankUser(bankSettings, user);
			if (bu != null) {
				loadAccountsForBankUser(accounts, bu);
			}
		}

		return accounts;
	}

	/**
	 * @param accounts the allowed accounts
	 * @param bu the bank user
	 */
	private static void loadAccountsForBankUser(final List<Account> accounts, final BankUser bu) {
		boolean foundHtdAccounts = false;
		final Iterator<AccountPermission> iter = AccountPermission.findByBankUser(bu).findList().iterator();
		// Any account permission limits the result to exactly the permitted accounts.
		while (iter.hasNext()) {
            accounts.add(iter.next().getAccount());
            foundHtdAccounts = true;
        }
		// Without per-account permissions, all accounts of the bank are added only when no HTD
		// info exists; otherwise nothing is added.
		if (!foundHtdAccounts) {
			final BankUserHtdInfo htdInfo = BankUserHtdInfo.findForBankUser(bu);
			// No HTD info, so the user has currently only full permissions
			if (htdInfo == null) {
				accounts.addAll(Account.findAccountsForBank(bu.getBank()));
			}
		}
	}

	/**
	 * @param paymentType the payment type to check
	 * @param isDesktopClient true for the desktop client
	 * @return true, if the payment type can handle the recipient of a payment
	 */
	public static boolean supportsRecipientImport(final PaymentType paymentType, final boolean isDesktopClient) {
		// Types not listed, like the default branch, are treated as not supporting recipient
		// import; the desktop flag does not affect the result.
		switch (paymentType) {
		case SEPA:
		case MANDATE:
		case SEPA_FOREIGN:
		case CHEQUE:
		case AUSTRIAN_TAX_OFFICE:
		case AUSTRIAN_POSTBAR:
			return true;
		case SWISS_DOMESTIC:
		case SWISS_ESR:
		case SWISS_POST_ACCOUNT:
		case SWISS_IID:
			return false;
		case DTAZV:
		case DTAUS:
		case MT101:
			return true;
		case SWIFT:
			return false;
		case CFONB160:
			return true;
		case CFONB320:
			return false;
		default:
			return false;
		}
	}

	/**
	 * Private constructor
	 */
	private PaymentImportUtil() {
	}
}
