/*
 * Persists a named folder as a JPA entity; the id can only be read, and the name holds up to 140
 * characters.
 */
package de.garvovio.banking.database.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A folder grouping accounts in the cash-management views.
 */
@Entity
public class CmFolder {

	@Id
	private Integer id;

	@Column(length = 140)
	private String name;

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
