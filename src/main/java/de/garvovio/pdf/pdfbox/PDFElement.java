/*
 * Provides the shared layout and drawing behaviour for elements placed on a PDF page: positioning
 * inside a parent, margins, alignment, background and border. A parent positions each child with
 * setStartPoint, passing the sibling placed before it. That call moves the start point to the
 * parent's cursor, applies alignment, then shifts the point until the margins are kept. renderTo
 * then resets the child's own cursor to that point. Flags decide whether an element is drawn again
 * on later pages, and MCID and PDPage lookups climb the parent chain. The start point is the
 * top-left corner, and heights are subtracted because PDF y grows upwards.
 */
package de.garvovio.pdf.pdfbox;

import java.awt.Color;
import java.io.IOException;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;

public abstract class PDFElement extends de.garvovio.pdf.pdfbox.PDFBaseElement
		implements de.garvovio.pdf.PDFElement<PDFElement> {

	/**
	 * Slack for float rounding in isEnoughSpaceFor, so an element that fits almost exactly is
	 * still accepted: with 100 left and 100.05 required, 100 - 100.05 + 0.1 = 0.05 > 0.
	 */
	public static final float ROUNDING_ERROR_COMPENSATION = 0.1f;

	Alignment alignment;
	private Border border = Border.NO_BORDER;
	private float borderWidth = 0.5f;
	Color backgroundColor;
	Color borderColor = Color.black;
	String structureElementType;
	PDFBaseElement.Point cursor;
	PDFBaseElement parentElement;
	protected Document root;
	protected boolean isRenderedOnce = false;
	private boolean renderedOnEachPage = false;

	protected PDFElement() {}

	public abstract void calculateSize() throws IOException;

	/**
	 * The Alignment computes new x and y from this element's start point and size and the parent's
	 * box, so parentElement must already be set.
	 */
	public void align() {
		float xPos = getAlignment().getXPos(startPoint.getX(), getWidth(),
				this.parentElement.getStartPoint(), this.parentElement.getWidth());
		float yPos = getAlignment().getYPos(startPoint.getY(), getHeight(),
				this.parentElement.getStartPoint(), this.parentElement.getHeight());
		startPoint.setPosition(xPos, yPos);
	}

	public void drawBorder(Page content, float verticalSpaceLeft) throws IOException {
		// The drawn height is clipped to the space left, so an element cut off by the page end
		// gets a border only down to that point.
		border.draw(content.contentStream, getStartPoint(), getWidth(), Math.min(getHeight(), verticalSpaceLeft),
				borderWidth, borderColor);
	}

	public void fillBackgroundColor(PDPageContentStream content, float verticalSpaceLeft) throws IOException {
		// The fill is wrapped as an Artifact marked-content section so it stays out of the tagged
		// logical content.
		content.beginMarkedContent(COSName.ARTIFACT);
		content.setNonStrokingColor(backgroundColor);

		// The rectangle is inset by half the border width on every side so the fill stays inside
		// the stroke: with border 0.5 and width 100 it starts at x + 0.25 and is 99.5 wide.
		float offset = hasBorder() ? borderWidth / 2 : 0; // some space for the border
		float height = Math.min(getHeight(), verticalSpaceLeft);
		// The lower-left y is the top minus the clipped height, because startPoint is the top-left
		// corner.
		content.addRect(startPoint.getX() + offset, startPoint.getY() - height + offset,
				getWidth() - 2 * offset, height - 2 * offset);
		content.fill();
		content.endMarkedContent();
	}

	public Alignment getAlignment() {
		return alignment;
	}

	public Border getBorder() {
		return border;
	}

	public PDFBaseElement.Point getCursor() {
		return cursor;
	}

	@Override
	public int getCurrentMCID() {
		// An element without a parent reports Integer.MAX_VALUE; otherwise the parent's value is
		// returned.
		if (this.parentElement == null) {
			return Integer.MAX_VALUE;
		}
		return this.parentElement.getCurrentMCID();
	}

	@Override
	public PDPage getCurrentPDPage() {
		// Climbs the parent chain until a Page is reached and returns that page's current PDPage.
		if (this.parentElement instanceof Page) {
			return ((Page) this.parentElement).page;
		}
		return this.parentElement.getCurrentPDPage();
	}

	@Override
	public PDFElement getElement() {
		return this;
	}

	public void setRoot(Document document) {
		this.root = document;
	}

	/**
	 * @return the parent element
	 */
	public PDFBaseElement getParent() {
		return parentElement;
	}

	public void initCursor() {
		// Copies the coordinates into a new Point, so moving the cursor later leaves the start
		// point unchanged.
		cursor = new PDFBaseElement.Point(getStartPoint().getX(), getStartPoint().getY());
	}

	public void initCursor(float xStart, float yStart) {
		cursor = new PDFBaseElement.Point(xStart, yStart);
	}

	public boolean isRenderedOnce() {
		return isRenderedOnce;
	}

	public boolean isRenderedOnEachPage() {
		return this.renderedOnEachPage;
	}

	public void renderStyle(Page page, float verticalSpaceLeft) throws IOException {
		// Null and white backgrounds draw nothing.
		if (this.backgroundColor != null && !this.backgroundColor.equals(Color.WHITE)) {
			fillBackgroundColor(page.contentStream, verticalSpaceLeft);
		}
		if (hasBorder()) {
			drawBorder(page, verticalSpaceLeft);
		}
	}

	public boolean renderTo(Page page, float verticalSpaceLeft) throws IOException {
		// Already-rendered elements are refused unless they repeat on each page; otherwise the
		// cursor is reset to the start point. Subclasses call this first and render only on true.
		if (this.isRenderedOnce && !isRenderedOnEachPage()) {
			return false;
		}
		initCursor();
		return true;
	}

	public abstract boolean renderTo(Page page, float verticalSpaceLeft, PDStructureElement parent, COSArray markedContent)
			throws IOException;


	public void setAlignment(Alignment alignment) {
		this.alignment = alignment;
	}


	public void setBackgroundColor(Color color) {
		this.backgroundColor = color;
	}

	public void setBorder(Border border) {
		this.border = border;
	}

	public void setBorderColor(Color color) {
		this.borderColor = color;
	}

	public void setBorderSize(float width) {
		this.borderWidth = width;
	}

	public void setMargin(float marginHorizontal, float marginVertical) {
		setMarginLeft(marginHorizontal);
		setMarginRight(marginHorizontal);
		setMarginTop(marginVertical);
		setMarginBottom(marginVertical);
	}

	public void setMargin(float marginLeft, float marginRight, float marginTop, float marginBottom) {
		setMarginLeft(marginLeft);
		setMarginRight(marginRight);
		setMarginTop(marginTop);
		setMarginBottom(marginBottom);
	}

	public void setMarginLeft(float marginLeft) {
		this.marginLeft = marginLeft;
	}

	public void setMarginRight(float marginRight) {
		this.marginRight = marginRight;
	}

	public void setMarginTop(float marginTop) {
		this.marginTop = marginTop;
	}

	public void setMarginBottom(float marginBottom) {
		this.marginBottom = marginBottom;
	}

	public void setParent(PDFBaseElement parent) {
		this.parentElement = parent;
	}

	public void setRenderedOnEachPage(boolean renderedOnEachPage) {
		// If the parent repeats on each page, the child is forced to repeat regardless of the
		// argument. The parent therefore has to be set before this call.
		if (this.parentElement instanceof PDFElement
				 && ((PDFElement)this.parentElement).isRenderedOnEachPage()) {
			this.renderedOnEachPage = true;
			return;
		}
		this.renderedOnEachPage = renderedOnEachPage;
	}

	public void setRenderedOnce(boolean rendered) {
		isRenderedOnce = rendered;
	}

	public void setStartPoint(PDFElement previousElement) {
		// Gaps to the previous sibling are applied only when it shares this element's parent.
		boolean checkPrevious = previousElement != null &&
				previousElement.parentElement.equals(this.parentElement);

		// The position starts from a PDFElement parent's cursor, or from the start point of any
		// other parent.
		if (this.parentElement instanceof PDFElement) {
			PDFElement parent = (PDFElement) this.parentElement;
			startPoint.setPosition(parent.getCursor().getX(), parent.getCursor().getY());
		} else {
			startPoint.setPosition(parentElement.getStartPoint().getX(),
					parentElement.getStartPoint().getY());
		}	
		if (getAlignment() != null) {
			align();
		}

		float parentEndX = parentElement.getStartPoint().getX() + parentElement.getWidth();
		float parentEndY = parentElement.getStartPoint().getY() - parentElement.getHeight();

		// This pulls the element left when its right edge is nearer the parent's right edge than
		// marginRight. With parentEndX 500, x 420, width 75 and margin 10, the space is 5, so x
		// becomes 415.
		if (getMarginRight() > 0) {
			float currentSpaceRight = parentEndX - (startPoint.getX() + getWidth());
			if (currentSpaceRight < getMarginRight()) {
				startPoint.setX(startPoint.getX() - (getMarginRight() - currentSpaceRight));
			}
		}
		// First keeps marginLeft from the parent's left edge. Then, if the element lies right of
		// the previous sibling, it enforces a gap of the larger of the two margins, so margins do
		// not add up. With the previous element ending at 150, x at 155 and margins 4 and 10, x
		// becomes 160.
		if (getMarginLeft() > 0 || (checkPrevious && previousElement.getMarginRight() > 0)) {
			float currentSpaceLeft = startPoint.getX() - parentElement.getStartPoint().getX();
			if (currentSpaceLeft < getMarginLeft()) {
				startPoint.setX(startPoint.getX() + (getMarginLeft() - currentSpaceLeft));
			}
			if (checkPrevious && startPoint.getX() > previousElement.getStartPoint().getX()) {
				currentSpaceLeft = startPoint.getX() - (previousElement.getStartPoint().getX() +
						previousElement.getWidth());
				float marginLeft = Math.max(getMarginLeft(), previousElement.getMarginRight());
				if (currentSpaceLeft < marginLeft) {
					startPoint.setX(startPoint.getX() + (marginLeft - currentSpaceLeft));
				}
			}
		}
		if (getMarginBottom() > 0) {
			// Elements already past the parent's bottom (negative space) are not moved up.
			float currentSpaceBottom = startPoint.getY() - getHeight() - parentEndY;
			if (currentSpaceBottom >= 0 && currentSpaceBottom < getMarginBottom()) {
				startPoint.setY(startPoint.getY() + (getMarginBottom() - currentSpaceBottom));
			}
		}
		// Same as the left side, but vertical, measured from the previous sibling's bottom edge.
		// Inside a Paragraph.Line this sibling step is skipped, so items on one line are not
		// pushed below each other. With the previous element at y 700 and height 20, y at 678 and
		// a previous marginBottom of 6, y becomes 674.
		if (getMarginTop() > 0 || (checkPrevious && previousElement.getMarginBottom() > 0)) {
			float currentSpaceTop = parentElement.getStartPoint().getY() - startPoint.getY();
			if (currentSpaceTop < getMarginTop()) {
				startPoint.setY(startPoint.getY() - (getMarginTop() - currentSpaceTop));
			}
			if (checkPrevious && !(this.parentElement instanceof Paragraph.Line) &&
					(startPoint.getY() < previousElement.getStartPoint().getY())) {
				currentSpaceTop = (previousElement.getStartPoint().getY() - previousElement.getHeight()) - startPoint.getY();
				float marginTop = Math.max(getMarginTop(), previousElement.getMarginBottom());
				if (currentSpaceTop < marginTop) {
					startPoint.setY(startPoint.getY() - (marginTop - currentSpaceTop));
				}
			}
		}
	}

	public void setStructuredType(String type) {
		structureElementType = type;
	}

	protected boolean isEnoughSpaceFor(float pageHeight, float requiredSpace, float verticalSpaceLeft) {
		/* Rendering goes ahead if the element is taller than a whole page anyway OR
		 * the remaining space on the current page can hold the element completely */

		return Math.min(pageHeight, parentElement.getHeight()) < requiredSpace ||
				verticalSpaceLeft - requiredSpace + ROUNDING_ERROR_COMPENSATION > 0;
	}

	private boolean hasBorder() {
		// Null and NO_BORDER both mean no border is drawn.
		return border != null && border != Border.NO_BORDER;
	}
}
