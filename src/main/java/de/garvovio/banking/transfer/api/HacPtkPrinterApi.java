/*
 * Prints a bank's downloaded HAC or PTK protocol file into a PDF document under a localized
 * headline naming the bank. The file is opened through EncryptData. HAC content goes through a
 * listener-driven parser into a table, while PTK content is printed entry by entry as text lines.
 * The order type is kept in a field set by canHandle, which addToDocument calls first and then
 * switches on.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.PrintUtil;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry;
import de.garvovio.format.iso20022.pain00200103.HAC30Parser;
import de.garvovio.format.ptk2.PTKEntry;
import de.garvovio.format.ptk2.PTKParser;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Locale;

import org.xml.sax.SAXException;

public class HacPtkPrinterApi {
    private static final BLFont DISPLAY    = BLFont.COURIER_SMALL;
    private final BLFont        H1         = BLFont.H1_BOLD;

    /**
     * Each canHandle call overwrites this field. It is left unchanged when the type is unknown, so
     * it may still hold a previous call's value.
     */
    private OrderType orderType;

    private final BLLogger    logger;
    private final EncryptData encrypt;

    private enum OrderType {
        HAC,
        PTK;
    }

    public HacPtkPrinterApi(BLLogger logger, EncryptData encrypt) {
        this.logger = logger;
        this.encrypt = encrypt;
    }

    /**
     * The enum lookup is case-sensitive, so "hac" is rejected, logged and returns false. A null
     * argument makes valueOf throw NullPointerException, which is not caught here.
     */
    public boolean canHandle(String orderType) {
        try {
            this.orderType = OrderType.valueOf(orderType);
        } catch (IllegalArgumentException ie) {
            logger.logError("Unsupported ordertype:" + orderType);
            return false;
        }
        switch (this.orderType) {
            case HAC:
                return true;
            case PTK:
                return true;
            default:
                return false;
        }
    }

    /**
     * Adds a summary of the banking proctocol file to the given document.
     *
     * @param bank         bank settings
     * @param file         downloaded protocol
     * @param orderType    parsing strategy selector for the download
     * @param document     target document to add print outs
     * @param pageBreak    not evaluated
     * @param locale       result format
     * @throws IOException  in case of IO errors
     * @throws PDFException in case of pdf generation errors
     */
    public void addToDocument(BankSettings bank, File file, String orderType, BLDocument document, boolean pageBreak, Locale locale) throws IOException, PDFException {
        // A null or missing file, or an unsupported type, adds nothing, not even the headline.
        if (null != file && file.exists() && canHandle(orderType)) {
            String title = TransferApiMessages.getString(locale, "bankprotocolprinter.title", bank.getDisplayName());
            document.addHeadline(title, H1, Alignment.ALIGN_CENTER, 10f);

		    switch (this.orderType) {
	            case HAC: {
                        PrintUtil.HacTable hacTable = new PrintUtil.HacTable(true, locale);
                        hacTable.setBank(bank);
                        try {
                            parseHAC(hacTable, encrypt.openInputStream(file));
                        } catch (SAXException e) {
                            // Parser failures are rethrown as IOException, so the method only
                            // declares IOException and PDFException.
                            throw new IOException(e);
                        }

                        document.addTable(hacTable.getHacTable());
                    }
	                break;
	            case PTK: {
                        try {
                            PTKParser ptkParser = new PTKParser(encrypt.openInputStream(file));
                            // Reads until nextEntry returns null; each entry is formatted for the
                            // locale and written in small Courier.
                            for (PTKEntry ptkEntry = ptkParser.nextEntry(); null != ptkEntry; ptkEntry = ptkParser.nextEntry()) {
                                document.addTextln(ptkEntry.toString(locale), DISPLAY);
                            }
                        } catch (ParseException e) {
                            throw new IOException(e);
                        }
                    }
		        	break;
		        default:
	        }
        }
    }

    /**
     * Each parsed entry is appended to the table as the parser reports it. The table is added to
     * the document only after parsing completes.
     */
    private void parseHAC(final PrintUtil.HacTable hacTable, InputStream in) throws SAXException, IOException {
        HAC30Parser parser = new HAC30Parser(new HAC30Parser.Listener() {
            @Override
            public void handle(HAC30Entry hac) {
                hacTable.addEntry(hac);
            }
        });
        parser.parse(in);
    }
}
