/*
 * Provides one shared handler per EBICS signature version (A004, A005, A006), each supplying its
 * own hash of an RSA public key, a message digest and an allowed key length range. Each handler's
 * constructor registers it in a static array, so getInstance maps a version number to its handler
 * by index. getDigest hashes a whole stream with the handler's digest, and certificate creation is
 * delegated to EncryptionHandler. The static block fixes the expiry instant for endless
 * certificates once, when the class loads.
 */
package de.garvovio.ebics.security;

import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.security.jce.Provider;
import de.garvovio.security.jce.RIPEMD160_BCS;
import de.garvovio.security.jce.SHA256_BCS;
import de.garvovio.zkasecurity.A005PublicKey;
import de.garvovio.zkasecurity.A006PublicKey;
import de.garvovio.zkasecurity.RSAPrivateKey;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Calendar;
import java.util.TimeZone;

import javax.security.auth.x500.X500Principal;

/**
 * Instances of this class are capable of dealing with EBICS Signatures of different versions.
 * There is one shared instance per signature version.
 * 
 */
public abstract class SignatureHandler {

	/**
	 * Indexed by version minus 3, so slot 0 (version 3) stays null and slots 1 to 3 hold A004 to
	 * A006. It must be declared before the handler constants, because static initializers run in
	 * order and those constructors write into it.
	 */
	private static final SignatureHandler[] HANDLERS = new SignatureHandler[4];
	
    public static final SignatureHandler A004 = new A004SignatureHandler();

	public static final SignatureHandler A005 = new A005SignatureHandler();

	public static final SignatureHandler A006 = new A006SignatureHandler();

	/**
	 * The name of the system property ({@value}) that sets the time zone used for the
	 * expiration of "endless" certificates. 
	 */
	public static final String ENDLESS_CERT_TIMEZONE_PROPERTY = "de.garvovio.ebics.EndlessCertTimeZone";

	/**
	 * Expiration of "endless" client certificate (according to the host time zone).
	 */
	public static long ENDLESS_CERT_EXPIRATION;

	static {
		// Read only once, at class load, so setting the property later has no effect. Without it a
		// fixed constant is used. With it, the instant is the last second of the year 9999 in the
		// named zone: Calendar month 11 is December, and clear() zeroes the milliseconds. An
		// unknown zone ID makes TimeZone fall back to GMT.
		String timezone = System.getProperty(ENDLESS_CERT_TIMEZONE_PROPERTY, null);
		if (timezone == null) {
			ENDLESS_CERT_EXPIRATION = 253402300799000L;
		} else {
			Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timezone));
			c.clear();
			c.set(9999, 11, 31, 23, 59, 59);
			ENDLESS_CERT_EXPIRATION = c.getTimeInMillis();
		}
	}
	
    private final int minKeyLength;
    private final int maxKeyLength;
	
	private SignatureHandler(int authenticationVersion, int minKeyLength, int maxKeyLength) {
		// Registers this handler in the shared array; for example, version 5 lands in HANDLERS[2].
		HANDLERS[authenticationVersion-3] = this;
		this.minKeyLength = minKeyLength;
		this.maxKeyLength = maxKeyLength;
	}
	
	public int getMinKeyLength() {
		return minKeyLength;
	}

	public int getMaxKeyLength() {
		return maxKeyLength;
	}
	
	public static SignatureHandler getInstance(SignatureVersion version) {
		// Versions outside 3..6 throw ArrayIndexOutOfBoundsException, and version 3 returns null.
		return HANDLERS[version.getVersion()-3];
	}

	public static SignatureHandler getInstance(int version) {
		return HANDLERS[version - 3];
	}

    public abstract byte[] getHash(RSAPublicKey key);

    public final byte[] getDigest(InputStream is) throws IOException {
    	MessageDigest md = getMessageDigest();
        byte[] buffer = new byte[4096];
        int i;
        // Reads the input in 4096-byte chunks until read returns -1, then closes the stream, so
        // the caller must not use it afterwards.
        while ((i = is.read(buffer)) > 0) {
            md.update(buffer, 0, i);
        }
        is.close();
        return md.digest();
    }

    public abstract MessageDigest getMessageDigest();
    
	public final X509Certificate createSigSelfSignedCertificate(RSAPrivateKey privKey, X500Principal dn, boolean endlessCert)
	throws GeneralSecurityException {
		// Splits the key object into a JCA KeyPair, so the overridable KeyPair variant does all
		// the work.
		KeyPair keyPair = new KeyPair(privKey.getPublicKey(), privKey.getPrivateKey());
		return createSigSelfSignedCertificate(keyPair, dn, endlessCert);
	}

	public X509Certificate createSigSelfSignedCertificate(KeyPair keys, X500Principal dn, boolean endlessCert)
	throws GeneralSecurityException {
		return EncryptionHandler.createSelfSignedCertificate(keys, dn, endlessCert, 64);
	}

	private static class A004SignatureHandler extends SignatureHandler {

		A004SignatureHandler() {
			super(4, 1024, 1024);
		}

        @Override
        public byte[] getHash(RSAPublicKey key) {
        	return Provider.getRipeMdHash(key);
        }

        @Override
        public MessageDigest getMessageDigest() {
			return new RIPEMD160_BCS().getMessageDigest();
		}
	}

	private static class A005SignatureHandler extends SignatureHandler {

		A005SignatureHandler() {
			super(5, 1536, 16*1024);
		}

        @Override
        public byte[] getHash(RSAPublicKey key) {
        	return A005PublicKey.getHash(key);
        }

        @Override
        public MessageDigest getMessageDigest() {
			return new SHA256_BCS().getMessageDigest();
		}
	}

	private static class A006SignatureHandler extends SignatureHandler {

		A006SignatureHandler() {
			super(6, 1536, 16*1024);
		}

        @Override
        public byte[] getHash(RSAPublicKey key) {
        	return A006PublicKey.getHash(key);
        }

        @Override
        public MessageDigest getMessageDigest() {
			return new SHA256_BCS().getMessageDigest();
		}
	}

}
