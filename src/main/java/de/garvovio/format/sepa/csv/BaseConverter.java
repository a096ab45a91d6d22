/*
 * Drives conversion of payment input files to SEPA XML. doIt(File, File, String) settles the SEPA
 * version and the list of candidate formats. The four-argument doIt then turns a directory into
 * its matching files and hands each file to the subclass's convertFile, together with a base id.
 * Subclasses supply the file filter, the column handler and the per-file conversion, and can use
 * buildOutputFile and writeFile for it. UI_FRAME decides how problems are reported: with a frame
 * they appear as dialogs, without one warnings become IOExceptions and exceptions are printed to
 * the console.
 */
package de.garvovio.format.sepa.csv;

import de.garvovio.format.sepa.ConverterConfiguration;
import de.garvovio.format.sepa.GeneralSEPAWriter;
import de.garvovio.format.sepa.GeneralSEPAWriter.DebitType;
import de.garvovio.format.sepa.GeneralSEPAWriter.ServiceLevel;
import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
import de.garvovio.format.sepa.SEPAPaymentData;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.xml.sax.SAXException;

public abstract class BaseConverter
{
    /**
     * Null means there is no GUI: showWarning then throws an IOException and showException prints
     * to the console instead of opening dialogs.
     */
    protected JFrame UI_FRAME = null;
    /**
     * Read once when the class loads; when the system property is set, writeFile uses it as the
     * base id for every output, ahead of the baseId argument.
     */
    private static String systemBaseId = System.getProperty("de.garvovio.format.sepa.CSVConverter.baseId");

    /**
     * format.txt is looked up in the input directory itself, or in the parent directory of a
     * single input file.
     */
    protected void doIt (File in, File out, String type)
        throws Exception
    {
        File dir = in.isDirectory() ? in : in.getParentFile();
        File formatDefinition = new File(dir, "format.txt");
        Version version = ConverterConfiguration.getSepaVersion();
        List<Format2> formats = new ArrayList<>();
        // An URGP service level needs at least V27; a configured version that is already V27 or
        // later is kept.
        if (ServiceLevel.URGP.name().equals(type))
        {
        if (version.ordinal() < Version.V27.ordinal())
        {
        version = Version.V27;
        }
        }
        // Enum valueOf throws IllegalArgumentException for a name that is not a DebitType
        // constant, so type must name one.
        final DebitType debitType = DebitType.valueOf(type);
        if (DebitType.COR1.equals(debitType))
        {
        // COR1 always runs with V27, whether the configured version is older or newer.
        if (version.ordinal() < Version.V27.ordinal() || version.ordinal() > Version.V27.ordinal())
        {
        version = Version.V27;
        }
        }
        if (formatDefinition.exists())
        {
        try
        {
        // Conversion picks the first format whose check passes, so formats from format.txt take
        // precedence over the defaults added below.
        formats.addAll(Format2.parseFile(formatDefinition, getColumnHandler()));
        }
        catch (Exception e)
            {
                // A format.txt that cannot be read stops the whole run, and no file is converted.
                showException("Error reading format.txt", e);
                return;
            }
        }
        formats.add(Format2.DEFAULT_CREDIT);
        formats.add(Format2.DEFAULT_DEBIT);
        // Stamps the requested type on each format that maps a debit-type or credit-type column.
        for (Format2 f : formats)
        {
        if (type != null && f.getColumn(Format2.Fields.DEBIT_TYPE) != null)
        f.setDebitType(type);

        if (type != null && f.getColumn(Format2.Fields.CREDIT_TYPE) != null)
        f.setCreditType(type);
        }

        doIt(in, out, formats, version);
    }

    protected void doIt (File in, File out, List<Format2> formats,
        Version sepaVersion)
        throws Exception
    {
        File[] filesToConvert = null;
        if (in.isDirectory())
        {
        // listFiles returns null if the directory cannot be read, which falls into the no-files
        // branch below.
        filesToConvert = in.listFiles(getConverterFilter());
        }
        else
        {
        filesToConvert = new File[] { in } ;
        }
        if (filesToConvert == null || filesToConvert.length == 0)
        {
            // Without a UI frame this throws an IOException that carries the message.
            showWarning("No files found", "There are no files to convert." +
            " Check that there are files in " + in.getAbsolutePath());
        }
        else
        {
        final String configuredBaseId = ConverterConfiguration.getBaseId();
        for (File f : filesToConvert)
        {
        String baseId = null;
        // A non-empty configured base id is shared by all files; otherwise each file's own name,
        // extension included, becomes its base id, e.g. "march.csv".
        if (configuredBaseId != null && configuredBaseId.length() > 0)
        baseId = configuredBaseId;
        else
        baseId = f.getName();
        convertFile(f, formats, out, baseId, sepaVersion);
        }
        }
    }

    protected abstract ColumnHandler getColumnHandler();

    protected abstract FilenameFilter getConverterFilter();

    protected abstract void convertFile(File f, List<Format2> formats,
        File out, String baseId, Version sepaVersion)
        throws IOException, SAXException;

    /**
     * Derives the XML output path and inserts sheetname before the extension when it is given.
     * Example: in "pay.csv", out null and sheetname "S1" give "payS1.xml" next to the input.
     */
    protected static File buildOutputFile (File in, File out, String sheetname)
    {
        // Creates the parent directories of out so that a later write to it, or into it, can
        // succeed.
        if (out != null && !out.getAbsoluteFile().getParentFile().exists())
        out.getAbsoluteFile().getParentFile().mkdirs();

        // isDirectory is false for a path that does not exist yet, so a new out path is treated as
        // a target file, not as a directory.
        if (out == null || out.isDirectory())
        {
            //   convert dir to dir
            File outDir = out == null ? in.getAbsoluteFile().getParentFile() : out;
            String filename;
            int lastDot = in.getName().lastIndexOf('.');
            // A name without a dot is kept whole, so "pay" becomes "pay.xml".
            if (lastDot < 0)
            {
                filename = in.getName();
                if (sheetname != null)
                filename += sheetname;

                filename += ".xml";
            }
            else
            {
                filename = in.getName().substring(0, lastDot);
                if (sheetname != null)
                filename += sheetname;

                filename += ".xml";
            }
            return new File(outDir, filename);
        }
        int lastDot;
        // convert file to file
        if (sheetname == null)
        	return out;

        lastDot = out.getName().lastIndexOf('.');
        if (lastDot < 0)
        {
            // Example: out "result" with sheetname "S1" gives "resultS1", with no extension added.
            return new File(out.getAbsoluteFile().getParentFile(), out
                .getName()
                + sheetname);
        }
        else
        {
            // Example: out "result.xml" with sheetname "S1" is split at the last dot into "result"
            // and ".xml", giving "resultS1.xml".
            String pre = out.getName().substring(0, lastDot);
            String post = out.getName().substring(lastDot);
            return new File(out.getParent(), pre + sheetname + post);
        }
    }

    /**
     * Writes all payments as one SEPA document to fout and does nothing for a null or empty list;
     * the chosen base id is passed through ConverterConfiguration.correctBaseId.
     */
    public static void writeFile (List<SEPAPaymentData> datas, OutputStream fout,
        String baseId, Version sepaVersion)
        throws IOException, SAXException
    {
        if (datas == null || datas.isEmpty())
        return;

        String myBaseId = systemBaseId;
        final boolean onePaymentReferenceAsBaseId = false;
        if (sepaVersion == null)
        sepaVersion = GeneralSEPAWriter.DEFAULT_VERSION;

        SEPAPaymentData firstPayment = datas.get(0);
        if (myBaseId == null)
        {
        if (datas.size() == 1 && onePaymentReferenceAsBaseId)
        myBaseId = firstPayment.getEndToEndId();

        // "NOTPROVIDED" counts as no id and falls back to the caller's base id.
        if (myBaseId == null || "NOTPROVIDED".equals(myBaseId))
        myBaseId = baseId;
        }
        myBaseId = ConverterConfiguration.correctBaseId(myBaseId);
        List<List<SEPAPaymentData>> files = new ArrayList<>();
        // Each payment gets its own single-element inner list, so three payments produce three
        // inner lists for the writer.
        for (SEPAPaymentData p : datas)
        {
        ArrayList<SEPAPaymentData> list = new ArrayList<>();
        list.add(p);
        files.add(list);
        }
        // The first payment alone decides the creditor-id flag and the originator for the whole
        // output.
        GeneralSEPAWriter.write(sepaVersion, firstPayment.getCreditorId() == null, myBaseId,
            firstPayment.getOriginator(), files, fout);
    }

    /**
     * JOptionPane wraps message lines that exceed getMaxCharactersPerLineCount, so this pane
     * breaks long messages at the given width.
     */
    public static JOptionPane getNarrowOptionPane (final int maxCharactersPerLineCount)
    {
        class NarrowOptionPane extends JOptionPane
        {
        private static final long serialVersionUID = 1L;
        int maxCharactersPerLineCount;

            NarrowOptionPane (int maxCharactersPerLineCount)
            {
                this.maxCharactersPerLineCount = maxCharactersPerLineCount;
            }

            @Override
            public int getMaxCharactersPerLineCount ()
            {
                return maxCharactersPerLineCount;
            }
        }
        return new NarrowOptionPane(maxCharactersPerLineCount);
    }

    /**
     * With a frame this blocks on a modal dialog; without one the message becomes an IOException
     * for the caller to handle.
     */
    protected void showWarning (String title, String message)
        throws IOException
    {
        if (UI_FRAME != null)
        {
            JOptionPane pane = getNarrowOptionPane(80);
            pane.setMessage(message);
            pane.setMessageType(JOptionPane.WARNING_MESSAGE);
            JDialog dialog = pane.createDialog(UI_FRAME, title);
            dialog.setVisible(true);
        }
        else
        {
        throw new IOException(message);
        }
    }

    protected void showException (String title, Throwable e)
    {
        if (UI_FRAME != null)
        {
            JOptionPane pane = getNarrowOptionPane(80);
            StringWriter w = new StringWriter();
            PrintWriter p = new PrintWriter(w);
            e.printStackTrace(p);
            p.close();
            pane.setMessage(w.toString());
            pane.setMessageType(JOptionPane.ERROR_MESSAGE);
            JDialog dialog = pane.createDialog(UI_FRAME, title);
            dialog.setVisible(true);
        }
        else
        {
            // The title goes to System.err, but the stack trace goes to System.out.
            System.err.println(title);
            e.printStackTrace(System.out);
        }
    }

    protected void dispose ()
    {
        if (UI_FRAME != null)
        UI_FRAME.dispose();
    }
}
