/*
 * Wraps one camt.054.001.04 charges record as a ChargeRecord. The signed amount and the currency
 * are computed once in the constructor, and the sign comes from the record's own credit/debit
 * indicator. The other getters read the wrapped record on each call and return null when the
 * optional element is missing.
 */
package de.garvovio.format.camt054;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05400104.ChargeType3Choice;
import de.garvovio.format.iso20022.camt05400104.ChargesRecord2;
import de.garvovio.format.iso20022.camt05400104.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.camt05400104.FinancialInstitutionIdentification8;

import java.io.Serializable;
import java.math.BigDecimal;

public class Camt05400104ChargeRecord implements Serializable, ChargeRecord {
	private static final long serialVersionUID = 1L;
	private final ChargesRecord2 chargesRecord;
	private final BigDecimal amount;
	private final String currencyCode;
 
	/**
	 * Requires the record's Amt to be present, because both the amount and the currency code are
	 * read from it.
	 */
	public Camt05400104ChargeRecord(ChargesRecord2 chargesRecord) {
		this.chargesRecord = chargesRecord;
		this.amount = Camt05400104Util.getAmount(chargesRecord.getAmt(), chargesRecord.getCdtDbtInd());
		this.currencyCode = chargesRecord.getAmt().getCcy().getValue();
	}

	@Override
	public BigDecimal getAmount() {
		return amount;
	}

	@Override
	public String getCurrencyCode() {
		return currencyCode;
	}

	@Override
	public BigDecimal getRate() {
		if(chargesRecord.getRate()!=null) {
			return chargesRecord.getRate().getValue();
		}
		return null;
	}

	/**
	 * A missing ChrgInclInd counts as included, so only an explicit false returns false.
	 */
	@Override
	public boolean isIncluded() {
		if(chargesRecord.getChrgInclInd()!=null) {
			return chargesRecord.getChrgInclInd().booleanValue();
		}
		return true;
	}

	/**
	 * Returns the first one present among BIC, name, other id and clearing-system member id. A
	 * member id gets its system code, or else the proprietary system, in parentheses: member "123"
	 * with code "ABC" gives "123 (ABC)". A present agent is assumed to carry FinInstnId.
	 */
	@Override
	public String getBankIdentification() {
		if(chargesRecord.getAgt()!=null) {
			FinancialInstitutionIdentification8 identification = chargesRecord.getAgt().getFinInstnId();
			if(identification.getBICFI()!=null) {
				return identification.getBICFI().getValue();
			}
			if(identification.getNm()!=null) {
				return identification.getNm().getValue();
			}
			if(identification.getOthr()!=null) {
				return identification.getOthr().getId().getValue();
			}
			if(identification.getClrSysMmbId()!=null) {
				String clearingSystem = null;
				ClearingSystemIdentification2Choice clrSysIdChoice = identification.getClrSysMmbId().getClrSysId();
				if(clrSysIdChoice!=null) {
					if(clrSysIdChoice.getChoice1().getCd()!=null) {
						clearingSystem = clrSysIdChoice.getChoice1().getCd().getValue();
					}
					else if(clrSysIdChoice.getChoice1().getPrtry()!=null) {
						clearingSystem = clrSysIdChoice.getChoice1().getPrtry().getValue();
					}
				}
				if(clearingSystem!=null) {
					return identification.getClrSysMmbId().getMmbId().getValue() + " ("+clearingSystem+")";
				}
				return identification.getClrSysMmbId().getMmbId().getValue();
			}
		}
		return null;
	}

	/**
	 * An ISO charge type code wins over a proprietary type id.
	 */
	@Override
	public String getType() {
		if(chargesRecord.getTp()!=null) {
			ChargeType3Choice.ChargeType3Choice_C1 typeChoice = chargesRecord.getTp().getChoice1(); 
			if(typeChoice.getCd()!=null) {
				return typeChoice.getCd().getValue();
			}
			if(typeChoice.getPrtry()!=null) {
				return typeChoice.getPrtry().getId().getValue();
			}
		}
		return null;
	}

	@Override
	public String getChargeBearerType() {
		if(chargesRecord.getBr()!=null) {
			return chargesRecord.getBr().getValue();
		}
		return null;
	}

	@Override
	public String getTaxIdentification() {
		if(chargesRecord.getTax()!=null && chargesRecord.getTax().getId()!=null) {
			return chargesRecord.getTax().getId().getValue();
		}
		return null;
	}

	/**
	 * The tax amount and getTaxCurrencyCode read the same Amt element, so the two are either both
	 * null or both set.
	 */
	@Override
	public BigDecimal getTaxAmount() {
		if(chargesRecord.getTax()!=null && chargesRecord.getTax().getAmt()!=null) {
			return chargesRecord.getTax().getAmt().getValue();
		}
		return null;
	}

	@Override
	public String getTaxCurrencyCode() {
		if(chargesRecord.getTax()!=null && chargesRecord.getTax().getAmt()!=null) {
			return chargesRecord.getTax().getAmt().getCcy().getValue();
		}
		return null;
	}

	@Override
	public BigDecimal getTaxRate() {
		if(chargesRecord.getTax()!=null && chargesRecord.getTax().getRate()!=null) {
			return chargesRecord.getTax().getRate().getValue();
		}
		return null;
	}
}
