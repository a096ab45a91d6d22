package de.garvovio.banking.dta.api;

import de.garvovio.banking.api.BankUtils;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.PermissionsLoader;
import de.garvovio.banking.api.SendParameters;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.PaymentImportHandler;
import de.garvovio.banking.payments.api.PreferenceUtil;
import de.garvovio.banking.payments.core.PreferenceConstants;
import de.garvovio.format.dta.DTAReader;
import de.garvovio.format.dta.DTAZVPayment;
import de.garvovio.format.dta.DTAZVTransaction;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Imports payments from DTAZV files.
 */
public abstract class DtazvImportHandler extends PaymentImportHandler {
	
	public DtazvImportHandler(final BLLogger logger) {
		this(logger, Locale.getDefault());
	}
	
	public DtazvImportHandler(final BLLogger logger, final Locale locale) {
		super(logger, locale, true);
	}
	
	/**
	 * Reads every DTAZV payment from the stream and hands each transaction to createPayment as its
	 * own single-transaction payment. Transactions with no matching originator account, an unknown
	 * recipient or a missing permission are skipped and recorded via addIgnoredPayment instead of
	 * aborting the import.
	 */
	public void readFrom(final InputStream inputStream, final BankSettings settings,
			final PaymentTransferType.PmtType paymentType, final User user) throws IOException {
		this.accounts = loadAccounts(user, settings, paymentType, PermissionsLoader.AccountType.GERMAN);
		
		final boolean allowRecipientSaveWithoutCheques = PreferenceUtil.allowUnrestrictedRecipientRecording(user);
		
		DTAZVPayment sourcePayment;
		final DTAReader reader = new DTAReader(inputStream);
		while ((sourcePayment = DTAZVPayment.readFrom(reader)) != null) {
			// we split all transactions into single ones
			final List<DTAZVTransaction> refList = new ArrayList<>(sourcePayment.getTransactions());
			for (final DTAZVTransaction transaction : refList) {
				// switch list content
				sourcePayment.getTransactions().clear();
				sourcePayment.getTransactions().add(transaction);
				
				// Looked up per transaction, not per payment, because each transaction carries its
				// own originator account. This call may rewrite the transaction's BLZ, account and
				// currency to a replacement account.
				final BankSettings fileSettings = getBank(transaction, accounts);
				if (fileSettings == null) {
					addIgnoredPayment(BankingApiMessages.getString(locale,
							"GeneralMessages.unknownOriginatorAccount", sourcePayment.getBlz() + "/" + transaction.getAccount()));
					logger.logInfo("Did not find originator account " + sourcePayment.getBlz() + "/" + transaction.getAccount() +
							", payment is ignored in DTAZV import!");
				} else {
					// Read from the tenant of the matched bank, not from the settings parameter,
					// so the preference can differ per originator account in one file.
					final boolean checkPermissions = new DatabasePreferenceStore(
							Preference.ApplicationId.PAYMENTS, user, fileSettings.getTenant()).getBoolean(
									PreferenceConstants.CHECK_PERMISSION_FOR_PAYMENT_RECORDING);
					// Recipient checks apply only when the user may not record recipients freely;
					// cheque payment types need a known cheque recipient, all others a known
					// recipient with matching IBAN and BIC.
					if (!allowRecipientSaveWithoutCheques) {
						if (DtazvApi.isChequePaymentType(Byte.toString(transaction.getPaymentType()))
								&& !DtazvApi.chequeRecipientExists(transaction.getRecipient(),
										fileSettings.getTenant())) {
							addIgnoredPayment(BankingApiMessages.getString(locale,
									"GeneralMessages.unknownRecipient", transaction.getRecipient()));
							logger.logInfo("Ignored DTAZV payment as the recipient " + transaction.getRecipient()
									+ " is unknown!");
							continue;
						}
						if (!DtazvApi.isChequePaymentType(Byte.toString(transaction.getPaymentType()))
								&& !DtazvApi.recipientExists(transaction.getRecipient(), getIban(transaction),
								transaction.getBic(), fileSettings.getTenant())) {
							addIgnoredPayment(BankingApiMessages.getString(locale,
									"GeneralMessages.unknownRecipient", transaction.getRecipient()));
							logger.logInfo("Ignored DTAZV payment as the recipient " + transaction.getRecipient()
									+ " is unknown!");
							continue;
						}
					}
					
					// remove payment, if user has no permissions for originator
					// account or orderType
					if (checkPermissions && settings != null) {
						// search for matching account for originator
						final Account originatorAccount = Account.findGermanAccount(settings,
								String.valueOf(transaction.getBlz()),
								String.valueOf(transaction.getAccount()), transaction.getAccountCurrency());
						// H005 and newer protocols identify the order by BTF, older ones by order
						// type.
						final String orderType = BankUtils.isProtocolH005OrNewer(settings.getProtocolVersion()) ?
								SendParameters.getBTF(settings, paymentType) :
								SendParameters.getOrderType(settings, paymentType);
						// found matching account?
						boolean hasError = originatorAccount == null;
						// check for matching orderType if account was found
						if (!hasError) {
							// An account with no rights for the order type yields an empty list,
							// which counts as missing permission.
							if (new PermissionsLoader(user)
									.getAccountOrderTypes(originatorAccount, new String[]{orderType}).isEmpty()) {
								hasError = true;
							}
						}
						// set error message
						if (hasError) {
							logger.logInfo("No permission for originator account " + sourcePayment.getBlz() + "/" +
									transaction.getAccount() + " or for order type " + orderType);
							addIgnoredPayment(BankingApiMessages.getString(locale,
									"GeneralMessages.noPermissionForAccountOrOrderType",
									orderType, sourcePayment.getBlz() + "/" + transaction.getAccount()));
							// skip this import
							continue;
						}
					}
					createPayment(fileSettings, paymentType, sourcePayment);
				}
			}
		}
	}
	
	protected abstract void createPayment(BankSettings bank, PaymentTransferType.PmtType paymentType,
			DTAZVPayment imported);

	/**
	 * Check if a replacement {@link Account} can be found for a bank account
	 * that is not among the user's accounts. If an {@link Account} is found the given
	 * information can be changed to use user's {@link Account} instead of a
	 * non-existing one.
	 * 
	 * @param accounts user's accounts to search for an own account
	 * @param blz the bank code
	 * @param accountNumber the account number
	 * @return {@link Account} object or <code>null</code> if none was found
	 */
	protected abstract Account checkForReplaceAccount(List<Account> accounts, int blz, long accountNumber);

	protected abstract void handleException(Exception e);

	/**
	 * @param item the {@link DTAZVTransaction} whose originator bank is looked up
	 * @param accounts the user's accounts to search in
	 * @return bank object or <code>null</code> if no matching account was found
	 */
	private BankSettings getBank(final DTAZVTransaction item, final List<Account> accounts) {
		for (Account a : accounts) {
			// Accounts without a German bank code or account number are skipped so parsing never
			// sees an empty value.
			if (a.getGermanAccountNumber() != null && a.getGermanAccountNumber().length() > 0 &&
					a.getGermanBankCode() != null && a.getGermanBankCode().length() > 0) {
				if (Long.parseLong(a.getGermanAccountNumber()) == item.getAccount() &&
						Integer.parseInt(a.getGermanBankCode()) == item.getBlz()) {
					return a.getBank();
				}
			}
		}
		// check for replacement
		final Account replaceAccount = checkForReplaceAccount(accounts, item.getBlz(), item.getAccount());
		if (replaceAccount != null) {
			item.setBlz(Integer.parseInt(replaceAccount.getGermanBankCode()));
			item.setAccount(Long.parseLong(replaceAccount.getGermanAccountNumber()));
			item.setAccountCurrency(replaceAccount.getCurrency());
			return replaceAccount.getBank();
		}
		return null;
	}
	
	/**
	 * @param transaction with Iban
	 * @return the IBAN without a leading '/' or <code>null</code> if no IBAN was set
	 */
	private String getIban(final DTAZVTransaction transaction) {
		String iban = null;
		if (transaction != null && transaction.getIban() != null) {
			if (!transaction.getIban().isEmpty() && transaction.getIban().charAt(0) == '/') {
				iban = transaction.getIban().substring(1); // remove leading '/'
			} else {
				iban = transaction.getIban();
			}
		}
		return iban;
	}
}
