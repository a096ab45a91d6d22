package de.garvovio.pdf.pdfbox;

import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.PDFException;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.io.IOUtils;
import org.apache.pdfbox.multipdf.PDFMergerUtility;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.common.PDNumberTreeNode;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureTreeRoot;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * An implementation of the PDFCreator using the PDFBox backend.
 */
public class PDFCreator extends de.garvovio.pdf.PDFCreator {

    /**
     * Shared across all threads and instances, keyed by the standard font name.
     */
    public static final ConcurrentHashMap<Standard14Fonts.FontName, PDFont> MISSING_FONTS_MAP = new ConcurrentHashMap<>();

    @Override
    public BLDocument createDocument(de.garvovio.pdf.BLDocument.PageLayout layout) {
        return createDocument(layout, Locale.getDefault());
    }

    @Override
    public BLDocument createDocument(de.garvovio.pdf.BLDocument.PageLayout layout, Locale language) {
        return new BLDocument(layout, language);
    }

    @Override
    public BLDocument createDocument(de.garvovio.pdf.BLDocument.PageLayout layout,
                                     float marginLeft, float marginRight, float marginTop, float marginBottom) {
        return createDocument(layout, Locale.getDefault(), marginLeft, marginRight, marginTop, marginBottom);
    }

    @Override
    public BLDocument createDocument(de.garvovio.pdf.BLDocument.PageLayout layout, Locale language,
                                     float marginLeft, float marginRight, float marginTop, float marginBottom) {
        return new BLDocument(layout, language, marginLeft, marginRight, marginTop, marginBottom);
    }



    /**
     * Takes a file containing the source PDF and adds a logo and footer to each page. The result is written to a
     * new file next to the input file.
     *
     * @param origFile           the PDF input file
     * @param footer             the footer settings, or null for a default footer
     * @param pageNumbering      the page numbering text for the footer
     * @param logoByteArray      the binary content of a logo, or null for no logo
     * @param footerText1        text line 1 at the footer
     * @param footerText2        text line 2 at the footer
     * @return the file including logo, footer and page numbers, or null if the input file is empty
     * @throws PDFException in case processing the PDF failed
     */
    @Override
    public File addPageNumbersFootersAndLogo(File origFile, de.garvovio.pdf.BLDocument.Footer footer, String pageNumbering,
                                             byte[] logoByteArray, String footerText1, String footerText2)
            throws PDFException, IOException {
        // An empty input file gives null and no temporary file is written.
        if (origFile.length() == 0) {
            return null;
        }
        // The output file is named after the input's absolute path and will overwrite an existing
        // file of that name.
        File tmp = new File(origFile.getAbsoluteFile() + "-tmp.pdf");

        Image logo = logoByteArray != null ? new Image(logoByteArray, "Logo") : null;
        if (logo != null) {
            logo.setAlignment(Alignment.ALIGN_LEFT);
            // The logo fits a 125x40 box, and the top margin then aligns its bottom edge at 50: a
            // 30 pt high logo gets a top margin of 20.
            logo.scaleToFitSize(125, 40);
            logo.setMarginLeft(15);
            logo.setMarginTop(50-logo.getHeight());
            logo.setRenderedOnEachPage(true);
        }
        if (footer == null) {
            footer = new de.garvovio.pdf.BLDocument.Footer(null, null, null);
        }

        //add a logo if one is provided and a footer label (if any is set)
        try (PDDocument document = Loader.loadPDF(origFile)) {

            // Assumes the input already has a structure tree and that the second entry of the
            // parent tree's Nums is the marked-content array; the new tags are appended to that
            // array.
            PDStructureTreeRoot root = document.getDocumentCatalog().getStructureTreeRoot();
            PDNumberTreeNode ntn = root.getParentTree();
            COSArray parentTreeArray = ntn.getCOSObject().getCOSArray(COSName.NUMS);
            COSArray markedContent = (COSArray) parentTreeArray.getObject(1);
            // New Figure and footer elements are attached to the first child of the structure
            // root.
            PDStructureElement doc = (PDStructureElement) root.getKids().get(0);

            PDPageTree pages = document.getDocumentCatalog().getPages();

            int pageNumber = 1;
            Page dummyPage = null;
            Document dummyDoc = null;
            for (PDPage currentPage : pages) {
                // The first page creates a dummy document, and later pages reuse it so that all
                // pages share one root.
                if (dummyPage == null) {
                    dummyPage = Page.getDummy(currentPage.getMediaBox());
                    dummyDoc = dummyPage.root;
                } else {
                    dummyPage = Page.getDummy(currentPage.getMediaBox(), dummyDoc);
                }
                dummyPage.page = currentPage;
                // Appends without compression after the existing page content, so the logo and
                // footer are drawn on top of it.
                dummyPage.contentStream = new PDPageContentStream(document, currentPage, PDPageContentStream.AppendMode.APPEND, false);

                if (logo != null) {
                    logo.setParent(dummyPage);
                    logo.setRoot(dummyPage.root);
                    // A null start point makes the element take its position from the new dummy
                    // parent on each page.
                    logo.setStartPoint((PDFElement) null);
                    logo.renderTo(dummyPage, 50, doc, markedContent);
                }

                // Page numbers start at 1, so a start page of 1 or less puts a footer on every
                // page.
                if (pageNumber >= footer.getStartPage()) { //only render a footer if we are at or past the start page
                    Table footerTable = BLDocument.createFooterTableForPage(dummyPage, footer, pageNumbering, pageNumber, pages.getCount(),
                            footerText1, footerText2);

                    footerTable.setStartPoint((PDFElement) null);
                    footerTable.setRoot(dummyPage.root);
                    // The leading height is the table's full height including margins, so the
                    // whole footer is placed at once.
                    footerTable.renderTo(dummyPage, footerTable.getHeight() + footerTable.getMarginVertical(), doc, markedContent);
                }
                // Each page's stream must be closed before the next page and before saving;
                // otherwise the appended content is incomplete.
                dummyPage.contentStream.close();
                pageNumber++;
            }
            document.save(tmp);
        } catch (IOException e) {
            throw new PDFException(e);
        }
        return tmp;
    }

    /**
     * Adds a simple watermark to any given PDF.
     *
     * @param origFile     the input file as well as output file for the watermark
     * @param watermarkArray an array with the binary image data to use as a watermark
     */
    @Override
    public void addWatermark(File origFile, byte[] watermarkArray) throws IOException {
        // With an empty file or no watermark data the file is left as it is.
        if(origFile.length() == 0 || watermarkArray == null) {
            return;
        }

        Image image = new Image(watermarkArray, "Watermark");
        image.setAlignment(Alignment.ALIGN_CENTER);
        image.setRenderedOnEachPage(true);

        try (PDDocument document = Loader.loadPDF(origFile)) {
            PDPageTree pages = document.getDocumentCatalog().getPages();
            // Assumes the input already has a structure tree with at least one child.
            PDStructureElement doc = (PDStructureElement) document.getDocumentCatalog().getStructureTreeRoot().getKids().get(0);

            for (PDPage currentPage : pages) {
                // Each page gets its own dummy document, so the MCIDs come from that dummy root's
                // array and not from the PDF's parent tree.
                Page dummyPage = Page.getDummy(currentPage.getMediaBox());
                dummyPage.contentStream = new PDPageContentStream(document, currentPage, PDPageContentStream.AppendMode.APPEND, true);

                image.setParent(dummyPage);
                image.setRoot(dummyPage.root);
                image.setStartPoint((PDFElement) null);
                image.renderTo(dummyPage, 50, doc,dummyPage.root.markedContent);
                dummyPage.contentStream.close();
            }
            // Saves over the input file itself.
            document.save(origFile);
        }
    }

    /**
     * Concatenates two PDFs and stores them in the destination file.
     *
     * @param source1           The first input PDF to concat
     * @param source2           The 2nd input PDF to concat
     * @param destination       the file to write the concatenated PDF to
     * @param deleteSourceFiles true in case the two source files should be deleted after concatenation otherwise false
     * @throws IOException  in case the concatenation failed or the destination file could not be opened for writing
     */
    @Override
    public void concatPDFs(File source1, File source2, File destination, boolean deleteSourceFiles) throws IOException, PDFException {
        PDFMergerUtility PDFmerger = new PDFMergerUtility();
        try (FileOutputStream fos = new FileOutputStream(destination)) {
            PDFmerger.setDestinationStream(fos);
            PDFmerger.addSource(source1);
            PDFmerger.addSource(source2);
            // Merging runs with a memory-only stream cache, so both sources are held in memory.
            PDFmerger.mergeDocuments(IOUtils.createMemoryOnlyStreamCache());
        }
        // Sources are deleted only after the merged file has been written; a failed delete falls
        // back to deleting at JVM exit.
        if (deleteSourceFiles) { //see whether to delete the old one
            if (!source1.delete()) {
                source1.deleteOnExit();
            }
            if (!source2.delete()) {
                source2.deleteOnExit();
            }
        }
    }

    @Override
    public BLParagraph createParagraph(float leading) {
        return new BLParagraph(leading);
    }

    @Override
    public BLParagraph createParagraph(String s) throws PDFException {
        return new BLParagraph(s);
    }

    @Override
    public BLParagraph createParagraph(String s, BLFont font) throws PDFException {
        return new BLParagraph(s, font);
    }

    /**
     * The XP compatibility flag is ignored here.
     */
    @Override
    public BLParagraph createParagraph(String s, boolean isXPCompatiblePDF) throws PDFException {
        return createParagraph(s);
    }

    @Override
    public BLParagraph createParagraph(String s, BLFont font, boolean isXPCompatiblePDF) throws PDFException {
        return createParagraph(s, font);
    }

    @Override
    public BLParagraph createParagraph(String text, BLFont font, float lineIndent, Color cellBGColor) throws PDFException {
        return new BLParagraph(text, font, lineIndent, cellBGColor);
    }

    @Override
    public BLTable createTable(int numberOfColumns) {
        return new BLTable(numberOfColumns);
    }

    @Override
    public BLTable createTable(int numberOfColumns, de.garvovio.pdf.Alignment tableAlignment) {
        return new BLTable(numberOfColumns, tableAlignment);
    }

    @Override
    public BLImage renderImage(byte[] binaryImage, String alternativeText) throws PDFException, IOException {
        return new BLImage(binaryImage, alternativeText);
    }

    @Override
    public BLBox createBox() {
        return new BLBox();
    }

    @Override
    public de.garvovio.pdf.BLParagraph<?> createHeadline(String title, BLFont font, de.garvovio.pdf.Alignment alignment, float leading) throws PDFException {
        return createHeadline(title, font, alignment, leading, 0);
    }

    @Override
    public de.garvovio.pdf.BLParagraph<?> createHeadline(String title, BLFont font, de.garvovio.pdf.Alignment alignment, float leading, float spacing) throws PDFException {
        BLParagraph p = new BLParagraph();
        // A leading of zero or less keeps the default paragraph leading.
        if (leading > 0) {
            p = new BLParagraph(leading);
        }
        p.setTextAlignment(alignment);
        p.setSpacingAfter(spacing);
        p.addText(title, font);
        return p;
    }

    @Override
    public de.garvovio.pdf.BLParagraph<?> createHeadline(String title, BLFont font, de.garvovio.pdf.Alignment alignment, float leading, float spacing, float lineIndentLLX) throws PDFException {
        BLParagraph p = new BLParagraph(title, font, leading, lineIndentLLX);
        p.setTextAlignment(alignment);
        p.setSpacingAfter(spacing);
        return p;
    }

    @Override
    public BLTable createSignatureFileds(de.garvovio.pdf.BLDocument.PageLayout layout, String... fieldDescriptions) throws PDFException {
        int numberOfFields = fieldDescriptions.length;
        // Three or more fields use 10 pt spacing and fewer use 20 pt.
        float cellSpacing = numberOfFields > 2 ? 10 : 20;

        BLTable t = new BLTable(numberOfFields);
        t.setSpacingBefore(50);
        t.setCellspacing(cellSpacing);
        if (numberOfFields > 2) {
            // Widens the table beyond 100 by the spacing as a share of the page width: a spacing
            // of 10 on a 595 pt page gives about 101.7.
            t.setWidth(100 * (1 + cellSpacing / PageLayout.getLayout(layout).getWidth()));
        }
        t.setBorder(BLBorder.TOP);
        for (String fieldDescription : fieldDescriptions) {
            t.addCell(fieldDescription, BLFont.FONT_NORMAL);
        }
        return t;
    }
}
