/*
 * Measures and draws one run of text in one font. calculateSize needs root set, since it loads the
 * font from it. If that font can encode the whole text, it makes one PrintableText; otherwise it
 * makes runs of encodable characters and, for each character the font cannot encode, a
 * one-character piece in the font from root.loadFont(null), adding each piece's width. renderTo
 * moves the cursor down by the height, sets the color and draws any underline, then places the
 * pieces side by side.
 */
package de.garvovio.pdf.pdfbox;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class Text extends PDFElement {
	
	/**
	 * Fraction of the font size used as the text offset, e.g. 1.1 at size 10.
	 */
	private static final float TEXT_OFFSET_RATE = 0.11f;
	/**
	 * Applied by the constructor; replaceAll reads each key as a regular expression.
	 */
	private static final Map<String, String> UNICODE_REPLACEMENTS = new HashMap<String, String>();
	/**
	 * Break characters for wrap, tried in this order.
	 */
	private static final char[] WRAP_SYMBOLS = new char[]{ '/', '\\', '-', '|'};

	private boolean fillParentWidth = false;
	private Font font = Font.FONT_NORMAL;
	private final String text;
	private float textOffset;
	private final List<PrintableText> printableTexts = new ArrayList<PrintableText>();
	
	static {
		UNICODE_REPLACEMENTS.put("\u00A0", " "); // No-Break Space --> Space
		UNICODE_REPLACEMENTS.put("\t", "  "); // Tab --> 2 Spaces
		UNICODE_REPLACEMENTS.put("\u202F", " "); // Narrow No-Break Space --> Space
	}
	
	public Text(final String text) throws IOException {
		this(text, Font.FONT_NORMAL, 0, false);
	}
	
	public Text(final String text, final Font font) throws IOException {
		this(text, font, 0, false);
	}

	public Text(final String text, final Font font, final float leading) throws IOException {
		this(text, font, leading, false);
	}

	/**
	 * Sets the height from the font: with text height 10 and offset 1.1, noLineSpacing gives 10 -
	 * 0.55 = 9.45, leading 12 gives 12, and leading 0 gives 1.5 * 8.9 = 13.35.
	 */
	public Text(final String text, final Font font, final float leading, boolean noLineSpacing) throws IOException {
		this(text, font, Alignment.ALIGN_BOTTOM);
		
		float textHeight = font.getTextHeight(); 
		if (noLineSpacing) {
			this.height = textHeight - (0.5f * textOffset);
		} else if (leading >= textHeight) {
			this.height = leading;
		} else {
			this.height = 1.5f * (textHeight - textOffset);
		}
	}

	/**
	 * This constructor sets no height; only the four-argument one does.
	 */
	public Text(final String text, final Font font, Alignment alignment) throws IOException {
		String t = replaceUnicodeChars(text);
		this.text = t;
		this.font = font;
		// Prevent Text from sticking to borders
		this.textOffset = font.getSize() * TEXT_OFFSET_RATE;

		// Starts at zero because calculateSize adds each piece's width.
		width = 0;
		super.alignment = alignment;
	}
	
	@Override
	public void calculateSize() throws IOException {
		PDFont pdFont = root.loadFont(font);
		// Fast path: one piece for the whole text when the font encodes all of it.
		if (isPrintable(text, pdFont)) {
			PrintableText pt = new PrintableText(text, pdFont, font.getSize(), font.getFontColor());
			pt.setParent(this);
			printableTexts.add(pt);
			width += font.getTextWidth(text);
		} else {
			String tmp = "";
			for (int i = 0; i < text.length(); i++) {
				if (isPrintable(text.charAt(i), pdFont)) {
					tmp += text.charAt(i);
				} else {
					if (!tmp.isEmpty()) {
						PrintableText pt = new PrintableText(tmp, pdFont, font.getSize(), font.getFontColor());
						pt.setParent(this);
						printableTexts.add(pt);
						width += pt.getWidth();
						tmp = "";
					}
					// A character the font cannot encode is drawn alone in the fallback font.
					PrintableText pt = new PrintableText(String.valueOf(text.charAt(i)), root.loadFont(null), font.getSize(), font.getFontColor());
					pt.setParent(this);
					printableTexts.add(pt);
					width += pt.getWidth();
				}
			}
			if (!tmp.isEmpty()) {
				PrintableText pt = new PrintableText(tmp, pdFont, font.getSize(), font.getFontColor());
				pt.setParent(this);
				printableTexts.add(pt);
				width += pt.getWidth();
			}
		}
	}

	@Override
	public boolean renderTo(Page page, float verticalSpaceLeft, PDStructureElement parent, COSArray markedContent) throws IOException {
		if (!super.renderTo(page, verticalSpaceLeft)) {
			return false;
		}
		
		PDFElement previous = null;
		
		// The cursor moves to the bottom of the text's box before the pieces are drawn.
		getCursor().setPosition(getCursor().getX(), getCursor().getY() - getHeight());
		styleText(page.contentStream);
		for (PrintableText pt : printableTexts) {
			pt.setStartPoint(previous);
			// styleText has already run, so each piece gets the offset it may have taken from the
			// line's biggest font.
			pt.setTextOffset(textOffset);
			pt.renderTo(page, verticalSpaceLeft, parent, markedContent);
			getCursor().setPosition(getCursor().getX() + pt.getWidth(), getCursor().getY());
			previous = pt;
		}
		isRenderedOnce = true;
		return true;
	}
	
	@Override
	public void setRenderedOnEachPage(boolean fixedOnPage) {
		if (fixedOnPage != isRenderedOnEachPage()) {
			super.setRenderedOnEachPage(fixedOnPage);
			for (PrintableText element : printableTexts) {
				element.setRenderedOnEachPage(isRenderedOnEachPage());
			}
		}
	}

	public boolean fillParentWidth() {
		return fillParentWidth;
	}
	
	public Font getFont() {
		return font;
	}

	public float getFontSize() {
		return font.getSize();
	}
	
	public List<PrintableText> getText() {
		return printableTexts;
	}
	
	public void setFillParentWidth(boolean fillParentWidth) {
		this.fillParentWidth = fillParentWidth;
	}

	/**
	 * Splits after the last occurrence of the first break character found in all but the final
	 * character, e.g. "a/b-c" gives "a/" and "b-c"; a match at index 0 is ignored. Without a match
	 * the last character is split off. The word must not be empty.
	 */
	public static String[] wrap(String word) {
		for (char symbol : WRAP_SYMBOLS) {
			int i = word.substring(0, word.length() - 1).lastIndexOf(symbol);
			if (i > 0) {
				return new String[] {  word.substring(0, i + 1), word.substring(i + 1) };
			}
		}
		return new String[] { word.substring(0, word.length() - 1), word.substring(word.length() - 1) };
	}

	public static String replaceUnicodeChars(String text) {
		String result = text;
		for (Map.Entry<String, String> replacement : UNICODE_REPLACEMENTS.entrySet()) {
			result = result.replaceAll(replacement.getKey(), replacement.getValue());
		}
		return result;
	}

	/**
	 * Line breaks count as printable so they stay in the current run.
	 */
	private boolean isPrintable(final char c, PDFont font) {
		if (c == '\n' || c == '\r') {
			return true;
		}
		return isPrintable(String.valueOf(c), font);
	}

	/**
	 * The font's encode throws for text it cannot encode, which is read here as not printable.
	 */
	private boolean isPrintable(final String text, PDFont font) {
		try {
			font.encode(text);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * The underline lies one line width below the cursor, 5% of the font size, and is skipped for
	 * blank text. Inside a paragraph line the offset is then taken from the line's biggest font,
	 * so all pieces of the line share one offset.
	 */
	private void styleText(final PDPageContentStream content) throws IOException {
		
		content.setNonStrokingColor(font.getFontColor());	
		
		if (font.isUnderline() && !text.trim().isEmpty()) {
			float lineWidth = 0.05f * font.getSize();
			content.setStrokingColor(font.getFontColor());	
			content.setLineWidth(lineWidth);
			content.moveTo(getCursor().getX(), getCursor().getY() - lineWidth);
			content.lineTo(getCursor().getX() + getWidth(), getCursor().getY() - lineWidth);
			content.closeAndStroke();
		}
		if (parentElement instanceof Paragraph.Line) {
			textOffset = ((Paragraph.Line)parentElement).getBiggestFontSize() * TEXT_OFFSET_RATE;
		}
	}


}
