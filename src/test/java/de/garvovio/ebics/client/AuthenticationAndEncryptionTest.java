/*
 * Drives a download through FileTransfer with no network: Engine records each request and answers
 * with the XML that a function builds for it. Customer plays user, partner and bank, and does the
 * user's RSA work with the key pairs that keys() makes once for all tests. download() answers the
 * initialisation with E002-encrypted, deflated order data in one segment and then acknowledges the
 * receipt; signed() puts an X002 signature over each answer. The first test checks the decrypted
 * data and verifies both requests' signatures independently with the JDK; the second feeds a
 * changed answer and one signed with the wrong key.
 */
package de.garvovio.ebics.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DeflaterInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.SAXParserFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsSignatureContentHandler;
import de.garvovio.ebics.schema.SignatureContentHandler;
import de.garvovio.ebics.schema.SignedInfoSignatureContentHandler;
import de.garvovio.ebics.schema.orders.HPDResponseOrderData;
import de.garvovio.ebics.schema.request.DataTransfer;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.response.EbicsResponse;
import de.garvovio.ebics.schema.response.ResponseMutableHeader;
import de.garvovio.ebics.schema.signature.CanonicalizationMethod;
import de.garvovio.ebics.schema.signature.DigestMethod;
import de.garvovio.ebics.schema.signature.Reference;
import de.garvovio.ebics.schema.signature.SignatureMethod;
import de.garvovio.ebics.schema.signature.SignatureValue;
import de.garvovio.ebics.schema.signature.SignedInfo;
import de.garvovio.ebics.schema.signature.Transform;
import de.garvovio.ebics.schema.signature.Transforms;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.AuthenticationPubKeyInfo;
import de.garvovio.ebics.schema.types.EncryptionPubKeyInfo;
import de.garvovio.ebics.schema.types.NumSegments;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReportText;
import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.ebics.schema.types.SegmentNumber;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.TransactionID;
import de.garvovio.ebics.schema.types.TransactionPhase;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.zkasecurity.X002PublicKey;

/**
 * The client signs its ebicsRequests with X002 (verifiable with the user's public
 * authentication key), accepts a response the bank signed the same way and refuses a tampered one;
 * E002 order data encrypted to the user's key decrypts back to the same bytes.
 */
class AuthenticationAndEncryptionTest {

	/**
	 * Statement lines in ASCII with CRLF; the download must return exactly these bytes after
	 * decryption and inflation.
	 */
	private static final byte[] ORDER_DATA = ":20:STATEMENT\r\n:25:10020030/1234567890\r\n".getBytes(StandardCharsets.US_ASCII);
	/**
	 * Each pattern takes the text of the first matching element, from its closing ">" to the next
	 * "<", whatever namespace prefix it carries.
	 */
	private static final Pattern DIGEST = Pattern.compile("DigestValue>([^<]+)<");
	private static final Pattern SIGNATURE = Pattern.compile("SignatureValue>([^<]+)<");

	/**
	 * The bank's keys are known to Customer from the start; other is a key pair that is not one of
	 * the bank's.
	 */
	private static KeyPair userAuth, userEncr, bankAuth, bankEncr, other;

	@BeforeAll
	static void keys() throws Exception {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(1024);
		userAuth = gen.generateKeyPair();
		userEncr = gen.generateKeyPair();
		bankAuth = gen.generateKeyPair();
		bankEncr = gen.generateKeyPair();
		other = gen.generateKeyPair();
	}

	/** The user, his partner and the bank, which knows the bank's keys already */
	private static class Customer implements EbicsUser, EbicsPartner, EbicsBank {
		public String getUserID() { return "USER0001"; }
		public String getPartnerID() { return "PARTNER1"; }
		public String getSecurityMedium() { return "0000"; }
		public SignatureVersion getSignatureVersion() { return SignatureVersion.A005; }
		public byte[] sign(byte[] digest, String filename, Date fileDate, String orderType) { throw new UnsupportedOperationException(); }
		public EbicsPartner getPartner() { return this; }
		public RSAPublicKey getEncrPubKey() { return (RSAPublicKey) userEncr.getPublic(); }
		/**
		 * PKCS#1 v1.5 encryption with the private key signs the given bytes as they are, which
		 * NONEwithRSA verification undoes in the first test.
		 */
		public byte[] authenticate(byte[] digestInfo) { return rsa(Cipher.ENCRYPT_MODE, userAuth.getPrivate(), digestInfo); }
		/**
		 * Recovers the transaction key that download() encrypted to the user's public encryption
		 * key.
		 */
		public byte[] decrypt(byte[] encryptedKey) { return rsa(Cipher.DECRYPT_MODE, userEncr.getPrivate(), encryptedKey); }
		public EbicsBank getBank() { return this; }
		public String nextOrderID(String orderType) { return null; }
		public URL getURL() {
			// Engine ignores the URL, so this address is never contacted.
			try { return new URI("http://127.0.0.1:1/ebics").toURL(); } catch (Exception e) { throw new IllegalStateException(e); }
		}
		public String getHostId() { return "EBIXHOST"; }
		public ProtocolVersion getProtocolVersion() { return ProtocolVersion.H004; }
		/**
		 * Both bank keys are fixed here; setBankKeys throws if it is called.
		 */
		public RSAPublicKey getEncrKey(ProtocolVersion pv) { return (RSAPublicKey) bankEncr.getPublic(); }
		public RSAPublicKey getAuthKey(ProtocolVersion pv) { return (RSAPublicKey) bankAuth.getPublic(); }
		public void setBankKeys(ProtocolVersion pv, EncryptionPubKeyInfo e, byte[] ed, AuthenticationPubKeyInfo a, byte[] ad) { throw new UnsupportedOperationException(); }
		public HPDResponseOrderData getBankParameters() { return null; }
		public void setBankParameters(Date timestamp, HPDResponseOrderData bankParameters) { }
		public Date getTimestampBankParameters() { return null; }
	}

	/** Hands each request to the bank and its answer back */
	private static class Engine implements EbicsHttpEngine {
		final List<String> requests = new ArrayList<>();
		final UnaryOperator<String> bank;
		/**
		 * The stream of the latest request; getInputStream answers that one, so each call to it
		 * must follow a getOutputStream, and a call before any would throw a NullPointerException.
		 */
		ByteArrayOutputStream request;

		Engine(UnaryOperator<String> bank) { this.bank = bank; }

		public OutputStream getOutputStream(URL url) { return request = new ByteArrayOutputStream(); }

		public InputStream getInputStream() {
			String r = request.toString(StandardCharsets.UTF_8);
			requests.add(r);
			// The bank function gets the whole request text and returns the response XML.
			return new ByteArrayInputStream(bank.apply(r).getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * Checked exceptions are wrapped so the helper can be used inside lambdas and interface
	 * methods.
	 */
	private static byte[] rsa(int mode, java.security.Key key, byte[] data) {
		try {
			Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			c.init(mode, key);
			return c.doFinal(data);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The digest a handler takes of the canonical form of its parts of the document */
	private static MessageDigest digest(SignatureContentHandler handler, String xml) throws Exception {
		SAXParserFactory f = SAXParserFactory.newInstance();
		f.setNamespaceAware(true);
		f.newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		return handler.digest();
	}

	/** X002 as the bank signs: the digest of the authenticated parts into SignedInfo, SignedInfo signed */
	private static String signed(EbicsResponse response, PrivateKey key) {
		// First pass: this handler digests the parts marked authenticate='true'.
		SignatureContentHandler sch = new EbicsSignatureContentHandler();
		try {
			new EbicsPrintStream(sch).printOut(response);
			SignatureValue value = new SignatureValue();
			// The SignatureValue is placed into the response still empty; since the response keeps
			// the same object, filling it later shows up when the response is printed.
			response.setAuthSignature(new de.garvovio.ebics.schema.signature.Signature(new SignedInfo(CanonicalizationMethod.C14N,
					SignatureMethod.RSA_SHA256, new Reference("#xpointer(//*[@authenticate='true'])", new Transforms(Transform.C14N),
							DigestMethod.SHA256, new Base64Element(sch.digest().digest()))), value));
			// Second pass: the response is printed again so SignedInfo, now present, can be
			// digested on its own.
			sch = new SignedInfoSignatureContentHandler();
			new EbicsPrintStream(sch).printOut(response);
			// The bytes X002PublicKey.digest makes from the SignedInfo digest are encrypted with
			// the given private key.
			value.setSignature(rsa(Cipher.ENCRYPT_MODE, key, X002PublicKey.digest(sch.digest())));
			return new String(EbicsPrintStream.toByteArray(response), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The bank's side of a download: the order data in one segment, then the receipt */
	private static String download(String request, PrivateKey signer) {
		// The static header of the initialisation answer carries this transaction id; the receipt
		// answer carries none.
		TransactionID tid = new TransactionID(new byte[16]);
		EbicsResponse response;
		// A request containing "Receipt" is treated as the receipt; any other request gets the
		// order data.
		if (request.contains("Receipt")) {
			response = new EbicsResponse(ProtocolVersion.H004,
					new EbicsResponse.Header(new EbicsResponse.StaticHeader(null, null), new ResponseMutableHeader(TransactionPhase.RECEIPT,
							null, null, ReturnCode.EBICS_DOWNLOAD_POSTPROCESS_DONE, new ReportText("[EBICS_DOWNLOAD_POSTPROCESS_DONE]"))),
					new EbicsResponse.Body(null, AuthenticatedReturnCode.EBICS_OK, null));
		} else {
			EncryptionHandler e002 = EncryptionHandler.E002;
			// A fresh transaction key for each initialisation answer.
			SecretKeySpec key = e002.createTransactionKey();
			RSAPublicKey userKey = (RSAPublicKey) userEncr.getPublic();
			DataTransfer dt = new DataTransfer();
			try {
				// The order data is deflated first and then encrypted with the transaction key, so
				// the client must decrypt before inflating.
				dt.setRawOrderData(e002.encryptContent(key, new DeflaterInputStream(new ByteArrayInputStream(ORDER_DATA))).readAllBytes());
				// The transaction key is encrypted to the user's public encryption key and marked
				// with its E002 hash.
				dt.encrypt(e002, userKey, e002.getHash(userKey), key);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			response = new EbicsResponse(ProtocolVersion.H004,
					new EbicsResponse.Header(new EbicsResponse.StaticHeader(tid, new NumSegments(1)), new ResponseMutableHeader(
							TransactionPhase.INITIALIZATION, new SegmentNumber(1, true), null, ReturnCode.EBICS_OK, new ReportText("[EBICS_OK]"))),
					new EbicsResponse.Body(dt, AuthenticatedReturnCode.EBICS_OK, null));
		}
		// Both kinds of answer are signed with the key passed in; the foreign case passes a key
		// that is not the bank's.
		return signed(response, signer);
	}

	private static FileTransfer transfer(Engine engine) {
		// Customer serves as user, partner and bank of the session.
		EbicsSession session = new EbicsSession(new Customer(), engine);
		session.setProtocolVersion(ProtocolVersion.H004);
		return new FileTransfer(session);
	}

	@Test
	void signedRequestsAndAuthenticResponses() throws Exception {
		// The answers are signed with the bank's private authentication key, the one
		// Customer.getAuthKey publishes.
		Engine engine = new Engine(r -> download(r, bankAuth.getPrivate()));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		transfer(engine).fetchFile(new OrderType("STA"), null, null, out);
		assertArrayEquals(ORDER_DATA, out.toByteArray());

		// initialisation and receipt, each signed with the user's authentication key
		assertEquals(2, engine.requests.size());
		for (String request : engine.requests) {
			assertTrue(request.contains("ebicsRequest"));
			Matcher d = DIGEST.matcher(request), s = SIGNATURE.matcher(request);
			assertTrue(d.find() && s.find());
			// The digest of the request's authenticated parts, recomputed from the request text,
			// must equal its DigestValue.
			assertArrayEquals(digest(new EbicsSignatureContentHandler(), request).digest(), Base64.getDecoder().decode(d.group(1)));
			// NONEwithRSA checks PKCS#1 v1.5 over the given bytes, matching how
			// Customer.authenticate produced the signature.
			Signature verifier = Signature.getInstance("NONEwithRSA");
			verifier.initVerify(userAuth.getPublic());
			verifier.update(X002PublicKey.digest(digest(new SignedInfoSignatureContentHandler(), request)));
			assertTrue(verifier.verify(Base64.getDecoder().decode(s.group(1))));
		}
	}

	@Test
	void tamperedOrForeignResponsesAreRefused() {
		// an authenticated part changed after signing: the digest in SignedInfo no longer fits
		Engine tampered = new Engine(r -> download(r, bankAuth.getPrivate()).replace("0000000000000000000000000000000<", "0000000000000000000000000000001<"));
		// A digest mismatch must end in BankAuthenticationFailedException.
		assertThrows(BankAuthenticationFailedException.class,
				() -> transfer(tampered).fetchFile(new OrderType("STA"), null, null, new ByteArrayOutputStream()));
		// signed with another key than the bank's authentication key
		Engine foreign = new Engine(r -> download(r, other.getPrivate()));
		// A signature by a key other than the bank's must fail with an IOException that is not a
		// BankAuthenticationFailedException, unlike the changed answer above.
		IOException e = assertThrows(IOException.class,
				() -> transfer(foreign).fetchFile(new OrderType("STA"), null, null, new ByteArrayOutputStream()));
		assertFalse(e instanceof BankAuthenticationFailedException);
	}
}
