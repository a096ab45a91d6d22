/*
 * Models ds:Reference: the URI attribute, Transforms, then the digest method and the base64 digest
 * value. SignedInfo.checkAuthentication reads the digest method and value to compare them against
 * the digest of the authenticated elements. Parsing fills the fields through setAttributes and
 * createChild, and printing writes them back in the same order.
 */
package de.garvovio.ebics.schema.signature;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ds:Reference: what was digested (URI, transforms) and the digest.
 */
public class Reference extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private String uri;
    private Transforms transforms;
    private DigestMethod digestMethod;
    private Base64Element digestValue;

    public Reference() {
    }

    public Reference(String uri, Transforms transforms, DigestMethod digestMethod, Base64Element digestValue) {
        this.uri = uri;
        this.transforms = transforms;
        this.digestMethod = digestMethod;
        this.digestValue = digestValue;
    }

    public String getURI() {
        return uri;
    }

    public DigestMethod getDigestMethod() {
        return digestMethod;
    }

    public Base64Element getDigestValue() {
        return digestValue;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        ps.addAttribute("URI", uri);
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // Read with getValue rather than with getMandatoryValue, which the Algorithm attributes
        // use.
        uri = attributes.getValue("URI");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Here uri is the element's namespace parameter, which shadows the URI attribute field;
        // only the attribute methods and the constructor touch that field.
        if (parser.isParentUri(uri)) {
            if ("Transforms".equals(localName) && parser.allowChild(0)) {
                return transforms = new Transforms();
            }
            if ("DigestMethod".equals(localName) && parser.allowChild(-1, 1)) {
                return digestMethod = new DigestMethod();
            }
            if ("DigestValue".equals(localName) && parser.allowChild(2)) {
                return digestValue = new Base64Element();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 2 is DigestValue, the last child.
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Transforms goes through ps.printOut, while the other two call printOut on themselves and
        // so must be set.
        ps.printOut("Transforms", transforms);
        digestMethod.printOut("DigestMethod", ps);
        digestValue.printOut("DigestValue", ps);
    }
}
