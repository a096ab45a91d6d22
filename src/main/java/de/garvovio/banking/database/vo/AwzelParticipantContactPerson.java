/*
 * Holds a contact person's name, department, phone, fax, email and extranet id, attached to a
 * tenant and to a shared AwzelParticipantCompany. AwzelEntry references such a person as
 * entryReporter, and getEntriesForMonthAndReporter filters a month's entries by that person.
 */
package de.garvovio.banking.database.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A contact person of a participant (reporter, sender, addressee) of the foreign trade report.
 */
@Entity
public class AwzelParticipantContactPerson {

	@Id
	private Integer id;

	/**
	 * Not marked optional = false, so a person may exist without a tenant.
	 */
	@ManyToOne
	private Tenant tenant;

	/**
	 * Several persons may share one company row, since the relation is many-to-one. No cascade is
	 * declared, so the company must be saved on its own.
	 */
	@ManyToOne
	private AwzelParticipantCompany company;

	@Column(length = 35)
	private String title;

	@Column(length = 70)
	private String firstName;

	@Column(length = 70)
	private String surname;

	@Column(length = 70)
	private String department;

	@Column(length = 35)
	private String phone;

	@Column(length = 35)
	private String fax;

	@Column(length = 140)
	private String email;

	/**
	 * Stored as text of up to 35 characters, with no format check in this class.
	 */
	@Column(length = 35)
	private String extranetId;

	public AwzelParticipantCompany getCompany() {
		return company;
	}

	public void setCompany(AwzelParticipantCompany company) {
		this.company = company;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getExtranetId() {
		return extranetId;
	}

	public void setExtranetId(String extranetId) {
		this.extranetId = extranetId;
	}
}
