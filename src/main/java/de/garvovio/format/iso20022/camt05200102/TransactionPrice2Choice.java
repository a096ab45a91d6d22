/*
 * Wraps a price that is either a single deal price or a list of proprietary prices. When the outer
 * createChild sees a DealPric or Prtry name, it creates the nested choice object. The choice
 * object then builds and keeps the one alternative under its element name. The outer printValue
 * hands straight over to the choice, so the chosen alternative's content is written without a name
 * of the outer element's own.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionPrice2Choice extends EbicsElement {
	private final static long serialVersionUID = 1L;
	
	public static class TransactionPrice2Choice_C1 extends ChoiceElement {
		private final static long serialVersionUID = 1L;
		public ActiveOrHistoricCurrencyAndAmount getDealPric() {
			// Reads the child stored under DealPric, whether setElement put it there during
			// parsing or fromDealPric did.
			return get(ActiveOrHistoricCurrencyAndAmount.class, "DealPric");
		}
		public static TransactionPrice2Choice_C1 fromDealPric(ActiveOrHistoricCurrencyAndAmount dealPric) {
			return new TransactionPrice2Choice_C1("DealPric", dealPric);
		}
		public ChoiceList<ProprietaryPrice2> getPrtrys() {
			return get(ChoiceList.class, "Prtry");
		}
		public static TransactionPrice2Choice_C1 fromPrtrys(ChoiceList<ProprietaryPrice2> prtrys) {
			return new TransactionPrice2Choice_C1("Prtry", prtrys);
		}
		
		protected TransactionPrice2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		public TransactionPrice2Choice_C1() {}
		
		/**
		 * Lets the outer createChild decide, from the name and namespace alone, whether an element
		 * starts this choice. It does not consult parser positions.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("DealPric".equals(localName)) {
					return true;
				}
				else if ("Prtry".equals(localName)) {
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
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("DealPric".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ActiveOrHistoricCurrencyAndAmount());
				}
				else if ("Prtry".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList<ProprietaryPrice2>(ProprietaryPrice2.class, localName));
				}
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private TransactionPrice2Choice_C1 choice1;
	public TransactionPrice2Choice_C1 getChoice1() {
		return choice1;
	}
	
	public TransactionPrice2Choice(TransactionPrice2Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	public TransactionPrice2Choice() {}
	
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Both alternatives map to position 0, so the single choice slot is filled by whichever
		// alternative appears.
		if (TransactionPrice2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new TransactionPrice2Choice_C1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
