/*
 * Binds a category purpose that holds one mandatory code child named Cd. createChild creates and
 * stores it at index 0, and endElement asks the parser to check that slot. printValue writes the
 * child back under Cd.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CategoryPurposeSEPA extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ExternalCategoryPurpose1Code cd;

    public ExternalCategoryPurpose1Code getCd() {
        return cd;
    }

    public CategoryPurposeSEPA(ExternalCategoryPurpose1Code cd) {
        this.cd = cd;
    }

    public CategoryPurposeSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Names other than Cd in the parent's namespace, and any name in another namespace, return
        // null and leave cd unchanged.
        if (parser.isParentUri(uri)) {
            if ("Cd".equals(localName)) {
                if (parser.allowChild(0)) {
                    return cd = new ExternalCategoryPurpose1Code();
                }
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cd", cd);
    }

}
