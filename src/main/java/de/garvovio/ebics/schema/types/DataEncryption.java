/*
 * Holds the two parts of DataEncryptionInfo: the recipient key digest and the encrypted
 * transaction key. Parsing checks the fixed authenticate attribute, accepts the two children in
 * order and skips foreign-namespace extensions after the key. Printing writes the attribute as
 * true followed by the two children.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * DataEncryptionInfo: digest of the recipient's encryption key and the transaction key encrypted
 * with it. Always sent with authenticate="true".
 */
public class DataEncryption extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private PubKeyDigest encryptionPubKeyDigest;
    /**
     * Raw bytes wrapped for Base64 output; the constructor takes the key already encrypted.
     */
    private Base64Element transactionKey;

    public DataEncryption() {
    }

    public DataEncryption(PubKeyDigest encryptionPubKeyDigest, byte[] transactionKey) {
        this.encryptionPubKeyDigest = encryptionPubKeyDigest;
        this.transactionKey = new Base64Element(transactionKey);
    }

    public PubKeyDigest getEncryptionPubKeyDigest() {
        return encryptionPubKeyDigest;
    }

    public Base64Element getTransactionKey() {
        return transactionKey;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        // Written as a fixed value, independent of anything parsed.
        ps.addAttribute("authenticate", "true");
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        attributes.checkFixed("authenticate", "true");
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // The digest goes in slot 0 and the key in slot 1, both in the parent's namespace.
            if ("EncryptionPubKeyDigest".equals(localName) && parser.allowChild(0)) {
                return encryptionPubKeyDigest = new PubKeyDigest();
            }
            if ("TransactionKey".equals(localName) && parser.allowChild(1)) {
                return transactionKey = new Base64Element();
            }
        }
        // extensions of other namespaces after the key are skipped
        else if (parser.allowOrIsChild(1, 2)) {
            // Foreign children get the shared AnyElement so their content is skipped, placed at
            // slot 2 after the key at slot 1.
            return AnyElement.INSTANCE;
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Slot 1 as the last mandatory slot makes both the digest and the key required.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Both fields must be set before printing, by the constructor or by parsing.
        encryptionPubKeyDigest.printOut("EncryptionPubKeyDigest", ps);
        transactionKey.printOut("TransactionKey", ps);
    }
}
