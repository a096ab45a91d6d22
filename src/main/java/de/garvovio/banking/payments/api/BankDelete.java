/*
 * Reports and removes the payment data tied to a bank before that bank is deleted. Both check
 * methods count the bank's open payments, periodic payments and payment templates and turn each
 * non-zero count into a localized message. They return null, not an empty array, when nothing
 * would be lost. deleteBank then removes those three kinds of records, the bank's urgent payment
 * recipients and, if one exists, its payment properties record.
 */
package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.BankDeleteNotifier;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentProperties;
import de.garvovio.banking.database.vo.PaymentTemplate;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.banking.database.vo.UrgentPaymentRecipient;
import de.garvovio.util.IProgressMonitorWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class is the interface controller for the deletion steps required when
 * deleting a bank.
 *
 */
public class BankDelete implements BankDeleteNotifier {

	/**
	 * Messages keep a fixed order (open, periodic, templates), and a zero count adds no message,
	 * so the array holds zero to three entries.
	 */
	@Override
	public String[] checkDataToBeDeleted(final BankSettings bank,
			final Locale locale) {

		final int open = OpenPayment.getOpenPaymentsCount(bank);
		final int periodic = PeriodicPayment.getNumberOfPeriodicPayments(bank);
		final int template = PaymentTemplate.getNumberOfPaymentTemplates(bank);

		final List<String> toReturn = new ArrayList<String>();

		if (open > 0) {
			toReturn.add(BankingApiMessages.getString(locale,
					"GeneralMessages.countOpenPayments", open));
		}

		if (periodic > 0) {
			toReturn.add(BankingApiMessages.getString(locale,
					"GeneralMessages.countPeriodicPayments", periodic));
		}

		if (template > 0) {
			toReturn.add(BankingApiMessages.getString(locale,
					"GeneralMessages.countPaymentTemplates", template));
		}

		if (toReturn.isEmpty()) {
			return null;
		}

		return toReturn.toArray(new String[toReturn.size()]);
	}

	@Override
	public String[] checkDataToBeDeleted(BankSettings[] banks, Locale locale) {
		int open = 0;
		int periodic = 0;
		int template = 0;

		// Counts are summed across all banks, so banks holding 2 and 3 open payments yield one
		// message with 5. An empty array leaves every sum at 0 and the method returns null.
		for (int i = 0; i < banks.length; i++) {
			open += OpenPayment.getOpenPaymentsCount(banks[i]);
			periodic += PeriodicPayment.getNumberOfPeriodicPayments(banks[i]);
			template += PaymentTemplate.getNumberOfPaymentTemplates(banks[i]);
		}

		final List<String> toReturn = new ArrayList<String>();

		if (open > 0) {
			toReturn.add(BankingApiMessages.getString(locale,
					"GeneralMessages.countOpenPayments", open));
		}

		if (periodic > 0) {
			toReturn.add(BankingApiMessages.getString(locale,
					"GeneralMessages.countPeriodicPayments", periodic));
		}

		if (template > 0) {
			toReturn.add(BankingApiMessages.getString(locale,
					"GeneralMessages.countPaymentTemplates", template));
		}

		if (toReturn.isEmpty()) {
			return null;
		}

		return toReturn.toArray(new String[toReturn.size()]);
	}

	@Override
	public void deleteBank(final BankSettings bank,
			final IProgressMonitorWrapper monitor) {
		OpenPayment.deleteAll(bank);
		PeriodicPayment.deleteAll(bank);
		PaymentTemplate.deleteAll(bank);
		UrgentPaymentRecipient.deleteByBank(bank);
		final PaymentProperties paymentProperties = PaymentProperties
				.findExistingForBank(bank);
		// The properties record is deleted only when one is found for the bank; with none there is
		// nothing to delete.
		if (paymentProperties != null) {
			DB.delete(paymentProperties);
		}
	}
}
