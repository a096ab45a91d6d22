package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;

/**
 * A licence as stored for users: its id and the signed licence file. The content is checked by
 * the licence handler, never here.
 */
@Entity
public class License {

	/**
	 * Nothing here generates the id; it is whatever setId was given before save.
	 */
	@Id
	private String id;

	/**
	 * Mapped as a large object, not as a column of fixed length.
	 */
	@Lob
	private byte[] content;

	public static License findById(String id) {
		return DB.find(License.class, id);
	}

	public void save() {
		DB.save(this);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}
}
