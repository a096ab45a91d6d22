/*
 * Amount wrapper element holding one instructed amount. It prints the amount under the name
 * InstdAmt, and its Parser rebuilds it from an InstdAmt child.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountType3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Package-private, so code in this package can read or set it directly as well as through the
	 * getter.
	 */
	EuroMax9Amount instdAmt;

	private AmountType3() {

	}

	public AmountType3(EuroMax9Amount instdAmt) {
		this.instdAmt = instdAmt;
	}

	public EuroMax9Amount getInstdAmt() {
		return instdAmt;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// The element name is supplied here because EuroMax9Amount prints itself under whatever
		// name it is given.
		instdAmt.printOut("InstdAmt", ps);
	}

	public static class Parser extends ElementParser {
		final AmountType3 toReturn = new AmountType3();
		private final String parentUri;

		public Parser(String parentUri) {
			super(0);
			this.parentUri = parentUri;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Only InstdAmt in the parent namespace is parsed, using the amount's own parser;
			// anything else returns null.
			if (parentUri.equals(uri) && "InstdAmt".equals(localName) && allowChild(0)) return new EuroMax9Amount.Parser();
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// The cast holds because the only child parser created is EuroMax9Amount.Parser.
			toReturn.instdAmt = (EuroMax9Amount) element;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// Slot 0 is the InstdAmt slot checked in createChild.
			checkLastMandatory(0);
			return toReturn;
		}
	}
}
