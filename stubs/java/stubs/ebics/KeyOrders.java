/*
 * Stand-in for an EBICS bank server, used for local runs and tests only (see README): not part of
 * the product.
 */
package stubs.ebics;

import de.garvovio.ebics.client.CertificateAsKey;
import de.garvovio.ebics.schema.keymgmtrequest.EbicsNoPubKeyDigestsRequest;
import de.garvovio.ebics.schema.keymgmtrequest.EbicsUnsecuredRequest;
import de.garvovio.ebics.schema.keymgmtresponse.EbicsKeyManagementResponse;
import de.garvovio.ebics.schema.keymgmtresponse.KeyManagementResponseDataTransfer;
import de.garvovio.ebics.schema.orders.GenericOrderParams;
import de.garvovio.ebics.schema.orders.HCARequestOrderData;
import de.garvovio.ebics.schema.orders.HCSRequestOrderData;
import de.garvovio.ebics.schema.orders.HIARequestOrderData;
import de.garvovio.ebics.schema.response.InvalidOrderDataFormatException;
import de.garvovio.ebics.schema.request.Static;
import de.garvovio.ebics.schema.s001.SignaturePubKeyInfo;
import de.garvovio.ebics.schema.s001.SignaturePubKeyOrderData;
import de.garvovio.ebics.schema.signature.X509Data;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.AuthenticationPubKeyInfo;
import de.garvovio.ebics.schema.types.AuthenticationVersion;
import de.garvovio.ebics.schema.types.EncryptionPubKeyInfo;
import de.garvovio.ebics.schema.types.EncryptionVersion;
import de.garvovio.ebics.schema.types.Parameter;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.PubKeyInfo;
import de.garvovio.ebics.schema.types.PubKeyValue;
import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.UserID;
import de.garvovio.security.jce.Provider;
import de.garvovio.util.Base64Util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;

import stubs.ebics.EbicsBankServer.EbicsError;

/**
 * The key management of the stand-in: INI and HIA (unsigned), HPB, and the key changes HCS, HCA,
 * PUB and XKM once their order data has arrived signed.
 */
final class KeyOrders {

    private KeyOrders() {
    }

    /**
     * INI and HIA: the subscriber's public keys, compressed but neither signed nor encrypted.
     */
    static EbicsKeyManagementResponse unsecured(EbicsBankServer bank, EbicsUnsecuredRequest request)
            throws EbicsError, IOException, GeneralSecurityException {
        ProtocolVersion pv = request.getVersion();
        Static.Initialisation ini = request.getStatic().getInitialisation();
        bank.checkHostId(request.getStatic().getHostID().getValue());
        String orderType = ini.getOrderDetails().getOrderType().getValue();
        Subscriber s = bank.subscriber(ini.getPartnerID().getValue(), ini.getUserID().getValue());
        String state = s.state();
        if (Subscriber.SUSPENDED.equals(state)) {
            s.clearKeys();
            state = Subscriber.NEW;
        }
        byte[] data = EbicsBankServer.inflate(request.getOrderData());
        if ("INI".equals(orderType) && (Subscriber.NEW.equals(state) || Subscriber.HIA.equals(state))) {
            SignaturePubKeyOrderData ini1 = EbicsBankServer.parse(data, SignaturePubKeyOrderData.getNamespace(pv),
                    new SignaturePubKeyOrderData(pv));
            checkOwner(s, ini1.getPartnerID(), ini1.getUserID());
            setSignatureKey(s, ini1.getSignaturePubKeyInfo(), pv);
            // Once both INI and HIA have arrived, the subscriber becomes ready at once. An EBICS
            // bank instead sets it to initialised and makes it ready only after comparing the key
            // hashes on the initialisation letters.
            s.setState(Subscriber.HIA.equals(state) ? Subscriber.READY : Subscriber.INI);
        }
        else if ("HIA".equals(orderType) && (Subscriber.NEW.equals(state) || Subscriber.INI.equals(state))) {
            HIARequestOrderData hia = EbicsBankServer.parse(data, pv.getNamespace(), new HIARequestOrderData(pv));
            checkOwner(s, hia.getPartnerID(), hia.getUserID());
            setTransportKeys(s, hia.getAuthenticationPubKeyInfo(), hia.getEncryptionPubKeyInfo(), pv);
            // As with INI, the second of the two orders makes the subscriber ready straight away,
            // with no letter check by the bank in between.
            s.setState(Subscriber.INI.equals(state) ? Subscriber.READY : Subscriber.HIA);
        }
        else if ("INI".equals(orderType) || "HIA".equals(orderType)) {
            throw new EbicsError(ReturnCode.EBICS_INVALID_USER_OR_USER_STATE, orderType + " in state " + state);
        }
        else {
            throw new EbicsError(ReturnCode.EBICS_INVALID_ORDER_TYPE.getInstanceFor(pv), orderType);
        }
        s.save();
        return EbicsBankServer.keyManagementResponse(pv, ReturnCode.EBICS_OK, null);
    }

    /**
     * HPB: the bank's public keys, encrypted for the subscriber who asks.
     */
    static EbicsKeyManagementResponse hpb(EbicsBankServer bank, EbicsNoPubKeyDigestsRequest request,
            EbicsBankServer.Request parsed) throws EbicsError, IOException, GeneralSecurityException {
        ProtocolVersion pv = request.getVersion();
        bank.checkHostId(parsed.text("HostID"));
        String systemId = parsed.text("SystemID");
        Subscriber s = bank.readySubscriber(parsed.text("PartnerID"), systemId != null ? systemId : parsed.text("UserID"));
        bank.authenticate(parsed, pv, request.getAuthSignature(), s);
        bank.checkNonce(parsed);
        if (!"HPB".equals(request.getHeader().getStatic().getOrderDetails().getOrderType().getValue())) {
            throw new EbicsError(ReturnCode.EBICS_INVALID_ORDER_TYPE.getInstanceFor(pv));
        }
        AuthenticationPubKeyInfo auth = new AuthenticationPubKeyInfo(AuthenticationVersion.X002);
        EncryptionPubKeyInfo encr = new EncryptionPubKeyInfo(EncryptionVersion.E002);
        if (pv.compareTo(ProtocolVersion.H005) >= 0) {
            auth.setX509Data(new X509Data(List.of(bank.keys.authCert)));
            encr.setX509Data(new X509Data(List.of(bank.keys.encrCert)));
        }
        else {
            auth.setPubKeyValue(new PubKeyValue(bank.keys.authKey()));
            encr.setPubKeyValue(new PubKeyValue(bank.keys.encrKey()));
        }
        byte[] orderData = new XmlDoc(pv.getNamespace(), "HPBResponseOrderData", ps -> {
            auth.printOut("AuthenticationPubKeyInfo", ps);
            encr.printOut("EncryptionPubKeyInfo", ps);
            XmlDoc.text(ps, "HostID", bank.hostId);
        }).toBytes();
        SecretKeySpec[] key = new SecretKeySpec[1];
        byte[] encrypted = EbicsBankServer.encrypt(orderData, key);
        return EbicsBankServer.keyManagementResponse(pv, AuthenticatedReturnCode.EBICS_OK, null,
                new KeyManagementResponseDataTransfer(EbicsBankServer.dataEncryption(pv, s, key[0]), encrypted));
    }

    /**
     * Carries out a key change (HCS, HCA, PUB, XKM) whose signature has been checked.
     */
    static void change(ProtocolVersion pv, Subscriber s, String orderType, byte[] data, GenericOrderParams params)
            throws EbicsError, IOException, GeneralSecurityException {
        switch (orderType) {
        case "HCS":
            HCSRequestOrderData hcs = EbicsBankServer.parse(data, pv.getNamespace(), new HCSRequestOrderData(pv));
            checkOwner(s, hcs.getPartnerID(), hcs.getUserID());
            setTransportKeys(s, hcs.getAuthenticationPubKeyInfo(), hcs.getEncryptionPubKeyInfo(), pv);
            setSignatureKey(s, hcs.getSignaturePubKeyInfo(), pv);
            break;
        case "HCA":
            HCARequestOrderData hca = EbicsBankServer.parse(data, pv.getNamespace(), new HCARequestOrderData(pv));
            checkOwner(s, hca.getPartnerID(), hca.getUserID());
            setTransportKeys(s, hca.getAuthenticationPubKeyInfo(), hca.getEncryptionPubKeyInfo(), pv);
            break;
        case "PUB":
            SignaturePubKeyOrderData pub = EbicsBankServer.parse(data, SignaturePubKeyOrderData.getNamespace(pv),
                    new SignaturePubKeyOrderData(pv));
            checkOwner(s, pub.getPartnerID(), pub.getUserID());
            setSignatureKey(s, pub.getSignaturePubKeyInfo(), pv);
            break;
        case "XKM":
            xkm(s, data, params);
            break;
        default:
            throw new IllegalArgumentException(orderType);
        }
        s.save();
    }

    private static void checkOwner(Subscriber s, PartnerID partnerID, UserID userID) throws EbicsError {
        if (!s.partnerId.equals(partnerID.getValue()) || !s.userId.equals(userID.getValue())) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_INVALID_ORDER_DATA_FORMAT, "Keys of another subscriber");
        }
    }

    private static void setSignatureKey(Subscriber s, SignaturePubKeyInfo info, ProtocolVersion pv)
            throws EbicsError, GeneralSecurityException {
        SignatureVersion version = info.getSignatureVersion();
        if (!SignatureVersion.A005.equals(version) && !SignatureVersion.A006.equals(version)) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_SIGNATURE, String.valueOf(version));
        }
        s.setSignatureKey(version, key(info, pv));
    }

    private static void setTransportKeys(Subscriber s, AuthenticationPubKeyInfo auth, EncryptionPubKeyInfo encr,
            ProtocolVersion pv) throws EbicsError, GeneralSecurityException {
        if (!AuthenticationVersion.X002.equals(auth.getAuthenticationVersion())) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_AUTHENTICATION);
        }
        if (!EncryptionVersion.E002.equals(encr.getEncryptionVersion())) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_ENCRYPTION);
        }
        s.setKey(Subscriber.AUTH, key(auth, pv));
        s.setKey(Subscriber.ENCR, key(encr, pv));
    }

    /**
     * From H005 on a key comes as certificate only; before, exponent and modulus count.
     */
    private static RSAPublicKey key(PubKeyInfo info, ProtocolVersion pv) throws EbicsError, GeneralSecurityException {
        if (pv.compareTo(ProtocolVersion.H005) >= 0 && info.getX509Data() == null) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_ONLY_X509_SUPPORT);
        }
        RSAPublicKey key;
        try {
            key = info.getPublicKey();
        }
        catch (InvalidOrderDataFormatException e) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_INVALID_ORDER_DATA_FORMAT, "Unreadable key");
        }
        return key instanceof CertificateAsKey ? key : Provider.buildKey(key.getModulus(), key.getPublicExponent());
    }

    /**
     * XKM download: for each group of new keys in the order parameters (SIG_: PUB, AUTH_ and
     * ENCR_: HCA) a line with the order type and the Base64 digest the subscriber has to sign.
     */
    static byte[] xkmSignInfo(GenericOrderParams params) throws EbicsError {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, byte[]> e : xkmDigests(params).entrySet()) {
            sb.append(e.getKey()).append(Base64Util.encode(e.getValue())).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static Map<String, byte[]> xkmDigests(GenericOrderParams params) throws EbicsError {
        if (params == null) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_INVALID_ORDER_DATA_FORMAT, "XKM needs GenericOrderParams");
        }
        Map<String, StringBuilder> groups = new LinkedHashMap<String, StringBuilder>();
        for (Parameter p : params.getParameters()) {
            String name = p.getName().getValue();
            String group = name.startsWith("SIG_") ? "PUB" : name.startsWith("AUTH_") || name.startsWith("ENCR_") ? "HCA" : null;
            if (group != null) {
                groups.computeIfAbsent(group, g -> new StringBuilder()).append(name).append('=').append(p.getValue().getValue()).append('\n');
            }
        }
        Map<String, byte[]> toReturn = new LinkedHashMap<String, byte[]>();
        for (Map.Entry<String, StringBuilder> e : groups.entrySet()) {
            toReturn.put(e.getKey(), sha256(e.getValue().toString().getBytes(StandardCharsets.UTF_8)));
        }
        return toReturn;
    }

    /**
     * XKM upload: each line holds order type, digest and the subscriber's signature of it; every
     * group of keys must be signed with the current key before the new keys count.
     */
    private static void xkm(Subscriber s, byte[] data, GenericOrderParams params)
            throws EbicsError, IOException, GeneralSecurityException {
        Map<String, byte[]> expected = xkmDigests(params);
        for (String line : new String(data, StandardCharsets.US_ASCII).split("\n")) {
            int colon = line.indexOf(':');
            if (line.length() > 3 && colon > 3) {
                byte[] digest = Base64Util.decode(line.substring(3, colon));
                if (Arrays.equals(digest, expected.get(line.substring(0, 3)))
                        && s.verifySignature(digest, Base64Util.decode(line.substring(colon + 1).trim()))) {
                    expected.remove(line.substring(0, 3));
                }
            }
        }
        if (!expected.isEmpty()) {
            throw new EbicsError(AuthenticatedReturnCode.EBICS_SIGNATURE_VERIFICATION_FAILED, "Unsigned: " + expected.keySet());
        }
        if (xkmKey(params, "SIG_") != null) {
            s.setSignatureKey(SignatureVersion.getInstance(param(params, "SIG_VERSION")), xkmKey(params, "SIG_"));
        }
        if (xkmKey(params, "AUTH_") != null) {
            s.setKey(Subscriber.AUTH, xkmKey(params, "AUTH_"));
        }
        if (xkmKey(params, "ENCR_") != null) {
            s.setKey(Subscriber.ENCR, xkmKey(params, "ENCR_"));
        }
    }

    private static RSAPublicKey xkmKey(GenericOrderParams params, String prefix) throws GeneralSecurityException {
        String cert = param(params, prefix + "CERT0");
        if (cert != null) {
            return new CertificateAsKey(Base64Util.decode(cert));
        }
        String modulus = param(params, prefix + "MODULUS");
        return modulus == null ? null : Provider.buildKey(Base64Util.decode(modulus), Base64Util.decode(param(params, prefix + "EXPONENT")));
    }

    /**
     * @return the value of the named parameter, null if there is none
     */
    static String param(GenericOrderParams params, String name) {
        Parameter.Value value = params.getParameter(name);
        return value == null ? null : value.getValue();
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        }
        catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean isKeyChange(String orderType) {
        return "HCS".equals(orderType) || "HCA".equals(orderType) || "PUB".equals(orderType) || "XKM".equals(orderType);
    }
}
