/*
 * Adapts the library-neutral table interface to the pdfbox-based Table held in the table field,
 * turning each call into a Table call. Fonts go through Font.getFont, alignments through
 * Alignment.getValue, and borders are matched to the Border enum by name. IOExceptions from those
 * steps are rethrown as PDFException. The many addCell overloads only fill in defaults (normal
 * font, colspan 0, null alignments, colours and borders) and pass on until they reach the
 * seven-argument text overload. The setters mostly store table-wide cell defaults on Table.
 */
package de.garvovio.pdf.pdfbox;

import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.PDFException;

import java.awt.Color;
import java.io.IOException;

public class BLTable implements de.garvovio.pdf.BLTable<Table>
{
	/** the backend element which gets used. */
	protected Table table;

	/**
	 * Creates a {@link Table}.
	 *
	 * @param columns
	 *           The number of columns
	 */
	public BLTable(int columns)
	{
		table = new Table(columns);
	}

	/**
	 * same as {@link #BLTable(int)} and setting the horizontal alignment of the table.
	 *
	 * @param columns
	 *           the number of columns
	 * @param hAlignment
	 *           the horizontal alignment of the table
	 */
	public BLTable(int columns, de.garvovio.pdf.Alignment hAlignment)
	{
		this(columns);
		// Passing null as the vertical part makes getValue build an alignment from the horizontal
		// value alone.
		table.setAlignment(Alignment.getValue(null, hAlignment));
	}

	@Override
	public Table getElement()
	{
		return table;
	}

	@Override
	public void addCell(final String text) throws PDFException
	{
		addCell(text, BLFont.FONT_NORMAL);
	}

	@Override
	public void addCell(final String text, final BLFont font) throws PDFException
	{
		// Overloads without a colspan pass 0 on; what 0 means is left to Table.addCell.
		addCell(text, font, 0);
	}

	@Override
	public void addCell(final String text, final int colspan) throws PDFException
	{
		addCell(text, BLFont.FONT_NORMAL, colspan);
	}

	@Override
	public void addCell(final String text, final BLFont font, final int colspan) throws PDFException
	{
		addCell(text, font, colspan, null, null);
	}

	@Override
	public void addCell(final String text, final de.garvovio.pdf.Alignment horizontalAlignment, final de.garvovio.pdf.Alignment verticalAlignment) throws PDFException
	{
		addCell(text, BLFont.FONT_NORMAL, horizontalAlignment, verticalAlignment);
	}

	@Override
	public void addCell(final String text, final BLFont font, final de.garvovio.pdf.Alignment horizontalAlignment, final de.garvovio.pdf.Alignment verticalAlignment) throws PDFException
	{
		addCell(text, font, 0, horizontalAlignment, verticalAlignment);
	}

	@Override
	public void addCell(final String text, final int colspan, final de.garvovio.pdf.Alignment horizontalAlignment, final de.garvovio.pdf.Alignment verticalAlignment)
			throws PDFException
	{
		addCell(text, BLFont.FONT_NORMAL, colspan, horizontalAlignment, verticalAlignment);
	}

	@Override
	public void addCell(final String text, final BLFont font, final int colspan, final de.garvovio.pdf.Alignment horizontalAlignment, final de.garvovio.pdf.Alignment verticalAlignment)
			throws PDFException
	{

		// The chain of text overloads ends in the seven-argument addCell, which is the only place
		// that builds the Text for these calls.
		addCell(text, font, colspan, horizontalAlignment, verticalAlignment, null, null);
	}

	@Override
	public void addCell(String text, de.garvovio.pdf.BLFont font, de.garvovio.pdf.Alignment horizontalAlignment, de.garvovio.pdf.Alignment verticalAlignment, java.awt.Color backgroundColor,
			de.garvovio.pdf.BLBorder border) throws PDFException
	{
		addCell(text, font, 0, horizontalAlignment, verticalAlignment, backgroundColor, border);
	}

	@Override
	public void addCell(String text, BLFont font, int colspan, de.garvovio.pdf.Alignment horizontalAlignment, de.garvovio.pdf.Alignment verticalAlignment, java.awt.Color backgroundColor,
			de.garvovio.pdf.BLBorder border) throws PDFException
	{
		// The two separate alignment arguments are merged into the one Alignment that Text takes.
		Alignment alignment = Alignment.getValue(verticalAlignment, horizontalAlignment);
		try
		{
			// A null text becomes an empty cell rather than a null passed into Text.
			if (text == null)
			{
				text = "";
			}
			Text t = new Text(text, Font.getFont(font), alignment);
			// The border is converted by enum name, so BLBorder's toString must equal a Border
			// constant such as BOX or NO_BORDER, or valueOf throws IllegalArgumentException; a
			// null border stays null.
			table.addCell(t, colspan, border != null ? Border.valueOf(border.toString()) : null, backgroundColor);
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	@Override
	public void addCell(String text, BLFont font, float fixedCellHeight, java.awt.Color backgroundColor, de.garvovio.pdf.Alignment horizontalAlignment, de.garvovio.pdf.Alignment verticalAlignment)
			throws PDFException
	{
		Alignment alignment = Alignment.getValue(verticalAlignment, horizontalAlignment);
		try
		{
			Text t = new Text(text, Font.getFont(font), alignment);
			// The fixed height goes to Table in place of a colspan, and the 0 and null that follow
			// are passed to Table unchanged.
			table.addCell(t, fixedCellHeight, 0, null, backgroundColor);
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}

	}

	@Override
	public void addCell(final de.garvovio.pdf.BLParagraph<?> paragraph) throws PDFException
	{
		try
		{
			// The cast requires a paragraph from this pdfbox package; a paragraph from another
			// implementation throws ClassCastException here.
			table.addCell((Paragraph) paragraph.getElement());
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	@Override
	public void addCell(final de.garvovio.pdf.BLParagraph<?> paragraph, final int colspan) throws PDFException
	{
		try
		{
			table.addCell((Paragraph) paragraph.getElement(), colspan);
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	/**
	 *
	 * @param paragraph
	 * @param border
	 *           the {@link BLBorder} to use. If null, none will be used.
	 * @param colspan
	 * @throws PDFException
	 */
	@Override
	public void addCell(final de.garvovio.pdf.BLParagraph<?> paragraph, de.garvovio.pdf.BLBorder border, final int colspan) throws PDFException
	{
		try
		{
			// Same name-based border conversion as the text cells; no background colour is passed.
			table.addCell((Paragraph) paragraph.getElement(), colspan, border != null ? Border.valueOf(border.toString()) : null, null);
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	@Override
	public void addCell(final de.garvovio.pdf.BLTable<?> cellTable) throws PDFException
	{
		try
		{
			// The nested table is first set to 100 percent width and only then cast and added; a
			// table from another implementation fails the cast.
			cellTable.setWidth(100);
			table.addCell(((BLTable) cellTable).getElement());
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	@Override
	public void addEmptyCell() throws PDFException
	{
		try
		{
			table.addCell(new Text(""));
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	@Override
	public void addEmptyCell(float fixedHeight) throws PDFException
	{
		try
		{
			// An empty text with a fixed height, for example to reserve vertical space in a row.
			table.addCell(new Text(""), fixedHeight, 0, null, null);
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	@Override
	public void addEmptyCell(int colspan) throws PDFException
	{
		try
		{
			table.addCell(new Text(""), colspan, null, null);
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	@Override
	public void addEmptyCell(int colspan, BLBorder border) throws PDFException
	{
		try
		{
			// Unlike the colspan-only overload, which passes null, this one passes Color.WHITE as
			// the cell background.
			table.addCell(new Text(""), colspan, border != null ? Border.valueOf(border.toString()) : null, Color.WHITE);
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	/**
	 * Deletes the body rows of this table; the header rows are kept.
	 */
	@Override
	public void deleteAllRows()
	{
		table.deleteBodyRows();
	}

	@Override
	public boolean isEmpty()
	{
		return table.isEmpty();
	}

	@Override
	public Color getBackgroundColor()
	{
		return table.getDefaultCellBackgroundColor();
	}

	@Override
	public void setBackgroundColor(Color color)
	{
		table.setDefaultCellBackgroundColor(color);
	}

	@Override
	public void setBorder(BLBorder border)
	{
		// Border.getBorder calls toString on its argument, so a null border here throws
		// NullPointerException instead of meaning no border.
		table.setDefaultCellBorder(Border.getBorder(border));
	}

	@Override
	public Color getBorderColor()
	{
		return table.getDefaultCellBorderColor();
	}

	@Override
	public int getColumnCount()
	{
		return table.getColumnCount();
	}

	@Override
	public float getDefaultPaddingTop()
	{
		return table.getDefaultCellPaddingTop();
	}

	@Override
	public void resetDefaults()
	{
		// Only the background, colspan, padding and descender defaults are reset; border settings
		// and the default cell alignments stay as they were.
		setBackgroundColor(null);
		setDefaultColspan(1);
		setPadding(0);
		setUseDescender(false);
	}

	@Override
	public void setBorderColor(Color color)
	{
		table.setDefaultCellBorderColor(color);
	}

	@Override
	public void setBorderWidth(float width)
	{
		table.setDefaultCellBorderSize(width);
	}

	@Override
	public void setCellspacing(float space)
	{
		table.setSpacing(space);
	}

	@Override
	public void setDefaultColspan(int colspan)
	{
		table.setDefaultColspan(colspan);
	}

	@Override
	public void setDefaultPaddingBottom(float padding)
	{
		table.setDefaultCellPaddingBottom(padding);
	}

	@Override
	public void setDefaultPaddingTop(float padding)
	{
		table.setDefaultCellPaddingTop(padding);
	}

	@Override
	public void setHeaderRows(int rows)
	{
		table.setHeaderRows(rows);
	}

	@Override
	public void setHorizontalAlignment(de.garvovio.pdf.Alignment horizontalAlignment)
	{
		// Only the horizontal half is given; the default vertical cell alignment is set separately
		// through setVerticalAlignment.
		Alignment cellAlignment = Alignment.getValue(null, horizontalAlignment);
		table.setDefaultHorizontalCellAlignment(cellAlignment);
	}

	@Override
	public void setVerticalAlignment(de.garvovio.pdf.Alignment verticalAlignment)
	{
		Alignment cellAlignment = Alignment.getValue(verticalAlignment, null);
		table.setDefaultVerticalCellAlignment(cellAlignment);
	}

	@Override
	public void setPadding(float padding)
	{
		table.setDefaultCellPadding(padding);
	}

	/**
	 * Sets whether the header rows are skipped on the first draw of this BLTable.
	 *
	 * @param skipFirstHeader
	 *           <code>true</code> to skip the header rows on the first draw.
	 */
	@Override
	public void setSkipFirstHeader(boolean skipFirstHeader)
	{
		table.setSkipFirstHeader(skipFirstHeader);
	}

	@Override
	public void setSpacingAfter(float spacing)
	{
		table.setMarginBottom(spacing);
	}

	@Override
	public void setSpacingBefore(float spacing)
	{
		table.setMarginTop(spacing);
	}

	@Override
	public float getTotalWidth()
	{
		return table.getWidth();
	}

	/**
	 * @param tableWidth
	 *           the fixed width of the table.
	 */
	@Override
	public void setTotalWidth(float tableWidth)
	{
		// A fixed width in points, unlike setWidth, which takes a percentage.
		table.setFixedWidth(tableWidth);
	}

	@Override
	public void setUseDescender(boolean useDescender)
	{
		table.setUseDescender(useDescender);
	}

	@Override
	public void setWidth(float percentage)
	{
		table.setWidth(percentage);
	}

	@Override
	public void setWidths(int[] widths) throws PDFException
	{
		// Integer widths are turned into fractions of their sum: {1, 2, 1} gives a total of 4 and
		// then {0.25, 0.5, 0.25}.
		int total = 0;
		for (int w : widths)
		{
			total += w;
		}

		float[] widthsInFloat = new float[widths.length];
		for (int i = 0; i < widths.length; i++)
		{
			// Multiplying by 1f first makes this a float division; plain int division would give 0
			// for every column narrower than the total.
			widthsInFloat[i] = 1f * widths[i] / total;
		}

		table.setWidths(widthsInFloat);
	}

	@Override
	public void setWidths(float[] widths) throws PDFException
	{
		// The sum must be non-zero for the fractions to be finite.
		float total = 0;
		for (float w : widths)
		{
			total += w;
		}

		for (int i = 0; i < widths.length; i++)
		{
			// The caller's array is rescaled in place, for example {2, 3} becomes {0.4, 0.6}, and
			// that same array is handed to Table.
			widths[i] /= total;
		}
		table.setWidths(widths);
	}
}
