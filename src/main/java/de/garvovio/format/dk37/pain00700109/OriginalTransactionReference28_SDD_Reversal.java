/*
 * Models one reversal reference element as fourteen typed child fields. While parsing, createChild
 * turns each recognised tag into a new field object under the parser's allowChild checks. After
 * the children, endElement runs the closing mandatory check. printValue writes the fields back as
 * tags in that same order. MndtRltdInf is the one field set by the non-default constructor, and it
 * has no setter.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class OriginalTransactionReference28_SDD_Reversal extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private ISODate reqdColltnDt;
    private PartyIdentification135_SDD_Reversal_2 cdtrSchmeId;
    private PaymentTypeInformation27_SDD_Reversal pmtTpInf;
    /**
     * Only the constructor taking a MandateRelatedInformation14_SDD_Reversal, or parsing, assigns
     * this field.
     */
    private MandateRelatedInformation14_SDD_Reversal mndtRltdInf;
    private RemittanceInformation16_SDD_Reversal rmtInf;
    /**
     * Same type as ultmtCdtr; the two are told apart only by their tag name.
     */
    private Party40Choice_SDD_Reversal ultmtDbtr;
    /**
     * Dbtr and Cdtr use different Party40Choice variants, unlike the two Ultmt fields, which share
     * one.
     */
    private Party40Choice_SDD_Reversal_2 dbtr;
    private CashAccount38_SDD_Reversal_2 dbtrAcct;
    /**
     * dbtrAgt and cdtrAgt share this type and differ only by tag name.
     */
    private BranchAndFinancialInstitutionIdentification6 dbtrAgt;
    private BranchAndFinancialInstitutionIdentification6 cdtrAgt;
    private Party40Choice_SDD_Reversal_3 cdtr;
    private CashAccount38_SDD_Reversal_3 cdtrAcct;
    private Party40Choice_SDD_Reversal ultmtCdtr;
    private Purpose2Choice purp;

    public ISODate getReqdColltnDt() {
        return this.reqdColltnDt;
    }

    public void setReqdColltnDt(ISODate reqdColltnDt) {
        this.reqdColltnDt = reqdColltnDt;
    }

    public PartyIdentification135_SDD_Reversal_2 getCdtrSchmeId() {
        return this.cdtrSchmeId;
    }

    public void setCdtrSchmeId(PartyIdentification135_SDD_Reversal_2 cdtrSchmeId) {
        this.cdtrSchmeId = cdtrSchmeId;
    }

    public PaymentTypeInformation27_SDD_Reversal getPmtTpInf() {
        return this.pmtTpInf;
    }

    public void setPmtTpInf(PaymentTypeInformation27_SDD_Reversal pmtTpInf) {
        this.pmtTpInf = pmtTpInf;
    }

    public MandateRelatedInformation14_SDD_Reversal getMndtRltdInf() {
        return this.mndtRltdInf;
    }

    public RemittanceInformation16_SDD_Reversal getRmtInf() {
        return this.rmtInf;
    }

    public void setRmtInf(RemittanceInformation16_SDD_Reversal rmtInf) {
        this.rmtInf = rmtInf;
    }

    public Party40Choice_SDD_Reversal getUltmtDbtr() {
        return this.ultmtDbtr;
    }

    public void setUltmtDbtr(Party40Choice_SDD_Reversal ultmtDbtr) {
        this.ultmtDbtr = ultmtDbtr;
    }

    public Party40Choice_SDD_Reversal_2 getDbtr() {
        return this.dbtr;
    }

    public void setDbtr(Party40Choice_SDD_Reversal_2 dbtr) {
        this.dbtr = dbtr;
    }

    public CashAccount38_SDD_Reversal_2 getDbtrAcct() {
        return this.dbtrAcct;
    }

    public void setDbtrAcct(CashAccount38_SDD_Reversal_2 dbtrAcct) {
        this.dbtrAcct = dbtrAcct;
    }

    public BranchAndFinancialInstitutionIdentification6 getDbtrAgt() {
        return this.dbtrAgt;
    }

    public void setDbtrAgt(BranchAndFinancialInstitutionIdentification6 dbtrAgt) {
        this.dbtrAgt = dbtrAgt;
    }

    public BranchAndFinancialInstitutionIdentification6 getCdtrAgt() {
        return this.cdtrAgt;
    }

    public void setCdtrAgt(BranchAndFinancialInstitutionIdentification6 cdtrAgt) {
        this.cdtrAgt = cdtrAgt;
    }

    public Party40Choice_SDD_Reversal_3 getCdtr() {
        return this.cdtr;
    }

    public void setCdtr(Party40Choice_SDD_Reversal_3 cdtr) {
        this.cdtr = cdtr;
    }

    public CashAccount38_SDD_Reversal_3 getCdtrAcct() {
        return this.cdtrAcct;
    }

    public void setCdtrAcct(CashAccount38_SDD_Reversal_3 cdtrAcct) {
        this.cdtrAcct = cdtrAcct;
    }

    public Party40Choice_SDD_Reversal getUltmtCdtr() {
        return this.ultmtCdtr;
    }

    public void setUltmtCdtr(Party40Choice_SDD_Reversal ultmtCdtr) {
        this.ultmtCdtr = ultmtCdtr;
    }

    public Purpose2Choice getPurp() {
        return this.purp;
    }

    public void setPurp(Purpose2Choice purp) {
        this.purp = purp;
    }

    public OriginalTransactionReference28_SDD_Reversal(MandateRelatedInformation14_SDD_Reversal mndtRltdInf) {
        this.mndtRltdInf = mndtRltdInf;
    }

    public OriginalTransactionReference28_SDD_Reversal() {
    }

    /**
     * Checks the namespace, then the tag name together with the parser's allowChild call; the last
     * integer runs from 0 to 13 in printValue order. The first integer is -1 for CdtrSchmeId
     * through MndtRltdInf, and 3 for every tag after RmtInf. For example, a Dbtr tag in the
     * parent's namespace, if allowChild(3, 6) agrees, yields a new Party40Choice_SDD_Reversal_2
     * that is stored in dbtr and returned. A tag that matches nothing, or that the parser rejects,
     * yields null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws org.xml.sax.SAXException {
        if (parser.isParentUri(uri)) {
            if ("ReqdColltnDt".equals(localName) && parser.allowChild(0)) {
                return this.reqdColltnDt = new ISODate();
            } else if ("CdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) {
                return this.cdtrSchmeId = new PartyIdentification135_SDD_Reversal_2();
            } else if ("PmtTpInf".equals(localName) && parser.allowChild(-1, 2)) {
                return this.pmtTpInf = new PaymentTypeInformation27_SDD_Reversal();
            } else if ("MndtRltdInf".equals(localName) && parser.allowChild(-1, 3)) {
                return this.mndtRltdInf = new MandateRelatedInformation14_SDD_Reversal();
            } else if ("RmtInf".equals(localName) && parser.allowChild(4)) {
                return this.rmtInf = new RemittanceInformation16_SDD_Reversal();
            } else if ("UltmtDbtr".equals(localName) && parser.allowChild(3, 5)) {
                return this.ultmtDbtr = new Party40Choice_SDD_Reversal();
            } else if ("Dbtr".equals(localName) && parser.allowChild(3, 6)) {
                return this.dbtr = new Party40Choice_SDD_Reversal_2();
            } else if ("DbtrAcct".equals(localName) && parser.allowChild(3, 7)) {
                return this.dbtrAcct = new CashAccount38_SDD_Reversal_2();
            } else if ("DbtrAgt".equals(localName) && parser.allowChild(3, 8)) {
                return this.dbtrAgt = new BranchAndFinancialInstitutionIdentification6();
            } else if ("CdtrAgt".equals(localName) && parser.allowChild(3, 9)) {
                return this.cdtrAgt = new BranchAndFinancialInstitutionIdentification6();
            } else if ("Cdtr".equals(localName) && parser.allowChild(3, 10)) {
                return this.cdtr = new Party40Choice_SDD_Reversal_3();
            } else if ("CdtrAcct".equals(localName) && parser.allowChild(3, 11)) {
                return this.cdtrAcct = new CashAccount38_SDD_Reversal_3();
            } else if ("UltmtCdtr".equals(localName) && parser.allowChild(3, 12)) {
                return this.ultmtCdtr = new Party40Choice_SDD_Reversal();
            } else if ("Purp".equals(localName) && parser.allowChild(3, 13)) {
                return this.purp = new Purpose2Choice();
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
        // Passes 3, which in the indexing above is the position of MndtRltdInf, to the parser's
        // closing mandatory check.
        parser.checkLastMandatory(3);
    }

    /**
     * Writes the fields in the same order createChild indexes them, each with a null namespace
     * argument. Change both methods together if the child order ever changes.
     */
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "ReqdColltnDt", reqdColltnDt);
        ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
        ps.printElement(null, "PmtTpInf", pmtTpInf);
        ps.printElement(null, "MndtRltdInf", mndtRltdInf);
        ps.printElement(null, "RmtInf", rmtInf);
        ps.printElement(null, "UltmtDbtr", ultmtDbtr);
        ps.printElement(null, "Dbtr", dbtr);
        ps.printElement(null, "DbtrAcct", dbtrAcct);
        ps.printElement(null, "DbtrAgt", dbtrAgt);
        ps.printElement(null, "CdtrAgt", cdtrAgt);
        ps.printElement(null, "Cdtr", cdtr);
        ps.printElement(null, "CdtrAcct", cdtrAcct);
        ps.printElement(null, "UltmtCdtr", ultmtCdtr);
        ps.printElement(null, "Purp", purp);
    }
}
