package unnamed;

import java.util.Collections;
import java.util.Map;

public final class RequestData {
	public String name;
	public Map<String, String> headers;
	@NonNull public Op7 body;

	/**
	 * Создаёт экземпляр
	 * @param name имя запроса
	 * @param body тело запроса
	 */
	public RequestData(String name, Op7 body) {
		// Headers stay null here, and getHeaders substitutes an empty map.
		this.name = name;
		this.body = body;
	}

	/**
	 * Создаёт экземпляр
	 * @param name имя запроса
	 * @param headers заголовки
	 * @param body тело запроса
	 */
	public RequestData(String name, Map<String, String> headers, Op7 body) {
		this.name = name;
		this.headers = headers;
		this.body = body;
	}

	/**
	 * Возвращает имя запроса
	 * @return имя запроса
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Возвращает заголовки
	 * @return заголовки
	 */
	@NonNull
	public final Map<String, String> getHeaders() {
		// The empty map is immutable, while a map that was set is returned as is, so edits to it
		// reach this object.
		return headers == null ? Collections.EMPTY_MAP : headers;
	}

	/**
	 * Возвращает тело запроса
	 * @return тело запроса
	 */
	public final Op7 getBody() {
		return body;
	}
}
