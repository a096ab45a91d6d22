package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date and place of birth of a person.
 */
public class DateAndPlaceOfBirth extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ISODate birthDt;

    private Max35Text prvcOfBirth;

    private Max35Text cityOfBirth;

    private CountryCode ctryOfBirth;

    /**
     * Takes BirthDt, CityOfBirth and CtryOfBirth, the children without setters. PrvcOfBirth is
     * optional and has setPrvcOfBirth.
     */
    public DateAndPlaceOfBirth(final ISODate birthDt, final Max35Text cityOfBirth, final CountryCode ctryOfBirth) {
        super();
        this.birthDt = birthDt;
        this.cityOfBirth = cityOfBirth;
        this.ctryOfBirth = ctryOfBirth;
    }

    public DateAndPlaceOfBirth() {
        super();
    }

    /**
     * Positions follow printValue order: BirthDt 0, PrvcOfBirth 1, CityOfBirth 2, CtryOfBirth 3.
     */
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("BirthDt".equals(localName) && parser.allowChild(0)) {
                birthDt = new ISODate();
                return birthDt;
            }
            if ("PrvcOfBirth".equals(localName) && parser.allowChild(1)) {
                prvcOfBirth = new Max35Text();
                return prvcOfBirth;
            }
            // CityOfBirth passes two positions (0, 2), while the other children each pass a single
            // one.
            if ("CityOfBirth".equals(localName) && parser.allowChild(0, 2)) {
                cityOfBirth = new Max35Text();
                return cityOfBirth;
            }
            if ("CtryOfBirth".equals(localName) && parser.allowChild(3)) {
                ctryOfBirth = new CountryCode();
                return ctryOfBirth;
            }
        }
        return null;
    }

    /**
     * Passes 3, the position of CtryOfBirth, the last child.
     */
    @Override
    protected void endElement(final ElementParser parser)
    throws SAXException {
        parser.checkLastMandatory(3);
    }

    /**
     * Go to BirthDt element.
     *
     * @return BirthDt element if set or null otherwise
     */
    public ISODate getBirthDt() {
        return birthDt;
    }

    /**
     * Go to PrvcOfBirth element.
     *
     * @return PrvcOfBirth element if set or null otherwise
     */
    public Max35Text getPrvcOfBirth() {
        return prvcOfBirth;
    }
    /**
     * Set PrvcOfBirth element.
     *
     * @param prvcOfBirth PrvcOfBirth element
     */
    public void setPrvcOfBirth(final Max35Text prvcOfBirth) {
        this.prvcOfBirth = prvcOfBirth;
    }

    /**
     * Go to CityOfBirth element.
     *
     * @return CityOfBirth element if set or null otherwise
     */
    public Max35Text getCityOfBirth() {
        return cityOfBirth;
    }

    /**
     * Go to CtryOfBirth element.
     *
     * @return CtryOfBirth element if set or null otherwise
     */
    public CountryCode getCtryOfBirth() {
        return ctryOfBirth;
    }

    /**
     * Output order must stay BirthDt, PrvcOfBirth, CityOfBirth, CtryOfBirth to match the parse
     * positions.
     */
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "BirthDt", birthDt);
        ps.printElement(null, "PrvcOfBirth", prvcOfBirth);
        ps.printElement(null, "CityOfBirth", cityOfBirth);
        ps.printElement(null, "CtryOfBirth", ctryOfBirth);
    }
}
