package de.garvovio.banking.mt940.api;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.format.camt054.Camt054Statement;
import de.garvovio.format.iso20022.camt05400102.BankToCustomerDebitCreditNotificationV02;
import de.garvovio.format.iso20022.camt05400102.Document;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes one parsed camt.054.001.02 notification back as a document of its own, under the group header of the message
 * it came from. The output stream is closed afterwards.
 */
public class Camt054Writer {

	/**
	 * The message is built fresh, so it holds only the notification passed in, even when the
	 * source message carried several.
	 */
	public void write(Camt054Statement statement, OutputStream out) throws IOException {
		BankToCustomerDebitCreditNotificationV02 message = new BankToCustomerDebitCreditNotificationV02(statement.getHeader());
		// The parsed notification goes in unchanged; its message header is the one taken above.
		message.getNtfctns().add(statement.getStatement());
		new EbicsPrintStream(out).printOutPossibleRoot(new Document(message));
	}
}
