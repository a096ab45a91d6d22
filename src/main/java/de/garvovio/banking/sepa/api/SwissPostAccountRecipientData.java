/*
 * Swiss recipient data fixed to the SWISS_POST_ACCOUNT payment type; behavior is inherited.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.database.vo.PaymentType;

public class SwissPostAccountRecipientData extends SwissRecipientData {

    public SwissPostAccountRecipientData() {
        super(PaymentType.SWISS_POST_ACCOUNT);
    }

}
