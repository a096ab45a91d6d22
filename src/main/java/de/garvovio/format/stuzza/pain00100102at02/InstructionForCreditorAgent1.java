/*
 * Wraps one mandatory InstrInf text child, a Max140Text, for the creditor's agent. Parsing creates
 * it for the InstrInf tag at position 0, the end check requires it, and printing writes it back
 * under that tag.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class InstructionForCreditorAgent1 extends EbicsElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	/** 
	 * minOccurs 1 Weitere Anweisungen an den Agenten des Zahlungsempfängers.<br>
	 */
	private Max140Text instrInf;

	public Max140Text getInstrInf()
	{
		return instrInf;
	}

	/**
	 * Sets the only child, which has no setter.
	 */
	public InstructionForCreditorAgent1 (Max140Text instrInf)
	{
		this.instrInf = instrInf;
	}

	public InstructionForCreditorAgent1 ()
	{
		super();
	}

	/**
	 * Returns null for tags outside the parent's namespace, other names, or when the parser
	 * refuses position 0.
	 */
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String namespace) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("InstrInf".equals(localName))
			{
				if (parser.allowChild(0))
				{
					this.instrInf = new Max140Text();
					return instrInf;
				}
			}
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
		ps.printElement(null, "InstrInf", instrInf);
	}
}
