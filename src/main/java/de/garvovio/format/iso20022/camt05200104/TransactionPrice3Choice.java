/*
 * Wraps one choice group, TransactionPrice3Choice_C1, which holds either a DealPric (Price2) or a
 * Prtry list of ProprietaryPrice2 under a single element name. When parsing, the outer createChild
 * creates the group once matches recognises one of these names and the parser accepts index 0. The
 * group's own createChild then builds DealPric or Prtry children through setElement. printValue
 * delegates entirely to the group, so the group has to be set before printing.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionPrice3Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	//
	// Choice 1
	/**
	 * <b>TransactionPrice3Choice_C1</b>
	 */
	public static class TransactionPrice3Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected TransactionPrice3Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}
		
		//
		// DealPric
		public Price2 getDealPric() { return get(Price2.class, "DealPric"); }
		/**
		 * Builds the group in code on the DealPric branch, storing the Price2 under that name so
		 * getDealPric can read it back.
		 */
		public static TransactionPrice3Choice_C1 fromDealPric(final Price2 dealPric) { return new TransactionPrice3Choice_C1("DealPric", dealPric); }
		
		//
		// Prtry
		public ChoiceList<ProprietaryPrice2> getPrtrys() { return get(ChoiceList.class, "Prtry"); }
		public static TransactionPrice3Choice_C1 fromPrtrys(final ChoiceList<ProprietaryPrice2> prtrys) { return new TransactionPrice3Choice_C1("Prtry", prtrys); }
		
		/**
		 * Empty constructor.
		 */
		public TransactionPrice3Choice_C1 () {
			super();
		}
		
		/**
		 * Checks only the namespace and tag name, without asking the parser for permission, so the
		 * outer element can tell whether a tag belongs to this group before creating it.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if (parser.isParentUri(uri)) {
				if ("DealPric".equals(localName)) {
					return true;
				} else if ("Prtry".equals(localName)) {
					return true;
				}
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() { return true; }
		
		/**
		 * Both branches use index 0 because they are alternatives for the same slot. Prtry gets a
		 * ChoiceList typed to ProprietaryPrice2 and named after the tag, and setElement records
		 * the name and returns an element for the parser to fill.
		 */
		@Override
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("DealPric".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Price2());
				} else if ("Prtry".equals(localName) && parser.allowOrIsChild(0)) {
					return setElement(localName, new ChoiceList<ProprietaryPrice2>(ProprietaryPrice2.class, localName));
				}
			}
			return null;
		}
		
		@Override
		protected void endElement(final ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private TransactionPrice3Choice_C1 choice1;
	public TransactionPrice3Choice_C1 getChoice1() { return this.choice1; }
	
	public TransactionPrice3Choice (final TransactionPrice3Choice_C1 pChoice1) {
		this.choice1 = pChoice1;
	}
	
	/**
	 * Empty constructor.
	 */
	public TransactionPrice3Choice () {
		super();
	}
	
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (TransactionPrice3Choice_C1.matches(parser, uri, localName)&& parser.allowChild(0)) {
			return this.choice1 = new TransactionPrice3Choice_C1();
		}
		return null;
	}
	
	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Throws NullPointerException if choice1 was set neither by the constructor nor by
		// parsing.
		this.choice1.printValue(ps);
	}
}
