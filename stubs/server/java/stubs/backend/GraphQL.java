/*
 * The GraphQL endpoint of the back-end stand-in (see BackendServer): POST /graphql with the
 * JSON body that the app's GraphQL client sends (operationName, variables, query). The app's
 * documents are hidden strings, so each operation is answered by the handler registered under
 * the operation name that the app sends; an unknown one gets a GraphQL error.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Reply;

public final class GraphQL {

    public static final String PATH = "/graphql";

    /** An answer of errors in place of data, with this message. */
    public static final class Error extends RuntimeException {
        public Error(String message) {
            super(message);
        }
    }

    /** Computes the "data" of one operation from its variables. */
    public interface Operation {
        Object data(JsonNode variables, Call call) throws IOException;
    }

    private final Map<String, Operation> operations = new ConcurrentHashMap<>();

    public void operation(String name, Operation operation) {
        operations.put(name, operation);
    }

    Reply handle(Call call) throws IOException {
        JsonNode request = BackendServer.JSON.readTree(call.body);
        String name = request.path("operationName").asText(call.header("X-APOLLO-OPERATION-NAME"));
        Operation operation = name == null ? null : operations.get(name);
        if (operation == null) {
            return Reply.ok(Map.of("errors", List.of(Map.of("message", "Unknown operation " + name))));
        }
        try {
            return Reply.ok(Map.of("data", operation.data(request.path("variables"), call)));
        } catch (Error e) {
            return Reply.ok(Map.of("errors", List.of(Map.of("message", e.getMessage()))));
        }
    }
}
