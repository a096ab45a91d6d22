package de.garvovio.pdf;

import java.awt.Color;

/**
 * <h3>table for pdf formating</h3>
 */
public interface BLTable<T> extends PDFElement<T> {
	/**
	 * Narrows the type of the element that tables return.
	 */
	@Override
	T getElement();

	/** add cell to table
	 * @param text content of cell
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text) throws PDFException;
	
	/** add cell to table
	 * @param text content of cell
	 * @param font font for content
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text,BLFont font) throws PDFException;
	
	/** add cell to table
	 * @param text content of cell
	 * @param colspan number of columns to span
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text,int colspan) throws PDFException;
	
	/** add cell to table
	 * @param text content of cell
	 * @param font font for content
	 * @param colspan number of columns to span
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text,BLFont font,int colspan) throws PDFException;
	
	/** add cell to table
	 * @param text content of cell
	 * @param a alignment
	 * @param v alignment
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text,Alignment a, Alignment v) throws PDFException;
	
	/** add cell to table
	 * @param text content of cell
	 * @param font font for content
	 * @param a alignment
	 * @param v alignment
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text,BLFont font,Alignment a, Alignment v) throws PDFException;
	
	/** add cell to table
	 * @param text content of cell
	 * @param colspan number of columns to span
	 * @param a alignment
	 * @param v alignment
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text,int colspan,Alignment a,Alignment v) throws PDFException;
	
	/** add cell to table
	 * @param text content of cell
	 * @param font font for content
	 * @param colspan number of columns to span
	 * @param a alignment
	 * @param v alignment
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text,BLFont font,int colspan,Alignment a, Alignment v) throws PDFException;
	
	/** add cell to table
	 * @param text content of cell
	 * @param font font for content
	 * @param a alignment
	 * @param v alignment
	 * @param backgroundColor background color
	 * @param margin margin	
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text,BLFont font,Alignment a, Alignment v,Color backgroundColor,BLBorder margin) throws PDFException;
	
	/** add cell to table
	 * @param text text content of cell
	 * @param font font
	 * @param colspan column span
	 * @param a alignment
	 * @param v alignment
	 * @param backgroundColor background color
	 * @param margin border
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text,BLFont font,int colspan, Alignment a, Alignment v,Color backgroundColor,BLBorder margin) throws PDFException;
	
	
	/** add cell to table
	 * @param text content of cell
	 * @param font font for content
	 * @param margin margin
	 * @param backgroundColor background color
	 * @param a alignment
	 * @param v alignment
	 * @throws PDFException problems adding cell
	 */
	void addCell(String text, BLFont font, float margin, Color backgroundColor, Alignment a, Alignment v) throws PDFException;
	
	/** add cell to table
	 * @param p content of cell
	 * @throws PDFException problems adding cell
	 */
	void addCell(BLParagraph<?> p) throws PDFException;
	
	/** add cell to table
	 * @param p content of cell
	 * @param colspan number of columns to span
	 * @throws PDFException problems adding cell
	 */
	void addCell(BLParagraph<?> p,int colspan) throws PDFException;
	
	/** add cell to table
	 * @param p content of cell
	 * @param margin border
	 * @param colspan number of columns to span
	 * @throws PDFException problems adding cell
	 */
	void addCell(BLParagraph<?> p,BLBorder margin,int colspan) throws PDFException;
	
	/** add cell to table
	 * @param t table in cell
	 * @throws PDFException problems adding cell
	 */
	void addCell(BLTable<?> t) throws PDFException;

	/** add empty cell to table
	 * @throws PDFException problems adding cell
	 */
	void addEmptyCell() throws PDFException;
	
	/** add empty cell to table
	 * @param colspan columns to span
	 * @throws PDFException problems adding cell
	 */
	void addEmptyCell(int colspan) throws PDFException;
	
	/** add empty cell to table
	 * @param colspan column span
	 * @param margin border
	 * @throws PDFException problems adding cell
	 */
	void addEmptyCell(int colspan,BLBorder margin) throws PDFException;
	
	/** add empty cell to table
	 * @param paddingTop padding
	 * @throws PDFException problems adding cell
	 */
	void addEmptyCell(float paddingTop) throws PDFException;
	
	/** delete all rows from table
	 */
	void deleteAllRows();
	
	/** return background color to use
	 * @return background color
	 */
	Color getBackgroundColor();
	
	/** get flag for emptyness
	 * @return <code>true</code> table is empty
	 */
	boolean isEmpty();
	
	/** set background color to use
	 * @param color background color
	 */
	void setBackgroundColor(Color color);
	
	/** set border
	 * @param borders border
	 */
	void setBorder(BLBorder borders);
	
	/** get border color
	 * @return border color
	 */
	Color getBorderColor();
	
	/** set border color
	 * @param color border color
	 */
	void setBorderColor(Color color);
	
	/** set border width
	 * @param width border width
	 */
	void setBorderWidth(float width);
	
	/** set cellspacing
	 * @param spacing cellspacing
	 */
	void setCellspacing(float spacing);
	
	/** get count of columns
	 * @return count of columns
	 */
	int getColumnCount();
	
	/** set default column span
	 * @param colspan column span
	 */
	void setDefaultColspan(int colspan);
	
	/** set default padding on bottom of cells
	 * @param padding padding to set
	 */
	void setDefaultPaddingBottom(float padding);
	
	/** return default padding on top of cells
	 * @return padding
	 */
	float getDefaultPaddingTop();
	
	/** set default padding on top of cells
	 * @param padding padding to set
	 */
	void setDefaultPaddingTop(float padding);
	
	/** flag cell as header and set multiple header rows
	 * @param headerRow rows to mark as header
	 */
	void setHeaderRows(int headerRow);
	
	/** set alignment of the table
	 * @param alignment alignment
	 */
	void setHorizontalAlignment(Alignment alignment);
	
	/** set vertical alignment of the table
	 * @param alignment alignment
	 */
	void setVerticalAlignment(Alignment alignment);
	
	/**
	 * padding of cells
	 * @param padding padding to set
	 */
	void setPadding(float padding);
	
	/** specifies to skip first header
	 * @param skip <code>true</code> skip first header
	 */
	void setSkipFirstHeader(boolean skip);
	
	/** set spacing after table
	 * @param spacing spacing after table
	 */
	void setSpacingAfter(float spacing);
	
	/** set spacing before table
	 * @param spacing spacing before table
	 */
	void setSpacingBefore(float spacing);
	
	/** get total table width
	 * @return width
	 */
	float getTotalWidth();
	
	/** set total table width
	 * @param width table width
	 */
	void setTotalWidth(float width);

	 
	/** Use highest descender for determining the height of the table rows
	 * @param descender <code>true</code> use descender
	 */
	void setUseDescender(boolean descender);
	
	/** set width of the table ( value 0 - 100)
	 * @param width table width
	 */
	void setWidth(float width);
	
	/** set widths of the table (in relative measure)
	 * @param widths widths
	 */
	void setWidths(float[] widths) throws PDFException;
	
	/** set widths of the table (in relative measure)
	 * @param widths widths
	 */
	void setWidths(int[] widths) throws PDFException;

	/** reset default values of the table (e.g. border color) to PDF defaults 
	 */
	void resetDefaults();
}
