package de.garvovio.format.dta.csv;

import de.garvovio.format.csv.CSVConverterUtil;
import de.garvovio.format.csv.SeqNumberGenerator;
import de.garvovio.format.csv.XLSUtil;
import de.garvovio.format.dta.DTAWriter;
import de.garvovio.format.dta.DTAZVPayment;
import de.garvovio.format.dta.DTAZVTransaction;
import de.garvovio.io.CountingFilterOutputStream;
import de.garvovio.license.License;
import de.garvovio.util.SystemUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.xml.sax.SAXException;

/**
 * Converter for CSV and Excel files to DTAZV.
 */
public class Converter {
    private static JFrame UI_FRAME = null;
    
    /**
     * True if the UI should be used in case of errors. Some applications or servers can
     * set this flag to <code>false</code> to avoid that users must close dialogs.
     * By default the user interface is used.  
     */
    protected static boolean guiUsed = true;

    /**
     * Check if the file is a CSV file that can be converted. 
     *
     * @param f File: The CSV file
     * @param hasHeader boolean: <code>true</code> if the CSV input file has a header
     * @param format Format: The format definition
     * @return boolean:  <code>true</code> if the file can be converted
     */
    public static boolean checkCSVFile(File f,  Format format, boolean hasHeader) {
        // Any read or parse error means "not convertible" instead of being reported.
        try {
           try (BufferedReader r = new BufferedReader( new FileReader( f))) {
                String line = r.readLine();
                // With no header, the first non-empty line is already data, so a failing check
                // rejects the file at once. With a header, only one failing line is tolerated
                // before giving up.
                boolean hasReadHeader = !hasHeader; // ignore header line
                while( line != null) {
                    if( line.trim().length() > 0) {
                        String row[] = CSVConverterUtil.splitLineAndTrim( line);
                        // checkRow returns null when the row matches the format. The file is
                        // accepted as soon as one matching data row is found, and no further rows
                        // are checked.
                        if (format.checkRow(row) == null) {
                            return true;
                        }
                        if( hasReadHeader) {
                            return false;
                        }
                        hasReadHeader = true;
                    }
                    line = r.readLine(); 
                }
            }
        } catch( Exception e) {
        }
        return false;
    }
 
    
    /**
     * Convert a CSV file into a list of DTAZV files. The new files are temporary
     * files. It is the responsibility of the caller to move the files to different
     * location or to delete them.  
     *
     * @param originalFile File: The CSV file
     * @param format Format: The format definition
     * @param hasHeader boolean: <code>true</code> if the CSV input file has a header
     * @param seqNumberGenerator SeqNumberGenerator: The sequence number generator for Q5
     * @param oneLogicalFilePerOrder boolean: <code>true</code> for writing each order (to be identified by criteria in CSV file) in a separate DTAZV  
     * @return List: Created DTAZV files
     * @throws IOException Generic exception 
     * @throws SAXException SAXException
     */

    public static List<File> convertCSVFile(File originalFile,  Format format, boolean hasHeader, SeqNumberGenerator seqNumberGenerator, boolean oneLogicalFilePerOrder) throws IOException, SAXException {
        boolean hasReadHeader = !hasHeader;
        int lineCounter = 0;
        List<DTAZVPayment> payments = new ArrayList<>();
        try (BufferedReader r = new BufferedReader( new FileReader( originalFile))) {
            String line = r.readLine();
            while( line != null) {
                if( line.trim().length() > 0) {
                    String row[] = CSVConverterUtil.splitLineAndTrim( line);
                    // Only the first non-empty row is a header candidate. It is skipped only if it
                    // fails the format check; a first row that matches is treated as data even
                    // when hasHeader is true.
                    if( !hasReadHeader) {
                        hasReadHeader = true;
                        if (format.checkRow(row) != null ) { // ignore header line
                            line = r.readLine(); 
                            continue;
                        }
                    } 
                    // The counter counts data rows only: blank lines and the skipped header are
                    // not counted, so it is not the physical line number.
                    lineCounter++;
                    payments.add( format.getPaymentData( row, lineCounter));
                }
                line = r.readLine(); 
            }
        } 
        return writeFiles( payments, originalFile, seqNumberGenerator, oneLogicalFilePerOrder);
    }
    
   

    /**
     * Check if Excel file is a DTAZV source 
     *
     * @param f File: Excel file
     * @param format Format: format definition
     * @param hasHeader boolean: Does XLS sheet have a header line
     * @return int: the index of the sheet that can be converted. If not available -1
     */
    public static int checkXLS(File f, Format format, boolean hasHeader) {
    	try {
            try( Workbook workbook = XLSUtil.createWorkbook( f);) {
	            for( int i = 0; i<workbook.getNumberOfSheets(); i++) {
	            	Sheet sheet = workbook.getSheetAt( i);
	                // Sheets can have gaps: getRow returns null for rows that are not defined, and
	                // those rows are skipped without using up the header allowance.
	                int row = sheet.getFirstRowNum();
	                boolean hasReadHeader = !hasHeader;
	                while( row <= sheet.getLastRowNum()) { // ignore header line
	                    Row r = sheet.getRow( row);
	                    if( r!= null) {
	                    	if (format.checkRow(r) == null) {
	                            return i;
	                        }
	                        if( hasReadHeader) {
	                            // A second failing row means this sheet does not match, so the
	                            // search moves on to the next sheet instead of returning.
	                            break;
	                        }
	                        hasReadHeader = true;
	                    }
	                    row++;
	                }
	            }
	            // Also reached when a file is not a workbook at all, because the creation failure
	            // is caught and turned into -1.
	            return -1;
            }
        } catch( Exception e) {
            return -1;
        }
    }

    
    /**
     * Convert an Excel file into a list of DTAZV files. The new files are temporary
     * files. It is the responsibility of the caller to move the files to different
     * location or to delete them.  
     *
     * @param f File: The Excel file
     * @param sheetIndex int: the index of the sheet that should be converted (0 = first)
     * @param format Format: the format definition
     * @param hasHeader boolean: <code>true</code> if the sheet has a header
     * @param seqNumberGenerator SeqNumberGenerator: The sequence number generator for Q5
     * @param oneLogicalFilePerOrder boolean: <code>true</code> for writing each order (to be identified by criteria in the sheet) in a separate DTAZV  
     * @return List: Created DTAZV files
     * @throws IOException Generic exception 
     * @throws SAXException SAXException
     */
    public static List<File> convertXLS(File f, int sheetIndex, Format format, boolean hasHeader, SeqNumberGenerator seqNumberGenerator, boolean oneLogicalFilePerOrder) throws IOException, SAXException {
    	Sheet sheet = null;
    	// The sheet is read after the workbook has been closed by try-with-resources. This only
    	// works as long as XLSUtil returns an in-memory model that still allows reading rows after
    	// close.
    	try( Workbook workbook = XLSUtil.createWorkbook( f)) {
            // A bad index becomes an IOException instead of the runtime exception thrown by
            // getSheetAt.
            if( sheetIndex >= 0 && sheetIndex<workbook.getNumberOfSheets()) {
            	sheet = workbook.getSheetAt( sheetIndex);
            } else {
            	throw new IOException("No sheet with index = "+sheetIndex);
            }
    	}
        List<DTAZVPayment> payments = new ArrayList<>();
        boolean hasReadHeader = !hasHeader;
        int startRow = sheet.getFirstRowNum();
        for (int i=startRow; i<=sheet.getLastRowNum() ; i++) {
            Row row = sheet.getRow( i);
            if( row != null) {
                if( !hasReadHeader) {
                    hasReadHeader = true;
                    if (format.checkRow(row) != null) {
                        continue; // ignore header line
                    }
                }
                payments.add( format.getPaymentData( row));
            }
        }
        return writeFiles( payments, f, seqNumberGenerator, oneLogicalFilePerOrder);
    }
    
    
    
    /**
     * Groups payments into logical files and writes them to temporary files next to the source
     * file. Returns null, not an empty list, when there are no payments, and renameFiles iterates
     * the result without a null check, so a header-only input fails there.
     */
    private static List<File> writeFiles( List<DTAZVPayment> payments, File originalFile, SeqNumberGenerator seqNumberGenerator, boolean oneLogicalFilePerOrder) throws IOException, SAXException {
        if( payments == null || payments.isEmpty()) {
            return null;
        }

            // group logical files (could be one or more)
        List<String> logicalFileKeys = new ArrayList<>();
        Map<String, DTAZVPayment> logicalFilesMap =new HashMap<>();
        for (DTAZVPayment p : payments) {
            // Payments whose bank code, customer number, the four originator fields, report flag,
            // country code and company code all match become one logical file. The first payment
            // seen with a key becomes the group and absorbs the transactions of later ones.
            String logicalFileKey = getLogicalFileKey( p);
            if( logicalFilesMap.containsKey( logicalFileKey)) {
                DTAZVPayment logicalFile = logicalFilesMap.get( logicalFileKey);
                // The first payment of a group is mutated in place: it collects the transactions
                // of the others, and their own header data is dropped.
                logicalFile.getTransactions().addAll( p.getTransactions());
            } else {
                // A separate key list keeps groups in the order of first appearance, because the
                // HashMap does not keep insertion order.
                logicalFileKeys.add( logicalFileKey);
                p.setCreationDate( new Date());
                if( seqNumberGenerator != null) {
                    // The generator value is narrowed to a byte. With the range 1..99 used by
                    // convertFile it fits without overflow.
                    p.setSequentialNumber( (byte) seqNumberGenerator.getNextNumber());
                }
                logicalFilesMap.put( logicalFileKey, p);
            }
        }

        List<File> convertedFiles = new ArrayList<>();
        if( oneLogicalFilePerOrder) {
             for( String logicalFileKey : logicalFileKeys) {
                // Each order gets its own temp file, named like "input.csv.<random>.DTAZV", in the
                // folder of the source file, so the later rename stays on the same file system.
                File file = File.createTempFile( originalFile.getName()+".", ".DTAZV", originalFile.getAbsoluteFile().getParentFile());
         
                OutputStream out = null;
                DTAWriter writer = null;
                try {
                    out = new CountingFilterOutputStream( new FileOutputStream( file));
                    writer = new DTAWriter( out);
                    DTAZVPayment logicalFile = logicalFilesMap.get( logicalFileKey);
                    setEarliestExecutionDateInQ8( logicalFile);
                    logicalFile.writeTo( writer);
                    convertedFiles.add( file);
                } finally {
                    // If the stream constructor throws, writer is still null here and this line
                    // throws a NullPointerException that replaces the original exception.
                    writer.close();
                    SystemUtils.close( out);
                }
            }
        } else {
            // All logical files are written one after another into a single physical file, each
            // with its own header and execution date.
            File file = File.createTempFile( originalFile.getName()+".", ".DTAZV", originalFile.getAbsoluteFile().getParentFile());
        
            OutputStream out = null;
            DTAWriter writer = null;
            try {
                out = new CountingFilterOutputStream( new FileOutputStream( file));
                writer = new DTAWriter( out);
                for( String logicalFileKey : logicalFileKeys) {
                    DTAZVPayment logicalFile = logicalFilesMap.get( logicalFileKey);
                    setEarliestExecutionDateInQ8( logicalFile);
                   logicalFile.writeTo( writer);
               }
               convertedFiles.add( file);
            } finally {
                writer.close();
                SystemUtils.close( out);
            }
            
        }
        return convertedFiles;
    }

    /**
     * Sets the group execution date to the earliest non-null transaction date. For example,
     * transactions on the 5th and the 3rd give the 3rd. If no transaction has a date, the payment
     * keeps its own date.
     */
    private static void setEarliestExecutionDateInQ8(DTAZVPayment group) {
        Date earliestExecutionDate = null;
        // Only DTAZVTransaction entries are considered; other objects in the list are skipped.
        for (Object o : group.getTransactions()) {
            if (o instanceof DTAZVTransaction) {
                Date executionDate = ((DTAZVTransaction) o).getExecutionDate();
                if (executionDate != null) {
                    if (earliestExecutionDate == null ||
                            earliestExecutionDate.after(executionDate)) {
                        earliestExecutionDate = executionDate;
                    }
                }
            }
        }
        if (earliestExecutionDate != null) {
            group.setExecutionDate(earliestExecutionDate);
        }
    }
    
    /**
     * The key is used to identify a logical file.
     * @param p DTAZVPayment: Payment data
     * @return String: criteria string to identify one logical file
     */
    private static String getLogicalFileKey( DTAZVPayment p) {
        final String SEPARATOR = ":";
        // Each field is appended with its string value, so a null field becomes "null" and
        // all-null payments still share one key.
        StringBuffer sb = new StringBuffer();
        sb.append( p.getBlz());
        sb.append( SEPARATOR);
        sb.append( p.getCustomerNumber());
        sb.append( SEPARATOR);
        sb.append( p.getOriginator());
        sb.append( SEPARATOR);
        sb.append( p.getOriginator2());
        sb.append( SEPARATOR);
        sb.append( p.getOriginator3());
        sb.append( SEPARATOR);
        sb.append( p.getOriginator4());
        sb.append( SEPARATOR);
        sb.append( p.isBundesbankReport());
        sb.append( SEPARATOR);
        sb.append( p.getCountryCode());
        sb.append( SEPARATOR);
        sb.append( p.getCompanyCode());
        return sb.toString();
    }
    
    private static class ConverterFilter implements FilenameFilter {
        @Override
		public boolean accept(File dir, String name) {
            return name.endsWith( ".xls") || name.endsWith( ".xlsx") || name.endsWith( ".csv");
        }
    }
    
    public static void main(String[] args) {
        File in = null;
        File out = null;
        if( args != null && args.length>=1) {
            in = new File(args[0]);
        
            if( args != null && args.length>=2) {
                out = new File(args[1]);
            }
        }
        if( guiUsed) {
            // The frame is only the parent for the dialogs and is never made visible.
            // EXIT_ON_CLOSE has no effect on the dispose call below.
            UI_FRAME = new JFrame("BL CSV-DTAZV Converter");
            UI_FRAME.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        }
        
        if(in == null) {
            in = new File(".");
        }
        // The exit code is 1 for license failures, format errors, unknown files or an empty input,
        // and 0 only when every file is converted.
        boolean successful = false;
        try {
        	License l = License.getLicense();
            l.checkValid();
            successful = doIt( in, out);
        } catch (Exception e) {
            showException("Error occurred",  e);
        }
        if( guiUsed) {
            UI_FRAME.dispose();
        }
       
        if( !successful) {
            System.exit (1);
        }
    }
    
    private static boolean doIt( File in, File out) throws Exception {
        // format.txt is searched in the input folder, or in the folder of the input file. When a
        // relative file name has no parent, getParentFile is null and the current directory is
        // used.
        File dir = in.isDirectory()?in:in.getParentFile();
        File format = new File( dir, "format.txt");
        List<Format> formats = new ArrayList<>();
        
        if( format.exists()) {
            try {
                formats.addAll(Format.parseFile(format));
            } catch (Exception e) {
                showException("Error reading format.txt",  e);
                return false;
            }
        }
        // The default format is tried last, so custom formats from format.txt take precedence.
        formats.add( Format.DEFAULT_FORMAT);
        
        File filesToConvert[] = null;
        if( in.isDirectory()) {
            filesToConvert = in.listFiles( new ConverterFilter());
        } else {
            filesToConvert = new File[]{in};
        }
       if( filesToConvert == null || filesToConvert.length == 0) {
           showWarning("No files found", "There are no files to convert. Check that there are files in "+in.getAbsolutePath());
            return false;
        } else {
            boolean returnValue = true;
            for( File f : filesToConvert) {
                // The && short-circuits, so after the first failure the remaining files are not
                // converted at all.
                returnValue = returnValue && convertFile( f, formats, out);
            }
            return returnValue;
            
        }
    }


    private static boolean convertFile(File f, List<Format> formats, File out) throws IOException, SAXException  {
        // One generator per input file: the sequence number starts again at 1 for every file and
        // stays in 1..99.
        SeqNumberGenerator gen = new SeqNumberGenerator(1, 1, 99);
        List<File> filesWritten = null;

        // The Excel check is tried first with every format; the CSV check follows only when no
        // format matches any sheet. A header is always assumed and all orders go into a single
        // DTAZV file.
        for(Format format : formats) {
            int sheet = checkXLS( f, format, true);
            if( sheet >= 0) {
                filesWritten = convertXLS( f, sheet, format, true, gen, /* one file */false);
                renameFiles( filesWritten, out);
                return true;
            }
        }
        for(Format format : formats) {
            if( checkCSVFile( f, format, true)) {
                filesWritten = convertCSVFile( f, format, true, gen, /* one file */false);
                renameFiles( filesWritten, out);
                return true;
            }
        }
        showWarning("Unknown file format", "Unknown format of file '"+f.getAbsolutePath()+"'");
        return false;
    }
    /**
     * Without an output location, the converted files stay as temp files next to the input. The
     * results of renameTo are ignored, so a failed move goes unreported.
     */
    private static void renameFiles(List<File> files, File out) {
       if( out == null) {
            return;
        }
        if( out.isDirectory()) {
            for( File f : files) {
                f.renameTo( new File( out, f.getName()));
            }
        } else {
            for( File f : files) {
                File tmp = out;
                int count = 0;
                while( tmp.exists()) {
                    // On a name clash, out is tried first, then names built from out with a
                    // counter added: "out0", "out1", and so on. The check is repeated for each
                    // file, so several files get distinct names.
                    tmp = new File( out.getParentFile(), out.getName()+count);
                    count++;
                }
                f.renameTo( tmp);
            }
        }
    }
    
    
    
    /**
     * Limits the line length so long messages and stack traces wrap at the given number of
     * characters instead of widening the dialog.
     */
    public static JOptionPane getNarrowOptionPane( int maxCharactersPerLineCount) {
       class NarrowOptionPane extends JOptionPane {
            private static final long serialVersionUID = 1L;
            int maxCharactersPerLineCount;
            NarrowOptionPane( int maxCharactersPerLineCount) {
                super();
                this.maxCharactersPerLineCount = maxCharactersPerLineCount;
            }
            
            @Override
			public int getMaxCharactersPerLineCount(){
                return maxCharactersPerLineCount;
            }
        }
        return new NarrowOptionPane( maxCharactersPerLineCount);
    }
    
    private static void showWarning( String title, String message) {
        if( guiUsed) {
            JOptionPane pane = getNarrowOptionPane( 80);
            pane.setMessage( message);
            pane.setMessageType(JOptionPane.WARNING_MESSAGE);
            JDialog dialog = pane.createDialog(UI_FRAME, title);
            // The dialog is modal, so batch conversion stops here until the user closes it.
            // Setting guiUsed to false sends the text to the console instead.
            dialog.setVisible(true);
        } else {
            System.out.println( title+": "+message);
        }        
    }

    private static void showException( String title, Exception e) {
        if( guiUsed) {
            JOptionPane pane = getNarrowOptionPane( 80);
            StringWriter w = new StringWriter();
            PrintWriter p = new PrintWriter( w);
            e.printStackTrace(p);
            p.close();
            pane.setMessage( w.toString());
            pane.setMessageType(JOptionPane.ERROR_MESSAGE);
            JDialog dialog = pane.createDialog(UI_FRAME, title);
            dialog.setVisible(true);
        } else {
            System.err.println(title);
            e.printStackTrace(System.err);
        }        
    }

}
