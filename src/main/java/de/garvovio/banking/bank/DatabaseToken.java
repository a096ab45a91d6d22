package de.garvovio.banking.bank;

import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.ebics.client.CertificateAsKey;
import de.garvovio.ebics.client.KeyManagement;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.ebics.security.SignatureHandler;
import de.garvovio.security.jce.Provider;
import de.garvovio.security.jce.SHA256_BCS;
import de.garvovio.util.Base64Util;
import de.garvovio.util.HexTool;
import de.garvovio.zkasecurity.A005PrivateKey;
import de.garvovio.zkasecurity.A006PrivateKey;
import de.garvovio.zkasecurity.InvalidPasswordException;
import de.garvovio.zkasecurity.KeyStore;
import de.garvovio.zkasecurity.RSAPrivateKey;
import de.garvovio.zkasecurity.SimplePasswordCallback;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.security.auth.x500.X500Principal;

/**
 * The keys of a bank user, kept in the key bag of his bank (&lt;key directory&gt;/&lt;bank's
 * unique key&gt;.keybag). Each entry is named after the EBICS user id: "&lt;userId&gt;.sig",
 * ".encr" and ".auth" hold the private keys as PKCS#8 stores (the signature key under the
 * signature password, the transport keys under the login password), ".sig.mod"/".sig.exp" etc.
 * the public keys, ".sig.cert" etc. the certificates, and "&lt;userId&gt;.SIGNATURE_VERSION" etc.
 * the values of {@link PropertiesKeys.KeyBag}.
 */
public class DatabaseToken implements SecurityToken {

	/**
	 * Keys are stored on the server, a medium that cannot be removed.
	 */
	private static final String SECURITY_MEDIUM = "0400";

	private static final String SIG = ".sig";
	private static final String ENCR = ".encr";
	private static final String AUTH = ".auth";

	private static final SecureRandom RANDOM = new SecureRandom();

	private final String userId;
	private final PropertiesKeys.SignatureVersion signatureVersion;
	private RSAPublicKey sigPubKey;
	private RSAPublicKey encrPubKey;
	private RSAPublicKey authPubKey;
	private List<X509Certificate> sigCerts;
	private List<X509Certificate> encrCerts;
	private List<X509Certificate> authCerts;
	/**
	 * The private keys, null where they are not opened
	 */
	private RSAPrivateKey sigKey;
	private java.security.interfaces.RSAPrivateKey encrKey;
	private java.security.interfaces.RSAPrivateKey authKey;
	/**
	 * The key bag entries a token was read from
	 */
	private Properties stored;

	private DatabaseToken(String userId, PropertiesKeys.SignatureVersion signatureVersion) {
		this.userId = userId;
		this.signatureVersion = signatureVersion;
	}

	/**
	 * Generates the signature, encryption and authentication keys of a user. Certificates
	 * (self-signed, subject CN=userId, O=customerId) are made when asked for and always from H005
	 * on, which knows keys only as certificates. Nothing is stored.
	 *
	 * @param sigKeyLength 1536 to 16384 bits
	 * @param encKeyLength 1536 to 16384 bits (from 1024 in H002)
	 * @param authKeyLength 1536 to 16384 bits (from 1024 in H002)
	 * @param certsWithoutExpiry certificates valid until 9999-12-31 instead of five years
	 * @throws IllegalArgumentException A004 (its keys are no longer made) or a key length out of range
	 */
	public static DatabaseToken createNewToken(String customerId, String userId,
			PropertiesKeys.SignatureVersion signatureVersion, int sigKeyLength, int encKeyLength, int authKeyLength,
			boolean createCerts, boolean certsWithoutExpiry, ProtocolVersion protocolVersion)
			throws GeneralSecurityException {
		// H002 and older still allow 1024-bit transport keys; later versions need 1536.
		int minTransport = protocolVersion.compareTo(ProtocolVersion.H002) <= 0 ? 1024 : 1536;
		if (encKeyLength < minTransport || encKeyLength > 16384 || authKeyLength < minTransport || authKeyLength > 16384)
			throw new IllegalArgumentException("Wrong key length " + encKeyLength + "/" + authKeyLength);
		DatabaseToken token = new DatabaseToken(userId, signatureVersion);
		switch (signatureVersion) {
		case A005:
			token.sigKey = new A005PrivateKey(sigKeyLength, RANDOM);
			break;
		case A006:
			token.sigKey = new A006PrivateKey(sigKeyLength, RANDOM);
			break;
		default:
			throw new IllegalArgumentException("Keys of " + signatureVersion + " are not made any more");
		}
		token.sigPubKey = token.sigKey.getPublicKey();
		KeyPair encr = generate(encKeyLength);
		token.encrPubKey = (RSAPublicKey) encr.getPublic();
		token.encrKey = (java.security.interfaces.RSAPrivateKey) encr.getPrivate();
		KeyPair auth = generate(authKeyLength);
		token.authPubKey = (RSAPublicKey) auth.getPublic();
		token.authKey = (java.security.interfaces.RSAPrivateKey) auth.getPrivate();
		// From H005 on, certificates are made whatever createCerts says.
		if (createCerts || protocolVersion.compareTo(ProtocolVersion.H005) >= 0) {
			// Ids are escaped so that a comma or plus sign in them cannot split the name into more
			// attributes.
			X500Principal dn = new X500Principal("CN=" + escape(userId) + ", O=" + escape(customerId));
			// The handler is picked by the version's number, so A006 gives 6.
			SignatureHandler sh = SignatureHandler.getInstance(Integer.parseInt(signatureVersion.name().substring(1)));
			token.sigCerts = Collections.singletonList(sh.createSigSelfSignedCertificate(token.sigKey, dn, certsWithoutExpiry));
			token.encrCerts = Collections.singletonList(
					EncryptionHandler.createSelfSignedCertificate(encr, dn, certsWithoutExpiry, 32));
			token.authCerts = Collections.singletonList(
					EncryptionHandler.createSelfSignedCertificate(auth, dn, certsWithoutExpiry, 128));
			// Public keys take their certificate form only after all three certificates exist.
			token.sigPubKey = withCertificate(token.sigPubKey, token.sigCerts);
			token.encrPubKey = withCertificate(token.encrPubKey, token.encrCerts);
			token.authPubKey = withCertificate(token.authPubKey, token.authCerts);
		}
		return token;
	}

	/**
	 * Reads the public keys and certificates of the user from the key bag and opens his transport
	 * keys. The token has no keys when the user has none; the signature key is opened by
	 * {@link #openSignatureKey(char[])}.
	 *
	 * @param loginPassword opens the transport keys, null to read the public parts only
	 * @throws InvalidPasswordException the password does not open the transport keys
	 */
	public static DatabaseToken getInstance(BankUser bankUser, char[] loginPassword)
			throws GeneralSecurityException, IOException {
		Keybag keybag = loadKeybag(bankUser);
		// Without a key directory the token is empty: it has no version, keys or certificates.
		Properties p = keybag == null ? new Properties() : keybag.getProperties();
		String userId = bankUser.getDefaultUser();
		String version = p.getProperty(userId + "." + PropertiesKeys.KeyBag.SIGNATURE_VERSION);
		DatabaseToken token = new DatabaseToken(userId,
				version == null ? null : PropertiesKeys.SignatureVersion.valueOf(version));
		token.stored = p;
		token.sigCerts = readCertificates(p, userId + SIG);
		token.encrCerts = readCertificates(p, userId + ENCR);
		token.authCerts = readCertificates(p, userId + AUTH);
		// Certificates are read first because withCertificate needs them.
		token.sigPubKey = withCertificate(readPublicKey(p, userId + SIG), token.sigCerts);
		token.encrPubKey = withCertificate(readPublicKey(p, userId + ENCR), token.encrCerts);
		token.authPubKey = withCertificate(readPublicKey(p, userId + AUTH), token.authCerts);
		// Both public keys must be present; with only one, neither private key is opened. A wrong
		// password fails on the encryption key before the authentication key is tried.
		if (loginPassword != null && token.hasTransportKeys()) {
			token.encrKey = openKey(p, userId + ENCR, loginPassword, token.encrPubKey);
			token.authKey = openKey(p, userId + AUTH, loginPassword, token.authPubKey);
		}
		return token;
	}

	/**
	 * @return the key bag of the user's bank in his key directory, null when he has no key
	 *         directory
	 * @throws InvalidPasswordException the key bag cannot be decrypted
	 */
	public static Keybag loadKeybag(BankUser bankUser) throws IOException, InvalidPasswordException {
		File dir = Util.getKeyDirectory(bankUser.getUser());
		if (dir == null)
			return null;
		// There is one key bag per bank and key directory. Users sharing it are told apart by the
		// EBICS user id in each entry name.
		return new Keybag(new File(dir, bankUser.getBank().getUniqueKey() + ".keybag"));
	}

	/**
	 * Opens the stored signature key for signing.
	 *
	 * @throws InvalidPasswordException the password does not open the key
	 */
	public void openSignatureKey(char[] signaturePassword) throws GeneralSecurityException, IOException {
		String store = stored == null ? null : stored.getProperty(userId + SIG);
		// Without a version it is unknown whether the store holds an A005 or an A006 key.
		if (store == null || signatureVersion == null)
			throw new IOException("No signature key for " + userId);
		SimplePasswordCallback password = new SimplePasswordCallback(signaturePassword);
		// Any version other than A006 is read as A005.
		RSAPrivateKey key = signatureVersion == PropertiesKeys.SignatureVersion.A006
				? A006PrivateKey.fromPKCS(Base64Util.decode(store), password)
				: A005PrivateKey.fromPKCS(Base64Util.decode(store), password);
		// Comparing moduli ties the decrypted key to the stored public key, so a key that does not
		// match is never kept.
		if (!key.getPublicKey().getModulus().equals(sigPubKey.getModulus()))
			throw new IOException("Signature key does not belong to its public key");
		// The key is set only after all checks, so a failed attempt leaves a previously opened key
		// in place.
		sigKey = key;
	}

	/**
	 * Stores the signature key under the signature password, its public key, certificates and
	 * version in the key bag; the bank user gets the version and key length (and is not saved).
	 */
	public void saveSignatureKey(BankUser bankUser, char[] signaturePassword) throws GeneralSecurityException, IOException {
		if (sigKey == null)
			throw new IllegalStateException("Signature key not opened");
		Keybag keybag = requireKeybag(bankUser);
		Properties p = keybag.getProperties();
		String prefix = bankUser.getDefaultUser();
		p.setProperty(prefix + SIG, Base64Util.encode(sigKey.toPKCS(new SimplePasswordCallback(signaturePassword))));
		writePublicKey(p, prefix + SIG, sigPubKey, sigCerts);
		p.setProperty(prefix + "." + PropertiesKeys.KeyBag.SIGNATURE_VERSION, signatureVersion.name());
		// This is the modulus bit length, so a 2048-bit key gives 2048.
		p.setProperty(prefix + "." + PropertiesKeys.KeyBag.SIGNATURE_KEY_LENGTH, String.valueOf(sigPubKey.getModulus().bitLength()));
		// The bank user is updated only after save returned.
		keybag.save();
		bankUser.setSignatureVersion(signatureVersion.name());
		bankUser.setSigKeyLength(sigPubKey.getModulus().bitLength());
	}

	/**
	 * Stores the encryption and authentication keys under the login password, their public keys and
	 * certificates in the key bag; the bank user gets the key lengths (and is not saved).
	 */
	public void saveTransportKeys(BankUser bankUser, char[] loginPassword) throws GeneralSecurityException, IOException {
		if (encrKey == null || authKey == null)
			throw new IllegalStateException("Transport keys not opened");
		Keybag keybag = requireKeybag(bankUser);
		Properties p = keybag.getProperties();
		String prefix = bankUser.getDefaultUser();
		// Both transport keys use the login password, unlike the signature key.
		p.setProperty(prefix + ENCR, Base64Util.encode(KeyStore.encryptStore(encrKey, loginPassword)));
		writePublicKey(p, prefix + ENCR, encrPubKey, encrCerts);
		p.setProperty(prefix + AUTH, Base64Util.encode(KeyStore.encryptStore(authKey, loginPassword)));
		writePublicKey(p, prefix + AUTH, authPubKey, authCerts);
		p.setProperty(prefix + "." + PropertiesKeys.KeyBag.ENCRYPTION_KEY_LENGTH, String.valueOf(encrPubKey.getModulus().bitLength()));
		p.setProperty(prefix + "." + PropertiesKeys.KeyBag.AUTHENTICATION_KEY_LENGTH, String.valueOf(authPubKey.getModulus().bitLength()));
		keybag.save();
		bankUser.setEncrKeyLength(encrPubKey.getModulus().bitLength());
		bankUser.setAuthKeyLength(authPubKey.getModulus().bitLength());
	}

	/**
	 * Signs the order data of the lock order (SPR) in advance, so that the user can be locked at
	 * the bank without his signature password; the bank user gets the signature (and is not saved).
	 */
	public void saveLockUserSignature(BankUser bankUser) {
		// SPR_ORDER_DATA is fixed, so its signature can be made ahead of time. File name and order
		// type are both "SPR", and the signing date is now.
		byte[] digest = new SHA256_BCS().getMessageDigest().digest(KeyManagement.SPR_ORDER_DATA);
		bankUser.setLockUserSignature(getSignature(bankUser.getDefaultUser(), digest, "SPR", new Date(), "SPR"));
	}

	@Override
	public RSAPublicKey getSigPubKey() {
		return sigPubKey;
	}

	@Override
	public RSAPublicKey getEncrPubKey() {
		return encrPubKey;
	}

	@Override
	public RSAPublicKey getAuthPubKey() {
		return authPubKey;
	}

	@Override
	public List<X509Certificate> getSigCerts() {
		return sigCerts;
	}

	@Override
	public List<X509Certificate> getEncrCerts() {
		return encrCerts;
	}

	@Override
	public List<X509Certificate> getAuthCerts() {
		return authCerts;
	}

	/**
	 * @param digestInfo the DER DigestInfo to sign with RSA PKCS#1 v1.5
	 */
	@Override
	public byte[] authenticate(byte[] digestInfo) {
		if (authKey == null)
			throw new IllegalStateException("Authentication key not opened");
		try {
			// with a private key the JDK pads as a signature (block type 1)
			Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			c.init(Cipher.ENCRYPT_MODE, authKey);
			return c.doFinal(digestInfo);
		} catch (GeneralSecurityException gse) {
			// Failures surface unchecked, as authenticate declares no checked exception.
			throw new IllegalStateException(gse);
		}
	}

	@Override
	public byte[] decrypt(byte[] encryptedKey) throws IllegalBlockSizeException, BadPaddingException {
		if (encrKey == null)
			throw new IllegalStateException("Encryption key not opened");
		try {
			Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			c.init(Cipher.DECRYPT_MODE, encrKey);
			return c.doFinal(encryptedKey);
		} catch (NoSuchAlgorithmException | javax.crypto.NoSuchPaddingException | InvalidKeyException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String getSecurityMedium() {
		return SECURITY_MEDIUM;
	}

	/**
	 * Signs a SHA-256 digest of order data: A005 as RSASSA-PKCS1-v1_5, A006 as RSASSA-PSS with 32
	 * random bytes of salt.
	 */
	@Override
	public byte[] getSignature(String userId, byte[] digest, String filename, Date signingDate, String orderType) {
		if (sigKey == null)
			throw new IllegalStateException("Signature key not opened");
		if (sigKey instanceof A006PrivateKey) {
			// Each signature gets a new salt, drawn under a lock on the shared RANDOM.
			byte[] salt = new byte[32];
			synchronized (RANDOM) {
				RANDOM.nextBytes(salt);
			}
			return ((A006PrivateKey) sigKey).sign(digest, salt);
		}
		// Any key other than A006 is taken as A005; the version field is not read here.
		return ((A005PrivateKey) sigKey).sign(digest);
	}

	@Override
	public boolean hasTransportKeys() {
		// This checks the public keys only, so it is true even when the private keys are not
		// opened.
		return encrPubKey != null && authPubKey != null;
	}

	@Override
	public boolean hasTransportCertificates() {
		return encrCerts != null && authCerts != null;
	}

	@Override
	public boolean hasSignatureCertificates() {
		return sigCerts != null;
	}

	private static KeyPair generate(int length) throws GeneralSecurityException {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		// F4 is the public exponent 65537.
		gen.initialize(new RSAKeyGenParameterSpec(length, RSAKeyGenParameterSpec.F4), RANDOM);
		return gen.generateKeyPair();
	}

	private static Keybag requireKeybag(BankUser bankUser) throws IOException, InvalidPasswordException {
		Keybag keybag = loadKeybag(bankUser);
		if (keybag == null)
			throw new IOException("No key directory for " + bankUser.getDefaultUser());
		// dir is not null here, because loadKeybag returned a key bag.
		File dir = Util.getKeyDirectory(bankUser.getUser());
		if (!dir.isDirectory() && !dir.mkdirs())
			throw new IOException("Cannot create " + dir);
		return keybag;
	}

	private static void writePublicKey(Properties p, String name, RSAPublicKey key, List<X509Certificate> certs)
			throws GeneralSecurityException {
		// toByteArray is two's complement, so a modulus with its top bit set gains a leading zero
		// byte. BigInteger(byte[]) in readPublicKey reads it back as positive.
		p.setProperty(name + ".mod", HexTool.toHex(key.getModulus().toByteArray()));
		p.setProperty(name + ".exp", HexTool.toHex(key.getPublicExponent().toByteArray()));
		// Only the first certificate is kept. Without certificates an older entry is removed, so
		// it cannot be read back with the new key.
		if (certs == null)
			p.remove(name + ".cert");
		else
			p.setProperty(name + ".cert", Base64Util.encode(certs.get(0).getEncoded()));
	}

	private static RSAPublicKey readPublicKey(Properties p, String name) throws GeneralSecurityException {
		String mod = p.getProperty(name + ".mod");
		String exp = p.getProperty(name + ".exp");
		if (mod == null || exp == null)
			return null;
		return Provider.buildKey(new BigInteger(HexTool.fromHex(mod)), new BigInteger(HexTool.fromHex(exp)));
	}

	/**
	 * A key with a certificate is handed out as {@link CertificateAsKey}, so that the certificate
	 * digests of H005 can be taken from it.
	 */
	private static RSAPublicKey withCertificate(RSAPublicKey key, List<X509Certificate> certs)
			throws GeneralSecurityException {
		// A key with a certificate is built from the certificate, not from the stored modulus and
		// exponent.
		return key == null || certs == null ? key : new CertificateAsKey(certs.get(0).getEncoded());
	}

	private static List<X509Certificate> readCertificates(Properties p, String name) {
		String cert = p.getProperty(name + ".cert");
		if (cert == null)
			return null;
		// Only the first certificate of the decoded data is used.
		return Collections.singletonList((X509Certificate) Provider.convertX509Data(Base64Util.decode(cert)).get(0));
	}

	private static java.security.interfaces.RSAPrivateKey openKey(Properties p, String name, char[] password,
			RSAPublicKey pubKey) throws GeneralSecurityException, IOException {
		String store = p.getProperty(name);
		if (store == null)
			throw new IOException("No private key " + name);
		KeyPair pair = KeyStore.decryptStore(Base64Util.decode(store), password);
		// This is the same modulus check as for the signature key, so a store from another key
		// pair is rejected.
		if (!((RSAPublicKey) pair.getPublic()).getModulus().equals(pubKey.getModulus()))
			throw new IOException("Private key " + name + " does not belong to its public key");
		return (java.security.interfaces.RSAPrivateKey) pair.getPrivate();
	}

	/**
	 * Escapes the characters RFC 2253 reserves in a name value.
	 */
	private static String escape(String value) {
		StringBuilder sb = new StringBuilder();
		for (char c : value.toCharArray()) {
			// "Bank, Ltd" becomes "Bank\, Ltd".
			if (",+\"\\<>;=".indexOf(c) >= 0)
				sb.append('\\');
			sb.append(c);
		}
		return sb.toString();
	}
}
