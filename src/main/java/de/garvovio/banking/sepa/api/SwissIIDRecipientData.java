/*
 * Swiss recipient data fixed to the SWISS_IID payment type; behavior is inherited.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.database.vo.PaymentType;

public class SwissIIDRecipientData extends SwissRecipientData {

    public SwissIIDRecipientData() {
        super(PaymentType.SWISS_IID);
    }

}
