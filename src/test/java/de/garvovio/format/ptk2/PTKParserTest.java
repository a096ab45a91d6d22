package de.garvovio.format.ptk2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PTKParserTest {

	/** PTKParser.main on a directory writes a readable <file>.txt for each *.PTK. */
	@Test
	void mainWritesReadableProtocol(@TempDir Path dir) throws Exception {
		// `main` scans a directory, so the sample is copied into the temporary directory under its
		// *.PTK name.
		try (InputStream in = getClass().getResourceAsStream("sample.PTK")) {
			Files.copy(in, dir.resolve("sample.PTK"));
		}
		// The first argument is the directory to scan and the second is the file that receives the
		// raw block lines.
		PTKParser.main(new String[] { dir.toString(), dir.resolve("raw.out").toString() });

		String txt = Files.readString(dir.resolve("sample.PTK.txt"), StandardCharsets.ISO_8859_1);
		// The German action line is printed with an English wording after the date and time
		// column.
		assertTrue(txt.contains("12.03.25 09:15:02     File submitted to the bank"), txt);
		assertTrue(txt.contains("     Order          : SEPA-Ueberweisungen senden                CCT A001"), txt);
		// Several result codes are printed one per line; continuation lines are indented to the
		// value column, and each keeps its bracketed code.
		assertTrue(txt.contains("     Result         : Transmission OK [01]\r\n                      Data transmission encrypted [04]"), txt);
		assertTrue(txt.contains("     Signature of USER01  : Signature(s) OK [24]"), txt);
		// An action without a known wording keeps its original text.
		assertTrue(txt.contains("12.03.25 09:30:00     Sonderverarbeitung Testlauf"), txt);
		// raw lines of all blocks go to the second argument
		assertTrue(Files.readString(dir.resolve("raw.out"), StandardCharsets.ISO_8859_1).contains("Freitext der Bank zum Auftrag"));
	}

	/** UnparsedResultInfo.main's own example: order type and number are taken from the "Auftrag" line. */
	@Test
	void guessOrderInfo() {
		// The last two words of the "Auftrag" line become order type and order number, and the
		// words before them are ignored here.
		OrderInfo info = UnparsedResultInfo.guessOrderInfo("x\n     Auftrag    : Eilauftrag senden   DTE A0TI\n     Text");
		assertEquals("DTE", info.getOrderType());
		assertEquals("A0TI", info.getOrderNumber());
		// Text with no "Auftrag" line gives null rather than an empty `OrderInfo`.
		assertNull(UnparsedResultInfo.guessOrderInfo("no order line"));
	}

	/** Transfer results: bracket codes win, missing results default, the manual-release tail becomes a result. */
	@Test
	void transferResultRules() throws Exception {
		// The input holds three blocks separated by blank lines and joined with CRLF, the line
		// ending the PTK files use.
		String ptk = String.join("\r\n",
			"01.02.25 10:00:00     Datei zur Bank uebertragen",
			"     Hostname   : H",
			"     Auftrag    : CCT A001",
			"     Teilnehmer : USER01",
			"     Ergebnis   : irgendein Text [58]",
			"",
			"01.02.25 10:01:00     Fehler [53]",
			"     Hostname   : H",
			"",
			"01.02.25 10:02:00     Datei zur Bank uebertragen",
			"     Hostname   : H",
			"     Auftrag    : CCT A002",
			"     Teilnehmer : USER01",
			"     Datenuebertragung unverschluesselt [03]",
			"     ===== Begleitzettel =====",
			"     Summe 12,00",
			"     Weitergereicht zur Freigabe mittels Begleitzettel [57]",
			"");
		PTKParser p = new PTKParser(new StringReader(ptk));

		PTKEntry first = p.nextEntry();
		TransferResult r1 = (TransferResult) first.getResult();
		// The bracketed code [58] decides the result, whatever the free text in front of it says.
		assertEquals(Result.TRANSMISSION_INCORRECT, r1.getResult());
		assertEquals("A001", first.getOrderInfo().getOrderNumber());

		// the [53] block carries no action and is skipped
		PTKEntry second = p.nextEntry();
		// The parser moves on to the next usable block, so the second entry returned is the third
		// block.
		assertEquals("A002", second.getOrderInfo().getOrderNumber());
		TransferResult r2 = (TransferResult) second.getResult();
		// The block has no "Ergebnis" line, so the result defaults to OK, while the [03] line
		// marks the transfer as unencrypted.
		assertEquals(Result.OK, r2.getResult());
		assertFalse(r2.isEncrypted());
		assertEquals(Result.FINISHED_MANUAL_RELEASE, r2.getAdditionalResult());
		// The ticket collects the lines after the "Begleitzettel" header; the closing [57] line is
		// taken out and becomes the additional result instead.
		String ticket = r2.getTicket().toString();
		assertTrue(ticket.contains("Summe 12,00") && !ticket.contains("[57]"), ticket);

		// After the last block, `nextEntry` returns null.
		assertNull(p.nextEntry());
	}

	/** An unknown action with host and order lines is kept with its text as an unparsed result. */
	@Test
	void unknownActionKeptUnparsed() throws Exception {
		// `getEntry` takes the lines of one block, with the action line first.
		PTKEntry e = new PTKParser().getEntry(new String[] {
			"01.02.25 11:00:00     Sonderlauf", "     Hostname   : H", "     Auftrag    : CCT A003", "     Text der Bank" });
		assertInstanceOf(UnparsedAction.class, e.getAction());
		assertInstanceOf(UnparsedResultInfo.class, e.getResult());
		// The unparsed result keeps the remaining lines verbatim, leading spaces included.
		assertEquals("     Text der Bank", e.getResult().toString());
		// Without host and order lines, an unknown action yields no entry at all.
		assertNull(new PTKParser().getEntry(new String[] { "01.02.25 11:00:00     Sonderlauf", "     Text" }));
	}
}
