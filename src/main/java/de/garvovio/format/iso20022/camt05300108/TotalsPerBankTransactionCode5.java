package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/** Set of elements providing the total of all individual entries included in the report. */
public class TotalsPerBankTransactionCode5 extends EbicsElement {

    private static final long serialVersionUID = 1L;

     /** Number of individual entries included in the report. */
    private Max15NumericText nbOfNtries;
    public Max15NumericText getNbOfNtries() { return nbOfNtries; }
    public void setNbOfNtries(Max15NumericText value) { nbOfNtries = value; }

     /** Total of all individual entries included in the report. */
    private DecimalNumber sum;
    public DecimalNumber getSum() { return sum; }
    public void setSum(DecimalNumber value) { sum = value; }

     /** Total net amount of all entries in the report. */
    private AmountAndDirection35 ttlNetNtry;
    public AmountAndDirection35 getTtlNetNtry() { return ttlNetNtry; }
    public void setTtlNetNtry(AmountAndDirection35 value) { ttlNetNtry = value; }

     /** Total amount and number of credit entries in the report. */
    private NumberAndSumOfTransactions1 cdtNtries;
    public NumberAndSumOfTransactions1 getCdtNtries() { return cdtNtries; }
    public void setCdtNtries(NumberAndSumOfTransactions1 value) { cdtNtries = value; }

     /** Total amount and number of debit entries in the report. */
    private NumberAndSumOfTransactions1 dbtNtries;
    public NumberAndSumOfTransactions1 getDbtNtries() { return dbtNtries; }
    public void setDbtNtries(NumberAndSumOfTransactions1 value) { dbtNtries = value; }

     /** Flag used to isolate forecasted debit or credit immediate funds availability entries. */
    private TrueFalseIndicator fcstInd;
    public TrueFalseIndicator getFcstInd() { return fcstInd; }
    public void setFcstInd(TrueFalseIndicator value) { fcstInd = value; }

     /** Type of transaction reported. */
    private BankTransactionCodeStructure4 bkTxCd;
    /**
     * No setter: bkTxCd is set only by the constructor or while parsing.
     */
    public BankTransactionCodeStructure4 getBkTxCd() { return bkTxCd; }

     /** Set of elements used to provide projected cash availability information. */
    private List<CashAvailability1> avlbtys = new ArrayList<>(0);
    public List<CashAvailability1> getAvlbtys() { return avlbtys; }

     /** Specify the date and/or time at which cash availability takes place. */
    private DateAndDateTime2Choice dt;
    public DateAndDateTime2Choice getDt() { return dt; }
    public void setDt(DateAndDateTime2Choice value) { dt = value; }

    /** Creates an instance of the <code>TotalsPerBankTransactionCode5</code> class. */
    public TotalsPerBankTransactionCode5(BankTransactionCodeStructure4 bkTxCd) { this.bkTxCd = bkTxCd; }

    /** Creates an instance of the <code>TotalsPerBankTransactionCode5</code> class. */
    public TotalsPerBankTransactionCode5() {}

    /**
     * Children must arrive in schema order from NbOfNtries up to Dt; a name out of place or in
     * another namespace returns null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // NbOfNtries is optional at position 0; Sum through BkTxCd may each follow it or an
            // earlier optional sibling.
            if ("NbOfNtries".equals(localName) && parser.allowChild(0))
                return nbOfNtries = new Max15NumericText();
            if ("Sum".equals(localName) && parser.allowChild(-1, 1))
                return sum = new DecimalNumber();
            if ("TtlNetNtry".equals(localName) && parser.allowChild(-1, 2))
                return ttlNetNtry = new AmountAndDirection35();
            if ("CdtNtries".equals(localName) && parser.allowChild(-1, 3))
                return cdtNtries = new NumberAndSumOfTransactions1();
            if ("DbtNtries".equals(localName) && parser.allowChild(-1, 4))
                return dbtNtries = new NumberAndSumOfTransactions1();
            if ("FcstInd".equals(localName) && parser.allowChild(-1, 5))
                return fcstInd = new TrueFalseIndicator();
            if ("BkTxCd".equals(localName) && parser.allowChild(-1, 6))
                return bkTxCd = new BankTransactionCodeStructure4();
            // Avlbty repeats at position 7 and is only allowed after something at or above
            // position 6, that is once BkTxCd has been read.
            if ("Avlbty".equals(localName) && parser.allowOrIsChild(7)) {
                CashAvailability1 toReturn = new CashAvailability1();
                avlbtys.add(toReturn);
                return toReturn;
            }
            // Dt may follow BkTxCd at position 6 directly or after one or more Avlbty entries.
            if ("Dt".equals(localName) && parser.allowChild(6, 8))
                return dt = new DateAndDateTime2Choice();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // BkTxCd at position 6 is the last mandatory child, so the element fails if it is missing,
        // even if Avlbty or Dt would otherwise fit.
        parser.checkLastMandatory(6);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "NbOfNtries", nbOfNtries);
        ps.printElement(null, "Sum", sum);
        ps.printElement(null, "TtlNetNtry", ttlNetNtry);
        ps.printElement(null, "CdtNtries", cdtNtries);
        ps.printElement(null, "DbtNtries", dbtNtries);
        ps.printElement(null, "FcstInd", fcstInd);
        ps.printElement(null, "BkTxCd", bkTxCd);
        // Zero Avlbty entries print nothing.
        ps.printElements(null, "Avlbty", avlbtys);
        ps.printElement(null, "Dt", dt);
    }
}
