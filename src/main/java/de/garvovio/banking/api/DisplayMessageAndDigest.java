/*
 * Pairs the signing info with two digests of the same document, so the right digest can be picked
 * per signature version.
 */
package de.garvovio.banking.api;

import de.garvovio.ebics.schema.types.SignatureVersion;

/**
 * Signing info together with the digests of the displayable document.
 */
public final class DisplayMessageAndDigest {
	private final SigningInfo signingInfo;
	private byte[] ripeMd160Digest;
	private byte[] sha256Digest;
	
	public DisplayMessageAndDigest(SigningInfo signingInfo) {
		this.signingInfo = signingInfo;
	}

	public SigningInfo getSigningInfo() {
		return signingInfo;
	}

	/**
	 * Only A004 selects the RIPEMD-160 digest; every other version, including null, gets SHA-256,
	 * and each digest is null until its setter runs.
	 */
	public byte[] digest(SignatureVersion version) {
		if (SignatureVersion.A004.equals(version))
			return ripeMd160Digest;
		return sha256Digest;
	}
	
	public void setRipeMd160Digest(byte[] digest) {
		ripeMd160Digest = digest;
	}

	public void setSha256Digest(byte[] digest) {
		sha256Digest = digest;
	}
}
