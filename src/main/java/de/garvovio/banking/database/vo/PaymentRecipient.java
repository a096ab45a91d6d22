/*
 * Stores saved payment recipients, each tied to one tenant and one payment type, as versioned
 * rows: a row is current, proposal or historic, and the versions of one recipient share a
 * businessId (or fall back to the row id when none is set). Almost all static finders delegate to
 * findRecipientQuery, which restricts rows to a tenant collection and then to current-only or
 * non-historic versions; callers narrow that query further with their own conditions. Instance
 * methods move between versions of the same recipient. confirm and discard rewrite a row's version
 * state with direct updates by id, and lockRecipient and the unlock methods do the same for the
 * lockingUser column. The public accessors go through Ebean-intercepted get and set methods, and
 * the index-based field methods at the end use property indices 0 to 26 in the order of
 * _ebean_props.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.iban.IbanUtil;

import io.ebean.Expr;
import io.ebean.Expression;
import io.ebean.ExpressionList;
import io.ebean.Query;
import io.ebean.Update;
import io.ebean.annotation.Index;
import io.ebean.annotation.Indices;
import io.ebean.bean.EntityBean;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * This class represents a payment recipient, used when creating payments. A
 * recipient is always valid for only one payment type and related tenant.
 * 
 */
@Entity
@Table(name = "pmt_recipient")
@Indices({ @Index(name = "ix_pmt_recipient_display_name", columnNames = { "payment_type", "display_name" }),
		@Index(name = "ix_pmt_recipient_name", columnNames = { "payment_type", "name" }) })
public class PaymentRecipient extends HistoryLog implements EntityBean {

	/** The payment type. */
	@Column(nullable = false)
	private PaymentType paymentType;

	/** The tenant. */
	@ManyToOne(optional = false)
	private Tenant tenant;

	/** The recipient's display name. */
	@Column(length = 140)
	private String displayName;

	/** The recipient's name. */
	@Column(length = 140)
	private String name;

	/** The recipient's account number. */
	@Column(length = 40)
	private String accountNumber;

	/** The recipient's bank code. */
	@Column(length = 34)
	private String bankCode;

	/** The name of the bank. */
	@Column(length = 128)
	private String bankName;

	/**
	 * The purpose of payment.
	 */
	@Column(length = 400)
	private String purpose;

	/**
	 * The reference.
	 */
	@Column(length = 35)
	private String reference;

	/**
	 * The SEPA mandate id.
	 * 
	 * This value should only be present for payment type
	 * {@code PaymentType#MANDATE}.
	 */
	@Column(length = 35)
	private String sepaMandateId;

	/**
	 * Additional info about the recipient. Value is kept in original format.
	 */
	@Lob
	@Basic(fetch = FetchType.EAGER)
	private String recipientInfo;

	/**
	 * The verification of payee name used during the verification. This name
	 * may differ from the name saved in database and may be used to modify the
	 * name (e.g. use different case).
	 */
	@Column(length = 140)
	private String vopName;

	/**
	 * The verification of payee matching code provided by the bank.
	 */
	@Column(length = 4)
	private String vopResult;

	/**
	 * The error or risk code in case of a NoMatch or CloseMatch result.
	 */
	@Column(length = 4)
	private String vopReason;

	/**
	 * The verification of payee additional information provided by the bank. A
	 * free-text field.
	 */
	@Column(length = 210)
	private String vopAdditionalInfo;

	/**
	 * The date and time of the last successful verification of payee.
	 */
	private Timestamp vopDate;

	/**
	 * The date and time of the last transfer with this recipient by any user
	 * and any account of the current tenant.
	 */
	private Timestamp lastUsage;

	/**
	 * Checks the currency of a PaymentRecipient and reloads this Object with the latest version of changes made of the {@link Version#CURRENT}
	 * and {@link Version#PROPOSAL}.
	 * 
	 * @return The latest version of changes of {@link Version#CURRENT} and {@link Version#PROPOSAL}.
	 */
	public PaymentRecipient reload() {
		// With a businessId, several rows can share it, so the newest non-historic one by creation
		// time is chosen; a proposal created after the current row is returned in preference to
		// that row.
		if (businessId != null) {
			ExpressionList<PaymentRecipient> expr = DB.find(PaymentRecipient.class).where();
			expr.eq("businessId", businessId);
			expr.ne("version", Version.HISTORIC);
			// find the latest non-historic entry
			expr.orderBy().desc("created");
			// One row plus the descending sort turns the list query into a latest-entry lookup; if
			// every row with this businessId is historic, the list is empty and the method falls
			// through to return null.
			expr.setMaxRows(1);
			List<PaymentRecipient> recipients = expr.findList();
			if (recipients.size() > 0) {
				return recipients.get(0);
			}
		} else if (getId() != null) {
			ExpressionList<PaymentRecipient> expr = DB.find(PaymentRecipient.class).where();
			expr.eq("id", getId());
			expr.ne("version", Version.HISTORIC);
			expr.setMaxRows(1);
			List<PaymentRecipient> recipients = expr.findList();
			if (recipients.size() > 0) {
				return recipients.get(0);
			}
		}
		// Reached when businessId and id are both null, or when no non-historic row matched.
		return null;
	}

	/**
	 * Returns the original {@link Version#CURRENT} version of an
	 * {@link Version#PROPOSAL} version of this PaymentRecipient
	 * 
	 * @return The original PaymentRecipient or <code>null</code> if there is no
	 *         original.
	 */
	public PaymentRecipient findOriginalRecipient() {
		// Looks up the row with this instance's own id through DB.find, ignoring version and
		// businessId, so the result is the stored state of this same row rather than of another
		// version.
		if (getId() != null) {
			return DB.find(PaymentRecipient.class, getId());
		} else {
			return null;
		}
	}

	// Bridges the generic HistoryLog lookup to the typed finder and returns null whenever
	// findOriginalRecipient does.
	@Override
	public HistoryLog findOriginalEntry() {
		return findOriginalRecipient();
	}

	// Writes straight to the table for row id, using the arguments rather than this instance's
	// fields, so an instance already loaded keeps its old values until it is fetched again. The
	// confirmation time comes from the local clock at call time, and user must not be null because
	// its id is read.
	@Override
	public void confirm(User user, Integer id, Integer businessId) {
		Update<PaymentRecipient> update = DB.createUpdate(PaymentRecipient.class,
				"UPDATE PaymentRecipient SET confirmedUser = :param1, confirmed = :param2, version = :param3, businessId = :param4 WHERE id = :param5");
		update.set("param1", user.getId());
		update.set("param2", new Timestamp(System.currentTimeMillis()));
		update.set("param3", HistoryLog.Version.CURRENT);
		// When businessId is null, the row's own id becomes its businessId: confirm(u, 42, null)
		// stores 42, which later lets reload and findHistoricRecipient group the versions of that
		// row.
		update.set("param4", businessId != null ? businessId : id);
		update.set("param5", id);
		update.execute();
	}

	// Same update pattern as confirm, but the row becomes historic and is flagged deleted. That
	// flag keeps it out of findHistoricRecipient, which takes only rows with deleted false.
	@Override
	public void discard(User user, Integer id, Integer businessId) {
		Update<PaymentRecipient> update = DB.createUpdate(PaymentRecipient.class,
				"UPDATE PaymentRecipient SET confirmedUser = :param1, confirmed = :param2, version = :param3, deleted = :param4, businessId = :param5 WHERE id = :param6");
		update.set("param1", user.getId());
		update.set("param2", new Timestamp(System.currentTimeMillis()));
		update.set("param3", HistoryLog.Version.HISTORIC);
		update.set("param4", true);
		// Same fallback as in confirm, so discard(u, 7, null) stores businessId 7.
		update.set("param5", businessId != null ? businessId : id);
		update.set("param6", id);
		update.execute();
	}

	// Returns the newest historic row that shares this businessId and is not flagged deleted. It
	// returns null when businessId is null or no such row exists, and rows written by discard are
	// skipped because they carry deleted true.
	public PaymentRecipient findHistoricRecipient() {
		if (businessId != null) {
			ExpressionList<PaymentRecipient> expr = DB.find(PaymentRecipient.class).where();
			expr.eq("businessId", businessId);
			expr.eq("version", Version.HISTORIC);
			expr.eq("deleted", false);
			// find the last historic entry
			expr.orderBy().desc("created");
			expr.setMaxRows(1);
			List<PaymentRecipient> recipients = expr.findList();
			if (recipients.size() > 0) {
				return recipients.get(0);
			}
		}
		return null;
	}

	// Exposes findHistoricRecipient through the HistoryLog contract and returns null in the same
	// cases.
	@Override
	public HistoryLog findHistoricEntry() {
		return findHistoricRecipient();
	}

	/**
	 * Finds all entries sharing this PaymentRecipient's businessId (or its id
	 * if there is no businessId), descending ordered by creation date.
	 * 
	 * @return The Query for the PaymentRecipient entries
	 */
	public Query<PaymentRecipient> findHistoricEntries() {
		// Unlike reload, no version filter is applied, so current, proposal and historic rows all
		// appear. The returned query is not yet executed, so callers can page or count it.
		ExpressionList<PaymentRecipient> expr;
		if (businessId != null) {
			expr = DB.find(PaymentRecipient.class).where().eq("businessId", businessId);
		} else {
			// Without a businessId, the query can match at most the single row with this id.
			expr = DB.find(PaymentRecipient.class).where().eq("id", getId());
		}
		// order by creation date descending to have the most recent changes on
		// the top of the list
		expr.orderBy().desc("created");
		return expr.query();
	}

	// Records the user's id as lockingUser on the recipient's row. The statement sets the column
	// whatever it held before, so an existing holder is replaced. Both arguments must be non-null
	// because both ids are read, and the in-memory recipient object is not changed.
	public static void lockRecipient(User user, PaymentRecipient recipient) {
		Update<PaymentRecipient> update = DB.createUpdate(PaymentRecipient.class,
				"UPDATE PaymentRecipient SET lockingUser = :userId WHERE id = :recipientId");
		update.set("userId", user.getId());
		update.set("recipientId", recipient.getId());
		update.execute();
	}

	// Clears lockingUser for this one row, whichever user set it.
	public static void unlockRecipient(PaymentRecipient recipient) {
		Update<PaymentRecipient> update = DB.createUpdate(PaymentRecipient.class,
				"UPDATE PaymentRecipient SET lockingUser = NULL WHERE id = :recipientId");
		update.set("recipientId", recipient.getId());
		update.execute();
	}

	// Clears every lock in the table at once, across all tenants, and returns the number of rows
	// changed as reported by Update.execute, so 0 means no row was locked.
	public static int unlockRecipients() {
		Update<PaymentRecipient> update = DB.createUpdate(PaymentRecipient.class,
				"UPDATE PaymentRecipient SET lockingUser = NULL WHERE lockingUser IS NOT NULL");
		return update.execute();
	}

	/**
	 * Finds all recipients of all payment types which are available for the
	 * given user.
	 * 
	 * @param user
	 *            The user.
	 * @return The recipients, ready for iteration.
	 */
	public static Query<PaymentRecipient> findRecipients(User user) {
		// Null ids and payment types leave those filters off; current false with nonHistoric true
		// yields both the current and the proposal rows of the user's tenants.
		return findRecipientQuery(null, null, user.getTenants(),  false, true);
	}

	/**
	 * Finds all recipients for the given payment types which are available for
	 * the given user.
	 * 
	 * @param user
	 *            The user.
	 * @param paymentTypes
	 *            The payment types.
	 * @return The recipients.
	 */
	public static Query<PaymentRecipient> findRecipients(User user, List<PaymentType> paymentTypes) {
		return findRecipientQuery(null, paymentTypes, user.getTenants(), false, true);
	}

	// The tenant restriction makes an id that belongs to another tenant yield null, and a historic
	// row with this id yields null as well.
	public static PaymentRecipient findById(int id, User user) {
		return findRecipientQuery(Collections.singletonList(id), null, user.getTenants(), false,true).findOne();
	}

	// Same lookup as findById, but with an explicit tenant collection instead of the user's
	// tenants.
	public static PaymentRecipient findByIdAndTenants(int id, Collection<Tenant> admissibleTenants) {
		return findRecipientQuery(Collections.singletonList(id), null, admissibleTenants, false, true).findOne();
	}

	// Ids outside the user's tenants, or pointing at historic rows, are left out without error, so
	// the list can be shorter than ids.
	public static List<PaymentRecipient> findByIds(Collection<Integer> ids, User user) {
		return findRecipientQuery(ids, null, user.getTenants(), false,true).findList();
	}

	/**
	 * Finds all recipients which are valid for the given payment type.
	 * 
	 * @param paymentType
	 *            The payment type.
	 * @return The recipients.
	 */
	public static List<PaymentRecipient> findRecipientsForPaymentType(PaymentType paymentType, List<Tenant> tenants) {
		// The current flag with nonHistoric false returns only rows in the current version, so
		// pending proposals are not offered for this payment type.
		return findRecipientQuery(null, Collections.singletonList(paymentType), tenants, true, false).findList();
	}

	/**
	 * Finds all recipients which are valid for the given payment types.
	 * 
	 * @param paymentTypes
	 *            The payment types.
	 * @return The recipients.
	 */
	public static List<PaymentRecipient> findRecipientsForPaymentTypes(Collection<PaymentType> paymentTypes,
			List<Tenant> tenants) {
		return findRecipientQuery(null, paymentTypes, tenants, true, false).findList();
	}

	/**
	 * Counts all recipients which are valid for the given payment type.
	 * 
	 * @param paymentType
	 *            The payment type.
	 * @return The number of recipients.
	 */
	public static int countRecipientsForPaymentType(PaymentType paymentType, List<Tenant> tenants) {
		// Uses the same filters as findRecipientsForPaymentType, so the count equals that list's
		// size for the same arguments.
		return findRecipientQuery(null, Collections.singletonList(paymentType), tenants, true, false).findCount();
	}

	public static int countRecipientsForPaymentTypes(Collection<PaymentType> paymentTypes, List<Tenant> tenants) {
		return findRecipientQuery(null, paymentTypes, tenants, true, false).findCount();
	}

	/**
	 * Finds the recipient with the given display name.
	 * 
	 * @param paymentType
	 *            The payment type.
	 * @param displayName
	 *            The display name.
	 * @return The recipient or <code>null</code> if not found.
	 */
	public static PaymentRecipient findRecipientByDisplayName(PaymentType paymentType, String displayName,
			Tenant tenant) {
		// Display names are not unique here; with one row and the base order of display name then
		// id, the lowest id among equal names wins, so ids 5 and 9 both named Rent return 5.
		return findRecipientQuery(null, Collections.singletonList(paymentType), Collections.singletonList(tenant), true, false).where()
				.eq("displayName", displayName).setMaxRows(1).findOne();
	}

	// Differs from findRecipientByDisplayName only in version handling: proposals are included, so
	// a display name that exists only in a pending proposal is already found.
	public static PaymentRecipient findNonHistoricRecipientByDisplayName(PaymentType paymentType, String displayName,
																		 Tenant tenant) {
		return findRecipientQuery(null, Collections.singletonList(paymentType), Collections.singletonList(tenant), false, true).where()
				.eq("displayName", displayName).setMaxRows(1).findOne();
	}

	// Searches several payment types at once; when the same display name exists under two types,
	// the lower id still wins because the base order ends with id.
	public static PaymentRecipient findRecipientByDisplayName(Collection<PaymentType> paymentTypes, String displayName,
			Tenant tenant) {
		return findRecipientQuery(null, paymentTypes, Collections.singletonList(tenant), true, false).where()
				.eq("displayName", displayName).setMaxRows(1).findOne();
	}

	/**
	 * Finds the recipients for a given name and payment type.
	 * 
	 * @param paymentType
	 *            The payment type.
	 * @param name
	 *            The name.
	 * @return The recipients (could be an empty list).
	 */
	public static List<PaymentRecipient> findRecipientByName(PaymentType paymentType, String name, Tenant tenant) {
		// The name is compared with eq here, whereas findRecipientByAccountInfo compares it with
		// ieq and ignores case.
		return findRecipientQuery(null, Collections.singletonList(paymentType), Collections.singletonList(tenant), true, false).where()
				.eq("name", name).findList();
	}

	/**
	 * Finds the recipients for a given name and payment types.
	 * 
	 * @param paymentTypes
	 *            The payment types.
	 * @param name
	 *            The name.
	 * @return The recipients (could be an empty list).
	 */
	public static List<PaymentRecipient> findRecipientByName(Collection<PaymentType> paymentTypes, String name,
			Tenant tenant) {
		// Same eq name match as the single-type variant, over a collection of payment types.
		return findRecipientQuery(null, paymentTypes, Collections.singletonList(tenant), true, false).where().eq("name", name)
				.findList();
	}

	// Builds its own query instead of calling findRecipientQuery, so it filters on exactly one
	// tenant, takes only SEPA rows in the current version, and only rows that have a vopDate.
	// Spaces are stripped from the IBAN before comparing, so "DE12 3456" is matched as "DE123456",
	// while the name must match exactly. Among several hits the newest vopDate wins, and id desc
	// breaks ties between equal dates; iban must not be null.
	public static PaymentRecipient findSepaRecipientWithNewestVopResult(String name, String iban, Tenant tenant) {
		ExpressionList<PaymentRecipient> result = DB.find(PaymentRecipient.class).where().eq("tenant", tenant);
		result = result.eq("paymentType", PaymentType.SEPA);
		result = result.eq("version", Version.CURRENT);
		result = result.ne("vopDate", null);
		result = result.eq("name", name);
		result = result.eq("accountNumber", iban.replace(" ", ""));
		return result.orderBy("vopDate desc, id desc").query().setMaxRows(1).findOne();
	}

	/**
	 * Finds the recipient for account information.
	 * 
	 * @param paymentType
	 *            The payment type.
	 * @param name
	 *            The name.
	 * @param accountNumber
	 *            The account number.
	 * @param bankCode
	 *            The bank code.
	 * @return The recipient or <code>null</code> if not found.
	 */
	public static PaymentRecipient findRecipientByAccountInfo(PaymentType paymentType, String name,
			String accountNumber, String bankCode, Tenant tenant) {
		// Wraps the single type and the single tenant into one-element lists and delegates.
		return findRecipientByAccountInfo(Collections.singletonList(paymentType), name, accountNumber, bankCode,
				Collections.singletonList(tenant));
	}

	/**
	 * Finds the recipient for account information.
	 * 
	 * @param paymentTypes
	 *            The payment types.
	 * @param name
	 *            The name.
	 * @param accountNumber
	 *            The account number.
	 * @param bankCode
	 *            The bank code.
	 * @return The recipient or <code>null</code> if not found.
	 */
	public static PaymentRecipient findRecipientByAccountInfo(List<PaymentType> paymentTypes, String name,
			String accountNumber, String bankCode, List<Tenant> tenants) {
		// The account number must match exactly in every case; bank code and name only add filters
		// when they are non-empty, so a null or empty bank code matches recipients with any bank
		// code.
		ExpressionList<PaymentRecipient> expr = findRecipientQuery(null, paymentTypes, tenants, true, false).where()
				.eq("accountNumber", accountNumber);
		if (bankCode != null && bankCode.length() > 0) {
			expr.eq("bankCode", bankCode);
		}
		if (name != null && name.length() > 0) {
			// The name comparison ignores case, so "acme" finds a recipient stored as "ACME".
			expr.ieq("name", name);
		}
		// One row only; with several matches the base order picks the smallest display name, then
		// the smallest id.
		return expr.setMaxRows(1).findOne();
	}

	// Loads every current or proposal recipient of the acting user's tenants that has a vopName,
	// then filters the list in memory.
	public static List<PaymentRecipient> findRecipientsWithDifferentVopName(User actingUser) {
		List<PaymentRecipient> recipients = findRecipientQuery(null, null, actingUser.getTenants(), false, true).where().ne("vopName", null)
				.findList();
		// Drops rows whose name equals vopName exactly. The comparison is case-sensitive, so name
		// "Acme GmbH" with vopName "ACME GMBH" stays in the result. The list returned by findList
		// is changed in place and then returned.
		recipients.removeIf(r -> r.name.equals(r.getVopName()));
		return recipients;
	}

	/**
	 * Finds the recipient for account and mandate information.
	 * 
	 * @param name
	 *            The name.
	 * @param accountNumber
	 *            The account number.
	 * @param bankCode
	 *            The bank code.
	 * @param sepaMandateId
	 *            The SEPA mandate ID.
	 * @return The recipient or <code>null</code> if not found.
	 */
	public static PaymentRecipient findSEPAMandateByAccountAndMandateId(String name, String accountNumber,
			String bankCode, String sepaMandateId, Tenant tenant) {
		// Searches only current MANDATE rows of the single tenant. The name is compared ignoring
		// case and is always part of the filter, unlike findRecipientByAccountInfo, where an empty
		// name skips it.
		ExpressionList<PaymentRecipient> expr = findRecipientQuery(null, Collections.singletonList(PaymentType.MANDATE), Collections.singletonList(tenant), true, false).where()
				.ieq("name", name).eq("accountNumber", accountNumber);
		// The bank code filter applies only to a non-empty value, as in
		// findRecipientByAccountInfo.
		if (bankCode != null && bankCode.length() > 0) {
			expr.eq("bankCode", bankCode);
		}
		// The mandate id is matched exactly and is always part of the filter.
		expr.eq("sepaMandateId", sepaMandateId);
		return expr.setMaxRows(1).findOne();
	}

	/**
	 * Finds the recipients with names and or account numbers like the provided
	 * string.
	 * 
	 * @param paymentTypes
	 *            The payment types.
	 * @param nameOrAccountNumber
	 *            The name and or account number or part of both.
	 * @return The recipients, sorted by display name.
	 */
	public static List<PaymentRecipient> findRecipientsByNameOrAccountNumberLike(Collection<PaymentType> paymentTypes,
			String nameOrAccountNumber, List<Tenant> tenants) {
		// A null or empty search term returns the first 50 current recipients ordered by display
		// name, without any text condition.
		if (nameOrAccountNumber == null || nameOrAccountNumber.length() == 0) {
			return findRecipientQuery(null, paymentTypes, tenants, true, false).setMaxRows(50).orderBy("displayName")
					.findList();
		}
		// The term is wrapped in % on both sides and compared, ignoring case, against the display
		// name or the account number, so "12" finds account number "DE1234". A % or _ inside the
		// term acts as a LIKE wildcard.
		Expression e1 = Expr.ilike("displayName", "%" + nameOrAccountNumber + "%");
		Expression e2 = Expr.ilike("accountNumber", "%" + nameOrAccountNumber + "%");
		// The cap of 50 rows applies together with the display-name ordering, so the result is the
		// alphabetically first 50 matches.
		return findRecipientQuery(null, paymentTypes, tenants, true, false).where().or(e1, e2).setMaxRows(50).orderBy("displayName")
				.findList();
	}

	// Matches current MANDATE rows in the given tenants when the term appears, ignoring case, in
	// the display name, name, account number or bank code. One matching field is enough because of
	// the disjunction, and at most 50 rows come back in the base order of findRecipientQuery.
	public static List<PaymentRecipient> findSepaMandateLike(String content, List<Tenant> tenants) {
		content = "%" + content + "%";
		return findRecipientQuery(null, Collections.singletonList(PaymentType.MANDATE), tenants, true, false).where().disjunction()
				.ilike("displayName", content).ilike("name", content).ilike("accountNumber", content)
				.ilike("bankCode", content).endJunction().setMaxRows(50).findList();
	}

	/**
	 * Finds the recipient with the given mandate id.
	 *
	 * @param sepaMandateId
	 *            The mandate id.
	 * @return The recipient or <code>null</code> if not found.
	 */
	public static PaymentRecipient findNonHistoricSepaMandateByMandateId(String sepaMandateId, Tenant tenant) {
		// Includes proposals as well as current rows, unlike findSepaMandateByMandateId, which
		// searches current rows only; with several matches the lowest display name, then the
		// lowest id, wins.
		return findRecipientQuery(null, Collections.singletonList(PaymentType.MANDATE), Collections.singletonList(tenant), false, true).where().eq("sepaMandateId", sepaMandateId)
				.setMaxRows(1).findOne();
	}

	/**
	 * Finds the recipient with the given mandate id.
	 * 
	 * @param sepaMandateId
	 *            The mandate id.
	 * @return The recipient or <code>null</code> if not found.
	 */
	public static PaymentRecipient findSepaMandateByMandateId(String sepaMandateId, Tenant tenant) {
		// Delegates with the MANDATE type fixed, so only current mandate rows of the tenant are
		// searched.
		return findBySepaMandateId(PaymentType.MANDATE, sepaMandateId, tenant);
	}

	// Shared mandate-id lookup within one payment type and one tenant, restricted to the current
	// version and limited to one row.
	private static PaymentRecipient findBySepaMandateId(PaymentType paymentType, String sepaMandateId, Tenant tenant) {
		return findRecipientQuery(null, Collections.singletonList(paymentType), Collections.singletonList(tenant), true, false).where()
				.eq("sepaMandateId", sepaMandateId).setMaxRows(1).findOne();
	}

	// Query builder behind the static finders. ids and paymentTypes are applied only when
	// non-null, so null means no restriction on them. current keeps only current rows and
	// nonHistoric excludes historic ones; every caller here passes exactly one of the two as true,
	// and passing both would act like current alone. The query is returned unexecuted, so callers
	// can add conditions, limits, counts or single-row fetches.
	private static Query<PaymentRecipient> findRecipientQuery(Collection<Integer> ids,
			Collection<PaymentType> paymentTypes, Collection<Tenant> tenants, boolean current, boolean  nonHistoric) {

		// The tenant filter comes first and is applied in every case, so this builder never
		// returns a recipient of a tenant outside the given collection.
		ExpressionList<PaymentRecipient> result = DB.find(PaymentRecipient.class).where().in("tenant", tenants);

		if (ids != null) {
			result = result.in("id", ids);
		}

		if (paymentTypes != null) {
			result = result.in("paymentType", paymentTypes);
		}

		if (current) {
			result = result.eq("version", Version.CURRENT);
		}

		if (nonHistoric) {
			result = result.ne("version", Version.HISTORIC);
		}

		// Ordering by id after display name gives a total order, so setMaxRows(1) in the callers
		// picks the same row each time among equal display names.
		return result.orderBy("displayName asc, id asc").query();
	}

	// Each public accessor delegates to the intercepting _ebean_get_ or _ebean_set_ method, so
	// reads can trigger lazy loading and writes are recorded for change detection; reading or
	// writing the field directly skips both.
	public PaymentType getPaymentType() {
		return _ebean_get_paymentType();
	}

	public void setPaymentType(PaymentType paymentType) {
		_ebean_set_paymentType(paymentType);
	}

	public Tenant getTenant() {
		return _ebean_get_tenant();
	}

	public void setTenant(Tenant tenant) {
		_ebean_set_tenant(tenant);
	}

	public String getDisplayName() {
		return _ebean_get_displayName();
	}

	public void setDisplayName(String displayName) {
		_ebean_set_displayName(displayName);
	}

	public String getName() {
		return _ebean_get_name();
	}

	public void setName(String name) {
		_ebean_set_name(name);
	}

	public String getAccountNumber() {
		return _ebean_get_accountNumber();
	}

	public void setAccountNumber(String accountNumber) {
		_ebean_set_accountNumber(accountNumber);
	}

	public String getBankCode() {
		return _ebean_get_bankCode();
	}

	public void setBankCode(String bankCode) {
		_ebean_set_bankCode(bankCode);
	}

	public String getBankName() {
		return _ebean_get_bankName();
	}

	public void setBankName(String bankName) {
		_ebean_set_bankName(bankName);
	}

	public String getPurpose() {
		return _ebean_get_purpose();
	}

	public void setPurpose(String purpose) {
		_ebean_set_purpose(purpose);
	}

	public String getReference() {
		return _ebean_get_reference();
	}

	public void setReference(String reference) {
		_ebean_set_reference(reference);
	}

	public String getSepaMandateId() {
		return _ebean_get_sepaMandateId();
	}

	public void setSepaMandateId(String sepaMandateId) {
		_ebean_set_sepaMandateId(sepaMandateId);
	}

	// The value sits in a LOB column marked for eager fetch, so it is loaded with the rest of the
	// row.
	public String getRecipientInfo() {
		return _ebean_get_recipientInfo();
	}

	public void setRecipientInfo(String recipientInfo) {
		_ebean_set_recipientInfo(recipientInfo);
	}

	// findRecipientsWithDifferentVopName compares this value with name, case-sensitively.
	public String getVopName() {
		return _ebean_get_vopName();
	}

	public void setVopName(String vopName) {
		_ebean_set_vopName(vopName);
	}

	public String getVopResult() {
		return _ebean_get_vopResult();
	}

	public void setVopResult(String vopResult) {
		_ebean_set_vopResult(vopResult);
	}

	public String getVopReason() {
		return _ebean_get_vopReason();
	}

	public void setVopReason(String vopReason) {
		_ebean_set_vopReason(vopReason);
	}

	public String getVopAdditionalInfo() {
		return _ebean_get_vopAdditionalInfo();
	}

	public void setVopAdditionalInfo(String vopAdditionalInfo) {
		_ebean_set_vopAdditionalInfo(vopAdditionalInfo);
	}

	public Timestamp getVopDate() {
		return _ebean_get_vopDate();
	}

	// findSepaRecipientWithNewestVopResult only considers rows where this value is non-null and
	// prefers the newest one.
	public void setVopDate(Timestamp vopDate) {
		_ebean_set_vopDate(vopDate);
	}

	public Timestamp getLastUsage() {
		return _ebean_get_lastUsage();
	}

	public void setLastUsage(Timestamp lastUsage) {
		_ebean_set_lastUsage(lastUsage);
	}

	// With an account number set, the result is the display name, a space, and the number as
	// returned by IbanUtil.formatIfIBAN in parentheses. With a null or empty account number, only
	// the display name is returned, and that can itself be null.
	public String getDisplayNameWithAccountNumber() {
		if (accountNumber != null && accountNumber.length() > 0) {
			return displayName + " (" + IbanUtil.formatIfIBAN(accountNumber) + ")";
		}
		return displayName;
	}

	// Builds one condition from or-chained LIKE tests over seven columns. Display name, name and
	// bank name use ilike and ignore case; account number, bank code, purpose and mandate id use
	// plain like, whose case handling follows the database. The term "abc" becomes "%abc%". Null
	// or empty input returns null, so callers must skip the filter in that case.
	public static Expression getFilterExpression(String searchString) {
		if (searchString != null && searchString.length() != 0) {
			String like = "%" + searchString + "%";
			Expression expression = Expr.ilike("displayName", like);
			expression = Expr.or(expression, Expr.ilike("name", like));
			expression = Expr.or(expression, Expr.like("accountNumber", like));
			expression = Expr.or(expression, Expr.like("bankCode", like));
			expression = Expr.or(expression, Expr.ilike("bankName", like));
			expression = Expr.or(expression, Expr.like("purpose", like));
			expression = Expr.or(expression, Expr.like("sepaMandateId", like));
			return expression;
		}
		return null;
	}

	// Property names in index order. Position n is the index passed to preGetter, preSetter and
	// setLoadedProperty and used by the switch statements below, so reordering or inserting a name
	// without renumbering those would attach values to the wrong property. Indices 0 to 9 are the
	// inherited properties and 10 to 26 are the fields declared here.
	public static String[] _ebean_props = { "id", "businessId", "createdUser", "created", "confirmedUser", "confirmed",
			"version", "lockingUser", "deleted", "hasFourEyesChange", "paymentType", "tenant", "displayName", "name",
			"accountNumber", "bankCode", "bankName", "purpose", "reference", "sepaMandateId", "recipientInfo",
			"vopName", "vopResult", "vopReason", "vopAdditionalInfo", "vopDate", "lastUsage" };

	@Override
	public String[] _ebean_getPropertyNames() {
		// Returns the shared static array itself, not a copy.
		return _ebean_props;
	}

	@Override
	public String _ebean_getPropertyName(int pos) {
		// An index outside 0 to 26 throws ArrayIndexOutOfBoundsException.
		return _ebean_props[pos];
	}

	// preGetter with index 10 lets the intercept load the property before it is read if it is not
	// loaded yet.
	protected PaymentType _ebean_get_paymentType() {
		_ebean_intercept.preGetter(10);
		return paymentType;
	}

	// The old value is read through the intercepting getter before the change, so setting an
	// unloaded property may load it first; preSetter gets the old and the new value for dirty
	// tracking before the field is assigned.
	protected void _ebean_set_paymentType(PaymentType newValue) {
		_ebean_intercept.preSetter(true, 10, _ebean_get_paymentType(), newValue);
		paymentType = newValue;
	}

	// Plain read without interception, so no lazy load happens; _ebean_getField returns the same
	// raw value.
	protected PaymentType _ebean_getni_paymentType() {
		return paymentType;
	}

	// Assigns without dirty tracking and then marks property 10 as loaded; _ebean_setField uses
	// this path.
	protected void _ebean_setni_paymentType(PaymentType _newValue) {
		paymentType = _newValue;
		_ebean_intercept.setLoadedProperty(10);
	}

	// Same intercept pattern as paymentType, for the tenant reference at index 11.
	protected Tenant _ebean_get_tenant() {
		_ebean_intercept.preGetter(11);
		return tenant;
	}

	protected void _ebean_set_tenant(Tenant newValue) {
		_ebean_intercept.preSetter(true, 11, _ebean_get_tenant(), newValue);
		tenant = newValue;
	}

	protected Tenant _ebean_getni_tenant() {
		return tenant;
	}

	protected void _ebean_setni_tenant(Tenant _newValue) {
		tenant = _newValue;
		_ebean_intercept.setLoadedProperty(11);
	}

	// Same pattern for displayName at index 12; the other String fields follow with indices 13 to
	// 24.
	protected String _ebean_get_displayName() {
		_ebean_intercept.preGetter(12);
		return displayName;
	}

	protected void _ebean_set_displayName(String newValue) {
		_ebean_intercept.preSetter(true, 12, _ebean_get_displayName(), newValue);
		displayName = newValue;
	}

	protected String _ebean_getni_displayName() {
		return displayName;
	}

	protected void _ebean_setni_displayName(String _newValue) {
		displayName = _newValue;
		_ebean_intercept.setLoadedProperty(12);
	}

	protected String _ebean_get_name() {
		_ebean_intercept.preGetter(13);
		return name;
	}

	protected void _ebean_set_name(String newValue) {
		_ebean_intercept.preSetter(true, 13, _ebean_get_name(), newValue);
		name = newValue;
	}

	protected String _ebean_getni_name() {
		return name;
	}

	protected void _ebean_setni_name(String _newValue) {
		name = _newValue;
		_ebean_intercept.setLoadedProperty(13);
	}

	protected String _ebean_get_accountNumber() {
		_ebean_intercept.preGetter(14);
		return accountNumber;
	}

	protected void _ebean_set_accountNumber(String newValue) {
		_ebean_intercept.preSetter(true, 14, _ebean_get_accountNumber(), newValue);
		accountNumber = newValue;
	}

	protected String _ebean_getni_accountNumber() {
		return accountNumber;
	}

	protected void _ebean_setni_accountNumber(String _newValue) {
		accountNumber = _newValue;
		_ebean_intercept.setLoadedProperty(14);
	}

	protected String _ebean_get_bankCode() {
		_ebean_intercept.preGetter(15);
		return bankCode;
	}

	protected void _ebean_set_bankCode(String newValue) {
		_ebean_intercept.preSetter(true, 15, _ebean_get_bankCode(), newValue);
		bankCode = newValue;
	}

	protected String _ebean_getni_bankCode() {
		return bankCode;
	}

	protected void _ebean_setni_bankCode(String _newValue) {
		bankCode = _newValue;
		_ebean_intercept.setLoadedProperty(15);
	}

	protected String _ebean_get_bankName() {
		_ebean_intercept.preGetter(16);
		return bankName;
	}

	protected void _ebean_set_bankName(String newValue) {
		_ebean_intercept.preSetter(true, 16, _ebean_get_bankName(), newValue);
		bankName = newValue;
	}

	protected String _ebean_getni_bankName() {
		return bankName;
	}

	protected void _ebean_setni_bankName(String _newValue) {
		bankName = _newValue;
		_ebean_intercept.setLoadedProperty(16);
	}

	protected String _ebean_get_purpose() {
		_ebean_intercept.preGetter(17);
		return purpose;
	}

	protected void _ebean_set_purpose(String newValue) {
		_ebean_intercept.preSetter(true, 17, _ebean_get_purpose(), newValue);
		purpose = newValue;
	}

	protected String _ebean_getni_purpose() {
		return purpose;
	}

	protected void _ebean_setni_purpose(String _newValue) {
		purpose = _newValue;
		_ebean_intercept.setLoadedProperty(17);
	}

	protected String _ebean_get_reference() {
		_ebean_intercept.preGetter(18);
		return reference;
	}

	protected void _ebean_set_reference(String newValue) {
		_ebean_intercept.preSetter(true, 18, _ebean_get_reference(), newValue);
		reference = newValue;
	}

	protected String _ebean_getni_reference() {
		return reference;
	}

	protected void _ebean_setni_reference(String _newValue) {
		reference = _newValue;
		_ebean_intercept.setLoadedProperty(18);
	}

	protected String _ebean_get_sepaMandateId() {
		_ebean_intercept.preGetter(19);
		return sepaMandateId;
	}

	protected void _ebean_set_sepaMandateId(String newValue) {
		_ebean_intercept.preSetter(true, 19, _ebean_get_sepaMandateId(), newValue);
		sepaMandateId = newValue;
	}

	protected String _ebean_getni_sepaMandateId() {
		return sepaMandateId;
	}

	protected void _ebean_setni_sepaMandateId(String _newValue) {
		sepaMandateId = _newValue;
		_ebean_intercept.setLoadedProperty(19);
	}

	// recipientInfo uses index 20, matching its position in _ebean_props.
	protected String _ebean_get_recipientInfo() {
		_ebean_intercept.preGetter(20);
		return recipientInfo;
	}

	protected void _ebean_set_recipientInfo(String newValue) {
		_ebean_intercept.preSetter(true, 20, _ebean_get_recipientInfo(), newValue);
		recipientInfo = newValue;
	}

	protected String _ebean_getni_recipientInfo() {
		return recipientInfo;
	}

	protected void _ebean_setni_recipientInfo(String _newValue) {
		recipientInfo = _newValue;
		_ebean_intercept.setLoadedProperty(20);
	}

	protected String _ebean_get_vopName() {
		_ebean_intercept.preGetter(21);
		return vopName;
	}

	protected void _ebean_set_vopName(String newValue) {
		_ebean_intercept.preSetter(true, 21, _ebean_get_vopName(), newValue);
		vopName = newValue;
	}

	protected String _ebean_getni_vopName() {
		return vopName;
	}

	protected void _ebean_setni_vopName(String _newValue) {
		vopName = _newValue;
		_ebean_intercept.setLoadedProperty(21);
	}

	protected String _ebean_get_vopResult() {
		_ebean_intercept.preGetter(22);
		return vopResult;
	}

	protected void _ebean_set_vopResult(String newValue) {
		_ebean_intercept.preSetter(true, 22, _ebean_get_vopResult(), newValue);
		vopResult = newValue;
	}

	protected String _ebean_getni_vopResult() {
		return vopResult;
	}

	protected void _ebean_setni_vopResult(String _newValue) {
		vopResult = _newValue;
		_ebean_intercept.setLoadedProperty(22);
	}

	protected String _ebean_get_vopReason() {
		_ebean_intercept.preGetter(23);
		return vopReason;
	}

	protected void _ebean_set_vopReason(String newValue) {
		_ebean_intercept.preSetter(true, 23, _ebean_get_vopReason(), newValue);
		vopReason = newValue;
	}

	protected String _ebean_getni_vopReason() {
		return vopReason;
	}

	protected void _ebean_setni_vopReason(String _newValue) {
		vopReason = _newValue;
		_ebean_intercept.setLoadedProperty(23);
	}

	protected String _ebean_get_vopAdditionalInfo() {
		_ebean_intercept.preGetter(24);
		return vopAdditionalInfo;
	}

	protected void _ebean_set_vopAdditionalInfo(String newValue) {
		_ebean_intercept.preSetter(true, 24, _ebean_get_vopAdditionalInfo(), newValue);
		vopAdditionalInfo = newValue;
	}

	protected String _ebean_getni_vopAdditionalInfo() {
		return vopAdditionalInfo;
	}

	protected void _ebean_setni_vopAdditionalInfo(String _newValue) {
		vopAdditionalInfo = _newValue;
		_ebean_intercept.setLoadedProperty(24);
	}

	// Same pattern for vopDate at index 25.
	protected Timestamp _ebean_get_vopDate() {
		_ebean_intercept.preGetter(25);
		return vopDate;
	}

	protected void _ebean_set_vopDate(Timestamp newValue) {
		_ebean_intercept.preSetter(true, 25, _ebean_get_vopDate(), newValue);
		vopDate = newValue;
	}

	protected Timestamp _ebean_getni_vopDate() {
		return vopDate;
	}

	protected void _ebean_setni_vopDate(Timestamp _newValue) {
		vopDate = _newValue;
		_ebean_intercept.setLoadedProperty(25);
	}

	// lastUsage is the last property, at index 26.
	protected Timestamp _ebean_get_lastUsage() {
		_ebean_intercept.preGetter(26);
		return lastUsage;
	}

	protected void _ebean_set_lastUsage(Timestamp newValue) {
		_ebean_intercept.preSetter(true, 26, _ebean_get_lastUsage(), newValue);
		lastUsage = newValue;
	}

	protected Timestamp _ebean_getni_lastUsage() {
		return lastUsage;
	}

	protected void _ebean_setni_lastUsage(Timestamp _newValue) {
		lastUsage = _newValue;
		_ebean_intercept.setLoadedProperty(26);
	}

	// Returns the raw field for an index without interception, so nothing is lazily loaded;
	// indices 0 to 9 go through the inherited non-intercepting getters.
	@Override
	public Object _ebean_getField(int index) {
		switch (index) {
		case 0:
			return _ebean_getni_id();
		case 1:
			return _ebean_getni_businessId();
		case 2:
			return _ebean_getni_createdUser();
		case 3:
			return _ebean_getni_created();
		case 4:
			return _ebean_getni_confirmedUser();
		case 5:
			return _ebean_getni_confirmed();
		case 6:
			return _ebean_getni_version();
		case 7:
			return _ebean_getni_lockingUser();
		case 8:
			return _ebean_getni_deleted();
		case 9:
			return _ebean_getni_hasFourEyesChange();
		case 10:
			return paymentType;
		case 11:
			return tenant;
		case 12:
			return displayName;
		case 13:
			return name;
		case 14:
			return accountNumber;
		case 15:
			return bankCode;
		case 16:
			return bankName;
		case 17:
			return purpose;
		case 18:
			return reference;
		case 19:
			return sepaMandateId;
		case 20:
			return recipientInfo;
		case 21:
			return vopName;
		case 22:
			return vopResult;
		case 23:
			return vopReason;
		case 24:
			return vopAdditionalInfo;
		case 25:
			return vopDate;
		case 26:
			return lastUsage;
		}
		// Any index outside 0 to 26 ends here, for example 27 gives the message "Invalid index
		// 27".
		throw new RuntimeException(new StringBuilder("Invalid index ").append(index).toString());
	}

	// Same index mapping as _ebean_getField, but through the intercepting getters, so an unloaded
	// property may be loaded before it is returned.
	@Override
	public Object _ebean_getFieldIntercept(int index) {
		switch (index) {
		case 0:
			return _ebean_get_id();
		case 1:
			return _ebean_get_businessId();
		case 2:
			return _ebean_get_createdUser();
		case 3:
			return _ebean_get_created();
		case 4:
			return _ebean_get_confirmedUser();
		case 5:
			return _ebean_get_confirmed();
		case 6:
			return _ebean_get_version();
		case 7:
			return _ebean_get_lockingUser();
		case 8:
			return _ebean_get_deleted();
		case 9:
			return _ebean_get_hasFourEyesChange();
		case 10:
			return _ebean_get_paymentType();
		case 11:
			return _ebean_get_tenant();
		case 12:
			return _ebean_get_displayName();
		case 13:
			return _ebean_get_name();
		case 14:
			return _ebean_get_accountNumber();
		case 15:
			return _ebean_get_bankCode();
		case 16:
			return _ebean_get_bankName();
		case 17:
			return _ebean_get_purpose();
		case 18:
			return _ebean_get_reference();
		case 19:
			return _ebean_get_sepaMandateId();
		case 20:
			return _ebean_get_recipientInfo();
		case 21:
			return _ebean_get_vopName();
		case 22:
			return _ebean_get_vopResult();
		case 23:
			return _ebean_get_vopReason();
		case 24:
			return _ebean_get_vopAdditionalInfo();
		case 25:
			return _ebean_get_vopDate();
		case 26:
			return _ebean_get_lastUsage();
		}
		throw new RuntimeException(new StringBuilder("Invalid index ").append(index).toString());
	}

	// Sets a field by index without dirty tracking and marks it loaded. Each cast matches the
	// declared type, so a value of another type throws ClassCastException, for example a String
	// passed for index 25, which expects a Timestamp.
	@Override
	public void _ebean_setField(int index, Object o) {
		switch (index) {
		case 0:
			_ebean_setni_id((Integer) o);
			return;
		case 1:
			_ebean_setni_businessId((Integer) o);
			return;
		case 2:
			_ebean_setni_createdUser((User) o);
			return;
		case 3:
			_ebean_setni_created((Date) o);
			return;
		case 4:
			_ebean_setni_confirmedUser((User) o);
			return;
		case 5:
			_ebean_setni_confirmed((Date) o);
			return;
		case 6:
			_ebean_setni_version((Version) o);
			return;
		case 7:
			_ebean_setni_lockingUser((User) o);
			return;
		case 8:
			_ebean_setni_deleted((Boolean) o);
			return;
		case 9:
			_ebean_setni_hasFourEyesChange((Boolean) o);
			return;
		case 10:
			_ebean_setni_paymentType((PaymentType) o);
			return;
		case 11:
			_ebean_setni_tenant((Tenant) o);
			return;
		case 12:
			_ebean_setni_displayName((String) o);
			return;
		case 13:
			_ebean_setni_name((String) o);
			return;
		case 14:
			_ebean_setni_accountNumber((String) o);
			return;
		case 15:
			_ebean_setni_bankCode((String) o);
			return;
		case 16:
			_ebean_setni_bankName((String) o);
			return;
		case 17:
			_ebean_setni_purpose((String) o);
			return;
		case 18:
			_ebean_setni_reference((String) o);
			return;
		case 19:
			_ebean_setni_sepaMandateId((String) o);
			return;
		case 20:
			_ebean_setni_recipientInfo((String) o);
			return;
		case 21:
			_ebean_setni_vopName((String) o);
			return;
		case 22:
			_ebean_setni_vopResult((String) o);
			return;
		case 23:
			_ebean_setni_vopReason((String) o);
			return;
		case 24:
			_ebean_setni_vopAdditionalInfo((String) o);
			return;
		case 25:
			_ebean_setni_vopDate((Timestamp) o);
			return;
		case 26:
			_ebean_setni_lastUsage((Timestamp) o);
			return;
		}
		throw new RuntimeException(new StringBuilder("Invalid index ").append(index).toString());
	}

	// Sets a field by index through the intercepting setters, so the change is recorded as with
	// the public setters; indices and casts match _ebean_setField.
	@Override
	public void _ebean_setFieldIntercept(int index, Object o) {
		switch (index) {
		case 0:
			_ebean_set_id((Integer) o);
			return;
		case 1:
			_ebean_set_businessId((Integer) o);
			return;
		case 2:
			_ebean_set_createdUser((User) o);
			return;
		case 3:
			_ebean_set_created((Date) o);
			return;
		case 4:
			_ebean_set_confirmedUser((User) o);
			return;
		case 5:
			_ebean_set_confirmed((Date) o);
			return;
		case 6:
			_ebean_set_version((Version) o);
			return;
		case 7:
			_ebean_set_lockingUser((User) o);
			return;
		case 8:
			_ebean_set_deleted((Boolean) o);
			return;
		case 9:
			_ebean_set_hasFourEyesChange((Boolean) o);
			return;
		case 10:
			_ebean_set_paymentType((PaymentType) o);
			return;
		case 11:
			_ebean_set_tenant((Tenant) o);
			return;
		case 12:
			_ebean_set_displayName((String) o);
			return;
		case 13:
			_ebean_set_name((String) o);
			return;
		case 14:
			_ebean_set_accountNumber((String) o);
			return;
		case 15:
			_ebean_set_bankCode((String) o);
			return;
		case 16:
			_ebean_set_bankName((String) o);
			return;
		case 17:
			_ebean_set_purpose((String) o);
			return;
		case 18:
			_ebean_set_reference((String) o);
			return;
		case 19:
			_ebean_set_sepaMandateId((String) o);
			return;
		case 20:
			_ebean_set_recipientInfo((String) o);
			return;
		case 21:
			_ebean_set_vopName((String) o);
			return;
		case 22:
			_ebean_set_vopResult((String) o);
			return;
		case 23:
			_ebean_set_vopReason((String) o);
			return;
		case 24:
			_ebean_set_vopAdditionalInfo((String) o);
			return;
		case 25:
			_ebean_set_vopDate((Timestamp) o);
			return;
		case 26:
			_ebean_set_lastUsage((Timestamp) o);
			return;
		}
		throw new RuntimeException(new StringBuilder("Invalid index ").append(index).toString());
	}

	// Does nothing; no embedded property is handled in this class.
	@Override
	public void _ebean_setEmbeddedLoaded() {
	}

	// Reports no embedded property as new or changed, in line with the empty
	// _ebean_setEmbeddedLoaded.
	@Override
	public boolean _ebean_isEmbeddedNewOrDirty() {
		return false;
	}

	// Creates a fresh, empty instance of this entity for Ebean to fill.
	@Override
	public Object _ebean_newInstance() {
		return new PaymentRecipient();
	}
}
