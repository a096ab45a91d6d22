package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A tenant groups banks, recipients and settings; users are assigned to one or more tenants.
 */
@Entity
public class Tenant {

	@Id
	private Integer id;

	/**
	 * Unique and required; getAllTenants lists the tenants sorted by it.
	 */
	@Column(length = 100, nullable = false, unique = true)
	private String name;

	/**
	 * Maximum number of users of this tenant, null for no limit.
	 */
	private Integer userCount;

	public static List<Tenant> getAllTenants() {
		// All tenants by name; no tenant restriction applies.
		return DB.find(Tenant.class).orderBy("name").findList();
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getUserCount() {
		return userCount;
	}

	public void setUserCount(Integer userCount) {
		this.userCount = userCount;
	}
}
