/*
 * Holds a birth date and place: BirthDt, PrvcOfBirth, CityOfBirth and CtryOfBirth. The full
 * constructor takes the three that have no setter, and only PrvcOfBirth has a setter. Parsing
 * fills the fields through createChild, and printValue writes all four in declaration order.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsElement { 
    private static final long serialVersionUID = 1L;
    
    private ISODate birthDt;
    
    public ISODate getBirthDt() {
        return birthDt;
    }

    private Max35Text prvcOfBirth;
    
    public Max35Text getPrvcOfBirth() {
        return prvcOfBirth;
    }

    public void setPrvcOfBirth(Max35Text prvcOfBirth) {
        this.prvcOfBirth = prvcOfBirth;
    }

    private Max35Text cityOfBirth;
    
    public Max35Text getCityOfBirth() {
        return cityOfBirth;
    }

    private CountryCode ctryOfBirth;
    
    public CountryCode getCtryOfBirth() {
        return ctryOfBirth;
    }

    public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
        this.birthDt = birthDt;
        this.cityOfBirth = cityOfBirth;
        this.ctryOfBirth = ctryOfBirth;
    }

    public DateAndPlaceOfBirth() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // BirthDt is passed position 0, PrvcOfBirth 1, CityOfBirth both 0 and 2, and
            // CtryOfBirth 3; printValue writes them in the order 0 to 3.
            if("BirthDt".equals(localName) && parser.allowChild(0)) {
                return birthDt = new ISODate();
            }
            if("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
                return prvcOfBirth = new Max35Text();
            }
            if("CityOfBirth".equals(localName) && parser.allowChild(0,2)) {
                return cityOfBirth = new Max35Text();
            }
            // When this child closes, CountryCode applies its own two-letter pattern.
            if("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
                return ctryOfBirth = new CountryCode();
            }
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 3, the position of CtryOfBirth, which is the last child the full constructor
        // requires.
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
