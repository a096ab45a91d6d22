/*
 * Maps one payment information block of a status report: its original id, transaction count,
 * control sum and status, under a required parent notification. NotificationTrx rows can point to
 * a block, and Notification deletes those transactions before it deletes the blocks.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * The status of one payment information block reported in a notification.
 */
@Entity
public class NotificationPmtInf {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private Notification notification;

	@Column(length = 35)
	private String orgnlPmtInfId;

	private Integer orgnlNbOfTxs;

	/**
	 * Scale 3 keeps up to three decimal places of the original control sum, as in Notification.
	 */
	@Column(precision = 38, scale = 3)
	private BigDecimal orgnlCtrlSum;

	@Column(length = 10)
	private String pmtInfSts;

	public static List<NotificationPmtInf> find(Notification notification) {
		// Ordering by id gives the blocks of one notification a fixed order across calls; the list
		// is empty when there are none.
		return DB.find(NotificationPmtInf.class).where().eq("notification", notification).orderBy("id").findList();
	}

	public void save() {
		DB.save(this);
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}

	public String getOrgnlPmtInfId() {
		return orgnlPmtInfId;
	}

	public void setOrgnlPmtInfId(String orgnlPmtInfId) {
		this.orgnlPmtInfId = orgnlPmtInfId;
	}

	public Integer getOrgnlNbOfTxs() {
		return orgnlNbOfTxs;
	}

	public void setOrgnlNbOfTxs(Integer orgnlNbOfTxs) {
		this.orgnlNbOfTxs = orgnlNbOfTxs;
	}

	public void setOrgnlCtrlSum(BigDecimal orgnlCtrlSum) {
		this.orgnlCtrlSum = orgnlCtrlSum;
	}

	public String getPmtInfSts() {
		return pmtInfSts;
	}

	public void setPmtInfSts(String pmtInfSts) {
		this.pmtInfSts = pmtInfSts;
	}
}
