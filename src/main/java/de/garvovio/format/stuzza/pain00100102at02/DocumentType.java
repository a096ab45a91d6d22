/*
 * Root content holding exactly one pain.001.001.02 message. Parsing creates the message object
 * when that child tag appears in the parent's namespace, the end check requires it at position 0,
 * and printing writes it under the same tag name.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class DocumentType extends EbicsElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	/** 
	 * minOccurs 1 Nachricht pain.001.001.02<br>
	 */
	private Pain_001_001_02 pain_001_001_02;

	public Pain_001_001_02 getPain_001_001_02()
	{
		return pain_001_001_02;
	}

	/**
	 * Document passes an already built message through this constructor.
	 */
	public DocumentType (Pain_001_001_02 pain_001_001_02)
	{
		this.pain_001_001_02 = pain_001_001_02;
	}

	public DocumentType ()
	{
		super();
	}

	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String namespace) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("pain.001.001.02".equals(localName))
			{
				if (parser.allowChild(0))
				{
					this.pain_001_001_02 = new Pain_001_001_02();
					return pain_001_001_02;
				}
			}
		}
		// Any other tag, another namespace, or a child the parser rejects yields null.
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
		ps.printElement(null, "pain.001.001.02", pain_001_001_02);
	}
}
