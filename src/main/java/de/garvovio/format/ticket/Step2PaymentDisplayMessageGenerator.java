/*
 * Builds a Ticket from a Bundesbank SWIFT byte stream. getMessage pipes the input into a
 * BundesbankSwiftExtractor, and the extractor reports parsed content to an inner listener. For
 * each logical file the listener tracks the currency of the EMZ items' original amounts and adds
 * those amounts up. When the file ends, it stores that single currency, or null, and the sum on
 * the Bundesbank logical file, then appends the file to the list the Ticket receives. Errors and
 * warnings are rethrown rather than collected.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.dta.BundesbankDtaLogicalFile;
import de.garvovio.format.dta.BundesbankEMZSwiftItem;
import de.garvovio.format.dta.BundesbankSwiftExtractor;
import de.garvovio.format.dta.BundesbankSwiftItem;
import de.garvovio.format.dta.BundesbankSwiftListener;
import de.garvovio.format.dta.DTAUSItem;
import de.garvovio.format.dta.DTAUSLogicalFile;
import de.garvovio.format.dta.InvalidFileException;
import de.garvovio.format.dta.SLF;
import de.garvovio.format.swift.Field33B;
import de.garvovio.io.Streams;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Step2PaymentDisplayMessageGenerator implements DisplayMessageGenerator {
	/**
	 * Shared by getMessage and the inner listener, and cleared at the start of each call. The
	 * returned Ticket holds this same list object.
	 */
	private List<DTAUSLogicalFile> logicalFiles = new ArrayList<>();

	public Ticket getMessage(InputStream in) throws Exception {
		logicalFiles.clear();
		// Bytes written to this stream are parsed, and the results are reported to the listener as
		// callbacks.
		OutputStream out = new BundesbankSwiftExtractor(new MyBundesbankSwiftListener(), SLF.SLF_4_UNCOMPRESSED, "GS");
			
		// The list is filled by listener callbacks while the bytes are copied, so it is complete
		// once the copy returns.
		Streams.copy(in, out);

		// Passing true selects the Bundesbank layout in Ticket, which shows payment type and file
		// number.
		return new Ticket(true, logicalFiles);
	}
	
	private class MyBundesbankSwiftListener implements BundesbankSwiftListener {
		/**
		 * null means no EMZ item has been seen in the current file yet. "NONE" marks mixed
		 * currencies.
		 */
		private String uniqueCurrency;
		private BigDecimal totalAmount;
		
		public void startLogicalFile(DTAUSLogicalFile logicalFile) { 
			uniqueCurrency = null;
			totalAmount = BigDecimal.ZERO;
		}
		
		public void handleItem(DTAUSItem item) {
		}
		
		public void handleSwiftItem(BundesbankSwiftItem item) {
			// Once currencies are mixed, later items are skipped so the total stays zero. For
			// example, EUR 10 then EUR 5 then USD 3 ends with "NONE" and a total of 0.
			if (item instanceof BundesbankEMZSwiftItem && !"NONE".equals(uniqueCurrency)) {
				Field33B field33B = ((BundesbankEMZSwiftItem) item).getMessage().getOriginalAmount();
				String currency = field33B.getCurrency().getCurrencyCode();
				if (uniqueCurrency == null)
					uniqueCurrency = currency;
				else if (!uniqueCurrency.equals(currency)) {
					uniqueCurrency = "NONE";
					totalAmount = BigDecimal.ZERO;
					return;
				}
				totalAmount = totalAmount.add(field33B.getAmount());
			}
		}
		
		public void endLogicalFile(DTAUSLogicalFile logicalFile) {
			if (logicalFile instanceof BundesbankDtaLogicalFile) {
				// The value is also null when the file had no EMZ item at all, so callers cannot
				// tell an empty file from mixed currencies.
				String currency = "NONE".equals(uniqueCurrency) ? null : uniqueCurrency;
				BundesbankDtaLogicalFile lf = (BundesbankDtaLogicalFile) logicalFile;
				lf.setUniqueCurrencyCode(currency);
				lf.setTotalAmount(totalAmount);
			}
			logicalFiles.add(logicalFile);
		}
		
		public void consumeError(InvalidFileException ife) throws InvalidFileException {
			throw ife;
		}
		
		public void handleWarning(InvalidFileException ife) throws InvalidFileException {
			throw ife;
		}
	}
}
