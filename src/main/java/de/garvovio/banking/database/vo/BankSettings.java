/*
 * Persists one EBICS bank connection in the table bank: its address, host and customer ids,
 * protocol and country, the bank's four public keys with their expected digests, and cached bank
 * parameters. A bank is found by loading it directly by id, by reaching it through the BankUser
 * row that links it to a login user, or by searching on URL, host id and customer id prefixes. The
 * Boolean flags are nullable columns whose accessors read null as false. getUniqueKey derives the
 * name part of per-bank files from the id.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.Expr;
import io.ebean.ExpressionList;
import io.ebean.Junction;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * An EBICS bank connection: server URL, host id, customer (partner) id, the bank keys and the
 * tenant it belongs to. Users reach it through their BankUser.
 */
@Entity
@Table(name = "bank")
public class BankSettings {

	/**
	 * The key property is bankId but the column is id; queries use the property name, as in
	 * "bank.bankId" or orderBy("bankId").
	 */
	@Id
	@Column(name = "id")
	private Integer bankId;

	/**
	 * Nullable, so findByCustomerPrefixes with a null tenant also finds banks without one.
	 */
	@ManyToOne
	private Tenant tenant;

	@Column(length = 140)
	private String displayName;

	@Column(length = 1024)
	private String url;

	@Column(length = 35)
	private String hostId;

	@Column(length = 35)
	private String customerId;

	@Column(length = 10)
	private String protocolVersion;

	@Column(length = 2)
	private String countryCode;

	@Column(length = 255)
	private String icon;

	/**
	 * Each key is a separate RSAPublicKey row that several banks may share, paired with the
	 * expectedDigest column of the same name.
	 */
	@ManyToOne
	private RSAPublicKey e001Key;

	@ManyToOne
	private RSAPublicKey e002Key;

	@ManyToOne
	private RSAPublicKey x001Key;

	@ManyToOne
	private RSAPublicKey x002Key;

	@Column(length = 128)
	private String expectedDigestE001;

	@Column(length = 128)
	private String expectedDigestE002;

	@Column(length = 128)
	private String expectedDigestX001;

	@Column(length = 128)
	private String expectedDigestX002;

	/**
	 * Stored as a large object, next to bankParametersTime.
	 */
	@Lob
	private byte[] bankParameters;

	private Date bankParametersTime;

	private Boolean transferSystem;

	private Boolean transportOnly;

	private Boolean vopActivated;

	private Boolean vopMandatory;

	@Column(length = 10)
	private String wssFetchType;

	/**
	 * Column use_hca_pub; read through useHCA_PUB, which treats null as false.
	 */
	@Column(name = "use_hca_pub")
	private Boolean hcaPub;

	private Boolean certsWithoutExpirationDate;

	public static BankSettings getById(Integer bankId) {
		// A direct primary-key lookup with no check on the user.
		return DB.find(BankSettings.class, bankId);
	}

	/**
	 * The bank, if the user has a bank user for it; otherwise null.
	 */
	public static BankSettings getByIdAndUser(Integer bankId, User user) {
		// Going through BankUser both checks access and finds the bank. setMaxRows(1) limits the
		// query to one row even if the bank and user pair repeats.
		final BankUser bankUser = DB.find(BankUser.class).where().eq("bank.bankId", bankId).eq("user", user).setMaxRows(1).findOne();
		return bankUser == null ? null : bankUser.getBank();
	}

	/**
	 * The banks with this URL and host id whose customer id starts with one of the prefixes (any
	 * customer id when prefixes is null), limited to the tenant when one is given.
	 */
	public static List<BankSettings> findByCustomerPrefixes(String url, String hostId, String[] customerPrefixes, Tenant tenant) {
		final ExpressionList<BankSettings> where = DB.find(BankSettings.class).where().eq("url", url).eq("hostId", hostId);
		if (customerPrefixes != null) {
			// The prefixes form one OR group, so prefixes {"A","B"} match a customerId starting
			// with A or with B.
			final Junction<BankSettings> or = where.disjunction();
			for (String prefix : customerPrefixes) {
				or.add(Expr.startsWith("customerId", prefix));
			}
			// Ends the OR group; the tenant condition below goes on the outer where list, so it is
			// ANDed with the group.
			or.endJunction();
		}
		// Without a tenant the search spans all tenants.
		if (tenant != null) {
			where.eq("tenant", tenant);
		}
		// Ordered by bankId for a stable result.
		return where.orderBy("bankId").findList();
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * The name part of files belonging to this bank (key bag, INI letter): the bank id minus one.
	 */
	public String getUniqueKey() {
		// For bankId 5 this gives "4"; a bank not yet saved has no id and yields null.
		return bankId == null ? null : String.valueOf(bankId - 1);
	}

	public boolean isAustrianBank() {
		// An exact match on the two-letter code; a null or lowercase code counts as not Austrian.
		return "AT".equals(countryCode);
	}

	public boolean isFrenchBank() {
		return "FR".equals(countryCode);
	}

	public boolean isSwissBank() {
		return "CH".equals(countryCode);
	}

	public Boolean useHCA_PUB() {
		// Declared Boolean but never returns null: a null column reads as false.
		return hcaPub != null && hcaPub;
	}

	public boolean useCertsWithoutExpirationDate() {
		// A null column reads as false.
		return certsWithoutExpirationDate != null && certsWithoutExpirationDate;
	}

	public Integer getBankId() {
		return bankId;
	}

	public void setBankId(Integer bankId) {
		this.bankId = bankId;
	}

	public Tenant getTenant() {
		return tenant;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getHostId() {
		return hostId;
	}

	public void setHostId(String hostId) {
		this.hostId = hostId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getProtocolVersion() {
		return protocolVersion;
	}

	public void setProtocolVersion(String protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public RSAPublicKey getE001Key() {
		return e001Key;
	}

	public void setE001Key(RSAPublicKey e001Key) {
		this.e001Key = e001Key;
	}

	public RSAPublicKey getE002Key() {
		return e002Key;
	}

	public void setE002Key(RSAPublicKey e002Key) {
		this.e002Key = e002Key;
	}

	public RSAPublicKey getX001Key() {
		return x001Key;
	}

	public void setX001Key(RSAPublicKey x001Key) {
		this.x001Key = x001Key;
	}

	public RSAPublicKey getX002Key() {
		return x002Key;
	}

	public void setX002Key(RSAPublicKey x002Key) {
		this.x002Key = x002Key;
	}

	public String getExpectedDigestE001() {
		return expectedDigestE001;
	}

	public void setExpectedDigestE001(String expectedDigestE001) {
		this.expectedDigestE001 = expectedDigestE001;
	}

	public String getExpectedDigestE002() {
		return expectedDigestE002;
	}

	public void setExpectedDigestE002(String expectedDigestE002) {
		this.expectedDigestE002 = expectedDigestE002;
	}

	public String getExpectedDigestX001() {
		return expectedDigestX001;
	}

	public void setExpectedDigestX001(String expectedDigestX001) {
		this.expectedDigestX001 = expectedDigestX001;
	}

	public String getExpectedDigestX002() {
		return expectedDigestX002;
	}

	public void setExpectedDigestX002(String expectedDigestX002) {
		this.expectedDigestX002 = expectedDigestX002;
	}

	public byte[] getBankParameters() {
		return bankParameters;
	}

	public void setBankParameters(byte[] bankParameters) {
		this.bankParameters = bankParameters;
	}

	public Date getBankParametersTime() {
		return bankParametersTime;
	}

	public void setBankParametersTime(Date bankParametersTime) {
		this.bankParametersTime = bankParametersTime;
	}

	/**
	 * Like the other flag getters, this maps a null column to false, so callers can unbox without
	 * a null check.
	 */
	public Boolean isTransferSystem() {
		return transferSystem != null && transferSystem;
	}

	public void setTransferSystem(Boolean transferSystem) {
		this.transferSystem = transferSystem;
	}

	/**
	 * Named get rather than is, but it likewise returns false for null.
	 */
	public Boolean getTransportOnly() {
		return transportOnly != null && transportOnly;
	}

	public void setTransportOnly(Boolean transportOnly) {
		this.transportOnly = transportOnly;
	}

	public Boolean isVopActivated() {
		return vopActivated != null && vopActivated;
	}

	public void setVopActivated(Boolean vopActivated) {
		this.vopActivated = vopActivated;
	}

	/**
	 * A null column means not mandatory.
	 */
	public Boolean isVopMandatory() {
		return vopMandatory != null && vopMandatory;
	}

	public void setVopMandatory(Boolean vopMandatory) {
		this.vopMandatory = vopMandatory;
	}

	/**
	 * Stored as free text of up to ten characters; this class does not check its value.
	 */
	public String getWssFetchType() {
		return wssFetchType;
	}

	public void setWssFetchType(String wssFetchType) {
		this.wssFetchType = wssFetchType;
	}
}
