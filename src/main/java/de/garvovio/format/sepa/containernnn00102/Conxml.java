/*
 * Gives ConxmlType the root element name "conxml" and its namespace URI; the constructors pass the
 * creation timestamp and message choice through unchanged.
 */
package de.garvovio.format.sepa.containernnn00102;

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
	
	public static final String URI = "urn:conxml:xsd:container.nnn.001.02";
	
	public static final String NAME = "conxml";
	
	public Conxml(ISODateTime creDtTm, Conxml_C1 choice1) {
		super(creDtTm, choice1);
	}

	public Conxml() {
	}

}
