package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.NotificationTrx;
import de.garvovio.format.sepa.SEPAPaymentData;

import java.util.List;
import java.util.Set;

/**
 * This exception can be thrown to indicate that, before maintenance or
 * submission of SEPA payments, the VOP results have to be displayed.
 * These VOP results can be retrieved with the {@link #getNotifications()} method.
 */
public class VopException extends Exception {

    private static final long serialVersionUID = 1L;

    private List<NotificationTrx> notifications;
    private List<SEPAPaymentData> payments;
    private Set<String> resultCodes;

    public VopException(List<NotificationTrx> notifications) {
        this.notifications = notifications;
    }

    /**
     * The notifications are not loaded here; getNotifications builds them from the payments and
     * result codes on first call.
     */
    public VopException(List<SEPAPaymentData> payments, Set<String> resultCodes) {
        this.notifications = null;
        this.payments = payments;
        this.resultCodes = resultCodes;
    }

    /**
     * Loads the notifications lazily and caches them, so later calls return the same list without
     * a new lookup.
     */
    public List<NotificationTrx> getNotifications() {
        if (this.notifications == null) {
            this.notifications = VopUtil.getVopResults(this.payments, this.resultCodes);
        }
        return this.notifications;
    }

    public List<SEPAPaymentData> getPayments() {
        return this.payments;
    }

}
