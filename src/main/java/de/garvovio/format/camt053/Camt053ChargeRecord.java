/*
 * Wraps one camt.053 charges record for the ChargeRecord interface. The constructor computes the
 * signed amount and the currency eagerly, so the record must carry an amount with a currency. The
 * other getters read the record on each call and return null when their element is absent.
 */
package de.garvovio.format.camt053;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05300102.ChargeType2Choice;
import de.garvovio.format.iso20022.camt05300102.ChargesInformation6;
import de.garvovio.format.iso20022.camt05300102.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.camt05300102.FinancialInstitutionIdentification7;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * camt053.001.02 implementation of {@link ChargeRecord}.
 */
public class Camt053ChargeRecord implements Serializable, ChargeRecord {

    private static final long     serialVersionUID = 1L;

    // -- Members ---------------------------------------------------------------

    private final ChargesInformation6 chargesRecord;

    /**
     * Signed according to the record's own credit/debit indicator.
     */
    private final BigDecimal amount;

    private final String currencyCode;

    // -- Constructor -----------------------------------------------------------

    public Camt053ChargeRecord(ChargesInformation6 chargesRecord) {
        this.chargesRecord = chargesRecord;
        amount = Camt053Util.getAmount(chargesRecord.getAmt(), chargesRecord.getCdtDbtInd());
        currencyCode = chargesRecord.getAmt().getCcy().getValue();
    }

    // -- Overrides -------------------------------------------------------------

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
        if (chargesRecord.getRate() != null)
            return chargesRecord.getRate().getValue();
        return null;
    }

    @Override
    public boolean isIncluded() {
        // Returns true for every record, whatever it contains.
        return true;
    }

    /**
     * Tries the fields in order: BIC, then name, then other id, then clearing system member id.
     * The member id is followed by the clearing system code or proprietary value in parentheses
     * when one is present, for example "M1 (XYZ)".
     */
    @Override
    public String getBankIdentification() {
        if (chargesRecord.getPty() != null) {
            FinancialInstitutionIdentification7 identification = chargesRecord.getPty().getFinInstnId();
            if (identification.getBIC() != null) {
                return identification.getBIC().getValue();
            } else if (identification.getNm() != null) {
                return identification.getNm().getValue();
            } else if (identification.getOthr() != null) {
                return identification.getOthr().getId().getValue();
            } else if (identification.getClrSysMmbId() != null) {
                String clearingSystem = null;
                ClearingSystemIdentification2Choice clrSysIdChoice = identification.getClrSysMmbId().getClrSysId();
                if (clrSysIdChoice != null) {
                    if (clrSysIdChoice.getChoice1().getCd() != null) {
                        clearingSystem = clrSysIdChoice.getChoice1().getCd().getValue();
                    } else if (clrSysIdChoice.getChoice1().getPrtry() != null) {
                        clearingSystem = clrSysIdChoice.getChoice1().getPrtry().getValue();
                    }
                }
                if (clearingSystem != null) {
                    return identification.getClrSysMmbId().getMmbId().getValue() + " (" + clearingSystem + ")";
                } else {
                    return identification.getClrSysMmbId().getMmbId().getValue();
                }
            }
        }
        return null;
    }

    /**
     * Prefers the ISO charge type code over the proprietary type id.
     */
    @Override
	public String getType() {
    	if(chargesRecord.getTp() != null){
    		ChargeType2Choice.ChargeType2Choice_C1 typeChoice = chargesRecord.getTp().getChoice1();
    		if(typeChoice.getCd() != null){
    			return typeChoice.getCd().getValue();
    		}else if(typeChoice.getPrtry() != null){
    			return typeChoice.getPrtry().getId().getValue();
    		}
    	}
		return null;
	}

	@Override
	public String getChargeBearerType() {
		if(chargesRecord.getBr() != null){
			return chargesRecord.getBr().getValue();
		}
		return null;
	}

	/**
	 * The tax getters each read the optional tax block and return null when it or the requested
	 * element is missing.
	 */
	@Override
	public String getTaxIdentification() {
		if(chargesRecord.getTax() != null){
			if(chargesRecord.getTax().getId() != null){
				return chargesRecord.getTax().getId().getValue();
			}
		}
		return null;
	}

	@Override
	public BigDecimal getTaxAmount() {
		if(chargesRecord.getTax() != null){
			if(chargesRecord.getTax().getAmt() != null){
				return chargesRecord.getTax().getAmt().getValue();
			}
		}
		return null;
	}

	@Override
	public String getTaxCurrencyCode() {
		if(chargesRecord.getTax() != null){
			if(chargesRecord.getTax().getAmt() != null){
				return chargesRecord.getTax().getAmt().getCcy().getValue();
			}
		}
		return null;
	}

	@Override
	public BigDecimal getTaxRate() {
		if(chargesRecord.getTax() != null){
			if(chargesRecord.getTax().getRate() != null){
				return chargesRecord.getTax().getRate().getValue();
			}
		}
		return null;
	}

}
