package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.PermissionsLoader;
import de.garvovio.banking.api.SendParameters;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.util.BLLogger;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Basic handler for payment import handling
 */
public abstract class PaymentImportHandler {

	/** The logger */
	protected final BLLogger logger;
	/** The locale */
	protected final Locale locale;
	/** The allowed accounts */
	protected List<Account> accounts;
	/** true, if the recipient should be imported */
	protected final boolean importRecipient;

	/**
	 * Constructor
	 *
	 * @param ilogger	           the logger
	 * @param ilocale the locale
	 * @param iimportRecipient     true, if the recipient should be imported
	 */
	public PaymentImportHandler(final BLLogger ilogger, final Locale ilocale, final boolean iimportRecipient) {
		super();
		this.logger = ilogger;
		this.locale = ilocale;
		this.importRecipient = iimportRecipient;
	}

	/**
	 * @param user the user
	 * @param selectedBank the selected bank or null, if the bank was not selected
	 * @param paymentType the payment type of the import
	 * @param accountType the type of the accounts
	 * @return the allowed account for the import
	 * @throws IOException if there is no account allowed
	 */
	protected List<Account> loadAccounts(final User user, final BankSettings selectedBank, final PaymentTransferType.PmtType paymentType,
			final PermissionsLoader.AccountType accountType) throws IOException {
		final PermissionsLoader pLoader = new PermissionsLoader(user);
		final List<Account> accounts = new ArrayList<Account>();
		// With a chosen bank, only that bank's permitted accounts count; without one, the accounts
		// of all active banks are collected.
		if (selectedBank != null) {
			final BankUser bu = BankUser.findBankUser(selectedBank, user);
			// A user not linked to the selected bank gets an error rather than an empty account
			// list.
			if (bu != null) {
				final String[] transferTypes = SendParameters.getTransferTypesForBank(selectedBank, paymentType);

				accounts.addAll(pLoader.loadAccounts(transferTypes, bu, accountType));
				// An empty result is an error naming the transfer types that lacked permission,
				// joined with " / ".
				if (accounts.isEmpty()) {
					throw new ImportException(PaymentApiMessages.getString("PaymentImportHandler.missingPermissions", //$NON-NLS-1$
							StringUtils.getStringFromStringArray(transferTypes, " / "))); //$NON-NLS-1$
				}
			} else {
				throw new ImportException(PaymentApiMessages.getString("PaymentImportHandler.missingPermissionsForBank")); //$NON-NLS-1$
			}
		} else {
			// During the bank detection, collect the transfer types for nice error message, if there are no permissions
			final Set<String> allTransferTypes = new HashSet<String>();
			// Transfer types from every bank are gathered into a set, so each appears once in the
			// error message.
			for (final BankUser bu : BankUser.findActiveBanksForUser(user)) {
				final BankSettings bank = bu.getBank();
				final String[] transferTypes = SendParameters.getTransferTypesForBank(bank, paymentType);
				accounts.addAll(pLoader.loadAccounts(transferTypes, bu, accountType));
				for (final String t : transferTypes) {
					allTransferTypes.add(t);
				}
			}
			// The error is raised only when no bank at all gave an account; banks without
			// permissions are silently skipped when others have some.
			if (accounts.isEmpty()) {
				throw new ImportException(PaymentApiMessages.getString("PaymentImportHandler.missingPermissions", //$NON-NLS-1$
						StringUtils.getStringFromStringArray(allTransferTypes.toArray(new String[allTransferTypes.size()]), " / "))); //$NON-NLS-1$
			}
		}

		// Never empty: every path that would return no accounts throws an ImportException.
		return accounts;
	}

	/**
	 * Add an ignored payment
	 *
	 * @param paymentId the id of the payment
	 */
	protected abstract void addIgnoredPayment(final String paymentId);

	/**
	 * Exception during the import
	 */
	public static class ImportException extends IOException {
		/** Serial UID */
		private static final long serialVersionUID = 1L;

		/**
		 * Constructor
		 *
		 * @param message the error message
		 */
		public ImportException(final String message) {
			super(message);
		}
	}

	/**
	 * Exception after the import has finished, but with the information, that something could not be imported.
	 */
	public static class AfterImportException extends IOException {
		/** Serial UID */
		private static final long serialVersionUID = 1L;

		/**
		 * Constructor
		 *
		 * @param message the error message
		 */
		public AfterImportException(final String message) {
			super(message);
		}
	}
}
