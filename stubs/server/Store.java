/*
 * The backend stand-in of the shop app, for runs and tests: its in-memory state, seeded from server/data.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The state of one server instance: a fresh copy of the seed data that the paths read and change.
 * An area adds its data as one more field, e.g. {@code public final JSONArray goods = array("goods.json");}.
 */
public class Store {

    /** Start, version, tab icon and banner settings. */
    public final JSONObject app = object("app.json");
    /** Users with their password ("pwd"); answers copy the fields the app reads. */
    public final JSONArray users = array("users.json");
    /** The daily tasks of the task list. */
    public final JSONArray tasks = array("tasks.json");
    /** SMS and e-mail codes. */
    public final Codes codes = new Codes();
    /** Device reports from /base/app/version/info. */
    public final List<JSONObject> devices = new ArrayList<>();
    /** token to userId. */
    private final Map<String, String> tokens = new HashMap<>();

    /** The user whose mobile or e-mail is the account; null if none. */
    public JSONObject userByAccount(String account) {
        for (Object o : users) {
            JSONObject user = (JSONObject) o;
            if (account.equals(user.getString("mobile")) || account.equalsIgnoreCase(user.getString("email"))) {
                return user;
            }
        }
        return null;
    }

    public JSONObject user(String userId) {
        for (Object o : users) {
            JSONObject user = (JSONObject) o;
            if (userId.equals(user.getString("userId"))) {
                return user;
            }
        }
        return null;
    }

    /** Logs the user in: a new random token that later requests send in the "token" header. */
    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("userId"));
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public JSONObject userOfToken(String token) {
        String userId = tokens.get(token);
        return userId == null ? null : user(userId);
    }

    /** A JSON object from server/data; the files may start with a // comment. */
    public static JSONObject object(String file) {
        return (JSONObject) read(file);
    }

    public static JSONArray array(String file) {
        return (JSONArray) read(file);
    }

    private static Object read(String file) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/data/" + file)) {
            if (in == null) {
                throw new IllegalStateException("missing data file server/data/" + file);
            }
            return JSON.parse(new String(readAll(in), StandardCharsets.UTF_8), Feature.AllowComment, Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
