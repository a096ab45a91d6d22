package de.garvovio.ebics.schema;

import org.xml.sax.SAXException;

/**
 * List whose items are made from their class through its no-argument constructor.
 */
public class GenericListElement<T extends EbicsElement> extends ListElement<T> {

    private static final long serialVersionUID = 1L;

    private final Class<T> itemClass;

    public GenericListElement(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    @Override
    protected T newElement() throws SAXException {
        // itemClass needs a no-argument constructor, which may be private; without one this throws
        // SAXException.
        return newInstance(itemClass);
    }
}
