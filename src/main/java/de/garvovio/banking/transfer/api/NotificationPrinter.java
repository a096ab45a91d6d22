/*
 * Renders notifications into a single PDF written to the given output stream. The document is
 * created on the first printed item, and each later item starts a new page. print(Notification)
 * chooses one branch: a single PTK or HAC entry looked up by an ID taken from the order info, the
 * full PTK or HAC error protocol of the notification's send order, or else the subclass's
 * printOther. The documentHasPage flag is the shared state that decides whether the next item
 * needs a fresh page, and branches that find nothing leave it unchanged. finish is called last to
 * close the document.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.ProtocolUtil;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.User;
import de.garvovio.format.iso20022.pain00200103.Hac2Pdf;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.PDFException;

import io.ebean.Query;

import java.io.OutputStream;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Subclasses supply printOther for notifications without a protocol payload and obtain the shared
 * document through createDocumentOrPage.
 */
public abstract class NotificationPrinter {
	
	private final Logger LOGGER = Logger.getLogger(NotificationPrinter.class.getName());
	
	/**
	 * Null until the first createDocumentOrPage call; every print path writes into this one
	 * instance.
	 */
	private BLDocument document;
	/**
	 * False until something has been written; once true, each createDocumentOrPage call appends a
	 * new page instead of writing onto the current one.
	 */
	protected boolean documentHasPage;
	protected boolean printLogo;
	
	private final OutputStream outputStream;
	
	protected final User user;
	protected final Locale locale;
	
	
	/*
	 * constructor
	 */
	
	public NotificationPrinter(OutputStream outputStream, User user, Locale locale) {
		this.outputStream = outputStream;
		this.user = user;
		this.locale = locale;
		
		// Without an explicit flag, whether to print the logo is derived from the user.
		this.printLogo = Util.printLogo(user);
	}
	
	public NotificationPrinter(OutputStream outputStream, User user, Locale locale, boolean printLogo) {
		this.outputStream = outputStream;
		this.user = user;
		this.locale = locale;
		this.printLogo = printLogo;
	}
	
	
	/*
	 * The actual printing methods (2 levels)
	 */
	
	public BLDocument createDocumentOrPage(BLDocument.PageLayout pageLayout) throws PDFException {
		// The document is created once, with the localized notification title and the logo choice
		// fixed at construction, so the layout passed on the first call sizes the first page.
		if (document == null) {
			this.document = Util.createBLDocument(outputStream, pageLayout, BankingApiMessages.getString(locale, "GeneralMessages.notification"), printLogo, locale);
		}
		
		// Example: the first item is written to the initial page and sets documentHasPage, so the
		// second call resizes to its layout and opens page two. If the first branch printed
		// nothing, the flag stays false and the next item reuses the empty first page.
		if (documentHasPage) {
			document.setPageSize(pageLayout);
			document.newPage();
		}
		
		return document;
	}
	
	private void print(PtkEntry ptk) throws PDFException {
		createDocumentForPtk(TransferApiMessages.getString(locale, "notification.print.ptk.title"));
		document.addTextln(ptk.getData(), BLFont.COURIER_SMALL);
		documentHasPage = true;
	}
	
	private void printPtkErrorProtocol(Send send) throws PDFException {
		Query<PtkEntry> ptkEntries = ProtocolUtil.getPtkEntries(send);
		
		// An empty protocol produces no headline and no page, only a log line.
		if (ptkEntries.findCount() > 0) {
			createDocumentForPtk(NotificationUtil.getErrorProtocolTitle(send, "PTK", locale));
			
			// The entries follow each other under a single headline, each on its own line in a
			// small monospace font.
			for (PtkEntry ptk : ptkEntries.findList()) {
				document.addTextln(ptk.getData(), BLFont.COURIER_SMALL);
			}
			
			documentHasPage = true;
		}
		else {
			LOGGER.log(Level.SEVERE, "Could not find PTK entries for send order with ID " + send.getId());
		}
	}

	private void createDocumentForPtk(String title) throws PDFException {
		createDocumentOrPage(BLDocument.PageLayout.A4);
		this.document.addHeadline(title, BLFont.FONT_BOLD, null, 20f);
	}
	
	private void print(HacEntry hac) throws PDFException {
		createDocumentForHac(TransferApiMessages.getString(locale, "notification.print.hac.title"));
		// A single entry becomes its own table, built from what addEntry returns.
		Hac2Pdf hac2pdf = new Hac2Pdf(false, locale);
		document.addTable(hac2pdf.addEntry(ProtocolUtil.toHAC(hac)));
		documentHasPage = true;
	}
	
	private void printHacErrorProtocol(Send send) throws PDFException {
		Query<HacEntry> hacEntries = ProtocolUtil.getHacEntries(send);
		
		if (hacEntries != null && hacEntries.findCount() > 0) {
			createDocumentForHac(NotificationUtil.getErrorProtocolTitle(send, "HAC", locale));
			
			// One converter collects every entry, so the protocol ends up as one combined table
			// that getHacTable returns after the loop.
			Hac2Pdf hac2pdf = new Hac2Pdf(false, locale);
			
			for (HacEntry entry : hacEntries.findList()) {
				hac2pdf.addEntry(ProtocolUtil.toHAC(entry));
			}
			
			document.addTable(hac2pdf.getHacTable());
			
			documentHasPage = true;
		}
		else {
			LOGGER.log(Level.SEVERE, "Could not find HAC entries for send order with ID " + send.getId());
		}
	}
	
	private void createDocumentForHac(String title) throws PDFException {
		createDocumentOrPage(BLDocument.PageLayout.A4);
		this.document.addHeadline(title, BLFont.FONT_BOLD, null, 20f);
	}
	
	public void finish() {
		try {
			// Requires that createDocumentOrPage has run at least once, because document stays
			// null until then; a PDFException on close is ignored.
			document.close();
		} catch (PDFException e) {}
	}
	
	public final void print(Notification notification) throws PDFException {
		// The branches are checked in this order, and only the first match prints.
		if (notification.isAdditionalInfoFromPTK()) {
			try {
				// The first four characters of the order info are skipped and the rest is parsed
				// as the entry ID, so a remainder of 42 looks up entry 42; a non-numeric remainder
				// is logged and nothing is printed.
				int ptkId = Integer.parseInt(notification.getOrderInfo().substring(4));
				PtkEntry ptkEntry = DB.find(PtkEntry.class, ptkId);
				
				// A missing entry, or one without data, is skipped without a log line and leaves
				// the page flag unchanged.
				if (ptkEntry != null && ptkEntry.getData() != null) {
					print(ptkEntry);
				}
			} catch (NumberFormatException e) {
				LOGGER.log(Level.SEVERE, "Failed to parse PTK ID of notification!", e);
			}
			
		} else if (notification.isAdditionalInfoFromHAC()) {
			try {
				int hacId = Integer.parseInt(notification.getOrderInfo().substring(4));
				HacEntry hacEntry = DB.find(HacEntry.class, hacId);
				
				if (hacEntry != null && hacEntry.getAdditionalInformation() != null) {
					print(hacEntry);
				}
			} catch (NumberFormatException e) {
				LOGGER.log(Level.SEVERE, "Failed to parse HAC ID of notification!", e);
			}
			
		} else if (notification.isErrorNotificationFromHAC()) {
			Send send = notification.getSend();
			if (send != null) {
				printHacErrorProtocol(send);
			} else {
				LOGGER.log(Level.SEVERE, "Could not find send order for error notification with ID " + notification.getId());
			}
			
		} else if (notification.isErrorNotificationFromPTK()) {
			Send send = notification.getSend();
			if (send != null) {
				printPtkErrorProtocol(send);
			} else {
				LOGGER.log(Level.SEVERE, "Could not find send order for error notification with ID " + notification.getId());
			}
			
		} else {
			printOther(notification);
			// The flag is set here, so printOther implementations do not have to maintain it.
			documentHasPage = true;
		}
	}
	
	/**
	 * Implementations write into the document obtained from createDocumentOrPage.
	 */
	public abstract void printOther(Notification notification) throws PDFException;
	
}
