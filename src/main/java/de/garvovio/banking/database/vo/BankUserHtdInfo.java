/*
 * Stores one record per bank user, holding that user's name and address fields, the user id and
 * name, the EBICS host id and a timestamp. The static finder looks the record up through its bank
 * user. The static deleteAll removes every record whose bank user belongs to a given bank.
 * Instances are filled through the setters and written with save(), which hands the object to DB.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;

/**
 * What the bank last reported (HTD/HKD) about a bank user: customer address and user name.
 */
@Entity
public class BankUserHtdInfo {

	@Id
	private Integer id;

	/**
	 * optional = false makes the bank user mandatory, so setBankUser must be called before save().
	 */
	@OneToOne(optional = false)
	private BankUser bankUser;

	@Column(length = 35)
	private String ebicsHostId;

	@Column(length = 140)
	private String name;

	@Column(length = 140)
	private String street;

	@Column(length = 35)
	private String postCode;

	@Column(length = 70)
	private String city;

	@Column(length = 70)
	private String region;

	@Column(length = 70)
	private String country;

	@Column(length = 35)
	private String userId;

	@Column(length = 140)
	private String userName;

	private Timestamp htdTime;

	/**
	 * setMaxRows(1) limits the result to a single row, so findOne returns that row, or null when
	 * the bank user has no record yet.
	 */
	public static BankUserHtdInfo findForBankUser(BankUser bankUser) {
		return DB.find(BankUserHtdInfo.class).where().eq("bankUser", bankUser).setMaxRows(1).findOne();
	}

	/**
	 * The rows are found through the nested path bankUser.bank, loaded as a list and deleted one
	 * entity at a time through DB.delete rather than by a bulk statement.
	 */
	public static int deleteAll(BankSettings bank) {
		int deleted = 0;
		for (BankUserHtdInfo info : DB.find(BankUserHtdInfo.class).where().eq("bankUser.bank", bank).findList()) {
			DB.delete(info);
			// The counter counts every loaded row, so the result is 0 when the bank has no such
			// records.
			deleted++;
		}
		return deleted;
	}

	public void save() {
		DB.save(this);
	}

	public BankUser getBankUser() {
		return bankUser;
	}

	public void setBankUser(BankUser bankUser) {
		this.bankUser = bankUser;
	}

	public String getEbicsHostId() {
		return ebicsHostId;
	}

	public void setEbicsHostId(String ebicsHostId) {
		this.ebicsHostId = ebicsHostId;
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

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Timestamp getHtdTime() {
		return htdTime;
	}

	public void setHtdTime(Timestamp htdTime) {
		this.htdTime = htdTime;
	}
}
