package de.garvovio.ebics.schema;

import org.xml.sax.Attributes;

/**
 * Digests the elements marked authenticate="true" (the EBICS authentication signature).
 */
public class EbicsSignatureContentHandler extends SignatureContentHandler {

    @Override
    protected boolean startDigest(String namespaceURI, String localName, String qName, Attributes atts) {
        // Only the exact text "true" starts a digest; "1" does not, unlike in BooleanElement.
        return "true".equals(atts.getValue("authenticate"));
    }
}
