package de.garvovio.banking.database.vo;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A message shown at login; its texts per locale are LoginLocalMessage rows, and LoginMessageDone
 * records the users who have seen it.
 */
@Entity
public class LoginMessage {

	@Id
	private Integer id;

	/**
	 * There is no setter; the id is only read.
	 */
	public Integer getId() {
		return id;
	}
}
