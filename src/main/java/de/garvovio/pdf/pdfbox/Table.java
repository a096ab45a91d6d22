/*
 * Lays out a grid of cells on PDF pages and tags it as a table in the document's logical
 * structure. addCell fills rows left to right and starts a new row array whenever the column
 * cursor is back at zero. calculateSize turns the width rate and column fractions into cell widths
 * and gives every cell in a row the height of its tallest cell; it must run before renderTo, which
 * reads rowHeights. renderTo draws the header rows, then body rows until one does not fit, and
 * returns false in that case. Finished cells keep their rendered-once flag, so a later renderTo
 * call resumes at the first unfinished body row.
 */
package de.garvovio.pdf.pdfbox;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;

public class Table extends PDFElement {
	
	 public static final int TOP = 1;

	/**
	 * Gap between cells: calculateSize takes it off each cell width, and printRow moves the cursor
	 * by half of it around each row and by all of it after each cell.
	 */
	private float cellspacing = 0f;

	/**
	 * Fraction of the table width per column; the constructor splits evenly, e.g. 4 columns give
	 * 0.25 each, and setWidths replaces the array as given.
	 */
	private float[] columnWidths;

	/**
	 * Sum of the heights of the first headerRows rows, rebuilt on each calculateSize.
	 */
	private float headerHeight;

	private int headerRows = 0;

	private int numberOfCols;

	private float[] rowHeights;

	/**
	 * One-shot flag: renderTo skips the header once and then clears it.
	 */
	private boolean skipFirstHeader;

	/**
	 * Percentage of the parent width the table takes, so 80 on a 500 wide parent gives 400.
	 */
	private float widthRate = 80;

	private Alignment defaultVerticalCellAlignment;

	private Color defaultCellBackgroundColor;

	private Border defaultCellBorder = Border.BOX;
	private float defaultCellBorderWidth = 0.5f;
	private Color defaultCellBorderColor = Color.black;
	private float defaultCellPaddingTop;
	private float defaultCellPaddingBottom;
	private float defaultCellPaddingLeft;
	private float defaultCellPaddingRight;
	private int defaultColspan = 1;

	private Alignment defaultHorizontalCellAlignment = null;
	private boolean useDescender = false;
	
	/**
	 * One array of numberOfCols slots per row; the slots covered by a spanning cell stay null.
	 */
	private List<Cell[]> cells = new ArrayList<Table.Cell[]>();
	/**
	 * Next free slot in the current row; lineCounter is the index of that row and is -1 before any
	 * cell is added.
	 */
	private int currentColumn = 0;
	private int lineCounter = -1;

	private Table() {
		structureElementType = "Table";
	}

	public Table(final int numberOfCols) {
		this();
		this.numberOfCols = numberOfCols;
		this.columnWidths = new float[numberOfCols];
		for (int i = 0; i < numberOfCols; i++) {
			this.columnWidths[i] = 1f / numberOfCols;
		}
		setAlignment(Alignment.ALIGN_CENTER_HORIZONTAL);
	}

	public void addCell(PDFElement cellElement) throws IOException {
		addCell(cellElement, defaultColspan, defaultCellBorder, null);
	}
	
	public void addCell(PDFElement cellElement, int colspan) throws IOException {
		addCell(cellElement, colspan, defaultCellBorder, null);
	}
	
	public void addCell(PDFElement element, int colspan, Border border, Color background) throws IOException {
		addCell(element, 0f, colspan, border, background);
	}

	/**
	 * The cell starts with the table defaults and only takes the given colspan, border or
	 * background where they differ from them; a colspan of zero or less keeps the default. The
	 * colspan is then clipped so the row never overflows: in a 3-column table at column 2, a
	 * colspan of 3 becomes 1.
	 */
	public void addCell(PDFElement element, float fixedCellHeight, int colspan, Border border, Color background) throws IOException {
		
		Cell newCell = new Cell(element, this, defaultColspan, defaultCellBorder, defaultCellBackgroundColor);
		
		if (colspan > 0 && colspan != defaultColspan) {
			newCell.setColspan(colspan);
		}
		if (currentColumn + newCell.getColspan() > numberOfCols) {
			newCell.setColspan(numberOfCols - currentColumn);
		}
		if (border != null && border != defaultCellBorder) {
			newCell.setBorder(border);
		}
		if (background != null && !background.equals(defaultCellBackgroundColor)) {
			newCell.setBackgroundColor(background);
		}
		
		if (fixedCellHeight > 0) {
			newCell.setFixedHeight(fixedCellHeight);
		}
		
		// A cursor at zero means the previous row is full (or none exists), so a new empty row is
		// opened.
		if (currentColumn == 0) {
			cells.add(new Cell[numberOfCols]);
			lineCounter++;
		}
		cells.get(lineCounter)[currentColumn] = newCell;
		currentColumn += newCell.getColspan(); 
		// Wraps to the next row once the row is exactly full.
		if (currentColumn == numberOfCols) {
			currentColumn = 0;
		}
	}
	
	/**
	 * Each cell's width is the sum of the fractions of the columns it spans times the table width,
	 * minus the spacing: width 400, fractions 0.25 and colspan 2 with spacing 4 give 0.5 * 400 - 4
	 * = 196. j is moved past the spanned slots so they are not visited again.
	 */
	@Override
	public void calculateSize() throws IOException {
		
		if (isEmpty()) {
			return;
		}
		
		// Falls back to the A4 page width when the parent has no positive width yet.
		float parentWidth = parentElement.getWidth() > 0 ? parentElement.getWidth() : PageLayout.A4.pageSize.getWidth();
		this.width = parentWidth * (widthRate / 100);
		this.rowHeights = new float[cells.size()];
		headerHeight = 0f;
		height = 0;
		for (int i = 0; i < cells.size(); i++) {
			rowHeights[i] = 0;
			for (int j = 0; j < numberOfCols; j++) {
				Cell currentCell = cells.get(i)[j];
				if (currentCell != null) {
					float columnWidth = this.columnWidths[j];
					int nextCellIndex = j + currentCell.colspan; 
					for (int k = 1 + j; k < nextCellIndex; k++) {
						columnWidth += this.columnWidths[k];
						j++;
					}
					currentCell.setWidth(columnWidth * getWidth() - this.cellspacing);
					
					// Body cells already drawn on an earlier page are neither measured again nor
					// counted in the row height; header cells always count because every renderTo
					// draws them again.
					if (currentCell.isRenderedOnce && i >= headerRows) {
						continue;
					}
					
					if (!currentCell.isRenderedOnce) {
						currentCell.setRoot(root);
						currentCell.calculateSize();
					}
					rowHeights[i] = Math.max(rowHeights[i], currentCell.getHeight());
				}
			}
			// Every cell in the row is stretched to the row height so borders and backgrounds line
			// up.
			for (int k = 0; k < numberOfCols; k++) {
				Cell currentCell = cells.get(i)[k];
				if (currentCell != null) {
					currentCell.setHeight(rowHeights[i]);
				}
			}
			if (i < headerRows) {
				headerHeight += rowHeights[i];
			}
			this.height += rowHeights[i];
		}
	}

	/**
	 * Keeps only the header rows and resets the cursors, so the next addCell starts the first body
	 * row again.
	 */
	public void deleteBodyRows() {
		List<Cell[]> headerCells = new ArrayList<Table.Cell[]>();
		for(int i=0;i<headerRows;i++){
			headerCells.add(cells.get(i));
		}
		cells = headerCells;
		lineCounter = headerRows - 1;
		currentColumn = 0;
	}

	public float getCellSpacing() {
		return cellspacing;
	}

	public int getColumnCount() {
		return numberOfCols;
	}

	/**
	 * Height of the header rows plus all body rows not yet drawn, i.e. what the table still needs
	 * on the current page.
	 */
	public float getCurrentHeight() {
		float height = 0;
		for (int i = 0; i < headerRows; i++) {
			height += rowHeights[i];
		}
		for (int i = getFirstNotRenderedRow(); i < cells.size(); i++) {
			height += rowHeights[i];
		}
		return height;
	}

	public float getDefaultCellPaddingTop() {
		return defaultCellPaddingTop;
	}

	public Alignment getDefaultHorizontalAlignment() {
		return defaultHorizontalCellAlignment;
	}

	public Alignment getDefaultVerticalAlignment() {
		return defaultVerticalCellAlignment;
	}

	/**
	 * Before anything is drawn it checks that the first body row fits together with the header. It
	 * then tags the table, pads the last row, and draws the header and each body row in turn.
	 * Every body row after the first is checked against the space left, and the call returns false
	 * at the first row that does not fit or draws only partly.
	 */
	@Override
	public boolean renderTo(Page page, float verticalSpaceLeft, PDStructureElement parent, COSArray markedContent) throws IOException {
		if (!super.renderTo(page, verticalSpaceLeft)) {
			return false;
		}
		if (!isEmpty()) {
			int firstToRender = getFirstNotRenderedRow();
			// When drawing would begin at the first body row right after the header, the header
			// and that row must fit together; otherwise nothing is drawn.
			if (firstToRender > 0 && firstToRender == headerRows) {
				if (!isEnoughSpaceFor(page.getHeight(), headerHeight + rowHeights[firstToRender], verticalSpaceLeft)) {
					return false;
				}
			}
			
			COSDictionary attr = new COSDictionary();
			attr.setItem(COSName.O, COSName.getPDFName("Layout"));
			attr.setItem(COSName.getPDFName("Placement"), COSName.getPDFName("Block"));
			
			PDStructureElement table = new PDStructureElement(this.structureElementType, parent);
			table.setPage(getCurrentPDPage());
			parent.appendKid(table);
			table.getCOSObject().setItem(COSName.A, attr);
			
			// Padding comes before the height is taken, because it can run calculateSize again.
			fillMissingCells();
			this.height = getCurrentHeight();
			
			renderStyle(page, verticalSpaceLeft);
			
			// A skipped header is skipped only once; clearing the flag lets later pages print it.
			if(!skipFirstHeader && headerRows > 0) {
				printHeaderRows(page, verticalSpaceLeft, table, markedContent);
			} else {
				skipFirstHeader = false;
			}
			
			// The full header height is taken off even when the header was skipped.
			verticalSpaceLeft -= headerHeight;
			
			for (int i = firstToRender; i < cells.size(); i++) {
				// The first row gets no check here; for it only the header-plus-row test above
				// applies.
				if (i > firstToRender) {
					if(!isEnoughSpaceFor(page.getHeight(), rowHeights[i], verticalSpaceLeft)) {
						return false;
					}
				}
				
				PDStructureElement currentRow = new PDStructureElement("TR", table);
				currentRow.setPage(getCurrentPDPage());

				
				// A row that draws only partly ends the call, and its TR element is not attached
				// to the table.
				if (!printRow(page, verticalSpaceLeft, cells.get(i), rowHeights[i],false, currentRow, markedContent)) {
					return false;
				}
				verticalSpaceLeft -= rowHeights[i];
				table.appendKid(currentRow);
			}
		}
		isRenderedOnce = true;
		return true;
	}

	public void setDefaultVerticalCellAlignment(Alignment cellAlignment) {
		this.defaultVerticalCellAlignment = cellAlignment;
	}

	public Color getDefaultCellBackgroundColor() {
		return defaultCellBackgroundColor;
	}

	public void setDefaultCellBackgroundColor(Color color) {
		this.defaultCellBackgroundColor = color;
	}

	public void setDefaultCellBorder(Border border) {
		defaultCellBorder = border;
	}

	public Color getDefaultCellBorderColor() {
		return defaultCellBorderColor;
	}

	public void setDefaultCellBorderColor(Color color) {
		defaultCellBorderColor = color;
	}

	public void setDefaultCellBorderSize(float width) {
		defaultCellBorderWidth = width;
	}

	public void setDefaultCellPadding(float padding) {
		this.defaultCellPaddingTop = padding;
		this.defaultCellPaddingBottom = padding;
		this.defaultCellPaddingLeft = padding;
		this.defaultCellPaddingRight = padding;
	}

	public void setDefaultCellPaddingBottom(float padding) {
		this.defaultCellPaddingBottom = padding;
	}

	public void setDefaultCellPaddingTop(float padding) {
		this.defaultCellPaddingTop = padding;
	}
	
	public void setDefaultColspan(int colspan) {
		defaultColspan = colspan;
	}

	public void setHeaderRows(final int rows) {
		headerRows = rows;
	}

	/**
	 * Passes the flag to the cells present now; cells added later do not get it from here.
	 */
	@Override
	public void setRenderedOnEachPage(boolean fixedOnPage) {
		if (fixedOnPage != isRenderedOnEachPage()) {
			super.setRenderedOnEachPage(fixedOnPage);
			for (Cell[] row : cells) {
				for (Cell cell : row) {
					if (cell != null) {
						cell.setRenderedOnEachPage(isRenderedOnEachPage());
					}
				}
			}
		}
	}

	public void setSkipFirstHeader(boolean skipFirstHeader) {
		this.skipFirstHeader = skipFirstHeader;
	}

	public void setSpacing(float spacing) {
		this.cellspacing = spacing;
	}
	
	public void setDefaultHorizontalCellAlignment(Alignment alignment) {
		defaultHorizontalCellAlignment = alignment;
	}
	
	public void setUseDescender(boolean value) {
		useDescender = value;
	}
	
	/**
	 * The argument is stored as a percentage of the parent width, not as an absolute width.
	 */
	@Override
	public void setWidth(float widthRate) {
		this.widthRate = widthRate;
	}

	public void setWidths(float[] widths) {
		this.columnWidths = widths;
	}
	
	/**
	 * A table holding only header rows counts as empty and draws nothing.
	 */
	boolean isEmpty() {
		return cells.size() <= headerRows; 
	}
	
	private void fillMissingCells() throws IOException {
		// Pads an unfinished last row with empty text cells, each one column wide, until the row
		// is full, then sizes the table again so that the new cells get their width and height.
		boolean padded = currentColumn != 0;
		while (currentColumn != 0) {
			addCell(new Text(""), 0, null, null);
		}
		if (padded) {
			calculateSize();
		}
	}

	/**
	 * Returns the first body row that still has an undrawn cell, or cells.size() when all are
	 * drawn.
	 */
	private int getFirstNotRenderedRow() {
		// A table fixed on each page always draws from the first body row.
		if (isRenderedOnEachPage()) {
			return headerRows;
		}
		for (int i = headerRows; i < cells.size(); i++) {
			for (int j = 0; j < numberOfCols; j++) {
				Cell currentCell = cells.get(i)[j];
				if (currentCell != null && !currentCell.isRenderedOnce) {
					return i;
				}
			}
		}
		return cells.size();
	}

	private void printHeaderRows(Page page, float verticalSpaceLeft, PDStructureElement table, COSArray markedContent) throws IOException {
		for (int i = 0; i < headerRows; i++) {
			
			PDStructureElement currentRow = new PDStructureElement("TR", table);
			currentRow.setPage(getCurrentPDPage());
			
			// Stops at the first header row that would reach below the parent's bottom edge; the
			// added 0.1 lets a row that exactly fits still count as fitting.
			if (getCursor().getY() - rowHeights[i] + .1 < parentElement.getStartPoint().getY() - parentElement.getHeight()) {
				return;
			}
			printRow(page, verticalSpaceLeft, cells.get(i), rowHeights[i], true,  currentRow, markedContent);
			table.appendKid(currentRow);
		}

	}

	/**
	 * Draws one row left to right, tags each cell as TH or TD under the given TR element, and
	 * returns false if any cell did not finish. It leaves the cursor at the table's left edge
	 * below the row.
	 */
	private boolean printRow(Page page, float verticalSpaceLeft, Cell[] row, float height, boolean isHeaderRow, PDStructureElement tableRow,  COSArray markedContent) throws IOException {
		boolean renderedCompletly = true;

		getCursor().setPosition(getCursor().getX() + cellspacing / 2, getCursor().getY() - cellspacing / 2);

		Cell previous = null;
		
		COSDictionary attr = new COSDictionary();
		attr.setItem(COSName.O, COSName.getPDFName("Layout"));
		attr.setItem(COSName.getPDFName("Placement"), COSName.getPDFName("Block"));
		tableRow.getCOSObject().setItem(COSName.A, attr);
		
		for (int j = 0; j < numberOfCols; j++) {
			Cell currentCell = row[j];
			if (currentCell == null) {
				continue;
			}
			
			PDStructureElement currentData = new PDStructureElement(isHeaderRow ? "TH" : "TD", tableRow);
			currentData.setPage(getCurrentPDPage());

			COSArray cellAttr = new COSArray();
			COSDictionary table = new COSDictionary();
			
			table.setItem(COSName.O, COSName.getPDFName("Table"));
			table.setItem(COSName.getPDFName("Scope"), isHeaderRow ? COSName.getPDFName("Column") : COSName.getPDFName("None"));
			
			if(isHeaderRow) {
				// The ID counts array slots, so a header after a cell with colspan 2 gets the
				// number of its slot, e.g. Header3.
				currentData.getCOSObject().setString(COSName.ID, "Header" + (j+1));
			}
			
			if(currentCell.colspan > 1) {
				table.setInt(COSName.getPDFName("ColSpan"), currentCell.colspan);
			}
			
			// Table attributes are attached only where they carry something: a header scope or a
			// span.
			if(isHeaderRow || currentCell.colspan > 1) {
				cellAttr.add(table);
			}
			
			COSDictionary layout = new COSDictionary();
			layout.setItem(COSName.O, COSName.getPDFName("Layout"));
			layout.setItem(COSName.getPDFName("Placement"), COSName.getPDFName("Inline"));
			cellAttr.add(layout);
			
			currentData.getCOSObject().setItem(COSName.A, cellAttr);
			
			// Each cell is placed relative to the one before it; the first gets null.
			currentCell.setStartPoint(previous);
			// Cleared so that cells already drawn, such as header cells, are drawn again.
			currentCell.isRenderedOnce = false;

			if(isHeaderRow) {
				currentCell.setRenderedOnEachPage(true);
			}
			
			if (!currentCell.renderTo(page, verticalSpaceLeft, currentData, markedContent)) {
				renderedCompletly = false;
			}
			getCursor().setPosition(getCursor().getX() + currentCell.getWidth() + cellspacing, getCursor().getY());
			previous = currentCell;
			
			tableRow.appendKid(currentData);
		}

		// Back to the table's left edge, down by the row height plus half the spacing.
		getCursor().setPosition(getStartPoint().getX(), getCursor().getY() - (cellspacing / 2 + height));
		return renderedCompletly;
	}

	/**
	 * Wraps one element in a box with border, background and padding; the padding becomes margins
	 * on the wrapped element.
	 */
	protected class Cell extends PDFElement {

		PDFElement element;
		int colspan = 1;
		float paddingTop;
		float paddingBottom;
		float paddingLeft;
		float paddingRight;

		public Cell(PDFElement element, Table parent, int colspan, Border border, Color background) throws IOException {
			super();
			super.parentElement = parent;
			// Only positive default paddings are copied; otherwise the fields stay 0.
			if (defaultCellPaddingTop > 0) {
				this.paddingTop = defaultCellPaddingTop;
			}
			if (defaultCellPaddingBottom > 0) {
				this.paddingBottom = defaultCellPaddingBottom;
			}
			if (defaultCellPaddingLeft > 0) {
				this.paddingLeft = defaultCellPaddingLeft;
			}
			if (defaultCellPaddingRight > 0) {
				this.paddingRight = defaultCellPaddingRight;
			}
			this.colspan = colspan;
			setBorder(border);
			setBorderSize(parent.defaultCellBorderWidth);
			setBorderColor(parent.defaultCellBorderColor);
			setBackgroundColor(background);
			setCellElement(element);
			structureElementType = "TD";
		}

		@Override
		public void calculateSize() throws IOException {
			element.setRoot(root);
			element.calculateSize();
			// The fixed height has to be set here, because it has to wait, until the childs height is calculated
			element.setFixedHeight(fixedHeight - element.getMarginVertical());
			// The height is capped at the A4 layout height.
			height = Math.min(element.getHeight() + (element.getMarginVertical()), PageLayout.A4.getLayout().getHeight());
		}

		@Override
		public boolean renderTo(Page page, float verticalSpaceLeft, PDStructureElement currentData, COSArray markedContent) throws IOException {
			if (!super.renderTo(page, verticalSpaceLeft)) {
				return false;
			}

			element.setStartPoint((PDFElement) null); // reset cursor

			renderStyle(page, verticalSpaceLeft);
			element.renderTo(page, verticalSpaceLeft, currentData, markedContent);

			// The cell counts as rendered only when its element finished.
			return (isRenderedOnce = element.isRenderedOnce);

		}

		@Override
		public void setRenderedOnEachPage(boolean renderOnEachPage) {
			if (renderOnEachPage != isRenderedOnEachPage()) {
				super.setRenderedOnEachPage(renderOnEachPage);
				element.setRenderedOnEachPage(isRenderedOnEachPage());
			}
		}

		public int getColspan() {
			return colspan;
		}

		public void setColspan(int colspan) {
			this.colspan = colspan;
		}

		/**
		 * Text is wrapped in a Paragraph with the table's default alignments; the text's own
		 * alignment wins for the horizontal one and is then cleared on the text.
		 */
		private void setCellElement(PDFElement element) throws IOException {
			Table parent = (Table)parentElement;
			if (element instanceof Text) {
				Paragraph p = new Paragraph();
				p.add(element);
				p.setAlignment(parent.getDefaultVerticalAlignment());
				p.setTextAlignment(parent.getDefaultHorizontalAlignment());
				if (element.getAlignment() != null) {
					p.setTextAlignment(element.getAlignment());
				}
				element.setAlignment(null);
				this.element = p;
			} else {
				this.element = element;
			}
			if (this.element instanceof Paragraph) {
				((Paragraph)this.element).noLineSpacing = true;
				((Paragraph)this.element).leading = 0;
			}
			// A padding above 1.5 is used as is, otherwise 1.5 is added: padding 1 gives a margin
			// of 2.5, padding 2 gives 2. With useDescender the bottom threshold is 3.5, and the
			// right margin also keeps the element's own. Nested tables get no margins.
			if(!(this.element instanceof Table)) {
				float paddingOffset = 1.5f; 
				this.element.setMarginTop(this.paddingTop > paddingOffset ? this.paddingTop : paddingOffset + this.paddingTop);
				this.element.setMarginLeft(this.paddingLeft > paddingOffset ? this.paddingLeft : paddingOffset + this.paddingLeft);
				this.element.setMarginRight((this.paddingRight > paddingOffset ? this.paddingRight : paddingOffset + this.paddingRight) + element.getMarginRight());
				float paddingOffsetBottom = ((Table)parentElement).useDescender ? paddingOffset + 2 : paddingOffset;
				this.element.setMarginBottom(this.paddingBottom > paddingOffsetBottom ? this.paddingBottom : paddingOffsetBottom + this.paddingBottom);
			}
			this.element.parentElement = this;
		}
	}

}
