/*
 * Holds one MT202 bank transfer as typed SWIFT fields and exposes them through the generic
 * accessors of SwiftTransferMessage, so code working on that base type can read local party,
 * counterparty, intermediary and purpose data. The constructor takes fields 20, 21, 32A and 58;
 * the optional institutions and the 13C time indicators are set afterwards, as MT202Parser does
 * when a message ends. Each party accessor checks the concrete option of its field: the A options
 * yield a BIC, the D options an address, and both may carry a party identifier with an account
 * number. writeTo serialises the fields back in tag order.
 */
package de.garvovio.format.swift.mt202;

import de.garvovio.format.swift.AccountServicingInstitution;
import de.garvovio.format.swift.AccountWithInstitution;
import de.garvovio.format.swift.BeneficiaryInstitution;
import de.garvovio.format.swift.Field13C;
import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field32A;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field36;
import de.garvovio.format.swift.Field52A;
import de.garvovio.format.swift.Field52D;
import de.garvovio.format.swift.Field54A;
import de.garvovio.format.swift.Field54D;
import de.garvovio.format.swift.Field56A;
import de.garvovio.format.swift.Field56D;
import de.garvovio.format.swift.Field58A;
import de.garvovio.format.swift.Field58D;
import de.garvovio.format.swift.Field70;
import de.garvovio.format.swift.Field71A;
import de.garvovio.format.swift.Field71F;
import de.garvovio.format.swift.Field71G;
import de.garvovio.format.swift.Intermediary;
import de.garvovio.format.swift.PartyIdentifier;
import de.garvovio.format.swift.ReceiversCorrespondent;
import de.garvovio.format.swift.SendersCorrespondent;
import de.garvovio.format.swift.SwiftTransferMessage;

import java.io.IOException;
import java.io.Writer;

public class MT202Message extends SwiftTransferMessage 
{
	private static final long serialVersionUID    = 1L;
	/**
	 * Shared zero-length default, so writeTo can loop over timeIndicators without a null check
	 * when no 13C field was parsed.
	 */
	private static final Field13C[] EMPTY_TIME_INDICATORS = new Field13C[0];
	
    private Field21 bankReference;
    /**
     * writeTo reads its length directly, so it must stay non-null; the parser only replaces it
     * when at least one 13C field was present.
     */
    private Field13C[] timeIndicators = EMPTY_TIME_INDICATORS;
    private AccountServicingInstitution accountServicingInstitution;
    private SendersCorrespondent sendersCorrespondent;
    private ReceiversCorrespondent receiversCorrespondent;
    private Intermediary intermediaryInstitution;
    private AccountWithInstitution accountWithInstitution;
	private BeneficiaryInstitution beneficiaryInstitution;
	
	/**
	 * Fields 20 and 32A go to the superclass, and writeTo reads them back through
	 * getSendersReference and getSettlementAmount; 21 and 58 are written without a null check, so
	 * they must be given.
	 */
	public MT202Message(Field20 sendersReference, Field21 bankReference, Field32A settlementAmount, BeneficiaryInstitution beneficiaryInstitution)
	{
		super(sendersReference, settlementAmount);
		this.bankReference = bankReference;
		this.beneficiaryInstitution = beneficiaryInstitution;
	}

	public Field21 getBankReference() 
	{
		return bankReference;
	}

	public void setBankReference(Field21 bankReference) 
	{
		this.bankReference = bankReference;
	}

	public Field13C[] getTimeIndicators() 
	{
		return timeIndicators;
	}

	/**
	 * The array is kept as passed, not copied, and writeTo emits its elements in array order.
	 */
	public void setTimeIndicators(Field13C[] timeIndicators) 
	{
		this.timeIndicators = timeIndicators;
	}

	public AccountServicingInstitution getAccountServicingInstitution() 
	{
		return accountServicingInstitution;
	}

	@Override
	public void setAccountServicingInstitution(
			AccountServicingInstitution accountServicingInstitution) 
	{
		this.accountServicingInstitution = accountServicingInstitution;
	}

	public SendersCorrespondent getSendersCorrespondent() 
	{
		return sendersCorrespondent;
	}

	public void setSendersCorrespondent(SendersCorrespondent sendersCorrespondent) 
	{
		this.sendersCorrespondent = sendersCorrespondent;
	}

	public ReceiversCorrespondent getReceiversCorrespondent() 
	{
		return receiversCorrespondent;
	}

	@Override
	public void setReceiversCorrespondent(
			ReceiversCorrespondent receiversCorrespondent) 
	{
		this.receiversCorrespondent = receiversCorrespondent;
	}

	public Intermediary getIntermediary() 
	{
		return intermediaryInstitution;
	}

	@Override
	public void setIntermediary(Intermediary intermediaryInstitution) 
	{
		this.intermediaryInstitution = intermediaryInstitution;
	}

	public AccountWithInstitution getAccountWithInstitution() 
	{
		return accountWithInstitution;
	}

	@Override
	public void setAccountWithInstitution(AccountWithInstitution accountWithInstitution) 
	{
		this.accountWithInstitution = accountWithInstitution;
	}

	public BeneficiaryInstitution getBeneficiaryInstitution() 
	{
		return beneficiaryInstitution;
	}

	public void setBeneficiaryInstitution(
			BeneficiaryInstitution beneficiaryInstitution)
	{
		this.beneficiaryInstitution = beneficiaryInstitution;
	}

	@Override
	public String[] getLocalParty() 
	{
		// Only the D option of tag 52 carries name and address lines; for a Field52A, or with no
		// tag 52 at all, the result is null.
		if(accountServicingInstitution!=null && accountServicingInstitution instanceof Field52D)
		{
			return ((Field52D)accountServicingInstitution).getAddress();
		}
		
		return null;
	}

	@Override
	public String getLocalPartyBankCode() 
	{
		// The reverse of getLocalParty: only option A yields a BIC, so a Field52D gives null here
		// even if it holds an account.
		if(accountServicingInstitution!=null && accountServicingInstitution instanceof Field52A)
		{
			return ((Field52A)accountServicingInstitution).getBIC();
		}
		
		return null;
	}

	@Override
	public String getLocalPartyAccountNumber()
	{
		// Both options may hold a party identifier; for example, a Field52A whose identifier has
		// account number X returns X, while any other AccountServicingInstitution type leaves
		// partyIdentifier null and the result is null.
		if(accountServicingInstitution!=null)
		{
			PartyIdentifier partyIdentifier = null;
			
			if(accountServicingInstitution instanceof Field52A)
			{
				partyIdentifier = ((Field52A)accountServicingInstitution).getPartyIdentifier();
			}
			else if(accountServicingInstitution instanceof Field52D)
			{
				partyIdentifier = ((Field52D)accountServicingInstitution).getPartyIdentifier();
			}
			
			return partyIdentifier!=null ? partyIdentifier.getAccountNumber() : null;
		}
		
		return null;
	}

	@Override
	public String[] getCounterPartyBankAddress() 
	{
		// TODO Tag 57 not implemented yet
		return null;
	}

	@Override
	public String getCounterPartyBEI() 
	{
		// TODO Tag 57 not implemented yet
		return null;
	}

	@Override
	public String[] getCounterPartyCorrespondentAddress() 
	{
		// Tag 54, the receiver's correspondent: only option D yields address lines, and options A
		// and B give null.
		if(receiversCorrespondent!=null && receiversCorrespondent instanceof Field54D)
		{
			return ((Field54D)receiversCorrespondent).getAddress();
		}
		
		return null;
	}

	@Override
	public String getCounterPartyCorrespondentBIC() 
	{
		// Only option A of tag 54 gives a BIC; options B and D return null.
		if(receiversCorrespondent!=null && receiversCorrespondent instanceof Field54A)
		{
			return ((Field54A)receiversCorrespondent).getBIC();
		}
		
		return null;
	}

	@Override
	public String[] getIntermediaryInstitutionAddress() 
	{
		// Tag 56: option D gives the address lines here, option A gives the BIC in the next
		// method, and anything else gives null.
		if(intermediaryInstitution!=null && intermediaryInstitution instanceof Field56D)
		{
			return ((Field56D)intermediaryInstitution).getAddress();
		}
		
		return null;
	}

	@Override
	public String getIntermediaryInstitutionBIC()
	{
		if(intermediaryInstitution!=null && intermediaryInstitution instanceof Field56A)
		{
			return ((Field56A)intermediaryInstitution).getBIC();
		}
		
		return null;
	}

	@Override
	public String[] getCounterParty()
	{
		// Tag 58 is the counterparty: option D gives address lines here, and option A gives its
		// BIC in getCounterPartyBIC.
		if(beneficiaryInstitution!=null && beneficiaryInstitution instanceof Field58D)
		{
			return ((Field58D)beneficiaryInstitution).getAddress();
		}
		
		return null;
	}

	@Override
	public String getCounterPartyBIC()
	{
		if(beneficiaryInstitution!=null && beneficiaryInstitution instanceof Field58A)
		{
			return ((Field58A)beneficiaryInstitution).getBIC();
		}
		
		return null;
	}

	@Override
	public String getCounterPartyAccountNumber()
	{
		// Same lookup as getLocalPartyAccountNumber, applied to tag 58 instead of tag 52.
		if(beneficiaryInstitution!=null)
		{
			PartyIdentifier partyIdentifier = null;
			
			if(beneficiaryInstitution instanceof Field58A)
			{
				partyIdentifier = ((Field58A)beneficiaryInstitution).getPartyIdentifier();
			}
			else if(beneficiaryInstitution instanceof Field58D)
			{
				partyIdentifier = ((Field58D)beneficiaryInstitution).getPartyIdentifier();
			}
			
			return partyIdentifier!=null ? partyIdentifier.getAccountNumber() : null;
		}
		
		return null;
	}

	@Override
	public String[] getPurpose()
	{
		// The purpose comes from field 72, which the parser stores on the superclass through
		// setSenderToReceiverInformation; its lines are returned as that field holds them.
		if(getSenderToReceiverInformation()!=null)
		{
			return getSenderToReceiverInformation().getInformation();
		}
		
		return null;
	}
	
	@Override
	public Field36 getExchangeRate()
	{
		// not implemented for MT202. Field36 only used in MT10x
		return null;
	}
	
	/**
	 * The argument is discarded, and getExchangeRate keeps returning null.
	 */
	@Override
	public void setExchangeRate(Field36 exchangeRate)
	{
		// not implemented for MT202. Field36 only used in MT10x
	}
	
	@Override
	public Field33B getOriginalAmount()
	{
		// not implemented for MT202. Field33B only used in MT10x
		return null;
	}
	
	@Override
	public void setOriginalAmount(Field33B originalAmount)
	{
		// not implemented for MT202. Field33B only used in MT10x
	}
	
	@Override
	public void setSendersCharges(Field71F[] senderCharges)
	{
		// not implemented for MT202. Only used in MT10x
	}
	
	@Override
	public Field71A getDetailsOfCharges()
	{
		// not implemented for MT202. Only used in MT10x
		return null;
	}
	
	@Override
	public void setReceiversCharges(Field71G receiversCharges)
	{
		// not implemented for MT202. Only used in MT10x
	}
	
	@Override
	public void setRemittanceInformation(Field70 remittanceInformation)
	{
		// not implemented for MT202. Only used in MT10x
	}
	
	/**
	 * Without the envelope, the output ends in a dash followed by CRLF, so consecutive messages
	 * each start on a new line.
	 */
	@Override
	/**
     * Write the MT202Message to the specified Writer without the swift
     * message envelope.
     * @param w The Writer to write the MT202Message to.
     * @throws IOException Thrown if an error occurred writing to the underlying Writer. 
     */
	public void writeTo(Writer w) throws IOException
	{
		writeTo(w, false);
	}
	
	/**
     * Write the MT202Message to the specified writer, optionally
     * with the swift message envelope.
     * @param w The Writer to write the MT202Message to.
     * @param withSwiftHeader Specifies if the swift message envelope with an opening "{4:" and a closing "}" should be included or not.
     * @throws IOException Thrown if an error occurred writing to the underlying Writer. 
     */
	public void writeTo(Writer w, boolean withSwiftHeader) throws IOException
    {
        // The envelope opens with "{4:" on its own line, and the closing brace follows the
        // trailing dash directly, in place of a line break.
        if(withSwiftHeader)
        {
            w.write("{4:");
            w.write("\r\n");
        }

        // Fields are written in MT202 tag order: 20, 21, any 13C, 32A, then the optional 52, 53,
        // 54, 56 and 57, then 58 and the optional 72.
        getSendersReference().writeTo(w);
        
        bankReference.writeTo(w);
        
        for(int i=0; i<timeIndicators.length; i++)
        {
            timeIndicators[i].writeTo(w);
        }

        getSettlementAmount().writeTo(w);
        
        if(accountServicingInstitution!=null)
            accountServicingInstitution.writeTo(w);
        
        if(sendersCorrespondent!=null)
            sendersCorrespondent.writeTo(w);
        
        if(receiversCorrespondent!=null)
            receiversCorrespondent.writeTo(w);
        
        if(intermediaryInstitution!=null)
            intermediaryInstitution.writeTo(w);
        
        if(accountWithInstitution!=null)
            accountWithInstitution.writeTo(w);
        
        // Written unconditionally, unlike the institutions above, so tag 58 must be set before
        // writing.
        beneficiaryInstitution.writeTo(w);
        
        if(getSenderToReceiverInformation()!=null)
        {
        	getSenderToReceiverInformation().writeTo(w);
        }
        
        // The dash closes the text block whether or not the envelope is included.
        w.write("-");
        
        if(withSwiftHeader)
        {
        	w.write("}");
        }
        else
        {
        	w.write("\r\n");
        }
        
    }
	
}
