/*
 * Lists the BTF message names, each constant carrying the lowercase spelling used in BTF strings,
 * such as CAMT053 with camt.053, which getName returns.
 */
package de.garvovio.ebics.client;

public enum BTFMessageName {
	MT101("mt101"),
	MT103("mt103"),
	MT940("mt940"),
	MT942("mt942"),
	CAMT052("camt.052"),
	CAMT053("camt.053"),
	CAMT054("camt.054"),
	CAMT055("camt.055"),
	CAMT029("camt.029"),
	PAIN001("pain.001"),
	PAIN008("pain.008"),
	PAIN002("pain.002"),
	CFONB120("cfonb120"),
	CFONB160("cfonb160"),
	CFONB240("cfonb240"),
	CFONB320("cfonb320"),
	DTAZV("dtazv"),
	WTBBKSW("wtbbksw"),
	DTBBKSW("dtbbksw"),
	GTBBKSW("gtbbksw");

	private String name;

	BTFMessageName (String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
