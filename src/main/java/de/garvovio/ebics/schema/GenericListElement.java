package de.garvovio.ebics.schema;

import java.lang.reflect.Constructor;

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
        try {
            Constructor<T> constructor = itemClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        }
        catch (ReflectiveOperationException e) {
            throw new SAXException("Cannot create " + itemClass.getName(), e);
        }
    }
}
