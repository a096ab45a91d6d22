/*
 * Stores one signer's signature on a distributed-signature order: who signed, with which
 * permission, when and from which address. Each row belongs to a DsOrderDetails, which lists it in
 * signingInfos and removes it in its delete methods.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A signature given to a distributed-signature order.
 */
@Entity
public class DsSigningInfo {

	@Id
	private Integer id;

	/**
	 * Required and set only through setDsOrderDetails, since there is no getter. It must be set
	 * before save because the reference may not be null.
	 */
	@ManyToOne(optional = false)
	private DsOrderDetails dsOrderDetails;

	@Column(length = 35)
	private String customerId;

	@Column(length = 35)
	private String userId;

	@Column(length = 140)
	private String userName;

	private Character permission;

	private Date signDate;

	/**
	 * 45 characters hold the longest textual IPv6 address, including one with an embedded IPv4
	 * part.
	 */
	@Column(length = 45)
	private String ipAddress;

	public void save() {
		DB.save(this);
	}

	public void setDsOrderDetails(DsOrderDetails dsOrderDetails) {
		this.dsOrderDetails = dsOrderDetails;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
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

	public Character getPermission() {
		return permission;
	}

	public void setPermission(Character permission) {
		this.permission = permission;
	}

	public Date getSignDate() {
		return signDate;
	}

	public void setSignDate(Date signDate) {
		this.signDate = signDate;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
}
