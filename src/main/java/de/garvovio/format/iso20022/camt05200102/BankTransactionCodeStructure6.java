package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Camt.052 element BankTransactionCodeStructure6
 */
public class BankTransactionCodeStructure6 extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Camt.052 element Cd
     */
    private ExternalBankTransactionFamily1Code cd;

    /**
     * Further breakdown of the purpose of the transaction.
     */
    public ExternalBankTransactionFamily1Code getCd() {
        return cd;
    }

    /**
     * Camt.052 element SubFmlyCd
     */
    private ExternalBankTransactionSubFamily1Code subFmlyCd;

    /**
     * Further breakdown of the purpose of the transaction.
     */
    public ExternalBankTransactionSubFamily1Code getSubFmlyCd() {
        return subFmlyCd;
    }

    /**
     * Creates BankTransactionCodeStructure6 using tag/value.
     *
     * @param cd the cd to set
     * @param subFmlyCd the subFmlyCd to set
     */
    public BankTransactionCodeStructure6(ExternalBankTransactionFamily1Code cd,
                                         ExternalBankTransactionSubFamily1Code subFmlyCd) {
        this.cd = cd;
        this.subFmlyCd = subFmlyCd;
    }

    /**
     * Creates BankTransactionCodeStructure6 element.
     */
    public BankTransactionCodeStructure6() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        if (parser.isParentUri(uri)) {

            if ("Cd".equals(name)) {
                // Cd in slot 0 and SubFmlyCd in slot 1 have to appear in this order.
                if (parser.allowChild(0)) {
                    cd = new ExternalBankTransactionFamily1Code();
                    return cd;
                }
            } else if ("SubFmlyCd".equals(name)) {
                if (parser.allowChild(1)) {
                    subFmlyCd = new ExternalBankTransactionSubFamily1Code();
                    return subFmlyCd;
                }
            }
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Checking slot 1 makes both children mandatory, so a family code with no sub-family code
        // is rejected when the element closes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        // The output order follows the parse slots, so a parsed value is written back with its
        // children in the same sequence.
        out.printElement(null, "Cd", cd);
        out.printElement(null, "SubFmlyCd", subFmlyCd);
    }
}
