package de.garvovio.pdf.pdfbox;

import de.garvovio.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.transform.TransformerException;

import org.apache.jempbox.xmp.XMPMetadata;
import org.apache.jempbox.xmp.XMPSchema;
import org.apache.jempbox.xmp.XMPSchemaBasic;
import org.apache.jempbox.xmp.XMPSchemaDublinCore;
import org.apache.jempbox.xmp.XMPSchemaPDF;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSInteger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.PDNumberTreeNode;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDMarkInfo;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDTrueTypeFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.viewerpreferences.PDViewerPreferences;

public class Document extends PDFBaseElement {
	private PDAcroForm acroForm;
	private final PDDocument PDF = new PDDocument();
	private Page currentPage;
	private PDRectangle currentPageSize=new PDRectangle();
	private boolean hasFooter;
	private List<Page> pages=new ArrayList<Page>();
	private final Map<Standard14Fonts.FontName,PDFont> documentFonts=new HashMap<Standard14Fonts.FontName,PDFont>();
	PDStructureElement currentSection;
	private int currentMCID=0;
	
	/*
	 * Parent tree may be used by assistive technologies to associate structure elements with content items, annotations or XObjects in the PDF document.
	 */
	final COSDictionary dict = new COSDictionary();
	final COSArray markedContent = new COSArray();
	
	/**
	 * Default constructor, with default margins (left,right,top,bottom) = (36,36,36,36)
	 * 
	 * @param pageSize Size of the document
	 */
	public Document(PDRectangle pageSize) {
		this(pageSize, Locale.getDefault());
	}

	public Document(PDRectangle pageSize, Locale locale) {
		this(pageSize, locale, 36, 36, 36, 36);
	}

	/**
	 * Constructor taking margins values
	 * 
	 * @param pageSize Size of the document
	 * @param marginLeft Page margin
	 * @param marginRight Page margin
	 * @param marginTop Page margin
	 * @param marginBottom Page margin
	 */	
	public Document(PDRectangle pageSize, float marginLeft, float marginRight,
			float marginTop, float marginBottom) {
		this(pageSize, Locale.getDefault(), marginLeft, marginRight, marginTop, marginBottom);
	}

	public Document(PDRectangle pageSize, Locale locale, float marginLeft, float marginRight,
			float marginTop, float marginBottom) {
		// The page size object is stored as given, not copied, and width and height are taken from
		// it once here.
		currentPageSize=pageSize;
		width=currentPageSize.getWidth();
		height=currentPageSize.getHeight();
		setMargins(marginLeft,marginRight,marginTop,marginBottom);
		initDocument(locale);
	}

	/**
	 * Add an Element to the Document at the current position
	 * @param element
	 */
	public void add(PDFElement element) {
		// Requires newPage to have been called first; before that currentPage is null.
		currentPage.addElement(element);
		element.setRoot(this);
	}

	/**
	 * Set the author of the document, will be stored in meta information
	 * 
	 * @param docAuthor
	 */
	public void addDocumentAuthor(String docAuthor) {
		getPDF().getDocumentInformation().setAuthor(docAuthor);
	}

	/**
	 * Sets the creation date to "now" and stored in meta information
	 */
	public void addDocumentCreationDate() {
		getPDF().getDocumentInformation().setCreationDate(Calendar.getInstance());
		getPDF().getDocumentInformation().setModificationDate(Calendar.getInstance());
	}

	/**
	 * Sets the creator of the document, will be stored in meta information
	 * 
	 * @param docCreator
	 */
	public void addDocumentCreator(String docCreator) {
		getPDF().getDocumentInformation().setCreator(docCreator);
	}

	/**
	 * Sets some keywords of the document, will be stored in meta information
	 * 
	 * @param keywords
	 */
	public void addDocumentKeywords(String keywords) {
		getPDF().getDocumentInformation().setKeywords(keywords);
	}

	/**
	 * Set PDFBox as producer of the document, will be stored in meta information
	 */
	public void addDocumentProducer() {
		getPDF().getDocumentInformation().setProducer("Apache PDF Box");
	}

	/**
	 * Set the subject of the document, will be stored in meta information
	 * 
	 * @param subject
	 */
	public void addDocumentSubject(String subject) {
		getPDF().getDocumentInformation().setSubject(subject);
	}

	/**
	 * Set the title of the document, will be stored in meta information
	 * 
	 * @param docTitle
	 */
	public void addDocumentTitle(String docTitle) {
		getPDF().getDocumentInformation().setTitle(docTitle);
	}

	/**
	 * Add a logo to the PDF document. This method scales images down to a maximum size of 225x72
	 * 
	 * @param image logo
	 * @param alignment
	 * @throws IOException
	 */
	public void addLogo(byte[] image, Alignment alignment) throws IOException{
		addLogo(image,alignment,0f,null);
	}

	/**
	 * TODO: implement url, if not, just a floating (descending) image !
	 * Add a logo to the PDF document. This method scales images down to a size of 225x72
	 * 
	 * @param image logo
	 * @param alignment
	 * @param url A web-link for the logo (currently unused)
	 * @param margin The margin (only right, top)
	 * @throws IOException
	 */
	public void addLogo(byte[] image, Alignment alignment, float margin, String url) throws IOException{
		Image bllogo=new Image(getPDF(),image,"Logo");
		bllogo.setMarginTop(margin);
		bllogo.setMarginRight(margin);
		// Only logos larger than 225x72 are scaled down; smaller ones keep their own size.
		if(bllogo.getHeight()>72 || bllogo.getWidth()>225) {
			bllogo.scaleToFitSize(225,72);
		}
		bllogo.setAlignment(alignment);
		add(bllogo);
	}

	/**
	 * Add a logo to the PDF document.
	 * 
	 * @param image logo
	 * @param fixedWidth maximum width
	 * @param fixedHeight maximum Height
	 * @param alignment
	 * @param margin The margin (only right, top)
	 * @throws IOException
	 */

	public void addLogo(byte[] image, float fixedWidth, float fixedHeight, Alignment alignment, float margin) throws IOException{
		Image bllogo=new Image(getPDF(),image,"Logo");
		bllogo.setMarginTop(margin);
		bllogo.setMarginRight(margin);
		bllogo.scaleToFitSize(fixedWidth,fixedHeight);
		bllogo.setAlignment(alignment);
		add(bllogo);
	}

	/**
	 * Add signature fields to the bottom of the page showing the given captions. It can be used to capture signatures using a tabled method.
	 * Up to two entries will be rendered on a single line, otherwise they are rendered at full width.
	 * @param font		font of the caption (mostly {@link Font#FONT_NORMAL}
	 * @param textAlignment	alignment within each of the fields (all of them must use the same alignment)
	 * @param fieldDescriptions captions of the fields (i.e. "Date", "Signature of doctor", "Signature of patient")
	 * @throws IOException
	 */
	public void addSignatureFields(Font font, Alignment textAlignment, String... fieldDescriptions) throws IOException {
		int numberOfFields = fieldDescriptions.length;
		// Up to two fields keep 20 units between cells; three or more use 10.
		float cellSpacing = (numberOfFields > 2) ? 10f : 20f;
		Table t = new Table(numberOfFields);
		t.setMarginTop(50f);
		t.setSpacing(cellSpacing);
		if (numberOfFields > 2) {
			// With more than two fields the table width is enlarged by the spacing relative to the
			// page width; e.g. page width 500 and spacing 10 gives 100 * 1.02 = 102.
			t.setWidth(100f*(1f+cellSpacing/getCurrentPage().getWidth()));
		}
		t.setDefaultCellBorder(Border.TOP);
		for (String fieldDescription : fieldDescriptions) {
			t.addCell(new Text(fieldDescription, font, textAlignment));
		}
		add(t);
	}
	
	/**
	 * Add a Title to the document
	 * 
	 * @param title
	 * @throws IOException
	 */
	public void addTitle(String title) throws IOException{
		addTitle(title,Font.H1_BOLD,Alignment.ALIGN_TOP_LEFT, 0f, 0f, 0f,false);
	}

	/**
	 * Add a Title to the document
	 * 
	 * @param title
	 * @param font	font to use for this title
	 * @param alignment horizontal alignment
	 * @param leading	line spacing -- values larger than 0 are passed to the paragraph
	 * @param spacing (in pixels)
	 * @param lineIdent (in pixels)
	 * @param fillWidth passed on to the paragraph's text
	 * @throws IOException
	 */
	public void addTitle(String title,Font font, Alignment alignment, float leading, float spacing, float lineIdent, boolean fillWidth) throws IOException{	
		Paragraph p=new Paragraph();
		if (leading > 0) {
			p=new Paragraph(leading);
		}
		p.setTextAlignment(alignment);
		p.setMarginBottom(spacing);	// add spacing
		p.setMarginLeft(lineIdent);	// add ident
		p.addText(title, font, null, fillWidth);
	    p.setStructuredType("H1");
		add(p);
	}

	/**
	 * Closes the PDF document and store it to the given file. This method must be called before the document will be available.
	 * 
	 * @param fos
	 * @throws IOException
	 */
	public void close(OutputStream fos) throws IOException {
		// After close the document and the stream are closed, so no further pages or metadata can
		// be added.
		getPDF().save(fos);
		getPDF().close();
		fos.close();
	}

	/**
	 * Returns the currently used Page
	 * 
	 * @return current page
	 */
	public Page getCurrentPage(){
		return currentPage;
	}

	/**
	 * Internal counter for Marked Content IDs
	 * @return Counter
	 */
	@Override
	public int getCurrentMCID() {
		// Post-increment hands out 0, 1, 2, ... so each caller receives a distinct marked-content
		// id; every call consumes one id.
		return currentMCID++;
	}
	
	/**
	 * Returns the underlying PDF document size
	 * 
	 * @return size of document
	 */
	public PDRectangle getPageSize(){
		return currentPageSize;
	}

	/**
	 * Return the underlying PDF document
	 * 
	 * @return PDF document
	 */
	public PDDocument getPDF(){
		return PDF;
	}

	/**
	 * We have to load the font into the document, we cannot use a global font
	 * 
	 * @param font Font of the Document
	 * @return
	 */
	public PDFont loadFont(Font font) {
		// A null font is stored under the null key, so the default font is loaded and cached only
		// once per document.
		Standard14Fonts.FontName fontName = font != null ? font.getFontname() : null; // handles null
		if (!documentFonts.containsKey(fontName)) {
			if (font == null) {	// fall back on default
				PDFont newFont=Font.loadDefaultFontToDocument(this);
				documentFonts.put(fontName,newFont);
				// The default font is registered in the form resources under the name "Uni";
				// standard fonts are registered under their own font names below.
				acroForm.getDefaultResources().put(COSName.getPDFName("Uni"),newFont);
			} else {
				/*
				 * Try to embed the standard font as a Type0 font; if that fails, the plain Type1 font is used
				 * and remembered so the attempt is not repeated.
				 */
				Object o = PDFCreator.MISSING_FONTS_MAP.get(fontName);
				if (o == null) {
					PDFont type1Font = new PDType1Font(fontName);
					try {
						// The Type0 font is loaded into this PDDocument with embedding enabled, so
						// it cannot be reused by another document; this is why fonts are cached
						// per document.
						o = PDType0Font.load(getPDF(), new PDTrueTypeFont(type1Font.getCOSObject()).getTrueTypeFont(), true);
					} catch (IOException e) {
						o = type1Font;
						PDFCreator.MISSING_FONTS_MAP.put(fontName, type1Font);
					}
				}
				acroForm.getDefaultResources().put(COSName.getPDFName(fontName.getName()),(PDFont)o);
				documentFonts.put(fontName, (PDFont)o);
			}
		}
		// The same PDFont instance is returned for repeated requests, so it is embedded at most
		// once per document.
		return documentFonts.get(fontName);
	}
	
	/**
	 * Generate a new page. If the current page is empty (no elements were added), no new page will be created
	 * @throws IOException
	 */
	public void newPage() throws IOException {
		// A null current page means no page exists yet, so the first call always creates one.
		if (currentPage == null || !currentPage.isEmpty()) {
			newPage(this.marginLeft, this.marginRight, this.marginTop, this.marginBottom);
		}
	}

	/**
	 * Generate a new page with given margins.
	 * 
	 * @param marginLeft
	 * @param marginRight
	 * @param marginTop
	 * @param marginBottom
	 * 
	 * @throws IOException
	 */
	public void newPage(float marginLeft, float marginRight, float marginTop, float marginBottom) throws IOException {
		Page newPage = new Page(this, marginLeft, marginRight, marginTop, marginBottom);
		pages.add(newPage);
		currentPage = newPage;
	}

	/**
	 * Renders the currently used Pages and add them to the PDF document
	 */
	public void render() throws IOException {
	// *** marked Content ***
	    PDStructureElement doc = new PDStructureElement("Document",getPDF().getDocumentCatalog().getStructureTreeRoot());
		getPDF().getDocumentCatalog().getStructureTreeRoot().appendKid(doc);
		
	    // The parent tree is a number tree with a single entry: key 0 maps to the markedContent
	    // array that page rendering fills, so all marked content ends up under one parent-tree
	    // key.
	    dict.setItem(COSName.NUMS, new COSArray());
	    dict.getCOSArray(COSName.NUMS).add(COSInteger.get(0));
	    dict.getCOSArray(COSName.NUMS).add(markedContent);
		// The counter starts at 1 so that it equals pages.size() on the last page; only that last
		// page is skipped when it is empty, while empty pages in between are still rendered.
		int i=1;	// do not add the last page, if it is empty
		PDResources resources = acroForm.getDefaultResources();
		for (Page page : pages) {
			if (i == pages.size() && page.isEmpty()) {
				break;
			}
			if (hasFooter) {
				// With a footer the bottom margin is at least 20 + 1.5 * 10 = 35 for the 10pt
				// normal font, and larger if the document margin is larger.
				page.setMarginBottom(Math.max(marginBottom, 20f + 1.5f * Font.FONT_NORMAL.getSize()));
			}
			page.calculateSize();
			// A page that does not fit reports false from render; pageBreak then carries the rest
			// forward and the loop adds another PDPage, so one Page object can yield several PDF
			// pages until isRenderedOnce is set.
			while (!page.isRenderedOnce) {
				// Every PDPage shares the AcroForm default resources, so fonts registered by
				// loadFont are reachable from all pages without per-page resource dictionaries.
				page.page.setResources(resources);
				getPDF().addPage(page.page);
				// The content stream is closed only on the successful pass; on a page break the
				// Page is expected to handle its own stream before the next pass.
				if (!page.render(doc,markedContent,this)) {
					page.pageBreak();
					page.calculateSize();
				} else {
					page.contentStream.close();
				}
			}
			i++;
		}
	// *** marked Content ***

		getPDF().getDocumentCatalog().getStructureTreeRoot().setParentTree(new PDNumberTreeNode(dict,dict.getClass()));		
		// Metadata is built last because it copies the document information (title, keywords,
		// dates) as it is at this point; setters called after render do not reach the XMP.
		addMetadata();
	}

	public void setHasFooter(boolean value) {
		hasFooter = value;
	}
	
	/**
	 * Set default margins for pages (default: left=36, right=36, top=36, bottom=36)
	 * Current page is not affected!
	 * 
	 * @param marginLeft
	 * @param marginRight
	 * @param marginTop
	 * @param marginBottom
	 */
	public void setMargins(float marginLeft, float marginRight, float marginTop, float marginBottom){
		this.marginLeft=marginLeft;
		this.marginRight=marginRight;
		this.marginTop=marginTop;
		this.marginBottom=marginBottom;
	}

	/**
	 * Set default page size
	 * Current page is not affected!
	 * 
	 * @param pageSize Size of the Document
	 */
	public void setPageSize(PDRectangle pageSize){
		currentPageSize=pageSize;
	}

	/**
	 * Sets the document language in the catalog
	 * 
	 * @param language
	 */
	public void setLanguage(String language) {
		getPDF().getDocumentCatalog().setLanguage(language);
	}

	// package, protected and private methods

	@Override
	protected PDPage getCurrentPDPage() {
		return getCurrentPage().page;
	}
	/*
	 * PDF/UA: XMP metadata including the pdfuaid extension schema (http://www.aiim.org/pdfua/ns/id/)
	 */
	private void addMetadata() throws IOException {
		try {
			XMPMetadata metadata = new XMPMetadata();
			XMPSchema schema = new XMPSchema(metadata,"pdfuaid","http://www.aiim.org/pdfua/ns/id/");	// part=1: PDF/UA-1
			// pdfuaid part 1 declares PDF/UA-1 conformance in the XMP packet.
			schema.setIntegerProperty("pdfuaid:part", 1);
			metadata.addSchema(schema);
			XMPSchemaPDF pdfSchema = metadata.addPDFSchema();
			pdfSchema.setKeywords(getPDF().getDocumentInformation().getKeywords());
			pdfSchema.setProducer(getPDF().getDocumentInformation().getProducer());
			pdfSchema.setPDFVersion(String.valueOf(PDF.getVersion()));
			XMPSchemaBasic basicSchema = metadata.addBasicSchema();
			basicSchema.setModifyDate(getPDF().getDocumentInformation().getModificationDate());
			basicSchema.setCreateDate(getPDF().getDocumentInformation().getCreationDate());
			basicSchema.setCreatorTool(getPDF().getDocumentInformation().getCreator());
			basicSchema.setMetadataDate(new GregorianCalendar());
			XMPSchemaDublinCore dcSchema = metadata.addDublinCoreSchema();
			dcSchema.setTitle(getPDF().getDocumentInformation().getTitle());
			dcSchema.addCreator("PDFBox");
			dcSchema.setDescription(getPDF().getDocumentInformation().getSubject());
	
			// Convert to Metadata object
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			metadata.save(baos);
	
			PDMetadata meta = new PDMetadata(getPDF(), new ByteArrayInputStream(baos.toByteArray()));
			getPDF().getDocumentCatalog().setMetadata(meta);
		} catch (TransformerException e) {
			// A failure to write the XMP is only logged; the document is still saved without
			// catalog metadata.
			LogUtils.logp(Document.class, Level.WARNING, "close", "Could not add XMP Metadata", e);
		}
	}
	
	// private methods
	
	/**
	 * Sets up the AcroForm, viewer preferences, structure tree root, mark info and language of the document
	 */
	private void initDocument(Locale locale) {
		setupAcroForm();
		getPDF().getDocumentCatalog().setAcroForm(acroForm);
		getPDF().getDocumentCatalog().setViewerPreferences(new PDViewerPreferences( new COSDictionary()));
		getPDF().getDocumentCatalog().getViewerPreferences().setDisplayDocTitle(true);
	    PDStructureTreeRoot structureTreeRoot = new PDStructureTreeRoot();
		getPDF().getDocumentCatalog().setStructureTreeRoot(structureTreeRoot);
	    PDMarkInfo markInfo = new PDMarkInfo();
	    markInfo.setMarked(true);
		getPDF().getDocumentCatalog().setMarkInfo(markInfo);
		// Only the language part of the locale is stored, e.g. "de" for Locale.GERMANY.
		setLanguage(locale.getLanguage());
	}

	private void setupAcroForm()
	{
		acroForm = new PDAcroForm(PDF);
		COSArray  cosArray = new COSArray();
		cosArray.add(COSName.getPDFName("PDF"));
		cosArray.add(COSName.getPDFName("Text"));
		// NeedAppearances asks viewers to build field appearances themselves, because no
		// appearance streams are produced here.
		acroForm.setNeedAppearances(true);
		acroForm.setXFA(null);
		acroForm.setFields(Collections.emptyList());
		acroForm.setDefaultResources(new PDResources());
		// The ProcSet array lists PDF and Text for the shared resources.
		acroForm.getDefaultResources().getCOSObject().setItem(COSName.PROC_SET,cosArray);
	}
}
