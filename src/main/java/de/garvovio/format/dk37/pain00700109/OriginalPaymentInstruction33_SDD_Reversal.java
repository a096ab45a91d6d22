/*
 * Models one reversal element as a tree of typed child fields plus a growing list of TxInf
 * entries. While parsing, createChild turns each recognised child tag into a fresh field object,
 * guarded by the parser's allowChild checks. After the children, endElement runs the parser's
 * closing mandatory check. printValue writes the fields back out as tags in the same fixed order.
 * The nested L1 and L2 text types add a character-pattern check on top of Max35Text.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class OriginalPaymentInstruction33_SDD_Reversal extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Text type for RvslPmtInfId. It has the same pattern and behaviour as L2 but is a separate
     * class, so the two fields keep distinct types.
     */
    public static class L1 extends Max35Text {
        private static final long serialVersionUID = 1L;

        public L1(String text) {
            super(text);
        }

        public L1() {
            super();
        }

        /**
         * A string made wholly of this pattern is 1 to 35 characters, each a letter, a digit, a
         * space or one of the listed punctuation marks. For example, REV-001/A fits; an underscore
         * or an accented letter is not among the allowed characters.
         */
        private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern
                .compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

        /**
         * Validates the text against the allowed character pattern.
         */
        @Override
        protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
            // The base text handling runs first, then the pattern check. The cast assumes the
            // parser driving this element is a SimpleStringElement.Parser; any other parser type
            // throws ClassCastException here.
            super.endElement(parser);
            ((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
        }
    }

    private L1 rvslPmtInfId;
    /**
     * Text type for OrgnlPmtInfId, with the same pattern and check as L1.
     */
    public static class L2 extends Max35Text {
        private static final long serialVersionUID = 1L;

        public L2(String text) {
            super(text);
        }

        public L2() {
            super();
        }

        private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern
                .compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|'| ]){1,35}");

        /**
         * Validates the text against the allowed character pattern.
         */
        @Override
        protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
            super.endElement(parser);
            ((de.garvovio.ebics.schema.SimpleStringElement.Parser) parser).checkPattern(PATTERN);
        }
    }

    /**
     * There is no setter: only the constructor that takes an L2, or parsing, assigns this field.
     */
    private L2 orgnlPmtInfId;
    private Max15NumericText orgnlNbOfTxs;
    private DecimalNumber orgnlCtrlSum;
    private BatchBookingIndicator btchBookg;
    private TrueFalseIndicator pmtInfRvsl;
    private PaymentReversalReason9_SDD_Reversal rvslRsnInf;

    public L1 getRvslPmtInfId() {
        return this.rvslPmtInfId;
    }

    public void setRvslPmtInfId(L1 rvslPmtInfId) {
        this.rvslPmtInfId = rvslPmtInfId;
    }

    public L2 getOrgnlPmtInfId() {
        return this.orgnlPmtInfId;
    }

    public Max15NumericText getOrgnlNbOfTxs() {
        return this.orgnlNbOfTxs;
    }

    public void setOrgnlNbOfTxs(Max15NumericText orgnlNbOfTxs) {
        this.orgnlNbOfTxs = orgnlNbOfTxs;
    }

    public DecimalNumber getOrgnlCtrlSum() {
        return this.orgnlCtrlSum;
    }

    public void setOrgnlCtrlSum(DecimalNumber orgnlCtrlSum) {
        this.orgnlCtrlSum = orgnlCtrlSum;
    }

    public BatchBookingIndicator getBtchBookg() {
        return this.btchBookg;
    }

    public void setBtchBookg(BatchBookingIndicator btchBookg) {
        this.btchBookg = btchBookg;
    }

    public TrueFalseIndicator getPmtInfRvsl() {
        return this.pmtInfRvsl;
    }

    public void setPmtInfRvsl(TrueFalseIndicator pmtInfRvsl) {
        this.pmtInfRvsl = pmtInfRvsl;
    }

    public PaymentReversalReason9_SDD_Reversal getRvslRsnInf() {
        return this.rvslRsnInf;
    }

    public void setRvslRsnInf(PaymentReversalReason9_SDD_Reversal rvslRsnInf) {
        this.rvslRsnInf = rvslRsnInf;
    }

    /**
     * Starts empty with capacity 0. getTxInfs returns this live list itself, so callers add
     * transactions through it instead of through a setter.
     */
    private java.util.List<PaymentTransaction108_SDD_Reversal> txInfs = new java.util.ArrayList<PaymentTransaction108_SDD_Reversal>(
            0);

    public java.util.List<PaymentTransaction108_SDD_Reversal> getTxInfs() {
        return this.txInfs;
    }

    public OriginalPaymentInstruction33_SDD_Reversal(L2 orgnlPmtInfId) {
        this.orgnlPmtInfId = orgnlPmtInfId;
    }

    public OriginalPaymentInstruction33_SDD_Reversal() {
    }

    /**
     * Returns the new child object for a recognised tag in the parent's namespace and stores it in
     * the matching field. It returns null for another namespace, an unknown name, or a tag the
     * parser's allowChild check rejects. The last integer passed runs from 0 to 7 in the same
     * order printValue writes the tags.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws org.xml.sax.SAXException {
        if (parser.isParentUri(uri)) {
            if ("RvslPmtInfId".equals(localName) && parser.allowChild(0)) {
                return this.rvslPmtInfId = new L1();
            } else if ("OrgnlPmtInfId".equals(localName) && parser.allowChild(-1, 1)) {
                return this.orgnlPmtInfId = new L2();
            } else if ("OrgnlNbOfTxs".equals(localName) && parser.allowChild(2)) {
                return this.orgnlNbOfTxs = new Max15NumericText();
            } else if ("OrgnlCtrlSum".equals(localName) && parser.allowChild(1, 3)) {
                return this.orgnlCtrlSum = new DecimalNumber();
            } else if ("BtchBookg".equals(localName) && parser.allowChild(1, 4)) {
                return this.btchBookg = new BatchBookingIndicator();
            } else if ("PmtInfRvsl".equals(localName) && parser.allowChild(1, 5)) {
                return this.pmtInfRvsl = new TrueFalseIndicator();
            } else if ("RvslRsnInf".equals(localName) && parser.allowChild(1, 6)) {
                return this.rvslRsnInf = new PaymentReversalReason9_SDD_Reversal();
            } else if ("TxInf".equals(localName) && parser.allowOrIsChild(1, 7)) {
                PaymentTransaction108_SDD_Reversal toReturn = new PaymentTransaction108_SDD_Reversal();
                txInfs.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
        // Passes 1 to the closing check, which in the indexing above is the position of
        // OrgnlPmtInfId.
        parser.checkLastMandatory(1);
    }

    /**
     * Each field goes out with a null namespace argument, in the order createChild indexes them,
     * followed by every TxInf entry from the list. Keep this order and createChild's in step when
     * editing either.
     */
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "RvslPmtInfId", rvslPmtInfId);
        ps.printElement(null, "OrgnlPmtInfId", orgnlPmtInfId);
        ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
        ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
        ps.printElement(null, "BtchBookg", btchBookg);
        ps.printElement(null, "PmtInfRvsl", pmtInfRvsl);
        ps.printElement(null, "RvslRsnInf", rvslRsnInf);
        ps.printElements(null, "TxInf", txInfs);
    }
}
