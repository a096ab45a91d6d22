/*
 * Holds the ds:Transform children of ds:Transforms. While parsing, each matching child is created
 * empty, appended to the list and returned to the parser to be filled, and endElement then checks
 * the mandatory slot. Printing writes the list back out as Transform elements in list order.
 */
package de.garvovio.ebics.schema.signature;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * ds:Transforms: one or more ds:Transform.
 */
public class Transforms extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * getTransforms returns this list itself, so a caller that changes it changes what printValue
     * writes.
     */
    private final List<Transform> transforms = new ArrayList<Transform>(1);

    public Transforms() {
    }

    public Transforms(Transform transform) {
        transforms.add(transform);
    }

    public List<Transform> getTransforms() {
        return transforms;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Only Transform elements in the parent's namespace are accepted, all at slot 0 of the
        // parser's order check; any other name or namespace gets null.
        if (parser.isParentUri(uri) && "Transform".equals(localName) && parser.allowOrIsChild(0)) {
            Transform toReturn = new Transform();
            transforms.add(toReturn);
            return toReturn;
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Slot 0, the repeated Transform position, is the last mandatory one; the schema needs at
        // least one Transform.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printOut("Transform", transforms);
    }
}
