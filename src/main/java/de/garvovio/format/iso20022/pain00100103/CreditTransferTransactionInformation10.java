/*
 * Models one credit transfer transaction: a payment id, optional type information, an amount, then
 * a long run of optional parties, agents, accounts, instructions, regulatory, tax and remittance
 * data. A parse fills it through createChild, which checks element names in schema order and
 * passes each name's position to the parser. endElement then passes 2, Amt's position, to
 * checkLastMandatory. Three repeating elements are collected in lists, and the rest are single
 * fields that a later occurrence would replace. printValue writes everything back in the order
 * createChild accepts it.
 */
package de.garvovio.format.iso20022.pain00100103;

public class CreditTransferTransactionInformation10
	extends
		de.garvovio.ebics.schema.EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Has no setter, so only the two-argument constructor or a parse sets it.
	 */
	private de.garvovio.format.iso20022.pain00100103.PaymentIdentification1 pmtId;
	public de.garvovio.format.iso20022.pain00100103.PaymentIdentification1 getPmtId()
	{
		return this.pmtId;
	}
	
	private de.garvovio.format.iso20022.pain00100103.PaymentTypeInformation19 pmtTpInf;
	public de.garvovio.format.iso20022.pain00100103.PaymentTypeInformation19 getPmtTpInf()
	{
		return this.pmtTpInf;
	}
	
	public void setPmtTpInf(de.garvovio.format.iso20022.pain00100103.PaymentTypeInformation19 pmtTpInf)
	{
		this.pmtTpInf = pmtTpInf;
	}
	
	/**
	 * Like pmtId, it has no setter, so it is set only through the constructor or a parse.
	 */
	private de.garvovio.format.iso20022.pain00100103.AmountType3Choice amt;
	public de.garvovio.format.iso20022.pain00100103.AmountType3Choice getAmt()
	{
		return this.amt;
	}
	
	private de.garvovio.format.iso20022.pain00100103.ExchangeRateInformation1 xchgRateInf;
	public de.garvovio.format.iso20022.pain00100103.ExchangeRateInformation1 getXchgRateInf()
	{
		return this.xchgRateInf;
	}
	
	public void setXchgRateInf(de.garvovio.format.iso20022.pain00100103.ExchangeRateInformation1 xchgRateInf)
	{
		this.xchgRateInf = xchgRateInf;
	}
	
	private de.garvovio.format.iso20022.pain00100103.ChargeBearerType1Code chrgBr;
	public de.garvovio.format.iso20022.pain00100103.ChargeBearerType1Code getChrgBr()
	{
		return this.chrgBr;
	}
	
	public void setChrgBr(de.garvovio.format.iso20022.pain00100103.ChargeBearerType1Code chrgBr)
	{
		this.chrgBr = chrgBr;
	}
	
	private de.garvovio.format.iso20022.pain00100103.Cheque6 chqInstr;
	public de.garvovio.format.iso20022.pain00100103.Cheque6 getChqInstr()
	{
		return this.chqInstr;
	}
	
	public void setChqInstr(de.garvovio.format.iso20022.pain00100103.Cheque6 chqInstr)
	{
		this.chqInstr = chqInstr;
	}
	
	private de.garvovio.format.iso20022.pain00100103.PartyIdentification32 ultmtDbtr;
	public de.garvovio.format.iso20022.pain00100103.PartyIdentification32 getUltmtDbtr()
	{
		return this.ultmtDbtr;
	}
	
	public void setUltmtDbtr(de.garvovio.format.iso20022.pain00100103.PartyIdentification32 ultmtDbtr)
	{
		this.ultmtDbtr = ultmtDbtr;
	}
	
	/**
	 * The three intermediary agents each pair a BranchAndFinancialInstitutionIdentification4 with
	 * an optional CashAccount16, numbered 1 to 3 in element names and in schema order.
	 */
	private de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 intrmyAgt1;
	public de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 getIntrmyAgt1()
	{
		return this.intrmyAgt1;
	}
	
	public void setIntrmyAgt1(de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 intrmyAgt1)
	{
		this.intrmyAgt1 = intrmyAgt1;
	}
	
	private de.garvovio.format.iso20022.pain00100103.CashAccount16 intrmyAgt1Acct;
	public de.garvovio.format.iso20022.pain00100103.CashAccount16 getIntrmyAgt1Acct()
	{
		return this.intrmyAgt1Acct;
	}
	
	public void setIntrmyAgt1Acct(de.garvovio.format.iso20022.pain00100103.CashAccount16 intrmyAgt1Acct)
	{
		this.intrmyAgt1Acct = intrmyAgt1Acct;
	}
	
	private de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 intrmyAgt2;
	public de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 getIntrmyAgt2()
	{
		return this.intrmyAgt2;
	}
	
	public void setIntrmyAgt2(de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 intrmyAgt2)
	{
		this.intrmyAgt2 = intrmyAgt2;
	}
	
	private de.garvovio.format.iso20022.pain00100103.CashAccount16 intrmyAgt2Acct;
	public de.garvovio.format.iso20022.pain00100103.CashAccount16 getIntrmyAgt2Acct()
	{
		return this.intrmyAgt2Acct;
	}
	
	public void setIntrmyAgt2Acct(de.garvovio.format.iso20022.pain00100103.CashAccount16 intrmyAgt2Acct)
	{
		this.intrmyAgt2Acct = intrmyAgt2Acct;
	}
	
	private de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 intrmyAgt3;
	public de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 getIntrmyAgt3()
	{
		return this.intrmyAgt3;
	}
	
	public void setIntrmyAgt3(de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 intrmyAgt3)
	{
		this.intrmyAgt3 = intrmyAgt3;
	}
	
	private de.garvovio.format.iso20022.pain00100103.CashAccount16 intrmyAgt3Acct;
	public de.garvovio.format.iso20022.pain00100103.CashAccount16 getIntrmyAgt3Acct()
	{
		return this.intrmyAgt3Acct;
	}
	
	public void setIntrmyAgt3Acct(de.garvovio.format.iso20022.pain00100103.CashAccount16 intrmyAgt3Acct)
	{
		this.intrmyAgt3Acct = intrmyAgt3Acct;
	}
	
	private de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 cdtrAgt;
	public de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 getCdtrAgt()
	{
		return this.cdtrAgt;
	}
	
	public void setCdtrAgt(de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4 cdtrAgt)
	{
		this.cdtrAgt = cdtrAgt;
	}
	
	private de.garvovio.format.iso20022.pain00100103.CashAccount16 cdtrAgtAcct;
	public de.garvovio.format.iso20022.pain00100103.CashAccount16 getCdtrAgtAcct()
	{
		return this.cdtrAgtAcct;
	}
	
	public void setCdtrAgtAcct(de.garvovio.format.iso20022.pain00100103.CashAccount16 cdtrAgtAcct)
	{
		this.cdtrAgtAcct = cdtrAgtAcct;
	}
	
	private de.garvovio.format.iso20022.pain00100103.PartyIdentification32 cdtr;
	public de.garvovio.format.iso20022.pain00100103.PartyIdentification32 getCdtr()
	{
		return this.cdtr;
	}
	
	public void setCdtr(de.garvovio.format.iso20022.pain00100103.PartyIdentification32 cdtr)
	{
		this.cdtr = cdtr;
	}
	
	private de.garvovio.format.iso20022.pain00100103.CashAccount16 cdtrAcct;
	public de.garvovio.format.iso20022.pain00100103.CashAccount16 getCdtrAcct()
	{
		return this.cdtrAcct;
	}
	
	public void setCdtrAcct(de.garvovio.format.iso20022.pain00100103.CashAccount16 cdtrAcct)
	{
		this.cdtrAcct = cdtrAcct;
	}
	
	private de.garvovio.format.iso20022.pain00100103.PartyIdentification32 ultmtCdtr;
	public de.garvovio.format.iso20022.pain00100103.PartyIdentification32 getUltmtCdtr()
	{
		return this.ultmtCdtr;
	}
	
	public void setUltmtCdtr(de.garvovio.format.iso20022.pain00100103.PartyIdentification32 ultmtCdtr)
	{
		this.ultmtCdtr = ultmtCdtr;
	}
	
	/**
	 * Starts as an empty list, never null. It has no setter, and the getter returns this same
	 * list, so elements added through getInstrForCdtrAgts are printed by printValue.
	 */
	private java.util.List<de.garvovio.format.iso20022.pain00100103.InstructionForCreditorAgent1> instrForCdtrAgts = new java.util.ArrayList<>(0);
	public java.util.List<de.garvovio.format.iso20022.pain00100103.InstructionForCreditorAgent1> getInstrForCdtrAgts()
	{
		return this.instrForCdtrAgts;
	}
	
	private de.garvovio.format.iso20022.pain00100103.Max140Text instrForDbtrAgt;
	public de.garvovio.format.iso20022.pain00100103.Max140Text getInstrForDbtrAgt()
	{
		return this.instrForDbtrAgt;
	}
	
	public void setInstrForDbtrAgt(de.garvovio.format.iso20022.pain00100103.Max140Text instrForDbtrAgt)
	{
		this.instrForDbtrAgt = instrForDbtrAgt;
	}
	
	private de.garvovio.format.iso20022.pain00100103.Purpose2Choice purp;
	public de.garvovio.format.iso20022.pain00100103.Purpose2Choice getPurp()
	{
		return this.purp;
	}
	
	public void setPurp(de.garvovio.format.iso20022.pain00100103.Purpose2Choice purp)
	{
		this.purp = purp;
	}
	
	/**
	 * Kept the same way as instrForCdtrAgts: an empty list at first, filled through the getter or
	 * by a parse.
	 */
	private java.util.List<de.garvovio.format.iso20022.pain00100103.RegulatoryReporting3> rgltryRptgs = new java.util.ArrayList<>(0);
	public java.util.List<de.garvovio.format.iso20022.pain00100103.RegulatoryReporting3> getRgltryRptgs()
	{
		return this.rgltryRptgs;
	}
	
	private de.garvovio.format.iso20022.pain00100103.TaxInformation3 tax;
	public de.garvovio.format.iso20022.pain00100103.TaxInformation3 getTax()
	{
		return this.tax;
	}
	
	public void setTax(de.garvovio.format.iso20022.pain00100103.TaxInformation3 tax)
	{
		this.tax = tax;
	}
	
	/**
	 * Kept the same way: an empty list at first, filled through the getter or by a parse.
	 */
	private java.util.List<de.garvovio.format.iso20022.pain00100103.RemittanceLocation2> rltdRmtInfs = new java.util.ArrayList<>(0);
	public java.util.List<de.garvovio.format.iso20022.pain00100103.RemittanceLocation2> getRltdRmtInfs()
	{
		return this.rltdRmtInfs;
	}
	
	private de.garvovio.format.iso20022.pain00100103.RemittanceInformation5 rmtInf;
	public de.garvovio.format.iso20022.pain00100103.RemittanceInformation5 getRmtInf()
	{
		return this.rmtInf;
	}
	
	public void setRmtInf(de.garvovio.format.iso20022.pain00100103.RemittanceInformation5 rmtInf)
	{
		this.rmtInf = rmtInf;
	}
	
	/**
	 * Takes the payment id and amount, the two fields that no setter can reach. Every other field
	 * can be set afterwards.
	 */
	public CreditTransferTransactionInformation10 (de.garvovio.format.iso20022.pain00100103.PaymentIdentification1 pmtId, de.garvovio.format.iso20022.pain00100103.AmountType3Choice amt)
	{
		this.pmtId = pmtId;
		this.amt = amt;
	}
	/**
	 * Leaves pmtId and amt null, to be filled by a parse.
	 */
	public CreditTransferTransactionInformation10 () {}
	
	@Override protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name)
		throws
			org.xml.sax.SAXException
	{
		// A child outside the parent namespace, or with an unmatched name, gives null. Each
		// matched name gets a new empty element, which is stored and returned for the parser to
		// fill.
		if (parser.isParentUri(uri))
		{
			if ("PmtId".equals(localName))
			{
				// PmtId and PmtTpInf use the one-argument allowChild with positions 0 and 1.
				if (parser.allowChild(0))
				{
					return this.pmtId = new de.garvovio.format.iso20022.pain00100103.PaymentIdentification1();
				}
			}
			if ("PmtTpInf".equals(localName))
			{
				if (parser.allowChild(1))
				{
					return this.pmtTpInf = new de.garvovio.format.iso20022.pain00100103.PaymentTypeInformation19();
				}
			}
			if ("Amt".equals(localName))
			{
				// Amt passes 0 and 2, and every later field up to RmtInf passes 2 as its first
				// argument, with positions running from 3 to 24.
				if (parser.allowChild(0, 2))
				{
					return this.amt = new de.garvovio.format.iso20022.pain00100103.AmountType3Choice();
				}
			}
			if ("XchgRateInf".equals(localName))
			{
				// XchgRateInf is the only field after Amt that uses the one-argument allowChild,
				// at position 3.
				if (parser.allowChild(3))
				{
					return this.xchgRateInf = new de.garvovio.format.iso20022.pain00100103.ExchangeRateInformation1();
				}
			}
			if ("ChrgBr".equals(localName))
			{
				if (parser.allowChild(2, 4))
				{
					return this.chrgBr = new de.garvovio.format.iso20022.pain00100103.ChargeBearerType1Code();
				}
			}
			if ("ChqInstr".equals(localName))
			{
				if (parser.allowChild(2, 5))
				{
					return this.chqInstr = new de.garvovio.format.iso20022.pain00100103.Cheque6();
				}
			}
			if ("UltmtDbtr".equals(localName))
			{
				if (parser.allowChild(2, 6))
				{
					return this.ultmtDbtr = new de.garvovio.format.iso20022.pain00100103.PartyIdentification32();
				}
			}
			if ("IntrmyAgt1".equals(localName))
			{
				if (parser.allowChild(2, 7))
				{
					return this.intrmyAgt1 = new de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4();
				}
			}
			if ("IntrmyAgt1Acct".equals(localName))
			{
				if (parser.allowChild(2, 8))
				{
					return this.intrmyAgt1Acct = new de.garvovio.format.iso20022.pain00100103.CashAccount16();
				}
			}
			if ("IntrmyAgt2".equals(localName))
			{
				if (parser.allowChild(2, 9))
				{
					return this.intrmyAgt2 = new de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4();
				}
			}
			if ("IntrmyAgt2Acct".equals(localName))
			{
				if (parser.allowChild(2, 10))
				{
					return this.intrmyAgt2Acct = new de.garvovio.format.iso20022.pain00100103.CashAccount16();
				}
			}
			if ("IntrmyAgt3".equals(localName))
			{
				if (parser.allowChild(2, 11))
				{
					return this.intrmyAgt3 = new de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4();
				}
			}
			if ("IntrmyAgt3Acct".equals(localName))
			{
				if (parser.allowChild(2, 12))
				{
					return this.intrmyAgt3Acct = new de.garvovio.format.iso20022.pain00100103.CashAccount16();
				}
			}
			if ("CdtrAgt".equals(localName))
			{
				if (parser.allowChild(2, 13))
				{
					return this.cdtrAgt = new de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4();
				}
			}
			if ("CdtrAgtAcct".equals(localName))
			{
				if (parser.allowChild(2, 14))
				{
					return this.cdtrAgtAcct = new de.garvovio.format.iso20022.pain00100103.CashAccount16();
				}
			}
			if ("Cdtr".equals(localName))
			{
				if (parser.allowChild(2, 15))
				{
					return this.cdtr = new de.garvovio.format.iso20022.pain00100103.PartyIdentification32();
				}
			}
			if ("CdtrAcct".equals(localName))
			{
				if (parser.allowChild(2, 16))
				{
					return this.cdtrAcct = new de.garvovio.format.iso20022.pain00100103.CashAccount16();
				}
			}
			if ("UltmtCdtr".equals(localName))
			{
				if (parser.allowChild(2, 17))
				{
					return this.ultmtCdtr = new de.garvovio.format.iso20022.pain00100103.PartyIdentification32();
				}
			}
			if ("InstrForCdtrAgt".equals(localName))
			{
				// Repeating children use allowOrIsChild instead of allowChild. Each accepted
				// occurrence adds a new element to the list, so the list keeps document order; two
				// InstrForCdtrAgt elements, for example, give a list of size 2.
				if (parser.allowOrIsChild(2, 18))
				{
					de.garvovio.format.iso20022.pain00100103.InstructionForCreditorAgent1 toReturn = new de.garvovio.format.iso20022.pain00100103.InstructionForCreditorAgent1();
					this.instrForCdtrAgts.add(toReturn);
					return toReturn;
				}
			}
			if ("InstrForDbtrAgt".equals(localName))
			{
				if (parser.allowChild(2, 19))
				{
					return this.instrForDbtrAgt = new de.garvovio.format.iso20022.pain00100103.Max140Text();
				}
			}
			if ("Purp".equals(localName))
			{
				if (parser.allowChild(2, 20))
				{
					return this.purp = new de.garvovio.format.iso20022.pain00100103.Purpose2Choice();
				}
			}
			if ("RgltryRptg".equals(localName))
			{
				// RgltryRptg repeats in the same way, at position 21.
				if (parser.allowOrIsChild(2, 21))
				{
					de.garvovio.format.iso20022.pain00100103.RegulatoryReporting3 toReturn = new de.garvovio.format.iso20022.pain00100103.RegulatoryReporting3();
					this.rgltryRptgs.add(toReturn);
					return toReturn;
				}
			}
			if ("Tax".equals(localName))
			{
				if (parser.allowChild(2, 22))
				{
					return this.tax = new de.garvovio.format.iso20022.pain00100103.TaxInformation3();
				}
			}
			if ("RltdRmtInf".equals(localName))
			{
				// RltdRmtInf repeats in the same way, at position 23.
				if (parser.allowOrIsChild(2, 23))
				{
					de.garvovio.format.iso20022.pain00100103.RemittanceLocation2 toReturn = new de.garvovio.format.iso20022.pain00100103.RemittanceLocation2();
					this.rltdRmtInfs.add(toReturn);
					return toReturn;
				}
			}
			if ("RmtInf".equals(localName))
			{
				if (parser.allowChild(2, 24))
				{
					return this.rmtInf = new de.garvovio.format.iso20022.pain00100103.RemittanceInformation5();
				}
			}
		}
		return null;
	}
	
	@Override protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
		throws
			org.xml.sax.SAXException
	{
		// The 2 passed here is the position number that createChild uses for Amt.
		parser.checkLastMandatory(2);
	}
	
	/**
	 * The write order follows the createChild positions 0 to 24, so printed output can be parsed
	 * back.
	 */
	@Override protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps)
	{
		ps.printElement(null, "PmtId", this.pmtId);
		ps.printElement(null, "PmtTpInf", this.pmtTpInf);
		ps.printElement(null, "Amt", this.amt);
		ps.printElement(null, "XchgRateInf", this.xchgRateInf);
		ps.printElement(null, "ChrgBr", this.chrgBr);
		ps.printElement(null, "ChqInstr", this.chqInstr);
		ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
		ps.printElement(null, "IntrmyAgt1", this.intrmyAgt1);
		ps.printElement(null, "IntrmyAgt1Acct", this.intrmyAgt1Acct);
		ps.printElement(null, "IntrmyAgt2", this.intrmyAgt2);
		ps.printElement(null, "IntrmyAgt2Acct", this.intrmyAgt2Acct);
		ps.printElement(null, "IntrmyAgt3", this.intrmyAgt3);
		ps.printElement(null, "IntrmyAgt3Acct", this.intrmyAgt3Acct);
		ps.printElement(null, "CdtrAgt", this.cdtrAgt);
		ps.printElement(null, "CdtrAgtAcct", this.cdtrAgtAcct);
		ps.printElement(null, "Cdtr", this.cdtr);
		ps.printElement(null, "CdtrAcct", this.cdtrAcct);
		ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
		// printElements writes the three lists one entry per element, in list order, under the
		// singular element name.
		ps.printElements(null, "InstrForCdtrAgt", this.instrForCdtrAgts);
		ps.printElement(null, "InstrForDbtrAgt", this.instrForDbtrAgt);
		ps.printElement(null, "Purp", this.purp);
		ps.printElements(null, "RgltryRptg", this.rgltryRptgs);
		ps.printElement(null, "Tax", this.tax);
		ps.printElements(null, "RltdRmtInf", this.rltdRmtInfs);
		ps.printElement(null, "RmtInf", this.rmtInf);
	}
}
