/*
 * Stand-in for an EBICS bank server, used for local runs and tests only (see README): not part of
 * the product.
 */
package stubs.ebics;

import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.client.BTFTranslatorBase;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.h003.FULOrderParams;
import de.garvovio.ebics.schema.h005.BTUOrderParams;
import de.garvovio.ebics.schema.h005.RestrictedServiceType;
import de.garvovio.ebics.schema.orders.GenericOrderParams;
import de.garvovio.ebics.schema.orders.UserSignatureData;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.request.OrderAttribute;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.response.EbicsResponse;
import de.garvovio.ebics.schema.s001.OrderSignatureDataType;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.ebics.schema.types.SegmentNumber;
import de.garvovio.ebics.schema.types.TransactionPhase;
import de.garvovio.ebics.security.EncryptionHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.zip.InflaterInputStream;

import javax.crypto.spec.SecretKeySpec;

import org.xml.sax.SAXException;

import stubs.ebics.EbicsBankServer.EbicsError;

/**
 * The uploads of the stand-in: the transaction key is decrypted with the bank's E002 key, the
 * signature data and the segments of the order data with the transaction key; then the
 * signatures are checked and the order is carried out (key changes, SPR, HVE, HVS) or kept
 * (orders/ORDERID/), waiting in the VEU while it has fewer signatures than bank.properties asks.
 */
final class Uploads {

    private static final BTFTranslator BTF = new BTFTranslator();

    /** order types that change keys or states instead of carrying business data */
    private static final Set<String> ADMIN = Set.of("HCS", "HCA", "PUB", "XKM", "SPR", "HVE", "HVS", "H3K");

    /** the order data a subscriber signs to lock himself (SPR) */
    private static final byte[] SPR_ORDER_DATA = { ' ' };

    private final EbicsBankServer bank;

    Uploads(EbicsBankServer bank) {
        this.bank = bank;
    }

    EbicsResponse initialisation(Transaction tx, DataTransfer dataTransfer) throws Exception {
        ProtocolVersion pv = tx.pv;
        try {
            tx.key = EncryptionHandler.E002.getDecoded(
                    bank.keys.decryptTransactionKey(dataTransfer.getDataEncryption().getTransactionKey().getValue()));
        }
        catch (GeneralSecurityException | IllegalArgumentException | SAXException e) {
            throw new EbicsError(ReturnCode.EBICS_INVALID_REQUEST_CONTENT, "Transaction key: " + e.getMessage());
        }
        if (dataTransfer.getEncryptedSignatureData() != null) {
            tx.signatureXml = decrypt(tx.key, dataTransfer.getEncryptedSignatureData());
            UserSignatureData usd = new UserSignatureData(pv);
            tx.signatures = EbicsBankServer.parse(tx.signatureXml, usd.namespace(), usd);
        }
        tx.orderId = bank.nextOrderId();
        if (tx.numSegments == 0) {
            // signatures only (HVE, HVS, SPR): the transaction ends here
            complete(tx, null);
            return bank.response(pv, null, null, TransactionPhase.INITIALIZATION, null, tx.orderId, ReturnCode.EBICS_OK,
                    null, AuthenticatedReturnCode.EBICS_OK);
        }
        bank.addTransaction(tx);
        return bank.response(pv, tx, null, TransactionPhase.INITIALIZATION, null, tx.orderId, ReturnCode.EBICS_OK, null,
                AuthenticatedReturnCode.EBICS_OK);
    }

    EbicsResponse segment(Transaction tx, SegmentNumber segmentNumber, byte[] segment) throws Exception {
        int n = segmentNumber.intValue();
        if (n != tx.nextSegment) {
            throw new EbicsError(n > tx.numSegments ? ReturnCode.EBICS_TX_SEGMENT_NUMBER_EXCEEDED : ReturnCode.EBICS_INVALID_REQUEST,
                    "Segment " + n + " instead of " + tx.nextSegment);
        }
        tx.data.write(segment);
        tx.nextSegment++;
        boolean last = n == tx.numSegments;
        if (last) {
            bank.removeTransaction(tx);
            complete(tx, decrypt(tx.key, tx.data.toByteArray()));
        }
        return bank.response(tx.pv, tx, null, TransactionPhase.TRANSFER, new SegmentNumber(n, last), tx.orderId,
                ReturnCode.EBICS_OK, null, AuthenticatedReturnCode.EBICS_OK);
    }

    private static byte[] decrypt(SecretKeySpec key, byte[] encrypted) throws EbicsError {
        try (InputStream in = new InflaterInputStream(
                EncryptionHandler.E002.decryptContent(key, new ByteArrayInputStream(encrypted)))) {
            return in.readAllBytes();
        }
        catch (IOException e) {
            throw new EbicsError(ReturnCode.EBICS_INVALID_REQUEST_CONTENT, "Cannot decrypt: " + e.getMessage());
        }
    }

    /**
     * Checks the signatures of the complete order and carries it out or keeps it.
     *
     * @param data the order data, null if only signatures came
     */
    private void complete(Transaction tx, byte[] data) throws EbicsError, IOException, GeneralSecurityException {
        ProtocolVersion pv = tx.pv;
        String orderType = tx.details.getOrderType().getValue();
        EbicsElement params = tx.details.getOrderParams();
        RestrictedServiceType service = null;
        boolean transportOnly = OrderAttribute.DZHNN.getValue().equals(
                tx.details.getOrderAttribute() == null ? null : tx.details.getOrderAttribute().getValue());
        if ("BTU".equals(orderType)) {
            if (!(params instanceof BTUOrderParams)) {
                throw new EbicsError(ReturnCode.EBICS_INVALID_ORDER_PARAMS, "BTU needs BTUOrderParams");
            }
            service = ((BTUOrderParams) params).getService();
            transportOnly = ((BTUOrderParams) params).getSignatureFlag() == null;
            OrderType ot = BTF.convertSend(service);
            orderType = ot == null ? null : ot.getValue();
        }
        else if (!ADMIN.contains(orderType)) {
            service = BTF.convertSend(new OrderType(orderType));
        }
        if ("HVE".equals(orderType) || "HVS".equals(orderType)) {
            Veu.signOrCancel(bank, tx, "HVS".equals(orderType));
            return;
        }
        if (data == null) {
            if (!"SPR".equals(orderType)) {
                throw new EbicsError(AuthenticatedReturnCode.EBICS_INVALID_ORDER_DATA_FORMAT, "Order data missing");
            }
            data = SPR_ORDER_DATA;
        }
        byte[] digest = KeyOrders.sha256(data);
        if (tx.dataDigest != null && !Arrays.equals(tx.dataDigest, digest)) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_SIGNATURE_VERIFICATION_FAILED, "DataDigest differs");
        }
        List<Subscriber> signers = verify(bank, tx, digest);
        boolean admin = ADMIN.contains(orderType);
        if (admin) {
            // the subscriber himself signs his key changes and his lock
            if (transportOnly || signers.size() != 1 || !signers.get(0).userId.equals(tx.user.userId)) {
                throw new EbicsError(AuthenticatedReturnCode.EBICS_SIGNATURE_VERIFICATION_FAILED, orderType + " needs the signature of "
                        + tx.user.userId);
            }
            if ("SPR".equals(orderType)) {
                tx.user.setState(Subscriber.SUSPENDED);
                tx.user.save();
            }
            else {
                KeyOrders.change(pv, tx.user, orderType, data, params instanceof GenericOrderParams ? (GenericOrderParams) params : null);
            }
        }
        Order o = Order.create(bank.ordersDir, tx.orderId);
        o.set("orderType", orderType);
        o.set("service", service == null ? null : BTFTranslatorBase.convertToString(service));
        o.set("partner", tx.user.partnerId);
        o.set("user", tx.user.userId);
        o.set("protocol", pv.getValue());
        o.set("additionalInfo", tx.additionalInfo);
        if (params instanceof BTUOrderParams && ((BTUOrderParams) params).getFileName() != null) {
            o.set("fileName", ((BTUOrderParams) params).getFileName().getValue());
        }
        if (params instanceof GenericOrderParams) {
            o.set("fileName", KeyOrders.param((GenericOrderParams) params, "FILENAME"));
        }
        if (params instanceof FULOrderParams) {
            o.set("fileFormat", ((FULOrderParams) params).getFileFormat().getValue());
        }
        o.setData(data);
        if (tx.signatureXml != null) {
            o.addSignatureData(tx.signatureXml);
        }
        if (transportOnly) {
            o.set("transportSigners", signers.size() + "");
        }
        else {
            for (Subscriber signer : signers) {
                o.addSigner(signer.partnerId, signer.userId);
            }
        }
        int required = admin ? 1 : bank.signaturesRequired;
        o.set("sigRequired", Integer.toString(required));
        o.set("state", o.signers().size() >= required ? Order.DONE : Order.VEU);
        o.save();
    }

    /**
     * Checks the electronic signatures (A005, A006) of the transaction against the digest of the
     * order data: each signer must be a ready subscriber of the customer and sign once.
     *
     * @return the signers
     */
    static List<Subscriber> verify(EbicsBankServer bank, Transaction tx, byte[] digest)
            throws EbicsError, IOException, GeneralSecurityException {
        List<Subscriber> toReturn = new ArrayList<Subscriber>();
        if (tx.signatures == null) {
            return toReturn;
        }
        for (EbicsElement e : tx.signatures.getSignatures()) {
            if (!(e instanceof OrderSignatureDataType)) {
                throw new EbicsError(AuthenticatedReturnCode.EBICS_SIGNATURE_VERIFICATION_FAILED, "A004 is not supported");
            }
            OrderSignatureDataType signature = (OrderSignatureDataType) e;
            Subscriber signer = bank.subscriber(signature.getPartnerID().getValue(), signature.getUserID().getValue());
            if (Subscriber.NEW.equals(signer.state()) || !signer.partnerId.equals(tx.user.partnerId)) {
                throw new EbicsError(AuthenticatedReturnCode.EBICS_SIGNER_UNKNOWN, signer.partnerId + "/" + signer.userId);
            }
            if (!signer.isReady()) {
                throw new EbicsError(AuthenticatedReturnCode.EBICS_INVALID_SIGNER_STATE, signer.userId + " is " + signer.state());
            }
            if (!signature.getSignatureVersion().equals(signer.signatureVersion())
                    || !signer.verifySignature(digest, signature.getSignatureValue().getValue())) {
                throw new EbicsError(AuthenticatedReturnCode.EBICS_SIGNATURE_VERIFICATION_FAILED, "Signature of " + signer.userId);
            }
            for (Subscriber s : toReturn) {
                if (s.userId.equals(signer.userId)) {
                    throw new EbicsError(AuthenticatedReturnCode.EBICS_DUPLICATE_SIGNATURE, signer.userId);
                }
            }
            toReturn.add(signer);
        }
        return toReturn;
    }
}
