/*
 * Collects remittance information as any number of unstructured text lines and any number of
 * structured blocks, each kept in parse order. createChild appends one new object per Ustrd or
 * Strd element, and printValue writes all Ustrd entries before all Strd entries.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RemittanceInformation16 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private List<Max140Text> ustrds /* = 0..* */ = new ArrayList<Max140Text>(0);
	public List<Max140Text> getUstrds() { return ustrds; }
	private List<StructuredRemittanceInformation16> strds /* = 0..* */ = new ArrayList<StructuredRemittanceInformation16>(0);
	public List<StructuredRemittanceInformation16> getStrds() { return strds; }

	/**
	 * Returns null for a foreign namespace, any other name or a child the parser refuses, so no
	 * list grows in those cases.
	 */
	@Override protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		EbicsElement retval;
		if ( parser.isParentUri(uri) ) {
			if ( "Ustrd".equals(localName) && parser.allowOrIsChild(0) ) {
				Max140Text toReturn = new Max140Text();
				ustrds.add(toReturn);
				retval = toReturn;
			}
			else if ( "Strd".equals(localName) && parser.allowOrIsChild(-1, 1) ) {
				StructuredRemittanceInformation16 toReturn = new StructuredRemittanceInformation16();
				strds.add(toReturn);
				retval = toReturn;
			}
			else
				retval = null;
		}
		else {
			retval = null;
		}
		return retval;
	}
	/**
	 * Output is grouped by kind. Input that interleaves Ustrd and Strd is written back with every
	 * Ustrd first.
	 */
	@Override protected void printValue(EbicsPrintStream ps) {
		{ ps.printElements(null, "Ustrd", ustrds); }
		{ ps.printElements(null, "Strd", strds); }
	}
}
