/*
 * Wraps one embedded pain.008 Document together with an optional hash value and hash algorithm.
 * While parsing, createChild stores each recognised child in its field; endElement then requires
 * the Document. HashValue and HashAlgorithm must be in the container's namespace, but the Document
 * is matched only by the fixed pain.008.001.08 URN. printValue writes the three children in that
 * order.
 */
package de.garvovio.format.dk39.containernnn001gbic5;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.iso20022.pain00800108.Document;

import org.xml.sax.SAXException;

public class MsgPain008 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    public HashSHA256 getHashValue()
    {
        return hashValue;
    }

    public void setHashValue(HashSHA256 value)
    {
        hashValue = value;
    }

    private HashSHA256 hashValue;


    public HashAlgorithm getHashAlgorithm()
    {
        return hashAlgorithm;
    }

    public void setHashAlgorithm(HashAlgorithm value)
    {
        hashAlgorithm = value;
    }

    private HashAlgorithm hashAlgorithm;


    public Document getDocument()
    {
        return document;
    }

    private Document document;



    /**
     * Sets only the Document; the hash fields stay null until their setters are called.
     */
    public MsgPain008(Document document)
    {
        this.document = document;
    }


    public MsgPain008()
    {
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
        // HashValue takes position 0 and HashAlgorithm position 1, checked through a different
        // allowChild overload.
        if ("HashValue".equals(localName) && parser.allowChild(0))
            return hashValue = new HashSHA256();
        if ("HashAlgorithm".equals(localName) && parser.allowChild(-1, 1))
            return hashAlgorithm = new HashAlgorithm();
        }
        // the embedded document lives in the pain.008 namespace
        if ("urn:iso:std:iso:20022:tech:xsd:pain.008.001.08".equals(uri) && "Document".equals(localName) && parser.allowChild(-1, 2))
            return document = new Document();
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Position 2, the Document, is the last mandatory child.
        parser.checkLastMandatory(2);
    }


    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "HashValue",  hashValue);
        ps.printElement(null, "HashAlgorithm",  hashAlgorithm);
        // Only the Document is written with its own namespace; the hash elements get null.
        ps.printElement("urn:iso:std:iso:20022:tech:xsd:pain.008.001.08", "Document",  document);
    }
}
