package de.garvovio.pdf.pdfbox;

import java.io.IOException;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDObjectReference;
import org.apache.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;
import org.apache.pdfbox.pdmodel.documentinterchange.markedcontent.PDMarkedContent;
import org.apache.pdfbox.pdmodel.documentinterchange.markedcontent.PDPropertyList;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

/**
 * Represents an image that is to be embedded into a PDF. Note that all values are defined in Pts, i.e. 72 Pts
 * represent an inch.
 */
public class Image extends PDFElement implements Linkable {
    /**
     * The PDFBox PDImageXObject for this image.
     */
    PDImageXObject image;

    /**
     * The link to associate with this image. Might be null.
     */
    PDAnnotationLink link;

    /**
     * An optional alternative text describing this image.
     */
    String alternativeText;

    private Image() {
        super();
        this.structureElementType = "Figure";
    }

    /**
     * Create a new image from the given byte data and an optional alternative text.
     * The byte data is parsed using {@link PDImageXObject#createFromByteArray(PDDocument, byte[], String)}.
     *
     * @param binaryImage the binary image data
     * @param altText   the alternative text describing this image
     * @throws IOException in case parsing the image failed
     */
    public Image(byte[] binaryImage, String altText) throws IOException {
        this(new PDDocument(), binaryImage, altText);
    }

    public Image(PDDocument document, byte[] binaryImage, String altText) throws IOException {
        this();
        this.image = PDImageXObject.createFromByteArray(document, binaryImage, "image");
        this.width = this.image.getWidth();
        this.height = this.image.getHeight();
        this.alternativeText = altText;
    }

    /**
     * Adds a link to the image. Note that this should only be done once for a single image.
     *
     * @param uri the uri to link this image to
     * @param currentPage the page the image is rendered to
     */
    @Override
    public void addLink(String uri, Page currentPage) throws IOException {
        this.link = new PDAnnotationLink();
        PDBorderStyleDictionary borderULine = new PDBorderStyleDictionary();
        borderULine.setWidth(0);
        link.setBorderStyle(borderULine);
        PDActionURI action = new PDActionURI();
        action.setURI(uri);
        link.setAction(action);
    }

    @Override
    public void calculateSize() {
    }

    public PDImageXObject getImage() {
        return image;
    }

    @Override
    public boolean renderTo(Page page, float leadingHeight, PDStructureElement parent, COSArray markedContent) throws IOException {
        // Only builds the structure and marked content when the base class reports that it placed
        // the element; otherwise the method just returns the earlier render state.
        if (super.renderTo(page, leadingHeight)) {
            // The cursor is the top-left corner, while PDF boxes start at the lower-left, so y is
            // moved down by the height: a cursor at (15, 800) with height 40 gives a box from (15,
            // 760).
            PDRectangle bbox = new PDRectangle(getCursor().getX(), getCursor().getY()-getHeight(), getWidth(), getHeight());
            PDStructureElement fig = new PDStructureElement(this.structureElementType, parent);
            fig.setAlternateDescription(this.alternativeText);
            fig.setPage(getCurrentPDPage());
            fig.getCOSObject().setItem(COSName.A, getAttributes());

            COSDictionary currentMarkedContentDictionary = new COSDictionary();
            // The new MCID is the current size of the marked-content array, so the entry appended
            // below lands at the index equal to its MCID; adding to the array in any other order
            // would break that pairing.
            currentMarkedContentDictionary.setInt(COSName.MCID, markedContent.size());
            // A linked image is tagged as "Link" and gets no ALT here; its alternative text lives
            // only on the Figure element.
            if (this.link == null) { //only non-link content gets an ALT entry
                currentMarkedContentDictionary.setString(COSName.ALT, this.alternativeText);
            }
            // Drawing, styling and the render flag must stay between begin and end, so that the
            // image operators belong to this marked-content sequence.
            page.contentStream.beginMarkedContent(this.link != null ? COSName.getPDFName("Link") : COSName.IMAGE, PDPropertyList.create(currentMarkedContentDictionary));
            page.contentStream.drawImage(image, getCursor().getX(), getCursor().getY()-getHeight(), getWidth(), getHeight());
            renderStyle(page, leadingHeight);
            isRenderedOnce = true;
            page.contentStream.endMarkedContent();
            PDMarkedContent currentContent = new PDMarkedContent(COSName.IMAGE, currentMarkedContentDictionary);
            currentContent.addXObject(image);
            // With a link, the marked content and the annotation reference both hang under a Link
            // element nested in the Figure, and that Link element is what goes into the
            // marked-content array.
            if (this.link != null) {
                this.link.setRectangle(bbox);

                PDStructureElement link = new PDStructureElement("Link", parent);
                link.setPage(getCurrentPDPage());
                PDObjectReference objRef = new PDObjectReference();
                objRef.setReferencedObject(this.link);

                link.appendKid(currentContent);
                link.appendKid(objRef);
                markedContent.add(link.getCOSObject());
                fig.appendKid(link);

                // The annotation is added on every render, so an image rendered on each page puts
                // the same annotation object on each of those pages.
                page.page.getAnnotations().add(this.link);
            } else {
                fig.appendKid(currentContent);
                markedContent.add(fig.getCOSObject());
            }
            parent.appendKid(fig);
        }
        return isRenderedOnce;
    }

    /**
     * Scales the image to fit into given width and height dimensions. Note that this
     * scaling is done in a manner, such that the resulting image will be "as large as possible
     * but as small as necessary" to fit into the given dimensions.
     *
     * @param width  the maximum width allowed for the image
     * @param height the maximum height allowed for the image
     */
    public void scaleToFitSize(float width, float height) {
        // The smaller of the two ratios keeps the aspect ratio: a 500x200 image fitted into 125x40
        // gives min(0.2, 0.25) = 0.2, which makes it 100x40.
        float scale = Math.min(height / this.height, width / this.width);
        this.width = scale * this.width;
        this.height = scale * this.height;
    }

    /**
     * Builds the Layout attributes for the Figure; the BBox uses the displayed size and the same
     * lower-left origin as the drawing, while Width and Height use the intrinsic size.
     */
    protected COSDictionary getAttributes() {
        COSArray boxArray = new COSArray();
        boxArray.add(new COSFloat(getCursor().getX()));
        boxArray.add(new COSFloat(getCursor().getY()-getHeight()));
        boxArray.add(new COSFloat(getWidth()));
        boxArray.add(new COSFloat(getHeight()));

        COSDictionary attr = new COSDictionary();
        attr.setItem(COSName.BBOX, boxArray);
        attr.setFloat(COSName.HEIGHT, this.height);
        attr.setFloat(COSName.WIDTH, this.width);
        attr.setItem(COSName.O, COSName.getPDFName("Layout"));
        attr.setItem(COSName.getPDFName("Placement"), COSName.getPDFName("Block"));
        return attr;
    }
}
