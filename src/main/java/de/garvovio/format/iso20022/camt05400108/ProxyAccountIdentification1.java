package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identification of a proxy associated to the owner of an account.
 */
public class ProxyAccountIdentification1 extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	private ProxyAccountType1Choice tp;
	
	/**
	 * Specifies the type of proxy.
	 */
	
	public ProxyAccountType1Choice getTp() {
		return tp;
	}
	
	/**
	 * Specifies the type of proxy.
	 * @param tp see public method
	 */
	
	public void setTp(ProxyAccountType1Choice tp) {
		this.tp = tp;
	}
	
	private Max2048Text id;
	
	/**
	 * Identifier of the proxy.
	 */
	
	public Max2048Text getId() {
		return id;
	}
	
	/**
	 * Only Id is taken here because Tp is optional and has its own setter.
	 */
	public ProxyAccountIdentification1(Max2048Text id) {
		this.id = id;
	}
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public ProxyAccountIdentification1() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Tp".equals(localName) && parser.allowChild(0))
			{
				return tp = new ProxyAccountType1Choice();
			}
			// The -1 lower bound lets Id come either after Tp or first, so an absent optional Tp
			// is accepted.
			if ("Id".equals(localName) && parser.allowChild(-1, 1))
			{
				return id = new Max2048Text();
			}
		}
		return null;
	}
	
	/**
	 * Override endElement method.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Id, at index 1, must have been seen before the element closes; Tp may be missing.
		parser.checkLastMandatory(1);
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Tp is printed before Id, matching the order the parser accepts.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Id", id);
	}
}
