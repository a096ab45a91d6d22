package de.garvovio.pdf;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * <h3>Documents printed via PDF</h3>
 *
 */
public abstract class PDFCreator {
	/**
	 * Single implementation created when the class loads; getInstance() always returns this
	 * object.
	 */
	private static final PDFCreator instance = new de.garvovio.pdf.pdfbox.PDFCreator();

	/** get PDFCreator implementation
	 * @return instance
	 */
	public static PDFCreator getInstance() {
		return instance;
	}

	/** create document
	 * @param pageLayout layout description
	 * @return doc
	 * @deprecated use <code>createDocument(pageLayout,l)</code>
	 */
	@Deprecated
	public abstract BLDocument createDocument(BLDocument.PageLayout pageLayout);

	/**
	 * Creates a document with the given layout and locale.
	 */
	public abstract BLDocument createDocument(BLDocument.PageLayout pageLayout, Locale l);

	/** create document
	 * @param pageLayout layout description
	 * @param marginLeft left margin
	 * @param marginRight right margin
	 * @param marginTop top margin
	 * @param marginBottom bottom margin
	 * @return doc
	 * @deprecated use <code>createDocument(pageLayout,l,margins...)</code>
	 */
	@Deprecated
	public abstract BLDocument createDocument(BLDocument.PageLayout pageLayout, float marginLeft, float marginRight, float marginTop, float marginBottom);

	/**
	 * Creates a document with the given layout, locale and margins.
	 */
	public abstract BLDocument createDocument(BLDocument.PageLayout pageLayout, Locale l, float marginLeft, float marginRight, float marginTop, float marginBottom);

	/**
	 * concatenate two pdfs and write result to out
	 * @param in1 file 1
	 * @param in2 file 2
	 * @param out output
	 * @param in2FirstPage true-first in2 page then in1; false-in2 at last place
         */
        public abstract void concatPDFs(File in1,File in2,File out,boolean in2FirstPage) throws IOException, PDFException;

	/** simple document footer
	 * @param doc document to add footer to
	 * @param footer footer
	 * @param pageNumbering pagenumbering
	 * @param logo logo
	 * @param title title
	 * @param subject subject
	 * @throws PDFException problems writing the document
	 */
	public abstract File addPageNumbersFootersAndLogo(File doc,BLDocument.Footer footer,String pageNumbering,byte[] logo,String title,String subject) throws PDFException, IOException;

	/** render image into document
	 * @param imageData image data
	 * @param name title of image
	 * @return renderedimage
	 * @throws PDFException problems creating image
	 */
	public abstract BLImage<?> renderImage(byte[] imageData,String name) throws PDFException, IOException;

	/**
	 * creates a new Paragraph with the given text in the defined BLFont
	 *
	 * @param text text
	 * @param font font
	 * @throws PDFException problems creating paragraph
	 */
	public abstract BLParagraph<?> createParagraph(String text,BLFont font) throws PDFException;

	/**
	 * creates a new Paragraph with the given text in the defined BLFont
	 *
	 * @param text text
	 * @param font font
	 * @param bold bold
	 * @throws PDFException problems creating paragraph
	 */
	public abstract BLParagraph<?> createParagraph(String text,BLFont font,boolean bold) throws PDFException;

	/**
	 * creates a new Paragraph with the given text
	 *
	 * @param text text
	 * @throws PDFException problems creating paragraph
	 */
	public abstract BLParagraph<?> createParagraph(String text) throws PDFException;

	/**
	 * creates a new Paragraph with the given text
	 *
	 * @param text text
	 * @param bold bold
	 * @throws PDFException problems creating paragraph
	 */
	public abstract BLParagraph<?> createParagraph(String text,boolean bold) throws PDFException;

	/** create headline
	 *
	 * @param text headline text
	 * @param font font of that headline
	 * @param align alignment
	 * @param indentBefore indent before
	 * @param indentAfter indent after
	 * @param indentMiddle indent in the middle
	 * @return headline paragraph
	 * @throws PDFException problems creating headline
	 */

	public abstract BLParagraph<?> createHeadline(String text,BLFont font,Alignment align,float indentBefore,float indentAfter,float indentMiddle) throws PDFException;

	/** create headline
	 *
	 * @param text headline text
	 * @param font font of that headline
	 * @param align alignment
	 * @param indentBefore indent before
	 * @param indentAfter indent after
	 * @return headline paragraph
	 * @throws PDFException problems creating headline
	 */
	public abstract BLParagraph<?> createHeadline(String text,BLFont font,Alignment align,float indentBefore,float indentAfter) throws PDFException;

	/** create headline
	 *
	 * @param text headline text
	 * @param font font of that headline
	 * @param align alignment
	 * @param indent indent
	 * @return headline paragraph
	 * @throws PDFException problems creating headline
	 */
	public abstract BLParagraph<?> createHeadline(String text,BLFont font,Alignment align,float indent) throws PDFException;

	/** create new table with cols columns
	 * @param cols columns
	 * @param align alignment
	 * @return table
	 */
	public abstract BLTable<?> createTable(int cols, Alignment align);

	/** create new table with cols columns
	 * @param cols columns
	 * @return table
	 */
	public abstract BLTable<?> createTable(int cols);

	/**
	 * Creates an empty box.
	 */
	public abstract BLBox createBox();

	/** create signature fileds
	 *
	 * @param pl pageLayout
	 * @param names field names
	 * @throws PDFException problems creating fields
	 */
	public abstract BLTable<?> createSignatureFileds(BLDocument.PageLayout pl, String... names) throws PDFException;

	/**
	 * Adds the watermark image to the given file.
	 */
	public abstract void addWatermark(File infile,byte[] watermarkImage) throws IOException;

	/**
	 * Creates an empty paragraph with the given spacing before.
	 */
	public abstract BLParagraph<?> createParagraph(float spacingBefore);

	/**
	 * Creates a paragraph with left indent and background color.
	 */
	public abstract BLParagraph<?> createParagraph(String text,BLFont font,float leftIndent,Color backgourndColor) throws PDFException;
}
