/*
 * Root element for this container format: it reuses all of ConxmlType's parsing and printing and
 * only reports the element name "conxml" and the namespace URI given in NAME and URI.
 */
package de.garvovio.format.dk39.containernnn001gbic5;

public class Conxml extends ConxmlType {

    private static final long serialVersionUID = 1L;

    public static final String URI = "urn:conxml:xsd:container.nnn.001.GBIC5";
    public static final String NAME = "conxml";


    @Override
    public String name()
    {
        return NAME;
    }


    @Override
    public String namespace()
    {
        return URI;
    }


    /**
     * Passes the three parts straight to ConxmlType, which keeps them as its fields.
     */
    public Conxml(de.garvovio.format.dk39.containernnn001gbic5.ConxmlType.L1 containerId,
            de.garvovio.format.dk39.containernnn001gbic5.ISODateTime creDtTm,
            de.garvovio.format.dk39.containernnn001gbic5.ConxmlType.C1 choice1)
    {
        super(containerId, creDtTm, choice1);
    }


    public Conxml()
    {
        super();
    }


}
