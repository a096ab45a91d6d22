package de.garvovio.util;

/**
 * Null-safe object helpers.
 */
public class Objects {

	private Objects() {
	}

	/**
	 * True if both are null or a.equals(b).
	 */
	public static boolean equals(Object a, Object b) {
		// a.equals(b) is only called on a non-null a; b may be null.
		return a == null ? b == null : a.equals(b);
	}
}
