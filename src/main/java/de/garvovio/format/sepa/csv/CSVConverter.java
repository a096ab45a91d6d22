/*
 * Converts CSV payment files into SEPA XML. The file-based path reads lines in the configured
 * encoding and scans rows until one passes some format's check, trying formats in list order. It
 * then parses that row and every later row with the chosen format and writes the payments through
 * writeFile into a memory buffer, which is copied to disk only when it is not empty. Invalid rows,
 * capped at MAX_MESSAGES_TO_DISPLAY lines plus "...", are reported through showWarning and
 * suppress output entirely. A static Reader-based variant returns row errors as ErrorMessage
 * objects instead, and the checkCSVFile methods validate a file against one given format without
 * converting it.
 */
package de.garvovio.format.sepa.csv;

import de.garvovio.format.csv.CSVConverterUtil;
import de.garvovio.format.csv.TooManyPaymentsException;
import de.garvovio.format.sepa.ConverterConfiguration;
import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.util.StringUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.xml.sax.SAXException;

public class CSVConverter extends BaseConverter
{
    /**
     * Caps the listed row errors: once the list holds ten entries, a single "..." line is appended
     * and later errors are dropped.
     */
    private static final int MAX_MESSAGES_TO_DISPLAY = 10;

    private static class ConverterFilter
        implements FilenameFilter
    {
        @Override
        public boolean accept (File dir, String name)
        {
            // Case-sensitive suffix test: "pay.csv" is accepted, "pay.CSV" is not.
            return name.endsWith(".csv");
        }
    }

    /**
     * Leaves UI_FRAME null, so problems surface as exceptions or console output.
     */
    public CSVConverter ()
    {
    }

    public CSVConverter (boolean nogui)
    {
    if (!nogui)
    {
        // EXIT_ON_CLOSE means that closing this window ends the JVM.
        UI_FRAME = new JFrame("CSV Converter");
        UI_FRAME.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    }
    }

    @Override
    protected void convertFile (File f, List<Format2> formats, File out,
        String baseId, Version sepaVersion)
        throws IOException, SAXException
    {
        // A null sheet name gives "name.xml" beside the input or inside the out directory, or out
        // itself when out is a file.
        convertCSVFile(f, formats, buildOutputFile(f, out, null), baseId, sepaVersion);
    }

    protected void convertCSVFile (File in, List<Format2> formats, File out,
        String baseId, Version sepaVersion)
        throws IOException, SAXException
    {
        // Buffering leaves the target file untouched when conversion writes nothing, e.g. on an
        // unknown format, invalid rows or no payments.
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        convertCSVFile(in, formats, bout, baseId, sepaVersion);
        if (bout.size() > 0)
        {
        try (FileOutputStream fout = new FileOutputStream(out))
        {
        bout.writeTo(fout);
        }
        }
    }

    private void convertCSVFile (File in, List<Format2> formats,
        OutputStream out, String baseId, Version sepaVersion)
        throws IOException, SAXException
    {
    ArrayList<SEPAPaymentData> datas = new ArrayList<>();

    List<String> errorMessages = null;
    // Uses the configured encoding; the checkCSVFile methods read through FileReader with the
    // platform default charset.
    try (InputStreamReader fr = new InputStreamReader(new FileInputStream(in), ConverterConfiguration.getEncoding()))
    {
        try (BufferedReader r = new BufferedReader(fr))
        {
        // rowNumber is 1-based and always equals the number of the line currently held in line.
        int rowNumber = 0;
        String line = r.readLine();
        ++rowNumber;
        Format2 format = null;

        //	 Check if file format has a valid format
        while (line != null)
        {
        final String[] row = CSVConverterUtil.splitLineAndTrim(line);
        for (Format2 f : formats)
        {
        SepaCSVFormatParser p = new SepaCSVFormatParser(f);
        f.setSepaVersion(sepaVersion);
        final String formatError = p.checkRow(row);
        if (formatError == null)
        {
        format = f;
        break;
        }
        if (errorMessages == null)
        	errorMessages = new ArrayList<>();

        // Example: three formats failing on each of five leading rows give 15 errors; the first 10
        // are kept, the 11th becomes "..." and the rest are dropped.
        if (errorMessages.size() < MAX_MESSAGES_TO_DISPLAY)
        errorMessages.add("Row " + rowNumber + ": " + formatError);
        else if (errorMessages.size() == MAX_MESSAGES_TO_DISPLAY)
        errorMessages.add("...");
        }

        // The matching line is not skipped, because the next loop starts on it, so the row that
        // fixed the format is also converted as a payment; lines before it, such as a header, are
        // discarded.
        if (format != null)
        break;

        line = r.readLine();
        ++rowNumber;
        }
        if (format == null)
        {
            showWarning("Unknown file format", "Unknown format of file '"
                + in.getAbsolutePath() + "'\n"
                + StringUtils.getStringFromStringList(errorMessages, "\n"));
        return;
        }
        // Format-detection errors are dropped once a format matches, so only data-row errors are
        // reported.
        errorMessages = null;

        SepaCSVFormatParser p = new SepaCSVFormatParser(format);
        while (line != null)
        {
        final String[] row = CSVConverterUtil.splitLineAndTrim(line);
        String rowError = p.checkRow(row);
        if (rowError == null)
        {
        datas.add(p.getPaymentData(row, rowNumber));
        }
        else if (errorMessages == null)
        {
        errorMessages = new ArrayList<>();
        // The first entry is a heading, so the list holds it plus up to nine row errors before
        // "..." is added.
        errorMessages.add("Invalid row(s) in file '" + in.getName() + "'");
        errorMessages.add("Row " + rowNumber + ": " + rowError);
        }
        else if (errorMessages.size() < MAX_MESSAGES_TO_DISPLAY)
        {
        errorMessages.add("Row " + rowNumber + ": " + rowError);
        }
        else if (errorMessages.size() == MAX_MESSAGES_TO_DISPLAY)
        {
        errorMessages.add("...");
        }

        line = r.readLine();
        ++rowNumber;
        }
        }
    }

    // Any invalid row blocks writing the whole file, even when other rows were valid.
    if (errorMessages != null)
    {
        showWarning("Invalid Rows", StringUtils.getStringFromStringList(
            errorMessages, "\n"));
        return;
    }

    writeFile(datas, out, baseId, sepaVersion);
    }

    /**
     * Throws TooManyPaymentsException when the counted rows exceed a positive maxCountPayments;
     * otherwise it throws an Exception with the first row error if no row is valid.
     */
    public static void checkCSVFile (File in, Format2 format,
        boolean hasHeader, int maxCountPayments)
        throws TooManyPaymentsException, Exception
    {
        int countNonEmptyLines = 0;
        int countValidLines = 0;
        String firstErrorMessage = null;
        SepaCSVFormatParser p = new SepaCSVFormatParser(format);
    try (FileReader fr = new FileReader(in))
    {
        try (BufferedReader r = new BufferedReader(fr))
        {
        String line = r.readLine();
        // With hasHeader, the first non-blank line is skipped as the header; blank lines are never
        // counted.
        boolean hasReadHeader = !hasHeader;
        while (line != null)
        {
        if (line.trim().length() > 0)
        {
        if (!hasReadHeader)
        {
        hasReadHeader = true;
        }
        else
        {
        final String[] row = CSVConverterUtil.splitLineAndTrim(line);
        String errorMessage = p.checkRow(row);
        ++countNonEmptyLines;
        if (errorMessage == null)
        {
        ++countValidLines;
        }
        else
        {
        // remember the first error message
        if (firstErrorMessage == null)
        	firstErrorMessage = errorMessage;
        }
        }
        }
        line = r.readLine();
        }
        }
    }
            catch (Exception e)
            {
            }
    // The limit is checked before validity and counts invalid rows too, e.g. a max of 100 with 150
    // rows throws even if every row is invalid; a max of 0 or less turns the check off.
    if (maxCountPayments > 0 && countNonEmptyLines > maxCountPayments)
    throw new TooManyPaymentsException(maxCountPayments, countNonEmptyLines);

    // file is not valid, if not a single row is valid
    if (countValidLines == 0)
    throw new Exception(firstErrorMessage);
    }

    /**
     * Returns true as soon as one non-header, non-blank row passes checkRow, and false if none
     * does or reading throws.
     */
    @Deprecated
    public static boolean checkCSVFile (File in, Format2 format,
        boolean hasHeader)
        {
        SepaCSVFormatParser p = new SepaCSVFormatParser(format);
        try
        {
            try (FileReader fr = new FileReader(in))
            {
            try (BufferedReader r = new BufferedReader(fr))
            {
            String line = r.readLine();
            boolean hasReadHeader = !hasHeader;

            while (line != null)
            {
            if (line.trim().length() > 0)
            {
            if (!hasReadHeader)
            {
            hasReadHeader = true;
            }
            else
            {
            final String[] row = CSVConverterUtil.splitLineAndTrim(line);
            if (p.checkRow(row) == null)
            {
            // file is valid, if at least one row is valid
            return true;
            }
            }
            }

            line = r.readLine();
            }

            // file is not valid, if not a single row is valid
            return false;
            }
            }
        }
            catch (Exception e)
            {
            // file is not valid, if an exception is thrown
            return false;
            }
        }

    /**
     * Returns either the detection-row errors or the invalid-row errors after conversion, and null
     * when there were none; the Reader is wrapped but not closed here.
     */
    public static List<ErrorMessage> convertCSVFile (Reader in,
        List<Format2> formats, OutputStream fout, boolean hasHeader,
        String baseId, Version sepaVersion)
        throws IOException, SAXException
        {
        boolean hasReadHeader = !hasHeader;

        BufferedReader r = new BufferedReader(in);
        ArrayList<SEPAPaymentData> datas = new ArrayList<>();

        String line = r.readLine();
        int rowNumber = 0;
        Format2 format = null;
        List<ErrorMessage> errorMessages = null;

        //	 Check if file format has a valid format
        while (line != null)
        {
        // Counts every physical line, blank ones included, so reported numbers match the source
        // lines.
        ++rowNumber;
        if (line.trim().length() > 0)
        {
        final String[] row = CSVConverterUtil.splitLineAndTrim(line);

        // The header is the first non-blank line and is skipped without any format check.
        if (!hasReadHeader)
        {
        hasReadHeader = true;
        line = r.readLine();
        continue;
        }

        for (Format2 f : formats)
        {
        SepaCSVFormatParser p = new SepaCSVFormatParser(f);
        f.setSepaVersion(sepaVersion);
        final String formatError = p.checkRow(row);
        if (formatError == null)
        {
        format = f;
        // Errors from formats tried earlier on this row are discarded once one matches.
        errorMessages = null;
        break;
        }
        if (errorMessages == null)
        	errorMessages = new ArrayList<>();

        errorMessages.add(new ErrorMessage(rowNumber, formatError));
        }
        // Only the first non-blank data row decides the format; if it fits no format, the method
        // returns one error per format for that row.
        break;
        }
        line = r.readLine();
        }
        // Also returns null without writing anything when there is no non-blank data row or the
        // format list is empty.
        if (format == null)
        {
        return errorMessages;
        }
        errorMessages = null;
        SepaCSVFormatParser p = new SepaCSVFormatParser(format);
        // Unlike detection, blank lines here go through checkRow and are reported if rejected.
        while (line != null)
        {
        final String[] row = CSVConverterUtil.splitLineAndTrim(line);
        String rowError = p.checkRow(row);
        if (rowError == null)
        {
        datas.add(p.getPaymentData(row, rowNumber));
        }
        else
        {
        if (errorMessages == null)
        	errorMessages = new ArrayList<>();

        errorMessages.add(new ErrorMessage(rowNumber, rowError));
        }

        line = r.readLine();
        ++rowNumber;
        }

        // Valid rows are written even if other rows were rejected; the returned list tells the
        // caller which rows were left out.
        writeFile(datas, fout, baseId, sepaVersion);
        return errorMessages;
        }

    @Override
    protected FilenameFilter getConverterFilter ()
    {
        return new ConverterFilter();
    }

    @Override
    protected ColumnHandler getColumnHandler ()
    {
        // No column handler is supplied, so Format2.parseFile receives null when reading
        // format.txt.
        return null;
    }
}
