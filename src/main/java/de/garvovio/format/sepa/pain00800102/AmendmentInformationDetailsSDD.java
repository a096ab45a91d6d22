/*
 * Binds amendment details made of four optional children: original mandate id, original creditor
 * scheme id, original debtor account and original debtor agent. createChild creates and stores
 * each child when its name appears in the parent's namespace and the parser allows it at that
 * index. printValue writes the children back in the same order, 0 to 3. There is no endElement
 * override, so the parser is not asked for a mandatory check when this element closes.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmendmentInformationDetailsSDD extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private RestrictedIdentificationSEPA1 orgnlMndtId;

    public RestrictedIdentificationSEPA1 getOrgnlMndtId() {
        return orgnlMndtId;
    }

    /**
     * The setters let callers build the element field by field, since no constructor takes values.
     * Any field left null is passed as null to printElement.
     */
    public void setOrgnlMndtId(RestrictedIdentificationSEPA1 orgnlMndtId) {
        this.orgnlMndtId = orgnlMndtId;
    }

    private PartyIdentificationSEPA4 orgnlCdtrSchmeId;

    public PartyIdentificationSEPA4 getOrgnlCdtrSchmeId() {
        return orgnlCdtrSchmeId;
    }

    public void setOrgnlCdtrSchmeId(PartyIdentificationSEPA4 orgnlCdtrSchmeId) {
        this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
    }

    private CashAccountSEPAMandate orgnlDbtrAcct;

    public CashAccountSEPAMandate getOrgnlDbtrAcct() {
        return orgnlDbtrAcct;
    }

    public void setOrgnlDbtrAcct(CashAccountSEPAMandate orgnlDbtrAcct) {
        this.orgnlDbtrAcct = orgnlDbtrAcct;
    }

    private BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt;

    public BranchAndFinancialInstitutionIdentificationSEPA2 getOrgnlDbtrAgt() {
        return orgnlDbtrAgt;
    }

    public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt) {
        this.orgnlDbtrAgt = orgnlDbtrAgt;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("OrgnlMndtId".equals(localName)) {
                if (parser.allowChild(0)) {
                    return orgnlMndtId = new RestrictedIdentificationSEPA1();
                }
            }
            if ("OrgnlCdtrSchmeId".equals(localName)) {
                // Positions 1 to 3 use the two-argument allowChild form with -1 and the child's
                // index, while position 0 uses the single-index form. The print order below
                // follows the same indices.
                if (parser.allowChild(-1, 1)) {
                    return orgnlCdtrSchmeId = new PartyIdentificationSEPA4();
                }
            }
            if ("OrgnlDbtrAcct".equals(localName)) {
                if (parser.allowChild(-1, 2)) {
                    return orgnlDbtrAcct = new CashAccountSEPAMandate();
                }
            }
            if ("OrgnlDbtrAgt".equals(localName)) {
                if (parser.allowChild(-1, 3)) {
                    return orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA2();
                }
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "OrgnlMndtId", orgnlMndtId);
        ps.printElement(null, "OrgnlCdtrSchmeId", orgnlCdtrSchmeId);
        ps.printElement(null, "OrgnlDbtrAcct", orgnlDbtrAcct);
        ps.printElement(null, "OrgnlDbtrAgt", orgnlDbtrAgt);
    }

}
