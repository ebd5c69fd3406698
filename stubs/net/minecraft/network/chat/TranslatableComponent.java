// Game stand-in: a text looked up by key in the English language files (the key itself where there is none).
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public record TranslatableComponent(String key) implements Component {
	private static final Map<String, String> ENGLISH = new HashMap<>();

	/** Reads assets/NAMESPACE/lang/en_us.json from the class path, as the game does for each loaded mod. */
	public static void load(String namespace) {
		try (InputStream in = TranslatableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			if (in != null)
				JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
					.entrySet().forEach(entry -> ENGLISH.put(entry.getKey(), entry.getValue().getAsString()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public String getString() {
		return ENGLISH.getOrDefault(key, key);
	}
}
