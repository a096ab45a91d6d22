/*
 * Carries four details of an amended mandate: the original mandate id, the creditor scheme id, the
 * debtor account and the debtor agent. Each one is set through its setter or filled by the parser.
 * createChild recognises each child by local name in the parent namespace, creates the matching
 * type, stores it in its field and returns it to be filled. There is only the empty constructor
 * and no endElement override, so unlike the single-child classes here no checkLastMandatory call
 * is made. printValue writes the four fields in fixed order.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class AmendmentInformationDetailsSEPA extends EbicsElement {

    private static final long serialVersionUID = 1;



    /**
     * OrgnlMndtId           Typ: Max35Text
     */
    private Max35Text orgnlMndtId;



    /**
     * OrgnlCdtrSchmeId      Typ: PartyIdentificationSEPA4
     */
    private PartyIdentificationSEPA4 orgnlCdtrSchmeId;



    /**
     * OrgnlDbtrAcct         Typ: CashAccountSEPAMandate
     */
    private CashAccountSEPAMandate orgnlDbtrAcct;



    /**
     * OrgnlDbtrAgt          Typ: BranchAndFinancialInstitutionIdentificationSEPA2
     */
    private BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt;




    /**
     * OrgnlMndtId           Typ: Max35Text
     */
    public Max35Text getOrgnlMndtId() {
        return this.orgnlMndtId;
    }



    /**
     * OrgnlMndtId           Typ: Max35Text
     * @param orgnlMndtId {@link #getOrgnlMndtId()}
     */
    public void setOrgnlMndtId(Max35Text orgnlMndtId) {
        this.orgnlMndtId = orgnlMndtId;
    }



    /**
     * OrgnlCdtrSchmeId      Typ: PartyIdentificationSEPA4
     */
    public PartyIdentificationSEPA4 getOrgnlCdtrSchmeId() {
        return this.orgnlCdtrSchmeId;
    }



    /**
     * OrgnlCdtrSchmeId      Typ: PartyIdentificationSEPA4
     * @param orgnlCdtrSchmeId {@link #getOrgnlCdtrSchmeId()}
     */
    public void setOrgnlCdtrSchmeId(PartyIdentificationSEPA4 orgnlCdtrSchmeId) {
        this.orgnlCdtrSchmeId = orgnlCdtrSchmeId;
    }



    /**
     * OrgnlDbtrAcct         Typ: CashAccountSEPAMandate
     */
    public CashAccountSEPAMandate getOrgnlDbtrAcct() {
        return this.orgnlDbtrAcct;
    }



    /**
     * OrgnlDbtrAcct         Typ: CashAccountSEPAMandate
     * @param orgnlDbtrAcct {@link #getOrgnlDbtrAcct()}
     */
    public void setOrgnlDbtrAcct(CashAccountSEPAMandate orgnlDbtrAcct) {
        this.orgnlDbtrAcct = orgnlDbtrAcct;
    }



    /**
     * OrgnlDbtrAgt          Typ: BranchAndFinancialInstitutionIdentificationSEPA2
     */
    public BranchAndFinancialInstitutionIdentificationSEPA2 getOrgnlDbtrAgt() {
        return this.orgnlDbtrAgt;
    }



    /**
     * OrgnlDbtrAgt          Typ: BranchAndFinancialInstitutionIdentificationSEPA2
     * @param orgnlDbtrAgt {@link #getOrgnlDbtrAgt()}
     */
    public void setOrgnlDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA2 orgnlDbtrAgt) {
        this.orgnlDbtrAgt = orgnlDbtrAgt;
    }




    /**
     * Leerer Constructor für den Parser
     */
    public AmendmentInformationDetailsSEPA() {
        // Only the parser uses this constructor. Outside parsing, the fields are populated only
        // through the four setters.
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            // OrgnlMndtId uses the one-argument form allowChild(0). The other three children call
            // the two-argument form with -1 and their positions 1, 2 and 3.
            if ("OrgnlMndtId".equals(localName) && parser.allowChild(0)) {
                this.orgnlMndtId = new Max35Text();
                return this.orgnlMndtId;
            }
            if ("OrgnlCdtrSchmeId".equals(localName) && parser.allowChild(-1, 1)) {
                this.orgnlCdtrSchmeId = new PartyIdentificationSEPA4();
                return this.orgnlCdtrSchmeId;
            }
            // OrgnlDbtrAcct is a CashAccountSEPAMandate, so its Id can hold either an IBAN or an
            // Othr identification.
            if ("OrgnlDbtrAcct".equals(localName) && parser.allowChild(-1, 2)) {
                this.orgnlDbtrAcct = new CashAccountSEPAMandate();
                return this.orgnlDbtrAcct;
            }
            if ("OrgnlDbtrAgt".equals(localName) && parser.allowChild(-1, 3)) {
                this.orgnlDbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA2();
                return this.orgnlDbtrAgt;
            }
        }
        return null;
    }


    @Override
    protected void printValue(EbicsPrintStream out) {
        // The fields are written in the same order as their allowChild positions 0 to 3 in
        // createChild. If either order is changed without the other, the written output and the
        // parsing positions no longer line up.
        out.printElement(null, "OrgnlMndtId", this.orgnlMndtId);
        out.printElement(null, "OrgnlCdtrSchmeId", this.orgnlCdtrSchmeId);
        out.printElement(null, "OrgnlDbtrAcct", this.orgnlDbtrAcct);
        out.printElement(null, "OrgnlDbtrAgt", this.orgnlDbtrAgt);
    }


}
