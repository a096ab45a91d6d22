/*
 * Keeps the instruction and end-to-end identifiers of a payment as plain strings. Both are read
 * through Max35Text parsers and only their string values are stored. The nested Parser fills a
 * blank instance field by field and returns it when the element closes. printValue writes the
 * strings back in schema order.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentification1_Ebics23 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private String instrId;
	private String endToEndId;
	
	/**
	 * Only Parser uses this, filling the fields as children end.
	 */
	private PaymentIdentification1_Ebics23() {}
	
	public PaymentIdentification1_Ebics23(String endToEndId) {
		this.endToEndId = endToEndId;
	}

	public String getInstrId() {
		return instrId;
	}

	public void setInstrId(String instrId) {
		this.instrId = instrId;
	}

	public String getEndToEndId() {
		return endToEndId;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// InstrId is optional and is skipped when null. EndToEndId is always written and must be
		// set.
		if (instrId != null)
			ps.printStringElement("InstrId", instrId);
		ps.printStringElement("EndToEndId", endToEndId);
	}
	
	public static class Parser extends ElementParser {
	
		private final PaymentIdentification1_Ebics23 toReturn = new PaymentIdentification1_Ebics23();
		
		private final String URI;
		/**
		 * Indices in schema order. allowChild receives them in createChild, and endChild switches
		 * on them through currentChild.
		 */
		private static final int 
		ELEM_INSTR_ID=0,
		ELEM_END_TO_END_ID=1;
		
		public Parser(String uri) {
			super(0);
			URI=uri;
		}
		
		@Override
		protected ElementParser createChild(String uri, String name, String qname) throws SAXException {
			// A child outside the constructor's namespace, or one that allowChild refuses, gives
			// null.
			if (URI.equals(uri))
				if ("InstrId".equals(name) && allowChild(ELEM_INSTR_ID))
					return new Max35Text.Parser();
				else if ("EndToEndId".equals(name) && allowChild(-1,ELEM_END_TO_END_ID))
					return new Max35Text.Parser();
			return null;
		}

		@Override
		protected void endChild(EbicsElement ret) {
			switch (currentChild) {
			case ELEM_INSTR_ID:
				// Both children are Max35Text elements, so only the unwrapped string is kept.
				toReturn.instrId = ((Max35Text) ret).getValue(); break;
			case ELEM_END_TO_END_ID:
				toReturn.endToEndId = ((Max35Text) ret).getValue(); break;
			}
			
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(ELEM_END_TO_END_ID);
			return toReturn;
		}
		
	}
}
