/*
 * Tests the rules behind sending orders, using a Customer stub that acts as user, partner and bank
 * at once and holds no keys. The first test sends one segment's worth of random bytes through
 * SendTransferState, which reads the content, builds the signature digests, compresses and
 * E002-encrypts it, and then hands it out in segments. The other tests drive order id numbering
 * through EbicsSession and capture INI and HIA order data with a fake HTTP engine. They also run
 * EbicsHttpEngineImpl against a local HttpServer and compare bank key digests.
 */
package de.garvovio.ebics.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DeflaterInputStream;
import java.util.zip.InflaterInputStream;

import javax.security.auth.x500.X500Principal;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import de.garvovio.bcs.core.OrderNumber;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.keymgmtresponse.EbicsKeyManagementResponse;
import de.garvovio.ebics.schema.orders.HIARequestOrderData;
import de.garvovio.ebics.schema.orders.HPDResponseOrderData;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.response.ResponseMutableHeader;
import de.garvovio.ebics.schema.s001.SignaturePubKeyOrderData;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.AuthenticationPubKeyInfo;
import de.garvovio.ebics.schema.types.EncryptionPubKeyInfo;
import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReportText;
import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.TransactionPhase;
import de.garvovio.ebics.schema.types.UserID;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.io.ContentFactory;
import de.garvovio.security.jce.RIPEMD160_BCS;

/**
 * The rules the transfers rest on: the order data digests signed by A004 and by A005/A006, the
 * segments of the compressed and encrypted order data, the order id sequence, the key management
 * order data of H004 and H005 and the comparison of bank key digests.
 */
class TransferRulesTest {

	/** A user of the given signature version with the bank and partner around him; keys are not used */
	private static class Customer implements EbicsUser, EbicsPartner, EbicsBank {
		final SignatureVersion version;
		final ProtocolVersion pv;
		/**
		 * Seed for nextOrderID below; orderIds expects OrderNumber.next to turn it into A00Z and
		 * then A010.
		 */
		String lastOrderId = "A00Y";

		Customer(SignatureVersion version, ProtocolVersion pv) { this.version = version; this.pv = pv; }
		public String getUserID() { return "USER0001"; }
		public String getPartnerID() { return "PARTNER1"; }
		public String getSecurityMedium() { return "0000"; }
		public SignatureVersion getSignatureVersion() { return version; }
		/**
		 * The digest is returned unchanged as its own signature, so signing needs no private key.
		 */
		public byte[] sign(byte[] digest, String filename, Date fileDate, String orderType) { return digest; }
		public EbicsPartner getPartner() { return this; }
		public RSAPublicKey getEncrPubKey() { return null; }
		/**
		 * Authentication and decryption throw, so any test reaching them fails rather than running
		 * with a missing key.
		 */
		public byte[] authenticate(byte[] digestInfo) { throw new UnsupportedOperationException(); }
		public byte[] decrypt(byte[] encryptedKey) { throw new UnsupportedOperationException(); }
		public EbicsBank getBank() { return this; }
		// as the application counts (EbicsWorker)
		public String nextOrderID(String orderType) { return lastOrderId = OrderNumber.next(lastOrderId); }
		public URL getURL() {
			try { return new URI("http://127.0.0.1:1/ebics").toURL(); } catch (Exception e) { throw new IllegalStateException(e); }
		}
		public String getHostId() { return "EBIXHOST"; }
		public ProtocolVersion getProtocolVersion() { return pv; }
		/**
		 * Bank keys and parameters are absent and every setter drops its input, so nothing learned
		 * during a test is kept.
		 */
		public RSAPublicKey getEncrKey(ProtocolVersion p) { return null; }
		public RSAPublicKey getAuthKey(ProtocolVersion p) { return null; }
		public void setBankKeys(ProtocolVersion p, EncryptionPubKeyInfo e, byte[] ed, AuthenticationPubKeyInfo a, byte[] ad) { }
		public HPDResponseOrderData getBankParameters() { return null; }
		public void setBankParameters(Date timestamp, HPDResponseOrderData bankParameters) { }
		public Date getTimestampBankParameters() { return null; }
	}

	/** Content that can change after it was signed */
	private static class Content implements ContentFactory {
		/**
		 * Not final, so a test can replace the bytes after SendTransferState has digested them, as
		 * if the file changed after signing.
		 */
		byte[] data;

		Content(byte[] data) { this.data = data; }
		/**
		 * Each call starts a new stream at offset 0, so the state can read the content again after
		 * close.
		 */
		public InputStream createInputStream() { return new ByteArrayInputStream(data); }
		public long getLength() { return data.length; }
	}

	/**
	 * Builds segment number from scratch: the bytes left are totalLength minus the full segments
	 * before it, capped at SEGMENT_SIZE. If totalLength were SEGMENT_SIZE + 40, segment 1 would
	 * get SEGMENT_SIZE bytes and segment 2 would get 40. The long cast keeps the product from
	 * overflowing int.
	 */
	private static byte[] segment(SendTransferState state, int number) throws Exception {
		// fillBuffer produces whichever segment this field names, so it has to be set first.
		state.segmentNumber = number;
		long left = state.totalLength - (long) SendTransferState.SEGMENT_SIZE * (number - 1);
		byte[] buffer = new byte[(int) Math.min(left, SendTransferState.SEGMENT_SIZE)];
		state.fillBuffer(EncryptionHandler.E002, buffer);
		return buffer;
	}

	@Test
	void orderDataDigestsAndSegments() throws Exception {
		// incompressible, so that the encrypted data needs two segments
		byte[] data = new byte[SendTransferState.SEGMENT_SIZE];
		// A fixed seed gives the same bytes on every run, so the segment count stays stable.
		new Random(11).nextBytes(data);
		// Puts a CR, an LF and a Ctrl-Z into the data so that the A004 digest must differ from a
		// hash of the raw bytes.
		data[0] = '\r';
		data[1] = '\n';
		data[2] = 26;
		Content content = new Content(data);
		ByteArrayOutputStream prevalidation = new ByteArrayOutputStream();
		// One A004 and one A005 signer make the state compute both digests. The prevalidation
		// stream receives the data uncompressed, byte for byte.
		SendTransferState state = new SendTransferState(EncryptionHandler.E002, content, null, prevalidation,
				new EbicsBusinessUser[] { new Customer(SignatureVersion.A004, ProtocolVersion.H003), new Customer(SignatureVersion.A005, ProtocolVersion.H003) });
		assertArrayEquals(data, prevalidation.toByteArray());
		// A004 leaves out CR, LF and Ctrl-Z, A005 and A006 hash the data as it is
		MessageDigest ripemd = new RIPEMD160_BCS().getMessageDigest();
		for (byte b : data) {
			if (b != '\r' && b != '\n' && b != 26)
				ripemd.update(b);
		}
		assertArrayEquals(ripemd.digest(), state.digest);
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(data), state.digest5);
		// With only an A006 signer, no A004 digest is computed, so the field stays null.
		assertNull(new SendTransferState(EncryptionHandler.E002, content, null, null,
				new EbicsBusinessUser[] { new Customer(SignatureVersion.A006, ProtocolVersion.H004) }).digest);

		// The compressed length is rebuilt with a default Deflater. The E002 encrypted length of
		// that figure must equal totalLength, which then splits into 2 segments.
		long zipped = new DeflaterInputStream(new ByteArrayInputStream(data)).readAllBytes().length;
		assertEquals(EncryptionHandler.E002.getEncryptedLength(zipped), state.totalLength);
		assertEquals(2, state.numSegments);

		byte[] first = segment(state, 1);
		byte[] second = segment(state, 2);
		// After segment 2 of 2 the segment number reports itself as the last one.
		assertTrue(state.getSegmentNumber().isLastSegment());
		assertEquals(state.totalLength, first.length + second.length);
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		all.write(first);
		all.write(second);
		// Joined, the two segments decrypt with the state's key and inflate back to the original
		// bytes.
		assertArrayEquals(data, decrypt(state, all.toByteArray()));

		// resuming at segment 2 gives the same segment; only the random padding of the last block differs
		state.close();
		byte[] again = segment(state, 2);
		// The last 16 bytes, one cipher block, are left out of the comparison.
		assertArrayEquals(Arrays.copyOf(second, second.length - 16), Arrays.copyOf(again, again.length - 16));

		// the data changed since it was signed
		content.data = data.clone();
		content.data[100]++;
		// Closing forces the changed bytes to be read again. Their digest no longer matches, so
		// producing the segment throws LocalIOException.
		state.close();
		assertThrows(LocalIOException.class, () -> segment(state, 2));
	}

	/**
	 * Reverses the send path: it decrypts with the session key held by the state, then inflates.
	 */
	private static byte[] decrypt(SendTransferState state, byte[] encrypted) throws Exception {
		return new InflaterInputStream(EncryptionHandler.E002.decryptContent(state.key, new ByteArrayInputStream(encrypted))).readAllBytes();
	}

	/** EBA direct debit settlement files: B2B and CORE keep their own upload order types both ways. */
	@Test
	void ebaSettlementFileOrderTypes() {
		assertEquals("JEC", BTFTranslator.getSendOrderTypeFromBTF("SDD:EBA:B2B_sdf.s"));
		assertEquals("JCC", BTFTranslator.getSendOrderTypeFromBTF("SDD:EBA:COR_sdf.s"));
	}

	@Test
	void orderIds() {
		// before H004 the client numbers its orders, a proposed id wins
		EbicsSession h003 = new EbicsSession(new Customer(SignatureVersion.A005, ProtocolVersion.H003), new EbicsHttpEngineImpl());
		h003.setProtocolVersion(ProtocolVersion.H003);
		// The session takes ids from the customer, stepping A00Y to A00Z and then to A010.
		assertEquals("A00Z", h003.nextOrderID(OrderType.HPD, null).getValue());
		assertEquals("A010", h003.nextOrderID(OrderType.HPD, null).getValue());
		// A proposed id is returned as given and recorded as the last order id.
		assertEquals("B123", h003.nextOrderID(OrderType.HPD, new OrderID("B123")).getValue());
		assertEquals("B123", h003.getLastOrderID().getValue());
		// from H004 on the bank numbers them
		EbicsSession h004 = new EbicsSession(new Customer(SignatureVersion.A005, ProtocolVersion.H004), new EbicsHttpEngineImpl());
		h004.setProtocolVersion(ProtocolVersion.H004);
		// From H004 on there is no client id, proposed or counted, and no last id is recorded.
		assertNull(h004.nextOrderID(OrderType.HPD, new OrderID("B123")));
		assertNull(h004.getLastOrderID());
	}

	/**
	 * Captures the text of the first OrderData element up to the next '<', which is the Base64 of
	 * the compressed order data.
	 */
	private static final Pattern ORDER_DATA = Pattern.compile("<OrderData>([^<]+)<");

	/** Sends INI and HIA and returns their order data as the bank receives it */
	private static String[] initialise(ProtocolVersion pv, RSAPublicKey key, List<X509Certificate> certs) throws Exception {
		String[] sent = new String[2];
		// Stands in for the bank. Each request must open getOutputStream before getInputStream
		// reads it. The order data are decoded into sent[count++], so INI lands in slot 0 and HIA
		// in slot 1.
		EbicsHttpEngine engine = new EbicsHttpEngine() {
			ByteArrayOutputStream request;
			int count;

			public OutputStream getOutputStream(URL url) { return request = new ByteArrayOutputStream(); }

			public InputStream getInputStream() throws java.io.IOException {
				Matcher m = ORDER_DATA.matcher(request.toString(StandardCharsets.UTF_8));
				assertTrue(m.find());
				sent[count++] = new String(new InflaterInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(m.group(1)))).readAllBytes(), StandardCharsets.UTF_8);
				// Answers every order with EBICS_OK, both in the mutable header and in the
				// authenticated return code of the body.
				return new ByteArrayInputStream(EbicsPrintStream.toByteArray(new EbicsKeyManagementResponse(pv,
						new ResponseMutableHeader(TransactionPhase.INITIALIZATION, null, null, ReturnCode.EBICS_OK, new ReportText("[EBICS_OK]")),
						new EbicsKeyManagementResponse.Body(null, AuthenticatedReturnCode.EBICS_OK, null))));
			}
		};
		EbicsSession session = new EbicsSession(new Customer(SignatureVersion.A006, pv), engine);
		session.setProtocolVersion(pv);
		KeyManagement km = new KeyManagement(session);
		km.sendINI(SignatureVersion.A006, key, certs);
		// The same public key and certificate list serve as both the authentication key and the
		// encryption key.
		km.sendHIA(key, certs, key, certs);
		return sent;
	}

	@Test
	void keyManagementOrderData() throws Exception {
		// One RSA key pair serves as the signature, authentication and encryption key in every
		// order below.
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(1024);
		KeyPair keys = gen.generateKeyPair();
		RSAPublicKey key = (RSAPublicKey) keys.getPublic();
		// A self-signed certificate over the same pair, subject CN=USER0001, needed by the H005
		// orders.
		List<X509Certificate> certs = Collections.singletonList(
				EncryptionHandler.createSelfSignedCertificate(keys, new X500Principal("CN=USER0001"), false, 64));

		// H004: S001 with exponent and modulus, HIA with X002 and E002
		String[] h004 = initialise(ProtocolVersion.H004, key, null);
		SignaturePubKeyOrderData ini = new SignaturePubKeyOrderData(ProtocolVersion.H004);
		// INI order data are parsed with the S001 namespace as the root and must carry the key's
		// modulus, version A006 and the partner.
		EbicsHandler.parse(new ByteArrayInputStream(h004[0].getBytes(StandardCharsets.UTF_8)), new EbicsRootParser(SignaturePubKeyOrderData.S001, ini));
		assertEquals(key.getModulus(), ini.getSignaturePubKeyInfo().getPublicKey().getModulus());
		assertEquals(SignatureVersion.A006, ini.getSignaturePubKeyInfo().getSignatureVersion());
		assertEquals("PARTNER1", ini.getPartnerID().getValue());
		HIARequestOrderData hia = new HIARequestOrderData(ProtocolVersion.H004);
		// HIA order data are parsed in the H004 protocol namespace itself.
		EbicsHandler.parse(new ByteArrayInputStream(h004[1].getBytes(StandardCharsets.UTF_8)), new EbicsRootParser(ProtocolVersion.H004.getNamespace(), hia));
		assertEquals("X002", hia.getAuthenticationPubKeyInfo().getAuthenticationVersion().getValue());
		assertEquals("E002", hia.getEncryptionPubKeyInfo().getEncryptionVersion().getValue());
		assertEquals(key.getPublicExponent(), hia.getEncryptionPubKeyInfo().getPublicKey().getPublicExponent());

		// H005: S002, keys as certificates only, and none without certificates
		String[] h005 = initialise(ProtocolVersion.H005, key, certs);
		// Under H005 the INI data use the S002 namespace and carry no PubKeyValue element.
		assertTrue(h005[0].contains(SignaturePubKeyOrderData.S002) && !h005[0].contains("PubKeyValue"));
		SignaturePubKeyOrderData ini5 = new SignaturePubKeyOrderData(ProtocolVersion.H005);
		EbicsHandler.parse(new ByteArrayInputStream(h005[0].getBytes(StandardCharsets.UTF_8)), new EbicsRootParser(SignaturePubKeyOrderData.S002, ini5));
		// The key read back is a CertificateAsKey whose modulus matches the generated key.
		assertTrue(ini5.getSignaturePubKeyInfo().getPublicKey() instanceof CertificateAsKey);
		assertEquals(key.getModulus(), ini5.getSignaturePubKeyInfo().getPublicKey().getModulus());
		// H005 without certificates fails with IllegalArgumentException instead of sending.
		assertThrows(IllegalArgumentException.class, () -> initialise(ProtocolVersion.H005, key, null));

		// the key change order data come out the same each time, so they can be signed in advance
		byte[] hcs = KeyManagement.buildHCS(ProtocolVersion.H004, new PartnerID("PARTNER1"), new UserID("USER0001"), SignatureVersion.A006,
				key, certs, key, null, key, null);
		// Two builds with equal arguments must give byte-identical output.
		assertArrayEquals(hcs, KeyManagement.buildHCS(ProtocolVersion.H004, new PartnerID("PARTNER1"), new UserID("USER0001"),
				SignatureVersion.A006, key, certs, key, null, key, null));
		assertTrue(new String(hcs, StandardCharsets.UTF_8).contains("<SignaturePubKeyInfo xmlns=\"" + SignaturePubKeyOrderData.S001 + "\">"));
		// PUB order data for H005 can be built from the key and its certificate.
		assertNotNull(KeyManagement.buildPUB(ProtocolVersion.H005, new PartnerID("PARTNER1"), new UserID("USER0001"), SignatureVersion.A006, key, certs));
	}

	@Test
	void httpTransport() throws Exception {
		// Port 0 lets the system pick a free loopback port, and backlog 0 takes the system
		// default.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Echoes the request body. Only a POST to /ebics gets 200; any other method or path gets
		// 404 with the same body.
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			boolean ok = "POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals("/ebics");
			exchange.sendResponseHeaders(ok ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			EbicsHttpEngineImpl engine = new EbicsHttpEngineImpl();
			// Closing the output stream completes the request, and getInputStream then reads the
			// echoed response.
			try (OutputStream os = engine.getOutputStream(new URI(base + "/ebics").toURL())) {
				os.write("<ebicsRequest/>".getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream is = engine.getInputStream()) {
				assertEquals("<ebicsRequest/>", new String(is.readAllBytes(), StandardCharsets.UTF_8));
			}
			// A request to /other gets 404, which getInputStream turns into an IOException.
			engine.getOutputStream(new URI(base + "/other").toURL()).close();
			assertThrows(java.io.IOException.class, engine::getInputStream);
			// An ftp URL is refused with an IOException as soon as getOutputStream is called.
			assertThrows(java.io.IOException.class, () -> engine.getOutputStream(new URI("ftp://127.0.0.1/ebics").toURL()));
		} finally {
			server.stop(0);
		}
	}

	@Test
	void bankKeyDigests() throws Exception {
		// The actual digest is 32 bytes: 0xAB followed by 31 zero bytes.
		byte[] digest = new byte[32];
		digest[0] = (byte) 0xAB;
		// the expected digest may be shortened, in either case and with blanks
		DifferingKeyDigestException.compareDigestsString("E002", "ab 00 00", "E002", digest);
		DifferingKeyDigestException.compareDigestsString("X002", "", "X002", digest);
		// "AB01" fails on the second byte, where the actual digest has 00.
		assertThrows(DifferingKeyDigestException.class, () -> DifferingKeyDigestException.compareDigestsString("E002", "AB01", "E002", digest));
		// A version mismatch, E001 against E002, fails even though the digest prefix AB matches.
		assertThrows(DifferingKeyDigestException.class, () -> DifferingKeyDigestException.compareDigestsString("E001", "AB", "E002", digest));
	}
}
