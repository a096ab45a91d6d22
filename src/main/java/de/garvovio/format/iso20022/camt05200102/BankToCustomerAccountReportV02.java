/*
 * Holds a report message made of one GrpHdr header and a list of Rpt reports. createChild fills
 * them from parsed tags, and printValue writes them back in the same order. The header comes from
 * the constructor or from parsing, while reports are added through the list from getRpts.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Camt.052 element BankToCustomerAccountReportV02
 */
public class BankToCustomerAccountReportV02 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Camt.052 element GrpHdr
     */
    private GroupHeader42 grpHdr;

    /**
     * Message Header
     */
    public GroupHeader42 getGrpHdr() {
        return grpHdr;
    }

    /**
     * Camt.052 element Rpt
     */
    private List<AccountReport11> rpts = new ArrayList<>(1);

    /**
     * Elements of the statement
     */
    public List<AccountReport11> getRpts() {
        // Returns the field itself rather than a copy, so callers add reports directly to it.
        return rpts;
    }

    /**
     * Creates BankToCustomerAccountReportV02 using tag/value.
     *
     * @param grpHdr the grpHdr to set
     */
    public BankToCustomerAccountReportV02(GroupHeader42 grpHdr) {
        this.grpHdr = grpHdr;
    }

    /**
     * Creates BankToCustomerAccountReportV02 element.
     */
    public BankToCustomerAccountReportV02() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        if (parser.isParentUri(uri)) {

            if ("GrpHdr".equals(name)) {
                if (parser.allowChild(0)) {
                    grpHdr = new GroupHeader42();
                    return grpHdr;
                }
            } else if ("Rpt".equals(name)) {
                // Unlike GrpHdr, this branch uses allowOrIsChild, and each accepted Rpt adds an
                // entry instead of replacing one.
                if (parser.allowOrIsChild(1)) {
                    AccountReport11 e = new AccountReport11();
                    rpts.add(e);
                    return e;
                }
            }
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        out.printElement(null, "GrpHdr", grpHdr);
        // Writes the header first, then each report in list order.
        out.printElements(null, "Rpt", rpts);
    }
}
