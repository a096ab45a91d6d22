/*
 * Contract for rendering a stored notification into a document and choosing its page layout.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.database.vo.Notification;
import de.garvovio.pdf.BLDocument;

public interface NotificationHandler {
	void addToDocument(Notification db, BLDocument document) throws Exception;
	BLDocument.PageLayout getPageSize(Notification db);	
}
