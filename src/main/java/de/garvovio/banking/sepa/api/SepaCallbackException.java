/*
 * Checked exception for callback checks that carries an Errors category and turns it into a
 * localized title and message. It is built either with an explicit category or around a cause, and
 * a cause always sets GENERAL.
 */
package de.garvovio.banking.sepa.api;

import java.util.Locale;

public final class SepaCallbackException extends Exception {
    private static final long serialVersionUID = -4415567867993518040L;

    public static enum Errors {
        GENERAL,
        ORDER_MULTIPLE_LOGICAL_FILES,
        PAYMENTS_MULTIPLE_LOGICAL_FILES,
        PAYMENTS_NOT_FOUND,
        SALARY_PAYMENTS_FOUND,
    }

    private Errors error;

    public String getTitle(Locale locale) {
        return SepaApiMessages.getString(locale, "callback.callbackNotPossible");
    }

    public String getMessage(Locale locale) {
        return getMessage(locale, false);
    }

    /**
     * isBLBanking only changes the text for ORDER_MULTIPLE_LOGICAL_FILES. For GENERAL, the
     * inherited message is embedded; when the exception was built from a cause, that message is
     * the cause's toString. A null category falls through to the unexpected-error text.
     */
    public String getMessage(Locale locale, boolean isBLBanking) {
        if (Errors.ORDER_MULTIPLE_LOGICAL_FILES.equals(error)) {
            if (isBLBanking) {
                return SepaApiMessages.getString(locale, "callback.orderMultipleLogicalFiles2");
            } else {
                return SepaApiMessages.getString(locale, "callback.orderMultipleLogicalFiles");
            }

        } else if (Errors.PAYMENTS_MULTIPLE_LOGICAL_FILES.equals(error)) {
            return SepaApiMessages.getString(locale, "callback.paymentsMultipleLogicalFiles");

        } else if (Errors.PAYMENTS_NOT_FOUND.equals(error)) {
            return SepaApiMessages.getString(locale, "callback.paymentsNotFound");

        } else if (Errors.SALARY_PAYMENTS_FOUND.equals(error)) {
            return SepaApiMessages.getString(locale, "callback.salaryPaymentsFound");

        } else if (Errors.GENERAL.equals(error)) {
            return SepaApiMessages.getString(locale, "callback.generalError", getMessage());
        }

        return "Unexpected error = " + getMessage();
    }

    public SepaCallbackException(Errors error) {
        this.error = error;
    }

    /**
     * A wrapped cause is always reported as GENERAL, whatever its type.
     */
    public SepaCallbackException(Throwable cause) {
        super(cause);
        error = Errors.GENERAL;
    }

    public Errors getError() {
        return error;
    }
}
