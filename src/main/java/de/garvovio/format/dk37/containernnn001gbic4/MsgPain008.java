/*
 * One pain.008 message entry in the container: a hash value, a hash algorithm and the message
 * Document, from the iso20022.pain00800108 package. createChild assigns each field as its child
 * arrives, endElement performs the closing check, and printValue outputs the fields in the same
 * order.
 */
package de.garvovio.format.dk37.containernnn001gbic4;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.iso20022.pain00800108.Document;

import org.xml.sax.SAXException;

public class MsgPain008 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private HashSHA256 hashValue;
    private HashAlgorithm hashAlgorithm;
    private Document document;

    public HashSHA256 getHashValue() {
        return this.hashValue;
    }

    public void setHashValue(final HashSHA256 hashValue) {
        this.hashValue = hashValue;
    }

    public HashAlgorithm getHashAlgorithm() {
        return this.hashAlgorithm;
    }

    public void setHashAlgorithm(final HashAlgorithm hashAlgorithm) {
        this.hashAlgorithm = hashAlgorithm;
    }

    public Document getDocument() {
        return this.document;
    }

    /**
     * Only the document is taken here; the hash value and algorithm are attached through the
     * setters.
     */
    public MsgPain008(final Document document) {
        super();
        this.document = document;
    }

    public MsgPain008() {
        super();
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("HashValue".equals(localName) && parser.allowChild(0)) {
                return this.hashValue = new HashSHA256();
            }
            // HashValue is checked with allowChild(0), while HashAlgorithm and Document pass -1
            // first, then their positions 1 and 2.
            if ("HashAlgorithm".equals(localName) && parser.allowChild(-1, 1)) {
                return this.hashAlgorithm = new HashAlgorithm();
            }
        }
        // This Document is recognised by the pain.008.001.08 namespace instead of the parent's,
        // the same namespace printValue uses when writing it.
        if ("urn:iso:std:iso:20022:tech:xsd:pain.008.001.08".equals(uri) && "Document".equals(localName) && parser.allowChild(-1, 2)) {
            return this.document = new Document();
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Passes 2, the position of Document, the last child.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "HashValue", this.hashValue);
        ps.printElement(null, "HashAlgorithm", this.hashAlgorithm);
        ps.printElement("urn:iso:std:iso:20022:tech:xsd:pain.008.001.08", "Document", this.document);
    }
}
