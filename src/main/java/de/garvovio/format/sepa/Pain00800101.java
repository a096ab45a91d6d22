/*
 * Holds the pain.008.001.01 message body, a group header followed by one payment instruction
 * block, and prints both in that order. Its parser reads the two children in the
 * Pain00800101Document namespace. It links each child into the result as soon as that child's
 * parser is created, and passes the listener on to the payment instruction parser.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Pain00800101 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Pain00800101() {
	};

	public Pain00800101(GroupHeader20 grpHdr, PaymentInstructionInformation5 pmtInf) {
		super();
		this.grpHdr = grpHdr;
		this.pmtInf = pmtInf;
	}

	private GroupHeader20 grpHdr;
	private PaymentInstructionInformation5 pmtInf;

	public GroupHeader20 getGrpHdr() {
		return grpHdr;
	}

	public PaymentInstructionInformation5 getPmtInf() {
		return pmtInf;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		grpHdr.printOut("GrpHdr", ps);
		pmtInf.printOut("PmtInf", ps);
	}

	static class Parser extends ElementParser {
		final Pain00800101 toReturn = new Pain00800101();
		final Pain00800101Listener listener;

		Parser(Pain00800101Listener listener) {
			super(0);
			this.listener = listener;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// The group header's parser fills the new GroupHeader20 directly, and the payment
			// instruction parser's own result is linked here, so endChild has nothing left to do.
			if (Pain00800101Document.URI.equals(uri))
				if ("GrpHdr".equals(localName) && allowChild(0))
					return (this.toReturn.grpHdr = new GroupHeader20()).createParser();
				else if ("PmtInf".equals(localName) && allowChild(1)) {
					PaymentInstructionInformation5.Parser parser = new PaymentInstructionInformation5.Parser(listener);
					this.toReturn.pmtInf = parser.toReturn;
					return parser;
				}

			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// the children are already linked in createChild
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(1);

			return this.toReturn;
		}

	}

}
