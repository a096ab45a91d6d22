/*
 * Parses EBICS message and order data resources into typed root elements and prints them back with
 * EbicsPrintStream, comparing the two texts once whitespace between tags is removed. parse picks
 * H005 for names starting with h005 or s002 and H004 otherwise. emptyRoot picks the empty root
 * from the part of the name between the first '-' and the last '.', and EbicsHandler.parse fills
 * that root through an EbicsRootParser. Further tests check typed values, Java serialisation of
 * HPD data, and an H005 upload initialisation whose RSA and E002 layers are undone by hand.
 */
package de.garvovio.ebics.schema.request;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.List;
import java.util.Locale;
import java.util.zip.InflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.h000.EbicsHEVRequest;
import de.garvovio.ebics.schema.h000.EbicsHEVResponse;
import de.garvovio.ebics.schema.h005.String255Type;
import de.garvovio.ebics.schema.keymgmtrequest.EbicsNoPubKeyDigestsRequest;
import de.garvovio.ebics.schema.keymgmtrequest.EbicsUnsecuredRequest;
import de.garvovio.ebics.schema.keymgmtresponse.EbicsKeyManagementResponse;
import de.garvovio.ebics.schema.orders.HKDResponseOrderData;
import de.garvovio.ebics.schema.orders.HPBResponseOrderData;
import de.garvovio.ebics.schema.orders.HPDResponseOrderData;
import de.garvovio.ebics.schema.orders.HTDResponseOrderData;
import de.garvovio.ebics.schema.orders.HVDResponseOrderData;
import de.garvovio.ebics.schema.orders.HVTResponseOrderData;
import de.garvovio.ebics.schema.orders.HVUResponseOrderData;
import de.garvovio.ebics.schema.orders.HVZResponseOrderData;
import de.garvovio.ebics.schema.orders.UserSignatureData;
import de.garvovio.ebics.schema.response.EbicsResponse;
import de.garvovio.ebics.schema.s001.OrderSignatureDataType;
import de.garvovio.ebics.schema.signature.CanonicalizationMethod;
import de.garvovio.ebics.schema.signature.DigestMethod;
import de.garvovio.ebics.schema.signature.Reference;
import de.garvovio.ebics.schema.signature.Signature;
import de.garvovio.ebics.schema.signature.SignatureMethod;
import de.garvovio.ebics.schema.signature.SignatureValue;
import de.garvovio.ebics.schema.signature.SignedInfo;
import de.garvovio.ebics.schema.signature.Transform;
import de.garvovio.ebics.schema.signature.Transforms;
import de.garvovio.ebics.schema.types.AuthenticationVersion;
import de.garvovio.ebics.schema.types.DataDigest;
import de.garvovio.ebics.schema.types.HostID;
import de.garvovio.ebics.schema.types.Nonce;
import de.garvovio.ebics.schema.types.NumSegments;
import de.garvovio.ebics.schema.types.OrderTListType;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.SecurityMedium;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.ebics.schema.types.TransactionPhase;
import de.garvovio.ebics.schema.types.UserID;
import de.garvovio.ebics.security.EncryptionHandler;

/**
 * The EBICS messages of H004 and H005 and the order data documents, written in the element
 * order of the schemas, parse and print back to the same document.
 */
class EbicsRoundTripTest {

    @ParameterizedTest
    @ValueSource(strings = { "h004-request-init.xml", "h004-request-transfer.xml", "h004-response.xml",
            "h004-nopubkeydigests.xml", "h004-keymanagement-response.xml", "h004-unsecured.xml",
            "h005-request-init.xml", "h005-request-transfer.xml", "h005-response.xml", "h005-nopubkeydigests.xml",
            "h005-keymanagement-response.xml", "h005-unsecured.xml", "hev-request.xml", "hev-response.xml" })
    void messagesPrintAsRead(String file) throws Exception {
        // Resources are resolved relative to this class's package, so "../messages" is a sibling
        // of the request package.
        assertRoundTrip("../messages/" + file);
    }

    @ParameterizedTest
    @ValueSource(strings = { "h004-hpb.xml", "h004-hpd.xml", "h004-htd.xml", "h004-hkd.xml", "h004-hvu.xml",
            "h004-hvz.xml", "h004-hvd.xml", "h004-hvt.xml", "s001-usersignaturedata.xml", "h005-hpb.xml",
            "h005-htd.xml", "h005-hvu.xml", "h005-hvz.xml", "h005-hvt.xml", "s002-usersignaturedata.xml" })
    void orderDataPrintAsRead(String file) throws Exception {
        assertRoundTrip("../orders/" + file);
    }

    @Test
    void valuesAreRead() throws Exception {
        EbicsResponse response = (EbicsResponse) parse("../messages/h004-response.xml");
        // The transaction ID is held as bytes; HexTool renders it in upper case hex for the
        // comparison.
        assertEquals("FEDCBA9876543210FEDCBA9876543210", de.garvovio.util.HexTool.toHex(
                response.getHeader().getStatic().getTransactionID().getValue()));
        assertEquals(1, response.getHeader().getStatic().getNumSegments().intValue());
        assertTrue(response.getHeader().getMutable().getSegmentNumber().isLastSegment());
        // Date.getTime gives epoch milliseconds, so this comparison does not depend on the default
        // time zone.
        assertEquals(1704067200000L, response.getTimestampBankParameters().getDate().getTime());
        // checkOK returns normally for the OK return code of this resource; a failing code would
        // throw and end the test.
        response.checkOK();

        // the H004 key as exponent and modulus, the H005 key as certificate of the same key
        RSAPublicKey h004 = ((HPBResponseOrderData) parse("../orders/h004-hpb.xml")).getAuthenticationPubKeyInfo()
                .getPublicKey();
        HPBResponseOrderData hpb = (HPBResponseOrderData) parse("../orders/h005-hpb.xml");
        // Equal moduli show that the H005 certificate carries the same key as the H004 exponent
        // and modulus form.
        assertEquals(h004.getModulus(), hpb.getEncryptionPubKeyInfo().getPublicKey().getModulus());
        assertSame(AuthenticationVersion.X002, hpb.getAuthenticationPubKeyInfo().getAuthenticationVersion());

        HPDResponseOrderData hpd = (HPDResponseOrderData) parse("../orders/h004-hpd.xml");
        assertEquals(false, hpd.getProtocolParams().isPreValidation());
        assertTrue(hpd.getProtocolParams().getVersion().getAuthentication().contains(AuthenticationVersion.X002));
        // remove returns true only if A004 was present. It also changes hpd's list before
        // serialisation, which is why the copy below holds only A005 and A006.
        assertTrue(hpd.getProtocolParams().getVersion().getSignature().remove(SignatureVersion.A004));
        // the bank parameters are kept serialised with the bank settings
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Closing the ObjectOutputStream flushes it, so bos holds the complete stream before it is
        // read back.
        try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
            out.writeObject(hpd);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()))) {
            HPDResponseOrderData copy = (HPDResponseOrderData) in.readObject();
            assertTrue(copy.getProtocolParams().getVersion().getAuthentication().contains(AuthenticationVersion.X002));
            // List.of equality also checks order, so the deserialised list must keep A005 before
            // A006.
            assertEquals(List.of(SignatureVersion.A005, SignatureVersion.A006), copy.getProtocolParams().getVersion().getSignature());
        }

        HTDResponseOrderData htd = (HTDResponseOrderData) parse("../orders/h004-htd.xml");
        assertEquals("COBADEFFXXX", htd.getPartnerInfo().getAccounts().get(0).getBankCode2().getValue());
        assertInstanceOf(OrderTListType.class, htd.getPartnerInfo().getAccounts().get(0).getUsageOrderTypes());
        // Index 1 is the second order entry of the partner info.
        assertEquals(2, htd.getPartnerInfo().getOrders().get(1).getNumSigRequired().intValue());

        HVZResponseOrderData hvz = (HVZResponseOrderData) parse("../orders/h005-hvz.xml");
        assertEquals("SCT:DE_pain.001", hvz.getOrders().get(0).getOrderTypeOrServiceAsString());
        // toPlainString keeps the scale as read, so "150.50" keeps its trailing zero and never
        // appears in exponent form.
        assertEquals("150.50", hvz.getOrders().get(0).getTotalAmount().getValue().toPlainString());
    }

    /**
     * An upload initialisation made as FileTransfer makes it: the signature data travel compressed
     * and encrypted, the transaction key encrypted for the bank.
     */
    @Test
    void initialisationCarriesEncryptedSignatures() throws Exception {
        // The bank's encryption key pair is generated here; its private half later undoes the
        // transport of the transaction key.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair bank = generator.generateKeyPair();
        ProtocolVersion pv = ProtocolVersion.H005;

        UserSignatureData usd = new UserSignatureData(pv);
        usd.getSignatures().add(new OrderSignatureDataType(SignatureVersion.A006, new Base64Element(new byte[] { 1, 2 }),
                new PartnerID("PARTNER1"), new UserID("USER1")));
        DataTransfer dataTransfer = new DataTransfer();
        dataTransfer.setDataDigest(new DataDigest(new byte[32], SignatureVersion.A006));
        dataTransfer.setAdditionalOrderInfo(new String255Type("Salaries"));
        dataTransfer.setSignatureData(usd);
        // The plain signature data is captured before encryption so the decrypted result can be
        // compared with it at the end.
        byte[] usdXml = dataTransfer.getSignatureStream().readAllBytes();
        dataTransfer.encrypt(EncryptionHandler.E002, (RSAPublicKey) bank.getPublic(), new byte[32], null);
        byte[] encrypted = dataTransfer.getEncryptedSignatureData();
        // a second call leaves the encryption as it is
        dataTransfer.encrypt(EncryptionHandler.E002, (RSAPublicKey) bank.getPublic(), new byte[32], null);
        // assertSame shows that the second encrypt call kept the existing array and did not
        // encrypt again under a new transaction key.
        assertSame(encrypted, dataTransfer.getEncryptedSignatureData());

        // The static header of an initialisation carries host, nonce, timestamp, partner, user,
        // product, BTU order details and security medium.
        Static sh = new Static(new HostID("EBIXHOST"), new Static.Initialisation(new Nonce(new byte[16]), new TimeStamp(),
                new PartnerID("PARTNER1"), new UserID("USER1"), null, new Product("bl-ebics", Locale.GERMAN, null),
                new OrderDetails(OrderType.BTU, null, null, null), new SecurityMedium("0000")));
        // The segment count is set after construction and is checked again after the round trip.
        sh.getInitialisation().setNumSegments(new NumSegments(1));
        EbicsRequest request = new EbicsRequest(pv, new Header(sh, new Mutable(TransactionPhase.INITIALIZATION, null)),
                new Body(new Body.InitialisationBody(null, dataTransfer)));
        SignatureValue signatureValue = new SignatureValue();
        // 256 bytes matches a 2048-bit RSA signature; parsing does not verify its content.
        signatureValue.setSignature(new byte[256]);
        // The reference selects every authenticate="true" element with a C14N transform and a
        // SHA-256 digest.
        request.setAuthSignature(new Signature(new SignedInfo(CanonicalizationMethod.C14N, SignatureMethod.RSA_SHA256,
                new Reference("#xpointer(//*[@authenticate='true'])", new Transforms(Transform.C14N), DigestMethod.SHA256,
                        new Base64Element(new byte[32]))), signatureValue));

        // The request is printed to bytes and parsed back into an empty EbicsRequest, so the
        // version and all values below come from the document.
        EbicsRequest read = (EbicsRequest) EbicsHandler.parse(new ByteArrayInputStream(EbicsPrintStream.toByteArray(request)),
                new EbicsRootParser(null, new EbicsRequest()));
        // The version read from the document resolves to the same H005 constant instance.
        assertSame(pv, read.getVersion());
        assertEquals(1, read.getHeader().getStatic().getInitialisation().getNumSegments().intValue());
        DataTransfer readTransfer = read.getBody().getInitialisationBody().getDataTransfer();

        // The transaction key travels RSA PKCS#1 v1.5 encrypted for the bank; getDecoded turns the
        // raw bytes back into an E002 key.
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, bank.getPrivate());
        SecretKeySpec key = EncryptionHandler.E002.getDecoded(
                rsa.doFinal(readTransfer.getDataEncryption().getTransactionKey().getValue()));
        // E002 decryption yields zlib-deflated data, and InflaterInputStream restores the XML.
        // This shows that compression happens before encryption.
        try (InputStream in = new InflaterInputStream(EncryptionHandler.E002.decryptContent(key,
                new ByteArrayInputStream(readTransfer.getEncryptedSignatureData())))) {
            assertArrayEquals(usdXml, in.readAllBytes());
        }
    }

    /**
     * The expected text is the raw resource. Attribute order, text content and whitespace inside
     * text must all survive the round trip; only whitespace between tags is ignored.
     */
    private static void assertRoundTrip(String resource) throws Exception {
        String expected = new String(EbicsRoundTripTest.class.getResourceAsStream(resource).readAllBytes(),
                StandardCharsets.UTF_8);
        EbicsElement read = parse(resource);
        assertEquals(normalized(expected), normalized(new String(EbicsPrintStream.toByteArray(read), StandardCharsets.UTF_8)));
    }

    private static EbicsElement parse(String resource) throws Exception {
        // The name is taken after the last '/'; for example "../orders/s002-usersignaturedata.xml"
        // gives "s002-usersignaturedata.xml", which selects H005.
        String name = resource.substring(resource.lastIndexOf('/') + 1);
        ProtocolVersion pv = name.startsWith("h005") || name.startsWith("s002") ? ProtocolVersion.H005 : ProtocolVersion.H004;
        try (InputStream in = EbicsRoundTripTest.class.getResourceAsStream(resource)) {
            // EbicsRootParser fills the empty root passed in, and EbicsHandler.parse returns the
            // parsed root.
            return EbicsHandler.parse(in, new EbicsRootParser(null, emptyRoot(name, pv)));
        }
    }

    private static EbicsElement emptyRoot(String name, ProtocolVersion pv) {
        // For example, "h004-keymanagement-response.xml" yields "keymanagement-response", and
        // "hev-request.xml" yields "request". Both HEV roots are built without a protocol version.
        String kind = name.substring(name.indexOf('-') + 1, name.lastIndexOf('.'));
        switch (kind) {
        case "request-init":
        case "request-transfer":
            return new EbicsRequest();
        case "response":
            // "response" occurs in both the HEV and the H004/H005 names, so the prefix decides the
            // root.
            return name.startsWith("hev") ? new EbicsHEVResponse() : new EbicsResponse(pv);
        case "request":
            return new EbicsHEVRequest();
        case "nopubkeydigests":
            return new EbicsNoPubKeyDigestsRequest();
        case "keymanagement-response":
            return new EbicsKeyManagementResponse(pv);
        case "unsecured":
            return new EbicsUnsecuredRequest();
        case "hpb":
            return new HPBResponseOrderData(pv);
        case "hpd":
            return new HPDResponseOrderData(pv);
        case "htd":
            return new HTDResponseOrderData(pv);
        case "hkd":
            return new HKDResponseOrderData(pv);
        case "hvu":
            return new HVUResponseOrderData(pv);
        case "hvz":
            return new HVZResponseOrderData(pv);
        case "hvd":
            return new HVDResponseOrderData(pv);
        case "hvt":
            return new HVTResponseOrderData(pv);
        // Everything else, including s001 and s002 user signature data and any unknown kind,
        // becomes UserSignatureData.
        default:
            return new UserSignatureData(pv);
        }
    }

    /**
     * Without the whitespace between tags.
     */
    private static String normalized(String xml) {
        // The regex collapses whitespace only between '>' and '<', and trim removes it at both
        // ends.
        return xml.replaceAll(">\\s+<", "><").trim();
    }
}
