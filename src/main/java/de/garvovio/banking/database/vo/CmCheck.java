/*
 * Maps a cheque entry, with its number and amount and links to a statement and a page, as a JPA
 * entity that declares no accessors.
 */
package de.garvovio.banking.database.vo;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A cheque listed in a statement.
 */
@Entity
public class CmCheck {

	@Id
	private Integer id;

	@ManyToOne
	private CmStatement statement;

	@ManyToOne
	private CmPage page;

	@Column(length = 35)
	private String checkNumber;

	@Column(precision = 38, scale = 3)
	private BigDecimal amount;
}
