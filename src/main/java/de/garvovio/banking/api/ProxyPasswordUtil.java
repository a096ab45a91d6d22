/*
 * Encrypts and decrypts a user's proxy password, stored as bytes, in two formats. The older format
 * is sealed by KeyStore with a fixed built-in key and carries no marker. The newer format is
 * sealed with the user's login password and prefixed with two marker bytes.
 * isEncryptedWithLoginPassword tells the formats apart, and the user-aware getProxyPassword reads
 * either one, moving old data to the new format when it succeeds. Plain passwords pass to and from
 * KeyStore as ISO-8859-1 bytes.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.User;
import de.garvovio.zkasecurity.InvalidPasswordException;
import de.garvovio.zkasecurity.KeyStore;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class ProxyPasswordUtil {

	/** Initial characters of the new encoding */
	private static final byte[] bl_BYTES = "bl".getBytes();
	/** CAUTION: Changing the password will make old passwords unreadable! */
	private static final char[] PWD = "STATIC_PASSWORD_PLACEHOLDER".toCharArray();

	/**
	 * ISO-8859-1 maps each byte to one char and back, so decrypted bytes become a String without
	 * loss.
	 */
	private static final String PWD_ENCODING = "ISO-8859-1";

	public static char[] getProxyPassword( final byte[] encryptedData ) throws UnsupportedEncodingException, InvalidPasswordException, IOException {
		return getProxyPasswordAsString( encryptedData ).toCharArray();
	}
	
	/**
	 * Decrypts old-format data with the built-in key; no marker bytes are stripped, so the input
	 * must be data as written by encryptWithStaticPassword.
	 */
	public static String getProxyPasswordAsString( final byte[] encryptedData ) throws UnsupportedEncodingException, InvalidPasswordException, IOException {
		return getAsString( decryptWithStaticPassword( encryptedData ) );
	}
	
	/**
	 * Reads either format. For old data it decrypts with the built-in key, re-encrypts with the
	 * login password, stores the result on the user and saves, so the next call takes the
	 * new-format branch. If the old-format decryption throws, nothing is written back to the user.
	 */
	public static char[] getProxyPassword( final User user, final char[] loginPassword, final byte[] encryptedData ) throws UnsupportedEncodingException, InvalidPasswordException, IOException {
		// First check our new password encoding
		if ( isEncryptedWithLoginPassword( encryptedData ) ) {
			final byte[] proxyPassword = decryptProxyPassword( loginPassword, encryptedData );
			return getAsString( proxyPassword ).toCharArray();
		}
		// Else we have to use the old encoding
		final byte[] proxyPassword = decryptWithStaticPassword( encryptedData );
		// And if it was succesfull we have to re-encrypt the data with the new encoding
		final byte[] newEncryptedData = encryptProxyPassword( loginPassword, proxyPassword );
		user.setProxyPassword( newEncryptedData );
		user.save();
		return getAsString( proxyPassword ).toCharArray();
	}

	/**
	 * Assumes new-format data: the first two bytes are dropped without checking the marker.
	 */
	public static String getProxyPasswordAsString( final char[] loginPassword, final byte[] encryptedData ) throws UnsupportedEncodingException, InvalidPasswordException, IOException {
		return getAsString( decryptProxyPassword( loginPassword, encryptedData ) );
	}
	
	private static String getAsString( byte[] password ) throws UnsupportedEncodingException {
		return new String( password, PWD_ENCODING );
	}

	/**
	 * True only for non-null data longer than two bytes whose first two bytes equal the marker; a
	 * three-byte array starting with the marker passes, a two-byte one does not.
	 */
	public static boolean isEncryptedWithLoginPassword( final byte[] encryptedData ) {
		return ( encryptedData != null && encryptedData.length > 2 && encryptedData[0] == bl_BYTES[0] && encryptedData[1] == bl_BYTES[1] );
	}
	
	/**
	 * Re-keys new-format data when the login password changes: decrypt with the old password, then
	 * encrypt with the new one. No marker check is made, so the input must already be in the new
	 * format.
	 */
	public static byte[] encryptWithNewLoginPassword( final char[] oldLoginPassword, final char[] newLoginPassword, final byte[] encryptedData ) throws UnsupportedEncodingException, InvalidPasswordException, IOException {
		final byte[] proxyPassword = decryptProxyPassword( oldLoginPassword, encryptedData );
		return encryptProxyPassword( newLoginPassword, proxyPassword );
	}
	
	/**
	 * Trims the proxy password first; null or blank input yields null rather than ciphertext.
	 * Example: "  abc " is encrypted as the three ISO-8859-1 bytes of "abc".
	 */
	public static byte[] encryptWithLoginPassword( final char[] loginPassword, final String proxyPassword ) throws UnsupportedEncodingException, InvalidPasswordException, IOException {
		if ( proxyPassword != null && proxyPassword.trim().length() > 0 ) {
			return encryptProxyPassword( loginPassword, getAsBytes( proxyPassword.trim() ) );
		}
		return null;
	}
	
	private static byte[] encryptProxyPassword( final char[] loginPassword, final byte[] proxyPassword ) throws UnsupportedEncodingException, InvalidPasswordException, IOException {
		final byte[] encryptedPwd = KeyStore.encryptData( proxyPassword, loginPassword );
		// Output layout is the marker followed by the ciphertext, so a 32-byte ciphertext yields a
		// 34-byte array.
		final byte[] encryptedData = new byte[encryptedPwd.length+bl_BYTES.length];
		encryptedData[0] = bl_BYTES[0];
		encryptedData[1] = bl_BYTES[1];
		for ( int i = 0; i < encryptedPwd.length; ++i ) {
			encryptedData[i+bl_BYTES.length] = encryptedPwd[i];
		}
		return encryptedData;
	}

	private static byte[] decryptProxyPassword( final char[] loginPassword, final byte[] encryptedData ) throws UnsupportedEncodingException, InvalidPasswordException {
		// First two bytes are the encoding identification
		final byte[] encryptedPwd = Arrays.copyOfRange( encryptedData, bl_BYTES.length, encryptedData.length );
		return KeyStore.decryptData( encryptedPwd, loginPassword );
	}
	
	/**
	 * Produces old-format data with no marker; input is trimmed, and null or blank input gives
	 * null.
	 */
	public static byte[] encryptWithStaticPassword( final String proxyPassword ) throws UnsupportedEncodingException, InvalidPasswordException, IOException {
		if ( proxyPassword != null && proxyPassword.trim().length() > 0 ) {
			return KeyStore.encryptData( getAsBytes( proxyPassword.trim() ), PWD );
		}
		return null;
	}
	
	private static byte[] decryptWithStaticPassword( final byte[] encryptedPwd ) throws UnsupportedEncodingException, InvalidPasswordException {
		return KeyStore.decryptData( encryptedPwd, PWD );
	}

	/**
	 * Null passes through as null; the callers in this class only pass trimmed, non-blank strings.
	 */
	private static byte[] getAsBytes( final String password ) throws UnsupportedEncodingException {
		if ( password != null ) {
			return password.getBytes( PWD_ENCODING );
		}
		return null;
	}

}
