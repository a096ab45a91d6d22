package de.garvovio.license;

/**
 * Thrown when there is no valid license: none given, unsigned, wrongly signed or expired.
 * Unchecked, as it is also thrown while classes are initialised.
 */
public class NoLicenseException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public NoLicenseException(String msg) {
		super(msg);
	}

	/**
	 * Keeps the cause, such as the read error or the signature failure.
	 */
	public NoLicenseException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
