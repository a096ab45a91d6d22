package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for GenericPersonIdentification1 complex type.
 * 
 */
public class GenericPersonIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Identification assigned by an identification scheme. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private Max35Text id;

	public Max35Text getId() {
		return this.id;
	}

	/**
	 * 
	 * Name of the identification scheme. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private PersonIdentificationSchemeName1Choice schmeNm;

	public PersonIdentificationSchemeName1Choice getSchmeNm() {
		return this.schmeNm;
	}

	/**
	 * 
	 * Name of the identification scheme. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setSchmeNm(PersonIdentificationSchemeName1Choice value) {
		this.schmeNm = value;
	}

	/**
	 * 
	 * Entity that assigns the identification. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	private Max35Text issr;

	public Max35Text getIssr() {
		return this.issr;
	}

	/**
	 * 
	 * Entity that assigns the identification. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setIssr(Max35Text value) {
		this.issr = value;
	}

	/**
	 * 
	 * Creates a new instance and initializes mandatory fields.
	 * 
	 * @param id
	 *            Identification assigned by an identification scheme. The object set as parameter will be referenced with this field.
	 */
	public GenericPersonIdentification1(Max35Text id) {
		this.id = id;
	}

	/**
	 * 
	 * Create new instance.
	 */
	public GenericPersonIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String name, String fqName) throws SAXException {
		// Only children in the parent's namespace are matched; anything else returns null.
		if (parser.isParentUri(namespaceUri)) {
			if ("Id".equals(name) && parser.allowChild(0))
				return id = new Max35Text();
			if ("SchmeNm".equals(name) && parser.allowChild(1))
				return schmeNm = new PersonIdentificationSchemeName1Choice();
			// Issr may follow Id directly or come after the optional SchmeNm.
			if ("Issr".equals(name) && parser.allowChild(0,2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the mandatory Id; parsing fails if it is missing.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		// Elements are printed in schema sequence order, matching the positions checked by
		// allowChild.
		out.printElement(null, "Id", id);
		out.printElement(null, "SchmeNm", schmeNm);
		out.printElement(null, "Issr", issr);
	}
}
