/*
 * Stand-in for the back end's virtual card (Conferma) and punch-out (Bermuda) services, part of
 * the back-end stand-in (see BackendServer). Written from the app's callers, not from the real
 * services:
 * - the card of a hotel item that ConfermaApi asks for at its URL (GET /conferma/v1/cards/{itemId}),
 *   answered {"front": url, "back": url} for a traveler of the item; the two URLs are pictures of
 *   the card's sides drawn from /backend/conferma.json (number, holder and expiry on the front,
 *   the security code on the back);
 * - the session key that BermudaApi asks for (GET bermuda-service/v1/sessionkey, {"id": key}), and
 *   the punch-out page that BermudaService builds with it (the base URL, "3DIi" and the key, with
 *   the redirect in the query parameter "3DID3"): with a key that was issued, it shows the page the
 *   redirect ends in, the payment voucher of vouchers/{itemId}, to the account the key was issued to.
 * Without a signed-in token a call gets 401.
 */
package stubs.backend;

import com.fasterxml.jackson.databind.JsonNode;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Html;
import stubs.backend.BackendServer.Reply;

import static stubs.backend.BackendServer.escape;

public final class Conferma {

    public static final String CARD = "/conferma/v1/cards/{itemId}";
    public static final String SESSION_KEY = "/bermuda-service/v1/sessionkey";
    /** The punch-out page's path before the session key, as BermudaService writes it. */
    public static final String PUNCHOUT = "/3DIi";

    /** A picture of one side of a card, sent as PNG. */
    public record Png(byte[] bytes) {}

    private final SignIn signIn;
    private final JsonNode cards;
    private final JsonNode trips;
    private final BackendServer server;
    /** The accounts that the session keys were issued to, by key. */
    private final Map<String, JsonNode> sessions = new ConcurrentHashMap<>();

    Conferma(BackendServer server, SignIn signIn, JsonNode cards, JsonNode trips) {
        this.server = server;
        this.signIn = signIn;
        this.cards = cards.get("cards");
        this.trips = trips.get("trips");
    }

    void register() {
        server.route("GET", CARD, this::card);
        server.route("GET", CARD + "/{side}", this::side);
        server.route("GET", SESSION_KEY, this::sessionKey);
    }

    Reply card(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Please sign in again."));
        }
        String itemId = call.pathParams.get("itemId");
        if (cardOf(itemId, account) == null) {
            return new Reply(404, Map.of("error", "not_found", "localized_message", "No card for " + itemId + "."));
        }
        String root = "http://" + call.header("Host") + CARD.replace("{itemId}", itemId) + "/";
        return Reply.ok(Map.of("front", root + "front.png", "back", root + "back.png"));
    }

    /** GET CARD/front.png or back.png: the side drawn; the pictures' URLs carry no token. */
    Reply side(Call call) throws IOException {
        JsonNode card = null;
        for (JsonNode candidate : cards) {
            if (candidate.get("item_id").asText().equals(call.pathParams.get("itemId"))) {
                card = candidate;
            }
        }
        String side = call.pathParams.get("side");
        if (card == null || !(side.equals("front.png") || side.equals("back.png"))) {
            return new Reply(404, Map.of("error", "not_found"));
        }
        return Reply.ok(new Png(draw(side.equals("front.png")
                ? new String[] {card.get("number").asText(), card.get("holder").asText(), "VALID THRU " + card.get("expiry").asText()}
                : new String[] {"", "SECURITY CODE " + card.get("security_code").asText()})));
    }

    Reply sessionKey(Call call) {
        JsonNode account = signIn.accountOf(call);
        if (account == null) {
            return new Reply(401, Map.of("error", "unauthorized", "localized_message", "Please sign in again."));
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, account);
        server.route("GET", PUNCHOUT + key, this::punchout);
        return Reply.ok(Map.of("id", key));
    }

    /** The account that the session key was issued to, or null for a key that was not issued. */
    JsonNode accountOfKey(String key) {
        return sessions.get(key);
    }

    Reply punchout(Call call) {
        JsonNode account = sessions.get(call.path.substring(PUNCHOUT.length()));
        String redirect = call.query.getOrDefault("3DID3", "");
        String[] segments = redirect.split("/");
        if (account == null || segments.length < 2 || !segments[segments.length - 2].equals("vouchers")) {
            return new Reply(404, new Html("<html><body><p>This page is not available.</p></body></html>"));
        }
        String itemId = segments[segments.length - 1];
        JsonNode card = cardOf(itemId, account);
        JsonNode item = itemOf(itemId);
        if (card == null || item == null) {
            return new Reply(404, new Html("<html><body><p>No payment voucher for " + escape(itemId) + ".</p></body></html>"));
        }
        return Reply.ok(new Html("<html><head><title>Payment voucher</title></head><body><h1>Payment voucher</h1><p>"
                + escape(item.get("name").asText()) + ", " + escape(item.get("hotel").get("location").get("city").asText())
                + "</p><p>Guest: " + escape(account.get("firstName").asText() + " " + account.get("lastName").asText())
                + "</p><p>Paid with the virtual card ending " + card.get("number").asText().replace(" ", "").substring(12)
                + "</p></body></html>"));
    }

    /** The card of the item when the account is one of the item's travelers, else null. */
    private JsonNode cardOf(String itemId, JsonNode account) {
        JsonNode item = itemOf(itemId);
        if (item == null) {
            return null;
        }
        for (JsonNode card : cards) {
            if (Trips.travels(item, account) && card.get("item_id").asText().equals(itemId)) {
                return card;
            }
        }
        return null;
    }

    private JsonNode itemOf(String itemId) {
        for (JsonNode trip : trips) {
            for (JsonNode item : trip.get("timelines")) {
                if (item.get("item_id").asText().equals(itemId)) {
                    return item;
                }
            }
        }
        return null;
    }

    private static byte[] draw(String[] lines) throws IOException {
        BufferedImage image = new BufferedImage(340, 214, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setColor(new Color(0x1F3A5F));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.WHITE);
        graphics.setFont(new Font(Font.MONOSPACED, Font.BOLD, 18));
        for (int i = 0; i < lines.length; i++) {
            graphics.drawString(lines[i], 24, 110 + 32 * i);
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
