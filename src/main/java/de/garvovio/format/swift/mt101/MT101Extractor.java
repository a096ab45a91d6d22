/*
 * Collects parsed MT101 content into logical files. getLogicalFiles runs a parser with this object
 * as its listener. Each header-with-sequence-A callback starts a new logical file, and each
 * sequence-B callback appends a payment to the most recently started one.
 */
package de.garvovio.format.swift.mt101;

import de.garvovio.format.swift.ParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MT101Extractor implements MT101Listener {
    private List<MT101LogicalFile> logicalFiles;
    private MT101LogicalFile currentLogicalFile;

    public MT101Extractor() {
    }

    public List<MT101LogicalFile> getLogicalFiles(InputStream inputStream)
            throws ParseException, IOException {
        // A new list is made on every call, so earlier results are not mixed into later ones.
        logicalFiles = new ArrayList<MT101LogicalFile>();
        MT101Parser parser = new MT101Parser(this);
        parser.parse(inputStream);
        parser.close();
        return logicalFiles;
    }

    public void handle(String senderBIC, String receiverBIC,
            MT101SequenceA sequenceA) {
        currentLogicalFile = new MT101LogicalFile(senderBIC, receiverBIC, sequenceA);
        logicalFiles.add(currentLogicalFile);
    }

    public void handle(MT101SequenceB sequenceB) {
        // Needs a prior header callback; otherwise currentLogicalFile is null and this throws
        // NullPointerException.
        currentLogicalFile.addPayment(sequenceB);
    }

    public void handleEOF() {
    }
}
