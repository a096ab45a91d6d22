package de.garvovio.banking.payments.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.PaymentTransferType;

import java.io.File;

/**
 * Turns an order file written by the payment APIs into the caller's kind of bank order.
 *
 * @param <T> the bank order type the caller works with
 */
public interface BankOrderCallback<T extends AbstractBankOrder> {

	/**
	 * @param bank the bank to send the order to
	 * @param pmtType the payment type of the order
	 * @param orderType the order type or BTF to send the file with
	 * @param orderFile the written order file
	 * @param size the size of the order file in bytes
	 */
	T createBankOrder(BankSettings bank, PaymentTransferType.PmtType pmtType, String orderType, File orderFile, long size);
}
