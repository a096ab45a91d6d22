/*
 * Swiss recipient data fixed to the SWISS_ESR payment type; behavior is inherited.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.database.vo.PaymentType;

public class SwissESRRecipientData extends SwissRecipientData {

    public SwissESRRecipientData() {
        super(PaymentType.SWISS_ESR);
    }

}
