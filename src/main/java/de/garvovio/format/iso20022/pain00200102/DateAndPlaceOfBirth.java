/*
 * Holds a birth date together with the province, city and country of birth, and reads them from or
 * writes them to XML. createChild maps each child element name to its field, passing position
 * indexes to allowChild, and endElement closes with a mandatory check at index 3. Printing writes
 * the four children in the fixed order BirthDt, PrvcOfBirth, CityOfBirth, CtryOfBirth. The
 * province has a setter and is left out of the full constructor, while the other three are set
 * only by that constructor or by parsing.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateAndPlaceOfBirth extends EbicsRootElement {
    @Override
    public String name() {
        return "DateAndPlaceOfBirth";
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
    }

    private ISODate birthDt;
    private Max35Text prvcOfBirth;
    private Max35Text cityOfBirth;
    private CountryCode ctryOfBirth;
    private static final long serialVersionUID = 1L;

    public ISODate getBirthDt() {
        return birthDt;
    }

    public Max35Text getPrvcOfBirth() {
        return prvcOfBirth;
    }

    public void setPrvcOfBirth(Max35Text prvcOfBirth) {
        this.prvcOfBirth = prvcOfBirth;
    }

    public Max35Text getCityOfBirth() {
        return cityOfBirth;
    }

    public CountryCode getCtryOfBirth() {
        return ctryOfBirth;
    }

    /**
     * Sets the three values that have no setter; the province stays null unless setPrvcOfBirth is
     * called.
     */
    public DateAndPlaceOfBirth(ISODate birthDt, Max35Text cityOfBirth, CountryCode ctryOfBirth) {
        this.birthDt = birthDt;
        this.cityOfBirth = cityOfBirth;
        this.ctryOfBirth = ctryOfBirth;
    }

    public DateAndPlaceOfBirth() {
    }

    /**
     * Each match creates a new empty value, stores it in its field and returns it to the parser to
     * fill. An unknown name or another namespace yields null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("BirthDt".equals(localName) && parser.allowChild(0)) {
                return birthDt = new ISODate();
            }
            if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
                return prvcOfBirth = new Max35Text();
            }
            if ("CityOfBirth".equals(localName) && parser.allowChild(0 , 2)) {
                return cityOfBirth = new Max35Text();
            }
            if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
                return ctryOfBirth = new CountryCode();
            }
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
