/*
 * Stores the second-factor keys registered to a user, each with a public id, a description and the
 * time it has been used since. Keys can be saved, deleted, listed per user, or looked up by id
 * within one user.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.Query;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A second-factor key registered for a user.
 */
@Entity
public class Yubikey {

	/**
	 * The kind of key a login was confirmed with.
	 */
	public enum SecurityType {
		YUBIKEY, SECURITY_KEY
	}

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private User user;

	@Column(length = 64)
	private String publicId;

	@Column(length = 255)
	private String description;

	private Timestamp usedSince;

	public static Query<Yubikey> findForUser(User user) {
		// Ordering by id keeps each user's keys in insertion order from one call to the next.
		return DB.find(Yubikey.class).where().eq("user", user).orderBy("id").query();
	}

	/**
	 * Null when the key does not exist or belongs to another user.
	 */
	public static Yubikey findForIdAndUser(int id, User user) {
		// Both the id and the user must match, so one user cannot reach another user's key by its
		// id.
		return DB.find(Yubikey.class).where().idEq(id).eq("user", user).findOne();
	}

	public void save() {
		DB.save(this);
	}

	public void delete() {
		DB.delete(this);
	}

	public Integer getId() {
		return id;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getPublicId() {
		return publicId;
	}

	public void setPublicId(String publicId) {
		this.publicId = publicId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Timestamp getUsedSince() {
		return usedSince;
	}

	public void setUsedSince(Timestamp usedSince) {
		this.usedSince = usedSince;
	}
}
