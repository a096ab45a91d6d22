/*
 * Checks two recipient conversions against the workspace database. MandateMigratorApi run with
 * true turns the SEPA recipient that has a mandate id into a MANDATE recipient, while the one
 * without stays unconverted. The mandate takes its creditor id and name from the stored SEPA
 * originator. Run with false, it leaves no MANDATE recipient behind. A DTAZV recipient with extra
 * fields is then converted by ConvertToOtherRecipientType, and the saved SEPA_FOREIGN recipient is
 * read back to see how the fields were merged.
 */
package de.garvovio.banking.sepa.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.garvovio.banking.api.sepa.SepaOriginatorData;
import de.garvovio.banking.database.vo.PaymentOriginator;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.dta.api.DtazvRecipientData;
import de.garvovio.banking.payments.PaymentWorkspace;
import de.garvovio.util.IProgressMonitorWrapper;

import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * SEPA recipients with a mandate id become mandates (and back); a DTAZV recipient
 * becomes a SEPA foreign recipient.
 */
class RecipientConversionTest {

	@TempDir
	Path dir;

	/**
	 * Progress monitor that ignores every report and never cancels. newSubMonitor returns the same
	 * object, so nested steps also report to nothing.
	 */
	private static final IProgressMonitorWrapper MONITOR = new IProgressMonitorWrapper() {
		public void beginTask(String name, int totalWork) {
		}

		public void subTask(String name) {
		}

		public boolean isCanceled() {
			return false;
		}

		public void worked(int work) {
		}

		public void done() {
		}

		public IProgressMonitorWrapper newSubMonitor(int ticks) {
			return this;
		}
	};

	/**
	 * Builds an unsaved recipient for the first tenant with a fixed account. The name is used as
	 * both display name and name; mandateId may be null for a recipient without a mandate.
	 */
	private static PaymentRecipient recipient(PaymentType type, String name, String mandateId) {
		PaymentRecipient r = new PaymentRecipient();
		r.setPaymentType(type);
		// get(0) throws if the database holds no tenant.
		r.setTenant(Tenant.getAllTenants().get(0));
		r.setDisplayName(name);
		r.setName(name);
		r.setAccountNumber("DE02100100109307118603");
		r.setSepaMandateId(mandateId);
		return r;
	}

	@Test
	void mandatesAndForeignRecipients() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			PaymentOriginator originator = new PaymentOriginator();
			originator.setPaymentType(PaymentType.SEPA);
			originator.setTenant(Tenant.getAllTenants().get(0));
			// The creditor id and name stored here are the values the migrated mandate must
			// report.
			SepaOriginatorData creditor = new SepaOriginatorData();
			creditor.setPaymentOriginator(originator);
			creditor.setName("Verein e.V.");
			creditor.setCreditorId("DE98ZZZ09999999999");
			creditor.save();
			recipient(PaymentType.SEPA, "Erika Mustermann", "M-1").save(ws.user, false);
			recipient(PaymentType.SEPA, "Max Mustermann", null).save(ws.user, false);

			MandateMigratorApi migrator = new MandateMigratorApi(ws.user, Locale.GERMAN, PaymentWorkspace.QUIET);
			// true converts recipients into mandates; the later call with false reverses that.
			migrator.run(MONITOR, true);
			List<PaymentRecipient> mandates = PaymentRecipient.findRecipientsForPaymentType(PaymentType.MANDATE, Tenant.getAllTenants());
			assertEquals(1, mandates.size());
			SepaMandateData mandate = new SepaMandateData();
			mandate.setPaymentRecipient(mandates.get(0));
			assertEquals("M-1", mandates.get(0).getSepaMandateId());
			assertEquals("DE98ZZZ09999999999", mandate.getCreditorId());
			assertEquals("Verein e.V.", mandate.getCreditor());
			// After the reverse run, no MANDATE recipient is found for any tenant.
			migrator.run(MONITOR, false);
			assertEquals(0, PaymentRecipient.findRecipientsForPaymentType(PaymentType.MANDATE, Tenant.getAllTenants()).size());

			PaymentRecipient dtazv = recipient(PaymentType.DTAZV, "Jean Dupont", null);
			DtazvRecipientData data = new DtazvRecipientData();
			data.setPaymentRecipient(dtazv);
			data.setName2("et Fils");
			data.setStreet("1 Rue de Rivoli");
			data.setTown("Paris");
			data.setCountry("FR");
			data.setPurpose1("Facture");
			data.setPurpose2("4711");
			data.save(ws.user, false);
			PaymentRecipient foreign = ConvertToOtherRecipientType.convertDtazvToSepaForeignRecipient(dtazv);
			foreign.save(ws.user, false);
			SepaForeignRecipientData read = new SepaForeignRecipientData();
			read.setPaymentRecipient(PaymentRecipient.findRecipientsForPaymentType(PaymentType.SEPA_FOREIGN, Tenant.getAllTenants()).get(0));
			// Worked values: name and name2 joined by one space give the foreign name, and
			// purpose1 and purpose2 joined the same way give the purpose. Town and country move
			// into the structured address.
			assertEquals("Jean Dupont et Fils", read.getName());
			assertEquals("Facture 4711", read.getPurpose());
			assertEquals("Paris", read.getAddress().getTownName());
			assertEquals("FR", read.getAddress().getCountry());
		}
	}
}
