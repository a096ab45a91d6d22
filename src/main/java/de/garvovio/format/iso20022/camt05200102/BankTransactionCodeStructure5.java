package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Camt.052 element BankTransactionCodeStructure5
 */
public class BankTransactionCodeStructure5 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Camt.052 element Cd
     */
    private ExternalBankTransactionDomain1Code cd;

    /**
     * Specifies the purpose of the entry..
     */
    public ExternalBankTransactionDomain1Code getCd() {
        return cd;
    }

    /**
     * Camt.052 element Fmly
     */
    private BankTransactionCodeStructure6 fmly;

    /**
     * A further breakdown of the purpose of the transaction.
     */
    public BankTransactionCodeStructure6 getFmly() {
        return fmly;
    }

    /**
     * Creates BankTransactionCodeStructure5 using tag/value.
     *
     * @param cd the cd to set
     * @param fmly the fmly to set
     */
    public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd, BankTransactionCodeStructure6 fmly
    ) {
        this.cd = cd;
        this.fmly = fmly;
    }

    /**
     * Creates BankTransactionCodeStructure5 element.
     */
    public BankTransactionCodeStructure5() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        if (parser.isParentUri(uri)) {

            if ("Cd".equals(name)) {
                // Cd must come first, in slot 0, and Fmly follows in slot 1; a Cd that arrives
                // after Fmly is not accepted.
                if (parser.allowChild(0)) {
                    cd = new ExternalBankTransactionDomain1Code();
                    return cd;
                }
            } else if ("Fmly".equals(name)) {
                if (parser.allowChild(1)) {
                    fmly = new BankTransactionCodeStructure6();
                    return fmly;
                }
            }
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Closing requires slot 1, so both Cd and Fmly are mandatory and an element with only Cd
        // fails here.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        // Writes the children in slot order; a null field relies on printElement to deal with the
        // missing value.
        out.printElement(null, "Cd", cd);
        out.printElement(null, "Fmly", fmly);
    }
}
