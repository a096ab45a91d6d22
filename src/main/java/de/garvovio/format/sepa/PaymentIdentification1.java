/*
 * Holds the instruction and end-to-end identifiers of one payment, each as a
 * RestrictedIdentification element. printValue writes InstrId only when it is set and always
 * writes EndToEndId. The nested Parser fills a blank instance as each child parser finishes and
 * returns that instance when the element closes.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private RestrictedIdentification1 instrId;
	private RestrictedIdentification2 endToEndId;
	
	/**
	 * Used only by Parser, which starts from an empty instance and fills both fields from
	 * endChild.
	 */
	private PaymentIdentification1() {}
	
	public PaymentIdentification1(RestrictedIdentification2 endToEndId) {
		this.endToEndId = endToEndId;
	}

	public RestrictedIdentification1 getInstrId() {
		return instrId;
	}

	public void setInstrId(RestrictedIdentification1 instrId) {
		this.instrId = instrId;
	}

	public RestrictedIdentification2 getEndToEndId() {
		return endToEndId;
	}

	/**
	 * endToEndId is dereferenced without a check, so it must be non-null by the time the element
	 * is printed.
	 */
	public void printValue(EbicsPrintStream ps) {
		if (instrId != null)
			instrId.printOut("InstrId", ps);
		endToEndId.printOut("EndToEndId", ps);
	}
	
	public static class Parser extends ElementParser {
	
		private final PaymentIdentification1 toReturn = new PaymentIdentification1();
		
		private final String URI;
		
		public Parser(String uri) {
			super(0);
			URI=uri;
		}
		
		@Override
		protected ElementParser createChild(String uri, String name, String qname) throws SAXException {
			// Only children in the namespace given to the constructor are accepted. Any other
			// namespace or name, or a child that allowChild refuses, yields null.
			if (URI.equals(uri))
				if ("InstrId".equals(name) && allowChild(ELEM_INSTR_ID))
					return new RestrictedIdentification1.Parser();
				else if ("EndToEndId".equals(name) && allowChild(-1,ELEM_END_TO_END_ID))
					return new RestrictedIdentification2.Parser();
			return null;
		}

		@Override
		protected void endChild(EbicsElement ret) {
			// currentChild holds the index of the child whose parser has just finished, so it
			// picks the field that receives the result.
			switch (currentChild) {
			case ELEM_INSTR_ID:
				toReturn.instrId = (RestrictedIdentification1) ret; break;
			case ELEM_END_TO_END_ID:
				toReturn.endToEndId = (RestrictedIdentification2) ret; break;
			}
			
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(ELEM_END_TO_END_ID);
			return toReturn;
		}
		
		/**
		 * Child indices in schema order, with 0 for InstrId and 1 for EndToEndId.
		 */
		private static final int 
		ELEM_INSTR_ID=0,
		ELEM_END_TO_END_ID=1;
		
	}
}
