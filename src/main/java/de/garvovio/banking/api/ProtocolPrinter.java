/*
 * Writes protocol entries into a PDF in a temporary file. createDocument must run first: it opens
 * the file stream and document, writes the headline and prepares an empty HAC table; before that,
 * addPtk and addHac silently do nothing. PTK text goes straight into the document, while HAC rows
 * collect in the table, so the table always follows all PTK text. close appends the table and then
 * closes document and stream.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.format.iso20022.pain00200103.Hac2Pdf;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.PDFException;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class ProtocolPrinter implements Closeable {

	private final String protocolName;
	private final String title;
	private BLDocument document;
	private OutputStream pdfOutputStream;
	private BLFont ptkFont = BLFont.COURIER_SMALL;
	private Hac2Pdf hacTable;
	/**
	 * Set by the first PTK entry so that later ones get a separating blank line.
	 */
	private boolean receivedPtkEntry;
	/**
	 * Lets close skip the table when no HAC entry arrived, so no empty table is printed.
	 */
	private boolean receivedHacEntry;

	public ProtocolPrinter(String protocolName, String title) {
		this.protocolName = protocolName;
		this.title = title;
	}

	/**
	 * Creates a new PDF document and returns its file.
	 * 
	 * @throws PDFException
	 * @throws IOException
	 */
	public File createDocument(Locale locale, boolean showOrderNumbers, boolean withLogo) throws PDFException, IOException {
		File dest = Util.createTempFile(protocolName, ".pdf", true);
		// Erzeuge PDF Dokument
		pdfOutputStream = new FileOutputStream(dest);
		document = Util.createBLDocument(pdfOutputStream, BLDocument.PageLayout.A4, title, withLogo, locale);
		document.addHeadline(title, BLFont.FONT_BOLD, null, 20f);
		// Create Table for HAC entries
		hacTable = new Hac2Pdf(showOrderNumbers, locale);
		return dest;
	}

	public void addPtk(PtkEntry ptk) throws PDFException {
		if (document == null || ptk == null) {
			return;
		}
		if (receivedPtkEntry) {
			document.addNewLine();
		}
		document.addTextln(ptk.getData(), ptkFont);
		receivedPtkEntry = true;
	}

	public void addHac(HacEntry hac) throws PDFException {
		if (hacTable == null || hac == null) {
			return;
		}
		hacTable.addEntry(ProtocolUtil.toHAC(hac));
		receivedHacEntry = true;
	}

	@Override
	public void close() throws IOException {
		// Keeps the latest PDF failure so the stream is still closed before anything is thrown.
		Exception exception = null;
		if (receivedHacEntry && hacTable != null && document != null) {
			try {
				document.addTable(hacTable.getHacTable());
			} catch (PDFException e) {
				exception = e;
			}
		}
		if (document != null) {
			try {
				document.close();
			} catch (PDFException e) {
				exception = e;
			}
		}
		if (pdfOutputStream != null) {
			try {
				pdfOutputStream.close();
			} catch (IOException e) {
				// only throw exception if no previous exception
				// happened.
				if (exception == null) {
					// A stream close failure is thrown only when no PDF failure came first;
					// otherwise the PDF failure is wrapped and thrown below.
					throw e;
				}
			}
		}
		if (exception != null) {
			throw new IOException("Failed to add HAC table to document!", exception);
		}
	}
}
