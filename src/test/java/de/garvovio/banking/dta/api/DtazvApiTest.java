/*
 * Turns open DTAZV payments into DTAZV order files with DtazvApi.createBankOrder. openPayments
 * splits the sample into one single-transaction file per transaction, stores each as an open
 * payment of the workspace and pairs it with its parsed data. createBankOrder groups these pairs,
 * writes the order files and returns each order with the open payments it covers. The tests check
 * the file written for one originator, the split by originator and the bank's setting that puts
 * several logical files into one order.
 */
package de.garvovio.banking.dta.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.garvovio.banking.database.vo.OpenPayment;
import de.garvovio.banking.database.vo.PaymentProperties;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.payments.PaymentWorkspace;
import de.garvovio.banking.payments.PaymentWorkspace.Order;
import de.garvovio.banking.payments.PaymentWorkspace.Payment;
import de.garvovio.banking.payments.api.BankOrderPayment;
import de.garvovio.format.dta.DTAReader;
import de.garvovio.format.dta.DTAWriter;
import de.garvovio.format.dta.DTAZVPayment;
import de.garvovio.format.dta.DTAZVTransaction;

import java.io.ByteArrayInputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Open DTAZV payments become a DTAZV order file.
 */
class DtazvApiTest {

	@TempDir
	Path dir;

	/** The sample's transactions as open payments, one payment (Q, T, Z) each. */
	static List<BankOrderPayment<DTAZVPayment>> openPayments(PaymentWorkspace ws) throws Exception {
		// Each pass empties the sample's transaction list and puts in one transaction, so the loop
		// walks a copy of the original list.
		List<BankOrderPayment<DTAZVPayment>> payments = new ArrayList<>();
		DTAZVPayment sample = DTAZVPayment.readFrom(new DTAReader(PaymentWorkspace.resource("/de/garvovio/format/dta/payments.dtazv")));
		for (DTAZVTransaction t : new ArrayList<>(sample.getTransactions())) {
			sample.getTransactions().clear();
			sample.getTransactions().add(t);
			// The written bytes hold the header, the single transaction and the trailer of the
			// sample.
			byte[] data = PaymentWorkspace.bytes(out -> {
				DTAWriter w = new DTAWriter(out);
				sample.writeTo(w);
				w.close();
			});
			// Using toPlainString keeps the amount free of exponent notation.
			OpenPayment op = ws.openPayment(PmtType.DTAZV_TRANSFER, true, t.getRecipient(), t.getAmount().toPlainString(),
					t.getExecutionDate(), data);
			// The bytes are parsed again, so each payment gets its own object instead of the
			// shared sample, which the next pass changes.
			payments.add(new Payment<>(op, DTAZVPayment.readFrom(new DTAReader(new ByteArrayInputStream(data)))));
		}
		return payments;
	}

	@Test
	void openPaymentsBecomeADtazvOrder() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			Map<Order, List<OpenPayment>> orders = DtazvApi.createBankOrder(ws.bankUser, DtazvApi.ORDER_TYPE_AZV, openPayments(ws).iterator(),
					PaymentWorkspace.ORDERS);

			// Both payments have the sample's originator, so they end up in a single order.
			assertEquals(1, orders.size());
			Order order = orders.keySet().iterator().next();
			assertEquals(2, orders.get(order).size());
			assertEquals(PmtType.DTAZV_TRANSFER, order.getPmtType());
			assertTrue(order.file.getName().endsWith(".AZV"));
			byte[] file = PaymentWorkspace.read(order.file);
			// The size recorded for the order equals the size of the written file.
			assertEquals(file.length, order.getOrderFileSize());
			DTAReader reader = new DTAReader(new ByteArrayInputStream(file));
			DTAZVPayment written = DTAZVPayment.readFrom(reader);
			assertEquals(2, written.getTransactions().size());
			assertEquals(1, written.getSequentialNumber());
			// Reading past the first logical file gives null, so the order holds exactly one.
			assertNull(DTAZVPayment.readFrom(reader));
		}
	}

	@Test
	void logicalFilesPerOrder() throws Exception {
		try (PaymentWorkspace ws = new PaymentWorkspace(dir.toFile())) {
			// two originators: by default each logical file is an order of its own, numbered on
			List<BankOrderPayment<DTAZVPayment>> payments = openPayments(ws);
			// Giving the second payment another originator puts it in a logical file of its own.
			payments.get(1).getPaymentData().setOriginator("OTHER GMBH");
			Map<Order, List<OpenPayment>> orders = DtazvApi.createBankOrder(ws.bankUser, DtazvApi.ORDER_TYPE_AZV, payments.iterator(),
					PaymentWorkspace.ORDERS);
			assertEquals(2, orders.size());
			List<Integer> numbers = new ArrayList<>();
			for (Order order : orders.keySet()) {
				assertEquals(1, orders.get(order).size());
				// Each order's sequence number is read from its file and then sorted, because the
				// map's key order is not defined.
				numbers.add((int) DTAZVPayment.readFrom(new DTAReader(new ByteArrayInputStream(PaymentWorkspace.read(order.file)))).getSequentialNumber());
			}
			numbers.sort(null);
			assertEquals(List.of(1, 2), numbers);

			// set for the bank: one order with both logical files
			PaymentProperties properties = PaymentProperties.findForBank(ws.bank);
			// With this bank setting off, both logical files go into one order file.
			properties.setDtazvOneLogicalFilePerOrder(false);
			properties.save();
			// New open payments are made for the second run, and the originator is changed again
			// on these new objects.
			payments = openPayments(ws);
			payments.get(1).getPaymentData().setOriginator("OTHER GMBH");
			orders = DtazvApi.createBankOrder(ws.bankUser, DtazvApi.ORDER_TYPE_AZV, payments.iterator(), PaymentWorkspace.ORDERS);
			assertEquals(1, orders.size());
			DTAReader reader = new DTAReader(new ByteArrayInputStream(PaymentWorkspace.read(orders.keySet().iterator().next().file)));
			// The single file holds two logical files of one transaction each.
			assertEquals(1, DTAZVPayment.readFrom(reader).getTransactions().size());
			assertEquals(1, DTAZVPayment.readFrom(reader).getTransactions().size());
		}
	}
}
