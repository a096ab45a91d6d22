package de.garvovio.banking.mt940;

import java.sql.Date;

/** Allows to manage the statements period for e.g. fetch. */
public interface StatementsPeriodProvider {

	/**
	 * Get the start date of the account statements period to fetch.
	 * @return Start date of the period.
	 */
	public Date getStatementsPeriodStartDate();

	/**
	 * Get the end date of the account statements period to fetch.
	 * @return End date of the period.
	 */
	public Date getStatementsPeriodEndDate();

}
