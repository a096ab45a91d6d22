package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date associated with the balance, expressed as a proprietary date/time and date/type.
 */
public class ProprietaryDate3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Type of date used.
     */
    private Max35Text tp;

    /**
     * Type of date used.
     */
    public Max35Text getTp() {
        return tp;
    }

    /**
     * Date and time.
     */
    private DateAndDateTime2Choice dt;

    /**
     * Date and time.
     */
    public DateAndDateTime2Choice getDt() {
        return dt;
    }

    /**
     * Creates a new instance initialized with the given mandatory values.
     */
    public ProprietaryDate3(Max35Text tp, DateAndDateTime2Choice dt) {
        this.tp = tp;
        this.dt = dt;
    }

    /**
     * Creates a new instance.
     */
    public ProprietaryDate3() {
    }

    /**
     * Tp must come first and Dt second; other names or namespaces are not taken.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (!parser.isParentUri(uri))
            return null;

        if ("Tp".equals(localName) && parser.allowChild(0))
            return tp = new Max35Text();

        if ("Dt".equals(localName) && parser.allowChild(1))
            return dt = new DateAndDateTime2Choice();

        return null;
    }

    /**
     * Requires index 1, so both the type and the date must be present.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    /**
     * Printed in the same order that createChild accepts.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Dt", dt);
    }
}
