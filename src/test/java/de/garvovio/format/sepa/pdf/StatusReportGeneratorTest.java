/*
 * Runs the PDF reports end to end and checks their extracted text. The status report goes through
 * the command line entry of StatusReportGenerator, fed a zip that holds a sample pain.002. One
 * test starts it as a separate Java process to check the usage text and exit status. The camt.029
 * recall answer report is written through Camt029ReportGenerator into a document from PDFCreator.
 * That document is opened on a file, filled and closed in this order before its text is read back
 * with PDFBox.
 */
package de.garvovio.format.sepa.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.format.camt029.Camt029Extractor;
import de.garvovio.format.camt029.Camt029Notification;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.PDFCreator;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The status report command line and the recall answer
 * report write PDF files.
 */
class StatusReportGeneratorTest {

	/**
	 * Reads a classpath test resource completely into memory.
	 */
	private static byte[] resource(String name) throws Exception {
		try (InputStream in = StatusReportGeneratorTest.class.getResourceAsStream(name)) {
			return in.readAllBytes();
		}
	}

	private static String text(File pdf) throws Exception {
		try (PDDocument d = Loader.loadPDF(pdf)) {
			// All runs of whitespace, including line breaks from the PDF layout, become single
			// blanks, so phrases that wrap in the PDF still match.
			return new PDFTextStripper().getText(d).replaceAll("\\s+", " ");
		}
	}

	@Test
	void writesTheReportOfAZippedStatusReport(@TempDir Path dir) throws Exception {
		// The zip is named after the order type CDZ and holds the sample pain.002 as its single
		// entry.
		File zip = dir.resolve("CDZ.zip").toFile();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("report1.xml"));
			out.write(resource("/de/garvovio/format/sepa/pain.002.001.03-debit.xml"));
			out.closeEntry();
		}
		File pdf = dir.resolve("report.pdf").toFile();
		// The arguments are the order type, the input zip, the output PDF and the bank name, which
		// appears in the report title.
		StatusReportGenerator.main(new String[] { "CDZ", zip.getPath(), pdf.getPath(), "Muster Bank" });

		String text = text(pdf);
		assertTrue(text.contains("Status report for the direct debit order at Muster Bank"), text);
		assertTrue(text.contains("Rejected direct debits of payment information PMT-1 (creditor Verein e.V., IBAN DE02120300000000202051)"), text);
		assertTrue(text.contains("Erika Mustermann"), text);
		assertTrue(text.contains("MD01 No mandate"), text);
	}

	@Test
	void writesTheReportOfAPaymentWithoutStatusCode(@TempDir Path dir) throws Exception {
		String xml = new String(resource("/de/garvovio/format/sepa/pain.002.001.03-debit.xml"), StandardCharsets.UTF_8);
		File zip = dir.resolve("CDZ.zip").toFile();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			out.putNextEntry(new ZipEntry("report1.xml"));
			// Removing the TxSts element leaves a transaction without a status code. The report
			// must still list its name and the MD01 reason.
			out.write(xml.replace("<TxSts>RJCT</TxSts>", "").getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
		}
		File pdf = dir.resolve("report.pdf").toFile();
		StatusReportGenerator.main(new String[] { "CDZ", zip.getPath(), pdf.getPath(), "Muster Bank" });

		String text = text(pdf);
		assertTrue(text.contains("Erika Mustermann"), text);
		assertTrue(text.contains("MD01 No mandate"), text);
	}

	@Test
	void tooFewArgumentsEndWithMinusOne() throws Exception {
		// Uses the executable of the running JVM, falling back to plain "java" if it is unknown.
		String java = ProcessHandle.current().info().command().orElse("java");
		// the usage text needs only the class itself
		String classes = new File(StatusReportGenerator.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
		String cp = classes + File.pathSeparator + System.getProperty("java.class.path");
		// Only the order type is passed, which is too few arguments. Error output is merged into
		// the output so the usage text can be read from one stream.
		Process p = new ProcessBuilder(java, "-cp", cp, StatusReportGenerator.class.getName(), "CRJ")
				.redirectErrorStream(true).start();
		// The output is read completely before waitFor, so the child cannot block on a full pipe.
		String out = new String(p.getInputStream().readAllBytes());
		// An exit status of -1 is seen by the parent as 255, because only the lowest eight bits
		// are passed on.
		assertEquals(255, p.waitFor(), out);
		assertTrue(out.startsWith("Usage as a command line:"), out);
	}

	@Test
	void writesTheAnswerToARecall(@TempDir Path dir) throws Exception {
		Camt029Notification n;
		try (InputStream in = getClass().getResourceAsStream("/de/garvovio/format/camt029/camt.029.001.06.xml")) {
			n = Camt029Extractor.getNotification(in);
		}
		String text = camt029Text(n, dir);
		assertTrue(text.contains("Answer to a cancellation request at Muster Bank"), text);
		assertTrue(text.contains("The cancellation of the payment information MSG1-1 has been rejected."), text);
		assertTrue(text.contains("The payment information has already been returned"), text);
		assertTrue(text.contains("Max Muster"), text);
		assertTrue(text.contains("LEGL"), text);
	}

	@Test
	void showsTheRecipientOfAnAnswerWithoutAdditionalInfo(@TempDir Path dir) throws Exception {
		String xml = new String(resource("/de/garvovio/format/camt029/camt.029.001.06.xml"), StandardCharsets.UTF_8);
		Camt029Notification n = Camt029Extractor.getNotification(new ByteArrayInputStream(
				xml.replace("<AddtlInf>Bereits gebucht</AddtlInf>", "").getBytes(StandardCharsets.UTF_8)));
		String text = camt029Text(n, dir);
		assertTrue(text.contains("Max Muster"), text);
	}

	private static String camt029Text(Camt029Notification n, Path dir) throws Exception {
		// Locale.ENGLISH makes the generated texts match the English phrases in the assertions.
		Camt029ReportGenerator generator = new Camt029ReportGenerator(n, null, Locale.ENGLISH);
		File pdf = dir.resolve("camt029.pdf").toFile();
		// The page size comes from the generator. The document must be opened on the stream before
		// content is added, and closed before the file is read.
		BLDocument doc = PDFCreator.getInstance().createDocument(generator.getPageSize());
		try (OutputStream out = Files.newOutputStream(pdf.toPath())) {
			doc.open(out);
			generator.addToDocument("Muster Bank", doc);
			doc.close();
		}
		return text(pdf);
	}
}
