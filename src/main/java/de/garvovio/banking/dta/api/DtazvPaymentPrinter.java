/*
 * Connects the format library's DTAZV printer to banking data: country names come from the
 * CountriesLoader, order details from the Send record, and bank names from the shared bank-code
 * cache.
 */
package de.garvovio.banking.dta.api;

import de.garvovio.banking.api.BLZCache;
import de.garvovio.banking.api.CountriesLoader;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.payments.api.BankingPaymentPrinter;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFException;

import java.util.Locale;

public class DtazvPaymentPrinter extends de.garvovio.format.dta.DtazvPaymentPrinter {
	
    private final CountriesLoader countriesLoader;
    private final Send send;

	public DtazvPaymentPrinter(final Locale aLocale, final CountriesLoader countriesLoader, final String orderType, final Send send) {
		super(aLocale, orderType);
		this.countriesLoader = countriesLoader;
        this.send = send;
	}
	
	@Override
	protected String translateCountry(final String isoCode) {
		return BankingPaymentPrinter.translateCountry(countriesLoader, isoCode);
	}
	
	@Override
	protected void printOrderInfo(final BLTable<?> headerTable, final String orderNo) throws PDFException {
		BankingPaymentPrinter.printOrderInfo(this, headerTable, send, orderNo);
	}
	
	@Override
	protected String getBankNameFromBlz(final String blz) {
		// Calls the parent's two-argument overload so the lookup goes through the shared
		// BLZCache.CACHE.
		return super.getBankNameFromBlz(blz, BLZCache.CACHE);
	}
}
