package standin;

import java.io.IOException;
import java.util.Properties;

/**
 * The UT stand-in answering a usage counter read with a text in place of the value while one is
 * set.
 */
public class TextCounterUT extends UTStandIn {
	public volatile String text;

	public TextCounterUT(Properties sim) throws IOException {
		super(0, sim);
	}

	@Override
	String answer(String command) {
		String answer = super.answer(command);
		return text != null && answer.startsWith("_IMETER: ") ? answer.replaceFirst(",[0-9]+", "," + text) : answer;
	}
}
