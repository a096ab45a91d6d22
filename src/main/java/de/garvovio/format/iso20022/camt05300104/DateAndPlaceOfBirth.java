/*
 * Holds a birth date and place. The date, city and country are required and come only from the
 * three-argument constructor or from parsing, while the province is optional and has a setter.
 * createChild creates and stores each child as its element starts, and endElement passes 3
 * (CtryOfBirth) to checkLastMandatory. printValue writes the children in position order, 0 to 3.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private ISODate birthDt;

    private Max35Text prvcOfBirth;

    private Max35Text cityOfBirth;

    private CountryCode ctryOfBirth;

    public ISODate getBirthDt() {
        return birthDt;
    }

    public Max35Text getPrvcOfBirth() {
        return prvcOfBirth;
    }

    public void setPrvcOfBirth(Max35Text aValue) {
        prvcOfBirth = aValue;
    }

    public Max35Text getCityOfBirth() {
        return cityOfBirth;
    }

    public CountryCode getCtryOfBirth() {
        return ctryOfBirth;
    }

    public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
        this.birthDt = birthDt;
        this.cityOfBirth = cityOfBirth;
        this.ctryOfBirth = ctryOfBirth;
    }

    public DateAndPlaceOfBirth() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("BirthDt".equals(localName) && parser.allowChild(0))
                return birthDt = new ISODate();
            if ("PrvcOfBirth".equals(localName) && parser.allowChild(1))
                return prvcOfBirth = new Max35Text();
            // CityOfBirth follows the optional PrvcOfBirth, so it passes BirthDt's position 0
            // along with its own 2. CtryOfBirth directly follows a required child and needs only
            // its own 3.
            if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2))
                return cityOfBirth = new Max35Text();
            if ("CtryOfBirth".equals(localName) && parser.allowChild(3))
                return ctryOfBirth = new CountryCode();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(3);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "BirthDt", birthDt);
        ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
        ps.printElement(null, "CityOfBirth", cityOfBirth);
        ps.printElement(null, "CtryOfBirth", ctryOfBirth);
    }
}
