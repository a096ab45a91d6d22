package de.garvovio.banking.payments.api;

import de.garvovio.banking.database.vo.PaymentTemplate;
import de.garvovio.banking.database.vo.PeriodicPayment;
import de.garvovio.task.Substitution;

import java.util.Date;

/**
 * Abstract class for generic purposes
 */
public abstract class GenericPurposeHandler {
    /**
     * Constructor
     */
    private GenericPurposeHandler() {
    }

    /**
     * Evaluate the purpose for the given date
     *
     * @param idate the date of the creation
     * @return the evaluated purpose or null, if there is no generic purpose
     */
    public final String evaluatePurposeForDate(final Date idate) {
        // Without a stored generic purpose there is nothing to substitute, so callers get null and
        // keep their own purpose.
        if (this.getGenericPurpose() == null) {
            return null;
        }
        try {
            // The substitution is created for each call with the given date, so the same template
            // yields a different text per execution date.
            return new Substitution(idate).substitute(this.getGenericPurpose());
        } catch (final Exception se) {
            // If substitution fails for any reason, the raw template text is returned instead of
            // failing the payment.
            return this.getGenericPurpose();
        }
    }

    /**
     * Set the generic purpose
     *
     * @param gPurpose the purpose to set
     */
    public final void setGenericPurpose(final String gPurpose) {
        // Only purposes containing a date placeholder are kept as generic; any other text, or
        // null, clears the stored generic purpose.
        if (gPurpose != null && gPurpose.contains("$(DATE")) {
            this.internalSetGenericPurpose(gPurpose);
        } else {
            this.internalSetGenericPurpose(null);
        }
    }

    /**
     * @return true, if there is a generic purpose defined
     */
    public final boolean hasGenericPurpose() {
        return this.getGenericPurpose() != null;
    }

    /**
     * Set the generic purpose to hand over to the periodic entity
     *
     * @param gPurpose the purpose to set
     */
    protected abstract void internalSetGenericPurpose(final String gPurpose);

    /**
     * @return get the generic purpose (of the parent periodic entity)
     */
    protected abstract String getGenericPurpose();

    /**
     * @param pPayment the payment
     * @return the generic purpose handler for payments
     */
    public static GenericPurposeHandler getGenericPurposeHandlerForPeriodicPayment(final PeriodicPayment pPayment) {
        // The handler holds no state of its own: reads and writes go straight through to the given
        // periodic payment.
        return new GenericPurposeHandler() {
            /** @see de.garvovio.banking.payments.api.GenericPurposeHandler#internalSetGenericPurpose(java.lang.String) */
            @Override
            protected void internalSetGenericPurpose(final String gPurpose) {
                pPayment.setGenericPurpose(gPurpose);
            }

            /** @see de.garvovio.banking.payments.api.GenericPurposeHandler#getGenericPurpose() */
            @Override
            protected String getGenericPurpose() {
                return pPayment.getGenericPurpose();
            }
        };
    }

    /**
     * @param pTempl the payment template
     * @return the generic purpose handler for templates
     */
    public static GenericPurposeHandler getGenericPurposeHandlerForPaymentTemplate(final PaymentTemplate pTempl) {
        // Same pass-through as for periodic payments, bound to the given template.
        return new GenericPurposeHandler() {
            /** @see de.garvovio.banking.payments.api.GenericPurposeHandler#internalSetGenericPurpose(java.lang.String) */
            @Override
            protected void internalSetGenericPurpose(final String gPurpose) {
                pTempl.setGenericPurpose(gPurpose);
            }

            /** @see de.garvovio.banking.payments.api.GenericPurposeHandler#getGenericPurpose() */
            @Override
            protected String getGenericPurpose() {
                return pTempl.getGenericPurpose();
            }
        };
    }
}
