/*
 * Wrapper element holding a single customer credit transfer initiation. createChild accepts only
 * CstmrCdtTrfInitn, in the parent namespace and at index 0. It stores a fresh
 * CustomerCreditTransferInitiationV03_CH and returns it for the parser to fill. printValue writes
 * it back under the same name.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement{

	private static final long serialVersionUID=1L;

	private CustomerCreditTransferInitiationV03_CH cstmrCdtTrfInitn;
	public CustomerCreditTransferInitiationV03_CH getCstmrCdtTrfInitn(){ return cstmrCdtTrfInitn; }

	public DocumentType(CustomerCreditTransferInitiationV03_CH cstmrCdtTrfInitn){
		this.cstmrCdtTrfInitn=cstmrCdtTrfInitn;
	}

	public DocumentType(){	}

	@Override
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String name) throws SAXException{
		if(parser.isParentUri(uri) && "CstmrCdtTrfInitn".equals(localName) && parser.allowChild(0))
			return cstmrCdtTrfInitn=new CustomerCreditTransferInitiationV03_CH();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 0 is this type's one child, so the mandatory check concerns CstmrCdtTrfInitn.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"CstmrCdtTrfInitn",cstmrCdtTrfInitn);
	}
}
