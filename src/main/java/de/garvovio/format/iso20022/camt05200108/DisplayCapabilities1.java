/*
 * Describes a display by three values: a UserInterface2Code display type and two Max3NumericText
 * counts, one for lines and one for line width. All three are set together by the three-argument
 * constructor, and because there are no setters, within this class they change only through
 * parsing.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DisplayCapabilities1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private UserInterface2Code dispTp;
    private Max3NumericText nbOfLines;
    private Max3NumericText lineWidth;

    public UserInterface2Code getDispTp() {
        return dispTp;
    }
    public Max3NumericText getNbOfLines() {
        return nbOfLines;
    }
    public Max3NumericText getLineWidth() {
        return lineWidth;
    }
    
    public DisplayCapabilities1(UserInterface2Code dispTp, Max3NumericText nbOfLines, Max3NumericText lineWidth) {
        super();
        this.dispTp = dispTp;
        this.nbOfLines = nbOfLines;
        this.lineWidth = lineWidth;
    }
    public DisplayCapabilities1() {
    }
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Indices 0, 1 and 2 give each child's position, and the 2 passed to
            // checkLastMandatory in endElement is LineWidth's index.
            if ("DispTp".equals(localName) && parser.allowChild(0)) return dispTp = new UserInterface2Code();
            if ("NbOfLines".equals(localName) && parser.allowChild(1)) return nbOfLines = new Max3NumericText();
            if ("LineWidth".equals(localName) && parser.allowChild(2)) return lineWidth = new Max3NumericText();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(2);
    }
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The output order DispTp, NbOfLines, LineWidth must match the indices used in
        // createChild.
        ps.printElement(null, "DispTp", dispTp);
        ps.printElement(null, "NbOfLines", nbOfLines);
        ps.printElement(null, "LineWidth", lineWidth);
    }
}
