/*
 * Models the request body as one of two alternatives: an untagged group of PreValidation and
 * DataTransfer, or a TransferReceipt. While parsing, the first tag of either alternative creates
 * the matching holder at position 0, so only one of the two is filled. With no children both stay
 * null and the body prints empty. Printing writes the group's children straight into the body,
 * then the receipt.
 */
package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.orders.PreValidationRequest;
import de.garvovio.ebics.schema.orders.TransferReceipt;

import org.xml.sax.SAXException;

/**
 * Request body: PreValidation? and DataTransfer? in the initialisation and transfer phases, or the
 * TransferReceipt of the receipt phase. Empty for download initialisation.
 */
public class Body extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private InitialisationBody initialisationBody;
    private TransferReceipt transferReceipt;

    public Body() {
    }

    public Body(InitialisationBody initialisationBody) {
        this.initialisationBody = initialisationBody;
    }

    public Body(TransferReceipt transferReceipt) {
        this.transferReceipt = transferReceipt;
    }

    public InitialisationBody getInitialisationBody() {
        return initialisationBody;
    }

    public TransferReceipt getTransferReceipt() {
        return transferReceipt;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // The group has no start tag of its own, so whichever of its two members comes first
            // opens it; both alternatives share position 0.
            if (("PreValidation".equals(localName) || "DataTransfer".equals(localName)) && parser.allowChild(0)) {
                return initialisationBody = new InitialisationBody();
            }
            if ("TransferReceipt".equals(localName) && parser.allowChild(0)) {
                return transferReceipt = new TransferReceipt();
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // printValue is called rather than printOut, so the group adds no wrapper element of its
        // own.
        if (initialisationBody != null) {
            initialisationBody.printValue(ps);
        }
        ps.printOut("TransferReceipt", transferReceipt);
    }

    /**
     * PreValidation? and DataTransfer? (a group without tags of its own).
     */
    public static class InitialisationBody extends EbicsElement {

        private static final long serialVersionUID = 1L;

        private PreValidationRequest preValidationRequest;
        private DataTransfer dataTransfer;

        /**
         * Package-private, so only the body's parser creates an empty group.
         */
        InitialisationBody() {
        }

        public InitialisationBody(PreValidationRequest preValidationRequest, DataTransfer dataTransfer) {
            this.preValidationRequest = preValidationRequest;
            this.dataTransfer = dataTransfer;
        }

        public PreValidationRequest getPreValidationRequest() {
            return preValidationRequest;
        }

        public DataTransfer getDataTransfer() {
            return dataTransfer;
        }

        /**
         * Marks the group as a nested sequence without a tag, whose members are tags of the
         * enclosing body.
         */
        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("PreValidation".equals(localName) && parser.allowChild(0)) {
                    return preValidationRequest = new PreValidationRequest();
                }
                // PreValidation is optional, so DataTransfer at position 1 may come with nothing
                // before it; -1 stands for no required predecessor.
                if ("DataTransfer".equals(localName) && parser.allowChild(-1, 1)) {
                    return dataTransfer = new DataTransfer();
                }
            }
            return null;
        }

        @Override
        protected void printValue(EbicsPrintStream ps) {
            // Both members are optional and are handed to ps.printOut, which receives the possibly
            // null values.
            ps.printOut("PreValidation", preValidationRequest);
            ps.printOut("DataTransfer", dataTransfer);
        }
    }
}
