/*
 * Models one XML element that carries the identity and status of an original message group, for
 * both parsing and writing. While parsing, createChild turns each recognised child name into a new
 * field value or list entry, and hands the two alternative identifier names to the nested choice
 * wrapper. endElement then asks the parser to check the mandatory children. For output, printValue
 * writes the choice first and then every field in one fixed order through the print stream. The
 * choice and the name identifier have no setters, so they come only from the two-argument
 * constructor or from parsing.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalGroupInformation1 extends EbicsRootElement {
   
	private static final long serialVersionUID = 1L;
   
    /**
     * Holds whichever identifier alternative was given; printValue uses it without a null check,
     * so it must be set before the element is printed.
     */
    private OriginalGroupInformation1_C1 choice1;
    public OriginalGroupInformation1_C1 getChoice1() { return choice1; }
    
    /**
     * Each factory builds the wrapper around one Max35Text under one of the two element names, and
     * the matching getter reads the value back by that same name.
     */
    public static class OriginalGroupInformation1_C1 extends ChoiceElement {
       
		private static final long serialVersionUID = 1L;
       
        protected OriginalGroupInformation1_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        public Max35Text getOrgnlMsgId() { return get(Max35Text.class, "OrgnlMsgId"); }
        public static OriginalGroupInformation1_C1 fromOrgnlMsgId(Max35Text orgnlMsgId) { return new OriginalGroupInformation1_C1("OrgnlMsgId", orgnlMsgId); }
        public Max35Text getNtwkFileNm() { return get(Max35Text.class, "NtwkFileNm"); }
        public static OriginalGroupInformation1_C1 fromNtwkFileNm(Max35Text ntwkFileNm) { return new OriginalGroupInformation1_C1("NtwkFileNm", ntwkFileNm); }
        
        public OriginalGroupInformation1_C1() {
        }
        
        /**
         * The outer createChild uses this to decide whether a child belongs to the choice; it
         * tests only namespace and name and passes no position to the parser.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("OrgnlMsgId".equals(localName)) return true;
                if ("NtwkFileNm".equals(localName)) return true;
            }
            return false;
        } 
           
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives hand the parser the same position, 0, and the new value is
                // stored under the name actually read, so printing reproduces that name.
                if ("OrgnlMsgId".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
                if ("NtwkFileNm".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }
    
    @Override
    public String name() { return "OriginalGroupInformation1"; }
    
    /**
     * Writes no namespace declarations for this element.
     */
    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
    }
    
    private Max35Text orgnlMsgNmId;
    public Max35Text getOrgnlMsgNmId() { return orgnlMsgNmId; }
    
    private ISODateTime orgnlCreDtTm;
    public ISODateTime getOrgnlCreDtTm() { return orgnlCreDtTm; }
    public void setOrgnlCreDtTm(ISODateTime orgnlCreDtTm) { this.orgnlCreDtTm = orgnlCreDtTm; }
    
    private Max35Text fileOrgtr;
    public Max35Text getFileOrgtr() { return fileOrgtr; }
    public void setFileOrgtr(Max35Text fileOrgtr) { this.fileOrgtr = fileOrgtr; }
    
    private Max15NumericText orgnlNbOfTxs;
    public Max15NumericText getOrgnlNbOfTxs() { return orgnlNbOfTxs; }
    public void setOrgnlNbOfTxs(Max15NumericText orgnlNbOfTxs) { this.orgnlNbOfTxs = orgnlNbOfTxs; }
    
    private DecimalNumber orgnlCtrlSum;
    public DecimalNumber getOrgnlCtrlSum() { return orgnlCtrlSum; }
    public void setOrgnlCtrlSum(DecimalNumber orgnlCtrlSum) { this.orgnlCtrlSum = orgnlCtrlSum; }
    
    private TransactionGroupStatus1Code grpSts;
    public TransactionGroupStatus1Code getGrpSts() { return grpSts; }
    public void setGrpSts(TransactionGroupStatus1Code grpSts) { this.grpSts = grpSts; }
    
    /**
     * Starts empty and is never null; the getter returns this live list, so callers add entries to
     * it directly, and parsing appends one entry per element read.
     */
    private List<StatusReasonInformation1> stsRsnInfs = new ArrayList<StatusReasonInformation1>(0);
    public List<StatusReasonInformation1> getStsRsnInfs() { return stsRsnInfs; }
    
    private List<NumberOfTransactionsPerStatus1> nbOfTxsPerStss = new ArrayList<NumberOfTransactionsPerStatus1>(0);
    public List<NumberOfTransactionsPerStatus1> getNbOfTxsPerStss() { return nbOfTxsPerStss; }
    
    public OriginalGroupInformation1(OriginalGroupInformation1_C1 choice1, Max35Text orgnlMsgNmId) {
        this.choice1 = choice1;
        this.orgnlMsgNmId = orgnlMsgNmId;
    }
    
    public OriginalGroupInformation1() {
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // The position numbers passed to the parser rise in the order printValue writes these
            // fields; each match assigns a fresh empty object to its field and returns it for the
            // parser to fill.
            if ("OrgnlMsgNmId".equals(localName) && parser.allowChild(1)) return orgnlMsgNmId = new Max35Text();
            if ("OrgnlCreDtTm".equals(localName) && parser.allowChild(2)) return orgnlCreDtTm = new ISODateTime();
            if ("FileOrgtr".equals(localName) && parser.allowChild(1, 3)) return fileOrgtr = new Max35Text();
            if ("OrgnlNbOfTxs".equals(localName) && parser.allowChild(1, 4)) return orgnlNbOfTxs = new Max15NumericText();
            if ("OrgnlCtrlSum".equals(localName) && parser.allowChild(1, 5)) return orgnlCtrlSum = new DecimalNumber();
            if ("GrpSts".equals(localName) && parser.allowChild(1, 6)) return grpSts = new TransactionGroupStatus1Code();
            // Repeating children use allowOrIsChild and append a new entry for each occurrence, so
            // three StsRsnInf elements give three list entries in document order.
            if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(1, 7)) {
                StatusReasonInformation1 toReturn = new StatusReasonInformation1();
                stsRsnInfs.add(toReturn);
                return toReturn;
            }
            if ("NbOfTxsPerSts".equals(localName) && parser.allowOrIsChild(1, 8)) {
                NumberOfTransactionsPerStatus1 toReturn = new NumberOfTransactionsPerStatus1();
                nbOfTxsPerStss.add(toReturn);
                return toReturn;
            }
        }
        // Choice children are tested only after every direct field, outside the namespace check
        // above, although matches applies that same check; a match yields an empty wrapper whose
        // own createChild then stores the actual value.
        if (OriginalGroupInformation1_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new OriginalGroupInformation1_C1();
        // Any unrecognised name, or one the parser refuses at this position, yields null.
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The choice is written before the name identifier, under the element name of the
        // alternative it holds.
        choice1.printValue(ps);
        ps.printElement(null, "OrgnlMsgNmId", orgnlMsgNmId);
        ps.printElement(null, "OrgnlCreDtTm", orgnlCreDtTm);
        ps.printElement(null, "FileOrgtr", fileOrgtr);
        ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
        ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
        ps.printElement(null, "GrpSts", grpSts);
        ps.printElements(null, "StsRsnInf", stsRsnInfs);
        ps.printElements(null, "NbOfTxsPerSts", nbOfTxsPerStss);
    }
    
}
