package de.garvovio.pdf;

import java.io.OutputStream;

/**
 * <h3>PDF Document</h3>
 */
public interface BLDocument {

	/** page layouts */
	enum PageLayout {
		/** a4 layout, portrait */
		A4,

		/** a4 layout landscape */
		A4_LANDSCAPE
	}

	/**
	 * set default footer
	 *
	 * @param textLeft   text on the left side
	 * @param textCenter text in the center
	 * @param textRight  text on the right side
	 * @param font       footerfont
	 */
	void setDefaultFooter(String textLeft, String textCenter, String textRight, BLFont font);

	/**
	 * set default footer
	 *
	 * @param textLeft   text on the left side
	 * @param textCenter text in the center
	 * @param textRight  text on the right side
	 * @param font       footerfont
	 * @param startPage  first page showing the footer
	 */
	void setDefaultFooter(String textLeft, String textCenter, String textRight, BLFont font, int startPage);

	/**
	 * set page layout
	 *
	 * @param layout page layout
	 */
	void setPageSize(PageLayout layout);

	/**
	 * set margins
	 *
	 * @param left   left
	 * @param right  right
	 * @param top    top
	 * @param bottom bottom
	 */
	void setMargins(float left, float right, float top, float bottom);

	/**
	 * set pageNumbering
	 *
	 * @param pattern pageNumbering pattern
	 */
	void setPageNumbering(String pattern);

	/**
	 * open PDF to print out
	 *
	 * @param out PDF will be written into this outputstream
	 * @throws PDFException problems opening stream
	 */
	void open(OutputStream out) throws PDFException;

	/**
	 * open PDF to print out
	 */
	void open() throws PDFException;

	/**
	 * close document and write data into outputstream
	 *
	 * @param out oupput
	 */
	void close(OutputStream out) throws PDFException;

	/**
	 * close and write data
	 */
	void close() throws PDFException;

	/**
	 * add one of the special elements that are createt by this factory
	 *
	 * @param e element to add
	 */
	void add(PDFElement<?> e) throws PDFException;

	/**
	 * add text
	 *
	 * @param s text
	 */
	void addText(String s) throws PDFException;

	/**
	 * add text
	 *
	 * @param s text
	 * @param f font
	 */
	void addText(String s, BLFont f) throws PDFException;

	/**
	 * add text line
	 *
	 * @param s text
	 */
	void addTextln(String s) throws PDFException;

	/**
	 * add text line
	 *
	 * @param s text
	 * @param f font
	 */
	void addTextln(String s, BLFont f) throws PDFException;

	/**
	 * add text line
	 *
	 * @param s text
	 * @param a alignment
	 */
	void addTextln(String s, Alignment a) throws PDFException;

	/**
	 * add text line
	 *
	 * @param s text
	 * @param f font
	 * @param a alignment
	 */
	void addTextln(String s, BLFont f, Alignment a) throws PDFException;

	/**
	 * add text line
	 *
	 * @param s      text
	 * @param indent indent in points
	 */
	void addTextln(String s, float indent) throws PDFException;

	/**
	 * add text line
	 *
	 * @param s      text
	 * @param f      font
	 * @param indent indent in points
	 */
	void addTextln(String s, BLFont f, float indent) throws PDFException;

	/**
	 * add text line
	 *
	 * @param s            text
	 * @param indentBefore indent before in points
	 * @param indentAfter  indent after in points
	 */
	void addTextln(String s, float indentBefore, float indentAfter) throws PDFException;

	/**
	 * add text line
	 *
	 * @param s            text
	 * @param f            font
	 * @param indentBefore indent before in points
	 * @param indentAfter  indent after in points
	 */
	void addTextln(String s, BLFont f, float indentBefore, float indentAfter) throws PDFException;


	/**
	 * Headline variants with more parameters also set font, alignment and indents.
	 */
	void addHeadline(String s) throws PDFException;

	void addHeadline(String s, BLFont font) throws PDFException;

	void addHeadline(String s, Alignment align) throws PDFException;

	void addHeadline(String s, BLFont font, float indentLeft) throws PDFException;

	void addHeadline(String s, BLFont font, Alignment align, float indentBefore) throws PDFException;

	void addHeadline(String s, BLFont font, Alignment align, float indentBefore, float indentAfter) throws PDFException;

	void addHeadline(String s, BLFont font, Alignment align, float indentBefore, float indentAfter, float intent) throws PDFException;

	/**
	 * The last parameter turns underlining of the headline on or off.
	 */
	void addHeadline(String text, BLFont headFont, Alignment align, float indentBefore, float indentAfter, boolean underline) throws PDFException;

	void addNewLine() throws PDFException;

	void addTable(BLTable<?> table) throws PDFException;

	void addTable(BLTable<?> table, float width) throws PDFException;

	/**
	 * add an empty space to the document
	 *
	 * @param height space in points
	 */
	void addVSpace(float height) throws PDFException;

	/**
	 * add an empty space to the document with the regular line height of the font
	 *
	 * @param f font
	 */
	void addVSpace(BLFont f) throws PDFException;

	/**
	 * add the logo (if not already added)
	 *
	 * @param i        image data
	 * @param maxWidth max image width with respect to the margins
	 */
	void addLogo(byte[] i, float maxWidth) throws PDFException;

	/**
	 * add the logo (if not already added)
	 *
	 * @param i          image data
	 * @param maxWidth   max image width
	 * @param unused     unused
	 */
	void addLogo(byte[] i, float maxWidth, String unused) throws PDFException;

	/** add image at absolute position
	 *
	 * @param i image
	 * @param x position from left edge
	 * @param y position from top (positive y is below top)
	 * @param maxWidth max image width
	 * @throws PDFException problems writing the image
	 */
	void addLogo(byte[] i, float x,float y,float maxWidth) throws PDFException;

	/**
	 * add a new page
	 */
	void newPage() throws PDFException;

	/**
	 * add label for signature
	 *
	 * @param name signature description
	 */
	void addSignatureFields(String... name) throws PDFException;

	/**
	 * add label for signature
	 *
	 * @param m    text font
	 * @param name signature description
	 */
	void addSignatureFields(BLFont m, String... name) throws PDFException;

	/**
	 * add label for signature
	 *
	 * @param f         text font
	 * @param alignment alignment (ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT)
	 * @param name      signature description
	 */
	void addSignatureFields(BLFont f, Alignment alignment, String... name) throws PDFException;

	/**
	 * add document meta information
	 *
	 * @param title        title
	 * @param subject      subject
	 * @param author       author
	 */
	void addMetaInformation(String title, String subject, String author);

	/**
	 * add document meta information
	 *
	 * @param title        title
	 * @param subject      subject
	 * @param author       author
	 * @param landscape    if landscape
	 * @param addSignature add signature field
	 */
	void addMetaInformation(String title, String subject, String author, boolean landscape, boolean addSignature);

	/**
	 * add document subject
	 *
	 * @param value subject
	 */
	void addSubject(String value);

	/**
	 * add document keywords
	 *
	 * @param value keywords
	 */
	void addKeywords(String value);

	/**
	 * set linespacing to minimum
	 */
	void setNoLineSpacing(boolean b);

	/**
	 * print a document footer at current position
	 */
	void printFooter() throws PDFException;

	/**
	 * define a document footer for the current document
	 *
	 * @param fo footer text
	 * @param f  font
	 * @param a  alignment
	 */
	void addFooter(String fo, BLFont f, Alignment a) throws PDFException;

	/**
	 * add simple document footer
	 *
	 * @param height  footer height
	 * @param element footer content
	 */
	void addPageFooter(int height, PDFElement<?> element);

	/** footer definition with left, center and right text
	 */
	class Footer {
		private final String textLeft;
		private final String textCenter;
		private final String textRight;
		/**
		 * Defaults to 1 unless set in the constructor.
		 */
		private int startPage = 1;
		/**
		 * Stays 0 until setWidth is called.
		 */
		private float fixedWidth;
		private final BLFont footerFont;

		/** construct footer with small font
		 * @param textLeft   text on the left side
		 * @param textCenter text in the center
		 * @param textRight  text on the right side
		 */
		public Footer(String textLeft, String textCenter, String textRight) {
			// Uses BLFont.FONT_SMALL.
			this(textLeft, textCenter, textRight, BLFont.FONT_SMALL);
		}

		/** construct footer
		 * @param textLeft   text on the left side
		 * @param textCenter text in the center
		 * @param textRight  text on the right side
		 * @param footerFont footer font
		 */
		public Footer(String textLeft, String textCenter, String textRight, BLFont footerFont) {
			this.textLeft = textLeft;
			this.textCenter = textCenter;
			this.textRight = textRight;
			this.footerFont = footerFont;
		}

		/** construct footer
		 * @param textLeft   text on the left side
		 * @param textCenter text in the center
		 * @param textRight  text on the right side
		 * @param footerFont footer font
		 * @param startPage  first page showing the footer
		 */
		public Footer(String textLeft, String textCenter, String textRight, BLFont footerFont, int startPage) {
			this(textLeft, textCenter, textRight, footerFont);
			this.startPage = startPage;
		}

		public BLFont getFont() {
			return footerFont;
		}

		public int getStartPage() {
			return startPage;
		}

		public String getTextLeft() {
			return textLeft;
		}

		public String getTextCenter() {
			return textCenter;
		}

		public String getTextRight() {
			return textRight;
		}

		public float getWidth() {
			return fixedWidth;
		}

		public void setWidth(float fixedWidth) {
			this.fixedWidth = fixedWidth;
		}

		/** footer without any text
		 * @return empty footer
		 */
		public static Footer getEmptyFooter() {
			// All three texts are null.
			return new Footer(null, null, null);
		}
	}

}
