package de.garvovio.pdf.pdfbox;

import de.garvovio.pdf.BLFont;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName;

/**
 * List of fonts, using the PDF fonts (Helvetica, Courier)
 * 
 * 
 */
public enum Font {
	H1(FontName.HELVETICA,20f), H1_BOLD(FontName.HELVETICA_BOLD,20f), H1_UNDERLINE(FontName.HELVETICA,20f, true), H1_INI_HIA(FontName.HELVETICA_BOLD,20f), FONT_NORMAL(FontName.HELVETICA,10f), FONT_BOLD(
			FontName.HELVETICA_BOLD,10f), FONT_BOLD_UNDERLINE(FontName.HELVETICA_BOLD,10f,true), FONT_BOLD_9(FontName.HELVETICA_BOLD,9f), FONT_SMALL(FontName.HELVETICA,8f), FONT_SMALL_BOLD(FontName.HELVETICA_BOLD,8f),
			FONT_SMALL_UNDERLINE(FontName.HELVETICA,8f,true),	FONT_VERY_SMALLER(FontName.HELVETICA,7f), FONT_VERY_SMALL(FontName.HELVETICA,6f), FONT_COBA_BOLD(FontName.HELVETICA,11f), 
			FONT_LARGE(FontName.HELVETICA,12f), FONT_LARGE_BOLD(FontName.HELVETICA_BOLD,12f), FONT_BIG_BOLD(FontName.HELVETICA_BOLD,14f), FONT_BIG_OBLIQUE(FontName.HELVETICA_OBLIQUE,14f), 
			COURIER_LARGE(FontName.COURIER,12f), COURIER_NORMAL(FontName.COURIER,10f), COURIER_BOLD(FontName.COURIER_BOLD,10f), COURIER_SMALL(FontName.COURIER,8f),
			/**
			 * PTK copies COURIER_SMALL's name and size, which works because COURIER_SMALL is
			 * declared earlier, but it keeps the default black color.
			 */
			COURIER_SMALL_RED(FontName.COURIER,8f), COURIER_VERY_SMALL(FontName.COURIER,6f), VSPACE(FontName.COURIER,1f),	PTK(COURIER_SMALL.getFontname(),COURIER_SMALL.getSize());
	
	private final FontName fontname;
	private final float fontSize;
	private final boolean underline;
	private Color color=Color.BLACK;
	/**
	 * Never assigned here, so getFallBackFont returns null unless it is set elsewhere.
	 */
	private static PDFont FONT_UNICODE = null;
	
	/**
	 * @param fontName {@link FontName} of the used default font
	 * @param fontSize size in pixels
	 */
	Font(FontName fontName, float fontSize) {
		this(fontName, fontSize, false);
	}

	/**
	 * @param fontName {@link FontName} of the used default font
	 * @param fontSize size in pixels
	 * @param underline font with underline
	 */
	Font(FontName fontName, float fontSize, boolean underline) {
		this.fontname = fontName;
		this.fontSize = fontSize;
		this.underline = underline;
	}

	public Standard14Fonts.FontName getFontname() {
		return fontname;
	}

	public PDFont getFallBackFont() {
		return FONT_UNICODE;
	}
	
	public static Font getFont(BLFont blFont) {
		return valueOf(blFont.toString());
	}
	
	public Color getFontColor() {
		return this.color;
	}

	/**
	 * @return the fontSize
	 */
	public float getSize() {
		return fontSize;
	}

	/**
	 * @return the textHeight
	 */
	public float getTextHeight() {
		// Font metrics are in 1/1000 text-space units, so a 1000-unit bounding box at 10pt gives
		// 10.
		return (new PDType1Font(fontname)).getFontDescriptor().getFontBoundingBox().getHeight() / 1000 * fontSize;
	}

	/**
	 * Get the width of a string with the default font and font size
	 * 
	 * @param text String to measure
	 * @return Width of string
	 * @throws IOException
	 */
	public float getTextWidth(String text) throws IOException {
		// Line breaks are removed and characters the font cannot encode are dropped before
		// measuring, so the width matches the text that will be printed.
		return (new PDType1Font(fontname)).getStringWidth(getPrintableString(new PDType1Font(fontname),text.replaceAll("\r?\n", ""))) / 1000 * fontSize;
	}

	public static float getTextWidth(PDFont font, float fontSize, String text) throws IOException {
		return font.getStringWidth(getPrintableString(font,text.replaceAll("\r?\n", ""))) / 1000 * fontSize;
	}

	/**
	 * @return underlined
	 */
	public boolean isUnderline() {
		return underline;
	}

	protected void setColor(Color color) {
		this.color=color;
	}
	
	/**
	 * Checks if all chars can be printed with the font; characters the font cannot encode
	 * (reported as U+XXXX in the encoding error) are removed from the string
	 * 
	 * @param destFont PDFBox font for the check
	 * @param text String to normalize
	 * @return String the printable String
	 * @throws IOException
	 */

	public static String getPrintableString(PDFont destFont, String text) throws IOException {
		// The text is composed to NFC before encoding, so a base letter plus combining mark can
		// encode as one precomposed glyph.
		String decomposedString = new String(Normalizer.normalize(text, Normalizer.Form.NFC));

		try {
			destFont.encode(decomposedString);
		} catch (IllegalArgumentException e){
			IllegalArgumentException iae = e;
			int i = decomposedString.length();
			while (iae != null) {
				// The loop runs at most once per character of the string; if more characters fail
				// than it has, an empty string is returned.
				if (--i < 0) {
					return "";
				}
				// The code point is taken from the encode exception message, read as "U+" followed
				// by four to six hex digits; a message without that form is rethrown unchanged.
				Matcher unicodeMatcher = Pattern.compile("U\\+\\p{XDigit}{4,6}").matcher(iae.getMessage());
				if (unicodeMatcher.find()) {
					try {
						String toReplace = new String(Character.toChars(Integer.decode("0x"+unicodeMatcher.group().substring(2)).intValue()));
						// replaceAll treats the removed character as a regex, so every occurrence
						// of it is stripped in one pass.
						decomposedString = decomposedString.replaceAll(toReplace, "");
						destFont.encode(decomposedString);
						return decomposedString;
					} catch (IllegalArgumentException ee) {
						iae = ee;
					}
				} else {
					throw iae;
				}
			}
		}
		return decomposedString;
	}
	
	public static PDFont loadDefaultFontToDocument(Document document) {
		try {
			// unifont.ttf is looked up next to this class; if it is missing or fails to load,
			// FONT_NORMAL is loaded through the document instead.
			try (InputStream is = Font.class.getResourceAsStream("unifont.ttf")) {
				if (is != null) {
					return PDType0Font.load(document.getPDF(), is, true);
				}
			}
		} catch (IOException e) {
			// fall back to the standard font below
		}
		// This goes through document.loadFont, so the fallback font is cached and registered like
		// any other standard font.
		return document.loadFont(FONT_NORMAL);
	}
	static {
		// Colors are set in a static block because the enum constants must exist before setColor
		// can be called on them; the field is shared state on each constant.
		H1_INI_HIA.setColor(new Color(0x94887F));
		COURIER_SMALL_RED.setColor(Color.RED);
	}
}
