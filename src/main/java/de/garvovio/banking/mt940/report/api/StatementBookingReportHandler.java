package de.garvovio.banking.mt940.report.api;

import de.garvovio.banking.database.vo.CmBooking;

/**
 * Allows to handle all statement booking
 */
public interface StatementBookingReportHandler {

	/**
	 * Initialize the export. This method is called before all books have been handled by
	 * <code>handle(CmBooking)</code>.
	 */
	void initialize();

	/**
	 * handle the book instance {@link CmBooking} to be exported
	 * @param booking the booking to handle
	 */
	void handle(CmBooking booking);

	/**
	 * Shows a message to the user with information where files are saved
	 */
	void showInfoMessage();
}
