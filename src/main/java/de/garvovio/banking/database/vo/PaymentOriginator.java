package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * An originator (the ordering party) payments of a tenant can be made out for, per payment type,
 * with the account used by default.
 */
@Entity
@Table(name = "pmt_originator")
public class PaymentOriginator {

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private Tenant tenant;

	/**
	 * Must be set before saving, because the column is not nullable.
	 */
	@Column(nullable = false)
	private PaymentType paymentType;

	@Column(length = 140)
	private String name;

	/**
	 * Further data of the originator (e.g. the SEPA creditor id), kept in its original form.
	 */
	@Lob
	private String originatorInfo;

	/**
	 * Optional, and set to null by removeDefaultAccount.
	 */
	@ManyToOne
	private Account defaultAccount;

	public static PaymentOriginator findOriginatorByName(PaymentType paymentType, String name, Tenant tenant) {
		// Type, name and tenant must all match. Null when none does, and if several match only one
		// is returned.
		return DB.find(PaymentOriginator.class).where().eq("paymentType", paymentType).eq("name", name).eq("tenant", tenant)
				.setMaxRows(1).findOne();
	}

	/**
	 * The SEPA originators of the tenants.
	 */
	public static List<PaymentOriginator> findSEPAOriginators(List<Tenant> tenants) {
		// With no tenants nothing can match, so the query is skipped and a new, modifiable empty
		// list is returned.
		if (tenants == null || tenants.isEmpty()) {
			return new ArrayList<>();
		}
		// The id follows the name in the ordering so that originators with equal names keep a
		// stable order.
		return DB.find(PaymentOriginator.class).where().eq("paymentType", PaymentType.SEPA).in("tenant", tenants).orderBy("name, id").findList();
	}

	/**
	 * Originators using the account by default no longer do.
	 */
	public static void removeDefaultAccount(Account account) {
		// This is a single update statement across all tenants. Originators already loaded in
		// memory keep the old account until they are read again.
		DB.update(PaymentOriginator.class).set("defaultAccount", null).where().eq("defaultAccount", account).update();
	}

	public void save() {
		DB.save(this);
	}

	public Integer getId() {
		return id;
	}

	public Tenant getTenant() {
		return tenant;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public PaymentType getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(PaymentType paymentType) {
		this.paymentType = paymentType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOriginatorInfo() {
		return originatorInfo;
	}

	public void setOriginatorInfo(String originatorInfo) {
		this.originatorInfo = originatorInfo;
	}

	public Account getDefaultAccount() {
		return defaultAccount;
	}

	public void setDefaultAccount(Account defaultAccount) {
		this.defaultAccount = defaultAccount;
	}
}
