/*
 * Pairs a type text Tp with a date choice Dt. Parsing fills Tp at position 0 and Dt at position 1,
 * endElement passes 1 to checkLastMandatory, and printValue writes Tp then Dt. Without setters,
 * values come only from the two-argument constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05200102;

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
		// DEFAULT constructor
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				return tp = new Max35Text();
			}
			if("Dt".equals(localName)&&parser.allowChild(1)){
				return dt = new DateAndDateTimeChoice();
			}
		}
		// Tags from another namespace or with other names give null.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Dt",dt);
	}

}
