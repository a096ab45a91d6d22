/*
 * Holds one container entry: a 64-character HashSHA256 value, a HashAlgorithm name and an embedded
 * Document from the pain.001.003.03 namespace, and maps them to and from XML. While parsing,
 * createChild matches each child by namespace and local name, stores a new empty object in the
 * matching field and returns that same object, so its parsed content lands here. endElement then
 * has the parser check the mandatory children, and printValue writes the three back in the same
 * order. The Document has no setter, so only the constructor or parsing can set it.
 */
package de.garvovio.format.sepa.containernnn00302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.pain00100303.Document;

import org.xml.sax.SAXException;

public class MsgPain001 extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    private HashSHA256 hashValue;

    public HashSHA256 getHashValue()
    {
        return hashValue;
    }

    public void setHashValue(HashSHA256 hashValue)
    {
        this.hashValue = hashValue;
    }

    private HashAlgorithm hashAlgorithm;

    public HashAlgorithm getHashAlgorithm()
    {
        return hashAlgorithm;
    }

    public void setHashAlgorithm(HashAlgorithm hashAlgorithm)
    {
        this.hashAlgorithm = hashAlgorithm;
    }

    private Document document;

    public Document getDocument()
    {
        return document;
    }

    public MsgPain001(Document document)
    {
        this.document = document;
    }

    public MsgPain001()
    {
    }

    /**
     * HashValue and HashAlgorithm are accepted only in the parent namespace, Document only in the
     * pain.001.003.03 namespace, and any other element returns null. The indices 0, 1 and 2 follow
     * the order printValue writes.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("HashValue".equals(localName) && parser.allowChild(0))
            {
                return hashValue = new HashSHA256();
            }
            if ("HashAlgorithm".equals(localName) && parser.allowChild(-1, 1))
            {
                return hashAlgorithm = new HashAlgorithm();
            }
        }
        if ("urn:iso:std:iso:20022:tech:xsd:pain.001.003.03".equals(uri) && "Document".equals(localName) && parser.allowChild( -1, 2))
        {
            return document = new Document();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(2);
    }

    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "HashValue", hashValue);
        ps.printElement(null, "HashAlgorithm", hashAlgorithm);
        ps.printElement("urn:iso:std:iso:20022:tech:xsd:pain.001.003.03", "Document", document);
    }
}
