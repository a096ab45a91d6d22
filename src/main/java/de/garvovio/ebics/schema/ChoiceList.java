package de.garvovio.ebics.schema;

import org.xml.sax.SAXException;

/**
 * An element repeated under one name, as the branch of a choice. Like the choice it is a
 * subsequence: it takes every following sibling of that name and ends at the first other one.
 */
public class ChoiceList<T extends EbicsElement> extends GenericListElement<T> {

    private static final long serialVersionUID = 1L;

    private final String elementName;

    public ChoiceList(Class<T> itemClass, String elementName) {
        super(itemClass);
        this.elementName = elementName;
    }

    @Override
    public ElementParser createParser() {
        // An element parser instead of ListElement's string parser, because the items arrive as
        // child tags, not as text.
        return new EbicsElement.Parser(this);
    }

    @Override
    protected boolean isSubSequence() {
        return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (elementName.equals(localName) && parser.isParentUri(uri)) {
            T item = newElement();
            // The item is added before it is parsed, so endChild finds it at the last index.
            add(item);
            return item;
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void endChild(ElementParser parser, EbicsElement child) {
        int last = size() - 1;
        // The item parser may return another instance than the one added; that instance replaces
        // it in place.
        if (get(last) != child) {
            set(last, (T) child);
        }
    }

    /**
     * Overrides ListElement.endElement, which would clear the list and split text into items.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // the items are children, not text
    }

    @Override
    public void printOut(String elementName, EbicsPrintStream ps) {
        // Each item gets its own tag under the given name; the list has no wrapper tag.
        for (T item : this) {
            item.printOut(elementName, ps);
        }
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        printOut(elementName, ps);
    }
}
