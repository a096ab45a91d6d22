/*
 * Stand-in for an EBICS bank server, used for local runs and tests only (see README): not part of
 * the product.
 */
package stubs.ebics;

import de.garvovio.ebics.schema.orders.UserSignatureData;
import de.garvovio.ebics.schema.request.OrderDetails;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.TransactionID;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.spec.SecretKeySpec;

/**
 * An EBICS transaction between its initialisation and its last segment (upload) or receipt
 * (download); held in memory only.
 */
final class Transaction {

    private static final SecureRandom RANDOM = new SecureRandom();

    final TransactionID id;
    final ProtocolVersion pv;
    /** the user who authenticates the requests and decrypts downloads (the system user) */
    final Subscriber auth;
    /** the user the order is for */
    final Subscriber user;
    final OrderDetails details;

    // upload
    String orderId;
    SecretKeySpec key;
    int numSegments;
    int nextSegment = 1;
    final ByteArrayOutputStream data = new ByteArrayOutputStream();
    byte[] signatureXml;
    UserSignatureData signatures;
    byte[] dataDigest;
    String additionalInfo;

    // download
    List<byte[]> segments;
    Runnable onReceipt;

    Transaction(ProtocolVersion pv, Subscriber auth, Subscriber user, OrderDetails details) {
        byte[] bytes = new byte[16];
        synchronized (RANDOM) {
            RANDOM.nextBytes(bytes);
        }
        this.id = new TransactionID(bytes);
        this.pv = pv;
        this.auth = auth;
        this.user = user;
        this.details = details;
    }

    boolean isUpload() {
        return segments == null;
    }
}
