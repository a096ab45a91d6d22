package de.garvovio.ebics.schema;

/**
 * xs:choice: holds the one element chosen and the name it is printed under. A choice has no tags
 * of its own; while parsing it is a subsequence of the enclosing element.
 */
public abstract class ChoiceElement extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private String elementName;
    private EbicsElement element;

    protected ChoiceElement() {
    }

    protected ChoiceElement(String elementName, EbicsElement element) {
        this.elementName = elementName;
        this.element = element;
    }

    /**
     * The chosen element if it was chosen under elementName, else null.
     */
    protected <T> T get(Class<T> clazz, String elementName) {
        // The argument must not be null. With nothing chosen yet the stored name is null and the
        // result is null.
        if (!elementName.equals(this.elementName)) {
            return null;
        }
        // Throws ClassCastException if the element chosen under this name is of another class.
        return clazz.cast(element);
    }

    protected <T extends EbicsElement> T setElement(String elementName, T element) {
        this.elementName = elementName;
        this.element = element;
        return element;
    }

    public EbicsElement getElement() {
        return element;
    }

    @Override
    protected void endChild(ElementParser parser, EbicsElement child) {
        // a parser may return another instance than the one created (enumeration constants)
        if (element != null && child != element && child.getClass() == element.getClass()) {
            element = child;
        }
    }

    @Override
    protected boolean isSubSequence() {
        return true;
    }

    @Override
    public void printValue(EbicsPrintStream ps) {
        // With nothing chosen the choice prints nothing, not even an empty tag.
        if (element != null) {
            element.printOut(elementName, ps);
        }
    }
}
