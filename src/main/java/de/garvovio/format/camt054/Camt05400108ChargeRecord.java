/*
 * Presents one ISO charges record through the ChargeRecord interface. The signed amount and the
 * currency are fixed when the object is built, so the record must have an amount. All other values
 * are read from the wrapped record on each call and are null when the element is absent.
 */
package de.garvovio.format.camt054;

import de.garvovio.format.camt05x.ChargeRecord;
import de.garvovio.format.iso20022.camt05400108.ChargeType3Choice;
import de.garvovio.format.iso20022.camt05400108.ChargesRecord3;
import de.garvovio.format.iso20022.camt05400108.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.camt05400108.FinancialInstitutionIdentification18;

import java.io.Serializable;
import java.math.BigDecimal;

public class Camt05400108ChargeRecord implements Serializable, ChargeRecord {
    private static final long serialVersionUID = 1L;
    private final ChargesRecord3 chargesRecord;
    private final BigDecimal amount;
    private final String currencyCode;

    public Camt05400108ChargeRecord(final ChargesRecord3 chargesRecord) {
        this.chargesRecord = chargesRecord;

        // The charge amount is signed with the record's own credit/debit indicator, not with the
        // booking's indicator.
        this.amount = Camt05400108Util.getAmount(chargesRecord.getAmt(), chargesRecord.getCdtDbtInd());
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
        if (chargesRecord.getRate() != null) {
            return chargesRecord.getRate().getValue();
        }
        return null;
    }

    @Override
    public boolean isIncluded() {
        if (chargesRecord.getChrgInclInd() != null) {
            return chargesRecord.getChrgInclInd().booleanValue();
        }
        return true;
    }

    @Override
    public String getBankIdentification() {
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
                    if (clrSysIdChoice.getChoice1().getCd() != null) {
                        clearingSystem = clrSysIdChoice.getChoice1().getCd().getValue();
                    }
                    else if (clrSysIdChoice.getChoice1().getPrtry() != null) {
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
