/*
 * Represents an account identification that is either an IBAN or an "Othr" generic identification,
 * held in one nested choice object. When parsing, the outer createChild uses the nested class's
 * matches test to recognize either child name and creates an empty choice holder. The holder,
 * marked as a sub-sequence, then builds the concrete IBAN or Othr element and stores it under its
 * local name. When building in code, fromIBAN or fromOthr produces the holder, the outer
 * constructor wraps it, and printValue writes whichever branch it holds.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	public static class AccountIdentification4Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected AccountIdentification4Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}

		public IBAN2007Identifier getIBAN()
		{
			return get(IBAN2007Identifier.class, "IBAN");
		}
		
		public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier iBAN)
		{
			return new AccountIdentification4Choice_C1("IBAN", iBAN);
		}
		
		public GenericAccountIdentification1 getOthr()
		{
			return get(GenericAccountIdentification1.class, "Othr");
		}
		
		public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 othr)
		{
			return new AccountIdentification4Choice_C1("Othr", othr);
		}
		
		public AccountIdentification4Choice_C1()
		{
		}
		
		/**
		 * Returns true only for "IBAN" or "Othr" in the parent's namespace; any other name, or any
		 * other namespace, gives false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if(parser.isParentUri(uri)) {
				if("IBAN".equals(localName))
					return true;
				if("Othr".equals(localName))
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {return true;}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if(parser.isParentUri(uri)) {
				// Both branches check position 0 because only one of the two alternatives may
				// appear; setElement records the element under its local name, which is the same
				// key getIBAN and getOthr read back.
				if("IBAN".equals(localName) && parser.allowChild(0))
					return setElement(localName, new IBAN2007Identifier());
				if("Othr".equals(localName) && parser.allowChild(0))
					return setElement(localName, new GenericAccountIdentification1());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private AccountIdentification4Choice_C1 choice1;
	
	public AccountIdentification4Choice_C1 getChoice1()
	{
		return choice1;
	}
	
	public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	public AccountIdentification4Choice()
	{
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			choice1 = new AccountIdentification4Choice_C1();
			return choice1;
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// choice1 must be set by the constructor or by parsing before printing; when it is null
		// this call throws NullPointerException.
		choice1.printValue(ps);
	}
}
