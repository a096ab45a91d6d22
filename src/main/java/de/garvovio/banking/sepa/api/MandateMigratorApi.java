/*
 * Switches stored payment recipients between two payment_type values with one bulk SQL update, and
 * in the forward direction then writes creditor data onto the mandate recipients. run chooses the
 * direction. The forward path moves type 2 rows that carry a mandate id to type 6. If any row
 * changed, it loads the SEPA originators of all tenants and tries getUniqueCreditor, then
 * getUniqueCreditorId, to find one value to write onto each mandate. The reverse path only moves
 * type 6 rows back to 2.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.sepa.SepaOriginatorData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.DatabaseConnection;
import de.garvovio.banking.database.vo.PaymentOriginator;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.format.sepa.SEPAUtil;
import de.garvovio.persistence.DBType;
import de.garvovio.util.BLLogger;
import de.garvovio.util.IProgressMonitorWrapper;

import io.ebean.Update;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Helper class to migrate all existing {@link PaymentRecipient}s with type SEPA
 * and a SEPA mandate to mandates.<br>
 * Can be used to reset the situation and remove all mandates again.
 * 
 * @see SepaMandateData
 */
public final class MandateMigratorApi {
    /**
     * Passed as the acting user to every mandate save.
     */
    private final User user;

    /**
     * Used only to resolve the localized task name shown on the monitor.
     */
    private final Locale locale;
    private final BLLogger logger;

    public MandateMigratorApi(User user, Locale locale, BLLogger logger) {
	super();
	this.user = user;
	this.locale = locale;
	this.logger = logger;
    }

    /**
     * Run all migration steps.
     * 
     * @param monitor the progress monitor
     * @param toMandate when <tt>true</tt> some new {@link SepaMandateData}s will be created. When
     *            <tt>false</tt> all existing {@link SepaMandateData}s will be set back to the SEPA payment type
     */
    public void run(IProgressMonitorWrapper monitor, boolean toMandate) {

	monitor.beginTask(SepaApiMessages.getString(locale, "mandatemigrator.taskname"), 100);

	if (toMandate) {

	    Update<PaymentRecipient> update;
	    // Both filters need a non-null sepa_mandate_id; on Oracle the extra test that the id
	    // differs from the empty string is left out.
	    if (DBType.ORACLE.equals(DatabaseConnection.getInstance().getDbType())) {
		update = DB.createUpdate(PaymentRecipient.class,
			"UPDATE PaymentRecipient SET payment_type=6 WHERE payment_type=2 AND sepa_mandate_id IS NOT NULL");
	    } else {
		update = DB.createUpdate(PaymentRecipient.class,
			"UPDATE PaymentRecipient SET payment_type=6 WHERE payment_type=2 AND sepa_mandate_id IS NOT NULL AND sepa_mandate_id <> ''");
	    }
	    // Holds the number of rows changed; zero skips all creditor filling below.
	    int countMandates = update.execute();

	    monitor.worked(50);

	    logger.logInfo("Created " + countMandates + " mandates by changing payment type to mandate.");

	    if (countMandates > 0) {

		final boolean useFourEyes = false;

		List<PaymentOriginator> originators = PaymentOriginator.findSEPAOriginators(Tenant.getAllTenants());
		if (originators != null && originators.size() > 0) {
		    SepaOriginatorData uniqueCreditor = getUniqueCreditor(originators);
		    // getUniqueCreditor returns null once a second valid originator appears, even if it
		    // has the same id. Example: A and B both with valid id X give no unique creditor, so
		    // getUniqueCreditorId returns X and mandates get X without a name. If their ids
		    // differ, both lookups return null and nothing is filled.
		    if (uniqueCreditor != null) {
			// there is only one unique creditor -> fill all mandates with this name
			for (PaymentRecipient vo : PaymentRecipient.findRecipientsForPaymentType(PaymentType.MANDATE,
				Tenant.getAllTenants())) {

			    SepaMandateData mandate = new SepaMandateData();
			    try {
				mandate.setPaymentRecipient(vo);
				mandate.setCreditor(uniqueCreditor.getName());
				mandate.setCreditorId(uniqueCreditor.getCreditorId());
				// A failed save is logged and the loop goes on; it covers every recipient found
				// for PaymentType.MANDATE across all tenants, not only the rows updated above.
				mandate.save(user, useFourEyes);
			    } catch (IOException e) {
				logger.logError("Failed to update SEPA mandate!", e);
			    }
			}
		    } else {
			// no unique creditor -> check if creditor-id is unique
			String uniqueCreditorId = getUniqueCreditorId(originators);
			if (uniqueCreditorId != null) {
			    // there is only one unique creditor-id -> fill all mandates with this creditor-id
			    for (PaymentRecipient vo : PaymentRecipient.findRecipientsForPaymentType(PaymentType.MANDATE,
				    Tenant.getAllTenants())) {

				SepaMandateData mandate = new SepaMandateData();
				try {
				    mandate.setPaymentRecipient(vo);
				    mandate.setCreditorId(uniqueCreditorId);
				    mandate.save(user, useFourEyes);
				} catch (IOException e) {
				    logger.logError("Failed to update SEPA mandate!", e);
				}
			    }
			}
		    }
		}
	    }
	} else {
	    Update<PaymentRecipient> update = DB.createUpdate(PaymentRecipient.class,
		    "UPDATE PaymentRecipient SET payment_type=2 WHERE payment_type=6");
	    int countMandates = update.execute();

	    monitor.worked(50);

	    logger.logInfo("Update " + countMandates + " mandates. Reset payment type to SEPA!");
	}

	// With the earlier worked(50), this completes the 100 units given to beginTask in either
	// branch.
	monitor.worked(50);
    }

    /**
     * Returns the first originator whose creditor id is non-null and passes
     * SEPAUtil.checkCreditorId, or null if none does or a second one does; originators that fail
     * to load are logged and skipped.
     */
    private SepaOriginatorData getUniqueCreditor(List<PaymentOriginator> originators) {

	// search for one unique creditor
	SepaOriginatorData uniqueCreditor = null;
	for (PaymentOriginator originator : originators) {
	    SepaOriginatorData sepaOriginator = new SepaOriginatorData();
	    try {
		sepaOriginator.setPaymentOriginator(originator);
		if (sepaOriginator.getCreditorId() != null && SEPAUtil.checkCreditorId(sepaOriginator.getCreditorId())) {
		    if (uniqueCreditor == null) {
			uniqueCreditor = sepaOriginator;
		    } else {
			logger.logInfo("MandateMigrator found 2 differend creditors: " + sepaOriginator.getName() + ", "
				+ uniqueCreditor.getName() + " -> Creditor has to be set manually on the mandates.");
			return null;
		    }
		}
	    } catch (IOException e) {
		logger.logWarning("Failed to load SEPA originator!", e);
	    }

	}

	return uniqueCreditor;
    }

    /**
     * Qualifying originators may repeat here as long as they share one creditor id; the first
     * differing id ends the search with null.
     */
    private String getUniqueCreditorId(List<PaymentOriginator> originators) {
	// search for one unique creditor-id
	String uniqueCreditorId = null;
	for (PaymentOriginator originator : originators) {
	    SepaOriginatorData sepaOriginator = new SepaOriginatorData();
	    try {
		sepaOriginator.setPaymentOriginator(originator);
		if (sepaOriginator.getCreditorId() != null && SEPAUtil.checkCreditorId(sepaOriginator.getCreditorId())) {
		    if (uniqueCreditorId == null || uniqueCreditorId.equals(sepaOriginator.getCreditorId())) {
			uniqueCreditorId = sepaOriginator.getCreditorId();
		    } else {
			logger.logInfo(
				"MandateMigrator found 2 differend creditorIds: " + sepaOriginator.getCreditorId() + ", "
					+ uniqueCreditorId + " -> CreditorId has to be set manually on the mandates.");
			return null;
		    }
		}
	    } catch (IOException e) {
		logger.logWarning("Failed to load SEPA originator!", e);
	    }

	}

	return uniqueCreditorId;
    }
}
