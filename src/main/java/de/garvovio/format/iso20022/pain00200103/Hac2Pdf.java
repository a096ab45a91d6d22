/*
 * Turns HAC30Entry objects into rows of one PDF table. The class acts as the listener of a
 * HAC30Parser, and each handle call appends the cells for one entry through addEntry. The
 * constructor creates the table and its header row with four or five columns depending on
 * showOrderNumber, and that flag governs every later row's layout. Cells for a missing user or
 * reason are folded into the action cell, so each row still fills the table width. main shows the
 * required order: construct, parse to fill the table, then open a document, add the table and
 * close it.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLFont;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.ResourceBundle;

public class Hac2Pdf implements HAC30Parser.Listener
{
    /**
     * Default mapping of ids for the user column: empty text when userId is null or empty,
     * otherwise partnerId and userId joined by a slash, e.g. "P1/U7". An empty result also widens
     * the action cell in addEntry.
     */
    public static class NameTranslator
    {
        public String getUserName(String partnerId, String userId)
        {
            if ((userId == null) || (userId.length() == 0))
                return ""; //$NON-NLS-1$
            return partnerId + "/" + userId;  //$NON-NLS-1$
        }
    }
    
    private final Locale locale;
    private final BLTable<?> hacTable;
    private final boolean showOrderNumber;
    /**
     * Replaceable through setTranslator; a replacement applies to every row added afterwards.
     */
    private NameTranslator translator = new NameTranslator();
    /**
     * Short date with medium time in the JVM default locale, independent of the locale field; used
     * only for timestamps that parse.
     */
    private final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, 
			DateFormat.MEDIUM);

    public Hac2Pdf(boolean showOrderNumber, Locale locale) throws PDFException 
    {
        this.locale = locale;
        this.showOrderNumber = showOrderNumber;
        hacTable = createEmptyHACTable(locale);
    }
    
    /**
     * Column widths sum to 100 in both layouts (12+21+23+17+27 and 17+25+17+41). Header cells
     * follow the same order in which addEntry adds data cells, with the order column only when
     * showOrderNumber is set. A missing label key in the bundle named after this class throws
     * MissingResourceException.
     */
    private BLTable<?> createEmptyHACTable(Locale locale) throws PDFException
    {
        ResourceBundle bundle = ResourceBundle.getBundle(Hac2Pdf.class.getName(), locale);
        BLTable<?> hacTable = PDFCreator.getInstance().createTable(showOrderNumber ? 5 : 4);
        if (showOrderNumber)
            hacTable.setWidths(new int[] {12, 21, 23, 17, 27} );
        else
            hacTable.setWidths(new int[] {17, 25, 17, 41} );
        hacTable.setWidth(100);
        hacTable.setPadding(3);
        hacTable.addCell(bundle.getString("column_date")); //$NON-NLS-1$
        if (showOrderNumber)
            hacTable.addCell(bundle.getString("column_order")); //$NON-NLS-1$
        hacTable.addCell(bundle.getString("column_action")); //$NON-NLS-1$
        hacTable.addCell(bundle.getString("column_user")); //$NON-NLS-1$
        hacTable.addCell(bundle.getString("column_message")); //$NON-NLS-1$
        return hacTable;
    }

    public BLTable<?> getHacTable()
    {
        return hacTable;
    }
    
    @Override
    public void handle(HAC30Entry hac)
    {
        addEntry(hac);
    }
    
    /**
     * Cells fill the table row by row, so each entry must add exactly as many column units as the
     * table has. colSpan starts at 1 and grows by one for a missing user and one for a missing
     * reason; with five columns, an entry lacking both gives date, order and an action cell
     * spanning 3. Final actions are set bold.
     */
    public BLTable<?> addEntry(HAC30Entry entry)
    {
        try
        {
            hacTable.addCell(getTimestampString(entry));
            if (showOrderNumber)
                hacTable.addCell(getOrderNumberRepresentation(entry)); 
            
            HAC30Entry.Action action = entry.getAction();
            int colSpan = 1;
            String user = translator.getUserName(entry.getPartnerID(), entry.getUserID());
            if ((user == null) || (user.length() == 0))
                colSpan++;
            if (entry.getRsn() == null)
            	colSpan++;
            if ((HAC30Entry.Action.ORDER_HAC_FINAL_NEG.equals(action)) || (HAC30Entry.Action.ORDER_HAC_FINAL_POS.equals(action)))
                hacTable.addCell(HAC30Entry.getActionRepresentation(locale, action), BLFont.FONT_BOLD, colSpan);
            else
            	hacTable.addCell(HAC30Entry.getActionRepresentation(locale, action), colSpan);
            if ((user != null) && (user.length() > 0))
                hacTable.addCell(user);
            if (entry.getRsn() != null)
                hacTable.addCell(HAC30Entry.getReasonMessage(locale, entry.getRsn(), action));
            // Non-empty additional info takes a second row: an empty first cell plus a Courier
            // cell spanning the rest, 1 + 4 = 5 or 1 + 3 = 4 columns.
            String add = entry.getAddtlInfs();
            if ((add != null) && (!add.isEmpty()))
            {
            	hacTable.addEmptyCell();
                hacTable.addCell(add, BLFont.COURIER_NORMAL, showOrderNumber ? 4 : 3);
            }
            return hacTable;
        }
        catch (PDFException pdf)
        {
            // PDFException is wrapped unchecked so that it can leave handle during parsing.
            throw new RuntimeException(pdf);
        }
    }
    
    public void setTranslator(NameTranslator nameTranslator)
    {
        this.translator = nameTranslator;
    }

    /**
     * Order column priority is the BTF string, then the trimmed file format if not blank, then the
     * order type. The order id follows after a slash only when something precedes it. Example:
     * file format " XYZ " and order id "A1" give "XYZ/A1"; an id alone gives "A1".
     */
    private String getOrderNumberRepresentation(HAC30Entry entry)
    {
        String btfString = entry.getBTFString();
        String fileformat = entry.getFileFormat();
        String orderType = entry.getOrderTypeString();
        String orderId = entry.getOrderIdString();
        StringBuilder orderNumberRepresentation = new StringBuilder();
        if (btfString != null) {
            orderNumberRepresentation.append(btfString);
        }
        else if (fileformat != null && fileformat.trim().length() > 0)
        {
            orderNumberRepresentation.append(fileformat.trim());
        } else if (orderType != null) {
            orderNumberRepresentation.append(orderType);        	
        }
        
        if (orderId != null)
        {
            if (orderNumberRepresentation.length() > 0) 
                orderNumberRepresentation.append('/');
            orderNumberRepresentation.append(orderId);
        }
        return orderNumberRepresentation.toString();
    }

    /**
     * Shows the raw timestamp text when no date is available or it fails to parse; otherwise
     * formats the date with dateFormat.
     */
    private String getTimestampString(HAC30Entry entry)
    {
        try
        {
        	if (entry.getTimeStamp() == null)
        		return entry.getTimeStampString();
            return dateFormat.format(entry.getTimeStamp());
        }
        catch (ParseException pe)
        {
            return entry.getTimeStampString();
        }
    }
    
    /**
     * Expects the input file path in args[0] and the output PDF path in args[1]; the input's file
     * name becomes title and headline. parse fills the table completely before the document is
     * opened and the table is added.
     */
    public static void main(String[] args) throws Exception
    {
        String title = new File(args[0]).getName();
        FileOutputStream fos = new FileOutputStream(new File(args[1]));
        Hac2Pdf hac2Pdf = new Hac2Pdf(true, Locale.getDefault());
        HAC30Parser parser = new HAC30Parser(hac2Pdf);
        parser.parse(new FileInputStream(args[0]));
        BLDocument document = PDFCreator.getInstance().createDocument(BLDocument.PageLayout.A4, 70, 30, 70, 30);
        document.addMetaInformation(title , "Example Vendor", "Hac2Pdf");
        document.open(fos);
        document.addHeadline(title);
        document.addTable(hac2Pdf.getHacTable());
        document.close();
        fos.close();
        fos = null;
    }
}
