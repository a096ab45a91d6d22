package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.CountriesLoader;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.format.printer.BasePaymentPrinter;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFException;

import java.util.Locale;

/**
 * Payment printer of the banking layer: country names from the countries loader, order
 * information from the send order.
 */
public class BankingPaymentPrinter extends BasePaymentPrinter {

	/**
	 * Only subclasses create printers; the static helpers below need no instance.
	 */
	protected BankingPaymentPrinter(Locale locale) {
		super(locale);
	}

	/**
	 * The country's name, or the code itself when the loader does not know it.
	 */
	public static String translateCountry(CountriesLoader countriesLoader, String isoCode) {
		// A missing loader or code leaves the code as it is, so a null code comes back as null.
		if (countriesLoader == null || isoCode == null) {
			return isoCode;
		}
		String name = countriesLoader.getCountryName(isoCode);
		return name == null ? isoCode : name;
	}

	/**
	 * The line with send time, order type, order number, sender and bank of the send order.
	 */
	public static void printOrderInfo(BasePaymentPrinter printer, BLTable<?> table, Send send, String refNumber) throws PDFException {
		// When the send has a BTF, it is printed in place of the order type.
		String type = send.getFileTypeOrBTF() != null ? send.getFileTypeOrBTF() : send.getOrderType();
		printer.printOrderInfo(table, send.getSent(), type, send.getOrderNumber(), send.getSender(), send.getBank().getDisplayName(), refNumber);
	}
}
