package de.garvovio.ebics.schema;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Root parser for documents of several kinds: the root element is offered to the possible roots and
 * parsers in the order they were added, and the first that accepts it parses the document.
 */
public class RootChoiceParser extends ElementParser {

    private final List<ElementParser> parsers = new ArrayList<>();
    private final List<String> rootNamespaces = new ArrayList<>();
    /**
     * The parser that accepted the root element; only it is ended.
     */
    private ElementParser usedParser;

    public RootChoiceParser() {
        super();
    }

    /**
     * Adds a root class; its namespace and name come from namespace() and name() of a new
     * instance, else from its static URI and NAME fields.
     */
    public void addPossibleRoot(Class<? extends EbicsElement> rootClass) {
        // Creation failures surface as IllegalArgumentException, thrown when the root is added.
        EbicsElement root = newInstance(rootClass);
        String uri = root.namespace();
        if (uri == null) {
            // Falls back to a public static String field; if there is none,
            // IllegalArgumentException is thrown.
            uri = staticField(rootClass, "URI");
        }
        String name = root.name();
        if (name == null) {
            name = staticField(rootClass, "NAME");
        }
        addPossibleRoot(uri, name, rootClass);
    }

    /**
     * Adds a root class for an element name in a namespace; a null uri accepts any namespace.
     */
    public void addPossibleRoot(String uri, String localName, Class<? extends EbicsElement> rootClass) {
        // Roots are matched in the order they are added, so an earlier root with a null uri hides
        // later ones of the same name.
        parsers.add(new PossibleRoot(uri, localName, rootClass));
        // A null uri is not listed, and each namespace appears only once.
        if (uri != null && !rootNamespaces.contains(uri)) {
            rootNamespaces.add(uri);
        }
    }

    /**
     * Adds a root parser of its own.
     */
    public void addParser(ElementParser parser) {
        parsers.add(parser);
    }

    /**
     * The namespaces of the root classes added.
     */
    public List<String> getRootNamespaces() {
        // This is the list itself, so roots added later change what callers hold.
        return rootNamespaces;
    }

    @Override
    protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
        // The first accepting parser wins; later ones are not asked.
        for (ElementParser parser : parsers) {
            ElementParser toReturn = parser.createChild(uri, localName, qName);
            if (toReturn != null) {
                // Remembered so that endElement ends only this parser.
                usedParser = parser;
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected EbicsElement endElement() throws SAXException {
        ElementParser parser = usedParser;
        // Reset so that the parser can take another document. With no accepted root the result is
        // null.
        usedParser = null;
        return parser == null ? null : parser.endElement();
    }

    static EbicsElement newInstance(Class<? extends EbicsElement> clazz) {
        try {
            return EbicsElement.newInstance(clazz);
        }
        catch (SAXException e) {
            // Unchecked, so PossibleRoot.createChild can create roots without declaring
            // SAXException; the cause is the reflective failure.
            throw new IllegalArgumentException(e.getMessage(), e.getException());
        }
    }

    private static String staticField(Class<?> clazz, String name) {
        try {
            // getField finds only public fields, inherited ones included; get(null) requires the
            // field to be static.
            Field field = clazz.getField(name);
            return (String) field.get(null);
        }
        catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " has no " + name, e);
        }
    }

    /**
     * Accepts one element name in one namespace (or any) and parses it into a new instance.
     */
    private static class PossibleRoot extends ElementParser {
        private final String uri;
        private final String localName;
        private final Class<? extends EbicsElement> rootClass;

        PossibleRoot(String uri, String localName, Class<? extends EbicsElement> rootClass) {
            this.uri = uri;
            this.localName = localName;
            this.rootClass = rootClass;
        }

        @Override
        protected ElementParser createChild(String uri, String localName, String qName) {
            if ((this.uri == null || this.uri.equals(uri)) && this.localName.equals(localName)) {
                // A fresh instance is made for every matching root tag.
                return newInstance(rootClass).createParser();
            }
            return null;
        }

        @Override
        protected EbicsElement endElement() {
            // The created instance is not kept here, so there is nothing to return.
            return null;
        }
    }
}
