/*
 * Holds one charges record: an amount, a credit or debit code and further details such as charge
 * type, rate, bearer, agent and tax. During parsing, the parser calls createChild for each child
 * element. createChild creates the matching value object, stores it in its field and returns it so
 * the parser can fill it, and endElement then runs the parser's closing check. printValue writes
 * the fields in the same fixed order in which createChild accepts them. Those eight fields are the
 * only state, shared by the parse path and the print path.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
* Chargeable event for which charges need to be cleared.
*/
public class ChargesRecord2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Set only by the one-argument constructor or by parsing. There is no setter, so an instance
     * built with the no-argument constructor keeps amt null until a parsed Amt element supplies
     * it.
     */
    private ActiveOrHistoricCurrencyAndAmount amt;
    private CreditDebitCode cdtDbtInd;
    private ChargeIncludedIndicator chrgInclInd;
    private ChargeType3Choice tp;
    private PercentageRate rate;
    private ChargeBearerType1Code br;
    private BranchAndFinancialInstitutionIdentification5 agt;
    private TaxCharges2 tax;

    /**
		* Amount of the charges.
	*/
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    /**
		* Indicates whether the charges amount is a credit or a debit.
	*/
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    public void setCdtDbtInd(CreditDebitCode value) {
        this.cdtDbtInd = value;
    }

    /**
		* Identifies whether the total transaction amount includes or excludes charges.
	*/
    public ChargeIncludedIndicator getChrgInclInd() {
        return chrgInclInd;
    }

    public void setChrgInclInd(ChargeIncludedIndicator value) {
        this.chrgInclInd = value;
    }

    /**
		* Identifies the type of charge. 
	*/
    public ChargeType3Choice getTp() {
        return tp;
    }

    public void setTp(ChargeType3Choice value) {
        this.tp = value;
    }

    /**
		* Percentage used to calculate the amount of charges.
	*/
    public PercentageRate getRate() {
        return rate;
    }

    public void setRate(PercentageRate value) {
        this.rate = value;
    }

    /**
		* Specifies which party bears the charges.
	*/
    public ChargeBearerType1Code getBr() {
        return br;
    }

    public void setBr(ChargeBearerType1Code value) {
        this.br = value;
    }

    /**
		* Agent to which the charge is owed or due.
	*/
    public BranchAndFinancialInstitutionIdentification5 getAgt() {
        return agt;
    }

    public void setAgt(BranchAndFinancialInstitutionIdentification5 value) {
        this.agt = value;
    }

    /**
		* Information about the tax on the charges.
	*/
    public TaxCharges2 getTax() {
        return tax;
    }

    public void setTax(TaxCharges2 value) {
        this.tax = value;
    }

    /**
     * Takes only the amount. Every other field starts null and must be set through its setter,
     * including cdtDbtInd, which createChild reads as the second child.
     */
    public ChargesRecord2(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }

    public ChargesRecord2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // A child from another namespace URI, or with a name not listed here, falls through to the
        // null return. A listed name is taken only when parser.allowChild accepts the position
        // arguments passed with it.
        if (parser.isParentUri(uri)) {
            // Amt and CdtDbtInd pass the single positions 0 and 1, while each later child passes a
            // pair (0, n) with n its place in the order. The assignment inside each return both
            // stores the new object and hands it to the parser to fill.
            if ("Amt".equals(localName) && parser.allowChild(0)) {
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
                return cdtDbtInd = new CreditDebitCode();
            }
            if ("ChrgInclInd".equals(localName) && parser.allowChild(0, 2)) {
                return chrgInclInd = new ChargeIncludedIndicator();
            }
            if ("Tp".equals(localName) && parser.allowChild(0, 3)) {
                return tp = new ChargeType3Choice();
            }
            if ("Rate".equals(localName) && parser.allowChild(0, 4)) {
                return rate = new PercentageRate();
            }
            if ("Br".equals(localName) && parser.allowChild(0, 5)) {
                return br = new ChargeBearerType1Code();
            }
            if ("Agt".equals(localName) && parser.allowChild(0, 6)) {
                return agt = new BranchAndFinancialInstitutionIdentification5();
            }
            if ("Tax".equals(localName) && parser.allowChild(0, 7)) {
                return tax = new TaxCharges2();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The closing check is delegated to the parser with index 0. The collected fields get no
        // further check in this class.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Keep this order the same as the numbering in createChild, since both follow one element
        // sequence. Null fields are passed to printElement as they are.
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "ChrgInclInd", chrgInclInd);
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Rate", rate);
        ps.printElement(null, "Br", br);
        ps.printElement(null, "Agt", agt);
        ps.printElement(null, "Tax", tax);
    }
}
