/*
 * Root element of the container: it reuses all ConxmlType parsing and printing and only adds the
 * element name "conxml" and its namespace URI through name() and namespace().
 */
package de.garvovio.format.dk37.containernnn001gbic4;

public class Conxml extends ConxmlType {

    private static final long serialVersionUID = 1L;

    @Override
    public String name() {
	return NAME;
    }

    @Override
    public String namespace() {
	return URI;
    }

    public static final String URI = "urn:conxml:xsd:container.nnn.001.GBIC4";

    public static final String NAME = "conxml";

    public Conxml(final ConxmlType.L1 containerId, final ISODateTime creDtTm, final ConxmlType.C1 choice1) {
	super(containerId, creDtTm, choice1);
    }

    public Conxml() {
	super();
    }

}
