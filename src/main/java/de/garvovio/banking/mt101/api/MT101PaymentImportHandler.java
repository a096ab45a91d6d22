package de.garvovio.banking.mt101.api;

import de.garvovio.banking.api.BankUtils;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.PermissionsLoader;
import de.garvovio.banking.api.SendParameters;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.PaymentImportHandler;
import de.garvovio.banking.payments.api.PreferenceUtil;
import de.garvovio.banking.payments.core.PreferenceConstants;
import de.garvovio.format.swift.mt101.MT101Extractor;
import de.garvovio.format.swift.mt101.MT101LogicalFile;
import de.garvovio.format.swift.mt101.MT101PaymentData;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Class for creating payments from informations from a mt101 file.
 */
public abstract class MT101PaymentImportHandler extends PaymentImportHandler {

	/**
	 * @param logger
	 *            the logger (if any, may be <code>null</code>)
	 */
	public MT101PaymentImportHandler(BLLogger logger) {
		this(logger, Locale.getDefault());
	}

	/**
	 * @param logger
	 *            the logger (if any, may be <code>null</code>)
	 * @param locale
	 *            the locale (locale of the user calling read from)
	 */
	public MT101PaymentImportHandler(BLLogger logger, Locale locale) {
		super(logger, locale, true);
	}

	/**
	 * Reads the mt101 logical files from the stream and creates a payment for each valid entry.
	 */
	public void readFrom(InputStream inputStream, BankSettings selectedBank, PaymentTransferType.PmtType pmtType,
			User bankUser) throws IOException {
		// Load all possible originator accounts for this user
		accounts = loadAccounts(bankUser, selectedBank, pmtType,
				PermissionsLoader.AccountType.IBAN_OR_NAT_ACC_NUMBER_AND_BIC);

		boolean allowUnrestrictedRecipientRecording = PreferenceUtil.allowUnrestrictedRecipientRecording(bankUser);

		try {
			List<MT101LogicalFile> files = (new MT101Extractor()).getLogicalFiles(inputStream);

			// Each payment is checked in order: originator name, recipient name, originator bank,
			// permission, recipient. The first failed check records an ignored payment and skips
			// to the next payment.
			for (MT101LogicalFile file : files) {

				for (MT101PaymentData mt101PaymentData : file.getPayments()) {

					String originatorName = mt101PaymentData.getOriginatorName();
					if (originatorName == null || originatorName.trim().length() == 0) {
						if (logger != null) {
							logger.logWarning("Could not import payment with option 50G - originator name is missing!");
						}
						addIgnoredPayment(MT101ApiMessages.getString(locale, "import.nooriginator"));
						continue;
					}

					String recipientName = mt101PaymentData.getRecipientName();
					if (recipientName == null || recipientName.trim().length() == 0) {
						if (logger != null) {
							logger.logWarning("Could not import payment with option 59A - recipient name is missing!");
						}
						addIgnoredPayment(MT101ApiMessages.getString(locale, "import.norecipient"));
						continue;
					}

					// Try to find bank for this account
					BankSettings bank = loadBank(mt101PaymentData);
					// if no bank settings or no account is found, continue with the next entry
					if (bank == null) {
						StringBuilder sb = new StringBuilder();
						if (mt101PaymentData.getOriginatorBic() != null && !mt101PaymentData.getOriginatorBic().isEmpty()) {
							sb.append(mt101PaymentData.getOriginatorBic()).append('/');
						}
						sb.append(mt101PaymentData.getOriginatorAccount());
						addIgnoredPayment(BankingApiMessages.getString(locale, "GeneralMessages.unknownOriginatorAccount",
								sb.toString()));
						continue;
					}

					DatabasePreferenceStore preferenceStore = new DatabasePreferenceStore(
							Preference.ApplicationId.PAYMENTS, bankUser, bank.getTenant());
					boolean checkPermissionOnRecording = preferenceStore
							.getBoolean(PreferenceConstants.CHECK_PERMISSION_FOR_PAYMENT_RECORDING);

					// The permission check uses selectedBank, not the bank found for the payment,
					// and is skipped when no bank is selected.
					if (checkPermissionOnRecording && selectedBank != null) {
						Account originatorAccount = null;
						if (IbanUtil.checkIban(mt101PaymentData.getOriginatorAccount())) {
							originatorAccount = Account.findAccountByIbanBic(selectedBank, mt101PaymentData
									.getOriginatorAccount(), mt101PaymentData.getOriginatorBic(), null);
						}
						else {
							originatorAccount = Account.findAccountByNationalAccountNumberBic(selectedBank,
									mt101PaymentData.getOriginatorBic(), mt101PaymentData.getOriginatorAccount(), null);
						}

						String orderType;
						// H005 and newer protocols check permissions against the BTF order type;
						// older ones use the plain order type.
						if (BankUtils.isProtocolH005OrNewer(selectedBank.getProtocolVersion())) {
							// we have H005 or newer
							orderType = SendParameters.getBTF(selectedBank, pmtType);
						}
						else {
							// older -> just get orderType
							orderType = SendParameters.getOrderType(selectedBank, pmtType);
						}

						// AND check if user is allowed to transact orders of the given type with this account
						if (originatorAccount == null
								|| (new PermissionsLoader(bankUser)).getAccountOrderTypes(originatorAccount,
										new String[] { orderType }).isEmpty()) {
							String errorMsg = mt101PaymentData.getOriginatorAccount();
							if (logger != null) {
								logger.logInfo("No permission for originator account " + errorMsg
										+ " or for order type " + orderType);
							}
							addIgnoredPayment(BankingApiMessages.getString(locale,
									"GeneralMessages.noPermissionForAccountOrOrderType", orderType, errorMsg));
							continue;
						}
					}

					// recipient check
					PaymentRecipient recipient = allowUnrestrictedRecipientRecording ? null
							: PaymentRecipient.findRecipientByAccountInfo(PaymentType.MT101, recipientName,
									mt101PaymentData.getRecipientAccount(), mt101PaymentData.getRecipientBankCode(),
									bank.getTenant());
					if (!allowUnrestrictedRecipientRecording && recipient == null) {
						// recipient unknown!
						addIgnoredPayment(BankingApiMessages.getString(locale, "GeneralMessages.unknownRecipient",
								recipientName));
						if (logger != null) {
							logger.logWarning("Could not import payment with unknown recipient '" + recipientName
									+ "'");
						}
						continue;
					}

					createPayment(bank, pmtType, mt101PaymentData);
				}
			}
		}
		catch (Exception ex) {
			if (logger != null) {
				logger.logError("Exception during MT101 import", ex);
			}
			throw new IOException(ex);
		}
	}

	/**
	 * Check which account to use by the given bic and account number
	 * 
	 * @param replaceableAccounts
	 *            - possible accounts
	 * @param bic
	 *            - given bic
	 * @param accountNumber
	 *            - given account number
	 * @return either one replacable account or <code>null</code>
	 */
	protected abstract Account checkForReplaceAccount(List<Account> replaceableAccounts, String bic, String accountNumber);

	/**
	 * create mt101 payment
	 */
	protected abstract void createPayment(BankSettings bank, PaymentTransferType.PmtType pmtType,
			MT101PaymentData mt101PaymentData);

	/**
	 * Tries to find a matching bank account suitable for this payment. In the first step we try to find the account
	 * which is presented in the payment. If not found, all loaded accounts are offered as replacements to
	 * {@link #checkForReplaceAccount(List, String, String)}. If none is chosen we return null.
	 * 
	 * @param mt101PaymentData
	 * @return the bank of the matching or replacement account, or <code>null</code>
	 */
	private BankSettings loadBank(MT101PaymentData mt101PaymentData) {
		String account = mt101PaymentData.getOriginatorAccount();
		// Decides whether the originator account is matched against the IBAN or the national
		// account number of the loaded accounts.
		boolean iban = IbanUtil.checkIban(account);
		String bic = mt101PaymentData.getOriginatorBic();

		// The first loop only looks for exact matches - account + bic
		for (Account acc : accounts) {
			// IBAN/BIC lookup
			if (iban) {
				// An exact match needs both the account and the BIC to be equal.
				if (account.equals(acc.getIban()) && bic != null && bic.equals(acc.getBic())) {
					return acc.getBank();
				}
			}
			// national account number + BIC
			else {
				if (account.equals(acc.getNationalAccountNumber()) && bic != null && bic.equals(acc.getBic())) {
					return acc.getBank();
				}
			}
		}

		// all loaded accounts are possible replacements
		List<Account> replaceableAccounts = new ArrayList<Account>();
		// The implementation receives a separate list, so it can change it without affecting the
		// loaded accounts.
		for (Account acc : accounts) {
			replaceableAccounts.add(acc);
		}

		// Before we search for an replaceable account check if we have at least one
		// replaceable account
		if (replaceableAccounts.size() == 0) {
			if (logger != null) {
				logger.logWarning("Could not import payment. Found no replaceable accounts");
			}
			return null;
		}

		// finally try account replacement
		Account replAcc = checkForReplaceAccount(replaceableAccounts, bic, account);
		if (replAcc != null) {
			// we found an alike account which we can substitute for the original
			// one in the imported file. So adjust the values for account
			// and bic inside the payment...
			mt101PaymentData.setOriginatorBic(replAcc.getBic());
			// The IBAN is preferred; when the replacement has neither an IBAN nor a national
			// number, the original account stays in the payment.
			if (replAcc.getIban() != null && replAcc.getIban().length() > 0) {
				mt101PaymentData.setOriginatorAccount(replAcc.getIban());
			}
			else if (replAcc.getNationalAccountNumber() != null && replAcc.getNationalAccountNumber().length() > 0) {
				mt101PaymentData.setOriginatorAccount(replAcc.getNationalAccountNumber());
			}
			// ... and return the bank of the replacement account
			return replAcc.getBank();
		}

		// if nothing is found, we return null
		return null;
	}
}
