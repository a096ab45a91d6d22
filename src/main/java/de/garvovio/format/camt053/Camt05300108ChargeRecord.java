/*
 * Wraps one ChargesRecord3 and exposes it through the ChargeRecord interface. The signed amount
 * and the currency code are computed once in the constructor, which requires a non-null amount
 * element; every other value is read from the wrapped record on each call.
 */
package de.garvovio.format.camt053;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05300108.ChargeType3Choice;
import de.garvovio.format.iso20022.camt05300108.ChargesRecord3;
import de.garvovio.format.iso20022.camt05300108.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.camt05300108.FinancialInstitutionIdentification18;

import java.io.Serializable;
import java.math.BigDecimal;

public class Camt05300108ChargeRecord implements Serializable, ChargeRecord {

	private static final long serialVersionUID = 1L;

	private final ChargesRecord3 chargesRecord;

	private final BigDecimal amount;
	private final String currencyCode;

	public Camt05300108ChargeRecord(final ChargesRecord3 chargesRecord) {
		this.chargesRecord = chargesRecord;
		// The amount is signed by the record's own credit/debit indicator, independent of the
		// booking it belongs to.
		this.amount = Camt05300108Util.getAmount(chargesRecord.getAmt(), chargesRecord.getCdtDbtInd());
		this.currencyCode = chargesRecord.getAmt().getCcy().getValue();
	}

	@Override
	public BigDecimal getAmount() {
		return this.amount;
	}

	@Override
	public String getCurrencyCode() {
		return this.currencyCode;
	}

	@Override
	public BigDecimal getRate() {
		if (chargesRecord.getRate() != null) {
			return chargesRecord.getRate().getValue();
		}
		return null;
	}

	@Override
	public boolean isIncluded() {
		// A missing inclusion indicator is treated as included, so the method returns true.
		if (chargesRecord.getChrgInclInd() != null) {
			return chargesRecord.getChrgInclInd().booleanValue();
		}
		return true;
	}

	@Override
	public String getBankIdentification() {
		// The first identifier present wins, in the order BIC, name, other id, clearing member id,
		// LEI. A member id "12345678" with clearing code "ABC" gives "12345678 (ABC)"; without a
		// clearing system only the member id is returned.
		if (chargesRecord.getAgt() != null) {
			final FinancialInstitutionIdentification18 identification = chargesRecord.getAgt().getFinInstnId();
			if (identification.getBICFI() != null) {
				return identification.getBICFI().getValue();
			}
			if (identification.getNm() != null) {
				return identification.getNm().getValue();
			}
			if (identification.getOthr() != null) {
				return identification.getOthr().getId().getValue();
			}
			if (identification.getClrSysMmbId() != null) {
				String clearingSystem = null;
				final ClearingSystemIdentification2Choice clrSysIdChoice = identification.getClrSysMmbId().getClrSysId();
				if (clrSysIdChoice != null) {
					// A clearing system code takes precedence over a proprietary clearing system
					// value.
					if (clrSysIdChoice.getChoice1().getCd() != null) {
						clearingSystem = clrSysIdChoice.getChoice1().getCd().getValue();
					} else if (clrSysIdChoice.getChoice1().getPrtry() != null) {
						clearingSystem = clrSysIdChoice.getChoice1().getPrtry().getValue();
					}
				}
				if (clearingSystem != null) {
					return identification.getClrSysMmbId().getMmbId().getValue() + " (" + clearingSystem + ")";
				}
				return identification.getClrSysMmbId().getMmbId().getValue();
			}
			if (identification.getLEI() != null) {
				return identification.getLEI().getValue();
			}
		}
		return null;
	}

	@Override
	public String getType() {
		if (chargesRecord.getTp() != null) {
			final ChargeType3Choice.ChargeType3Choice_C1 typeChoice = chargesRecord.getTp().getChoice1();
			// A type code takes precedence over the proprietary type id.
			if (typeChoice.getCd() != null) {
				return typeChoice.getCd().getValue();
			}
			if (typeChoice.getPrtry() != null) {
				return typeChoice.getPrtry().getId().getValue();
			}
		}
		return null;
	}

	@Override
	public String getChargeBearerType() {
		if (chargesRecord.getBr() != null) {
			return chargesRecord.getBr().getValue();
		}
		return null;
	}

	@Override
	public String getTaxIdentification() {
		if (chargesRecord.getTax() != null && chargesRecord.getTax().getId() != null) {
			return chargesRecord.getTax().getId().getValue();
		}
		return null;
	}

	@Override
	public BigDecimal getTaxAmount() {
		if (chargesRecord.getTax() != null && chargesRecord.getTax().getAmt() != null) {
			return chargesRecord.getTax().getAmt().getValue();
		}
		return null;
	}

	@Override
	public String getTaxCurrencyCode() {
		// The tax currency is read from the same amount element as getTaxAmount, so both return
		// null together.
		if (chargesRecord.getTax() != null && chargesRecord.getTax().getAmt() != null) {
			return chargesRecord.getTax().getAmt().getCcy().getValue();
		}
		return null;
	}

	@Override
	public BigDecimal getTaxRate() {
		if (chargesRecord.getTax() != null && chargesRecord.getTax().getRate() != null) {
			return chargesRecord.getTax().getRate().getValue();
		}
		return null;
	}
}
