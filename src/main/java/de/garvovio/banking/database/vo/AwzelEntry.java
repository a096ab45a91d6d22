/*
 * Persists one reportable foreign trade entry per tenant and report month, and owns its DIKA,
 * transit or direct investment details through three cascading one-to-many lists. The static
 * queries all start from whereMonth, which limits rows to the month, the user's tenants and
 * entries not yet exported; each query then narrows by type, category or reporter. After an
 * export, markEntriesAsExported flips the flag so those entries drop out of the month queries, and
 * removeBookingReferences must run before bookings are deleted. Details are attached through
 * setDikaEntry, addTransitEntry and addDirInvEntry, which set the back reference that the mapped
 * lists rely on.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.ExpressionList;
import io.ebean.Query;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;

/**
 * An entry of the foreign trade report (AWV) of a month: a payment or booking to report, with
 * its details by entry type (DIKA: services and capital, TRANSIT, DIRINV: direct investment).
 */
@Entity
public class AwzelEntry {

	public enum EntryType {
		DIKA, TRANSIT, DIRINV
	}

	public enum Origin {
		PAYMENT, ACCOUNT_STATEMENT
	}

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private Tenant tenant;

	private EntryType type;

	/**
	 * The report month, "yyyyMM".
	 */
	@Column(length = 6)
	private String reportMonth;

	/**
	 * Selects the DIKA query: categories 1 and 2 belong to getServicesEntriesForMonth, and 3 and 4
	 * belong to getCapitalEntriesForMonth. Any other value reaches neither query.
	 */
	private Integer category;

	@Column(length = 3)
	private String serviceCode;

	@Column(length = 35)
	private String reportReference;

	@Column(length = 1000)
	private String comment;

	@ManyToOne
	private AwzelParticipantContactPerson entryReporter;

	/**
	 * New entries (as the collectors store them) are not exported yet: the month queries look for false.
	 */
	private Boolean exported = false;

	/**
	 * May be null; isCancellation reads null as false.
	 */
	private Boolean cancellation;

	private Origin origin;

	@ManyToOne
	private CmBooking cmBooking;

	@ManyToOne
	private SignedPayment signedPayment;

	/**
	 * hasEntryForEndToEndId checks this per tenant, so a second entry for the same id can be
	 * detected.
	 */
	@Column(length = 35)
	private String endToEndId;

	/**
	 * CascadeType.ALL carries persisting the entry over to its details. Because of mappedBy, the
	 * detail's abstractEntry field decides the link, so each detail must have it set.
	 */
	@OneToMany(mappedBy = "abstractEntry", cascade = CascadeType.ALL)
	private List<AwzelDikaEntry> dikaEntries = new ArrayList<>();

	@OneToMany(mappedBy = "abstractEntry", cascade = CascadeType.ALL)
	private List<AwzelTransitEntry> transitEntries = new ArrayList<>();

	@OneToMany(mappedBy = "abstractEntry", cascade = CascadeType.ALL)
	private List<AwzelDirInvEntry> dirInvEntries = new ArrayList<>();

	private static ExpressionList<AwzelEntry> whereMonth(int month, int year, User user) {
		// Formats year and month into the stored yyyyMM key, padding the month to two digits, so
		// month 3 gives "03". The exported = false condition hides entries already sent.
		return DB.find(AwzelEntry.class).where().eq("reportMonth", String.format("%04d%02d", year, month)).in("tenant", user.getTenants())
				.eq("exported", false);
	}

	/**
	 * The entries of the month and reporter in the user's tenants not yet exported.
	 */
	public static Query<AwzelEntry> getEntriesForMonthAndReporter(int month, int year, User user, AwzelParticipantContactPerson reporter) {
		// Ordering by id keeps the result order stable between calls.
		return whereMonth(month, year, user).eq("entryReporter", reporter).orderBy("id").query();
	}

	/**
	 * DIKA entries of categories 1 and 2 (services).
	 */
	public static Query<AwzelEntry> getServicesEntriesForMonth(int month, int year, User user) {
		// between is inclusive, so categories 1 and 2 both match.
		return whereMonth(month, year, user).eq("type", EntryType.DIKA).between("category", 1, 2).orderBy("id").query();
	}

	/**
	 * DIKA entries of categories 3 and 4 (capital).
	 */
	public static Query<AwzelEntry> getCapitalEntriesForMonth(int month, int year, User user) {
		return whereMonth(month, year, user).eq("type", EntryType.DIKA).between("category", 3, 4).orderBy("id").query();
	}

	public static Query<AwzelEntry> getTransitEntriesForMonth(int month, int year, User user) {
		return whereMonth(month, year, user).eq("type", EntryType.TRANSIT).orderBy("id").query();
	}

	public static Query<AwzelEntry> getDirInvEntriesForMonth(int month, int year, User user) {
		return whereMonth(month, year, user).eq("type", EntryType.DIRINV).orderBy("id").query();
	}

	public static Boolean hasEntryForEndToEndId(String endToEndId, Tenant tenant) {
		// Counts rows rather than loading them; the check spans all months and export states of
		// the tenant.
		return DB.find(AwzelEntry.class).where().eq("endToEndId", endToEndId).eq("tenant", tenant).findCount() > 0;
	}

	public static void markEntriesAsExported(List<Integer> ids) {
		// An empty id list issues no update at all.
		if (!ids.isEmpty()) {
			DB.update(AwzelEntry.class).set("exported", true).where().idIn(ids).update();
		}
	}

	/**
	 * The entries of these bookings forget them (before the bookings are deleted).
	 */
	public static void removeBookingReferences(List<Object> bookingIds) {
		if (!bookingIds.isEmpty()) {
			// Nulls the booking link in one bulk update instead of loading the entries.
			DB.update(AwzelEntry.class).set("cmBooking", null).where().in("cmBooking.id", bookingIds).update();
		}
	}

	/**
	 * Saves the entry with its details.
	 */
	public void save() {
		// The cascade on the three detail lists lets their items be written with the entry.
		DB.save(this);
	}

	public boolean isExported() {
		// Null reads as not exported.
		return exported != null && exported;
	}

	public void setExported(Boolean exported) {
		this.exported = exported;
	}

	public boolean isCancellation() {
		return cancellation != null && cancellation;
	}

	public void setCancellation(Boolean cancellation) {
		this.cancellation = cancellation;
	}

	/**
	 * The single detail of a DIKA entry, or null.
	 */
	public AwzelDikaEntry getDikaEntry() {
		// Only the first detail is returned; any further items in the list are not seen here.
		return dikaEntries == null || dikaEntries.isEmpty() ? null : dikaEntries.get(0);
	}

	public void setDikaEntry(AwzelDikaEntry dikaEntry) {
		// Replaces the list instead of clearing it, so a null argument leaves the entry with no
		// DIKA detail.
		dikaEntries = new ArrayList<>();
		if (dikaEntry != null) {
			// Sets the back reference first so the detail is saved with its owning entry.
			dikaEntry.setAbstractEntry(this);
			dikaEntries.add(dikaEntry);
		}
	}

	/**
	 * The country of the DIKA detail, or null.
	 */
	public String getCountryCode() {
		// Null when no DIKA detail is attached.
		return getDikaEntry() == null ? null : getDikaEntry().getCountryCode();
	}

	public void addTransitEntry(AwzelTransitEntry entry) {
		// The back reference must be set, since the mapped list alone does not store the link.
		entry.setAbstractEntry(this);
		transitEntries.add(entry);
	}

	public void addDirInvEntry(AwzelDirInvEntry entry) {
		entry.setAbstractEntry(this);
		dirInvEntries.add(entry);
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

	public EntryType getType() {
		return type;
	}

	public void setType(EntryType type) {
		this.type = type;
	}

	public String getReportMonth() {
		return reportMonth;
	}

	public void setReportMonth(String reportMonth) {
		this.reportMonth = reportMonth;
	}

	public Integer getCategory() {
		return category;
	}

	public void setCategory(Integer category) {
		this.category = category;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getReportReference() {
		return reportReference;
	}

	public void setReportReference(String reportReference) {
		this.reportReference = reportReference;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public AwzelParticipantContactPerson getEntryReporter() {
		return entryReporter;
	}

	public void setEntryReporter(AwzelParticipantContactPerson entryReporter) {
		this.entryReporter = entryReporter;
	}

	public Origin getOrigin() {
		return origin;
	}

	public void setOrigin(Origin origin) {
		this.origin = origin;
	}

	public CmBooking getCmBooking() {
		return cmBooking;
	}

	public void setCmBooking(CmBooking cmBooking) {
		this.cmBooking = cmBooking;
	}

	public SignedPayment getSignedPayment() {
		return signedPayment;
	}

	public void setSignedPayment(SignedPayment signedPayment) {
		this.signedPayment = signedPayment;
	}

	public String getEndToEndId() {
		return endToEndId;
	}

	public void setEndToEndId(String endToEndId) {
		this.endToEndId = endToEndId;
	}

	public List<AwzelDikaEntry> getDikaEntries() {
		return dikaEntries;
	}

	public List<AwzelTransitEntry> getTransitEntries() {
		return transitEntries;
	}

	public void setTransitEntries(List<AwzelTransitEntry> transitEntries) {
		this.transitEntries = transitEntries;
	}

	public List<AwzelDirInvEntry> getDirInvEntries() {
		return dirInvEntries;
	}

	public void setDirInvEntries(List<AwzelDirInvEntry> dirInvEntries) {
		this.dirInvEntries = dirInvEntries;
	}
}
