/*
 * Root wrapper of a pain.002.001.02 message. Printing declares the pain.002.001.02 URN as the
 * default namespace and writes the single message child. Parsing accepts only that child in the
 * parent's namespace. The message object is either supplied to the constructor or created during
 * parsing.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Document extends EbicsRootElement {
    private static final long serialVersionUID = 1L;

    @Override
    public String name() {
        return "Document";
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
        ps.addNamespaceDecl("", "urn:iso:std:iso:20022:tech:xsd:pain.002.001.02");
    }

    private Pain_002_001_02 pain_002_001_02;

    public Pain_002_001_02 getPain_002_001_02() {
        return pain_002_001_02;
    }

    public Document(Pain_002_001_02 pain_002_001_02) {
        this.pain_002_001_02 = pain_002_001_02;
    }

    public Document() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The expected local name contains dots and must match exactly. Any other element or
        // namespace makes createChild return null.
        if (parser.isParentUri(uri) && "pain.002.001.02".equals(localName) && parser.allowChild(0)) {
            return pain_002_001_02 = new Pain_002_001_02();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "pain.002.001.02", pain_002_001_02);
    }
}
