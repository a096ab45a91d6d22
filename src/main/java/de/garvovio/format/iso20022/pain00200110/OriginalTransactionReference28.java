/*
 * Holds the optional references back to an original transaction: amounts, dates, scheme and
 * settlement data, mandate and remittance data, the debtor and creditor parties with their
 * accounts and agents, and a purpose. Each of the twenty-two children is a single field with a
 * getter and a setter; none of them is a list. The parser calls createChild once per nested tag,
 * which creates the matching type, stores it and returns it to be filled. printValue later writes
 * the fields back in the header's order. Unlike the sibling classes there is no endElement
 * override, which fits every child being marked [0:1].
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/*
			-- OrgnlTxRef
		--> IntrBkSttlmAmt [0:1] : ActiveOrHistoricCurrencyAndAmount,
		--> Amt [0:1] : AmountType4Choice,
		--> IntrBkSttlmDt [0:1] : ISODate,
		--> ReqdColltnDt [0:1] : ISODate,
		--> ReqdExctnDt [0:1] : DateAndDateTime2Choice,
		--> CdtrSchmeId [0:1] : PartyIdentification135,
		--> SttlmInf [0:1] : SettlementInstruction7,
		--> PmtTpInf [0:1] : PaymentTypeInformation27,
		--> PmtMtd [0:1] : PaymentMethod4Code,
		--> MndtRltdInf [0:1] : MandateRelatedInformation14,
		--> RmtInf [0:1] : RemittanceInformation16,
		--> UltmtDbtr [0:1] : Party40Choice,
		--> Dbtr [0:1] : Party40Choice,
		--> DbtrAcct [0:1] : CashAccount38,
		--> DbtrAgt [0:1] : BranchAndFinancialInstitutionIdentification6,
		--> DbtrAgtAcct [0:1] : CashAccount38,
		--> CdtrAgt [0:1] : BranchAndFinancialInstitutionIdentification6,
		--> CdtrAgtAcct [0:1] : CashAccount38,
		--> Cdtr [0:1] : Party40Choice,
		--> CdtrAcct [0:1] : CashAccount38,
		--> UltmtCdtr [0:1] : Party40Choice,
		--> Purp [0:1] : Purpose2Choice
			-- !OrgnlTxRef
**/

public class OriginalTransactionReference28 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves every field null; the fields are filled by createChild or by the setters.
	 */
	public OriginalTransactionReference28()
	{ }

	/**
	 * Dispatch is purely by local name within the parent namespace. A tag from another namespace,
	 * or one not in the listing, yields null and changes nothing. The last number in each
	 * permission call is the child's position in the header listing, counting from zero, so Purp,
	 * the twenty-second entry, passes 21.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri))
		{
			// The first child is the only one whose permission call takes a single argument; every
			// later branch passes -1 followed by its position.
			if("IntrBkSttlmAmt".equals(localName))
			{
				if(!parser.allowChild(0))
					return null;

				return (intrBkSttlmAmt = new ActiveOrHistoricCurrencyAndAmount());
			}
			else if("Amt".equals(localName))
			{
				if(!parser.allowChild(-1,1))
					return null;

				return (amt = new AmountType4Choice());
			}
			else if("IntrBkSttlmDt".equals(localName))
			{
				// IntrBkSttlmDt and ReqdColltnDt share the ISODate type, so only the tag name
				// decides which field receives the new instance.
				if(!parser.allowChild(-1,2))
					return null;

				return (intrBkSttlmDt = new ISODate());
			}
			else if("ReqdColltnDt".equals(localName))
			{
				if(!parser.allowChild(-1,3))
					return null;

				return (reqdColltnDt = new ISODate());
			}
			else if("ReqdExctnDt".equals(localName))
			{
				if(!parser.allowChild(-1,4))
					return null;

				return (reqdExctnDt = new DateAndDateTime2Choice());
			}
			else if("CdtrSchmeId".equals(localName))
			{
				if(!parser.allowChild(-1,5))
					return null;

				return (cdtrSchmeId = new PartyIdentification135());
			}
			else if("SttlmInf".equals(localName))
			{
				if(!parser.allowChild(-1,6))
					return null;

				return (sttlmInf = new SettlementInstruction7());
			}
			else if("PmtTpInf".equals(localName))
			{
				if(!parser.allowChild(-1,7))
					return null;

				return (pmtTpInf = new PaymentTypeInformation27());
			}
			else if("PmtMtd".equals(localName))
			{
				if(!parser.allowChild(-1,8))
					return null;

				return (pmtMtd = new PaymentMethod4Code());
			}
			else if("MndtRltdInf".equals(localName))
			{
				if(!parser.allowChild(-1,9))
					return null;

				return (mndtRltdInf = new MandateRelatedInformation14());
			}
			else if("RmtInf".equals(localName))
			{
				if(!parser.allowChild(-1,10))
					return null;

				return (rmtInf = new RemittanceInformation16());
			}
			else if("UltmtDbtr".equals(localName))
			{
				// UltmtDbtr, Dbtr, Cdtr and UltmtCdtr all become Party40Choice instances. The own
				// createChild of each of these then picks between a Pty child and an Agt child.
				if(!parser.allowChild(-1,11))
					return null;

				return (ultmtDbtr = new Party40Choice());
			}
			else if("Dbtr".equals(localName))
			{
				if(!parser.allowChild(-1,12))
					return null;

				return (dbtr = new Party40Choice());
			}
			else if("DbtrAcct".equals(localName))
			{
				// The four account children, DbtrAcct, DbtrAgtAcct, CdtrAgtAcct and CdtrAcct,
				// share CashAccount38. A wrong name in one of these branches would fill the wrong
				// account field without any error.
				if(!parser.allowChild(-1,13))
					return null;

				return (dbtrAcct = new CashAccount38());
			}
			else if("DbtrAgt".equals(localName))
			{
				// DbtrAgt and CdtrAgt use the same institution type that Party40Choice offers
				// under Agt.
				if(!parser.allowChild(-1,14))
					return null;

				return (dbtrAgt = new BranchAndFinancialInstitutionIdentification6());
			}
			else if("DbtrAgtAcct".equals(localName))
			{
				if(!parser.allowChild(-1,15))
					return null;

				return (dbtrAgtAcct = new CashAccount38());
			}
			else if("CdtrAgt".equals(localName))
			{
				if(!parser.allowChild(-1,16))
					return null;

				return (cdtrAgt = new BranchAndFinancialInstitutionIdentification6());
			}
			else if("CdtrAgtAcct".equals(localName))
			{
				if(!parser.allowChild(-1,17))
					return null;

				return (cdtrAgtAcct = new CashAccount38());
			}
			else if("Cdtr".equals(localName))
			{
				if(!parser.allowChild(-1,18))
					return null;

				return (cdtr = new Party40Choice());
			}
			else if("CdtrAcct".equals(localName))
			{
				if(!parser.allowChild(-1,19))
					return null;

				return (cdtrAcct = new CashAccount38());
			}
			else if("UltmtCdtr".equals(localName))
			{
				if(!parser.allowChild(-1,20))
					return null;

				return (ultmtCdtr = new Party40Choice());
			}
			else if("Purp".equals(localName))
			{
				if(!parser.allowChild(-1,21))
					return null;

				return (purp = new Purpose2Choice());
			}
		}
		// Reached for any name outside the twenty-two listed, including a Pty or Agt tag placed
		// directly under this element.
		return null;
	}

	/**
	 * Each field is passed as it is, whether set or not. The call order fixes the output order and
	 * must stay aligned with the position numbers in createChild; for example Dbtr (12) comes
	 * before DbtrAcct (13).
	 */
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "IntrBkSttlmAmt", intrBkSttlmAmt);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "IntrBkSttlmDt", intrBkSttlmDt);
		ps.printElement(null, "ReqdColltnDt", reqdColltnDt);
		ps.printElement(null, "ReqdExctnDt", reqdExctnDt);
		ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
		ps.printElement(null, "SttlmInf", sttlmInf);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "PmtMtd", pmtMtd);
		ps.printElement(null, "MndtRltdInf", mndtRltdInf);
		ps.printElement(null, "RmtInf", rmtInf);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "DbtrAcct", dbtrAcct);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "DbtrAgtAcct", dbtrAgtAcct);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "CdtrAgtAcct", cdtrAgtAcct);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "Purp", purp);
	}

	/**
	 * Every field here has a public setter as well as a getter, so a message can be built in code
	 * without parsing. The setters do no checking, and printValue alone decides the output order.
	 */
	private ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt;
	public ActiveOrHistoricCurrencyAndAmount getIntrBkSttlmAmt() { return intrBkSttlmAmt; }
	public void setIntrBkSttlmAmt(ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt) { this.intrBkSttlmAmt = intrBkSttlmAmt; }

	/**
	 * Amt is a separate field next to IntrBkSttlmAmt, and nothing in this class keeps both from
	 * being set at once.
	 */
	private AmountType4Choice amt;
	public AmountType4Choice getAmt() { return amt; }
	public void setAmt(AmountType4Choice amt) { this.amt = amt; }

	private ISODate intrBkSttlmDt;
	public ISODate getIntrBkSttlmDt() { return intrBkSttlmDt; }
	public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) { this.intrBkSttlmDt = intrBkSttlmDt; }

	private ISODate reqdColltnDt;
	public ISODate getReqdColltnDt() { return reqdColltnDt; }
	public void setReqdColltnDt(ISODate reqdColltnDt) { this.reqdColltnDt = reqdColltnDt; }

	private DateAndDateTime2Choice reqdExctnDt;
	public DateAndDateTime2Choice getReqdExctnDt() { return reqdExctnDt; }
	public void setReqdExctnDt(DateAndDateTime2Choice reqdExctnDt) { this.reqdExctnDt = reqdExctnDt; }

	private PartyIdentification135 cdtrSchmeId;
	public PartyIdentification135 getCdtrSchmeId() { return cdtrSchmeId; }
	public void setCdtrSchmeId(PartyIdentification135 cdtrSchmeId) { this.cdtrSchmeId = cdtrSchmeId; }

	private SettlementInstruction7 sttlmInf;
	public SettlementInstruction7 getSttlmInf() { return sttlmInf; }
	public void setSttlmInf(SettlementInstruction7 sttlmInf) { this.sttlmInf = sttlmInf; }

	private PaymentTypeInformation27 pmtTpInf;
	public PaymentTypeInformation27 getPmtTpInf() { return pmtTpInf; }
	public void setPmtTpInf(PaymentTypeInformation27 pmtTpInf) { this.pmtTpInf = pmtTpInf; }

	private PaymentMethod4Code pmtMtd;
	public PaymentMethod4Code getPmtMtd() { return pmtMtd; }
	public void setPmtMtd(PaymentMethod4Code pmtMtd) { this.pmtMtd = pmtMtd; }

	private MandateRelatedInformation14 mndtRltdInf;
	public MandateRelatedInformation14 getMndtRltdInf() { return mndtRltdInf; }
	public void setMndtRltdInf(MandateRelatedInformation14 mndtRltdInf) { this.mndtRltdInf = mndtRltdInf; }

	private RemittanceInformation16 rmtInf;
	public RemittanceInformation16 getRmtInf() { return rmtInf; }
	public void setRmtInf(RemittanceInformation16 rmtInf) { this.rmtInf = rmtInf; }

	/**
	 * The four Party40Choice fields hold wrappers whose content lives in their choice1 holder, so
	 * reading a party means going through getChoice1.
	 */
	private Party40Choice ultmtDbtr;
	public Party40Choice getUltmtDbtr() { return ultmtDbtr; }
	public void setUltmtDbtr(Party40Choice ultmtDbtr) { this.ultmtDbtr = ultmtDbtr; }

	private Party40Choice dbtr;
	public Party40Choice getDbtr() { return dbtr; }
	public void setDbtr(Party40Choice dbtr) { this.dbtr = dbtr; }

	private CashAccount38 dbtrAcct;
	public CashAccount38 getDbtrAcct() { return dbtrAcct; }
	public void setDbtrAcct(CashAccount38 dbtrAcct) { this.dbtrAcct = dbtrAcct; }

	private BranchAndFinancialInstitutionIdentification6 dbtrAgt;
	public BranchAndFinancialInstitutionIdentification6 getDbtrAgt() { return dbtrAgt; }
	public void setDbtrAgt(BranchAndFinancialInstitutionIdentification6 dbtrAgt) { this.dbtrAgt = dbtrAgt; }

	private CashAccount38 dbtrAgtAcct;
	public CashAccount38 getDbtrAgtAcct() { return dbtrAgtAcct; }
	public void setDbtrAgtAcct(CashAccount38 dbtrAgtAcct) { this.dbtrAgtAcct = dbtrAgtAcct; }

	private BranchAndFinancialInstitutionIdentification6 cdtrAgt;
	public BranchAndFinancialInstitutionIdentification6 getCdtrAgt() { return cdtrAgt; }
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification6 cdtrAgt) { this.cdtrAgt = cdtrAgt; }

	private CashAccount38 cdtrAgtAcct;
	public CashAccount38 getCdtrAgtAcct() { return cdtrAgtAcct; }
	public void setCdtrAgtAcct(CashAccount38 cdtrAgtAcct) { this.cdtrAgtAcct = cdtrAgtAcct; }

	private Party40Choice cdtr;
	public Party40Choice getCdtr() { return cdtr; }
	public void setCdtr(Party40Choice cdtr) { this.cdtr = cdtr; }

	private CashAccount38 cdtrAcct;
	public CashAccount38 getCdtrAcct() { return cdtrAcct; }
	public void setCdtrAcct(CashAccount38 cdtrAcct) { this.cdtrAcct = cdtrAcct; }

	private Party40Choice ultmtCdtr;
	public Party40Choice getUltmtCdtr() { return ultmtCdtr; }
	public void setUltmtCdtr(Party40Choice ultmtCdtr) { this.ultmtCdtr = ultmtCdtr; }

	private Purpose2Choice purp;
	public Purpose2Choice getPurp() { return purp; }
	public void setPurp(Purpose2Choice purp) { this.purp = purp; }
}
