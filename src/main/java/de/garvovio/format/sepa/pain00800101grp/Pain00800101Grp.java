/*
 * Represents the group message body: a group header followed by payment instructions, parsed by
 * the nested Parser and printed in the same order. With no listener the parser collects every
 * instruction in pmtInf. With a listener, each instruction is announced at its start and end, and
 * the list stays empty.
 */
package de.garvovio.format.sepa.pain00800101grp;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.GroupHeader24;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Pain00800101Grp extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private GroupHeader24 grpHdr;
	/**
	 * Starts empty for parsing; the public constructor replaces it with the caller's list.
	 */
	private List<PaymentInstructionInformation4> pmtInf = new ArrayList<PaymentInstructionInformation4>();

	private Pain00800101Grp()
	{
	}

	public Pain00800101Grp(GroupHeader24 grpHdr, List<PaymentInstructionInformation4> pmtInf)
	{
		this.grpHdr = grpHdr;
		this.pmtInf = pmtInf;
	}

	public GroupHeader24 getGrpHdr()
	{
		return grpHdr;
	}

	public List<PaymentInstructionInformation4> getPmtInf()
	{
		return pmtInf;
	}

	@Override
	public void printValue(EbicsPrintStream ps)
	{
		grpHdr.printOut("GrpHdr", ps);
		ps.printOut("PmtInf", pmtInf);
	}

	static class Parser extends ElementParser
	{

		final Pain00800101Grp toReturn = new Pain00800101Grp();

		final Pain00800101GrpListener listener;

		Parser(Pain00800101GrpListener listener)
		{
			super(0);
			this.listener = listener;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException
		{
			if ("urn:sepade:xsd:pain.008.001.01.grp".equals(uri))
			{
				if ("GrpHdr".equals(localName) && allowChild(0))
				{
					GroupHeader24.Parser p = new GroupHeader24.Parser(uri);
					// The header object is linked before its parser runs, and the child parser
					// fills that same object in place.
					toReturn.grpHdr = p.toReturn;
					return p;
				}
				// The currentChild == 1 test lets a second or later PmtInf through once the first
				// has taken slot 1.
				if ("PmtInf".equals(localName) && (currentChild == 1 || allowChild(1)))
				{
					PaymentInstructionInformation4.Parser p = new PaymentInstructionInformation4.Parser(listener);
					if (listener != null)
						listener.startPaymentInstructionInformation(p.toReturn);
					else
						toReturn.pmtInf.add(p.toReturn);
					return p;
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element)
		{
			switch (currentChild)
			{
				case 1:
					if (listener != null)
						listener.endPaymentInstructionInformation((PaymentInstructionInformation4) element);
					break;

			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException
		{
			// At the closing tag, slot 1 (the PmtInf slot) is passed to checkLastMandatory.
			checkLastMandatory(1);
			return toReturn;
		}

	}

}
