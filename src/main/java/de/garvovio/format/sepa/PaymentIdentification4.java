/*
 * Models a payment's identifier pair as strings: InstrId is optional and EndToEndId is required.
 * The nested Parser collects the values from Max35Text child parsers into a blank instance and
 * returns it when the element ends. printValue emits them in the same order.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentification4 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private String instrId;
	private String endToEndId;
	
	/**
	 * Blank instance, reserved for Parser.
	 */
	private PaymentIdentification4() {}
	
	public PaymentIdentification4(String endToEndId) {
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
		// A null instrId means the element is left out. endToEndId is written unconditionally.
		if (instrId != null)
			ps.printStringElement("InstrId", instrId);
		ps.printStringElement("EndToEndId", endToEndId);
	}
	
	public static class Parser extends ElementParser {
	
		private final PaymentIdentification4 toReturn = new PaymentIdentification4();
		
		private final String URI;
		/**
		 * Child indices, InstrId first and EndToEndId second, matching schema order.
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
			// Returns null for foreign namespaces, unknown names and children that allowChild does
			// not permit.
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
				// Each child finishes as Max35Text, and its string value is copied into the
				// matching field.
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
