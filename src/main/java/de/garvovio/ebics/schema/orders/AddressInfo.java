/*
 * Holds the optional parts of a customer address, filled while parsing and written back in one
 * fixed order. The ElementParser calls createChild for each child start tag. A name from the
 * parent's namespace is stored in its field as a fresh element, which the parser then fills.
 * printValue emits the fields in the order Name, Street, PostCode, City, Region, Country.
 */
package de.garvovio.ebics.schema.orders;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.Token;

import org.xml.sax.SAXException;

/**
 * Address of the customer (HTD, HKD); every part is optional.
 */
public class AddressInfo extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private SimpleStringElement name;
    private SimpleStringElement street;
    private Token postCode;
    private SimpleStringElement city;
    private SimpleStringElement region;
    private SimpleStringElement country;

    public SimpleStringElement getName() {
        return name;
    }

    public SimpleStringElement getStreet() {
        return street;
    }

    public Token getPostCode() {
        return postCode;
    }

    public SimpleStringElement getCity() {
        return city;
    }

    public SimpleStringElement getRegion() {
        return region;
    }

    public SimpleStringElement getCountry() {
        return country;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Each known name passes the parser its own position, 0 to 5, matching the print order.
        // The first argument is -1 in every call, including the one for trailing foreign content.
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "Name":
                return parser.allowChild(-1, 0) ? name = new SimpleStringElement() : null;
            case "Street":
                return parser.allowChild(-1, 1) ? street = new SimpleStringElement() : null;
            case "PostCode":
                return parser.allowChild(-1, 2) ? postCode = new Token() : null;
            case "City":
                return parser.allowChild(-1, 3) ? city = new SimpleStringElement() : null;
            case "Region":
                return parser.allowChild(-1, 4) ? region = new SimpleStringElement() : null;
            case "Country":
                return parser.allowChild(-1, 5) ? country = new SimpleStringElement() : null;
            // An unknown name in the parent namespace yields null rather than the catch-all
            // element.
            default:
                return null;
            }
        }
        // Elements of any other namespace take position 6, after all known parts. When the parser
        // allows it, they are answered with the single AnyElement.INSTANCE and not stored.
        return parser.allowOrIsChild(-1, 6) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Each field goes through ps.printOut as it is, with no null check here, so parts that
        // parsing never set are passed on as null.
        ps.printOut("Name", name);
        ps.printOut("Street", street);
        ps.printOut("PostCode", postCode);
        ps.printOut("City", city);
        ps.printOut("Region", region);
        ps.printOut("Country", country);
    }
}
