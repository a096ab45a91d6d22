/*
 * Holds the encryption info and the encrypted, compressed order data of a key management response,
 * and turns them into plain data on request. decrypt has to be called before getOrderData. It
 * decrypts the stored bytes with the given handler and transaction key, inflates the result with
 * zlib, and keeps the plain bytes. The plain bytes are transient and are not serialized, so after
 * deserialization decrypt must run again. The two constructors serve parsing and building, and
 * printValue writes DataEncryptionInfo followed by OrderData.
 */
package de.garvovio.ebics.schema.keymgmtresponse;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.request.DataTransfer.OrderData;
import de.garvovio.ebics.schema.types.DataEncryption;
import de.garvovio.ebics.security.EncryptionHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

import javax.crypto.spec.SecretKeySpec;

import org.xml.sax.SAXException;

/**
 * DataTransfer of a key management response (HPB): the transaction key and the compressed,
 * encrypted order data.
 */
public class KeyManagementResponseDataTransfer extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private DataEncryption dataEncryption;
    private OrderData orderData;
    /**
     * Null until decrypt succeeds; getOrderData uses this null as its not-decrypted check.
     */
    private transient byte[] plainOrderData;

    public KeyManagementResponseDataTransfer() {
    }

    /**
     * @param orderData compressed and encrypted order data
     */
    public KeyManagementResponseDataTransfer(DataEncryption dataEncryption, byte[] orderData) {
        this.dataEncryption = dataEncryption;
        // The bytes are wrapped as they are and must already be compressed and encrypted.
        this.orderData = new OrderData(orderData);
    }

    public DataEncryption getDataEncryption() {
        return dataEncryption;
    }

    /**
     * Decrypts and inflates the order data with the transaction key.
     */
    public void decrypt(EncryptionHandler handler, SecretKeySpec transactionKey) throws IOException {
        // Decryption runs first and inflation second, mirroring the compress-then-encrypt order of
        // the sender; try-with-resources closes the stream chain even when reading fails.
        try (InputStream in = new InflaterInputStream(
                handler.decryptContent(transactionKey, new ByteArrayInputStream(orderData.getValue())))) {
            // If decryption or inflation throws, the field keeps its previous value.
            plainOrderData = in.readAllBytes();
        }
    }

    /**
     * @return the order data after {@link #decrypt}
     * @throws IllegalStateException if not decrypted yet
     */
    public InputStream getOrderData() {
        if (plainOrderData == null) {
            throw new IllegalStateException("Order data not decrypted");
        }
        // Each call returns a new stream positioned at the start, over the same stored array.
        return new ByteArrayInputStream(plainOrderData);
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("DataEncryptionInfo".equals(localName) && parser.allowChild(0)) {
                return dataEncryption = new DataEncryption();
            }
            if ("OrderData".equals(localName) && parser.allowChild(1)) {
                return orderData = new OrderData();
            }
            // An unknown name in the parent namespace is refused, rather than being passed to
            // AnyElement.
            return null;
        }
        // Children from another namespace are accepted only at positions 1 and 2, that is around
        // and after OrderData, and they are discarded.
        return parser.allowOrIsChild(1, 2) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 1 is OrderData, so DataEncryptionInfo and OrderData are both required.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        dataEncryption.printOut("DataEncryptionInfo", ps);
        orderData.printOut("OrderData", ps);
    }
}
