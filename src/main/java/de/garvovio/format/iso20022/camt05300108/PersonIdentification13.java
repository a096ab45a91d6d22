/*
 * Models a person's identification as a birth date and place followed by any number of other
 * identifications. createChild stores DtAndPlcOfBirth, at position 0, in its field and appends
 * each Othr, at position 1, to a list. printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PersonIdentification13 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	// DtAndPlcOfBirth

	private DateAndPlaceOfBirth1 dtAndPlcOfBirth;

	public DateAndPlaceOfBirth1 getDtAndPlcOfBirth() {
		return dtAndPlcOfBirth;
	}

	public void setDtAndPlcOfBirth(final DateAndPlaceOfBirth1 dtAndPlcOfBirth) {
		this.dtAndPlcOfBirth = dtAndPlcOfBirth;
	}

	// Othr

	private List<GenericPersonIdentification1> othrs = new ArrayList<GenericPersonIdentification1>( 0 );

	/**
	 * Returns the list field itself, so entries are added or removed through it directly.
	 */
	public List<GenericPersonIdentification1> getOthrs() {
		return othrs;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		if ( parser.isParentUri( uri ) ) {
			if ( "DtAndPlcOfBirth".equals( localName ) && parser.allowChild( 0 ) ) {
				return dtAndPlcOfBirth = new DateAndPlaceOfBirth1();
			}
			// Each accepted Othr creates a new object, which is appended in the order the elements
			// are met.
			if ( "Othr".equals( localName ) && parser.allowOrIsChild( -1, 1 ) ) {
				final GenericPersonIdentification1 toReturn = new GenericPersonIdentification1();
				othrs.add( toReturn );
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement( null, "DtAndPlcOfBirth", dtAndPlcOfBirth );
		ps.printElements( null, "Othr", othrs );
	}
}
