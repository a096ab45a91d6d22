/*
 * Models one payment instruction of a direct-debit group message: identifier, payment type,
 * collection date, creditor details, charge bearer and transactions. The nested Parser maps each
 * child tag to a fixed slot index and, in endChild, copies the finished child into the matching
 * field of toReturn. Transactions go either to the list or, when a listener is given, straight to
 * handleTransaction, which leaves the list null. printValue writes the fields back in slot order.
 */
package de.garvovio.format.sepa.pain00800101grp;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.sepa.CashAccount8;
import de.garvovio.format.sepa.ChargeBearerType2Code;
import de.garvovio.format.sepa.DirectDebitTransactionInformation4;
import de.garvovio.format.sepa.FinancialInstitution2;
import de.garvovio.format.sepa.Max35Text;
import de.garvovio.format.sepa.PartyIdentification22;
import de.garvovio.format.sepa.PaymentMethod2Code;
import de.garvovio.format.sepa.PaymentTypeInformation13;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformation4 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private String pmtInfId;

	private PaymentTypeInformation13 pmtTpInf;

	XMLDate reqdColltnDt;

	private PartyIdentification22 cdtr;

	private CashAccount8 cdtrAcct;

	private FinancialInstitution2 cdtrAgt;

	private ChargeBearerType2Code chrgBr;

	/**
	 * Null for objects built by a parser that was given a listener, because transactions are then
	 * passed on rather than stored.
	 */
	private List<DirectDebitTransactionInformation4> drctDbtTxInfs;

	private PaymentInstructionInformation4()
	{
	}

	public PaymentInstructionInformation4(String pmtInfId, XMLDate reqdColltnDt, PartyIdentification22 cdtr,
			CashAccount8 cdtrAcct, FinancialInstitution2 cdtrAgt, List<DirectDebitTransactionInformation4> drctDbtTxInfs)
	{
		this.pmtInfId = pmtInfId;
		this.reqdColltnDt = reqdColltnDt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
		this.cdtrAgt = cdtrAgt;
		this.drctDbtTxInfs = drctDbtTxInfs;
	}

	public XMLDate getReqdColltnDt()
	{
		return reqdColltnDt;
	}

	public PaymentTypeInformation13 getPmtTpInf()
	{
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformation13 pmtTpInf)
	{
		this.pmtTpInf = pmtTpInf;
	}

	public void setChrgBr(ChargeBearerType2Code chrgBr)
	{
		this.chrgBr = chrgBr;
	}

	public PartyIdentification22 getCdtr()
	{
		return cdtr;
	}

	public CashAccount8 getCdtrAcct()
	{
		return cdtrAcct;
	}

	public FinancialInstitution2 getCdtrAgt()
	{
		return cdtrAgt;
	}

	public ChargeBearerType2Code getChrgBr()
	{
		return chrgBr;
	}

	public String getPmtInfId()
	{
		return pmtInfId;
	}

	public List<DirectDebitTransactionInformation4> getDrctDbtTxInfs()
	{
		return drctDbtTxInfs;
	}

	@Override
	public void printValue(EbicsPrintStream ps)
	{
		// PmtInfId is the only field checked for null here. reqdColltnDt, cdtr, cdtrAcct, cdtrAgt
		// and the transaction list must be set, or printing throws NullPointerException.
		if (pmtInfId != null)
			ps.printStringElement("PmtInfId", pmtInfId);
		// The payment method is always written as DD; a parsed PmtMtd value is never stored.
		PaymentMethod2Code.DD.printOut("PmtMtd", ps);
		ps.printOut("PmtTpInf", pmtTpInf);
		reqdColltnDt.printOut("ReqdColltnDt", ps);
		cdtr.printOut("Cdtr", ps);
		cdtrAcct.printOut("CdtrAcct", ps);
		cdtrAgt.printOut("CdtrAgt", ps);
		ps.printOut("ChrgBr", chrgBr);
		for (DirectDebitTransactionInformation4 drctDbtTxInf : drctDbtTxInfs)
			drctDbtTxInf.printOut("DrctDbtTxInf", ps);
	}

	static class Parser extends ElementParser
	{

		PaymentInstructionInformation4 toReturn = new PaymentInstructionInformation4();

		final Pain00800101GrpListener listener;

		public Parser(Pain00800101GrpListener listener)
		{
			super(0);
			this.listener = listener;
			// Only the collecting mode needs a list; in listener mode drctDbtTxInfs stays null.
			if (listener == null)
				toReturn.drctDbtTxInfs = new ArrayList<DirectDebitTransactionInformation4>();
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException
		{
			if ("urn:sepade:xsd:pain.008.001.01.grp".equals(uri))
			{
				// Slots: 0 PmtInfId, 1 PmtMtd, 2 PmtTpInf, 3 ReqdColltnDt, 4 Cdtr, 5 CdtrAcct, 6
				// CdtrAgt, 7 ChrgBr, 8 DrctDbtTxInf. Each test passes its tag's slot to
				// allowChild.
				if ("PmtInfId".equals(localName) && allowChild(0))
					return new Max35Text.Parser();
				if ("PmtMtd".equals(localName) && allowChild(-1, 1))
					return PaymentMethod2Code.DD.createParser();
				if ("PmtTpInf".equals(localName) && allowChild(2))
					return new PaymentTypeInformation13.Parser(uri);
				if ("ReqdColltnDt".equals(localName) && allowChild(1, 3))
					return new XMLDate().createParser();
				if ("Cdtr".equals(localName) && allowChild(4))
					return new PartyIdentification22.Parser(uri);
				if ("CdtrAcct".equals(localName) && allowChild(5))
					return new CashAccount8.Parser(uri);
				if ("CdtrAgt".equals(localName) && allowChild(6))
					return new FinancialInstitution2.Parser(uri);
				if ("ChrgBr".equals(localName) && allowChild(7))
					return ChargeBearerType2Code.SLEV.createParser();
				// Once slot 8 is current, further DrctDbtTxInf tags skip allowChild, so any number
				// of transactions can follow.
				if ("DrctDbtTxInf".equals(localName) && (currentChild == 8 || allowChild(6, 8)))
					return new DirectDebitTransactionInformation4.Parser();
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element)
		{
			// For a PmtInf with PmtInfId, PmtMtd, ReqdColltnDt, Cdtr, CdtrAcct, CdtrAgt and two
			// transactions, this switch runs with 0, 1, 3, 4, 5, 6, 8, 8. Slot 1 has no case, so
			// the PmtMtd element is dropped.
			switch (currentChild)
			{
				case 0:
					toReturn.pmtInfId = ((Max35Text) element).getValue();
					break;
				case 2:
					toReturn.pmtTpInf = (PaymentTypeInformation13) element;
					break;
				case 3:
					toReturn.reqdColltnDt = (XMLDate) element;
					break;
				case 4:
					toReturn.cdtr = (PartyIdentification22) element;
					break;
				case 5:
					toReturn.cdtrAcct = (CashAccount8) element;
					break;
				case 6:
					toReturn.cdtrAgt = (FinancialInstitution2) element;
					break;
				case 7:
					toReturn.chrgBr = (ChargeBearerType2Code) element;
					break;
				// With a listener, each transaction is handed over as soon as it ends and is not
				// kept. Otherwise it is appended to the list created in the constructor.
				case 8:
					if (listener != null)
						listener.handleTransaction((DirectDebitTransactionInformation4) element);
					else
						toReturn.drctDbtTxInfs.add((DirectDebitTransactionInformation4) element);
					break;
			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException
		{
			// At the closing tag, slot 8 (the transaction slot) is passed to checkLastMandatory.
			checkLastMandatory(8);

			return toReturn;
		}

	}

}
