package de.garvovio.format.sepa.containernnn00302;

/**
 * Root element of the container; it only adds the element name and namespace to the shared content
 * model.
 */
public class Conxml extends ConxmlType
{
    private static final long serialVersionUID = 1L;
    public static final String URI = "urn:conxml:xsd:container.nnn.003.02";
    public static final String NAME = "conxml";

    public String name()
    {
        return NAME;
    }

    public String namespace()
    {
        return URI;
    }

    /** Create an element with specified child elements. */
    public Conxml(ISODateTime creDtTm, Conxml_C1 choice1)
    {
        super(creDtTm, choice1);
    }

    /** Create an element without any children. */
    public Conxml()
    {}
}
