/*
 * Holds the name, postal address and institute id of a report participant's company. Contact
 * persons point to it through their company field, and it has no queries or logic of its own.
 */
package de.garvovio.banking.database.vo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The company of a participant of the foreign trade report, with its institute id.
 */
@Entity
public class AwzelParticipantCompany {

	@Id
	private Integer id;

	/**
	 * Eight characters at most; longer values do not fit the column.
	 */
	@Column(length = 8)
	private String instituteId;

	@Column(length = 140)
	private String name;

	@Column(length = 70)
	private String street;

	/**
	 * Stored alongside street, so an address can carry a post office box, a street, or both.
	 */
	@Column(length = 35)
	private String postOfficeBox;

	@Column(length = 16)
	private String zipCode;

	@Column(length = 70)
	private String town;

	/**
	 * Up to 70 characters, unlike the two-character countryCode columns of the entry details.
	 */
	@Column(length = 70)
	private String country;

	public String getInstituteId() {
		return instituteId;
	}

	public void setInstituteId(String instituteId) {
		this.instituteId = instituteId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getPostOfficeBox() {
		return postOfficeBox;
	}

	public void setPostOfficeBox(String postOfficeBox) {
		this.postOfficeBox = postOfficeBox;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
