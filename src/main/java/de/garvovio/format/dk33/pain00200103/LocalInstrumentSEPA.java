/*
 * Carries a local instrument as a single Cd code child. createChild accepts Cd only when the
 * namespace, the name and position 0 all pass in one condition. endElement passes position 0 to
 * the mandatory check, and printValue writes the Cd element.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrumentSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ExternalLocalInstrument1Code cd;

    public ExternalLocalInstrument1Code getCd() {
        return cd;
    }

    public LocalInstrumentSEPA(ExternalLocalInstrument1Code cd) {
        this.cd = cd;
    }

    public LocalInstrumentSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // If any part of the condition fails, including a Cd from another namespace, the result is
        // null.
        if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0)) {
            return cd = new ExternalLocalInstrument1Code();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Cd", cd);
    }
}
