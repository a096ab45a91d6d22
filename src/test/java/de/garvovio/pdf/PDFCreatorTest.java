/*
 * Builds PDFs through PDFCreator and BLDocument into temporary files, then reloads them with
 * PDFBox to check pages, metadata, text, images and structure tags. Output must go between open
 * and close on the document. A third test calls Font.getPrintableString directly with a standard
 * Helvetica font.
 */
package de.garvovio.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Set;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.garvovio.pdf.pdfbox.Font;

class PDFCreatorTest {

	/** A document with headline, paragraphs, a table, a header logo and page numbers. */
	@Test
	void documentWithTableLogoAndPageNumbers(@TempDir Path dir) throws Exception {
		// A solid blue 120×40 image, encoded as PNG bytes, serves as the logo.
		BufferedImage logo = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = logo.createGraphics();
		g.setColor(Color.BLUE);
		g.fillRect(0, 0, 120, 40);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(logo, "png", png);

		PDFCreator creator = PDFCreator.getInstance();
		BLDocument doc = creator.createDocument(BLDocument.PageLayout.A4, Locale.GERMANY);
		// {0} is the current page and {1} the total, giving "Seite 1 von 2" and "Seite 2 von 2"
		// below.
		doc.setPageNumbering("Seite {0} von {1}");
		doc.addMetaInformation("Testdokument", "Tester", "PDFCreatorTest");
		File file = dir.resolve("doc.pdf").toFile();
		try (var out = Files.newOutputStream(file.toPath())) {
			doc.open(out);
			doc.addLogo(png.toByteArray(), 20);
			doc.addHeadline("Auftragsübersicht");
			doc.addTextln("Erster Absatz mit etwas Text.");
			doc.addTextln("Zweiter Absatz.", BLFont.FONT_BOLD);
			BLTable<?> table = creator.createTable(3);
			// The widths are relative, so the three columns split 2:3:1.
			table.setWidths(new int[] { 2, 3, 1 });
			table.addCell("Name", BLFont.FONT_BOLD);
			table.addCell("IBAN", BLFont.FONT_BOLD);
			table.addCell("Betrag", BLFont.FONT_BOLD);
			for (int i = 1; i <= 3; i++) {
				table.addCell("Empfänger " + i);
				table.addCell("DE0212030000000020205" + i);
				table.addCell(i + ",00", Alignment.ALIGN_RIGHT, Alignment.ALIGN_TOP);
			}
			doc.addTable(table, 8);
			// Forces a second page, so the document has exactly two pages.
			doc.newPage();
			doc.add(creator.createParagraph("Text auf Seite zwei."));
			// The document is closed while the output stream is still open. The try block then
			// closes the stream.
			doc.close();
		}

		try (PDDocument pdf = Loader.loadPDF(file)) {
			assertEquals(2, pdf.getNumberOfPages());
			assertEquals("Testdokument", pdf.getDocumentInformation().getTitle());
			String text = new PDFTextStripper().getText(pdf);
			assertTrue(text.contains("Auftragsübersicht"), text);
			assertTrue(text.contains("Empfänger 3"), text);
			assertTrue(text.contains("Seite 1 von 2") && text.contains("Seite 2 von 2"), text);
			// Any XObject on page 1 counts as the logo image.
			assertTrue(pdf.getPage(0).getResources().getXObjectNames().iterator().hasNext(), "logo image on page 1");
		}
		// Setting the system property pdftest.keep to a path copies the PDF out of the temporary
		// directory so it can be inspected.
		String keep = System.getProperty("pdftest.keep");
		if (keep != null) Files.copy(file.toPath(), Path.of(keep), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
	}

	/** A paragraph of text, a table and more text is tagged once under the document element. */
	@Test
	void paragraphAroundTableTaggedOnce(@TempDir Path dir) throws Exception {
		PDFCreator creator = PDFCreator.getInstance();
		BLDocument doc = creator.createDocument(BLDocument.PageLayout.A4, Locale.GERMANY);
		File file = dir.resolve("p.pdf").toFile();
		try (var out = Files.newOutputStream(file.toPath())) {
			doc.open(out);
			BLParagraph<?> p = creator.createParagraph("Vor der Tabelle");
			BLTable<?> table = creator.createTable(1);
			table.addCell("Zelle");
			p.addTable(table);
			p.addText("Nach der Tabelle", BLFont.FONT_NORMAL);
			doc.add(p);
			doc.close();
		}
		try (PDDocument pdf = Loader.loadPDF(file)) {
			// The first kid of the structure tree root is taken as the document element.
			PDStructureElement document = (PDStructureElement) pdf.getDocumentCatalog().getStructureTreeRoot().getKids().get(0);
			// The set compares by identity, so the same COS object appearing twice among the kids
			// fails the check, even if equals would match.
			Set<Object> kids = Collections.newSetFromMap(new IdentityHashMap<>());
			for (Object kid : document.getKids()) {
				assertTrue(kids.add(((PDStructureElement) kid).getCOSObject()), "tagged twice: " + ((PDStructureElement) kid).getStructureType());
			}
			// Exactly two distinct kids must remain under the document element.
			assertEquals(2, kids.size());
		}
	}

	/** A character the font cannot encode, here one beyond the BMP, is dropped and the rest of the text is kept. */
	@Test
	void printableStringDropsSupplementaryCharacter() throws Exception {
		PDType1Font helvetica = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
		// The surrogate pair is removed as one character. Its two surrounding blanks stay, and the
		// umlaut, which Helvetica encodes, is kept.
		assertEquals("Betrag  f\u00e4llig", Font.getPrintableString(helvetica, "Betrag \uD83D\uDE00 f\u00e4llig"));
	}
}
