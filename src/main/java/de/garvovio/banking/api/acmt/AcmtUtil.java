/*
 * Builds outgoing acmt.013 and acmt.017 request files for an account as temporary files, and maps
 * limit types between the database enum Account.LimitType and the format library's LimitType. Both
 * builders take the customer id from the account's bank and wrap IBAN, BIC and currency in the
 * format library's Account.
 */
package de.garvovio.banking.api.acmt;

import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.format.acmt.AccountLimitInfo;
import de.garvovio.format.acmt.Acmt01300102Writer;
import de.garvovio.format.acmt.Acmt01700102Writer;
import de.garvovio.format.acmt.LimitType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

public class AcmtUtil {

	/**
	 * Returns null instead of throwing on any failure, including an account whose bank is null, so
	 * callers must check the result.
	 */
	public static File createAcmt013File(String messageId, String processId, Account account) {
		File file = null;
		try {
			file = Util.createTempFile("Acmt.013", null, false);
			String customerId = account.getBank().getCustomerId();
			try (OutputStream out = new FileOutputStream(file)) {
				Acmt01300102Writer.write(out, messageId, processId, customerId,
						new de.garvovio.format.acmt.Account(account.getIban(), account.getBic(),
								account.getCurrency()));
			}
			return file;
		} catch (Exception e) {
			return null;
		}
	}

	public static File createAcmt017File(String messageId, String processId, Account account,
			Account.LimitType accountlimitType, BigDecimal limit) {
		File file = null;
		try {
			file = Util.createTempFile("Acmt.017", null, false);
			String customerId = account.getBank().getCustomerId();
			LimitType limitType = getLimitType(accountlimitType);
			// NO_LIMIT drops any passed amount, so a call with (NO_LIMIT, 500) writes a null
			// limit.
			if (limitType == LimitType.NO_LIMIT) {
				limit = null;
			}
			AccountLimitInfo accountLimitInfo = new AccountLimitInfo(
					new de.garvovio.format.acmt.Account(account.getIban(), account.getBic(), account.getCurrency()),
					limitType, limit);
			try (OutputStream out = new FileOutputStream(file)) {
				Acmt01700102Writer.write(out, messageId, processId, customerId, accountLimitInfo);
			}
			return file;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Maps from the database enum to the format enum. A null or unlisted value maps to null; that
	 * null is not NO_LIMIT, so the caller above keeps the limit.
	 */
	private static LimitType getLimitType(Account.LimitType accountlimitType) {
		if (Account.LimitType.DAY_LIMIT.equals(accountlimitType)) {
			return LimitType.DAY_LIMIT;
		} else if (Account.LimitType.TRANSACTION_LIMIT.equals(accountlimitType)) {
			return LimitType.TRANSACTION_LIMIT;
		} else if (Account.LimitType.NO_LIMIT.equals(accountlimitType)) {
			return LimitType.NO_LIMIT;
		}
		return null;
	}

	/**
	 * Reverse mapping, public so Acmt014Processing can turn a confirmed limit type into the stored
	 * enum; null in gives null out.
	 */
	public static Account.LimitType getLimitType(LimitType accountlimitType) {
		if (LimitType.DAY_LIMIT.equals(accountlimitType)) {
			return Account.LimitType.DAY_LIMIT;
		} else if (LimitType.TRANSACTION_LIMIT.equals(accountlimitType)) {
			return Account.LimitType.TRANSACTION_LIMIT;
		} else if (LimitType.NO_LIMIT.equals(accountlimitType)) {
			return Account.LimitType.NO_LIMIT;
		}
		return null;
	}
}
