package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A folder of a tenant's open and periodic payments.
 */
@Entity
public class PaymentFolder {

	/**
	 * Stands for "payments without folder" in queries; never stored.
	 */
	public static final PaymentFolder NULL_FOLDER = new PaymentFolder();

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private Tenant tenant;

	/**
	 * Names are limited to 140 characters.
	 */
	@Column(length = 140)
	private String name;

	public static PaymentFolder findByName(String name, Tenant tenant) {
		// Both name and tenant must match, so a folder of the same name in another tenant is not
		// found. Null when none matches.
		return DB.find(PaymentFolder.class).where().eq("name", name).eq("tenant", tenant).setMaxRows(1).findOne();
	}

	public Integer getId() {
		return id;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
