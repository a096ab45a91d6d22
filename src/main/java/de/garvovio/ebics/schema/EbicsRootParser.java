package de.garvovio.ebics.schema;

import org.xml.sax.SAXException;

/**
 * Root parser that parses the document into the given element.
 */
public class EbicsRootParser extends ElementParser {

    private final String uri;
    private final EbicsElement root;

    /**
     * @param uri the namespace of the root element; null takes the root's namespace(), if that is
     *            null too any namespace is accepted
     */
    public EbicsRootParser(String uri, EbicsElement root) {
        super();
        // An explicit uri takes precedence over the root's own namespace().
        this.uri = uri != null ? uri : root.namespace();
        this.root = root;
    }

    @Override
    protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
        String name = root.name();
        // A null name accepts any local name. Only a matching top-level tag gets the root's
        // parser.
        if ((this.uri == null || this.uri.equals(uri)) && (name == null || name.equals(localName))) {
            return root.createParser();
        }
        return null;
    }

    @Override
    protected EbicsElement endElement() {
        // Always returns the given root, filled in place by its parser.
        return root;
    }
}
