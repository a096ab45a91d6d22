package de.garvovio.util.json;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JSONObjectTest {

	/** An empty stored array gives an empty result also for a lambda factory, which names no element type. */
	@Test
	void emptyObjectArrayWithLambdaFactory() {
		JSONObject json = new JSONObject();
		json.setAttr("items", new JSONObject[0]);
		Object[] names = json.getObjectArray("items", j -> j.getString("name"));
		assertEquals(0, names.length);
	}
}
