package de.garvovio.banking.awzel.data;

import de.garvovio.banking.database.vo.AwzelParticipantContactPerson;
import de.garvovio.banking.database.vo.Tenant;

/**
 * Contains informations about the report creation.
 */
public final class ReportCreationInfo {

	/**
	 * The tenant who creates the report.
	 */
	private final Tenant tenant;

	/**
	 * The sender of the report. May be null.
	 */
	private final AwzelParticipantContactPerson sender;

	/**
	 * The originator of the report. May be null.
	 */
	private final AwzelParticipantContactPerson originator;

	/**
	 * The reporter of the report. May be null.
	 */
	private final AwzelParticipantContactPerson reporter;

	/**
	 * The addressee of the report. May be null.
	 */
	private final AwzelParticipantContactPerson addressee;

	/**
	 * A comment for the report. May be null.
	 */
	private final String comment;

	/**
	 * The month of the report.
	 */
	private final int month;

	/**
	 * The year of the report.
	 */
	private final int year;

	/**
	 * Constructs a new report creation informations.
	 * @param tenant The tenant who creates the report.
	 * @param sender The sender of the report. May be null.
	 * @param originator The originator of the report. May be null.
	 * @param reporter The reporter of the report. May be null.
	 * @param addressee The addressee of the report. May be null.
	 * @param comment A comment for the report. May be null.
	 * @param month The month of the report.
	 * @param year The year of the report.
	 */
	public ReportCreationInfo(Tenant tenant, AwzelParticipantContactPerson sender,
			AwzelParticipantContactPerson originator, AwzelParticipantContactPerson reporter,
			AwzelParticipantContactPerson addressee, String comment, int month, int year) {
		// No field is checked for null; the getters hand back exactly what was passed in.
		this.tenant = tenant;
		this.sender = sender;
		// The originator is stored like the other participants; each may be null, and the XML
		// handler then leaves out its element.
		this.originator = originator;
		// The reporter is kept here separately from the per-entry reporter that the XML handler
		// writes for each entry.
		this.reporter = reporter;
		this.addressee = addressee;
		this.comment = comment;
		// Month and year are stored unchecked; the XML handler formats them as yyyy-MM, so month
		// should lie in 1 to 12.
		this.month = month;
		this.year = year;
	}

	/**
	 * Returns the tenant who creates the report.
	 * @return The tenant of the report.
	 */
	public Tenant getTenant() {
		// Returned as stored; callers must handle a null tenant themselves if one was passed in.
		return tenant;
	}

	/**
	 * Returns the sender of the report. May be null.
	 * @return The sender of the report.
	 */
	public AwzelParticipantContactPerson getSender() {
		return sender;
	}

	/**
	 * Returns the originator of the report. May be null.
	 * @return The originator of the report.
	 */
	public AwzelParticipantContactPerson getOriginator() {
		return originator;
	}

	/**
	 * Returns the reporter of the report. May be null.
	 * @return The reporter of the report.
	 */
	public AwzelParticipantContactPerson getReporter() {
		return reporter;
	}

	/**
	 * Returns the addressee of the report. May be null.
	 * @return The addressee of the report.
	 */
	public AwzelParticipantContactPerson getAddressee() {
		return addressee;
	}

	/**
	 * Returns a comment for the report. May be null.
	 * @return The comment of the report.
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * Returns the month of the report.
	 * @return The month of the report.
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * Returns the year of the report.
	 * @return The year of the report.
	 */
	public int getYear() {
		return year;
	}

}
