/*
 * Checks the built-in bank list grouped by country. It then runs KnownBanks.main in a child JVM
 * whose HTTPS traffic is sent through a local server answering with a JSON list from the test
 * resources. The child gets proxy settings pointing at that server's port and the trust-store file
 * given to it, and the test compares the report it prints line by line.
 */
package de.garvovio.banking.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.psa.PsaTechnicalDetailsServer;

/**
 * The built-in banks by country, and KnownBanks (main) comparing the Austrian ones
 * with the PSA list, served by its stand-in on 127.0.0.1 (reached as an HTTPS proxy).
 */
class KnownBanksTest {

	@Test
	void banksByCountry() {
		final List<KnownBanks.KnownBank> austrian = KnownBanks.getBanks(KnownBanks.CountryCode.AT);
		assertTrue(austrian.stream().allMatch(b -> b.countryCode() == KnownBanks.CountryCode.AT && b.id() != null));
		assertTrue(austrian.stream().anyMatch(b -> "bawag".equals(b.id())));
		final List<KnownBanks.KnownBank> all = KnownBanks.getBanks();
		assertEquals("Acme Testsystem", all.get(0).name());
		// Every bank is German, Austrian, French or has no country, so the country counts plus the
		// null-country count must add up to the whole list.
		assertEquals(all.size(), KnownBanks.getBanks(KnownBanks.CountryCode.DE).size() + austrian.size()
				+ KnownBanks.getBanks(KnownBanks.CountryCode.FR).size() + all.stream().filter(b -> b.countryCode() == null).count());
	}

	@Test
	void mainComparesWithThePsaList(@TempDir Path dir) throws Exception {
		final File json = new File(KnownBanksTest.class.getResource("psa-technical-details.json").toURI());
		final File trustStore = dir.resolve("psa-trust.p12").toFile();
		try (PsaTechnicalDetailsServer psa = new PsaTechnicalDetailsServer(0, json, trustStore).start()) {
			// A separate process is needed because the proxy and trust-store settings are JVM
			// system properties read by the HTTPS stack. It reuses this JVM's java binary and
			// class path.
			final Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
					"-Dhttps.proxyHost=127.0.0.1", "-Dhttps.proxyPort=" + psa.getPort(), "-Djavax.net.ssl.trustStore=" + trustStore,
					"-Djavax.net.ssl.trustStorePassword=changeit", "-cp", System.getProperty("java.class.path"), KnownBanks.class.getName())
					.redirectErrorStream(true).start();
			final String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			// readAllBytes above already blocked until the child closed its output, which keeps it
			// from stalling on a full pipe. waitFor then returns false only if it still runs after
			// 60 seconds.
			assertTrue(process.waitFor(60, TimeUnit.SECONDS));
			assertEquals(0, process.exitValue(), output);
			// The report order is fixed: first a value that differs from the JSON list, then a
			// JSON bank missing from the built-in list together with a ready-to-paste ALL.add
			// line. Last comes the count of built-in Austrian banks absent from the JSON, expected
			// to be the built-in count minus two.
			assertTrue(output.startsWith("Bank bawag has value 'https://ebics.bawag.at/ebics' but should be 'https://ebics2.bawag.at/ebics'\n"
					+ "Bank with https://ebics.neuebank.example/ebics not found\n"
					+ "ALL.add(new KnownBank(\"newbank\", \"Neue Bank AG\", \"https://ebics.neuebank.example/ebics\", \"NEUEBANK\", icon, null, \"11\", null,"
					+ " \"00\", CountryCode.AT));\n"
					+ "There are AT banks (" + (KnownBanks.getBanks(KnownBanks.CountryCode.AT).size() - 2) + ") not in the JSON list\n"), output);
			// startsWith checks only the first lines; this checks that one more bank id appears
			// nowhere in the whole output.
			assertTrue(!output.contains("btv"), output);
		}
	}
}
