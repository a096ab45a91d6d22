package de.garvovio.pdf.pdfbox;

import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.PDFException;

import java.awt.Color;
import java.io.IOException;

/**
 * Adapter from the generic BLParagraph contract onto the pdfbox Paragraph; getElement hands out
 * the live backend object, not a copy.
 */
public class BLParagraph implements de.garvovio.pdf.BLParagraph<Paragraph>
{
	/** the backend element which gets used. */
	private Paragraph paragraph;
	/** font used for newlines for not using a new format (font) */
	private BLFont lastUsedFont = BLFont.FONT_NORMAL;

	/**
	 * Creates a {@link Paragraph} object.
	 */
	public BLParagraph()
	{
		paragraph = new Paragraph();
	}

	/**
	 * Creates a {@link Paragraph} object.
	 *
	 * @param paragraphLeading
	 *           Paragraph leading
	 */
	public BLParagraph(final float paragraphLeading)
	{
		paragraph = new Paragraph(paragraphLeading);
	}

	/**
	 * Creates a paragraph containing a text string.
	 *
	 * @param text
	 *           The paragraph text
	 * @throws PDFException
	 *            When an {@link IOException} occurs.
	 */
	public BLParagraph(final String text) throws PDFException
	{
		// Delegates so lastUsedFont starts as FONT_NORMAL, matching the font of the initial text.
		this(text, BLFont.FONT_NORMAL);
	}

	/**
	 * Creates a paragraph containing a text string and a specific font.
	 *
	 * @param text
	 *           The paragraph text
	 * @param font
	 *           Text Font
	 * @throws PDFException
	 *            When an {@link IOException} occurs.
	 */
	public BLParagraph(final String text, final BLFont font) throws PDFException
	{
		try
		{
			paragraph = new Paragraph(text, Font.getFont(font));
			// Set only after the Paragraph was built, so a failed font load leaves lastUsedFont at
			// its default.
			this.lastUsedFont = font;
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	/**
	 * {@link #BLParagraph(String, BLFont)} and setting some options.
	 *
	 * @param text
	 *           the text to use
	 * @param font
	 *           the font to use
	 * @param lineIndentLeft
	 *           the left margin of the paragraph
	 * @param background
	 *           the background color of the paragraph
	 * @throws PDFException
	 *            if an {@link IOException} occurs.
	 */
	public BLParagraph(String text, BLFont font, float lineIndentLeft, Color background) throws PDFException
	{
		this(text, font);
		// Margin and background are applied after the delegated constructor, which already set
		// paragraph and lastUsedFont.
		paragraph.setMarginLeft(lineIndentLeft);
		paragraph.setBackgroundColor(background);
	}

	/**
	 * {@link #BLParagraph(String, BLFont)} with a leading and a left margin.
	 *
	 * The font given here is not remembered for further text additions (e.g. {@link #newLine()}).
	 *
	 * @param text
	 *           the text to use
	 * @param font
	 *           the font to use
	 * @param paragraphLeading
	 *           Paragraph leading, only used if greater than 0
	 * @param lineIndentLeft
	 *           the left margin of the paragraph
	 * @throws PDFException
	 *            if an {@link IOException} occurs.
	 */
	public BLParagraph(String text, BLFont font, float paragraphLeading, float lineIndentLeft) throws PDFException
	{
		try
		{
			// A leading of 0 or below falls back to the constructor without leading, so the
			// backend default applies.
			paragraph = paragraphLeading > 0 ? new Paragraph(paragraphLeading, text, Font.getFont(font)) : new Paragraph(text, Font.getFont(font));
			// lastUsedFont is not updated here, so newLine() keeps using FONT_NORMAL, as the
			// Javadoc states.
			paragraph.setMarginLeft(lineIndentLeft);
		}
		catch (IOException e)
		{
			throw new PDFException(e);
		}
	}

	@Override
	public void addText(final String text, final BLFont font) throws PDFException
	{
		try
		{
			paragraph.addText(text, Font.getFont(font));
			// Updated only after addText succeeded, so a failing font leaves the previous font for
			// later newlines.
			this.lastUsedFont = font;
		}
		catch (final IOException e)
		{
			throw new PDFException(e);
		}
	}

	@Override
	public void addTable(de.garvovio.pdf.BLTable<?> table) throws PDFException
	{
		// Only works for tables backed by a pdfbox PDFElement; other implementations fail with a
		// ClassCastException.
		paragraph.add((PDFElement) table.getElement());
	}

	@Override
	public Paragraph getElement()
	{
		return paragraph;
	}

	@Override
	public void newLine() throws PDFException
	{
		// Reuses the last successfully used font so a line break does not change the line height
		// mid-paragraph.
		addText("\n", this.lastUsedFont);
	}

	@Override
	public void setAlignment(final de.garvovio.pdf.Alignment verticalAlignment)
	{
		// Vertical alignment goes in the first argument of getValue, horizontal in the second.
		paragraph.setAlignment(Alignment.getValue(verticalAlignment, null));
	}

	@Override
	public void setTextAlignment(final de.garvovio.pdf.Alignment horizontalAlignment)
	{
		paragraph.setTextAlignment(Alignment.getValue(null, horizontalAlignment));
	}

	@Override
	public void setSpacingBefore(float spacing)
	{
		paragraph.setMarginTop(spacing);
	}

	@Override
	public void setSpacingAfter(float spacing)
	{
		paragraph.setMarginBottom(spacing);
	}
}
