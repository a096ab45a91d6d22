package de.garvovio.banking.awzel.data;

import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.AwzelParticipantContactPerson;

import java.io.IOException;

/**
 * Used to enable differnet implementations of the report creation.
 */
public interface ReportCreationHandler {

	/**
	 * This is called before the first entry of the report is added.
	 * @param sender The sender information.
	 * @param addressee The addressee information.
	 * @param originator The originator information.
	 * @param comment A comment for the report.
	 * @throws IOException On error during reading informations from database of during sending data to 
	 * the output stream.
	 */
	public void startReport(AwzelParticipantContactPerson sender, AwzelParticipantContactPerson originator,
			AwzelParticipantContactPerson addressee, String comment) throws IOException;

	/**
	 * Adds an entry to the report.
	 * @param entry The data of the entry.
	 * @param month The month of the report.
	 * @param year The year of the report.
	 * @throws IOException On error during reading informations from database of during sending data to
	 * the output stream.
	 */
	public void addReportEntry(AwzelEntry entry, int month, int year) throws IOException;

	/**
	 * This handler is called after the last entry has been added to flush all data.
	 * @throws IOException On error during writing data to the output stream. 
	 */
	public void endReport() throws IOException;

}
