/*
 * Content of the message root. It holds the single mandatory pain.001.001.02 child, creates that
 * child while parsing, checks on close that the child appeared, and writes it back out under the
 * same element name.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Element<br>
     * Java name: 'pain_001_001_02'<br>
     * XML path: '/Document/pain.001.001.02'<br>
     * Mandatory: yes<br>
     */
    private Pain_001_001_02 pain_001_001_02;

    /**
     * Returns '/Document/pain.001.001.02'.<br>
     */
    public Pain_001_001_02 getPain_001_001_02() {
        return pain_001_001_02;
    }

    public DocumentType(Pain_001_001_02 pain_001_001_02) {

        this.pain_001_001_02 = pain_001_001_02;
    }

    public DocumentType() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

        // Only a pain.001.001.02 element in the parent's namespace that the parser admits at
        // position 0 creates the child. The new object is stored in the field and returned, and
        // every other case returns null.
        if (parser.isParentUri(uri))
            if ("pain.001.001.02".equals(localName))
                if (parser.allowChild(0))
                    return pain_001_001_02 = new Pain_001_001_02();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        // check last mandatory
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {

        // The null namespace argument matches the other children written in this package.
        ps.printElement(null, "pain.001.001.02", pain_001_001_02);
    }
}
