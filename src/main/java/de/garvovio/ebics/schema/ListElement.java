/*
 * Binds an element whose text is a list of items, and exposes the parsed items as a
 * java.util.List. At the end tag the condensed text is split into tokens, and each token goes
 * through the parser of a fresh item from newElement. Printing writes each item's content
 * separated by single spaces. Every List method delegates to one private ArrayList.
 */
package de.garvovio.ebics.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.xml.sax.SAXException;

/**
 * xs:list: one element whose text holds the items separated by whitespace. Each item is read by the
 * parser of a new item element, so enumeration items come out as their constants.
 */
public abstract class ListElement<T extends EbicsElement> extends EbicsElement implements List<T> {

    private static final long serialVersionUID = 1L;

    /**
     * Backing store for every List method below and for the parsed items.
     */
    private final List<T> list = new ArrayList<>();

    protected ListElement() {
    }

    /**
     * Copies the given items into the backing list, so later changes to the source collection do
     * not affect this element.
     */
    protected ListElement(Collection<? extends T> items) {
        list.addAll(items);
    }

    /**
     * A new, empty item element.
     */
    protected abstract T newElement() throws SAXException;

    @Override
    public ElementParser createParser() {
        return new SimpleStringElement.StringParser(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void endElement(ElementParser parser) throws SAXException {
        String text = ((SimpleStringElement.Parser) parser).getCondensed();
        // Clearing first makes a second parse replace the items instead of appending to them.
        list.clear();
        // Without this check, an empty string would split into one empty token and yield a single
        // item parsed from empty text.
        if (text.isEmpty()) {
            return;
        }
        // Splitting on one space relies on the condensed text having exactly one space between
        // items; for example, "a b c" gives three tokens.
        for (String token : text.split(" ")) {
            ElementParser itemParser = newElement().createParser();
            // Passing on the list's locator makes an item error point at the list element.
            itemParser.setLocator(parser.getLocator());
            itemParser.characters(token.toCharArray(), 0, token.length());
            // The element returned by the item parser is stored, not the one newElement created,
            // because the parser may return a different instance.
            list.add((T) itemParser.endElement());
        }
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Items are printed with printValue, not printOut, so they carry no tags of their own;
        // three items a, b and c come out as "a b c".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                ps.print(' ');
            }
            list.get(i).printValue(ps);
        }
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <A> A[] toArray(A[] a) {
        return list.toArray(a);
    }

    @Override
    public boolean add(T e) {
        return list.add(e);
    }

    @Override
    public boolean remove(Object o) {
        return list.remove(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        return list.addAll(c);
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        return list.addAll(index, c);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return list.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return list.retainAll(c);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public T set(int index, T element) {
        return list.set(index, element);
    }

    @Override
    public void add(int index, T element) {
        list.add(index, element);
    }

    @Override
    public T remove(int index) {
        return list.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        // Returns the ArrayList's view, so changes through the sublist change this element's
        // items.
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public boolean equals(Object o) {
        // Compares items only, so a ListElement equals a plain ArrayList holding the same items.
        return o instanceof List && list.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses the backing list's hash, so it matches equals for any List holding the same items.
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
