/*
 * Builds a Ticket from a packed Bundesbank SWIFT stream. getMessage pipes the input into a
 * BundesbankPackedSwiftExtractor whose listener collects each finished logical file into the
 * shared list. The listener rethrows every error and every warning, so any problem aborts the copy
 * and no ticket is returned.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.dta.BundesbankPackedSwiftExtractor;
import de.garvovio.format.dta.BundesbankSwiftItem;
import de.garvovio.format.dta.BundesbankSwiftListener;
import de.garvovio.format.dta.DTAUSItem;
import de.garvovio.format.dta.DTAUSLogicalFile;
import de.garvovio.format.dta.InvalidFileException;
import de.garvovio.io.Streams;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PackedStep2PaymentDisplayMessageGenerator implements de.garvovio.format.ticket.DisplayMessageGenerator {
	
	private class MyBundesbankSwiftListener implements BundesbankSwiftListener {
		@Override
		public void startLogicalFile(DTAUSLogicalFile logicalFile) {
		}

		@Override
		public void handleItem(DTAUSItem item) {
		}

		@Override
		public void handleSwiftItem(BundesbankSwiftItem item) {
		}

		@Override
		public void endLogicalFile(DTAUSLogicalFile logicalFile) {
			// Only completed logical files are kept. Single items and SWIFT items are ignored, so
			// the ticket is built from the logical file objects alone.
			logicalFiles.add(logicalFile);
		}

		@Override
		public void consumeError(InvalidFileException ife) throws InvalidFileException {
			throw ife;
		}

		@Override
		public void handleWarning(InvalidFileException ife) throws InvalidFileException {
			throw ife;
		}
	}

	/**
	 * This list is shared across calls and cleared at the start of getMessage, so concurrent calls
	 * on one instance would mix their files.
	 */
	private List<DTAUSLogicalFile> logicalFiles = new ArrayList<>();

	@Override
	public Ticket getMessage(InputStream in) throws Exception {
		logicalFiles.clear();
		OutputStream out = new BundesbankPackedSwiftExtractor(new MyBundesbankSwiftListener(), "GS");
		Streams.copy(in, out);
		return new Ticket(true, logicalFiles);
	}
}
