/*
 * Models a choice element that carries exactly one of two card transaction forms: an aggregated
 * form under "Aggtd" or an individual one under "Indv". While parsing, the outer createChild first
 * asks the nested choice class whether the incoming tag is one of those two names. If it is, the
 * outer class creates an empty choice object, and that object receives the same tag through its
 * own createChild and stores the concrete child with setElement. On output, the outer printValue
 * hands straight over to the stored choice, so choice1 must be set, either by the constructor or
 * by parsing, before printing.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardTransaction1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds whichever alternative was picked, together with its element name. The static from
	 * methods build one directly for writing, and the getters read it back by name.
	 */
	public static class CardTransaction1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected CardTransaction1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * Aggregated card transactions.
		 */
		public CardAggregated1 getAggtd() {
			// Looks the child up by both the expected class and the name "Aggtd", so it only
			// returns content that was stored under that name.
			return get(CardAggregated1.class, "Aggtd");
		}
		
		public static CardTransaction1Choice_C1 fromAggtd(CardAggregated1 aggtd) {
			return new CardTransaction1Choice_C1("Aggtd", aggtd);
		}
		
		/**
		 * Individual card transaction.
		 */
		public CardIndividualTransaction1 getIndv() {
			return get(CardIndividualTransaction1.class, "Indv");
		}
		
		public static CardTransaction1Choice_C1 fromIndv(CardIndividualTransaction1 indv) {
			return new CardTransaction1Choice_C1("Indv", indv);
		}
		
		public CardTransaction1Choice_C1() {
		}

		/**
		 * Called by the outer createChild before any choice object exists. It only tests the
		 * namespace and the two names, so both alternatives open the same choice.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Aggtd".equals(localName)) {
					return true;
				}
				if ("Indv".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass index 0 to allowChild because they compete for the same
				// single slot.
				if ("Aggtd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CardAggregated1());
				}
				if ("Indv".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new CardIndividualTransaction1());
				}
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	private CardTransaction1Choice_C1 choice1; // 1..1
	
	public CardTransaction1Choice_C1 getChoice1() {
		return choice1;
	}

	public CardTransaction1Choice(CardTransaction1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public CardTransaction1Choice() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (CardTransaction1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new CardTransaction1Choice_C1();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced without a check, so printing an instance built with the no-arg
		// constructor and never parsed throws NullPointerException.
		choice1.printValue(ps);
	}

}
