package de.garvovio.ebics.schema;

/**
 * Skips an element with all its content (xs:any with processContents="skip"): every child, text
 * and attribute is accepted and dropped.
 */
public class AnyElement extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stateless, so one instance serves every skipped element.
     */
    public static final AnyElement INSTANCE = new AnyElement();

    /**
     * Stateless parser accepting anything, also usable as root parser.
     */
    public static final ElementParser PARSER = new EbicsElement.Parser(INSTANCE) {
        @Override
        protected void characters(char[] ch, int start, int length) {
            // text is ignored
        }
    };

    private AnyElement() {
    }

    @Override
    public ElementParser createParser() {
        return PARSER;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) {
        // Every nested child is handled by this same instance, so content of any depth is skipped.
        return this;
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) {
        attributes.ignoreAll();
    }

    /**
     * Deserialisation gives back the singleton instead of a second instance.
     */
    protected Object readResolve() {
        return INSTANCE;
    }
}
