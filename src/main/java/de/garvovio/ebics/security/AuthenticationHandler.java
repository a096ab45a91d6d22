package de.garvovio.ebics.security;

import de.garvovio.ebics.schema.types.AuthenticationVersion;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.PubKeyDigest;

import java.security.interfaces.RSAPublicKey;

/**
 * Instances of this class deal with the EBICS authentication versions: X001 (H002, RSA PKCS#1 v1.5
 * with SHA-1, key hashes with SHA-1) and X002 (H003 and later, SHA-256). There is one shared
 * instance per version.
 */
public final class AuthenticationHandler {

	public static final AuthenticationHandler X001 = new AuthenticationHandler(AuthenticationVersion.X001, "SHA-1",
			"http://www.w3.org/2000/09/xmldsig#sha1");

	public static final AuthenticationHandler X002 = new AuthenticationHandler(AuthenticationVersion.X002, "SHA-256",
			EncryptionHandler.SHA256_ALGORITHM);

	private final AuthenticationVersion version;
	private final String digestName;
	private final String digestAlgorithm;

	private AuthenticationHandler(AuthenticationVersion version, String digestName, String digestAlgorithm) {
		this.version = version;
		this.digestName = digestName;
		this.digestAlgorithm = digestAlgorithm;
	}

	/**
	 * H002 authenticates with X001, every later version with X002.
	 */
	public static AuthenticationHandler getInstance(ProtocolVersion protocolVersion) {
		// Every version up to and including H002 gets X001. This relies on the ordering of
		// ProtocolVersion.compareTo.
		return protocolVersion.compareTo(ProtocolVersion.H002) <= 0 ? X001 : X002;
	}

	public static AuthenticationHandler getInstance(AuthenticationVersion version) {
		if (AuthenticationVersion.X001.equals(version))
			return X001;
		if (AuthenticationVersion.X002.equals(version))
			return X002;
		// A null version also ends here, because equals is called on the constants.
		throw new IllegalArgumentException("Unknown authentication version " + version);
	}

	public AuthenticationVersion getVersion() {
		return version;
	}

	/**
	 * Hash of a public key as sent in the key digests and printed on the HIA letter: taken over the
	 * US-ASCII string "exponent modulus", both lower case hex without leading zeros.
	 */
	public byte[] getHash(RSAPublicKey key) {
		// Same hash rule as EncryptionHandler, with this version's digest: SHA-1 for X001, SHA-256
		// for X002.
		return EncryptionHandler.hashKey(key, digestName);
	}

	public PubKeyDigest createPubKeyDigest(byte[] digest) {
		// The digest is labelled with this handler's version and algorithm URI. Its bytes should
		// come from getHash of the same handler.
		return new PubKeyDigest(digest, version.getValue(), digestAlgorithm);
	}
}
