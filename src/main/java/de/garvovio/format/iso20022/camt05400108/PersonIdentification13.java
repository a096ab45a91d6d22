package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <pre>
 * XSD Element Meaning:
 * Set of elements used to identify a person.
 * </pre>
 */
public class PersonIdentification13 extends EbicsElement {
	/**
	 * All children are optional, so an empty PersonIdentification13 passes parsing without an
	 * endElement check.
	 */
	private static final long serialVersionUID = 1L;

	private DateAndPlaceOfBirth1 dtAndPlcOfBirth;

	/**
	 * Returned directly by getOthrs, so callers fill it in place; it is never null.
	 */
	private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>(0);

	/**
	 * @return optional <code>DtAndPlcOfBirth</code> - element.
	 * <pre>
	 * XSD Element Meaning:
	 * Date and place of birth of the person identified.
	 * </pre>
	 * @see #setDtAndPlcOfBirth(DateAndPlaceOfBirth1)
	 */
	public DateAndPlaceOfBirth1 getDtAndPlcOfBirth() {
		return dtAndPlcOfBirth;
	}

	/**
	 * <pre>
	 * Sets value of the <code>DtAndPlcOfBirth</code> - element.
	 * @param dtAndPlcOfBirth - the value to set. Type: <code>DateAndPlaceOfBirth1</code>. Must not be <code>null</code>.<br/>
	 * @see #getDtAndPlcOfBirth()
	 * </pre>
	 */
	public void setDtAndPlcOfBirth(DateAndPlaceOfBirth1 dtAndPlcOfBirth) {
		this.dtAndPlcOfBirth = dtAndPlcOfBirth;
	}

	/**
	 * 0..unbound component
	 * <p/><pre>
	 * XSD component meaning:
	 * Unique and unambiguous way to identify a person.
	 * </pre>
	 */
	public List<GenericPersonIdentification1> getOthrs() {
		return othrs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if(parser.isParentUri(uri)) {
			// Index 0 is the first slot of the sequence; DtAndPlcOfBirth may appear only before
			// any Othr.
			if("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) {
				return dtAndPlcOfBirth = new DateAndPlaceOfBirth1();
			}
			// Each Othr occurrence adds a new entry, keeping document order in the list.
			if("Othr".equals(localName) && parser.allowOrIsChild(-1,1)) {
				GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
				othrs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// A null dtAndPlcOfBirth is passed straight to printElement along with the list of Othr
		// entries.
		ps.printElement(null, "DtAndPlcOfBirth", dtAndPlcOfBirth);
		ps.printElements(null, "Othr", othrs);
	}
}
