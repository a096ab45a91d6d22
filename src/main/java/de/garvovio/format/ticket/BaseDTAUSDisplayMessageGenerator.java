/*
 * Builds a Ticket from a DTAUS file. getMessage clears the logical files of any earlier call,
 * obtains the subclass's extractor stream wired to an inner listener, and copies the input into
 * it. The listener collects each logical file as it ends and flags salary payments by text key.
 * Every error and every warning is rethrown, so either one aborts getMessage.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.dta.DTAUSExtractor;
import de.garvovio.format.dta.DTAUSItem;
import de.garvovio.format.dta.DTAUSLogicalFile;
import de.garvovio.format.dta.FieldC7;
import de.garvovio.format.dta.InvalidFileException;
import de.garvovio.io.Streams;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDTAUSDisplayMessageGenerator implements DisplayMessageGenerator {

    /**
     * Passed to the Ticket as is; nothing shown here sets it.
     */
    protected boolean isBBKFile = false;
    /**
     * Set by the listener; getMessage clears logicalFiles but leaves this flag unchanged.
     */
    private boolean containsSalaryPayments = false;
    private List<DTAUSLogicalFile> logicalFiles = new ArrayList<DTAUSLogicalFile>();

    public Ticket getMessage(InputStream in) throws Exception {
        logicalFiles.clear();
        OutputStream out = getExtractor(new MyDTAUSListener());
        Streams.copy(in, out);
        return new Ticket(isBBKFile, logicalFiles, containsSalaryPayments);
    }

    public abstract OutputStream getExtractor(DTAUSExtractor.DTAUSListener listener);

    private class MyDTAUSListener implements DTAUSExtractor.DTAUSListener {

        public void startLogicalFile(DTAUSLogicalFile logicalFile) {
        }

        public void handleItem(DTAUSItem item) {
            if (FieldC7.isSalaryPayment(item.getTextKey())) {
                containsSalaryPayments = true;
            }
        }

        public void endLogicalFile(DTAUSLogicalFile logicalFile) {
            logicalFiles.add(logicalFile);
        }

        public void consumeError(InvalidFileException ife) throws InvalidFileException {
            throw ife;
        }

        /**
         * Rethrowing makes warnings as fatal as errors.
         */
        public void handleWarning(InvalidFileException ife) throws InvalidFileException {
            throw ife;
        }

    }

}
