/*
 * Holds one page's top-level elements, sizes them against the page box minus margins, and renders
 * them in order into a PDPage content stream. Consecutive Text elements are collected into one
 * Paragraph, and any other element ends that grouping. render puts the start point at the top-left
 * margin corner, opens the stream and calls renderTo. renderTo places each element after the
 * previous one, subtracts its height and vertical margins from the space left, and moves the page
 * cursor down. pageBreak closes the stream and swaps in a fresh PDPage and stream of the same
 * size.
 */
package de.garvovio.pdf.pdfbox;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;

public class Page extends PDFElement {

	private final PDRectangle PAGE_SIZE;
	private Paragraph currentParagraph;
	List<PDFElement> pageElements = new ArrayList<>();
	public PDPage page;
	public PDPageContentStream contentStream;

	public Page(Document document) throws IOException {
		this(document, 0, 0, 0 , 0);
	}

	public Page(Document document, float marginLeft, float marginRight,
				 float marginTop, float marginBottom) {

		this.parentElement = document;
		this.root = document;
		this.page = setupPage(document.getPageSize());
		this.PAGE_SIZE = document.getPageSize();

		setMargin(marginLeft, marginRight, marginTop, marginBottom);
		// The content box is the page size minus margins: a page 842 high with top and bottom
		// margins of 50 gives height 742.
		this.height = PAGE_SIZE.getHeight() - getMarginVertical();
		this.width = PAGE_SIZE.getWidth() - getMarginHorizontal();
	}

	public void addElement(PDFElement element) {
		// Text goes into the open Paragraph, which is created, registered and parented on first
		// use.
		if (element instanceof Text) {
			if (this.currentParagraph == null) {
				this.currentParagraph = new Paragraph();
				pageElements.add(currentParagraph);
				currentParagraph.setParent(this);
				currentParagraph.setRoot(this.root);
			}
			currentParagraph.add(element);
		} else {
			if (this.currentParagraph != null) {
				// A non-text element closes the paragraph, so later Text starts a new Paragraph
				// after this element.
				currentParagraph = null;
			}
			pageElements.add(element);
			element.setParent(this);
		}
	}

	@Override
	public void calculateSize() throws IOException {
		this.height = PAGE_SIZE.getHeight() - getMarginVertical();
		this.width = PAGE_SIZE.getWidth() - getMarginHorizontal();
		for (PDFElement element : pageElements) {
			// Elements already rendered keep their earlier size.
			if (!element.isRenderedOnce) {
				element.setRoot(root);
				element.calculateSize();
			}
		}
	}

	public PDRectangle getPageSize() {
		return PAGE_SIZE;
	}

	public boolean isEmpty() {
		return pageElements.isEmpty();
	}

	public void pageBreak() throws IOException {
		// The current stream must be open here; it is closed before the new page replaces it.
		contentStream.close();
		page = setupPage(PAGE_SIZE);
		contentStream = new PDPageContentStream(((Document) this.parentElement).getPDF(), page,
				PDPageContentStream.AppendMode.OVERWRITE, false);
	}

	public boolean render(PDStructureElement parent, COSArray markedContent, Document document) throws IOException {
		setStartPoint(new Point(PAGE_SIZE.getLowerLeftX() + getMarginLeft(),
				PAGE_SIZE.getUpperRightY() - getMarginTop()));

		contentStream = new PDPageContentStream(document.getPDF(), page,
				PDPageContentStream.AppendMode.OVERWRITE, false);

		// Rendering starts with the full content height as the space left.
		return renderTo(this, getHeight(), parent, markedContent);
	}

	@Override
	public boolean renderTo(Page page, float verticalSpaceLeft, PDStructureElement parent, COSArray markedContent)
			throws IOException {
		if (super.renderTo(page, verticalSpaceLeft)) {
			renderStyle(page,verticalSpaceLeft);
			PDFElement previous = null;
			for (PDFElement element : pageElements) {
				// Finished elements are skipped, but elements that repeat on each page are placed
				// and drawn again.
				if (element.isRenderedOnce && !element.isRenderedOnEachPage()) {
					continue;
				}
				element.setStartPoint(previous);
				if (!element.renderTo(page, verticalSpaceLeft, parent, markedContent)) {
					// Stops at the first element that does not render fully, leaving the page's
					// isRenderedOnce false and later elements untouched.
					return false;
				}
				verticalSpaceLeft -= element.getHeight() + element.getMarginVertical();
				updatePosition(element);
				previous = element;
			}
			isRenderedOnce = true;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The returned page has its start point and cursor set but no content stream, so it can act as
	 * a layout parent without rendering.
	 */
	public static Page getDummy(PDRectangle pageSize) throws IOException {
		Document dummyDoc = new Document(pageSize, 0, 0, 0 ,0);
		return getDummy(pageSize, dummyDoc);
	}

	public static Page getDummy(PDRectangle pageSize, Document document) throws IOException {
		Page dummyPage = new Page(document,
				document.getMarginLeft(), document.getMarginRight(),
				document.getMarginTop(), document.getMarginBottom());
		dummyPage.setStartPoint(dummyPage.new Point(dummyPage.getPageSize().getLowerLeftX() + dummyPage.getMarginLeft(),
				dummyPage.getPageSize().getUpperRightY() - dummyPage.getMarginTop()));
		dummyPage.initCursor();
		return dummyPage;
	}

	private PDPage setupPage(PDRectangle size) {
		PDPage newPage = new PDPage(size);
		// Tabs /S makes tab order follow the structure tree; the crop box, a zero rotation and
		// StructParents 0 are written explicitly.
		newPage.getCOSObject().setItem(COSName.getPDFName("Tabs"), COSName.S);
		newPage.getCOSObject().setItem(COSName.CROP_BOX, newPage.getCropBox());
		newPage.getCOSObject().setItem(COSName.ROTATE, COSInteger.get(0));
		newPage.getCOSObject().setItem(COSName.STRUCT_PARENTS, COSInteger.get(0));
		return newPage;
	}

	private void updatePosition(PDFElement element) {
		// Images leave the page cursor where it was, so the next element starts at the same
		// height.
		if (element instanceof Image) {
			return ;
		}
		// The cursor x returns to the page's left edge and y is taken from the element's cursor.
		getCursor().setPosition(getStartPoint().getX(), element.getCursor().getY());
	}
}
