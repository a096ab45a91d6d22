/*
 * Records one signature on a DsOpenOrder: who signed, with which permission and when; each row
 * must point at its order.
 */
package de.garvovio.banking.database.vo;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A signature already given to an open distributed-signature order.
 */
@Entity
public class DsOpenOrderSigner {

	@Id
	private Integer id;

	/**
	 * Required link; DsOpenOrder.deleteByBank deletes these rows by openOrder.id before deleting
	 * the orders.
	 */
	@ManyToOne(optional = false)
	private DsOpenOrder openOrder;

	/**
	 * customerId, userId and userName use the same column lengths as on DsOpenOrder.
	 */
	@Column(length = 35)
	private String customerId;

	@Column(length = 35)
	private String userId;

	@Column(length = 140)
	private String userName;

	/**
	 * A nullable Character, so a missing permission is stored as null rather than a default
	 * character.
	 */
	private Character permission;

	private Date signDate;

	public DsOpenOrder getOpenOrder() {
		return openOrder;
	}

	public void setOpenOrder(DsOpenOrder openOrder) {
		this.openOrder = openOrder;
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
}
