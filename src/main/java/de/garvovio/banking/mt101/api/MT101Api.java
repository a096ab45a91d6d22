package de.garvovio.banking.mt101.api;

import de.garvovio.banking.api.AbstractLicenseHandler;
import de.garvovio.banking.api.DisplayFileException;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.KnownFormatException;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.PaymentProperties;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.payments.api.AbstractBankOrder;
import de.garvovio.banking.payments.api.BankOrderCallback;
import de.garvovio.banking.payments.api.FileNumberHandler;
import de.garvovio.format.swift.mt101.MT101LogicalFile;
import de.garvovio.format.swift.mt101.MT101PaymentData;
import de.garvovio.io.CountingFilterOutputStream;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;
import de.garvovio.zkasecurity.InvalidPasswordException;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Helper class for mt101 payments.
 */
public class MT101Api {

	/** transfer type rft */
	public static final String RFT = "RFT";

	/** order type for rft mt101 payments */
	private static final String RFT_BTF = "RFT_mt101";

	/** order types for mt101 payments */
	public static final String[] ORDER_TYPES = { RFT, RFT_BTF };

	/** default value for merge of logical files */
	public static final boolean DEFAULT_ONE_LOGICAL_FILE_PER_ORDER = true;

	/** default value for saving the account currency */
	public static final boolean DEFAULT_SAVE_ACCOUNT_CURRENCY = false;

	/** min value for sender reference */
	public static final int MIN_SENDER_REFERENCE = 1;

	/** max value for sender reference */
	public static final int MAX_SENDER_REFERENCE = 9999;

	/**
	 * @return The pmt type for mt101 payments
	 */
	public static PaymentTransferType.PmtType getPmtType() {
		return PaymentTransferType.PmtType.MT101_TRANSFER;
	}

	/**
	 * @param bank
	 * @return true if the mt101 payments are to be merged in one file during order creation, otherwise false
	 */
	public static boolean doMergeLogicalFiles(BankSettings bank) {
		// The stored flag means one logical file per order, so the result is its inverse: a
		// missing flag defaults to true, which means no merging.
		Boolean mt101OneLogicalFile = PaymentProperties.findForBank(bank).getMT101OneLogicalFilePerOrder();
		if (mt101OneLogicalFile == null)
			mt101OneLogicalFile = DEFAULT_ONE_LOGICAL_FILE_PER_ORDER;

		return !mt101OneLogicalFile;
	}

	/**
	 * @param bank
	 * @return true if the currency of the account is to be saved in the swift message, otherwise false
	 */
	public static boolean doSaveAccountCurrency(BankSettings bank) {
		Boolean saveMt101AccountCurrency = PaymentProperties.findForBank(bank).getSaveMt101AccountCurrency();

		// A missing setting falls back to DEFAULT_SAVE_ACCOUNT_CURRENCY (false).
		if (saveMt101AccountCurrency == null)
			saveMt101AccountCurrency = DEFAULT_SAVE_ACCOUNT_CURRENCY;
		return saveMt101AccountCurrency;
	}

	/**
	 * @param pmtType
	 * @return true if the specified pmt type equals a mt101 pmt type
	 */
	public static boolean isMt101PmtType(PaymentTransferType.PmtType pmtType) {
		// Matches on the format type, so every pmt type with the mt101 format counts, not only
		// MT101_TRANSFER.
		return PaymentTransferType.FormatType.mt101.equals(pmtType.getFormatType());
	}

	/**
	 * @param orderType
	 * @return true if the specified order type equals a mt101 order type
	 */
	public static boolean isMt101OrderType(String orderType) {
		// Accepts both the plain "RFT" transfer type and the "RFT_mt101" order type.
		return StringUtils.isContainedInArray(orderType, MT101Api.ORDER_TYPES);
	}

	/**
	 * @param user
	 * @return The sender reference (# Bezug#) depending on the first letter of the bank user's order number and the
	 *         number of the bank user's sent mt101 files
	 */
	public static String getSenderReference(BankUser user) {
		return String.valueOf(getSenderReferenceAsInt(user));
	}

	private static int getSenderReferenceAsInt(BankUser user) {
		// The offset is a multiple of 10000 and the relative part is 1 to 9999, so each first
		// letter gets its own block, e.g. 'A' gives 530001 to 539999.
		return getSenderReferenceOffset(user) + getRelativeSenderReference(user);
	}

	/**
	 * @param user
	 * @return The relative sender reference between {@value #MIN_SENDER_REFERENCE} and {@value #MAX_SENDER_REFERENCE}
	 */
	public static int getRelativeSenderReference(BankUser user) {
		// Bounded by MIN_SENDER_REFERENCE and MAX_SENDER_REFERENCE, so it never reaches the next
		// 10000 block of the offset.
		return FileNumberHandler.getNumber(user, FileNumberHandler.FileNumber.MT101_SENDER_REFERENCE,
				MIN_SENDER_REFERENCE, MAX_SENDER_REFERENCE);
	}

	/**
	 * The offset depends on the first letter of the order number, it is calculated by 10.000 * (position of letter in
	 * the alphabet + 52)
	 */
	public static int getSenderReferenceOffset(BankUser user) {
		char firstCharacter;

		// read first letter from order number
		if (user.getOrderNumber() != null && user.getOrderNumber().length() > 0) {
			firstCharacter = user.getOrderNumber().charAt(0);
		}
		else {
			if (user.getUser().getLicense() != null && user.getUser().getLicense().getContent() != null) {
				AbstractLicenseHandler abstractLicenseHandler = AbstractLicenseHandler.getInstance();
				String orderNumber = null;
				if (abstractLicenseHandler != null) {
					try {
						// IOException is not declared by this method, so it is rethrown unchecked
						// and aborts the caller.
						orderNumber = AbstractLicenseHandler.getInstance().getLicenseProperties(user.getUser())
								.getProperty("ORDER_NUMBER");
					}
					catch (IOException ex) {
						throw new RuntimeException(ex);
					}
				}
				if (orderNumber != null && orderNumber.length() > 0) {
					firstCharacter = orderNumber.charAt(0);
					// update bank user
					user.setOrderNumber(orderNumber);
					user.save();
				}
				else {
					// default value for first letter of license orderNum
					firstCharacter = 'A';
				}
			}
			else {
				// default value for first letter of license orderNum
				firstCharacter = 'A';
			}
		}

		// position of the letter in the alphabet ('A' has the numeric value 10)
		int numericValue = Character.getNumericValue(firstCharacter) - 9;

		// Example: 'A' and 'a' have numeric value 10, giving 1, so the offset is (1 + 52) * 10000
		// = 530000; 'B' gives 540000.
		return (numericValue + 52) * 10000;
	}

	/**
	 * Creates an encrypted order file containing one logical file with the given payments.
	 */
	public static <BankOrderType extends AbstractBankOrder> BankOrderType createOrderFile(BankUser bankUser,
			String orderType, List<MT101PaymentData> payments, BankOrderCallback<BankOrderType> bankOrderCallback)
			throws IOException, InvalidPasswordException, KnownFormatException, DisplayFileException {
		File orderFile;
		CountingFilterOutputStream filterOutputStream = null;
		BankSettings bankSettings = bankUser.getBank();

		try {
			orderFile = AbstractBankOrder.createOrderFile(bankSettings.getUniqueKey(), orderType, null);
			filterOutputStream = new CountingFilterOutputStream(EncryptData.getInstance().openOutputStream(orderFile));

			// Throws on an empty list; at least one payment is required.
			MT101PaymentData firstPayment = payments.get(0);
			// creates the sender reference
			int senderReferenceOffset = getSenderReferenceAsInt(bankUser);
			firstPayment.setSenderReference(String.valueOf(senderReferenceOffset));

			String transactionReference = firstPayment.getTransactionReference();
			if (transactionReference == null || transactionReference.trim().length() == 0) {
				// Only empty references are filled, e.g. "530001-1"; references given by the
				// caller are kept.
				firstPayment.setTransactionReference(String.valueOf(senderReferenceOffset) + "-1");
			}

			// create a logical file object with the first payment
			MT101LogicalFile logicalFile = new MT101LogicalFile(firstPayment);

			// add further payments to the logical file
			MT101PaymentData nextPayment;
			for (int i = 1; i < payments.size(); i++) {
				nextPayment = payments.get(i);

				transactionReference = nextPayment.getTransactionReference();
				if (transactionReference == null || transactionReference.trim().length() == 0) {
					// The suffix is the 1-based position in the list, e.g. the third payment gets
					// "530001-3".
					nextPayment.setTransactionReference(String.valueOf(senderReferenceOffset) + "-" + (i + 1));
				}
				logicalFile.getPayments().add(nextPayment);
			}

			PaymentProperties paymentProperties = PaymentProperties.findForBank(bankSettings);
			String swiftHeader = paymentProperties.getMT101SwiftHeader();

			logicalFile.save(filterOutputStream, Boolean.parseBoolean(swiftHeader), doSaveAccountCurrency(bankSettings), senderReferenceOffset,
					senderReferenceOffset);
			filterOutputStream.close();
		}
		finally {
			// Closes the encrypting stream before the order is created; the byte count is read
			// after closing.
			SystemUtils.close(filterOutputStream);
		}

		// Passes the number of bytes written through the counting stream as the file size.
		return bankOrderCallback.createBankOrder(bankSettings, getPmtType(), orderType, orderFile, filterOutputStream
				.getWritten());
	}

	/**
	 * Creates an encrypted order file containing one logical file per list of payments.
	 */
	public static <BankOrderType extends AbstractBankOrder> BankOrderType createOrderFileFromLogicalFiles(
			BankUser bankUser, String orderType, Collection<List<MT101PaymentData>> logicalFiles,
			BankOrderCallback<BankOrderType> bankOrderCallback) throws IOException, InvalidPasswordException,
			KnownFormatException, DisplayFileException {
		File orderFile;
		CountingFilterOutputStream filterOutputStream = null;
		BankSettings bankSettings = bankUser.getBank();

		try {
			orderFile = AbstractBankOrder.createOrderFile(bankSettings.getUniqueKey(), orderType, null);
			filterOutputStream = new CountingFilterOutputStream(EncryptData.getInstance().openOutputStream(orderFile));

			// create for each list of payments a logical file
			List<MT101PaymentData> payments;
			for (Iterator<List<MT101PaymentData>> logicalFileIt = logicalFiles.iterator(); logicalFileIt.hasNext();) {
				payments = logicalFileIt.next();

				MT101PaymentData firstPayment = payments.get(0);
				// create sender reference
				int senderReferenceOffset = getSenderReferenceAsInt(bankUser);
				firstPayment.setSenderReference(String.valueOf(senderReferenceOffset));

				String transactionReference = firstPayment.getTransactionReference();
				if (transactionReference == null || transactionReference.trim().length() == 0) {
					// Generated transaction references restart at "-1" in each logical file.
					firstPayment.setTransactionReference(String.valueOf(senderReferenceOffset) + "-1");
				}

				// create a logical file object with the first payment
				MT101LogicalFile logicalFile = new MT101LogicalFile(firstPayment);

				// add further payments to the logical file
				MT101PaymentData nextPayment;
				for (int i = 1; i < payments.size(); i++) {
					nextPayment = payments.get(i);

					transactionReference = nextPayment.getTransactionReference();
					if (transactionReference == null || transactionReference.trim().length() == 0) {
						nextPayment.setTransactionReference(String.valueOf(senderReferenceOffset) + "-" + (i + 1));
					}
					logicalFile.getPayments().add(nextPayment);
				}

				PaymentProperties paymentProperties = PaymentProperties.findForBank(bankSettings);
				String swiftHeader = paymentProperties.getMT101SwiftHeader();

				logicalFile.save(filterOutputStream, Boolean.parseBoolean(swiftHeader), doSaveAccountCurrency(bankSettings),
						senderReferenceOffset, senderReferenceOffset);
			}
			filterOutputStream.close();
		}
		finally {
			SystemUtils.close(filterOutputStream);
		}

		return bankOrderCallback.createBankOrder(bankSettings, getPmtType(), orderType, orderFile, filterOutputStream
				.getWritten());
	}
}
