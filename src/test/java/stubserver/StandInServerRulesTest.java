package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The rules of the stand-in server (stubs/) that the app's jobs rest on. */
public class StandInServerRulesTest {
    /**
     * Every body this class sends is declared as UTF-8 JSON, including the empty body of a
     * bodyless POST.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private StandInServer server;
    private final OkHttpClient http = new OkHttpClient();

    /**
     * Runs before every test and is paired with stop, so each test talks to a server instance of
     * its own.
     */
    @Before
    public void start() throws IOException {
        server = new StandInServer().start("127.0.0.1", 0);
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * Sends one request and fails the test unless the status equals expectedStatus; the response
     * text is the assertion message, so a failure shows the server's answer. A null token sends no
     * Auth-Token header, which is how the tests reach the 401 path. With no body, a POST still
     * gets an empty JSON body, because OkHttp rejects a POST without one, while other methods send
     * none.
     */
    private JsonObject call(String method, String path, String token, String body, int expectedStatus) throws IOException {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path);
        if (token != null) b.header("Auth-Token", token);
        b.method(method, body == null ? (method.equals("POST") ? RequestBody.create("", JSON) : null) : RequestBody.create(body, JSON));
        try (Response r = http.newCall(b.build()).execute()) {
            String text = r.body().string();
            assertEquals(text, expectedStatus, r.code());
            // The answer must parse as JSON; any answer that is not an object, such as an array,
            // is returned as null.
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        }
    }

    /**
     * Logs in through the email provider with the address as access_token, and returns the token
     * field of the answer; country and opt-in flags are fixed. Each test logs in with its own
     * address.
     */
    private String login(String who) throws IOException {
        JsonObject user = call("POST", "1/users/login/", null,
                "{\"provider\":\"email\",\"access_token\":\"" + who + "\",\"advertising_token\":\"a1\",\"country_code\":\"hu\","
                        + "\"opt_in_system\":true,\"opt_in_marketing\":false,\"opt_in_analytics\":false}", 200);
        return user.get("token").getAsString();
    }

    /**
     * The answers argument is the inside of the solution array, one object per question. The
     * expected status is always 200, even for wrong answers, because correctness is read from the
     * body.
     */
    private JsonObject evaluate(String token, String session, long exercise, String answers) throws IOException {
        return call("POST", "2/evaluate/exercise/" + exercise, token,
                "{\"session_id\":\"" + session + "\",\"solution\":[" + answers + "]}", 200);
    }

    /**
     * Six distinct exercises of lesson 1001 are answered here (2001 to 2005 and 2007), with 2003
     * answered twice.
     */
    @Test
    public void evaluationScoresSubmittedAnswersAgainstStoredSolutionsAndKeepsProgress() throws IOException {
        String token = login("eva@example.test");
        JsonObject lesson = call("GET", "2/contents/lesson/1001?device_language=hu", token, null, 200);
        String session = lesson.get("session_id").getAsString();
        // The whole lesson JSON is searched as text, so no key or value anywhere in it may contain
        // the word solution.
        assertFalse("solutions stay on the server", lesson.toString().contains("solution"));

        // Only the first of the two answers matches: the exercise is not correct,
        // correct_answer_count is 1, and each answer carries its own is_correct in submission
        // order.
        JsonObject half = evaluate(token, session, 2003, "{\"question_ref\":1,\"answer_ref\":1},{\"question_ref\":2,\"answer_ref\":1}");
        assertFalse(half.get("is_correct").getAsBoolean());
        assertEquals(1, half.get("correct_answer_count").getAsInt());
        JsonArray answers = half.getAsJsonArray("answers");
        assertTrue(answers.get(0).getAsJsonObject().get("is_correct").getAsBoolean());
        assertFalse(answers.get(1).getAsJsonObject().get("is_correct").getAsBoolean());

        // right answers for every exercise of the lesson (a text answer is compared loosely)
        evaluate(token, session, 2001, "{\"question_ref\":501,\"answer_ref\":501},{\"question_ref\":502,\"answer_ref\":502},{\"question_ref\":503,\"answer_ref\":503}");
        evaluate(token, session, 2002, "{\"question_ref\":-1,\"answer_ref\":13}");
        evaluate(token, session, 2003, "{\"question_ref\":1,\"answer_ref\":1},{\"question_ref\":2,\"answer_ref\":2}");
        evaluate(token, session, 2004, "{\"question_ref\":0,\"answer_ref\":21},{\"question_ref\":1,\"answer_ref\":22}");
        evaluate(token, session, 2005, "{\"question_ref\":0,\"answer_ref\":31},{\"question_ref\":1,\"answer_ref\":32}");
        // The last piece, "e " with a trailing space, must still pass for the puzzle to count as
        // correct.
        JsonObject puzzle = evaluate(token, session, 2007, "{\"question_ref\":0,\"answer_text\":\"A\"},{\"question_ref\":1,\"answer_text\":\"p\"},"
                + "{\"question_ref\":2,\"answer_text\":\"p\"},{\"question_ref\":3,\"answer_text\":\"l\"},{\"question_ref\":4,\"answer_text\":\"e \"}");
        assertTrue(puzzle.get("is_correct").getAsBoolean());

        // All six exercises end up right, so 6 of 6 gives percentage 100 and 3 stars; the earlier
        // half-right attempt at 2003 does not lower success_test_number.
        JsonObject result = call("POST", "2/evaluate/rex_lesson", token, "{\"session_id\":\"" + session + "\"}", 200);
        assertEquals(6, result.get("all_test_number").getAsInt());
        assertEquals(6, result.get("success_test_number").getAsInt());
        assertEquals(100, result.get("percentage").getAsInt());
        assertEquals(3, result.get("stars").getAsInt());
        assertTrue(result.get("lesson_was_success").getAsBoolean());

        // The three stars just earned show up as current_stars of the first island for the learned
        // language en.
        JsonObject progress = call("GET", "1/contents/islands/rex_islands_progression?learned_language_short_code=en", token, null, 200);
        assertEquals(3, progress.getAsJsonArray("island_progressions").get(0).getAsJsonObject().get("current_stars").getAsInt());
        // a session is evaluated once
        call("POST", "2/evaluate/rex_lesson", token, "{\"session_id\":\"" + session + "\"}", 409);
    }

    /**
     * A missing token and an unknown one both give 401, the missing one with the same code
     * repeated in the error body. Once the account is destroyed, its old token is refused in the
     * same way.
     */
    @Test
    public void callsNeedTheTokenThatLoginIssued() throws IOException {
        JsonObject missing = call("GET", "1/users/settings", null, null, 401);
        assertEquals(401, missing.getAsJsonObject("error").get("code").getAsInt());
        call("GET", "1/users/settings", "not-a-token", null, 401);

        String token = login("tom@example.test");
        JsonObject settings = call("GET", "1/users/settings", token, null, 200);
        assertTrue(settings.getAsJsonArray("options").size() > 0);
        call("POST", "1/users/settings", token, "{\"option\":{\"newsletter\":false}}", 200);
        JsonObject after = call("GET", "1/users/settings", token, null, 200);
        // This compares against Gson's compact serialisation, so the option must appear with
        // exactly these two keys, in this order.
        assertTrue(after.toString().contains("{\"option\":\"newsletter\",\"value\":false}"));

        call("POST", "1/users/destroy", token, null, 200);
        call("GET", "1/users/settings", token, null, 401);
    }

    /**
     * The code is sent in lower case and comes back as WELCOME30, so it is matched regardless of
     * case; its 30 percent reaches the user's best_deal_product.
     */
    @Test
    public void couponIsCheckedAgainstTheSeededOnes() throws IOException {
        String token = login("cora@example.test");
        JsonObject ok = call("POST", "1/users/redeem_coupon", token, "{\"coupon_code\":\"welcome30\"}", 200);
        assertEquals("WELCOME30", ok.getAsJsonObject("coupon").get("code").getAsString());
        assertEquals("discount", ok.getAsJsonObject("coupon").get("coupon_type").getAsString());
        assertEquals(30, ok.getAsJsonObject("user").getAsJsonObject("state").getAsJsonObject("promotion")
                .getAsJsonObject("best_deal_product").get("discount_percentage").getAsInt());
        // billing stays unpaid whatever the coupon
        assertFalse(ok.getAsJsonObject("user").getAsJsonObject("state").getAsJsonObject("payment").get("status").getAsBoolean());

        // An unknown code gives 404, SUMMER2020 is refused with 410, and the same user redeeming
        // FRIEND50 a second time gets 409.
        assertEquals(404, call("POST", "1/users/redeem_coupon", token, "{\"coupon_code\":\"NOSUCHCODE\"}", 404)
                .getAsJsonObject("error").get("code").getAsInt());
        call("POST", "1/users/redeem_coupon", token, "{\"coupon_code\":\"SUMMER2020\"}", 410);
        call("POST", "1/users/redeem_coupon", token, "{\"coupon_code\":\"FRIEND50\"}", 200);
        call("POST", "1/users/redeem_coupon", token, "{\"coupon_code\":\"FRIEND50\"}", 409);
    }
}
