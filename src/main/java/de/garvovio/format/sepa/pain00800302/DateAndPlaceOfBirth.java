/*
 * Holds a birth date and place, where the date, city and country are required and the province is
 * optional. createChild maps each child element name to a new value object and stores it in its
 * field. printValue writes the fields back in the same order. endElement has the parser check the
 * required children up to the country.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private ISODate birthDt;

    /**
     * Length:1..1
     */
    public ISODate getBirthDt()
    {
        return this.birthDt;
    }

    private Max35Text prvcOfBirth;

    /**
     * Length:0..1
     */
    public Max35Text getPrvcOfBirth()
    {
        return this.prvcOfBirth;
    }

    public void setPrvcOfBirth(Max35Text prvcOfBirth)
    {
        this.prvcOfBirth = prvcOfBirth;
    }

    private Max35Text cityOfBirth;

    /**
     * Length:1..1
     */
    public Max35Text getCityOfBirth()
    {
        return this.cityOfBirth;
    }

    private CountryCode ctryOfBirth;

    /**
     * Length:1..1
     */
    public CountryCode getCtryOfBirth()
    {
        return this.ctryOfBirth;
    }

    /**
     * Takes only the three required parts; the optional province is supplied through
     * setPrvcOfBirth.
     */
    public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth)
    {
        this.birthDt = birthDt;
        this.cityOfBirth = cityOfBirth;
        this.ctryOfBirth = ctryOfBirth;
    }

    public DateAndPlaceOfBirth()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // Each branch compares the local name first, so allowChild is consulted only for the
            // matching element. Unrecognised names, or elements in another namespace, fall through
            // to null.
            if ("BirthDt".equals(localName) && parser.allowChild(0))
                return this.birthDt = new ISODate();
            if ("PrvcOfBirth".equals(localName) && parser.allowChild(1))
                return this.prvcOfBirth = new Max35Text();
            // CityOfBirth is given two indices, 0 (BirthDt) and 2 (its own), which bracket the
            // optional PrvcOfBirth at 1. All other children pass a single index.
            if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2))
                return this.cityOfBirth = new Max35Text();
            if ("CtryOfBirth".equals(localName) && parser.allowChild(3))
                return this.ctryOfBirth = new CountryCode();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // 3 is the index of CtryOfBirth, the last child whose Length note is 1..1.
        parser.checkLastMandatory(3);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "BirthDt", this.birthDt);
        ps.printElement(null, "PrvcOfBirth", this.prvcOfBirth);
        ps.printElement(null, "CityOfBirth", this.cityOfBirth);
        ps.printElement(null, "CtryOfBirth", this.ctryOfBirth);
    }
}
