package de.garvovio.ebics.schema;

import org.xml.sax.Attributes;

/**
 * Digests the XML signature's SignedInfo element, the part the signature value signs.
 */
public class SignedInfoSignatureContentHandler extends SignatureContentHandler {

    private static final String XMLDSIG = "http://www.w3.org/2000/09/xmldsig#";

    @Override
    protected boolean startDigest(String namespaceURI, String localName, String qName, Attributes atts) {
        // Both the XML signature namespace and the local name must match, so a SignedInfo element
        // in any other namespace is not digested.
        return XMLDSIG.equals(namespaceURI) && "SignedInfo".equals(localName);
    }
}
