/*
 * Binds a type text to a date-or-date-time choice element. Parsing fills Tp from slot 0 and Dt
 * from slot 1, endElement passes slot 1 to the parser's mandatory check, and printValue emits Tp
 * then Dt. Neither field has a setter, so only the constructor or the parser sets them.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryDate2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text tp;
	private DateAndDateTimeChoice dt;

	public Max35Text getTp() { return tp; }

	public DateAndDateTimeChoice getDt() { return dt; }

	public ProprietaryDate2(Max35Text tp, DateAndDateTimeChoice dt) {
		this.tp = tp;
		this.dt = dt;
	}
	public ProprietaryDate2() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Each new child is stored in its field before it is returned, so the getters see the
			// parsed objects.
			if("Tp".equals(localName) && parser.allowChild(0))
				return tp = new Max35Text();
			else if("Dt".equals(localName) && parser.allowChild(1))
				return dt = new DateAndDateTimeChoice();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Dt", dt);
	}
}
