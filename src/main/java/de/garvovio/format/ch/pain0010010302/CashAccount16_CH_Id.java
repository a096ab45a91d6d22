package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Swiss cash account that holds only the mandatory Id.
 */
public class CashAccount16_CH_Id extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**<p>Unique and unambiguous identification for the account between the account owner and the account servicer.</p> */
	private AccountIdentification4Choice_CH id;
	
	/**<p><b>id:</b> Unique and unambiguous identification for the account between the account owner and the account servicer.</p> */
	public AccountIdentification4Choice_CH getId(){ return id; }
	
	/**
	 * Builds an account for output; id has no setter, so only this constructor or parsing fills
	 * it.
	 */
	public CashAccount16_CH_Id(AccountIdentification4Choice_CH id){
		this.id = id;
	}
	/**
	 * For the parser; createChild sets id when the Id tag arrives.
	 */
	public CashAccount16_CH_Id(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Id is the only child allowed; any other tag is not stored.
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) 
			return id = new AccountIdentification4Choice_CH();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// A missing Id fails the parse.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Id is the sole child, so nothing else is written.
		ps.printElement(null, "Id", id);
	}
}
