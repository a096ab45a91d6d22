/*
 * Records each password a user sets as a random salt plus the SHA-256 hex digest of that salt
 * followed by the UTF-8 password. Saving draws a new salt for every row. The reuse check loads the
 * user's newest rows and rehashes the candidate with each row's own salt, because one password
 * gives different hashes under different salts.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Earlier passwords of a user, kept only as salted SHA-256 hashes, so a new password can be
 * checked against the last ones.
 */
@Entity
public class PasswordHistory {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private User user;

	/**
	 * Hex of the 16 salt bytes fills exactly 32 characters, and the hash column below takes the 64
	 * hex characters of a 32-byte SHA-256 digest.
	 */
	@Column(length = 32)
	private String salt;

	@Column(length = 64)
	private String hash;

	private Timestamp changed;

	public static void saveEncryptPassword(User user, char[] password) throws GeneralSecurityException {
		final byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		final PasswordHistory entry = new PasswordHistory();
		entry.user = user;
		entry.salt = toHex(salt);
		entry.hash = hash(salt, password);
		entry.changed = new Timestamp(System.currentTimeMillis());
		DB.save(entry);
	}

	/**
	 * True if the password is one of the user's last count passwords.
	 */
	public static boolean wasPasswordAlreadyUsed(User user, char[] password, int count) {
		// Sorts newest first by change time, with the id breaking ties between equal times, so the
		// row limit keeps the most recent entries.
		final List<PasswordHistory> entries = DB.find(PasswordHistory.class).where().eq("user", user)
				.orderBy().desc("changed").orderBy().desc("id").setMaxRows(count).findList();
		for (PasswordHistory entry : entries) {
			try {
				if (entry.hash.equals(hash(fromHex(entry.salt), password))) {
					return true;
				}
			} catch (GeneralSecurityException e) {
				// The method declares no checked exception, so a failing digest lookup surfaces as
				// an unchecked exception.
				throw new IllegalStateException(e);
			}
		}
		return false;
	}

	private static String hash(byte[] salt, char[] password) throws GeneralSecurityException {
		final MessageDigest digest = MessageDigest.getInstance("SHA-256");
		digest.update(salt);
		final ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password));
		// The encoder's backing array can be longer than the encoded text, so only the bytes up to
		// the limit are hashed.
		final byte[] passwordBytes = Arrays.copyOf(bytes.array(), bytes.limit());
		digest.update(passwordBytes);
		// Overwrites both copies of the password bytes once they are in the digest.
		Arrays.fill(passwordBytes, (byte) 0);
		Arrays.fill(bytes.array(), (byte) 0);
		return toHex(digest.digest());
	}

	private static String toHex(byte[] bytes) {
		final StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// %02x on a byte prints its unsigned value, so (byte) -1 becomes "ff".
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}

	private static byte[] fromHex(String hex) {
		final byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			// Parses each pair of hex digits as 0..255 and narrows it, so "ff" gives 255 and then
			// (byte) -1, the inverse of toHex.
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
