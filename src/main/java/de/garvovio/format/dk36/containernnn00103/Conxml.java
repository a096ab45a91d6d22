/*
 * Root conxml element of the container namespace: it reuses all parsing and printing from
 * ConxmlType and only supplies its element name and namespace URI.
 */
package de.garvovio.format.dk36.containernnn00103;

@SuppressWarnings("all")

public class Conxml extends ConxmlType {
	private static final long serialVersionUID = 1L;
	public static final String URI = "urn:conxml:xsd:container.nnn.001.03";
	public static final String NAME = "conxml";

	@Override
	public String name() {
		return NAME;
	}

	@Override
	public String namespace() {
		return URI;
	}

	public Conxml(ConxmlType.Conxml_L1 containerId, ISODateTime creDtTm, ConxmlType.Conxml_C1 choice1) {
		super(containerId, creDtTm, choice1);
	}

	public Conxml() {
	}
}
