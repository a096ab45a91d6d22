/*
 * Carries an optional creditor reference as a CdtrRefInf child, and printValue writes nothing when
 * it is absent. Parser accepts CdtrRefInf in the parent's namespace at position 0 and assigns it
 * in endChild.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Set only by Parser; no constructor takes it, so an instance created directly always prints
	 * empty.
	 */
	private CreditorReferenceInformationSDD cdtrRefInf;
	
	
	@Override
	public void printValue(EbicsPrintStream ps) {
		if(cdtrRefInf!=null)
			cdtrRefInf.printOut("CdtrRefInf", ps);
	}
	
	public static class Parser extends ElementParser {
		private final String parentUri;
		private final StructuredRemittanceInformationSDD toReturn = new StructuredRemittanceInformationSDD();

		public Parser(String uri) {
			super(0);
			this.parentUri = uri;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(parentUri.equals(uri)) {
				if("CdtrRefInf".equals(localName) && allowChild(0))
					return new CreditorReferenceInformationSDD.Parser(uri);
			}
			return null;
		}
		
		protected void endChild(EbicsElement element) {
			switch(currentChild) {
				case 0: toReturn.cdtrRefInf = (CreditorReferenceInformationSDD) element; break;
			}
		}
		protected EbicsElement endElement() throws SAXException {
			// No checkLastMandatory call is made here, which matches cdtrRefInf being optional on
			// output.
			return toReturn;
		}
	}
}
