/*
 * Renders a display message into a temporary A4 PDF and returns that file. The final print method
 * fixes the order of work. It opens the document with a localized title and the user's logo, then
 * writes the message. A subclass may then append payment details read from imageAndDataFile.
 * Everything is closed before the user's PDF preferences are applied to the finished file.
 * Preferences are read per user and tenant for the transfer application.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.PrintUtil;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.transfer.gui.PreferenceConstants;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public abstract class DisplayMessagePrinter {

    private final User user;
    private final Locale locale;
    private final Tenant tenant;

    public DisplayMessagePrinter(User user, Locale locale, Tenant tenant) {
        this.user = user;
        this.locale = locale;
        this.tenant = tenant;
    }

    /**
     * Details are added only when SEND_REPORT_WITH_DETAILS is on and the data file is not judged
     * too large for details. The page-break preference is passed straight through to
     * printPayments.
     */
    public final File print(File imageAndDataFile, String displayMessage) throws IOException, PDFException {
        File pdfFile = Util.createTempFile("OpenReport", ".pdf", true);

        OutputStream os = null;
        BLDocument document = null;
        try {
            os = new FileOutputStream(pdfFile);
            document = Util.createBLDocument(os, BLDocument.PageLayout.A4,
                                             TransferApiMessages.getString(locale, "displaymessageprinter.title"),
                                             Util.printLogo(user), locale);

            document.addTextln(displayMessage, BLFont.COURIER_SMALL);

            DatabasePreferenceStore preferences = new DatabasePreferenceStore(Preference.ApplicationId.TRANSFER, user,
                                                                              tenant);
            if (preferences.getBoolean(PreferenceConstants.SEND_REPORT_WITH_DETAILS)) {
                if (!PrintUtil.isFileTooLargeForDetails(imageAndDataFile.length(), document, user, locale)) {
                    printPayments(document, imageAndDataFile,
                                  preferences.getBoolean(
                                          PreferenceConstants.SEND_REPORT_DETAILS_WITH_PAGE_BREAK));
                }
            }
        } finally {
            // The document is closed before the stream it writes into, so its final content
            // reaches the stream first.
            if (document != null) {
                document.close();
            }
            SystemUtils.close(os);
        }

        // This runs only after the document and stream are closed, and it takes the completed file
        // on disk.
        Util.applyPreferencesToPdf(pdfFile, user, null, locale);
        return pdfFile;
    }

    /**
     * Called at most once per print, while the document is open and after the message text.
     */
    protected abstract void printPayments(BLDocument document, File imageAndDataFile, boolean pageBreakAfterPayment) throws IOException, PDFException;

}
