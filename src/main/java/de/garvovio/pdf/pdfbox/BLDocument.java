/*
 * Implements the public document interface on top of the PDFBox-based Document, translating fonts
 * and alignments and wrapping IOExceptions in PDFException. Content calls add paragraphs, tables
 * and logos to the layout in call order, and nothing is drawn until close, which renders the
 * pages, then appends footers to each finished page and writes the PDF. Footers come from two
 * sources kept in fields here: one default footer with an optional page-numbering pattern, and
 * per-page elements that override it. open starts the first page, and close without an argument
 * needs the stream stored by open(OutputStream).
 */
package de.garvovio.pdf.pdfbox;

import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;

public class BLDocument implements de.garvovio.pdf.BLDocument {
	
	private final Document document;
	/**
	 * Stream given to open(OutputStream); close() without an argument writes to it and fails with
	 * PDFException while it is null.
	 */
	private OutputStream fos;
	private Footer footer;
	/**
	 * Per-page footers keyed by 1-based page number as counted in printFooter; an entry replaces
	 * the default footer on that page, and a second entry for the same page overwrites the first.
	 */
	private Map<Integer, PDFElement> pageFooter = new HashMap<>();
	/**
	 * When true, paragraphs built by addTextln without a positive leading get leading 0.
	 */
	private boolean noLineSpacing;
	/**
	 * MessageFormat pattern whose {0} is the page number and {1} the page count; the result is
	 * appended to the right footer text.
	 */
	private String pageNumberingText;
	
	@Deprecated
	public BLDocument(de.garvovio.pdf.BLDocument.PageLayout pageLayout) {
		document = new Document(de.garvovio.pdf.pdfbox.PageLayout.getLayout(pageLayout));
	}
	
	public BLDocument(de.garvovio.pdf.BLDocument.PageLayout pageLayout, Locale locale) {
		document = new Document(de.garvovio.pdf.pdfbox.PageLayout.getLayout(pageLayout), locale);
	}
	
	@Deprecated
	public BLDocument(de.garvovio.pdf.BLDocument.PageLayout pageLayout, float marginLeft, float marginRight, float marginTop, float marginBottom) {
		document = new Document(de.garvovio.pdf.pdfbox.PageLayout.getLayout(pageLayout), marginLeft, marginRight, marginTop, marginBottom);
	}

	public BLDocument(de.garvovio.pdf.BLDocument.PageLayout pageLayout, Locale locale, float marginLeft, float marginRight, float marginTop, float marginBottom) {
		document = new Document(de.garvovio.pdf.pdfbox.PageLayout.getLayout(pageLayout), locale, marginLeft, marginRight, marginTop, marginBottom);
	}
	
	@Override
	public void add(de.garvovio.pdf.PDFElement<?> pdfElement) throws PDFException {
		document.add((PDFElement)pdfElement.getElement());
	}
	
	@Override
	public void addFooter(String footerText, BLFont font, de.garvovio.pdf.Alignment horizontalAlignment) throws PDFException {
		// A null or right alignment puts the text in the right slot, center and left in their own
		// slots; any other alignment leaves the footer unchanged. Each call replaces the whole
		// default footer, dropping texts from earlier calls.
		if (horizontalAlignment == null || horizontalAlignment == de.garvovio.pdf.Alignment.ALIGN_RIGHT) {
			setDefaultFooter(null, null, footerText, font);
		} else if (horizontalAlignment == de.garvovio.pdf.Alignment.ALIGN_CENTER) {
			setDefaultFooter(null, footerText, null, font);
		} else if (horizontalAlignment == de.garvovio.pdf.Alignment.ALIGN_LEFT) {
			setDefaultFooter(footerText, null, null, font);
		}
	}
	
	@Override
	public void addHeadline(String title) throws PDFException {
		addHeadline(title, BLFont.H1_BOLD);
	}
	
	@Override
	public void addHeadline(String title, BLFont font) throws PDFException {
		// With a font but no alignment the headline gets 20 units of spacing, while the
		// alignment-only overload below uses 0.
		addHeadline(title, font, null, 0.f, 20.f);
	}
	
	@Override
	public void addHeadline(String title, de.garvovio.pdf.Alignment alignment) throws PDFException {
		addHeadline(title, BLFont.H1_BOLD, alignment, 0.f, 0.f);
	}

	@Override
	public void addHeadline(String title, BLFont font, float leading) throws PDFException {
		addHeadline(title, font, de.garvovio.pdf.Alignment.ALIGN_LEFT, leading, 20.f);
	}
	
	@Override
	public void addHeadline(String title, BLFont font, de.garvovio.pdf.Alignment alignment, float spacing) throws PDFException {
		addHeadline(title, font, alignment, 0.f, spacing);	
	}
	
	@Override
	public void addHeadline(String title, BLFont font, de.garvovio.pdf.Alignment alignment, float leading, float spacing) throws PDFException {
		addHeadline(title, font, alignment, leading, spacing, false);	
	}

	@Override
	public void addHeadline(String title, BLFont font, de.garvovio.pdf.Alignment alignment, float leading, float spacing, float lineIdent) throws PDFException {
		try {
			// The title is trimmed, so a null title throws NullPointerException; the alignment is
			// treated as horizontal only, so ALIGN_CENTER becomes ALIGN_CENTER_HORIZONTAL and null
			// stays null.
			document.addTitle(title.trim(), Font.getFont(font), Alignment.getValue(null, alignment), leading, spacing, lineIdent, false);
		} catch (IOException e) {
			throw new PDFException(e);
		}
	}

	@Override
	public void addHeadline(String title, BLFont font, de.garvovio.pdf.Alignment alignment, float leading, float spacing, boolean fillWidth) throws PDFException {
		try {
			// Same as the overload above, but with line indent 0 and the fillWidth flag passed
			// through.
			document.addTitle(title.trim(), Font.getFont(font), Alignment.getValue(null, alignment), leading, spacing, 0, fillWidth);
		} catch (IOException e) {
			throw new PDFException(e);
		}	
	}

	@Override
	public void addKeywords(String keywords) {
		document.addDocumentKeywords(keywords);
	}

	@Override
	public void addLogo(byte[] image, float margin)	throws PDFException {
		// The link target comes from the system property de.garvovio.iniletter.url, falling back
		// to a built-in default when it is unset.
		addLogo(image, margin, System.getProperty("de.garvovio.iniletter.url", "https://www.pdf-vendor.example"));
	}
	
	@Override
	public void addLogo(byte[] image, float margin, String url) throws PDFException {
		try {
			// Logos are always placed top right; margin and url are passed through unchanged.
			document.addLogo(image, Alignment.ALIGN_TOP_RIGHT, margin, url);
		} catch (IOException e) {
			throw new PDFException(e);
		}
	}

	@Override
	public void addLogo(byte[] image, float fixedWidth, float fixedHeight, float margin) throws PDFException {
		try {
			document.addLogo(image, fixedWidth, fixedHeight, Alignment.ALIGN_TOP_RIGHT, margin);
		} catch (IOException e) {
			throw new PDFException(e);
		}
	}
	
	@Override
	public void addMetaInformation(String title, String author, String creator) {
		// This shorthand sets both the producer and the creation date.
		addMetaInformation(title, author, creator, true, true);
	}
	
	@Override
	public void addMetaInformation(String title, String author, String creator, boolean setProducer, boolean setCreationDate) {
		document.addDocumentTitle(title);
		document.addDocumentAuthor(author);
		document.addDocumentCreator(creator);
		if (setProducer) document.addDocumentProducer();
		if (setCreationDate) document.addDocumentCreationDate();
	}

	@Override
	public void addNewLine() throws PDFException {
		try {
			document.add(new Text("\n", Font.FONT_NORMAL));
		} catch (IOException e) {
			throw new PDFException(e);
		}
	}
	
	@Override
	public void addPageFooter(int pageNumber, de.garvovio.pdf.PDFElement<?> element) {
		// Flags the document as having a footer and binds the element to the document before
		// storing it; the element is only drawn at close, by printFooter, on the page with this
		// number, so an entry past the last page is never read.
		document.setHasFooter(true);
		PDFElement e = (PDFElement)element.getElement();
		e.setRoot(document);
		pageFooter.put(pageNumber, e);
	}
	
	@Override
	public void addTable(de.garvovio.pdf.BLTable<?> table) throws PDFException {
		document.add(((BLTable)table).getElement());
	}
	
	@Override
	public void addTable(de.garvovio.pdf.BLTable<?> table, float spacing) throws PDFException {
		((BLTable)table).getElement().setMarginTop(spacing);
		document.add(((BLTable)table).getElement());
	}
	
	@Override
	public void addText(String text) throws PDFException {
		addText(text, BLFont.FONT_NORMAL);
	}
	
	@Override
	public void addText(String text, BLFont font) throws PDFException {
		try {
			add(new Text(text, Font.getFont(font)));
		} catch (IOException e) {
			throw new PDFException(e);
		}
	}
	
	@Override
	public void addTextln(String text) throws PDFException {
		addTextln(text, BLFont.FONT_NORMAL);
	}
	
	@Override
	public void addTextln(String text, BLFont font) throws PDFException {
		addTextln(text, font, null);
	}
	
	@Override
	public void addTextln(String text, de.garvovio.pdf.Alignment alignment) throws PDFException {
		addTextln(text, BLFont.FONT_NORMAL, alignment);
	}
	
	@Override
	public void addTextln(String text, BLFont font, de.garvovio.pdf.Alignment alignment) throws PDFException {
		// Null or empty text adds nothing; the leading overloads below have no such check.
		if (text == null || text.length() == 0) return;
		Paragraph p;
		// Passed as horizontal alignment only, so ALIGN_CENTER maps to ALIGN_CENTER_HORIZONTAL.
		Alignment textAlignment = Alignment.getValue(null, alignment);
		try {
			// noLineSpacing picks the constructor with leading 0 instead of the paragraph's
			// default leading.
			if (noLineSpacing) {
				p = new Paragraph(0, text, Font.getFont(font), textAlignment);
			} else {
				p = new Paragraph(text, Font.getFont(font), textAlignment);
			}
		} catch (IOException e) {
			throw new PDFException(e);	
		}
		document.add(p);
	}
	
	@Override
	public void addTextln(String text, float leading) throws PDFException {
		addTextln(text, leading, 0);
	}
	
	@Override
	public void addTextln(String text, BLFont font, float leading) throws PDFException {
		addTextln(text, font, leading, 0);
	}
	
	@Override
	public void addTextln(String text, float leading, float spacing) throws PDFException {
		addTextln(text, BLFont.FONT_NORMAL, leading, spacing);
	}
	
	@Override
	public void addTextln(String text, BLFont font, float leading, float spacing) throws PDFException {
		try {
			Paragraph p;
			// A positive leading wins; otherwise leading is 0 under noLineSpacing or the Paragraph
			// default, and spacing becomes the bottom margin.
			if (leading > 0) {
				p = new Paragraph(leading, text, Font.getFont(font));
			} else {
				if (noLineSpacing) {
					p = new Paragraph(0, text, Font.getFont(font));
				} else {
					p = new Paragraph(text, Font.getFont(font));
				}
			}
			p.setMarginBottom(spacing);
			document.add(p);
		} catch (IOException e) {
			throw new PDFException(e);	
		}
	}
	
	@Override
	public void addSignatureFields(String... fieldDescriptions) throws PDFException {
		addSignatureFields(BLFont.FONT_NORMAL, fieldDescriptions);
	}
	
	@Override
	public void addSignatureFields(BLFont font, String... fieldDescriptions) throws PDFException {
		addSignatureFields(font, de.garvovio.pdf.Alignment.ALIGN_LEFT, fieldDescriptions);
	}
	
	@Override
	public void addSignatureFields(BLFont font, de.garvovio.pdf.Alignment textAlignment, String... fieldDescriptions) throws PDFException {
		try {
			// Unlike the text methods, this alignment is mapped by name with the one-argument
			// getValue, so ALIGN_CENTER stays ALIGN_CENTER on both axes and a name without a match
			// throws IllegalArgumentException.
			document.addSignatureFields(Font.getFont(font), Alignment.getValue(textAlignment), fieldDescriptions);
			
		} catch (IOException e) {
			throw new PDFException(e);
		}
	}
	
	@Override
	public void addSubject(String subject) {
		document.addDocumentSubject(subject);
	}
	
	@Override
	public void addVSpace(float vSpace) throws PDFException {
		try {
			// Vertical space is an empty paragraph in the VSPACE font whose top margin carries the
			// gap.
			Paragraph p = new Paragraph("", Font.VSPACE);
			p.setMarginTop(vSpace);
			document.add(p);
		} catch (IOException e) {
			throw new PDFException(e);
		}
	}
	
	@Override
	public void addVSpace(BLFont font) throws PDFException {
		// Uses the font's size as the gap, so a font of size 12 leaves a 12-unit gap.
		addVSpace(Font.getFont(font).getSize());
	}
	
	@Override
	public void close() throws PDFException {
		if (fos == null) throw new PDFException(new IllegalStateException(
			"The OutputStream must not be null. Either pass an OutputStream, when opening the Document or when closing it."));
		close(fos);
	}
	
	@Override
	public void close(OutputStream out) throws PDFException  {
		try {
			// Order matters: pages must be fully rendered before printFooter, which needs the
			// final page count and appends to existing page content, and both must finish before
			// the PDF is written to out.
			document.render();
			printFooter();
			document.close(out);
		} catch (IOException e) {
			throw new PDFException(e);
		}		
	}
	
	@Override
	public void newPage() throws PDFException {
		try {
			document.newPage();
		} catch (IOException e) {
			throw new PDFException(e);
		}		
	}
	
	@Override
	public void open() throws PDFException {
		try {
			document.newPage();
		} catch (IOException e) {
			throw new PDFException(e);
		}
	}
	
	@Override
	public void open(OutputStream fos) throws PDFException {
		open();
		// Stored only for close(); nothing is written to it before then.
		this.fos = fos;	
	}
	
	@Override
	public void printFooter() throws PDFException {
		// Without a default footer, numbering text or per-page footer, the rendered pages are left
		// as they are.
		if (!hasFooterConfigured()) return;
		// A blank default footer lets numbering text alone be printed and keeps getFooterForPage
		// from dereferencing a null footer.
		if (footer == null) footer = new Footer(null, null, null);
		try {				
			PDStructureTreeRoot root = document.getPDF().getDocumentCatalog().getStructureTreeRoot();
			// The first child of the structure tree root serves as the parent structure element
			// for the tagged footer content.
			PDStructureElement doc1 = (PDStructureElement) root.getKids().get(0);
			PDPageTree pages = document.getPDF().getDocumentCatalog().getPages();
			
			PDPage currentPage;
			int pageNumber = 0;
			Iterator<PDPage> pageList = pages.iterator();
			while (pageList.hasNext()) {
				currentPage = pageList.next();
			
				pageNumber++;
				// Page.getDummy builds a Page for the existing page's media box, against which the
				// footer is laid out; the footer variable below is per page and shadows the field.
				Page dummyPage = Page.getDummy(currentPage.getMediaBox(), document);
				
				PDFElement footer = getFooterForPage(dummyPage, pageNumber, pages.getCount());
				// Pages before the default footer's start page that have no footer of their own
				// are skipped.
				if (footer == null) continue;
				// append the footer to the already rendered page content
				dummyPage.contentStream = new PDPageContentStream(document.getPDF(), 
						currentPage, AppendMode.APPEND, false);
		
				// The stream above is opened in APPEND mode without compression, so the footer is
				// drawn over the rendered content; each footer gets a null start point and the
				// document root before renderTo, and the stream is closed after each page.
				footer.setStartPoint((PDFElement)null);
				footer.setRoot(document);
				footer.renderTo(dummyPage, footer.getHeight(), doc1, document.markedContent);
				dummyPage.contentStream.close();
			}			
		} catch (IOException e) {
			throw new PDFException(e);	
		}
			
	}
	
	@Override
	public void setDefaultFooter(String textLeft, String textCenter, String textRight, BLFont footerFont) {
		// Default footers start on page 1.
		setDefaultFooter(textLeft, textCenter, textRight, footerFont, 1);
	}
	
	@Override
	public void setDefaultFooter(String textLeft, String textCenter, String textRight, BLFont footerFont, int start) {
		// Replaces any earlier default footer and sizes it to the page width minus the horizontal
		// margins; start is the first page that shows it.
		document.setHasFooter(true);
		footer = new Footer(textLeft, textCenter, textRight, footerFont, start);
		footer.setWidth(document.getWidth() - document.getMarginHorizontal());
	}
	
	@Override
	public void setMargins(float marginLeft, float marginRight, float marginTop, float marginBottom) {
		document.setMargins(marginLeft, marginRight, marginTop, marginBottom);
	}
	
	/**
	 * Sets, whether the line spacing of paragraphs is 0 (true) or unchanged (false).
	 * 
	 * @param value if true, sets the line spacing of paragraphs to 0
	 */
	@Override
	public void setNoLineSpacing(boolean value) {
		noLineSpacing = value;
	}
	
	@Override
	public void setPageNumbering(String pageNumberingText) {
		this.pageNumberingText = pageNumberingText;
	}
	
	@Override
	public void setPageSize(de.garvovio.pdf.BLDocument.PageLayout pageLayout) {
		document.setPageSize(de.garvovio.pdf.pdfbox.PageLayout.getLayout(pageLayout));
	}
	
	private boolean hasFooterConfigured() {
		// A non-empty numbering text alone counts as a default footer.
		boolean hasDefaultFooter = !StringUtils.isEmpty(pageNumberingText) || footer != null;
		boolean hasPageFooter = pageFooter != null && !pageFooter.isEmpty();
		return hasDefaultFooter || hasPageFooter;
	}
	
	private PDFElement getFooterForPage(Page page, int pageNumber, int pageCount) throws IOException {
		
		// A per-page footer takes precedence and is positioned like the default one:
		// bottom-centered with a 20-unit bottom margin and sized against this page.
		if (pageFooter.get(pageNumber) != null) {
			PDFElement footer = pageFooter.get(pageNumber);
			footer.setMarginBottom(20.f);
			footer.setAlignment(Alignment.ALIGN_BOTTOM_CENTER);
			footer.setParent(page);
			
			footer.calculateSize();
			return footer;
		} 
		
		// The default footer shows from its start page on; with start 3, pages 1 and 2 get none
		// unless they have their own footer.
		if (pageNumber >= footer.getStartPage()) {
			return createFooterTableForPage(page, footer, pageNumberingText, pageNumber, pageCount, null, null);
		} 

		return null;
	}
	
	public static Table createFooterTableForPage(Page page, de.garvovio.pdf.BLDocument.Footer footer, String pageNumberingText, int pageNumber, int pageCount, String footerText1, String footerText2) throws IOException {
		// Column count: right text or numbering gives 1, left text adds 1, and center text or info
		// texts raise any non-zero count to 3 or else set it to 1. Example: left text plus
		// numbering gives 2 columns with no placeholders; left plus center gives 3, with an empty
		// third cell.
		int footerCells = 0;
		if (footer.getTextRight() != null || pageNumberingText != null) footerCells++;
		if (footer.getTextLeft() != null) footerCells++;
		if (footer.getTextCenter() != null) footerCells = footerCells > 0 ? 3 : 1;
		if (footerText1 != null || footerText2 != null) footerCells = footerCells > 0 ? 3 : 1;
		Table footerTable = new Table(footerCells);
		// Falls back to the page width less 72 when the footer has no positive width.
		footerTable.setFixedWidth(footer.getWidth() > 0 ? footer.getWidth() : page.getWidth() - 72);
		footerTable.setDefaultCellBorder(Border.NO_BORDER);
		footerTable.setMarginBottom(20.f);
		footerTable.setAlignment(Alignment.ALIGN_BOTTOM_CENTER);
		
		if (footer.getTextLeft() != null) {
			Text text = new Text(footer.getTextLeft(), Font.getFont(footer.getFont()), Alignment.ALIGN_LEFT);
			footerTable.addCell(text, 0, null, null);
		} else if (footerCells == 3) {
			footerTable.addCell(new Text(""));
		} 
		
		if (footer.getTextCenter() != null) {
			Text text = new Text(footer.getTextCenter(), Font.getFont(footer.getFont()), Alignment.ALIGN_CENTER_HORIZONTAL);
			footerTable.addCell(text, 0, null, null);
		} else if (footerCells == 3) {
			footerTable.addCell(new Text(""));
		}
		
		if (footer.getTextRight() != null || pageNumberingText != null) {		
			String textRight = footer.getTextRight() != null ? footer.getTextRight() : "";
			if (pageNumberingText != null) {
				// Example: pattern Page {0} of {1} on page 3 of 10 appends Page 3 of 10 after any
				// right text; MessageFormat formats the numbers with the default locale, so a
				// count of 1000 may show as 1,000.
				textRight += MessageFormat.format(pageNumberingText, pageNumber, pageCount);
			}
			Text text = new Text(textRight, Font.getFont(footer.getFont()), Alignment.ALIGN_RIGHT);
			footerTable.addCell(text, 0, null, null);
		} else if (footerCells == 3) {
			footerTable.addCell(new Text(""));
		}
		
		if (footerText1 != null) {
			// The two info lines use the very small font, centered, and are added with footerCells
			// as the second argument where the slot cells pass 0.
			Text infoText = new Text(footerText1, Font.FONT_VERY_SMALL, Alignment.ALIGN_CENTER_HORIZONTAL);
			footerTable.addCell(infoText, footerCells, null, null);	
		}
		
		if (footerText2 != null) {
			Text infoText = new Text(footerText2, Font.FONT_VERY_SMALL, Alignment.ALIGN_CENTER_HORIZONTAL);
			footerTable.addCell(infoText, footerCells, null, null);	
		}
		
		// Parent, root and size are all set here, so callers receive a table ready to render.
		footerTable.setParent(page);
		footerTable.setRoot(page.root);
		footerTable.calculateSize();
		return footerTable;
	}
}
