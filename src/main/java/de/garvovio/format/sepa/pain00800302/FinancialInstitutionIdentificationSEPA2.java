/*
 * Identifies a financial institution through a single Othr child. createChild creates and stores
 * that child when an Othr element arrives in the parent's namespace. endElement has the parser
 * confirm it was present, and printValue writes it back under the same name.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA2 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private RestrictedFinancialIdentificationSEPA othr;

    public RestrictedFinancialIdentificationSEPA getOthr()
    {
        return this.othr;
    }

    /**
     * Takes the required Othr identification; the no-argument form leaves it null until parsing
     * fills it.
     */
    public FinancialInstitutionIdentificationSEPA2(RestrictedFinancialIdentificationSEPA othr)
    {
        this.othr = othr;
    }

    public FinancialInstitutionIdentificationSEPA2()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // Any other name, or an element in another namespace, yields null.
            if ("Othr".equals(localName) && parser.allowChild(0))
                return this.othr = new RestrictedFinancialIdentificationSEPA();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Index 0 is Othr, the only child, marking it as required.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Othr", this.othr);
    }
}
