/*
 * Holds four fields, of which BirthDt, CityOfBirth and CtryOfBirth come through the constructor,
 * while only PrvcOfBirth has a setter. Parsing fills them from child elements, and printValue
 * writes them in the order BirthDt, PrvcOfBirth, CityOfBirth, CtryOfBirth.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth1 extends EbicsElement {
    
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

    public void setPrvcOfBirth(final Max35Text prvcOfBirth) {
        this.prvcOfBirth = prvcOfBirth;
    }

    public Max35Text getCityOfBirth() {
        return cityOfBirth;
    }

    public CountryCode getCtryOfBirth() {
        return ctryOfBirth;
    }

    public DateAndPlaceOfBirth1(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
        this.birthDt = birthDt;
        this.cityOfBirth = cityOfBirth;
        this.ctryOfBirth = ctryOfBirth;
    }

    public DateAndPlaceOfBirth1() {
    }
    
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Slots follow print order from 0 to 3. CityOfBirth passes 0 first, which is the slot
            // of BirthDt, the nearest constructor field before it.
            if ("BirthDt".equals(localName) && parser.allowChild(0)) {
                return birthDt = new ISODate();
            }
            if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
                return prvcOfBirth = new Max35Text();
            }
            if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) {
                return cityOfBirth = new Max35Text();
            }
            if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
                // CtryOfBirth is a CountryCode, so its endElement also applies that class's
                // two-letter pattern check to the text.
                return ctryOfBirth = new CountryCode();
            }
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // 3 is the slot of CtryOfBirth, the last constructor field.
        parser.checkLastMandatory(3);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "BirthDt", birthDt);
        ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
        ps.printElement(null, "CityOfBirth", cityOfBirth);
        ps.printElement(null, "CtryOfBirth", ctryOfBirth);
    }
}
