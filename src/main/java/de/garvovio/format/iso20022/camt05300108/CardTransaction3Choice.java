/*
 * Wraps one choice between an aggregated card entry (Aggtd) and an individual one (Indv). The
 * outer createChild uses C1.matches to recognise either name and creates an empty C1 in slot 0.
 * C1's createChild builds the CardAggregated2 or CardIndividualTransaction2 and stores it under
 * its name through setElement. Printing goes through choice1 without a name of its own.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Individual or global transaction.
 *
 */
public class CardTransaction3Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/** Choice 1. */
	public static class CardTransaction3Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected CardTransaction3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Specifies a totalised or summary entry.
		 */
		public CardAggregated2 getAggtd() {
			return get(CardAggregated2.class, "Aggtd");
		}
		
		/**
		 * Builds a filled choice for writing: the name given here, Aggtd, is the one getAggtd
		 * looks up.
		 */
		public static CardTransaction3Choice_C1 fromAggtd(CardAggregated2 aggtd) {
			return new CardTransaction3Choice_C1("Aggtd", aggtd);
		}
		
		/**
		 * Specifies an individual entry.
		 */
		public CardIndividualTransaction2 getIndv() {
			return get(CardIndividualTransaction2.class, "Indv");
		}
		
		public static CardTransaction3Choice_C1 fromIndv(CardIndividualTransaction2 indv) {
			return new CardTransaction3Choice_C1("Indv", indv);
		}

		public CardTransaction3Choice_C1() {
		}

		/**
		 * Only checks namespace and name, without touching slots, so the outer element can test a
		 * child before committing to a C1.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Aggtd".equals(localName))
					return true;
				if ("Indv".equals(localName))
					return true;
			}
			return false;
		}

		protected boolean isSubSequence() {
			return true;
		}

		protected EbicsElement createChild(ElementParser parser, String uri,	String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Aggtd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new CardAggregated2());
				// Both alternatives take slot 0, the choice's only slot, so Aggtd and Indv share
				// it.
				if ("Indv".equals(localName) && parser.allowChild(0))
					return setElement(localName, new CardIndividualTransaction2());
			}
			return null;
		}
		
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private CardTransaction3Choice_C1 choice1;

	public CardTransaction3Choice_C1 getChoice1() {
		return choice1;
	}

	public CardTransaction3Choice(CardTransaction3Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public CardTransaction3Choice() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri,	String localName, String name) throws SAXException {
		if (CardTransaction3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return (choice1 = new CardTransaction3Choice_C1());
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		// Calls choice1's printValue directly instead of printElement, so no wrapping tag is
		// written for choice1.
		choice1.printValue(ps);
	}

}
