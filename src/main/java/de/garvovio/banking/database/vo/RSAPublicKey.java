/*
 * Persists a bank's RSA public key as three byte-array large objects (modulus, exponent and
 * optional certificate) in table rsa_public_key, keyed by keyId. The save and delete methods hand
 * the whole entity to the DB helper, so every field is written or removed together.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * A public RSA key of a bank (modulus and exponent, with the certificate where the bank sends
 * one).
 */
@Entity
@Table(name = "rsa_public_key")
public class RSAPublicKey {

	/**
	 * The Java property keyId is mapped onto the column named id.
	 */
	@Id
	@Column(name = "id")
	private Integer keyId;

	/**
	 * Raw bytes; how the modulus is encoded is left to the code that fills and reads it.
	 */
	@Lob
	private byte[] modulo;

	@Lob
	private byte[] exponent;

	@Lob
	private byte[] certificate;

	public void save() {
		DB.save(this);
	}

	public void delete() {
		DB.delete(this);
	}

	public Integer getKeyId() {
		return keyId;
	}

	public void setKeyId(Integer keyId) {
		this.keyId = keyId;
	}

	public byte[] getModulo() {
		return modulo;
	}

	public void setModulo(byte[] modulo) {
		this.modulo = modulo;
	}

	public byte[] getExponent() {
		return exponent;
	}

	public void setExponent(byte[] exponent) {
		this.exponent = exponent;
	}

	public byte[] getCertificate() {
		return certificate;
	}

	public void setCertificate(byte[] certificate) {
		this.certificate = certificate;
	}
}
