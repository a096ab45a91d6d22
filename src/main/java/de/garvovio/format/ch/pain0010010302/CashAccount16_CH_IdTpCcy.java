package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Swiss cash account with the mandatory Id, then an optional Tp and an optional Ccy.
 */
public class CashAccount16_CH_IdTpCcy extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**<p>Unique and unambiguous identification for the account between the account owner and the account servicer.</p> */
	private AccountIdentification4Choice_CH id;
	/**<p>Specifies the nature, or use of the account.</p> */
	private CashAccountType2 tp;
	/**<p>Identification of the currency in which the account is held.</p> */
	private ActiveOrHistoricCurrencyCode ccy;
	
	/**<p><b>id:</b> Unique and unambiguous identification for the account between the account owner and the account servicer.</p> */
	public AccountIdentification4Choice_CH getId(){ return id; }
	/**<p><b>tp:</b> Specifies the nature, or use of the account.</p> */
	public CashAccountType2 getTp(){ return tp; }
	/**
	 * Tp and Ccy have setters and may stay null; only Id is checked as mandatory on parse.
	 */
	public void setTp(CashAccountType2 tp){ this.tp = tp; }
	/**<p><b>ccy:</b> Identification of the currency in which the account is held.</p> */
	public ActiveOrHistoricCurrencyCode getCcy(){ return ccy; }
	public void setCcy(ActiveOrHistoricCurrencyCode ccy){ this.ccy = ccy; }
	
	/**
	 * Only id is taken; tp and ccy are added afterwards with their setters.
	 */
	public CashAccount16_CH_IdTpCcy(AccountIdentification4Choice_CH id){
		this.id = id;
	}
	public CashAccount16_CH_IdTpCcy(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Tags from another namespace are never matched, whatever their local name.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) 
				return id = new AccountIdentification4Choice_CH();
			// Tp takes position 1, between Id and Ccy.
			if ("Tp".equals(localName) && parser.allowChild(1)) 
				return tp = new CashAccountType2();
			// Tp may be left out, so Ccy follows either Id or Tp.
			if ("Ccy".equals(localName) && parser.allowChild(0, 2)) 
				return ccy = new ActiveOrHistoricCurrencyCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// A missing Id fails the parse.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The three children are printed as Id, Tp, Ccy, the same order createChild accepts them
		// in.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
	}
}
