package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for GenericOrganisationIdentification1 complex type.
 * </p>
 * 
 */
public class GenericOrganisationIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Identification assigned by an identification scheme.
	 * 
	 */
	private Max35Text id;

	/**
	 * Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	public Max35Text getId() {
		return this.id;
	}

	private OrganisationIdentificationSchemeName1Choice schmeNm;

	/**
	 * Name of the identification scheme. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	public OrganisationIdentificationSchemeName1Choice getSchmeNm() {
		return this.schmeNm;
	}

	/**
	 * Name of the identification scheme. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setSchmeNm(OrganisationIdentificationSchemeName1Choice value) {
		this.schmeNm = value;
	}

	private Max35Text issr;

	/**
	 * Entity that assigns the identification. Object returned by the getter method. This field can be <code>null</code> if is optional.
	 */
	public Max35Text getIssr() {
		return this.issr;
	}

	/**
	 * Entity that assigns the identification. Object set as parameter will be referenced with this field. This object can be <code>null</code> if is optional.
	 */
	public void setIssr(Max35Text value) {
		this.issr = value;
	}

	/**
	 * Creates a new instance and initializes mandatory fields.
	 * 
	 * @param id
	 *            Identification assigned by an identification scheme. The object set as parameter will be referenced with this field.
	 */
	public GenericOrganisationIdentification1(Max35Text id) {
		this.id = id;
	}

	/**
	 * Create new instance.
	 */
	public GenericOrganisationIdentification1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String name, String fqName) throws SAXException {
		// Child names are only recognised in the parent's namespace; an element from any other
		// namespace falls through and null is returned.
		if (parser.isParentUri(namespaceUri)) {
			// Id may only appear first; allowChild takes the position indexes after which this
			// child may follow.
			if ("Id".equals(name) && parser.allowChild(0))
				return id = new Max35Text();
			if ("SchmeNm".equals(name) && parser.allowChild(1))
				return schmeNm = new OrganisationIdentificationSchemeName1Choice();
			// Issr may follow either Id or SchmeNm, since SchmeNm is optional.
			if ("Issr".equals(name) && parser.allowChild(0,2))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Fails the parse if the mandatory Id at index 0 never appeared.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		// Output order follows the schema sequence; the parser enforces the same order when
		// reading, so both must change together.
		out.printElement(null, "Id", id);
		out.printElement(null, "SchmeNm", schmeNm);
		out.printElement(null, "Issr", issr);
	}
}
