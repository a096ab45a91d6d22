/*
 * Parses and prints a pair of a type text Tp and a DateAndDateTimeChoice Dt, written back as Tp
 * then Dt. Both values come through the constructor or the parser, and neither has a setter.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryDate2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private DateAndDateTimeChoice dt;
	public Max35Text getTp() {
		return tp;
	}
	public DateAndDateTimeChoice getDt() {
		return dt;
	}
	public ProprietaryDate2(Max35Text tp, DateAndDateTimeChoice dt) {
		this.tp = tp;
		this.dt = dt;
	}
	public ProprietaryDate2() {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Tp takes index 0 and Dt index 1, matching the order printValue writes them.
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return this.tp = new Max35Text();
			}
			if ("Dt".equals(localName) && parser.allowChild(1)) {
				return this.dt = new DateAndDateTimeChoice();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 1, the position of Dt, which is the later of the two children the constructor
		// takes.
		parser.checkLastMandatory(1);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Dt", this.dt);
	}
}
