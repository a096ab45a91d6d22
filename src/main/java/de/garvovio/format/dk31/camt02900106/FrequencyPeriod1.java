/*
 * Pairs a Frequency6Code with a DecimalNumber count per period. Both fields are set only through
 * the two-argument constructor or by parsing, since there are no setters.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FrequencyPeriod1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
   private Frequency6Code tp;
   private DecimalNumber cntPerPrd;

	public Frequency6Code getTp() {
		return tp;
	}

	public DecimalNumber getCntPerPrd() {
		return cntPerPrd;
	}


	public FrequencyPeriod1(Frequency6Code tp, DecimalNumber cntPerPrd) {
		this.tp = tp;
		this.cntPerPrd = cntPerPrd;
	}

	public FrequencyPeriod1() {
	}

	/**
	 * Tp is accepted with index 0 and CntPerPrd with index 1. Unlike the other types here,
	 * endElement passes 1 rather than 0 to checkLastMandatory.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName)
					&& parser.allowChild(0))
				return tp = new Frequency6Code();
			if ("CntPerPrd".equals(localName)
					&& parser.allowChild(1))
				return cntPerPrd = new DecimalNumber();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"CntPerPrd",cntPerPrd);
	}



}
