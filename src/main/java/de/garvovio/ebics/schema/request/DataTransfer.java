package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.h005.String255Type;
import de.garvovio.ebics.schema.orders.UserSignatureData;
import de.garvovio.ebics.schema.types.DataDigest;
import de.garvovio.ebics.schema.types.DataEncryption;
import de.garvovio.ebics.security.EncryptionHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.interfaces.RSAPublicKey;
import java.util.zip.DeflaterInputStream;

import javax.crypto.spec.SecretKeySpec;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * DataTransfer of requests and responses: in an upload initialisation the transaction key
 * (DataEncryptionInfo) and the signatures (SignatureData), from H005 on also the DataDigest and an
 * AdditionalOrderInfo; otherwise an order data segment (OrderData), in a download initialisation
 * preceded by DataEncryptionInfo. Signature and order data are compressed and encrypted.
 */
public class DataTransfer extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private DataEncryption dataEncryption;
    private UserSignatureData signatureData;
    private SignatureData encryptedSignatureData;
    private DataDigest dataDigest;
    private String255Type additionalOrderInfo;
    private OrderData orderData;

    public DataTransfer() {
    }

    public void setSignatureData(UserSignatureData signatureData) {
        this.signatureData = signatureData;
    }

    public void setDataDigest(DataDigest dataDigest) {
        this.dataDigest = dataDigest;
    }

    public void setAdditionalOrderInfo(String255Type additionalOrderInfo) {
        this.additionalOrderInfo = additionalOrderInfo;
    }

    /**
     * @return the order data segment as sent (compressed and encrypted)
     */
    public byte[] getRawOrderData() {
        return orderData == null ? null : orderData.getValue();
    }

    public void setRawOrderData(byte[] rawOrderData) {
        // null removes the segment.
        orderData = rawOrderData == null ? null : new OrderData(rawOrderData);
    }

    /**
     * @throws SAXException if the element carries no DataEncryptionInfo
     */
    public DataEncryption getDataEncryption() throws SAXException {
        // Throws instead of returning null, because a caller that decrypts needs the transaction
        // key this element carries.
        if (dataEncryption == null) {
            throw new SAXParseException("DataEncryptionInfo missing", null);
        }
        return dataEncryption;
    }

    /**
     * @return the signature data as sent (compressed and encrypted), null before encryption
     */
    public byte[] getEncryptedSignatureData() {
        return encryptedSignatureData == null ? null : encryptedSignatureData.getValue();
    }

    public boolean isEncrypted() {
        // Only encrypt (as its last step) or parsing sets dataEncryption. A failure inside encrypt
        // therefore leaves this false, and encrypt can be run again.
        return dataEncryption != null;
    }

    /**
     * @return the signature data as XML before encryption, null if there is none (or only the
     *         encrypted form)
     */
    public InputStream getSignatureStream() {
        return signatureData == null ? null
                : new ByteArrayInputStream(EbicsPrintStream.toByteArray(signatureData));
    }

    /**
     * Compresses and encrypts the signature data with the transaction key (a new one if key is null)
     * and adds the transaction key encrypted with the bank's key. Nothing happens if this is
     * encrypted already.
     *
     * @param bankDigest digest of the bank's encryption key
     */
    public void encrypt(EncryptionHandler handler, RSAPublicKey bankKey, byte[] bankDigest, SecretKeySpec key)
            throws IOException {
        // Returns before anything changes, so DataEncryptionInfo keeps the key the signatures were
        // encrypted with.
        if (isEncrypted()) {
            return;
        }
        // The same key encrypts the signatures and is wrapped for the bank below. A key made here
        // is not handed back, so a caller that needs it for order data must pass it in.
        if (key == null) {
            key = handler.createTransactionKey();
        }
        if (signatureData != null) {
            // Compression comes before encryption: the deflated signature XML is what gets
            // encrypted.
            InputStream in = new DeflaterInputStream(getSignatureStream());
            try (InputStream encrypted = handler.encryptContent(key, in)) {
                encryptedSignatureData = new SignatureData(encrypted.readAllBytes());
            }
        }
        // Built after the signatures, so an exception above leaves the element unencrypted. The
        // digest names the bank key that wrapped the transaction key.
        dataEncryption = new DataEncryption(handler.createPubKeyDigest(bankDigest), handler.getEncoded(bankKey, key));
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "DataEncryptionInfo":
                // Positions follow the print order. DataDigest and AdditionalOrderInfo may only
                // come once SignatureData (1) was read, and AdditionalOrderInfo may skip
                // DataDigest. -1 lets OrderData stand with nothing before it.
                return parser.allowChild(0) ? dataEncryption = new DataEncryption() : null;
            case "SignatureData":
                return parser.allowChild(1) ? encryptedSignatureData = new SignatureData() : null;
            case "DataDigest":
                return parser.allowChild(1, 2) ? dataDigest = new DataDigest() : null;
            case "AdditionalOrderInfo":
                return parser.allowChild(1, 3) ? additionalOrderInfo = new String255Type() : null;
            case "OrderData":
                return parser.allowChild(-1, 4) ? orderData = new OrderData() : null;
            default:
                return null;
            }
        }
        // Elements of other namespaces are read over, and only from position 5 on, after
        // OrderData.
        return parser.allowOrIsChild(4, 5) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printOut("DataEncryptionInfo", dataEncryption);
        ps.printOut("SignatureData", encryptedSignatureData);
        ps.printOut("DataDigest", dataDigest);
        ps.printOut("AdditionalOrderInfo", additionalOrderInfo);
        ps.printOut("OrderData", orderData);
    }

    /**
     * The compressed, encrypted signatures (authenticate="true").
     */
    static class SignatureData extends Base64Element {

        private static final long serialVersionUID = 1L;

        SignatureData() {
        }

        SignatureData(byte[] value) {
            super(value);
        }

        @Override
        protected void addAttributes(EbicsPrintStream ps) {
            // Marks the signatures as covered by the authentication signature.
            ps.addAttribute("authenticate", "true");
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) throws SAXException {
            // A value other than true fails parsing.
            attributes.checkFixed("authenticate", "true");
        }
    }

    /**
     * A compressed, encrypted order data segment; attributes of extensions are read over.
     */
    public static class OrderData extends Base64Element {

        private static final long serialVersionUID = 1L;

        public OrderData() {
        }

        public OrderData(byte[] value) {
            super(value);
        }

        @Override
        protected void setAttributes(EbicsAttributes attributes) {
            attributes.ignoreAll();
        }
    }

}
