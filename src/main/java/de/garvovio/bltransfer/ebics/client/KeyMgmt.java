/*
 * Runs a three-step key update with order type XKM. fetchSignInfo sends the new keys as order
 * parameters and downloads lines that each pair an order type with a digest. buildSignedRequest
 * has the business user sign each digest. updateKeys uploads the signed lines with the same
 * parameters and returns the order id. State passes between the steps in instance fields, so the
 * calls must come in that order; otherwise a RuntimeException is thrown.
 */
package de.garvovio.bltransfer.ebics.client;

import de.garvovio.ebics.client.EbicsBusinessUser;
import de.garvovio.ebics.client.EbicsSession;
import de.garvovio.ebics.client.FetchTransferState;
import de.garvovio.ebics.client.FileTransfer;
import de.garvovio.ebics.client.SendTransferState;
import de.garvovio.ebics.schema.Token;
import de.garvovio.ebics.schema.orders.GenericOrderParams;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.types.Parameter;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.io.ByteArrayContentFactory;
import de.garvovio.util.Base64Util;
import de.garvovio.util.HexTool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

public final class KeyMgmt extends FileTransfer {
	
	/**
	 * One order type is used for both the download and the upload.
	 */
	public static final OrderType ORDER_TYPE = new OrderType("XKM");
	
	/**
	 * Filled by fetchSignInfo; buildSignedRequest signs one entry per element.
	 */
	private List<SignInfo> signInfoList;
	/**
	 * Built in fetchSignInfo and sent again by updateKeys, so both transfers carry the same key
	 * parameters.
	 */
	private GenericOrderParams orderParams;
	/**
	 * Set by buildSignedRequest; updateKeys refuses to run while it is null.
	 */
	private byte[] signedRequest;

	public KeyMgmt(EbicsSession session) {
		super(session);
	}
	
	/**
	 * The signature key and its SIG_VERSION parameter are sent only when newSigKey is non-null,
	 * and then sigVersion must not be null; a null auth or encryption key adds nothing. Each call
	 * replaces earlier parameters and sign info.
	 */
	public List<SignInfo> fetchSignInfo(SignatureVersion sigVersion, RSAPublicKey newSigKey, List<X509Certificate> newSigCerts,
				RSAPublicKey newAuthKey, List<X509Certificate> newAuthCerts,
				RSAPublicKey newEncrKey, List<X509Certificate> newEncrCerts) throws EbicsException, IOException {

		orderParams = new GenericOrderParams();
		if(newSigKey != null) {
			addParams(orderParams, "SIG_", newSigKey, newSigCerts);
			orderParams.getParameters().add(new Parameter(new Token("SIG_VERSION"), new Parameter.Value(sigVersion.getValue())));
		}
		addParams(orderParams, "AUTH_", newAuthKey, newAuthCerts);
		addParams(orderParams, "ENCR_", newEncrKey, newEncrCerts);

		ByteArrayOutputStream responseData = new ByteArrayOutputStream();
		// nextChunk is called until it returns false, so responseData holds the whole response
		// before parsing.
		FetchTransferState state = fetchFileIntern(ORDER_TYPE, orderParams, responseData);
		while(nextChunk(state));

		// each response line: 3-character order type followed by the Base64 digest
		signInfoList = new ArrayList<>();		
		Scanner responseScanner = new Scanner(new ByteArrayInputStream(responseData.toByteArray()));
		try {
			while(responseScanner.hasNextLine()) {
				String line = responseScanner.nextLine();
				// Lines of three characters or fewer are skipped; e.g. "ABCAQID" yields order type
				// "ABC" and digest bytes 1, 2, 3.
				if(line.length() > 3)
					signInfoList.add(new SignInfo(line.substring(0, 3), Base64Util.decode(line.substring(3))));
			}
			return signInfoList;
		} finally {
			responseScanner.close();
		}
	}
	
	public byte[] buildSignedRequest() {

		if(signInfoList == null)
			throw new RuntimeException("Cannot build request before fetching the information from the transfer system!");

		EbicsBusinessUser user = session.getBusinessUser();
		// All signatures in one request share this timestamp.
		Date now = new Date();
		StringBuilder requestData = new StringBuilder();

		for(SignInfo signInfo : signInfoList) {
			
			byte[] signature = user.sign(signInfo.getDigest(), "memory", now, signInfo.getOrderType());

			// Each line is the order type, the Base64 digest, a colon and the Base64 signature,
			// ending in a newline.
			requestData.append(signInfo.getOrderType())
				.append(Base64Util.encode(signInfo.getDigest()))
				.append(':')
				.append(Base64Util.encode(signature))
				.append('\n');
		}

		// Encoded with the platform default charset and kept for updateKeys; a second call
		// replaces it.
		return signedRequest = requestData.toString().getBytes();
	}
	
	public OrderID updateKeys() throws IOException, EbicsException {
		if(signedRequest == null || orderParams == null)
			throw new RuntimeException("Cannot send request before creating the signed information!");
		
		SendTransferState state = sendFileIntern(
				new ByteArrayContentFactory(signedRequest),
				"memory",
				ORDER_TYPE,
				null,
				null,
				false,
				orderParams,
				null
				);

		while(nextChunk(state));

		// The order id is read only after every chunk has been sent.
		return state.getOrderID();
	}
	
	private static void addParams(GenericOrderParams params, String prefix, RSAPublicKey newKey, List<X509Certificate> certs) {
		if(newKey == null)
			return;

		List<Parameter> ps = params.getParameters();

		// Parameter names are built from the prefix, e.g. AUTH_MODULUS and AUTH_EXPONENT.
		Token t = new Token(prefix+"MODULUS");
		Parameter.Value v = new Parameter.Value(Base64Util.encode(HexTool.stripZeros(newKey.getModulus().toByteArray())));
		ps.add(new Parameter(t, v));
		
		t = new Token(prefix+"EXPONENT");
		v = new Parameter.Value(Base64Util.encode(HexTool.stripZeros(newKey.getPublicExponent().toByteArray())));
		ps.add(new Parameter(t, v));
		
		// Without a certificate list only modulus and exponent are added.
		if(certs == null)
			return;
		
		try {
			for(int i=0; i<certs.size(); i++) {
				// Certificates are numbered by list position: two under prefix SIG_ give SIG_CERT0
				// and SIG_CERT1, each holding the Base64 of its DER encoding.
				t = new Token(prefix+"CERT"+i);
				v = new Parameter.Value(Base64Util.encode(certs.get(i).getEncoded()));
				ps.add(new Parameter(t, v));
			}
		} catch (CertificateEncodingException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Pairs one order type from the response with its digest; buildSignedRequest signs the digest
	 * and writes both back.
	 */
	public static final class SignInfo {
		private final String orderType;
		private final byte[] digest;

		public SignInfo(String orderType, byte[] digest) {
			this.orderType = orderType;
			this.digest = digest;
		}

		public String getOrderType() {
			return orderType;
		}

		public byte[] getDigest() {
			return digest;
		}

	}


}
