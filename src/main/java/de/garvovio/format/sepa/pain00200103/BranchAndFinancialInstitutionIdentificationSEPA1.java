/*
 * Wraps a single FinInstnId child of type FinancialInstitutionIdentificationSEPA1. The child is
 * supplied through the constructor or built by the parser. createChild creates and stores it when
 * a FinInstnId element in the parent namespace appears, endElement passes index 0 to
 * checkLastMandatory, and printValue writes it back under the tag FinInstnId.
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
public class BranchAndFinancialInstitutionIdentificationSEPA1 extends EbicsElement {

    private static final long serialVersionUID = 1;



    /**
     * FinInstnId            Typ: FinancialInstitutionIdentificationSEPA1
     */
    private FinancialInstitutionIdentificationSEPA1 finInstnId;




    /**
     * FinInstnId            Typ: FinancialInstitutionIdentificationSEPA1
     */
    public FinancialInstitutionIdentificationSEPA1 getFinInstnId() {
        return this.finInstnId;
    }




    /**
     * @param finInstnId {@link #getFinInstnId}
     */
    public BranchAndFinancialInstitutionIdentificationSEPA1(FinancialInstitutionIdentificationSEPA1 finInstnId) {
        super();
        this.finInstnId = finInstnId;
    }





    /**
     * Leerer Constructor für den Parser
     */
    public BranchAndFinancialInstitutionIdentificationSEPA1() {
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            // Storing the new object in the field before returning it means the parser fills the
            // same instance that getFinInstnId later returns.
            if ("FinInstnId".equals(localName) && parser.allowChild(0)) {
                this.finInstnId = new FinancialInstitutionIdentificationSEPA1();
                return this.finInstnId;
            }
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 matches the allowChild position used for FinInstnId in createChild.
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream out) {
        // The tag name written here has to stay equal to the localName matched in createChild so
        // that output can be read back into this class.
        out.printElement(null, "FinInstnId", this.finInstnId);
    }


}
