/*
 * Models the original transaction reference: an amount, then one of two dates held in a nested
 * choice, then creditor scheme id, payment type, payment method, mandate and remittance details,
 * and the ultimate debtor, debtor, debtor account, debtor agent, creditor agent, creditor,
 * creditor account and ultimate creditor. Every field has a getter and a setter, and the class has
 * only a no-argument constructor, so values are supplied through setters or by parsing.
 * createChild maps each tag to a field by a position from 0 to 14, with the date choice at
 * position 1. printValue writes the fields back in that same order, and the class overrides no
 * endElement.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Original Transaction Reference</p>
 */
public class OriginalTransactionReferenceSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public AmountTypeSEPA getAmt() {
        return this.amt;
    }

    public void setAmt(final AmountTypeSEPA AMT) {
        this.amt = AMT;
    }

    /**
     * Position 0. It is the only call in the outer createChild that passes a single index to
     * allowChild.
     */
    private AmountTypeSEPA amt;

    public OriginalTransactionReferenceSEPA_C1 getChoice1() {
        return this.choice1;
    }

    public void setChoice1(final OriginalTransactionReferenceSEPA_C1 CHOICE_1) {
        this.choice1 = CHOICE_1;
    }

    /**
     * Position 1. It may stay null, for example when neither date tag is parsed, and printValue
     * skips it in that case.
     */
    private OriginalTransactionReferenceSEPA_C1 choice1;

    public PartyIdentificationSEPA3 getCdtrSchmeId() {
        return this.cdtrSchmeId;
    }

    public void setCdtrSchmeId(final PartyIdentificationSEPA3 CDTR_SCHME_ID) {
        this.cdtrSchmeId = CDTR_SCHME_ID;
    }

    private PartyIdentificationSEPA3 cdtrSchmeId;

    public PaymentTypeInformationSEPA getPmtTpInf() {
        return this.pmtTpInf;
    }

    public void setPmtTpInf(final PaymentTypeInformationSEPA PMT_TP_INF) {
        this.pmtTpInf = PMT_TP_INF;
    }

    private PaymentTypeInformationSEPA pmtTpInf;

    public PaymentMethodSEPACode getPmtMtd() {
        return this.pmtMtd;
    }

    public void setPmtMtd(final PaymentMethodSEPACode PMT_MTD) {
        this.pmtMtd = PMT_MTD;
    }

    private PaymentMethodSEPACode pmtMtd;

    public MandateRelatedInformationSEPA getMndtRltdInf() {
        return this.mndtRltdInf;
    }

    public void setMndtRltdInf(final MandateRelatedInformationSEPA MNDT_RLTD_INF) {
        this.mndtRltdInf = MNDT_RLTD_INF;
    }

    private MandateRelatedInformationSEPA mndtRltdInf;

    public RemittanceInformationSEPA2Choice getRmtInf() {
        return this.rmtInf;
    }

    public void setRmtInf(final RemittanceInformationSEPA2Choice RMT_INF) {
        this.rmtInf = RMT_INF;
    }

    private RemittanceInformationSEPA2Choice rmtInf;

    public PartyIdentificationSEPA1 getUltmtDbtr() {
        return this.ultmtDbtr;
    }

    public void setUltmtDbtr(final PartyIdentificationSEPA1 ULTMT_DBTR) {
        this.ultmtDbtr = ULTMT_DBTR;
    }

    private PartyIdentificationSEPA1 ultmtDbtr;

    public PartyIdentificationSEPA2 getDbtr() {
        return this.dbtr;
    }

    public void setDbtr(final PartyIdentificationSEPA2 DBTR) {
        this.dbtr = DBTR;
    }

    private PartyIdentificationSEPA2 dbtr;

    public CashAccountSEPA1 getDbtrAcct() {
        return this.dbtrAcct;
    }

    public void setDbtrAcct(final CashAccountSEPA1 DBTR_ACCT) {
        this.dbtrAcct = DBTR_ACCT;
    }

    private CashAccountSEPA1 dbtrAcct;

    public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt() {
        return this.dbtrAgt;
    }

    public void setDbtrAgt(final BranchAndFinancialInstitutionIdentificationSEPA3 DBTR_AGT) {
        this.dbtrAgt = DBTR_AGT;
    }

    private BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;

    public BranchAndFinancialInstitutionIdentificationSEPA3 getCdtrAgt() {
        return this.cdtrAgt;
    }

    public void setCdtrAgt(final BranchAndFinancialInstitutionIdentificationSEPA3 CDTR_AGT) {
        this.cdtrAgt = CDTR_AGT;
    }

    private BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt;

    public PartyIdentificationSEPA2 getCdtr() {
        return this.cdtr;
    }

    public void setCdtr(final PartyIdentificationSEPA2 CDTR) {
        this.cdtr = CDTR;
    }

    private PartyIdentificationSEPA2 cdtr;

    public CashAccountSEPA1 getCdtrAcct() {
        return this.cdtrAcct;
    }

    public void setCdtrAcct(final CashAccountSEPA1 CDTR_ACCT) {
        this.cdtrAcct = CDTR_ACCT;
    }

    private CashAccountSEPA1 cdtrAcct;

    public PartyIdentificationSEPA1 getUltmtCdtr() {
        return this.ultmtCdtr;
    }

    public void setUltmtCdtr(final PartyIdentificationSEPA1 ULTMT_CDTR) {
        this.ultmtCdtr = ULTMT_CDTR;
    }

    private PartyIdentificationSEPA1 ultmtCdtr;

    /**
     * Holds either a requested collection date or a requested execution date. Both are ISODate
     * values, so only the stored tag name tells them apart. Each getter looks the value up by the
     * same literal name that its factory and createChild use.
     */
    public static class OriginalTransactionReferenceSEPA_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected OriginalTransactionReferenceSEPA_C1(final String elementName, final EbicsElement element) {
            super(elementName, element);
        }

        public ISODate getReqdColltnDt() {
            return get(ISODate.class, "ReqdColltnDt");
        }

        /**
         * Builds a choice for output that carries the collection date. Pass it to setChoice1 so
         * that printValue writes it after Amt.
         */
        public static OriginalTransactionReferenceSEPA_C1 fromReqdColltnDt(final ISODate REQD_COLLTN_DT) {
            return new OriginalTransactionReferenceSEPA_C1("ReqdColltnDt", REQD_COLLTN_DT);
        }

        public ISODate getReqdExctnDt() {
            return get(ISODate.class, "ReqdExctnDt");
        }

        public static OriginalTransactionReferenceSEPA_C1 fromReqdExctnDt(final ISODate REQD_EXCTN_DT) {
            return new OriginalTransactionReferenceSEPA_C1("ReqdExctnDt", REQD_EXCTN_DT);
        }

        public OriginalTransactionReferenceSEPA_C1() {
        }

        /**
         * Checks only the namespace and local name without creating anything. This lets the outer
         * createChild test for the choice before any choice object exists.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localname) {

            if (parser.isParentUri(uri)) {
                if ("ReqdColltnDt".equals(localname)) {
                    return true;
                }
                if ("ReqdExctnDt".equals(localname)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localname, final String qname)
                throws SAXException {

            if (parser.isParentUri(uri)) {
                // The value is stored under localname, which in each branch equals the tag just
                // matched, so the getters find it again.
                if ("ReqdColltnDt".equals(localname) && parser.allowChild(0)) {
                    return setElement(localname, new ISODate());
                }
                // This call passes -1 ahead of index 0, the same leading value that the outer
                // class uses in all of its calls with two arguments.
                if ("ReqdExctnDt".equals(localname) && parser.allowChild(-1, 0)) {
                    return setElement(localname, new ISODate());
                }
            }
            return null;
        }

    }

    /* Sequence OriginalTransactionReferenceSEPA */

    /* Choice 1 */

    public OriginalTransactionReferenceSEPA() {
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localname, final String qname)
            throws SAXException {

        // Named tags are checked first and must be in the parent's namespace. A name not listed,
        // or a refused position, falls through to the date choice test.
        if (parser.isParentUri(uri)) {
            if ("Amt".equals(localname) && parser.allowChild(0)) {
                return (this.amt = new AmountTypeSEPA());
            }
            // From here on, each call passes -1 first and skips position 1, which belongs to the
            // date choice. For example, Dbtr sits at position 8, between UltmtDbtr at 7 and
            // DbtrAcct at 9.
            if ("CdtrSchmeId".equals(localname) && parser.allowChild(-1, 2)) {
                return (this.cdtrSchmeId = new PartyIdentificationSEPA3());
            }
            if ("PmtTpInf".equals(localname) && parser.allowChild(-1, 3)) {
                return (this.pmtTpInf = new PaymentTypeInformationSEPA());
            }
            if ("PmtMtd".equals(localname) && parser.allowChild(-1, 4)) {
                return (this.pmtMtd = new PaymentMethodSEPACode());
            }
            if ("MndtRltdInf".equals(localname) && parser.allowChild(-1, 5)) {
                return (this.mndtRltdInf = new MandateRelatedInformationSEPA());
            }
            if ("RmtInf".equals(localname) && parser.allowChild(-1, 6)) {
                return (this.rmtInf = new RemittanceInformationSEPA2Choice());
            }
            if ("UltmtDbtr".equals(localname) && parser.allowChild(-1, 7)) {
                return (this.ultmtDbtr = new PartyIdentificationSEPA1());
            }
            if ("Dbtr".equals(localname) && parser.allowChild(-1, 8)) {
                return (this.dbtr = new PartyIdentificationSEPA2());
            }
            if ("DbtrAcct".equals(localname) && parser.allowChild(-1, 9)) {
                return (this.dbtrAcct = new CashAccountSEPA1());
            }
            if ("DbtrAgt".equals(localname) && parser.allowChild(-1, 10)) {
                return (this.dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3());
            }
            if ("CdtrAgt".equals(localname) && parser.allowChild(-1, 11)) {
                return (this.cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3());
            }
            if ("Cdtr".equals(localname) && parser.allowChild(-1, 12)) {
                return (this.cdtr = new PartyIdentificationSEPA2());
            }
            if ("CdtrAcct".equals(localname) && parser.allowChild(-1, 13)) {
                return (this.cdtrAcct = new CashAccountSEPA1());
            }
            if ("UltmtCdtr".equals(localname) && parser.allowChild(-1, 14)) {
                return (this.ultmtCdtr = new PartyIdentificationSEPA1());
            }
        }

        // The choice test runs only after every named tag has failed. It sits outside the
        // isParentUri block because matches checks the namespace itself. A new choice object
        // replaces any earlier one held in choice1.
        if (OriginalTransactionReferenceSEPA_C1.matches(parser, uri, localname) && parser.allowChild(-1, 1)) {
            return (this.choice1 = new OriginalTransactionReferenceSEPA_C1());
        }

        return null;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // The order matches the parse positions: Amt at 0, the date choice at 1, then positions 2
        // to 14. Output parsed again therefore lands each child at its expected position.
        ps.printElement(null, "Amt", this.amt);
        // The choice prints itself, so its date tag appears directly after Amt with no wrapping
        // element.
        if (this.choice1 != null) {
            this.choice1.printValue(ps);
        }
        ps.printElement(null, "CdtrSchmeId", this.cdtrSchmeId);
        ps.printElement(null, "PmtTpInf", this.pmtTpInf);
        ps.printElement(null, "PmtMtd", this.pmtMtd);
        ps.printElement(null, "MndtRltdInf", this.mndtRltdInf);
        ps.printElement(null, "RmtInf", this.rmtInf);
        ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
        ps.printElement(null, "Dbtr", this.dbtr);
        ps.printElement(null, "DbtrAcct", this.dbtrAcct);
        ps.printElement(null, "DbtrAgt", this.dbtrAgt);
        ps.printElement(null, "CdtrAgt", this.cdtrAgt);
        ps.printElement(null, "Cdtr", this.cdtr);
        ps.printElement(null, "CdtrAcct", this.cdtrAcct);
        ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
    }
}
