package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Point in time used to provide additional information related to the entry. More than one occurence can be used if multiple dates are included into the TechnicalInputChannel/Type structure.
 */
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

	public ProprietaryDate2() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String prefixedName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new Max35Text();
			}
			// Dt holds the date choice and must follow Tp.
			if ("Dt".equals(localName) && parser.allowChild(1)) {
				return dt = new DateAndDateTimeChoice();
			}
		} 
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks that slot 1 (Dt) was reached, so an element that ends after Tp alone is rejected.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Dt", dt);
	}
}
