/*
 * Holds the two bank key digests of a request header and reads or writes them as the
 * Authentication and Encryption child elements. Parsing goes through createChild, which creates a
 * fresh PubKeyDigest for each tag at its fixed position, and endElement, which requires the
 * sequence to have reached Encryption. Printing writes both digests in the same order.
 */
package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.PubKeyDigest;

import org.xml.sax.SAXException;

/**
 * Digests of the bank keys the client expects: authentication first, then encryption.
 */
public class BankPubKeyDigests extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private PubKeyDigest authentication;
    private PubKeyDigest encryption;

    public BankPubKeyDigests() {
    }

    public BankPubKeyDigests(PubKeyDigest authentication, PubKeyDigest encryption) {
        this.authentication = authentication;
        this.encryption = encryption;
    }

    public PubKeyDigest getAuthentication() {
        return authentication;
    }

    public PubKeyDigest getEncryption() {
        return encryption;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Tags of other namespaces and tags out of order get null here; Authentication is position
        // 0 and Encryption position 1.
        if (parser.isParentUri(uri)) {
            if ("Authentication".equals(localName) && parser.allowChild(0)) {
                return authentication = new PubKeyDigest();
            }
            if ("Encryption".equals(localName) && parser.allowChild(1)) {
                return encryption = new PubKeyDigest();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 1 (Encryption) is the last mandatory child, so it must have been reached when
        // the element ends.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Both digests must be set before printing, since they are printed through their own
        // printOut.
        authentication.printOut("Authentication", ps);
        encryption.printOut("Encryption", ps);
    }
}
