/*
 * Writes report entries to a stream as CSV, one semicolon-separated line per detail record, with
 * no header or footer. addReportEntry picks a writer method by entry type, and each method appends
 * its fields to a shared EncodingBufferedWriter. That writer flushes to the stream whenever its
 * 1024-character buffer fills. endReport must be called last so the remaining buffered text
 * reaches the stream.
 */
package de.garvovio.banking.awzel.data;

import de.garvovio.banking.database.vo.AwzelDikaEntry;
import de.garvovio.banking.database.vo.AwzelDirInvEntry;
import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.AwzelParticipantContactPerson;
import de.garvovio.banking.database.vo.AwzelTransitEntry;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * This handler is used to export collection of awzel entry to a stream in CSV encoding.
 */
public final class ReportCreationCsvHandler implements ReportCreationHandler {

	/**
	 * Used to encode the output of the CSV format to the specified output stream.
	 */
	private final EncodingBufferedWriter writer;

	/**
	 * Constructs a new CSV report creation handler.
	 * @param out The target output stream.
	 */
	public ReportCreationCsvHandler(OutputStream out) {
		// Text is turned into bytes only at flush time, so every field is encoded as ISO-8859-15
		// by String.getBytes, which replaces characters outside that charset.
		writer = new EncodingBufferedWriter(out, Charset.forName("ISO-8859-15"));
	}

	/**
	 * No header line is written, so the output begins directly with the first data line.
	 */
	@Override
	public void startReport(AwzelParticipantContactPerson sender, AwzelParticipantContactPerson originator,
			AwzelParticipantContactPerson addressee, String comment) throws IOException {

	}

	@Override
	public void addReportEntry(AwzelEntry entry, int month, int year) throws IOException {
		// DIKA gives one line, while DIRINV and TRANSIT give one line per sub-entry; any other
		// type writes nothing.
		if (entry.getType() == AwzelEntry.EntryType.DIKA) {
			addReportDikaEntry(entry.getDikaEntry());
		} else if (entry.getType() == AwzelEntry.EntryType.DIRINV) {
			for (AwzelDirInvEntry dirinvEntry : entry.getDirInvEntries()) {
				addReportDirinvEntry(dirinvEntry);
			}
		} else if (entry.getType() == AwzelEntry.EntryType.TRANSIT) {
			for (AwzelTransitEntry transitEntry : entry.getTransitEntries()) {
				addTransitEntry(transitEntry);
			}
		}

	}

	@Override
	public void endReport() throws IOException {
		// Up to 1023 characters can still sit in the buffer here, and they reach the stream only
		// through this flush.
		writer.flush();
	}

	private void addReportDikaEntry(AwzelDikaEntry dikaEntry) throws IOException {
		if (dikaEntry == null) {
			// A null detail record writes nothing at all, not even an empty line.
			return;
		}
		if (dikaEntry.getAbstractEntry().getCategory() != null) {
			// The category is written as a single character offset from '0', so category 3 gives
			// '3'; a null category leaves the field empty.
			writer.appendCharacter((char) (dikaEntry.getAbstractEntry().getCategory().intValue() + '0'));
		}
		writer.appendCharacter(';');
		// appendData ignores null, so a missing value leaves an empty field while the semicolons
		// keep later columns in place.
		writer.appendData(dikaEntry.getAbstractEntry().getServiceCode());
		writer.appendCharacter(';');
		writer.appendData(dikaEntry.getPurpose());
		writer.appendCharacter(';');
		writer.appendData(dikaEntry.getAbstractEntry().getCountryCode());
		writer.appendCharacter(';');
		
		if (dikaEntry.getAmountInEur() != null) {
			if(dikaEntry.getAbstractEntry().isCancellation()) {
				writer.appendCharacter('-');
			}
			// intValue truncates toward zero and the amount is not scaled, so 1234.99 becomes
			// 1234, or -1234 for a cancellation; a null amount leaves the field empty.
			writer.appendData(String.valueOf(dikaEntry.getAmountInEurDouble().intValue()));
		}
		writer.appendCharacter('\n');
	}

	private void addReportDirinvEntry(AwzelDirInvEntry dirInvEntry) throws IOException {
		if (dirInvEntry == null) {
			return;
		}
		if (dirInvEntry.getAbstractEntry().getCategory() != null) {
			writer.appendCharacter((char) (dirInvEntry.getAbstractEntry().getCategory().intValue() + '0'));
		}
		writer.appendCharacter(';');
		writer.appendData(dirInvEntry.getAbstractEntry().getServiceCode());
		writer.appendCharacter(';');
		writer.appendData(dirInvEntry.getLabel());
		writer.appendCharacter(';');
		writer.appendData(dirInvEntry.getCountryCode());
		writer.appendCharacter(';');
				
		if (dirInvEntry.getAmountInEur() != null) {
			if(dirInvEntry.getAbstractEntry().isCancellation()) {
				writer.appendCharacter('-');
			}
			writer.appendData(String.valueOf(dirInvEntry.getAmountInEurDouble().intValue()));
		}
		// Dirinv lines have seven fields: category, service code, label, country, amount, ISIN and
		// stock number.
		writer.appendCharacter(';');

		writer.appendData(dirInvEntry.getIsin());
		writer.appendCharacter(';');
		writer.appendData(dirInvEntry.getStockNumber().toString());
		writer.appendCharacter('\n');
	}

	private void addTransitEntry(AwzelTransitEntry transitEntry) throws IOException {
		if (transitEntry == null) {
			return;
		}
		if (transitEntry.getAbstractEntry().getCategory() != null) {
			writer.appendCharacter((char) (transitEntry.getAbstractEntry().getCategory().intValue() + '0'));
		}
		writer.appendCharacter(';');
		writer.appendData(transitEntry.getAbstractEntry().getServiceCode());
		writer.appendCharacter(';');
		writer.appendData(transitEntry.getWareName());
		writer.appendCharacter(';');
		writer.appendData(transitEntry.getCountryCode());
		writer.appendCharacter(';');
				
		if (transitEntry.getAmountInEur() != null) {
			if(transitEntry.getAbstractEntry().isCancellation()) {
				writer.appendCharacter('-');
			}
			writer.appendData(String.valueOf(transitEntry.getAmountInEurDouble().intValue()));
		}
		// Transit lines have six fields, ending with the ware code after the amount.
		writer.appendCharacter(';');
		
		writer.appendData(transitEntry.getWareCode());
		writer.appendCharacter('\n');

	}

}
